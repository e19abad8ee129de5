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
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.views.GraphicsCrossLineView;

/**
 * A view binding class that allows more efficiently referencing the subviews in a view
 * layout.
 *
 * This class is generated and should not be modified.
 */
public final class ActivityPersonCrossingLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView csvGarrisonPositionSwitch;

  @NonNull
  public final GraphicsCrossLineView graphicsView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDirectionLay;

  @NonNull
  public final LinearLayout llTouchLayout;

  @NonNull
  public final PrilaLixPlayControl mnPlayControl;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final RelativeLayout rlComplete;

  @NonNull
  public final LinearLayout rlMainLay;

  @NonNull
  public final RelativeLayout rlSetAreaLay;

  @NonNull
  public final RelativeLayout rlTitleLay;

  @NonNull
  public final TextView tvDetectionLineA;

  @NonNull
  public final TextView tvDetectionLineAb;

  @NonNull
  public final TextView tvDetectionLineB;

  private ActivityPersonCrossingLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView csvGarrisonPositionSwitch, @NonNull GraphicsCrossLineView graphicsView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llDirectionLay,
      @NonNull LinearLayout llTouchLayout, @NonNull PrilaLixPlayControl mnPlayControl,
      @NonNull RelativeLayout rlClear, @NonNull RelativeLayout rlComplete,
      @NonNull LinearLayout rlMainLay, @NonNull RelativeLayout rlSetAreaLay,
      @NonNull RelativeLayout rlTitleLay, @NonNull TextView tvDetectionLineA,
      @NonNull TextView tvDetectionLineAb, @NonNull TextView tvDetectionLineB) {
    this.rootView = rootView;
    this.csvGarrisonPositionSwitch = csvGarrisonPositionSwitch;
    this.graphicsView = graphicsView;
    this.ivBack = ivBack;
    this.llDirectionLay = llDirectionLay;
    this.llTouchLayout = llTouchLayout;
    this.mnPlayControl = mnPlayControl;
    this.rlClear = rlClear;
    this.rlComplete = rlComplete;
    this.rlMainLay = rlMainLay;
    this.rlSetAreaLay = rlSetAreaLay;
    this.rlTitleLay = rlTitleLay;
    this.tvDetectionLineA = tvDetectionLineA;
    this.tvDetectionLineAb = tvDetectionLineAb;
    this.tvDetectionLineB = tvDetectionLineB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonCrossingLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonCrossingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_crossing_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonCrossingLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.csv_garrison_position_switch;
      TextView csvGarrisonPositionSwitch = rootView.findViewById(id);
      if (csvGarrisonPositionSwitch == null) {
        break missingId;
      }

      id = R.id.graphics_view;
      GraphicsCrossLineView graphicsView = rootView.findViewById(id);
      if (graphicsView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_direction_lay;
      LinearLayout llDirectionLay = rootView.findViewById(id);
      if (llDirectionLay == null) {
        break missingId;
      }

      id = R.id.ll_touch_layout;
      LinearLayout llTouchLayout = rootView.findViewById(id);
      if (llTouchLayout == null) {
        break missingId;
      }

      id = R.id.mn_play_control;
      PrilaLixPlayControl mnPlayControl = rootView.findViewById(id);
      if (mnPlayControl == null) {
        break missingId;
      }

      id = R.id.rl_clear;
      RelativeLayout rlClear = rootView.findViewById(id);
      if (rlClear == null) {
        break missingId;
      }

      id = R.id.rl_complete;
      RelativeLayout rlComplete = rootView.findViewById(id);
      if (rlComplete == null) {
        break missingId;
      }

      id = R.id.rl_main_lay;
      LinearLayout rlMainLay = rootView.findViewById(id);
      if (rlMainLay == null) {
        break missingId;
      }

      id = R.id.rl_set_area_lay;
      RelativeLayout rlSetAreaLay = rootView.findViewById(id);
      if (rlSetAreaLay == null) {
        break missingId;
      }

      id = R.id.rl_title_lay;
      RelativeLayout rlTitleLay = rootView.findViewById(id);
      if (rlTitleLay == null) {
        break missingId;
      }

      id = R.id.tv_detection_line_a;
      TextView tvDetectionLineA = rootView.findViewById(id);
      if (tvDetectionLineA == null) {
        break missingId;
      }

      id = R.id.tv_detection_line_ab;
      TextView tvDetectionLineAb = rootView.findViewById(id);
      if (tvDetectionLineAb == null) {
        break missingId;
      }

      id = R.id.tv_detection_line_b;
      TextView tvDetectionLineB = rootView.findViewById(id);
      if (tvDetectionLineB == null) {
        break missingId;
      }

      return new ActivityPersonCrossingLineBinding((LinearLayout) rootView,
          csvGarrisonPositionSwitch, graphicsView, ivBack, llDirectionLay, llTouchLayout,
          mnPlayControl, rlClear, rlComplete, rlMainLay, rlSetAreaLay, rlTitleLay, tvDetectionLineA,
          tvDetectionLineAb, tvDetectionLineB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
