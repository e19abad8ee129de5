/*
 * Gives typed access to a tabbed layout under a LinearLayout root. It holds ten required children:
 * two icons, two plain View fields, three text labels and three custom tab view types. inflate
 * builds the layout and passes its root to bind. bind resolves every child in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. The private constructor only
 * stores what bind found, so a built instance always has every child.
 */
package com.lanvorio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.Tab_GarrisonPosView;
import com.prilalix.views.Tab_LocationView;
import com.prilalix.views.Tab_ZTPControlView;
import com.lanvorio.camera.R;

/**
 * A view binding class that allows more efficiently referencing the subviews in a view
 * layout.
 *
 * This class is generated and should not be modified.
 */
public final class ViewTabZtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  /**
   * Typed only as View, so any kind of view with the left_view id satisfies bind. Callers need a
   * cast to reach subclass methods.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final Tab_GarrisonPosView tabGarrisonPosView;

  @NonNull
  public final Tab_LocationView tabLocationView;

  @NonNull
  public final TextView tvGarrisonPLay;

  @NonNull
  public final TextView tvLocationPosLay;

  @NonNull
  public final TextView tvPtzControl;

  @NonNull
  public final Tab_ZTPControlView ztpControlView;

  /**
   * Called only from bind, after all ten lookups have returned non-null values.
   */
  private ViewTabZtpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeftIcon,
      @NonNull ImageView ivRightIcon, @NonNull View leftView, @NonNull View rightView,
      @NonNull Tab_GarrisonPosView tabGarrisonPosView, @NonNull Tab_LocationView tabLocationView,
      @NonNull TextView tvGarrisonPLay, @NonNull TextView tvLocationPosLay,
      @NonNull TextView tvPtzControl, @NonNull Tab_ZTPControlView ztpControlView) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.leftView = leftView;
    this.rightView = rightView;
    this.tabGarrisonPosView = tabGarrisonPosView;
    this.tabLocationView = tabLocationView;
    this.tvGarrisonPLay = tvGarrisonPLay;
    this.tvLocationPosLay = tvLocationPosLay;
    this.tvPtzControl = tvPtzControl;
    this.ztpControlView = ztpControlView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabZtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabZtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used for layout params. It is added to parent
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tab_ztp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabZtpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The ten lookups below run from iv_left_icon to ztp_control_view. If several children are
    // absent, only the first in this order is reported.
    missingId: {
      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      // Any View subclass matches here, so this lookup fails only if no view has the id.
      id = R.id.left_view;
      View leftView = rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_view;
      View rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      // findViewById is generic, so the result is cast to Tab_GarrisonPosView on assignment. A
      // view with this id but another class throws a ClassCastException here, not the missing-view
      // error.
      id = R.id.tab_garrison_pos_view;
      Tab_GarrisonPosView tabGarrisonPosView = rootView.findViewById(id);
      if (tabGarrisonPosView == null) {
        break missingId;
      }

      id = R.id.tab_LocationView;
      Tab_LocationView tabLocationView = rootView.findViewById(id);
      if (tabLocationView == null) {
        break missingId;
      }

      id = R.id.tv_garrison_p_lay;
      TextView tvGarrisonPLay = rootView.findViewById(id);
      if (tvGarrisonPLay == null) {
        break missingId;
      }

      id = R.id.tv_location_pos_lay;
      TextView tvLocationPosLay = rootView.findViewById(id);
      if (tvLocationPosLay == null) {
        break missingId;
      }

      id = R.id.tv_ptz_control;
      TextView tvPtzControl = rootView.findViewById(id);
      if (tvPtzControl == null) {
        break missingId;
      }

      id = R.id.ztp_control_view;
      Tab_ZTPControlView ztpControlView = rootView.findViewById(id);
      if (ztpControlView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top element must be a LinearLayout.
      return new ViewTabZtpBinding((LinearLayout) rootView, ivLeftIcon, ivRightIcon, leftView,
          rightView, tabGarrisonPosView, tabLocationView, tvGarrisonPLay, tvLocationPosLay,
          tvPtzControl, ztpControlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only tab_LocationView is absent, five lookups pass, id becomes
    // R.id.tab_LocationView, the sixth break fires, and the message carries that id's full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
