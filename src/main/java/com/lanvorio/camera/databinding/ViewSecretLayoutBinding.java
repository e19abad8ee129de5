/*
 * Gives typed access to the views of a layout whose root is a RelativeLayout. bind finds two image
 * views, a centered LinearLayout and a text view under the root. It reuses the root itself as
 * rlMainLay. inflate creates the root and passes it to bind, which throws a NullPointerException
 * naming the first child it cannot find.
 */
package com.lanvorio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvorio.camera.R;

/**
 * A view binding class that allows more efficiently referencing the subviews in a view
 * layout.
 *
 * This class is generated and should not be modified.
 */
public final class ViewSecretLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageBg;

  @NonNull
  public final LinearLayout llCenterLayout;

  /**
   * The same object as rootView. bind assigns the root to this field instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlMainLay;

  @NonNull
  public final TextView tvText;

  private ViewSecretLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivImageBg, @NonNull LinearLayout llCenterLayout,
      @NonNull RelativeLayout rlMainLay, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageBg = ivImageBg;
    this.llCenterLayout = llCenterLayout;
    this.rlMainLay = rlMainLay;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecretLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecretLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is inflated
    // unattached and then added with addView.
    View root = inflater.inflate(R.layout.view_secret_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecretLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported when several views are missing. iv_image
    // is checked first and tv_text last.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_bg;
      ImageView ivImageBg = rootView.findViewById(id);
      if (ivImageBg == null) {
        break missingId;
      }

      id = R.id.ll_center_layout;
      LinearLayout llCenterLayout = rootView.findViewById(id);
      if (llCenterLayout == null) {
        break missingId;
      }

      // This step cannot break, so id still holds R.id.ll_center_layout here, which the error path
      // never reads. A root of another type throws a ClassCastException instead.
      RelativeLayout rlMainLay = (RelativeLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewSecretLayoutBinding((RelativeLayout) rootView, ivImage, ivImageBg,
          llCenterLayout, rlMainLay, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only tv_text is missing, the earlier lookups pass, id becomes R.id.tv_text, and
    // the message carries that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
