package com.lanvorio.camera.widget.cropphoto.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lanvorio.camera.views.TakePhotoPopWindow;

/**
 * The photo-source pop-up of the picture picker: the app's TakePhotoPopWindow shown at the
 * bottom of the screen; a choice (0 camera, 1 album) goes to the listener set later.
 */
public class SelectPicturePopupWindow extends TakePhotoPopWindow {

    public interface OnSelectedListener {
        void OnSelected(View v, int position);
    }

    private final Context context;
    private final Relay relay;

    public SelectPicturePopupWindow(Context context) {
        this(context, new Relay());
    }

    private SelectPicturePopupWindow(Context context, Relay relay) {
        super(context, relay);
        this.context = context;
        this.relay = relay;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        relay.listener = listener;
    }

    public void showPopupWindow() {
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private static class Relay implements TakePhotoPopWindow.OnSelectedListener {
        OnSelectedListener listener;

        @Override
        public void OnSelected(View v, int type) {
            if (listener != null) listener.OnSelected(v, type);
        }

        @Override
        public void onTakePhotoPopDismiss() {
        }
    }
}
