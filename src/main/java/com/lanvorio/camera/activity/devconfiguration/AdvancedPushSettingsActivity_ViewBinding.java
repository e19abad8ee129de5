/*
 * Wires AdvancedPushSettingsActivity to its layout by looking up twenty-three views and storing
 * each one in the activity. Sixteen of them get a debounced listener that forwards to the single
 * onViewClicked(View): ten SwitchButtonView switches and six SettingItemView rows. The seven
 * RCRelativeLayout containers are only stored. Each clickable view is also kept in one of this
 * class's sixteen view fields, because unbind nulls the activity's fields first and then needs
 * these fields to detach the listeners. A missing id or a wrong view type stops the constructor
 * with an IllegalStateException naming the field.
 */
package com.lanvorio.camera.activity.devconfiguration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.SettingItemView;
import com.prilalix.views.SwitchButtonView;
import com.lanvorio.camera.R;
import com.lanvorio.camera.widget.rc.RCRelativeLayout;

public class AdvancedPushSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a repeated unbind throw.
   */
  private AdvancedPushSettingsActivity target;

  /**
   * Each of the sixteen view fields declared here holds one clickable view, in the order they are
   * bound below; they are read only by unbind, to clear listeners.
   */
  private View view2131362327;

  private View view2131362331;

  private View view2131364403;

  private View view2131364397;

  private View view2131364400;

  private View view2131364404;

  private View view2131364407;

  private View view2131362336;

  private View view2131362329;

  private View view2131362321;

  private View view2131362337;

  private View view2131364409;

  private View view2131362334;

  private View view2131363753;

  private View view2131363742;

  private View view2131362681;

  /**
   * Searches from the window's decor view, so the activity's content must be set before this is
   * constructed.
   */
  public AdvancedPushSettingsActivity_ViewBinding(AdvancedPushSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvancedPushSettingsActivity_ViewBinding(final AdvancedPushSettingsActivity target,
      View source) {
    this.target = target;

    // Reused for every clickable lookup; each value is copied into a view field before the next
    // lookup overwrites it.
    View view;
    // Each clickable view takes two steps. findRequiredView fails if the id is absent, then
    // castView fails if the view is not a SwitchButtonView. The combined description in the first
    // call names both the field and the handler, so the error shows which binding broke.
    view = Utils.findRequiredView(source, R.id.csv_humanoid_view, "field 'csvHumanoidView' and method 'onViewClicked'");
    target.csvHumanoidView = Utils.castView(view, R.id.csv_humanoid_view, "field 'csvHumanoidView'", SwitchButtonView.class);
    view2131362327 = view;
    // Every listener in this constructor passes the clicked view to the same onViewClicked, so
    // that method has to branch on the view, for example on its id, to tell the sixteen sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.csv_occlusion_view, "field 'csvOcclusionView' and method 'onViewClicked'");
    target.csvOcclusionView = Utils.castView(view, R.id.csv_occlusion_view, "field 'csvOcclusionView'", SwitchButtonView.class);
    view2131362331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // First SettingItemView row. It follows the same find, cast, store and listen steps as the
    // switches; only the class passed to castView differs, so a layout using another widget under
    // this id fails here.
    view = Utils.findRequiredView(source, R.id.siv_motion_view, "field 'sivMotionView' and method 'onViewClicked'");
    target.sivMotionView = Utils.castView(view, R.id.siv_motion_view, "field 'sivMotionView'", SettingItemView.class);
    view2131364403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_face_view, "field 'sivFaceView' and method 'onViewClicked'");
    target.sivFaceView = Utils.castView(view, R.id.siv_face_view, "field 'sivFaceView'", SettingItemView.class);
    view2131364397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_humanoid_view, "field 'sivHumanoidView' and method 'onViewClicked'");
    target.sivHumanoidView = Utils.castView(view, R.id.siv_humanoid_view, "field 'sivHumanoidView'", SettingItemView.class);
    view2131364400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_occlusion_view, "field 'sivOcclusionView' and method 'onViewClicked'");
    target.sivOcclusionView = Utils.castView(view, R.id.siv_occlusion_view, "field 'sivOcclusionView'", SettingItemView.class);
    view2131364404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_position_shift_view, "field 'sivPositionShiftView' and method 'onViewClicked'");
    target.sivPositionShiftView = Utils.castView(view, R.id.siv_position_shift_view, "field 'sivPositionShiftView'", SettingItemView.class);
    view2131364407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Switches and rows are bound in an interleaved order. If several ids are missing, only the
    // first one reached in this order is reported, since that first failure aborts the constructor
    // and leaves later fields unset.
    view = Utils.findRequiredView(source, R.id.csv_position_shift_view, "field 'csvPositionShiftView' and method 'onViewClicked'");
    target.csvPositionShiftView = Utils.castView(view, R.id.csv_position_shift_view, "field 'csvPositionShiftView'", SwitchButtonView.class);
    view2131362336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.csv_motion_view, "field 'csvMotionView' and method 'onViewClicked'");
    target.csvMotionView = Utils.castView(view, R.id.csv_motion_view, "field 'csvMotionView'", SwitchButtonView.class);
    view2131362329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.csv_face_view, "field 'csvFaceView' and method 'onViewClicked'");
    target.csvFaceView = Utils.castView(view, R.id.csv_face_view, "field 'csvFaceView'", SwitchButtonView.class);
    view2131362321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // csvRadarAlarmView and sivRadarAlarmView are a switch and a row bound back to back, and both
    // go to onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.csv_radar_alarm_view, "field 'csvRadarAlarmView' and method 'onViewClicked'");
    target.csvRadarAlarmView = Utils.castView(view, R.id.csv_radar_alarm_view, "field 'csvRadarAlarmView'", SwitchButtonView.class);
    view2131362337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_radar_alarm_view, "field 'sivRadarAlarmView' and method 'onViewClicked'");
    target.sivRadarAlarmView = Utils.castView(view, R.id.siv_radar_alarm_view, "field 'sivRadarAlarmView'", SettingItemView.class);
    view2131364409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.csv_pir_view, "field 'csvPirView' and method 'onViewClicked'");
    target.csvPirView = Utils.castView(view, R.id.csv_pir_view, "field 'csvPirView'", SwitchButtonView.class);
    view2131362334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last three clickable views are switches whose field names lack the csv prefix; they
    // still use the same steps and the same handler.
    view = Utils.findRequiredView(source, R.id.person_line_switch_btn, "field 'personLineSwitch_btn' and method 'onViewClicked'");
    target.personLineSwitch_btn = Utils.castView(view, R.id.person_line_switch_btn, "field 'personLineSwitch_btn'", SwitchButtonView.class);
    view2131363753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_area_switch_btn, "field 'personAreaSwitchBtn' and method 'onViewClicked'");
    target.personAreaSwitchBtn = Utils.castView(view, R.id.person_area_switch_btn, "field 'personAreaSwitchBtn'", SwitchButtonView.class);
    view2131363742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fire_alarm_switch_btn, "field 'fireAlarmSwitchBtn' and method 'onViewClicked'");
    target.fireAlarmSwitchBtn = Utils.castView(view, R.id.fire_alarm_switch_btn, "field 'fireAlarmSwitchBtn'", SwitchButtonView.class);
    view2131362681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The seven containers get no listener, so findRequiredViewAsType does the lookup and type
    // check in one call, and no view field is kept for them.
    target.rcrMotionDetectionLay = Utils.findRequiredViewAsType(source, R.id.rcr_motion_detection_lay, "field 'rcrMotionDetectionLay'", RCRelativeLayout.class);
    target.rcrFaceLay = Utils.findRequiredViewAsType(source, R.id.rcr_face_lay, "field 'rcrFaceLay'", RCRelativeLayout.class);
    target.rcrHumanoidDetectionLay = Utils.findRequiredViewAsType(source, R.id.rcr_humanoid_detection_lay, "field 'rcrHumanoidDetectionLay'", RCRelativeLayout.class);
    target.rcrHumanBodyDetectionLay = Utils.findRequiredViewAsType(source, R.id.rcr_human_body_detection_lay, "field 'rcrHumanBodyDetectionLay'", RCRelativeLayout.class);
    target.rcrOcclusionAlarmLay = Utils.findRequiredViewAsType(source, R.id.rcr_occlusion_alarm_lay, "field 'rcrOcclusionAlarmLay'", RCRelativeLayout.class);
    target.rcrPositionMoveLay = Utils.findRequiredViewAsType(source, R.id.rcr_position_move_lay, "field 'rcrPositionMoveLay'", RCRelativeLayout.class);
    target.rcrFireDetectionLay = Utils.findRequiredViewAsType(source, R.id.rcr_fire_detection_lay, "field 'rcrFireDetectionLay'", RCRelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local because this.target is nulled before the activity's fields are cleared.
    AdvancedPushSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty-three view references held by the activity, including the seven
    // containers, so it keeps none of this layout's views.
    target.csvHumanoidView = null;
    target.csvOcclusionView = null;
    target.sivMotionView = null;
    target.sivFaceView = null;
    target.sivHumanoidView = null;
    target.sivOcclusionView = null;
    target.sivPositionShiftView = null;
    target.csvPositionShiftView = null;
    target.csvMotionView = null;
    target.csvFaceView = null;
    target.csvRadarAlarmView = null;
    target.sivRadarAlarmView = null;
    target.csvPirView = null;
    target.personLineSwitch_btn = null;
    target.personAreaSwitchBtn = null;
    target.fireAlarmSwitchBtn = null;
    target.rcrMotionDetectionLay = null;
    target.rcrFaceLay = null;
    target.rcrHumanoidDetectionLay = null;
    target.rcrHumanBodyDetectionLay = null;
    target.rcrOcclusionAlarmLay = null;
    target.rcrPositionMoveLay = null;
    target.rcrFireDetectionLay = null;

    // Each of the sixteen stored views has its listener removed and is then dropped. All of them
    // are non-null here, because the constructor either set every one or threw before an instance
    // existed.
    view2131362327.setOnClickListener(null);
    view2131362327 = null;
    view2131362331.setOnClickListener(null);
    view2131362331 = null;
    view2131364403.setOnClickListener(null);
    view2131364403 = null;
    view2131364397.setOnClickListener(null);
    view2131364397 = null;
    view2131364400.setOnClickListener(null);
    view2131364400 = null;
    view2131364404.setOnClickListener(null);
    view2131364404 = null;
    view2131364407.setOnClickListener(null);
    view2131364407 = null;
    view2131362336.setOnClickListener(null);
    view2131362336 = null;
    view2131362329.setOnClickListener(null);
    view2131362329 = null;
    view2131362321.setOnClickListener(null);
    view2131362321 = null;
    view2131362337.setOnClickListener(null);
    view2131362337 = null;
    view2131364409.setOnClickListener(null);
    view2131364409 = null;
    view2131362334.setOnClickListener(null);
    view2131362334 = null;
    view2131363753.setOnClickListener(null);
    view2131363753 = null;
    view2131363742.setOnClickListener(null);
    view2131363742 = null;
    view2131362681.setOnClickListener(null);
    view2131362681 = null;
  }
}
