/*
 * Binds the activity_fire_alarm_area layout, rooted in a LinearLayout, to fourteen typed view
 * fields. These include a GraphicsCrossAreaView, a PrilaLixPlayControl, the iv_back image and the
 * ll_touch_layout area. There are also the containers rl_clear, rl_complete, rl_del_point,
 * rl_main_lay, rl_set_area_lay and rl_title_lay, and the four texts tv_3_angle to tv_6_angle.
 * inflate creates the tree and hands it to bind, which finds each view by id or throws naming the
 * first one absent. The private constructor only stores the results in final fields.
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
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.views.GraphicsCrossAreaView;

/**
 * A view binding class that allows more efficiently referencing the subviews in a view
 * layout.
 *
 * This class is generated and should not be modified.
 */
public final class ActivityFireAlarmAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the library's GraphicsCrossAreaView, so the view at graphics_view must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final GraphicsCrossAreaView graphicsView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTouchLayout;

  /**
   * Declared as PrilaLixPlayControl; any other class under mn_play_control throws
   * ClassCastException in bind.
   */
  @NonNull
  public final PrilaLixPlayControl mnPlayControl;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final RelativeLayout rlComplete;

  @NonNull
  public final RelativeLayout rlDelPoint;

  /**
   * Despite its rl prefix, this is a LinearLayout, and bind assigns it as one. Turning rl_main_lay
   * into a RelativeLayout in the layout would make bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rlMainLay;

  @NonNull
  public final RelativeLayout rlSetAreaLay;

  @NonNull
  public final RelativeLayout rlTitleLay;

  /**
   * The four texts are bound from tv_3_angle through tv_6_angle. bind requires all four, so
   * removing any one from the layout makes binding fail.
   */
  @NonNull
  public final TextView tv3Angle;

  @NonNull
  public final TextView tv4Angle;

  @NonNull
  public final TextView tv5Angle;

  @NonNull
  public final TextView tv6Angle;

  private ActivityFireAlarmAreaBinding(@NonNull LinearLayout rootView,
      @NonNull GraphicsCrossAreaView graphicsView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTouchLayout, @NonNull PrilaLixPlayControl mnPlayControl,
      @NonNull RelativeLayout rlClear, @NonNull RelativeLayout rlComplete,
      @NonNull RelativeLayout rlDelPoint, @NonNull LinearLayout rlMainLay,
      @NonNull RelativeLayout rlSetAreaLay, @NonNull RelativeLayout rlTitleLay,
      @NonNull TextView tv3Angle, @NonNull TextView tv4Angle, @NonNull TextView tv5Angle,
      @NonNull TextView tv6Angle) {
    this.rootView = rootView;
    this.graphicsView = graphicsView;
    this.ivBack = ivBack;
    this.llTouchLayout = llTouchLayout;
    this.mnPlayControl = mnPlayControl;
    this.rlClear = rlClear;
    this.rlComplete = rlComplete;
    this.rlDelPoint = rlDelPoint;
    this.rlMainLay = rlMainLay;
    this.rlSetAreaLay = rlSetAreaLay;
    this.rlTitleLay = rlTitleLay;
    this.tv3Angle = tv3Angle;
    this.tv4Angle = tv4Angle;
    this.tv5Angle = tv5Angle;
    this.tv6Angle = tv6Angle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFireAlarmAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFireAlarmAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the call returns the layout's own root for bind, not the parent.
    // Attaching happens only when asked, and needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_fire_alarm_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFireAlarmAreaBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first missing view in the
    // order written. For example, if rl_del_point were absent, id would be R.id.rl_del_point, and
    // the six views found before it would be dropped.
    missingId: {
      id = R.id.graphics_view;
      GraphicsCrossAreaView graphicsView = rootView.findViewById(id);
      if (graphicsView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      id = R.id.rl_del_point;
      RelativeLayout rlDelPoint = rootView.findViewById(id);
      if (rlDelPoint == null) {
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

      id = R.id.tv_3_angle;
      TextView tv3Angle = rootView.findViewById(id);
      if (tv3Angle == null) {
        break missingId;
      }

      id = R.id.tv_4_angle;
      TextView tv4Angle = rootView.findViewById(id);
      if (tv4Angle == null) {
        break missingId;
      }

      id = R.id.tv_5_angle;
      TextView tv5Angle = rootView.findViewById(id);
      if (tv5Angle == null) {
        break missingId;
      }

      id = R.id.tv_6_angle;
      TextView tv6Angle = rootView.findViewById(id);
      if (tv6Angle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast still throws ClassCastException
      // when the root passed in is not a LinearLayout.
      return new ActivityFireAlarmAreaBinding((LinearLayout) rootView, graphicsView, ivBack,
          llTouchLayout, mnPlayControl, rlClear, rlComplete, rlDelPoint, rlMainLay, rlSetAreaLay,
          rlTitleLay, tv3Angle, tv4Angle, tv5Angle, tv6Angle);
    }
    // getResourceName turns the stored id into package:type/entry form. A missing tv_5_angle, for
    // example, is reported as com.lanvorio.camera:id/tv_5_angle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
