package com.prilalix.decrypt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.lanvorio.camera.databinding.ViewSecretLayoutBinding;

/**
 * The layer of a play control that covers the picture of an encrypted video stream (view_secret_layout).
 */
public class SecretLayout extends RelativeLayout {
    public SecretLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewSecretLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
