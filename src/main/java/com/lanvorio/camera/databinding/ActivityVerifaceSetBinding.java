/*
 * Gives typed access to the views of the activity_veriface_set layout, whose root must be a
 * ScrollView. Either inflate overload builds the tree from R.layout.activity_veriface_set and
 * passes its root to bind. bind looks up each required child by id in a fixed order and hands them
 * all to the private constructor. A binding object exists only after every lookup succeeds, so its
 * public view fields are never null once it is built. If any id is absent, binding stops with a
 * NullPointerException naming the first one. All fields are final and set once, so an instance
 * never changes after construction.
 */
package com.lanvorio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.CompoundSwitchView;
import com.prilalix.views.SettingItemView;
import com.lanvorio.camera.R;

public final class ActivityVerifaceSetBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot; its ScrollView
     * type comes from the cast in bind.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Fields are ordered alphabetically by name, and the constructor parameters and the argument
     * list in bind follow the same order, so a new view has to be inserted at the same position in
     * all three places.
     */
    @NonNull
    public final ImageView cloudIg;

    @NonNull
    public final RelativeLayout cloudV;

    /**
     * Each CompoundSwitchView field is read in bind from the csv_ id of the same name, for example
     * R.id.csv_attendance_news_switch here. The declared type must match the class of that view in
     * the layout, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CompoundSwitchView csvAttendanceNewsSwitch;

    @NonNull
    public final CompoundSwitchView csvBoxAlarmSwitch;

    @NonNull
    public final CompoundSwitchView csvCryDetectionSwitch;

    @NonNull
    public final CompoundSwitchView csvExternalAlarmSwitch;

    @NonNull
    public final CompoundSwitchView csvFaceRecognitionSwitch;

    @NonNull
    public final CompoundSwitchView csvFireAlarmAreaSwitch;

    @NonNull
    public final CompoundSwitchView csvHumanPirSwitch;

    @NonNull
    public final CompoundSwitchView csvHumanRadarSwitch;

    @NonNull
    public final CompoundSwitchView csvHumanoidDetectionSwitch;

    @NonNull
    public final CompoundSwitchView csvMotionDetectionSwitch;

    @NonNull
    public final CompoundSwitchView csvOcclusionAlarmSwitch;

    @NonNull
    public final CompoundSwitchView csvPersonAreaAlarmSwitch;

    @NonNull
    public final CompoundSwitchView csvPersonCrossingLineSwitch;

    @NonNull
    public final CompoundSwitchView csvPositionShiftSwitch;

    @NonNull
    public final ImageView ivAlarmSwitch;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final LinearLayout llAlarmAreaLay;

    /**
     * Typed RelativeLayout even though the name starts with ll; the type comes from the local in
     * bind for R.id.ll_alarmArea_switch_lay, not from the prefix.
     */
    @NonNull
    public final RelativeLayout llAlarmAreaSwitchLay;

    @NonNull
    public final LinearLayout llFireAlarmLay;

    @NonNull
    public final LinearLayout llNotifyDirLay;

    @NonNull
    public final LinearLayout llPersonAreaAlarmLay;

    @NonNull
    public final LinearLayout llPersonCrossingLineLay;

    /**
     * Typed LinearLayout even though the name starts with rl, matching the local read in bind for
     * R.id.rl_check_move_lay.
     */
    @NonNull
    public final LinearLayout rlCheckMoveLay;

    @NonNull
    public final RelativeLayout rlSetAlarmAreaLay;

    @NonNull
    public final RelativeLayout rlSetpushtimeLay;

    /**
     * Changing the class of one of these SettingItemView views means changing the field, the
     * constructor parameter and the local in bind together.
     */
    @NonNull
    public final SettingItemView setAdvancedSettings;

    @NonNull
    public final SettingItemView sisSensitivity;

    @NonNull
    public final SettingItemView sivFireAlarmAreaDetection;

    @NonNull
    public final SettingItemView sivMotionDetectionSensitivity;

    @NonNull
    public final SettingItemView sivPersonAreaAlarmDetection;

    @NonNull
    public final SettingItemView sivPersonCrossingLineDetection;

    @NonNull
    public final TextView tvPushSetDescription;

    @NonNull
    public final TextView tvPushSetTitle;

    @NonNull
    public final TextView tvPushtime;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Arguments are positional and many share a type, so swapping two CompoundSwitchView or
     * SettingItemView parameters still compiles but binds fields to the wrong views.
     */
    private ActivityVerifaceSetBinding(@NonNull ScrollView rootView, @NonNull ImageView cloudIg,
        @NonNull RelativeLayout cloudV, @NonNull CompoundSwitchView csvAttendanceNewsSwitch,
        @NonNull CompoundSwitchView csvBoxAlarmSwitch, @NonNull CompoundSwitchView csvCryDetectionSwitch,
        @NonNull CompoundSwitchView csvExternalAlarmSwitch,
        @NonNull CompoundSwitchView csvFaceRecognitionSwitch,
        @NonNull CompoundSwitchView csvFireAlarmAreaSwitch, @NonNull CompoundSwitchView csvHumanPirSwitch,
        @NonNull CompoundSwitchView csvHumanRadarSwitch,
        @NonNull CompoundSwitchView csvHumanoidDetectionSwitch,
        @NonNull CompoundSwitchView csvMotionDetectionSwitch,
        @NonNull CompoundSwitchView csvOcclusionAlarmSwitch,
        @NonNull CompoundSwitchView csvPersonAreaAlarmSwitch,
        @NonNull CompoundSwitchView csvPersonCrossingLineSwitch,
        @NonNull CompoundSwitchView csvPositionShiftSwitch, @NonNull ImageView ivAlarmSwitch,
        @NonNull ImageView ivMore, @NonNull LinearLayout llAlarmAreaLay,
        @NonNull RelativeLayout llAlarmAreaSwitchLay, @NonNull LinearLayout llFireAlarmLay,
        @NonNull LinearLayout llNotifyDirLay, @NonNull LinearLayout llPersonAreaAlarmLay,
        @NonNull LinearLayout llPersonCrossingLineLay, @NonNull LinearLayout rlCheckMoveLay,
        @NonNull RelativeLayout rlSetAlarmAreaLay, @NonNull RelativeLayout rlSetpushtimeLay,
        @NonNull SettingItemView setAdvancedSettings, @NonNull SettingItemView sisSensitivity,
        @NonNull SettingItemView sivFireAlarmAreaDetection,
        @NonNull SettingItemView sivMotionDetectionSensitivity,
        @NonNull SettingItemView sivPersonAreaAlarmDetection,
        @NonNull SettingItemView sivPersonCrossingLineDetection, @NonNull TextView tvPushSetDescription,
        @NonNull TextView tvPushSetTitle, @NonNull TextView tvPushtime) {
        // Stores the references as given; the views stay owned by the inflated tree, and the
        // binding only points into it.
        this.rootView = rootView;
        this.cloudIg = cloudIg;
        this.cloudV = cloudV;
        this.csvAttendanceNewsSwitch = csvAttendanceNewsSwitch;
        this.csvBoxAlarmSwitch = csvBoxAlarmSwitch;
        this.csvCryDetectionSwitch = csvCryDetectionSwitch;
        this.csvExternalAlarmSwitch = csvExternalAlarmSwitch;
        this.csvFaceRecognitionSwitch = csvFaceRecognitionSwitch;
        this.csvFireAlarmAreaSwitch = csvFireAlarmAreaSwitch;
        this.csvHumanPirSwitch = csvHumanPirSwitch;
        this.csvHumanRadarSwitch = csvHumanRadarSwitch;
        this.csvHumanoidDetectionSwitch = csvHumanoidDetectionSwitch;
        this.csvMotionDetectionSwitch = csvMotionDetectionSwitch;
        this.csvOcclusionAlarmSwitch = csvOcclusionAlarmSwitch;
        this.csvPersonAreaAlarmSwitch = csvPersonAreaAlarmSwitch;
        this.csvPersonCrossingLineSwitch = csvPersonCrossingLineSwitch;
        this.csvPositionShiftSwitch = csvPositionShiftSwitch;
        this.ivAlarmSwitch = ivAlarmSwitch;
        this.ivMore = ivMore;
        this.llAlarmAreaLay = llAlarmAreaLay;
        this.llAlarmAreaSwitchLay = llAlarmAreaSwitchLay;
        this.llFireAlarmLay = llFireAlarmLay;
        this.llNotifyDirLay = llNotifyDirLay;
        this.llPersonAreaAlarmLay = llPersonAreaAlarmLay;
        this.llPersonCrossingLineLay = llPersonCrossingLineLay;
        this.rlCheckMoveLay = rlCheckMoveLay;
        this.rlSetAlarmAreaLay = rlSetAlarmAreaLay;
        this.rlSetpushtimeLay = rlSetpushtimeLay;
        this.setAdvancedSettings = setAdvancedSettings;
        this.sisSensitivity = sisSensitivity;
        this.sivFireAlarmAreaDetection = sivFireAlarmAreaDetection;
        this.sivMotionDetectionSensitivity = sivMotionDetectionSensitivity;
        this.sivPersonAreaAlarmDetection = sivPersonAreaAlarmDetection;
        this.sivPersonCrossingLineDetection = sivPersonCrossingLineDetection;
        this.tvPushSetDescription = tvPushSetDescription;
        this.tvPushSetTitle = tvPushSetTitle;
        this.tvPushtime = tvPushtime;
    }

    /**
     * Narrows the ViewBinding return type to ScrollView, so callers get the real root class
     * without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the inflater has no container to build layout params from and ignores the
     * root's layout_* attributes. The root is left unattached for the caller to place.
     */
    @NonNull
    public static ActivityVerifaceSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches the root to parent only when attachToParent is true; the tree is bound either way.
     */
    @NonNull
    public static ActivityVerifaceSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout_* attributes produce layout params for that
        // container. The attach flag is always false here because LayoutInflater.inflate returns
        // the parent, not the layout root, when it attaches itself, and bind needs the layout
        // root.
        View root = inflater.inflate(R.layout.activity_veriface_set, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups start at root, not at parent, so views that were already in parent are never
        // matched.
        return bind(root);
    }

    /**
     * Accepts any inflated tree whose root is a ScrollView and that contains every required id.
     * findViewById searches the root and its descendants and returns the first match it finds. If
     * an id appears twice, whichever occurrence is reached first gets bound.
     */
    @NonNull
    public static ActivityVerifaceSetBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // The return is the block's last statement, so control leaves the block only by returning
        // a binding or by a break. A break skips all remaining lookups, so later views are never
        // searched for after the first failure.
        missingId: {
            // id is set before each findViewById so that after a break it still holds the id just
            // searched for. For example, if cloud_ig is present but cloud_v is not, the break
            // after the cloud_v lookup leaves id equal to R.id.cloud_v, and that is the name the
            // exception reports.
            id = R.id.cloud_ig;
            ImageView cloudIg = rootView.findViewById(id);
            if (cloudIg == null) {
                break missingId;
            }

            id = R.id.cloud_v;
            RelativeLayout cloudV = rootView.findViewById(id);
            if (cloudV == null) {
                break missingId;
            }

            // The CompoundSwitchView lookups run in field order. Each local takes its type from
            // its declaration, so a layout view of another class fails here with
            // ClassCastException rather than with the missing-id error.
            id = R.id.csv_attendance_news_switch;
            CompoundSwitchView csvAttendanceNewsSwitch = rootView.findViewById(id);
            if (csvAttendanceNewsSwitch == null) {
                break missingId;
            }

            id = R.id.csv_box_alarm_switch;
            CompoundSwitchView csvBoxAlarmSwitch = rootView.findViewById(id);
            if (csvBoxAlarmSwitch == null) {
                break missingId;
            }

            id = R.id.csv_cry_detection_switch;
            CompoundSwitchView csvCryDetectionSwitch = rootView.findViewById(id);
            if (csvCryDetectionSwitch == null) {
                break missingId;
            }

            id = R.id.csv_external_alarm_switch;
            CompoundSwitchView csvExternalAlarmSwitch = rootView.findViewById(id);
            if (csvExternalAlarmSwitch == null) {
                break missingId;
            }

            id = R.id.csv_face_recognition_switch;
            CompoundSwitchView csvFaceRecognitionSwitch = rootView.findViewById(id);
            if (csvFaceRecognitionSwitch == null) {
                break missingId;
            }

            id = R.id.csv_fire_alarm_area_switch;
            CompoundSwitchView csvFireAlarmAreaSwitch = rootView.findViewById(id);
            if (csvFireAlarmAreaSwitch == null) {
                break missingId;
            }

            id = R.id.csv_human_pir_switch;
            CompoundSwitchView csvHumanPirSwitch = rootView.findViewById(id);
            if (csvHumanPirSwitch == null) {
                break missingId;
            }

            id = R.id.csv_human_radar_switch;
            CompoundSwitchView csvHumanRadarSwitch = rootView.findViewById(id);
            if (csvHumanRadarSwitch == null) {
                break missingId;
            }

            id = R.id.csv_humanoid_detection_switch;
            CompoundSwitchView csvHumanoidDetectionSwitch = rootView.findViewById(id);
            if (csvHumanoidDetectionSwitch == null) {
                break missingId;
            }

            id = R.id.csv_motion_detection_switch;
            CompoundSwitchView csvMotionDetectionSwitch = rootView.findViewById(id);
            if (csvMotionDetectionSwitch == null) {
                break missingId;
            }

            id = R.id.csv_occlusion_alarm_switch;
            CompoundSwitchView csvOcclusionAlarmSwitch = rootView.findViewById(id);
            if (csvOcclusionAlarmSwitch == null) {
                break missingId;
            }

            id = R.id.csv_person_area_alarm_switch;
            CompoundSwitchView csvPersonAreaAlarmSwitch = rootView.findViewById(id);
            if (csvPersonAreaAlarmSwitch == null) {
                break missingId;
            }

            id = R.id.csv_person_crossing_line_switch;
            CompoundSwitchView csvPersonCrossingLineSwitch = rootView.findViewById(id);
            if (csvPersonCrossingLineSwitch == null) {
                break missingId;
            }

            id = R.id.csv_position_shift_switch;
            CompoundSwitchView csvPositionShiftSwitch = rootView.findViewById(id);
            if (csvPositionShiftSwitch == null) {
                break missingId;
            }

            id = R.id.iv_alarm_switch;
            ImageView ivAlarmSwitch = rootView.findViewById(id);
            if (ivAlarmSwitch == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            // Mixed-case ids such as ll_alarmArea_lay are used exactly as written; the R constant
            // has to match the id spelling in the layout.
            id = R.id.ll_alarmArea_lay;
            LinearLayout llAlarmAreaLay = rootView.findViewById(id);
            if (llAlarmAreaLay == null) {
                break missingId;
            }

            id = R.id.ll_alarmArea_switch_lay;
            RelativeLayout llAlarmAreaSwitchLay = rootView.findViewById(id);
            if (llAlarmAreaSwitchLay == null) {
                break missingId;
            }

            id = R.id.ll_fire_alarm_lay;
            LinearLayout llFireAlarmLay = rootView.findViewById(id);
            if (llFireAlarmLay == null) {
                break missingId;
            }

            id = R.id.ll_notify_dir_lay;
            LinearLayout llNotifyDirLay = rootView.findViewById(id);
            if (llNotifyDirLay == null) {
                break missingId;
            }

            id = R.id.ll_person_area_alarm_lay;
            LinearLayout llPersonAreaAlarmLay = rootView.findViewById(id);
            if (llPersonAreaAlarmLay == null) {
                break missingId;
            }

            id = R.id.ll_person_crossing_line_lay;
            LinearLayout llPersonCrossingLineLay = rootView.findViewById(id);
            if (llPersonCrossingLineLay == null) {
                break missingId;
            }

            id = R.id.rl_check_move_lay;
            LinearLayout rlCheckMoveLay = rootView.findViewById(id);
            if (rlCheckMoveLay == null) {
                break missingId;
            }

            id = R.id.rl_set_alarmArea_lay;
            RelativeLayout rlSetAlarmAreaLay = rootView.findViewById(id);
            if (rlSetAlarmAreaLay == null) {
                break missingId;
            }

            // Another mixed-form id, rl_setpushtimeLay, used as written; renaming it in the layout
            // would require changing this constant.
            id = R.id.rl_setpushtimeLay;
            RelativeLayout rlSetpushtimeLay = rootView.findViewById(id);
            if (rlSetpushtimeLay == null) {
                break missingId;
            }

            // The SettingItemView lookups begin here and follow the same null check and break as
            // the earlier views.
            id = R.id.set_advanced_settings;
            SettingItemView setAdvancedSettings = rootView.findViewById(id);
            if (setAdvancedSettings == null) {
                break missingId;
            }

            id = R.id.sis_sensitivity;
            SettingItemView sisSensitivity = rootView.findViewById(id);
            if (sisSensitivity == null) {
                break missingId;
            }

            id = R.id.siv_fire_alarm_area_detection;
            SettingItemView sivFireAlarmAreaDetection = rootView.findViewById(id);
            if (sivFireAlarmAreaDetection == null) {
                break missingId;
            }

            id = R.id.siv_motion_detection_sensitivity;
            SettingItemView sivMotionDetectionSensitivity = rootView.findViewById(id);
            if (sivMotionDetectionSensitivity == null) {
                break missingId;
            }

            id = R.id.siv_person_area_alarm_detection;
            SettingItemView sivPersonAreaAlarmDetection = rootView.findViewById(id);
            if (sivPersonAreaAlarmDetection == null) {
                break missingId;
            }

            id = R.id.siv_person_crossing_line_detection;
            SettingItemView sivPersonCrossingLineDetection = rootView.findViewById(id);
            if (sivPersonCrossingLineDetection == null) {
                break missingId;
            }

            id = R.id.tv_push_set_description;
            TextView tvPushSetDescription = rootView.findViewById(id);
            if (tvPushSetDescription == null) {
                break missingId;
            }

            id = R.id.tv_push_set_title;
            TextView tvPushSetTitle = rootView.findViewById(id);
            if (tvPushSetTitle == null) {
                break missingId;
            }

            // Last lookup. Passing it means every required view was found, so the constructor call
            // below receives only non-null views.
            id = R.id.tv_pushtime;
            TextView tvPushtime = rootView.findViewById(id);
            if (tvPushtime == null) {
                break missingId;
            }

            // The cast is the only check on the root's own class. A root of another class throws
            // ClassCastException here, after all child lookups have already succeeded.
            return new ActivityVerifaceSetBinding((ScrollView) rootView, cloudIg, cloudV,
                    csvAttendanceNewsSwitch, csvBoxAlarmSwitch, csvCryDetectionSwitch,
                    csvExternalAlarmSwitch, csvFaceRecognitionSwitch, csvFireAlarmAreaSwitch,
                    csvHumanPirSwitch, csvHumanRadarSwitch, csvHumanoidDetectionSwitch,
                    csvMotionDetectionSwitch, csvOcclusionAlarmSwitch, csvPersonAreaAlarmSwitch,
                    csvPersonCrossingLineSwitch, csvPositionShiftSwitch, ivAlarmSwitch, ivMore,
                    llAlarmAreaLay, llAlarmAreaSwitchLay, llFireAlarmLay, llNotifyDirLay,
                    llPersonAreaAlarmLay, llPersonCrossingLineLay, rlCheckMoveLay, rlSetAlarmAreaLay,
                    rlSetpushtimeLay, setAdvancedSettings, sisSensitivity, sivFireAlarmAreaDetection,
                    sivMotionDetectionSensitivity, sivPersonAreaAlarmDetection,
                    sivPersonCrossingLineDetection, tvPushSetDescription, tvPushSetTitle, tvPushtime);
        }
        // Reached only through a break, with id holding the first missing view. getResourceName
        // expands it to the package:type/entry form, such as com.lanvorio.camera:id/cloud_v, so
        // the message names the layout id instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps bind and both inflate overloads true to their
        // @NonNull return annotations.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
