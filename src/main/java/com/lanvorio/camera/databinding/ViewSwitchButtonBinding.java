/*
 * Gives typed access to a switch layout with one image view and one title text under a
 * RelativeLayout root. inflate creates the root and passes it to bind. bind finds both children in
 * order and throws a NullPointerException naming the first one that is absent.
 */
package com.lanvorio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public final class ViewSwitchButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after both children are known to be non-null.
   */
  private ViewSwitchButtonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSwitch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or the addView call below throws.
    View root = inflater.inflate(R.layout.view_switch_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // iv_switch is checked before tv_title. If both are missing, the message names iv_switch.
    missingId: {
      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout. Otherwise a
      // ClassCastException is thrown here.
      return new ViewSwitchButtonBinding((RelativeLayout) rootView, ivSwitch, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
