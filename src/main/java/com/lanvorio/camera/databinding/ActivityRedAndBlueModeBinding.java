package com.lanvorio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanvorio.camera.R;

/** View binding of activity_red_and_blue_mode: the three mode rows and their check marks. */
public final class ActivityRedAndBlueModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlNormalLay;

  @NonNull
  public final RelativeLayout rlAutoLay;

  @NonNull
  public final RelativeLayout rlCloseLay;

  @NonNull
  public final ImageView ivSelect1;

  @NonNull
  public final ImageView ivSelect2;

  @NonNull
  public final ImageView ivSelect3;

  private ActivityRedAndBlueModeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlNormalLay, @NonNull RelativeLayout rlAutoLay, @NonNull RelativeLayout rlCloseLay, @NonNull ImageView ivSelect1, @NonNull ImageView ivSelect2, @NonNull ImageView ivSelect3) {
    this.rootView = rootView;
    this.rlNormalLay = rlNormalLay;
    this.rlAutoLay = rlAutoLay;
    this.rlCloseLay = rlCloseLay;
    this.ivSelect1 = ivSelect1;
    this.ivSelect2 = ivSelect2;
    this.ivSelect3 = ivSelect3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedAndBlueModeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_red_and_blue_mode, null, false));
  }

  @NonNull
  public static ActivityRedAndBlueModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_normal_lay;
      RelativeLayout rlNormalLay = rootView.findViewById(id);
      if (rlNormalLay == null) {
        break missingId;
      }

      id = R.id.rl_auto_lay;
      RelativeLayout rlAutoLay = rootView.findViewById(id);
      if (rlAutoLay == null) {
        break missingId;
      }

      id = R.id.rl_close_lay;
      RelativeLayout rlCloseLay = rootView.findViewById(id);
      if (rlCloseLay == null) {
        break missingId;
      }

      id = R.id.iv_select1;
      ImageView ivSelect1 = rootView.findViewById(id);
      if (ivSelect1 == null) {
        break missingId;
      }

      id = R.id.iv_select2;
      ImageView ivSelect2 = rootView.findViewById(id);
      if (ivSelect2 == null) {
        break missingId;
      }

      id = R.id.iv_select3;
      ImageView ivSelect3 = rootView.findViewById(id);
      if (ivSelect3 == null) {
        break missingId;
      }

      return new ActivityRedAndBlueModeBinding((LinearLayout) rootView, rlNormalLay, rlAutoLay, rlCloseLay, ivSelect1, ivSelect2, ivSelect3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
