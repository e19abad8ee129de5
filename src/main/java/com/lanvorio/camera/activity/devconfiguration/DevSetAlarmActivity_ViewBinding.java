/*
 * Wires DevSetAlarmActivity to its layout. The constructor looks up 36 views in source by id and
 * stores them directly in the activity's fields. It then attaches one debounced listener to each
 * of 25 clickable views, and each listener forwards the tap to the activity's onClick. unbind
 * reverses both steps and may run only once. The activity's fields are written directly, so their
 * names and view types must stay in step with the layout ids here. The motion detection switch and
 * the alarm switch image are bound as fields but get no click listener from this class.
 */
package com.lanvorio.camera.activity.devconfiguration;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvorio.camera.R;
import com.prilalix.views.CompoundSwitchView;
import com.prilalix.views.SettingItemView;

/**
 * Binds DevSetAlarmActivity's views and sends the clicks of its rows and switches to onClick.
 */
public class DevSetAlarmActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind nulls it, which also marks the binding as spent, so a second
     * unbind throws.
     */
    private DevSetAlarmActivity target;

    /**
     * The views that received listeners, in the same order as ids, kept so unbind can detach
     * exactly those.
     */
    private View[] clicked;

    /**
     * source is the root that is searched by id; it must already contain the inflated layout, so
     * this constructor runs only after the content view is set.
     */
    public DevSetAlarmActivity_ViewBinding(final DevSetAlarmActivity target, View source) {
        this.target = target;
        // Each lookup throws an IllegalStateException naming the field when the id is absent from
        // source or the view has another class. A layout change therefore fails here at bind time,
        // not later as a null.
        target.csvMotionDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.csv_motion_detection_switch, "field 'csvMotionDetectionSwitch'", CompoundSwitchView.class);
        target.csvHumanoidDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.csv_humanoid_detection_switch, "field 'csvHumanoidDetectionSwitch'", CompoundSwitchView.class);
        target.csvFaceRecognitionSwitch = Utils.findRequiredViewAsType(source, R.id.csv_face_recognition_switch, "field 'csvFaceRecognitionSwitch'", CompoundSwitchView.class);
        target.csvAttendanceNewsSwitch = Utils.findRequiredViewAsType(source, R.id.csv_attendance_news_switch, "field 'csvAttendanceNewsSwitch'", CompoundSwitchView.class);
        target.csvCryDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.csv_cry_detection_switch, "field 'csvCryDetectionSwitch'", CompoundSwitchView.class);
        target.ivAlarmSwitch = Utils.findRequiredViewAsType(source, R.id.iv_alarm_switch, "field 'ivAlarmSwitch'", ImageView.class);
        target.csvHumanPirSwitch = Utils.findRequiredViewAsType(source, R.id.csv_human_pir_switch, "field 'csvHumanPirSwitch'", CompoundSwitchView.class);
        target.csvHumanRadarSwitch = Utils.findRequiredViewAsType(source, R.id.csv_human_radar_switch, "field 'csvHumanRadarSwitch'", CompoundSwitchView.class);
        target.csvBoxAlarmSwitch = Utils.findRequiredViewAsType(source, R.id.csv_box_alarm_switch, "field 'csvBoxAlarmSwitch'", CompoundSwitchView.class);
        target.csvExternalAlarmSwitch = Utils.findRequiredViewAsType(source, R.id.csv_external_alarm_switch, "field 'csvExternalAlarmSwitch'", CompoundSwitchView.class);
        target.csvOcclusionAlarmSwitch = Utils.findRequiredViewAsType(source, R.id.csv_occlusion_alarm_switch, "field 'csvOcclusionAlarmSwitch'", CompoundSwitchView.class);
        target.csvPositionShiftSwitch = Utils.findRequiredViewAsType(source, R.id.csv_position_shift_switch, "field 'csvPositionShiftSwitch'", CompoundSwitchView.class);
        target.csvPersonCrossingLineSwitch = Utils.findRequiredViewAsType(source, R.id.csv_person_crossing_line_switch, "field 'csvPersonCrossingLineSwitch'", CompoundSwitchView.class);
        target.csvPersonAreaAlarmSwitch = Utils.findRequiredViewAsType(source, R.id.csv_person_area_alarm_switch, "field 'csvPersonAreaAlarmSwitch'", CompoundSwitchView.class);
        target.csvFireAlarmAreaSwitch = Utils.findRequiredViewAsType(source, R.id.csv_fire_alarm_area_switch, "field 'csvFireAlarmAreaSwitch'", CompoundSwitchView.class);
        target.sivPersonCrossingLineDetection = Utils.findRequiredViewAsType(source, R.id.siv_person_crossing_line_detection, "field 'sivPersonCrossingLineDetection'", SettingItemView.class);
        target.sivPersonAreaAlarmDetection = Utils.findRequiredViewAsType(source, R.id.siv_person_area_alarm_detection, "field 'sivPersonAreaAlarmDetection'", SettingItemView.class);
        target.sivFireAlarmAreaDetection = Utils.findRequiredViewAsType(source, R.id.siv_fire_alarm_area_detection, "field 'sivFireAlarmAreaDetection'", SettingItemView.class);
        target.setAdvancedSettings = Utils.findRequiredViewAsType(source, R.id.set_advanced_settings, "field 'setAdvancedSettings'", SettingItemView.class);
        target.sisSensitivity = Utils.findRequiredViewAsType(source, R.id.sis_sensitivity, "field 'sisSensitivity'", SettingItemView.class);
        target.cloudV = Utils.findRequiredViewAsType(source, R.id.cloud_v, "field 'cloudV'", RelativeLayout.class);
        target.cloudIg = Utils.findRequiredViewAsType(source, R.id.cloud_ig, "field 'cloudIg'", ImageView.class);
        target.llAlarmAreaLay = Utils.findRequiredViewAsType(source, R.id.ll_alarmArea_lay, "field 'llAlarmAreaLay'", LinearLayout.class);
        target.llAlarmAreaSwitchLay = Utils.findRequiredViewAsType(source, R.id.ll_alarmArea_switch_lay, "field 'llAlarmAreaSwitchLay'", RelativeLayout.class);
        target.rlSetAlarmAreaLay = Utils.findRequiredViewAsType(source, R.id.rl_set_alarmArea_lay, "field 'rlSetAlarmAreaLay'", RelativeLayout.class);
        target.llPersonCrossingLineLay = Utils.findRequiredViewAsType(source, R.id.ll_person_crossing_line_lay, "field 'llPersonCrossingLineLay'", LinearLayout.class);
        target.llPersonAreaAlarmLay = Utils.findRequiredViewAsType(source, R.id.ll_person_area_alarm_lay, "field 'llPersonAreaAlarmLay'", LinearLayout.class);
        target.llFireAlarmLay = Utils.findRequiredViewAsType(source, R.id.ll_fire_alarm_lay, "field 'llFireAlarmLay'", LinearLayout.class);
        target.tvPushSetTitle = Utils.findRequiredViewAsType(source, R.id.tv_push_set_title, "field 'tvPushSetTitle'", TextView.class);
        target.tvPushSetDescription = Utils.findRequiredViewAsType(source, R.id.tv_push_set_description, "field 'tvPushSetDescription'", TextView.class);
        // The cast type must match the element in the layout: this row is bound as a LinearLayout,
        // unlike the RelativeLayout rows around it.
        target.rlCheckMoveLay = Utils.findRequiredViewAsType(source, R.id.rl_check_move_lay, "field 'rlCheckMoveLay'", LinearLayout.class);
        target.sivMotionDetectionSensitivity = Utils.findRequiredViewAsType(source, R.id.siv_motion_detection_sensitivity, "field 'sivMotionDetectionSensitivity'", SettingItemView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.llNotifyDirLay = Utils.findRequiredViewAsType(source, R.id.ll_notify_dir_lay, "field 'llNotifyDirLay'", LinearLayout.class);
        target.rlSetpushtimeLay = Utils.findRequiredViewAsType(source, R.id.rl_setpushtimeLay, "field 'rlSetpushtimeLay'", RelativeLayout.class);
        target.tvPushtime = Utils.findRequiredViewAsType(source, R.id.tv_pushtime, "field 'tvPushtime'", TextView.class);
        // The 25 ids whose taps go to onClick. Each is also bound as a field above and resolves to
        // the same view object. csv_motion_detection_switch and iv_alarm_switch are not in this
        // list, so they get no listener here.
        int[] ids = {
                R.id.rl_set_alarmArea_lay, R.id.ll_notify_dir_lay, R.id.rl_setpushtimeLay,
                R.id.set_advanced_settings, R.id.sis_sensitivity, R.id.rl_check_move_lay,
                R.id.csv_face_recognition_switch, R.id.csv_humanoid_detection_switch,
                R.id.csv_cry_detection_switch, R.id.ll_alarmArea_switch_lay, R.id.cloud_ig,
                R.id.csv_human_pir_switch, R.id.csv_human_radar_switch, R.id.csv_box_alarm_switch,
                R.id.csv_external_alarm_switch, R.id.csv_occlusion_alarm_switch,
                R.id.csv_position_shift_switch, R.id.siv_motion_detection_sensitivity,
                R.id.siv_person_crossing_line_detection, R.id.csv_person_crossing_line_switch,
                R.id.siv_person_area_alarm_detection, R.id.csv_person_area_alarm_switch,
                R.id.csv_attendance_news_switch, R.id.csv_fire_alarm_area_switch,
                R.id.siv_fire_alarm_area_detection};
        // Sized from ids so the two arrays stay index-aligned; adding an id needs no other change
        // in this constructor.
        clicked = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A missing id throws here, after the earlier views in ids have already received
            // listeners.
            clicked[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            // ButterKnife's DebouncingOnClickListener drops a tap that arrives before the main
            // thread re-enables clicks after the previous one. That flag is shared by all such
            // listeners, so a fast second tap on a different row is dropped too.
            clicked[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Uses the constructor parameter captured by the anonymous class, not the
                    // field, so each listener keeps the activity reachable until unbind removes
                    // it. onClick gets only the tapped view to tell the rows apart.
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        DevSetAlarmActivity target = this.target;
        // A second call finds target null and throws, so unbind must be called exactly once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views after teardown;
        // activity code that touches them after unbind finds null.
        target.csvMotionDetectionSwitch = null;
        target.csvHumanoidDetectionSwitch = null;
        target.csvFaceRecognitionSwitch = null;
        target.csvAttendanceNewsSwitch = null;
        target.csvCryDetectionSwitch = null;
        target.ivAlarmSwitch = null;
        target.csvHumanPirSwitch = null;
        target.csvHumanRadarSwitch = null;
        target.csvBoxAlarmSwitch = null;
        target.csvExternalAlarmSwitch = null;
        target.csvOcclusionAlarmSwitch = null;
        target.csvPositionShiftSwitch = null;
        target.csvPersonCrossingLineSwitch = null;
        target.csvPersonAreaAlarmSwitch = null;
        target.csvFireAlarmAreaSwitch = null;
        target.sivPersonCrossingLineDetection = null;
        target.sivPersonAreaAlarmDetection = null;
        target.sivFireAlarmAreaDetection = null;
        target.setAdvancedSettings = null;
        target.sisSensitivity = null;
        target.cloudV = null;
        target.cloudIg = null;
        target.llAlarmAreaLay = null;
        target.llAlarmAreaSwitchLay = null;
        target.rlSetAlarmAreaLay = null;
        target.llPersonCrossingLineLay = null;
        target.llPersonAreaAlarmLay = null;
        target.llFireAlarmLay = null;
        target.tvPushSetTitle = null;
        target.tvPushSetDescription = null;
        target.rlCheckMoveLay = null;
        target.sivMotionDetectionSensitivity = null;
        target.ivMore = null;
        target.llNotifyDirLay = null;
        target.rlSetpushtimeLay = null;
        target.tvPushtime = null;

        // Each listener holds the activity through its captured target, and nulling this.target
        // does not release that, so the listeners must be detached here.
        for (View view : clicked) {
            view.setOnClickListener(null);
        }
        clicked = null;
    }
}
