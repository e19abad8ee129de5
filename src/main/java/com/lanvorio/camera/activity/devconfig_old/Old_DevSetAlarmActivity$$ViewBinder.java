/*
 * Connects the views of the alarm settings layout to the fields of an Old_DevSetAlarmActivity and
 * sends their clicks to its onClick method. bind looks up each id through the ButterKnife Finder,
 * casts the view to the field's declared type and stores it. For each clickable row it also
 * attaches a DebouncingOnClickListener that forwards the tap to target.onClick(View). unbind
 * clears every field that bind assigned. The two calls are meant to be paired: bind once the
 * layout exists, unbind before the target is dropped.
 */
package com.lanvorio.camera.activity.devconfig_old;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvorio.camera.R;
import com.lanvorio.camera.views.SettingItemView;

/**
 * The type parameter lets one binder serve Old_DevSetAlarmActivity and any subclass of it. The
 * target is reached only through fields and the onClick method declared on that class.
 */
public class Old_DevSetAlarmActivity$$ViewBinder<T extends Old_DevSetAlarmActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Binding follows one fixed order, and each view is looked up as required. The first id that
     * is missing, or that holds a view of the wrong type, makes bind fail with an error naming the
     * field. Fields later in the order are then left unassigned. Once bind returns normally, every
     * bound field is non-null and every listed row reports clicks.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the current clickable view between its lookup, its cast and the listener install.
        // It is reused for each row that needs both a field and a click handler.
        View view;
        // The description text goes into the failure message when the id is absent. It names both
        // the field and the onClick handler that depend on this view.
        view = (View) finder.findRequiredView(source, R.id.rl_check_face_lay, "field 'rlCheckFaceLay' and method 'onClick'");
        // castView receives the same id again with a field-only description, so a wrong view class
        // is reported against the field rather than the handler.
        target.rlCheckFaceLay = (RelativeLayout) finder.castView(view, R.id.rl_check_face_lay, "field 'rlCheckFaceLay'");
        // The debouncing listener ignores repeated taps that arrive before it re-arms. A quick
        // double tap on a switch row therefore produces one onClick call, not two toggles.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every row forwards to the same onClick, which picks its action from the id of
                // the view passed in as p0.
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_check_move_lay, "field 'rlCheckMoveLay' and method 'onClick'");
        target.rlCheckMoveLay = (RelativeLayout) finder.castView(view, R.id.rl_check_move_lay, "field 'rlCheckMoveLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_cry_lay, "field 'rlCryLay' and method 'onClick'");
        target.rlCryLay = (RelativeLayout) finder.castView(view, R.id.rl_cry_lay, "field 'rlCryLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.sis_sensitivity, "field 'sisSensitivity' and method 'onClick'");
        target.sisSensitivity = (SettingItemView) finder.castView(view, R.id.sis_sensitivity, "field 'sisSensitivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Switch icons are stored but get no listener here. The activity changes their tag and
        // image from the handler of the row they belong to.
        target.ivHumanBodySwitch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_human_body_switch, "field 'ivHumanBodySwitch'"), R.id.iv_human_body_switch, "field 'ivHumanBodySwitch'");
        view = (View) finder.findRequiredView(source, R.id.ll_n2s_human_body_lay, "field 'llN2sHumanBodyLay' and method 'onClick'");
        target.llN2sHumanBodyLay = (RelativeLayout) finder.castView(view, R.id.ll_n2s_human_body_lay, "field 'llN2sHumanBodyLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views need no listener, so lookup and cast are done in a single expression.
        target.tvPushtime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pushtime, "field 'tvPushtime'"), R.id.tv_pushtime, "field 'tvPushtime'");
        target.ivStrongBoxSwitch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_strongBox_switch, "field 'ivStrongBoxSwitch'"), R.id.iv_strongBox_switch, "field 'ivStrongBoxSwitch'");
        view = (View) finder.findRequiredView(source, R.id.ll_strongBox_lay, "field 'llStrongBoxLay' and method 'onClick'");
        target.llStrongBoxLay = (RelativeLayout) finder.castView(view, R.id.ll_strongBox_lay, "field 'llStrongBoxLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDetectionTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_detection_tip, "field 'tvDetectionTip'"), R.id.tv_detection_tip, "field 'tvDetectionTip'");
        view = (View) finder.findRequiredView(source, R.id.rl_detection, "field 'rlDetection' and method 'onClick'");
        target.rlDetection = (RelativeLayout) finder.castView(view, R.id.rl_detection, "field 'rlDetection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field type must match the class the layout actually uses for this id. Here that is
        // LinearLayout, while most row containers are RelativeLayout; a mismatch fails in
        // castView.
        target.llDetetion = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_detetion, "field 'llDetetion'"), R.id.ll_detetion, "field 'llDetetion'");
        // The cloud storage switch is the icon itself, an ImageView, rather than an enclosing row.
        // Its tap goes straight to onClick, which passes it to clickCloud.
        view = (View) finder.findRequiredView(source, R.id.cloud_ig, "field 'cloudIg' and method 'onClick'");
        target.cloudIg = (ImageView) finder.castView(view, R.id.cloud_ig, "field 'cloudIg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivCrySwitch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_cry_switch, "field 'ivCrySwitch'"), R.id.iv_cry_switch, "field 'ivCrySwitch'");
        target.ivCheckFaceSwitch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_check_face_switch, "field 'ivCheckFaceSwitch'"), R.id.iv_check_face_switch, "field 'ivCheckFaceSwitch'");
        target.ivCheckMoveSwitch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_check_move_switch, "field 'ivCheckMoveSwitch'"), R.id.iv_check_move_switch, "field 'ivCheckMoveSwitch'");
        // Bound only so that the activity can hide it when the screen is first built.
        target.cloudV = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.cloud_v, "field 'cloudV'"), R.id.cloud_v, "field 'cloudV'");
        target.ivAttendanceSwitch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_attendance_switch, "field 'ivAttendanceSwitch'"), R.id.iv_attendance_switch, "field 'ivAttendanceSwitch'");
        view = (View) finder.findRequiredView(source, R.id.rl_attendance_lay, "field 'rlAttendanceLay' and method 'onClick'");
        target.rlAttendanceLay = (RelativeLayout) finder.castView(view, R.id.rl_attendance_lay, "field 'rlAttendanceLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMotionTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_motion_title, "field 'tvMotionTitle'"), R.id.tv_motion_title, "field 'tvMotionTitle'");
        target.tvMotionDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_motion_description, "field 'tvMotionDescription'"), R.id.tv_motion_description, "field 'tvMotionDescription'");
        target.ivDeMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_de_more, "field 'ivDeMore'"), R.id.iv_de_more, "field 'ivDeMore'");
        target.tvFaceTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_face_title, "field 'tvFaceTitle'"), R.id.tv_face_title, "field 'tvFaceTitle'");
        target.tvFaceDetection = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_face_detection, "field 'tvFaceDetection'"), R.id.tv_face_detection, "field 'tvFaceDetection'");
        target.tvAttendanceTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_attendance_title, "field 'tvAttendanceTitle'"), R.id.tv_attendance_title, "field 'tvAttendanceTitle'");
        target.tvAttendanceDetection = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_attendance_detection, "field 'tvAttendanceDetection'"), R.id.tv_attendance_detection, "field 'tvAttendanceDetection'");
        target.ivInfraredDetectionSwitch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_infrared_detection_switch, "field 'ivInfraredDetectionSwitch'"), R.id.iv_infrared_detection_switch, "field 'ivInfraredDetectionSwitch'");
        // The infrared row gets a listener here. Its icon, ivInfraredDetectionSwitch, was bound
        // just above without one.
        view = (View) finder.findRequiredView(source, R.id.rl_infrared_alarm_lay, "field 'rlInfraredAlarmLay' and method 'onClick'");
        target.rlInfraredAlarmLay = (RelativeLayout) finder.castView(view, R.id.rl_infrared_alarm_lay, "field 'rlInfraredAlarmLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvShelterTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shelter_title, "field 'tvShelterTitle'"), R.id.tv_shelter_title, "field 'tvShelterTitle'");
        target.tvShelterDetection = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shelter_detection, "field 'tvShelterDetection'"), R.id.tv_shelter_detection, "field 'tvShelterDetection'");
        target.ivCheckShelterSwitch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_check_shelter_switch, "field 'ivCheckShelterSwitch'"), R.id.iv_check_shelter_switch, "field 'ivCheckShelterSwitch'");
        view = (View) finder.findRequiredView(source, R.id.rl_check_shelter, "field 'rlCheckShelter' and method 'onClick'");
        target.rlCheckShelter = (RelativeLayout) finder.castView(view, R.id.rl_check_shelter, "field 'rlCheckShelter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivWakeEventSwitch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_wake_event_switch, "field 'ivWakeEventSwitch'"), R.id.iv_wake_event_switch, "field 'ivWakeEventSwitch'");
        view = (View) finder.findRequiredView(source, R.id.rl_wake_event_lay, "field 'rlWakeEventLay' and method 'onClick'");
        target.rlWakeEventLay = (RelativeLayout) finder.castView(view, R.id.rl_wake_event_lay, "field 'rlWakeEventLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivBatteryLevelSwitch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_battery_level_switch, "field 'ivBatteryLevelSwitch'"), R.id.iv_battery_level_switch, "field 'ivBatteryLevelSwitch'");
        // This id is spelled with an upper-case Lay, and the string must match the layout resource
        // exactly. The row is made clickable like the others and reaches onClick with this id.
        view = (View) finder.findRequiredView(source, R.id.rl_battery_level_Lay, "field 'rlBatteryLevelLay' and method 'onClick'");
        target.rlBatteryLevelLay = (RelativeLayout) finder.castView(view, R.id.rl_battery_level_Lay, "field 'rlBatteryLevelLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPushSetTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_push_set_title, "field 'tvPushSetTitle'"), R.id.tv_push_set_title, "field 'tvPushSetTitle'");
        target.tvPushSetDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_push_set_description, "field 'tvPushSetDescription'"), R.id.tv_push_set_description, "field 'tvPushSetDescription'");
        target.ivMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'"), R.id.iv_more, "field 'ivMore'");
        view = (View) finder.findRequiredView(source, R.id.rl_setpushtimeLay, "field 'rlSetpushtimeLay' and method 'onClick'");
        target.rlSetpushtimeLay = (RelativeLayout) finder.castView(view, R.id.rl_setpushtimeLay, "field 'rlSetpushtimeLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvLowPowerMotionD = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_Low_power_motion_d, "field 'tvLowPowerMotionD'"), R.id.tv_Low_power_motion_d, "field 'tvLowPowerMotionD'");
        target.tvLowPowerOcclusionD = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_Low_power_occlusion_d, "field 'tvLowPowerOcclusionD'"), R.id.tv_Low_power_occlusion_d, "field 'tvLowPowerOcclusionD'");
        target.ivAlarmSwitch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_alarm_switch, "field 'ivAlarmSwitch'"), R.id.iv_alarm_switch, "field 'ivAlarmSwitch'");
        // The alarm-area views are bound without listeners. The activity only shows or hides
        // llAlarmAreaLay, depending on whether the device supports alarm areas.
        target.llAlarmAreaSwitchLay = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_alarmArea_switch_lay, "field 'llAlarmAreaSwitchLay'"), R.id.ll_alarmArea_switch_lay, "field 'llAlarmAreaSwitchLay'");
        target.rlSetAlarmAreaLay = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_set_alarmArea_lay, "field 'rlSetAlarmAreaLay'"), R.id.rl_set_alarmArea_lay, "field 'rlSetAlarmAreaLay'");
        target.llAlarmAreaLay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_alarmArea_lay, "field 'llAlarmAreaLay'"), R.id.ll_alarmArea_lay, "field 'llAlarmAreaLay'");

        // This view is needed only for its click, so no field is assigned. That is why unbind has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.set_advanced_settings, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Sets to null exactly the fields that bind assigned, in the same order, so the activity stops
     * holding the view tree. The click listeners stay attached to the views themselves. Any use of
     * these fields after unbind throws NullPointerException.
     */
    @Override
    public void unbind(T target) {
        // The first of the bound fields. Each following assignment mirrors one field assignment in
        // bind.
        target.rlCheckFaceLay = null;
        target.rlCheckMoveLay = null;
        target.rlCryLay = null;
        target.sisSensitivity = null;
        target.ivHumanBodySwitch = null;
        target.llN2sHumanBodyLay = null;
        target.tvPushtime = null;
        target.ivStrongBoxSwitch = null;
        target.llStrongBoxLay = null;
        target.tvDetectionTip = null;
        target.rlDetection = null;
        target.llDetetion = null;
        target.cloudIg = null;
        target.ivCrySwitch = null;
        target.ivCheckFaceSwitch = null;
        target.ivCheckMoveSwitch = null;
        target.cloudV = null;
        target.ivAttendanceSwitch = null;
        target.rlAttendanceLay = null;
        target.tvMotionTitle = null;
        target.tvMotionDescription = null;
        target.ivDeMore = null;
        target.tvFaceTitle = null;
        target.tvFaceDetection = null;
        target.tvAttendanceTitle = null;
        target.tvAttendanceDetection = null;
        target.ivInfraredDetectionSwitch = null;
        target.rlInfraredAlarmLay = null;
        target.tvShelterTitle = null;
        target.tvShelterDetection = null;
        target.ivCheckShelterSwitch = null;
        target.rlCheckShelter = null;
        target.ivWakeEventSwitch = null;
        target.rlWakeEventLay = null;
        target.ivBatteryLevelSwitch = null;
        target.rlBatteryLevelLay = null;
        target.tvPushSetTitle = null;
        target.tvPushSetDescription = null;
        target.ivMore = null;
        target.rlSetpushtimeLay = null;
        target.tvLowPowerMotionD = null;
        target.tvLowPowerOcclusionD = null;
        target.ivAlarmSwitch = null;
        target.llAlarmAreaSwitchLay = null;
        target.rlSetAlarmAreaLay = null;
        target.llAlarmAreaLay = null;
    }
}
