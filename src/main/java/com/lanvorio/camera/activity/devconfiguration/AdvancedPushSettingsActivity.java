/*
 * Shows and changes a camera's push-alarm detectors for the device passed in the intent: motion,
 * face, occlusion, humanoid with its person-line and person-area switches, position shift, radar
 * or PIR, and fire. onCreate reads the device and alarm-type extras, then setSupportDetectionView
 * picks the sections to show from the device's capabilities and the alarm type, and sends one read
 * for each shown detector. Each read callback sets its switch, and most of them dismiss the shared
 * loading dialog. A tap sends the opposite of the switch's shown state and flips the switch only
 * when the device confirms, then posts an AdvancedPushSettingsEvent on EventBus with a detector
 * code, a sub code and the new state. Some confirmations re-read other detectors, and onDestroy
 * releases each manager that was created.
 */
package com.lanvorio.camera.activity.devconfiguration;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.BlineDetectManager;
import com.dev.config.DevSetInterface;
import com.dev.config.FaceDetectManager;
import com.dev.config.HumenShapeDetectManager;
import com.dev.config.LocationMobileConfigManager;
import com.dev.config.MNDevConfigManager;
import com.dev.config.MotionDetectManager;
import com.dev.config.PositionShiftManager;
import com.dev.config.bean.BlineDetectBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.FaceDetectBean;
import com.dev.config.bean.FaceDetectNvrBean;
import com.dev.config.bean.FireAlarmAreaBean;
import com.dev.config.bean.HumenDetectBean;
import com.dev.config.bean.LocationMobileBean;
import com.dev.config.bean.MotionDetectBean;
import com.dev.config.bean.MotionDetectNvrBean;
import com.dev.config.bean.PersonAreaAlarmBean;
import com.dev.config.bean.PersonCrossingLineBean;
import com.dev.config.bean.PositionShiftBean;
import com.dev.config.bean.RadarAlarmBean;
import com.dev.config.observer.BaseObserver;
import com.google.gson.Gson;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.tools.AbilityToolsByType;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SettingItemView;
import com.prilalix.views.SwitchButtonView;
import com.lanvorio.camera.R;
import com.lanvorio.camera.activity.devconfiguration.ai.AIClickUpdatingStateProgressManager;
import com.lanvorio.camera.activity.devconfiguration.alarmplan.DevSetAlarmPlanActivity;
import com.lanvorio.camera.activity.devconfiguration.msgtip.NotifyDirectionsActivity;
import com.lanvorio.camera.base.BaseActivity;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.event.AdvancedPushSettingsEvent;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.ToastUtils;
import com.lanvorio.camera.widget.RuleAlertDialog;
import com.lanvorio.camera.widget.rc.RCRelativeLayout;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity itself receives occlusion and location-track results and right-icon taps. Motion
 * and face results arrive through the two static weak-referencing callbacks at the end. Humanoid
 * and position shift use anonymous callbacks on their managers, and radar, PIR, line, area and
 * fire use observers passed to MNDevConfigManager.
 */
public class AdvancedPushSettingsActivity extends BaseActivity implements DevSetInterface.BlindDetectDataCallBack, DevSetInterface.LocationMobileCallBack, BaseActivity.OnRightIvItemClickListener {

    /**
     * Each detector has a switch (csv… or …_btn). Most also have an alarm-plan row (siv…) and a
     * surrounding layout (rcr…) whose visibility hides the whole section at once.
     */
    @BindView(R.id.siv_motion_view)
    SettingItemView    sivMotionView;
    @BindView(R.id.csv_motion_view)
    SwitchButtonView   csvMotionView;
    @BindView(R.id.siv_humanoid_view)
    SettingItemView    sivHumanoidView;
    @BindView(R.id.csv_humanoid_view)
    SwitchButtonView   csvHumanoidView;
    @BindView(R.id.csv_occlusion_view)
    SwitchButtonView   csvOcclusionView;
    @BindView(R.id.siv_occlusion_view)
    SettingItemView    sivOcclusionView;
    @BindView(R.id.siv_face_view)
    SettingItemView    sivFaceView;
    @BindView(R.id.csv_face_view)
    SwitchButtonView   csvFaceView;
    /**
     * The line and area switches are hidden in onCreate. Only the humanoid callbacks make them
     * visible, and only while humanoid detection is on.
     */
    @BindView(R.id.person_line_switch_btn)
    SwitchButtonView   personLineSwitch_btn;
    @BindView(R.id.person_area_switch_btn)
    SwitchButtonView   personAreaSwitchBtn;
    @BindView(R.id.csv_pir_view)
    SwitchButtonView   csvPirView;


    private String            TAG                 = AdvancedPushSettingsActivity.class.getSimpleName();
    private MotionDetectManager motionDetectManager;
    /**
     * Motion sensitivity is sent back with every motion toggle so that switching on or off does
     * not change it. It stays at the default 1 until the first good motion read replaces it with
     * the device's value.
     */
    private int                sensitivity         = 1;
    private BlineDetectManager blineDetectManager;
    private HumenShapeDetectManager               humenShapeDetectManager;
    private LocationMobileConfigManager           locationMobileConfigManager;
    /**
     * This callback is created with the activity instance, before onCreate runs, so it already
     * exists when setSupportDetectionView builds the motion manager with it.
     */
    private MDetectCallBack                       mDetectCallBack     = new MDetectCallBack(this);
    private LoadingDialog                         loadingDialog;
    private DevicesBean device;
    private FaceDetectManager  faceDetectManager;
    private FaceCallBack       faceCallBack        = new FaceCallBack(this);
    /**
     * Set from the intent only on AI-switch devices; otherwise setSupportDetectionView may fill it
     * from the AI progress map. The values 18 and 11 choose branches there, and 0 means no type
     * was given.
     */
    private int                alarmType;                       //告警类型
    /**
     * In the visibility checks below, a line sub type of 2 counts like device support for the
     * person-line switch, and an area sub type of 3 counts like support for the area switch.
     */
    private int                sub_alarmType_line;              //越界
    private int                sub_alarmType_area;              //区域入侵

    @BindView(R.id.rcr_occlusion_alarm_lay)
    RCRelativeLayout      rcrOcclusionAlarmLay;
    @BindView(R.id.rcr_face_lay)
    RCRelativeLayout      rcrFaceLay;
    @BindView(R.id.rcr_motion_detection_lay)
    RCRelativeLayout      rcrMotionDetectionLay;
    @BindView(R.id.rcr_humanoid_detection_lay)
    RCRelativeLayout      rcrHumanoidDetectionLay;
    @BindView(R.id.csv_position_shift_view)
    SwitchButtonView      csvPositionShiftView;
    @BindView(R.id.siv_position_shift_view)
    SettingItemView       sivPositionShiftView;
    /**
     * Created only when the device supports position shift. getPositionShift uses it directly, so
     * it must be created first.
     */
    private PositionShiftManager   positionShiftManager;
    @BindView(R.id.rcr_position_move_lay)
    RCRelativeLayout      rcrPositionMoveLay;
    @BindView(R.id.csv_radar_alarm_view)
    SwitchButtonView      csvRadarAlarmView;
    @BindView(R.id.siv_radar_alarm_view)
    SettingItemView       sivRadarAlarmView;
    @BindView(R.id.rcr_human_body_detection_lay)
    RCRelativeLayout      rcrHumanBodyDetectionLay;
    @BindView(R.id.rcr_fire_detection_lay)
    RCRelativeLayout      rcrFireDetectionLay;
    @BindView(R.id.fire_alarm_switch_btn)
    SwitchButtonView      fireAlarmSwitchBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_advanced_push_settings);
        setTvTitle(getString(R.string.tv_advanced_settings));
        setRightImg(R.mipmap.nav_btn_nvr_explain);
        setRightIvVisible();
        setRightIvClickListener(this);
        // Every request on this screen uses this device's serial number, so the extra must be
        // present under "deviceBean".
        device = (DevicesBean) getIntent().getSerializableExtra("deviceBean");
        // For devices without the AI switch, the three alarm-type fields stay 0. That sends
        // setSupportDetectionView past its alarm-type branches to the capability checks.
        if (AbilityTools.isSupportAiSwitch(device)) {
            alarmType = getIntent().getIntExtra("alarmType", 0);
            sub_alarmType_line = getIntent().getIntExtra("sub_alarmType_line", 0);
            sub_alarmType_area = getIntent().getIntExtra("sub_alarmType_area", 0);
        }
        AbilityTools.isNewProtocol(device,true);
        // The dialog shown here stays up until a read callback dismisses it. The motion, face,
        // occlusion, humanoid, position, line, area and fire reads each dismiss it, so the first
        // of these to return hides it. The radar and location reads leave it showing.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Both buttons start hidden whatever the device supports. The humanoid read or set
        // callback decides later whether they appear.
        personLineSwitch_btn.setVisibility(View.GONE);
        personAreaSwitchBtn.setVisibility(View.GONE);
        setSupportDetectionView();
    }

    /**
     * Runs once from onCreate. For each detector the device supports, it shows the section,
     * creates the manager and sends its read in one step, so every switch shown here has its
     * manager ready for clicks. A section's alarm-plan row appears only if the device also
     * supports alarm time plans.
     */
    private void setSupportDetectionView() {
        if (AbilityTools.isSupportMotionDetection(device)) {
            motionDetectManager = new MotionDetectManager(mDetectCallBack);
            getMotionDetectConfig();
            if (AbilityTools.isSupportAlarmTimePlan(device)) {
                sivMotionView.setVisibility(View.VISIBLE);
            } else {
                sivMotionView.setVisibility(View.GONE);
            }
            rcrMotionDetectionLay.setVisibility(View.VISIBLE);
            csvMotionView.setVisibility(View.VISIBLE);
        } else {
            rcrMotionDetectionLay.setVisibility(View.GONE);
            csvMotionView.setVisibility(View.GONE);
            sivMotionView.setVisibility(View.GONE);
        }
        if (AbilityTools.isSupportFaceRecognition(device)) {
            faceDetectManager = new FaceDetectManager(faceCallBack);
            faceDetectManager.getFaceDetectConfig(device.getSn());
            csvFaceView.setVisibility(View.VISIBLE);
            if (AbilityTools.isSupportAlarmTimePlan(device)) {
                sivFaceView.setVisibility(View.VISIBLE);
            } else {
                sivFaceView.setVisibility(View.GONE);
            }
            rcrFaceLay.setVisibility(View.VISIBLE);
        } else {
            rcrFaceLay.setVisibility(View.GONE);
            csvFaceView.setVisibility(View.GONE);
            sivFaceView.setVisibility(View.GONE);
        }
        if (AbilityTools.isSupportBlineDetect(device)) {
            blineDetectManager = new BlineDetectManager(this);
            blineDetectManager.getBlindDetectData(device.getSn());
            csvOcclusionView.setVisibility(View.VISIBLE);
            if (AbilityTools.isSupportAlarmTimePlan(device)) {
                sivOcclusionView.setVisibility(View.VISIBLE);
            } else {
                sivOcclusionView.setVisibility(View.GONE);
            }
            rcrOcclusionAlarmLay.setVisibility(View.VISIBLE);
        } else {
            rcrOcclusionAlarmLay.setVisibility(View.GONE);
            csvOcclusionView.setVisibility(View.GONE);
            sivOcclusionView.setVisibility(View.GONE);
        }

        // Humanoid section, first match wins. First comes an intent alarm type on an AI-switch
        // device; then a value stored for this serial in the AI progress map; then AI-switch
        // devices with fire support, which hide the section; then plain humanoid support.
        // Otherwise only the line and area rules decide. In the first two branches, alarm types
        // other than 18 and 11 leave the section as the layout set it.
        if (alarmType !=0 && AbilityTools.isSupportAiSwitch(device)){
            if (18 == alarmType){
                LogUtil.i(TAG," 火焰算法 ");
                rcrHumanoidDetectionLay.setVisibility(View.GONE);
            }else if (11 == alarmType){
                if (AbilityTools.isSupportHumanDetection(device)) {
                    initHumanDetectManager();
                    getHumanDetectManager();
                    csvHumanoidView.setVisibility(View.VISIBLE);
                    if (AbilityTools.isSupportDirectionTrack(device) && locationMobileConfigManager == null) {
                        locationMobileConfigManager = new LocationMobileConfigManager(this);
                        locationMobileConfigManager.getLocationMobileConfig(device.getSn());
                    }
                    if (AbilityTools.isSupportAlarmTimePlan(device)) {
                        sivHumanoidView.setVisibility(View.VISIBLE);
                    } else {
                        sivHumanoidView.setVisibility(View.GONE);
                    }
                    rcrHumanoidDetectionLay.setVisibility(View.VISIBLE);
                }else {
                    rcrHumanoidDetectionLay.setVisibility(View.VISIBLE);
                    rcrHumanoidDetectionLay.setVisibility(View.GONE);
                    csvHumanoidView.setVisibility(View.GONE);
                    sivHumanoidView.setVisibility(View.GONE);
                }
            }
        }else if (AIClickUpdatingStateProgressManager.Companion.getInstance().getMap().containsKey(device.getSn())){
            ConcurrentHashMap<String,Integer> map = AIClickUpdatingStateProgressManager.Companion.getInstance().getMap();
            // If the lookup throws, the exception is printed and alarmType stays 0. Then neither
            // the 18 nor the 11 branch runs, here or in the fire/line/area block below.
            try {
                alarmType = map.get(device.getSn());
            }catch (Exception e){
                e.printStackTrace();
            }
            if (18 == alarmType){
                LogUtil.i(TAG," 火焰算法 ");
                rcrHumanoidDetectionLay.setVisibility(View.GONE);
            }else if (11 == alarmType){
                if (AbilityTools.isSupportHumanDetection(device)) {
                    initHumanDetectManager();
                    getHumanDetectManager();
                    csvHumanoidView.setVisibility(View.VISIBLE);
                    if (AbilityTools.isSupportDirectionTrack(device) && locationMobileConfigManager == null) {
                        locationMobileConfigManager = new LocationMobileConfigManager(this);
                        locationMobileConfigManager.getLocationMobileConfig(device.getSn());
                    }
                    if (AbilityTools.isSupportAlarmTimePlan(device)) {
                        sivHumanoidView.setVisibility(View.VISIBLE);
                    } else {
                        sivHumanoidView.setVisibility(View.GONE);
                    }
                    rcrHumanoidDetectionLay.setVisibility(View.VISIBLE);
                }else {
                    rcrHumanoidDetectionLay.setVisibility(View.VISIBLE);
                    rcrHumanoidDetectionLay.setVisibility(View.GONE);
                    csvHumanoidView.setVisibility(View.GONE);
                    sivHumanoidView.setVisibility(View.GONE);
                }
            }
        }else if (AbilityTools.isSupportAiSwitch(device) && AbilityTools.isSupportFireAlarm(device)){
            LogUtil.i(TAG," 火焰算法 ");
            rcrHumanoidDetectionLay.setVisibility(View.GONE);
        }else if (AbilityTools.isSupportHumanDetection(device)) {
            initHumanDetectManager();
            getHumanDetectManager();
            csvHumanoidView.setVisibility(View.VISIBLE);
            if (AbilityTools.isSupportDirectionTrack(device) && locationMobileConfigManager == null) {
                locationMobileConfigManager = new LocationMobileConfigManager(this);
                locationMobileConfigManager.getLocationMobileConfig(device.getSn());
            }
            if (AbilityTools.isSupportAlarmTimePlan(device)) {
                sivHumanoidView.setVisibility(View.VISIBLE);
            } else {
                sivHumanoidView.setVisibility(View.GONE);
            }
            rcrHumanoidDetectionLay.setVisibility(View.VISIBLE);
        }else {
            // With no humanoid switch, the section is still kept when line or area alarms are
            // supported or forced by a sub type. For example, sub_alarmType_line 2 on a device
            // with neither capability keeps the section visible, while the humanoid switch and
            // plan row stay hidden.
            if (!AbilityTools.isSupportPersonCrossLineAlarm(device) && !AbilityTools.isSupportPersonCrossAreaAlarm(device)
                    && sub_alarmType_area != 3
                    && sub_alarmType_line != 2){
                rcrHumanoidDetectionLay.setVisibility(View.GONE);
            }else {
                rcrHumanoidDetectionLay.setVisibility(View.VISIBLE);
            }
            csvHumanoidView.setVisibility(View.GONE);
            sivHumanoidView.setVisibility(View.GONE);
        }

        // The manager must exist before getPositionShift, which attaches its callback and sends
        // the read.
        if (AbilityTools.isSupportPositionShift(device)) {
            positionShiftManager = new PositionShiftManager();
            getPositionShift();
            csvPositionShiftView.setVisibility(View.VISIBLE);
            if (AbilityTools.isSupportAlarmTimePlan(device)) {
                sivPositionShiftView.setVisibility(View.VISIBLE);
            } else {
                sivPositionShiftView.setVisibility(View.GONE);
            }
            rcrPositionMoveLay.setVisibility(View.VISIBLE);
        } else {
            rcrPositionMoveLay.setVisibility(View.GONE);
            csvPositionShiftView.setVisibility(View.GONE);
            sivPositionShiftView.setVisibility(View.GONE);
        }

        // Radar and PIR share one section. Which of the two switches appears is decided in
        // getRadarAlarm's callback, so only the failure branch hides both switches directly.
        if (AbilityTools.isSupportRadarAlarm(device) ||  AbilityTools.isSupportPIRAlarm(device)){
            getRadarAlarm();
            if (AbilityTools.isSupportAlarmTimePlan(device)) {
                sivRadarAlarmView.setVisibility(View.VISIBLE);
            } else {
                sivRadarAlarmView.setVisibility(View.GONE);
            }
            rcrHumanBodyDetectionLay.setVisibility(View.VISIBLE);
        }else {
            rcrHumanBodyDetectionLay.setVisibility(View.GONE);
            csvPirView.setVisibility(View.GONE);
            csvRadarAlarmView.setVisibility(View.GONE);
            sivRadarAlarmView.setVisibility(View.GONE);
        }

        // This block runs after the humanoid block and can override rcrHumanoidDetectionLay; it
        // also starts the fire, line and area reads. Example: alarmType 11, humanoid support, no
        // line or area support, both sub types 0. The first check takes the humanoid else-if
        // (visible), the second takes its else-if (visible), and no line or area read is sent.
        if (18 == alarmType){               //火焰算法
            fireAlarmSwitchBtn.setVisibility(View.VISIBLE);
            getFireAlarmAreaEnable();
            rcrFireDetectionLay.setVisibility(View.VISIBLE);
        }else if (11 == alarmType){
            rcrFireDetectionLay.setVisibility(View.GONE);
            fireAlarmSwitchBtn.setVisibility(View.GONE);
            if (AbilityTools.isSupportPersonCrossLineAlarm(device)
                    || sub_alarmType_area == 3
                    || sub_alarmType_line == 2){
                rcrHumanoidDetectionLay.setVisibility(View.VISIBLE);
                getPersonCrossingLineEnable();
            }else if (AbilityTools.isSupportHumanDetection(device) || AbilityTools.isSupportPersonCrossAreaAlarm(device)){
                rcrHumanoidDetectionLay.setVisibility(View.VISIBLE);
            }else{
                rcrHumanoidDetectionLay.setVisibility(View.GONE);
            }

            // The area read is sent when the device supports area alarms or either sub type is
            // forced. The else-if then keeps the section for line or humanoid support.
            if (AbilityTools.isSupportPersonCrossAreaAlarm(device)
                    || sub_alarmType_area == 3
                    || sub_alarmType_line == 2){
                rcrHumanoidDetectionLay.setVisibility(View.VISIBLE);
                getPersonAreaAlarmEnable();
            }else if (AbilityTools.isSupportPersonCrossLineAlarm(device) || AbilityTools.isSupportHumanDetection(device)
                    || sub_alarmType_area == 3
                    || sub_alarmType_line == 2){
                rcrHumanoidDetectionLay.setVisibility(View.VISIBLE);
            }else{
                rcrHumanoidDetectionLay.setVisibility(View.GONE);
            }
        }else if (AbilityTools.isSupportFireAlarm(device)){
            fireAlarmSwitchBtn.setVisibility(View.VISIBLE);
            getFireAlarmAreaEnable();
            rcrFireDetectionLay.setVisibility(View.VISIBLE);
        }else {
            rcrFireDetectionLay.setVisibility(View.GONE);
            fireAlarmSwitchBtn.setVisibility(View.GONE);

            if (AbilityTools.isSupportPersonCrossLineAlarm(device)
                    || sub_alarmType_area == 3
                    || sub_alarmType_line == 2){
                rcrHumanoidDetectionLay.setVisibility(View.VISIBLE);
                getPersonCrossingLineEnable();
            }else if (AbilityTools.isSupportHumanDetection(device) || AbilityTools.isSupportPersonCrossAreaAlarm(device)){
                rcrHumanoidDetectionLay.setVisibility(View.VISIBLE);
            }else{
                rcrHumanoidDetectionLay.setVisibility(View.GONE);
            }

            // In this branch the area read depends only on device support, while the sub types can
            // still keep the section visible through the else-if.
            if (AbilityTools.isSupportPersonCrossAreaAlarm(device)){
                rcrHumanoidDetectionLay.setVisibility(View.VISIBLE);
                getPersonAreaAlarmEnable();
            }else if (AbilityTools.isSupportPersonCrossLineAlarm(device) || AbilityTools.isSupportHumanDetection(device)
                    || sub_alarmType_area == 3
                    || sub_alarmType_line == 2){
                rcrHumanoidDetectionLay.setVisibility(View.VISIBLE);
            }else{
                rcrHumanoidDetectionLay.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Reads the radar/PIR state. The same isPIRAlarm value drives whichever switch is shown, and a
     * failed or empty response shows that switch off. The callback leaves the loading dialog as it
     * is and posts no event.
     */
    private void getRadarAlarm() {
        MNDevConfigManager.getRadarAlarm(this, device.getSn(), new BaseObserver<RadarAlarmBean>() {
            @Override
            public void result(boolean isSuccess, RadarAlarmBean bean) {
                LogUtil.i(TAG, isSuccess+" getRadarAlarm response : " + new Gson().toJson(bean));
                boolean isSwitch = false;
                // Radar support comes first: a device with radar support uses csvRadarAlarmView
                // and hides csvPirView, even if it also reports PIR support.
                if (AbilityTools.isSupportRadarAlarm(device)){
                    if (null != bean && bean.isResult() && null != bean.getParams()){
                        isSwitch = bean.getParams().isPIRAlarm();
                        csvRadarAlarmView.setSwitch(isSwitch);
                    }else {
                        csvRadarAlarmView.setSwitch(false);
                    }

                    csvPirView.setVisibility(View.GONE);
                    csvRadarAlarmView.setVisibility(View.VISIBLE);
                }else if (AbilityTools.isSupportRadarAlarm(device) || AbilityTools.isSupportPIRAlarm(device)){
                    csvPirView.setVisibility(View.VISIBLE);
                    csvRadarAlarmView.setVisibility(View.GONE);
                    if (null != bean && bean.isResult() && null != bean.getParams()){
                        isSwitch = bean.getParams().isPIRAlarm();
                        csvPirView.setSwitch(isSwitch);
                    }else {
                        csvPirView.setSwitch(false);
                    }
                }

            }
        });
    }

    /**
     * Creates the humanoid manager and its callback once. The null check lets several
     * setSupportDetectionView branches call it without replacing the callback, which then handles
     * every humanoid read and set result for the rest of the activity's life.
     */
    private void initHumanDetectManager() {
        if (humenShapeDetectManager == null) {
            humenShapeDetectManager = new HumenShapeDetectManager();
            humenShapeDetectManager.setGetCallback(new DevSetInterface.BaseCallback<HumenDetectBean, DevSetBaseBean>() {
                @Override
                public void onGetDataCallback(HumenDetectBean bean) {
                    LogUtil.i(TAG, "-=-=-=-=-= OnGetDataCallBack -=-=-=-=-=-=-" + new Gson().toJson(bean));
                    boolean isSwitch = false;
                    // A good read shows the switch with the device's value and posts (11, 1,
                    // state). The line and area buttons appear only while humanoid is on and their
                    // support or forced sub type holds; their on/off values come from the separate
                    // line and area reads.
                    if (null != bean && bean.isResult() && null != bean.getParams()) {
                        csvHumanoidView.setVisibility(View.VISIBLE);
                        isSwitch = bean.getParams().isHumenShapeDetect();
                        csvHumanoidView.setSwitch(isSwitch);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(11, 1, isSwitch));
                        if (isSwitch) {
                            if (AbilityTools.isSupportPersonCrossLineAlarm(device) || sub_alarmType_line == 2){
                                personLineSwitch_btn.setVisibility(View.VISIBLE);
                            }else {
                                personLineSwitch_btn.setVisibility(View.GONE);
                            }

                            if (AbilityTools.isSupportPersonCrossAreaAlarm(device) || sub_alarmType_area == 3){
                                personAreaSwitchBtn.setVisibility(View.VISIBLE);
                            }else {
                                personAreaSwitchBtn.setVisibility(View.GONE);
                            }

                        } else {
                            personLineSwitch_btn.setVisibility(View.GONE);
                            personAreaSwitchBtn.setVisibility(View.GONE);
                        }

                    } else {
                        // A failed read hides the humanoid switch, sets it off and shows the
                        // network-error toast.
                        csvHumanoidView.setVisibility(View.GONE);
                        csvHumanoidView.setSwitch(isSwitch);
                        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onSetDataCallback(DevSetBaseBean bean) {
                    boolean isSwitch;
                    if (null != bean &&  bean.isResult()) {
                        // The request carried the opposite of the shown state, so flipping the
                        // shown state here matches what the device accepted.
                        isSwitch = !csvHumanoidView.getSwitchState();
                        csvHumanoidView.setSwitch(isSwitch);
                        LogUtil.i(TAG, "高级配置人形： " + isSwitch);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(11, 1, isSwitch));
                        // Turning humanoid on re-reads the line and area states, then shows their
                        // buttons. Turning it off only hides both buttons and sends no request for
                        // them.
                        if (isSwitch) {
                            if (AbilityTools.isSupportPersonCrossLineAlarm(device) || sub_alarmType_line == 2){
                                getPersonCrossingLineEnable();
                                personLineSwitch_btn.setVisibility(View.VISIBLE);
                            }else {
                                personLineSwitch_btn.setVisibility(View.GONE);
                            }

                            if (AbilityTools.isSupportPersonCrossAreaAlarm(device) || sub_alarmType_area == 3){
                                getPersonAreaAlarmEnable();
                                personAreaSwitchBtn.setVisibility(View.VISIBLE);
                            }else {
                                personAreaSwitchBtn.setVisibility(View.GONE);
                            }

                        } else {
                            personAreaSwitchBtn.setVisibility(View.GONE);
                            personLineSwitch_btn.setVisibility(View.GONE);
                        }
                        // After a successful humanoid change, motion and radar are re-read so
                        // their switches show what the device now reports. The dialog stays open
                        // on this path until the motion read, or a line/area read, dismisses
                        // it. Without motion detection it is dismissed here.
                        getMotionDetectConfig();
                        getRadarAlarm();
                        if (motionDetectManager == null && loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    } else {
                        // On failure the shown state is left as it was, so the switch still
                        // matches the device's last confirmed value.
                        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends a humanoid read if the manager exists. The motion and radar set callbacks use it to
     * refresh the humanoid switch; without a manager it does nothing.
     */
    private void getHumanDetectManager() {
        if (humenShapeDetectManager != null && device != null) {
            humenShapeDetectManager.getHumenShapeDetect(device.getSn());
        }
    }


    /**
     * Does nothing on devices without motion support, because the manager is created only for
     * them.
     */
    private void getMotionDetectConfig() {
        if (motionDetectManager != null) {
            motionDetectManager.getMotionDetectConfig(device.getSn());
        }
    }

    /**
     * 查询人员进入警戒线配置
     */
    public void getPersonCrossingLineEnable() {
        // Needs a device with a non-empty serial; otherwise nothing is sent, and the loading
        // dialog stays as it is.
        if (device != null && !TextUtils.isEmpty(device.getSn())) {
            MNDevConfigManager.getPersonCrossingLineInfo(this, device.getSn(), new BaseObserver<PersonCrossingLineBean>() {
                @Override
                public void result(boolean isSuccess, PersonCrossingLineBean bean) {
                    // Missing or failed data shows the line switch off. This read posts no event;
                    // only a confirmed set does.
                    if (null != bean && bean.isResult() && null != bean.getParams()) {
                        boolean isSwitch = bean.getParams().isEnable();
                        personLineSwitch_btn.setSwitch(isSwitch);
                    } else {
                        personLineSwitch_btn.setSwitch(false);
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 设置人员进入警戒线开关
     */
    public void setPersonCrossingLineEnable() {
        // Sends the opposite of the shown state, and the switch flips only after the device
        // confirms. Example: the switch shows on, so the request is false; on success the switch
        // goes off and (11, 2, false) is posted. On failure a toast appears and the switch stays
        // on.
        if (device != null && !TextUtils.isEmpty(device.getSn()) && personLineSwitch_btn != null) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            MNDevConfigManager.setPersonCrossingLineEnable(this, device.getSn(), !personLineSwitch_btn.getSwitchState(), new BaseObserver<DevSetBaseBean>() {
                @Override
                public void result(boolean isSuccess, DevSetBaseBean bean) {
                    if (null != bean && bean.isResult()) {
                        if (personLineSwitch_btn.getSwitchState()) {
                            personLineSwitch_btn.setSwitch(false);
                            EventBus.getDefault().post(new AdvancedPushSettingsEvent(11, 2, false));
                        } else {
                            personLineSwitch_btn.setSwitch(true);
                            EventBus.getDefault().post(new AdvancedPushSettingsEvent(11, 2, true));
                        }
                    } else {
                        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                    }
                    if (loadingDialog!=null){
                        loadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 查询人员进入警戒区域配置
     */

    public void getPersonAreaAlarmEnable() {
        if (device != null && !TextUtils.isEmpty(device.getSn())) {
            MNDevConfigManager.getPersonAreaAlarmEnable(this, device.getSn(), new BaseObserver<PersonAreaAlarmBean>() {
                @Override
                public void result(boolean isSuccess, PersonAreaAlarmBean bean) {
                    // A failed read shows the area switch off and posts no event.
                    if (null != bean && bean.isResult()) {
                        boolean isSwitch = bean.getParams().isEnable();
                        personAreaSwitchBtn.setSwitch(isSwitch);
                    } else {
                        personAreaSwitchBtn.setSwitch(false);
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 设置人员进入警戒区域配置
     */
    public void setPersonAreaAlarmEnable() {
        // Works like the line toggle, with sub code 3: the request carries the negated shown
        // state, and the flip and event follow only a confirmed result.
        if (device != null && !TextUtils.isEmpty(device.getSn()) && personAreaSwitchBtn != null) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            MNDevConfigManager.setPersonAreaAlarmEnable(this, device.getSn(), !personAreaSwitchBtn.getSwitchState(), new BaseObserver<DevSetBaseBean>() {
                @Override
                public void result(boolean isSuccess, DevSetBaseBean bean) {
                    if (null != bean && bean.isResult()) {
                        if (personAreaSwitchBtn.getSwitchState()) {
                            personAreaSwitchBtn.setSwitch(false);
                            EventBus.getDefault().post(new AdvancedPushSettingsEvent(11, 3, false));
                        } else {
                            personAreaSwitchBtn.setSwitch(true);
                            EventBus.getDefault().post(new AdvancedPushSettingsEvent(11, 3, true));
                        }
                    } else {
                        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
        }
    }


    /**
     * 查询火焰报警配置
     */
    public void getFireAlarmAreaEnable() {
        // Unlike the other reads, this one posts an event for both outcomes: (18, 1, state) on
        // success and (18, 1, false) on failure.
        if (device != null && !TextUtils.isEmpty(device.getSn())) {
            MNDevConfigManager.getFireAlarmAreaEnable(this, device.getSn(), new BaseObserver<FireAlarmAreaBean>() {
                @Override
                public void result(boolean isSuccess, FireAlarmAreaBean bean) {
                    if (null != bean && bean.isResult()) {
                        boolean isSwitch = bean.getParams().isEnable();
                        fireAlarmSwitchBtn.setSwitch(isSwitch);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(18, 1, isSwitch));
                    } else {
                        fireAlarmSwitchBtn.setSwitch(false);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(18, 1, false));
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
        }
    }


    /**
     * 设置火焰报警配置
     */
    public void setFireAlarmAreaEnable() {
        if (device != null && !TextUtils.isEmpty(device.getSn()) && fireAlarmSwitchBtn != null) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            MNDevConfigManager.setFireAlarmAreaEnable(this, device.getSn(), !fireAlarmSwitchBtn.getSwitchState(), new BaseObserver<DevSetBaseBean>() {
                @Override
                public void result(boolean isSuccess, DevSetBaseBean bean) {
                    // On success the switch flips and posts (18, 1, new state). The motion config
                    // is then re-read, which updates the motion switch and posts its (8, 0) event
                    // again.
                    if (null != bean && bean.isResult()) {
                        if (fireAlarmSwitchBtn.getSwitchState()) {
                            fireAlarmSwitchBtn.setSwitch(false);
                            EventBus.getDefault().post(new AdvancedPushSettingsEvent(18, 1, false));
                        } else {
                            fireAlarmSwitchBtn.setSwitch(true);
                            EventBus.getDefault().post(new AdvancedPushSettingsEvent(18, 1, true));
                        }
                        getMotionDetectConfig();
                    } else {
                        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
        }
    }


    /**
     * One handler covers every switch and plan row. Switches show the loading dialog and request
     * the opposite of their shown state; plan rows open DevSetAlarmPlanActivity. A view set to
     * GONE cannot be clicked, and each switch is made visible only where its manager was created,
     * so the managers used here exist.
     */
    @OnClick({R.id.csv_motion_view, R.id.csv_humanoid_view, R.id.siv_humanoid_view, R.id.csv_face_view, R.id.csv_occlusion_view,
            R.id.siv_face_view, R.id.siv_occlusion_view, R.id.siv_motion_view,R.id.person_line_switch_btn,R.id.person_area_switch_btn,R.id.csv_radar_alarm_view,
            R.id.siv_radar_alarm_view,R.id.csv_position_shift_view,R.id.siv_position_shift_view,R.id.fire_alarm_switch_btn,R.id.csv_pir_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.csv_motion_view:                  //关联移动侦测
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                // Sending the stored sensitivity keeps it unchanged while toggling. Before the
                // first motion read returns, the value sent is 1.
                if (csvMotionView.getSwitchState()) {
                    motionDetectManager.setMotionDetectConfig(device.getSn(), sensitivity, false);
                } else {
                    motionDetectManager.setMotionDetectConfig(device.getSn(), sensitivity, true);
                }
                break;
            case R.id.csv_humanoid_view:            //人形开关
                // On XM-type devices with direction tracking, turning humanoid on while location
                // tracking is on asks first. Confirming turns tracking off, and
                // onLocationMobileSet then turns humanoid on. Turning humanoid off, or on while
                // tracking is off, sends the humanoid request directly.
                if (AbilityToolsByType.isXMType(device)) {
                    if (AbilityTools.isSupportDirectionTrack(device)) {
                        if (csvHumanoidView.getSwitchState()) {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            humenShapeDetectManager.setHumenShapeDetect(device.getSn(), false);
                        } else {
                            // isLocation holds the last location read. Cancelling the dialog sends
                            // nothing and shows no loading dialog.
                            if (isLocation) {
                                new RuleAlertDialog(this).builder().setTitle(getString(R.string.tip_tips))
                                        .setMsg( getString(R.string.tv_maitu_human))
                                        .setPositiveButton(getString(R.string.confirm), (View v) -> {
                                            // The loading dialog shown here stays up through both
                                            // steps. onLocationMobileSet sends the humanoid
                                            // request without showing it again, and the humanoid
                                            // set callback dismisses it.
                                            if (null!=loadingDialog) {
                                                loadingDialog.show();
                                            }
                                            locationMobileConfigManager.setLocationMobileConfig(device.getSn(), false);
                                        }).setNegativeButton(getString(R.string.cancel_text), null)
                                        .setNegativeBtnColor(getResources().getColor(R.color.style_gray_1_text_color)).show();
                            } else {
                                if (loadingDialog != null) {
                                    loadingDialog.show();
                                }
                                humenShapeDetectManager.setHumenShapeDetect(device.getSn(), true);
                            }
                        }
                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                        if (csvHumanoidView.getSwitchState()) {
                            humenShapeDetectManager.setHumenShapeDetect(device.getSn(), false);
                        } else {
                            humenShapeDetectManager.setHumenShapeDetect(device.getSn(), true);
                        }
                    }
                } else {
                    // Devices that are not XM-type always toggle humanoid directly, whatever their
                    // tracking state.
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    if (csvHumanoidView.getSwitchState()) {
                        AbilityTools.isSupportDirectionTrack(device);
                        humenShapeDetectManager.setHumenShapeDetect(device.getSn(), false);
                    } else {
                        humenShapeDetectManager.setHumenShapeDetect(device.getSn(), true);
                    }
                }
                break;

            // The result arrives in onSetBlindDetectData, which flips the switch and dismisses the
            // dialog.
            case R.id.csv_occlusion_view:           //遮挡告警
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                if (csvOcclusionView.getSwitchState()) {
                    blineDetectManager.setBindDetectData(device.getSn(), false);
                } else {
                    blineDetectManager.setBindDetectData(device.getSn(), true);
                }
                break;
            // The result arrives in FaceCallBack.onSetFaceDetectBack or onSetFaceDetectBackErr.
            case R.id.csv_face_view:             //智能配置人脸
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                if (csvFaceView.getSwitchState()) {
                    faceDetectManager.setFaceDetectConfig(device.getSn(), false);
                } else {
                    faceDetectManager.setFaceDetectConfig(device.getSn(), true);
                }
                break;
            // Each plan row passes the device, a numeric MnKitAlarmType and its own label as the
            // title. The codes are 16 for the face row, 4 humanoid, 8 occlusion, 2 motion, 8192
            // position shift and 4096 radar/PIR.
            case R.id.siv_face_view:
                Intent intent = new Intent(this, DevSetAlarmPlanActivity.class);
                intent.putExtra("deviceBean", device);
                intent.putExtra("MnKitAlarmType", 16);
                intent.putExtra("titleName", sivFaceView.getLeftText());
                startActivity(intent);
                break;
            case R.id.siv_humanoid_view:                    //人形时间计划
                Intent intent1 = new Intent(this, DevSetAlarmPlanActivity.class);
                intent1.putExtra("deviceBean", device);
                intent1.putExtra("MnKitAlarmType", 4);
                intent1.putExtra("titleName", sivHumanoidView.getLeftText());
                startActivity(intent1);
                break;
            case R.id.siv_occlusion_view:                   //遮挡告警 时间计划
                Intent intent2 = new Intent(this, DevSetAlarmPlanActivity.class);
                intent2.putExtra("deviceBean", device);
                intent2.putExtra("MnKitAlarmType", 8);
                intent2.putExtra("titleName", sivOcclusionView.getLeftText());
                startActivity(intent2);
                break;
            case R.id.siv_motion_view:                      //移动侦测时间计划
                Intent intent3 = new Intent(this, DevSetAlarmPlanActivity.class);
                intent3.putExtra("deviceBean", device);
                intent3.putExtra("MnKitAlarmType", 2);
                intent3.putExtra("titleName", sivMotionView.getLeftText());
                startActivity(intent3);
                break;
            // The line and area toggles show and dismiss the loading dialog themselves.
            case R.id.person_line_switch_btn:               //人员进入警戒线
                setPersonCrossingLineEnable();
                break;
            case R.id.person_area_switch_btn:               //人员进入警戒区域
                setPersonAreaAlarmEnable();
                break;
            case R.id.csv_position_shift_view:              //位移侦测
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                if (csvPositionShiftView.getSwitchState()) {
                    positionShiftManager.setPositionShift(device.getSn(), false);
                }else {
                    positionShiftManager.setPositionShift(device.getSn(), true);
                }
                break;
            case R.id.siv_position_shift_view:              //位移侦测时间计划
                Intent moveIntent = new Intent(this, DevSetAlarmPlanActivity.class);
                moveIntent.putExtra("deviceBean", device);
                moveIntent.putExtra("MnKitAlarmType", 8192);
                moveIntent.putExtra("titleName", sivPositionShiftView.getLeftText());
                startActivity(moveIntent);
                break;

            // Radar and PIR taps share one request; setRadarAlarm chooses the switch from the
            // device's capability.
            case R.id.csv_radar_alarm_view:              //雷达开关
            case R.id.csv_pir_view:                      //PIR开关
                setRadarAlarm();
                break;

            case R.id.siv_radar_alarm_view:              //雷达开关时间计划
                Intent radarIntent = new Intent(this, DevSetAlarmPlanActivity.class);
                radarIntent.putExtra("deviceBean", device);
                radarIntent.putExtra("MnKitAlarmType", 4096);
                radarIntent.putExtra("titleName", sivRadarAlarmView.getLeftText());
                startActivity(radarIntent);
                break;

            case R.id.fire_alarm_switch_btn:                //火焰报警
                setFireAlarmAreaEnable();
                break;

        }

    }

    /**
     * 查询位移侦测
     */
    public void getPositionShift() {
        // Attaches the callback before sending the read so the response has a handler. Each call
        // replaces the callback, and setSupportDetectionView calls this once, right after creating
        // the manager.
        positionShiftManager.setCallback(new DevSetInterface.BaseCallback<PositionShiftBean, DevSetBaseBean>() {
            @Override
            public void onGetDataCallback(PositionShiftBean bean) {
                // A failed read hides the position-shift switch, sets it off and shows the
                // network-error toast.
                if (null != bean && bean.isResult() && null != bean.getParams()) {
                    csvPositionShiftView.setVisibility(View.VISIBLE);
                    boolean isOpen = bean.getParams().isEnable();
                    csvPositionShiftView.setSwitch(isOpen);
                } else {
                    csvPositionShiftView.setVisibility(View.GONE);
                    csvPositionShiftView.setSwitch(false);
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSetDataCallback(DevSetBaseBean bean) {
                // A confirmed set flips the switch and posts (17, 1, new state). On failure the
                // shown state is kept.
                if (null != bean && bean.isResult()){
                    if (csvPositionShiftView.getSwitchState()) {
                        csvPositionShiftView.setSwitch(false);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(17, 1, false));
                    }else {
                        csvPositionShiftView.setSwitch(true);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(17, 1, true));
                    }
                }else {
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
        positionShiftManager.getPositionShift(device.getSn());
    }

    /**
     * Occlusion read result from the occlusion manager. Missing or failed data shows the switch
     * off, and reads post no event.
     */
    @Override
    public void onGetBlindDetectData(BlineDetectBean bean) {
        boolean blindDetect = false;
        if (null != bean && bean.isResult() && null != bean.getParams()) {
            blindDetect = bean.getParams().isBlineDetect();
            csvOcclusionView.setSwitch(blindDetect);
        } else {
            csvOcclusionView.setSwitch(blindDetect);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A confirmed occlusion set flips the switch and posts (13, 1, new state). The dialog is
     * dismissed in both outcomes.
     */
    @Override
    public void onSetBlindDetectData(DevSetBaseBean bean) {
        if (null != bean && bean.isResult()){
            if (csvOcclusionView.getSwitchState()) {
                csvOcclusionView.setSwitch(false);
                EventBus.getDefault().post(new AdvancedPushSettingsEvent(13, 1, false));
            } else {
                csvOcclusionView.setSwitch(true);
                EventBus.getDefault().post(new AdvancedPushSettingsEvent(13, 1, true));
            }
        } else {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }


        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * True only after a location read reports motion tracking on. Errors and a completed location
     * set reset it to false. The humanoid click checks it on XM direction-tracking devices.
     */
    boolean isLocation;

    /**
     * A null bean, null params or tracking off all count as not tracking.
     */
    @Override
    public void onLocationMobileBack(LocationMobileBean bean) {
        if (null != bean && null != bean.getParams() && bean.getParams().isMotionTrack()) {
            isLocation = true;
        } else {
            isLocation = false;
        }
    }

    @Override
    public void onLocationMobileErr() {
        isLocation = false;
    }

    /**
     * The only location set sent from this screen comes from the humanoid confirm dialog, so this
     * second step turns humanoid on. Its result reaches the humanoid onSetDataCallback, which
     * flips the shown switch from off to on.
     */
    @Override
    public void onLocationMobileSet() {
        isLocation = false;
        if (humenShapeDetectManager != null) {
            humenShapeDetectManager.setHumenShapeDetect(device.getSn(), true);
        }
    }


    /**
     * 图片说明
     */
    @Override
    public void onRightIvItemClock() {
        // Constants.ISCLICK is a shared guard. It is cleared before NotifyDirectionsActivity
        // opens, so repeated taps open it once, and onStop sets it back to true.
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            Intent intent = new Intent(this, NotifyDirectionsActivity.class);
            intent.putExtra("isAdvancedSettings",true);
            startActivity(intent);
        }
    }

    /**
     * Holds the activity through a WeakReference so the face manager's callback does not keep it
     * alive. Each method first checks that the activity still exists, then dismisses the dialog
     * before touching views.
     */
    private static class FaceCallBack implements DevSetInterface.FaceDetectCallBack {
        WeakReference<AdvancedPushSettingsActivity> activity;

        public FaceCallBack(AdvancedPushSettingsActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        /**
         * A read with a bad result shows the face switch off; face reads post no event.
         */
        @Override
        public void onFaceDetectBack(FaceDetectBean bean) {
            if (activity != null && activity.get() != null) {
                if (activity.get().loadingDialog != null) {
                    activity.get().loadingDialog.dismiss();
                }

                boolean isOpen = false;
                if (bean.isResult() && bean.getParams() != null) {
                    isOpen = bean.getParams().isFaceDetection();
                }
                activity.get().csvFaceView.setSwitch(isOpen);
            }
        }

        /**
         * On a read error the face switch keeps its current state, and only the toast and
         * dismissal happen.
         */
        @Override
        public void onFaceDetectBackErr() {
            if (activity != null && activity.get() != null) {
                if (activity.get().loadingDialog != null) {
                    activity.get().loadingDialog.dismiss();
                }
                ToastUtils.MyToastCenter(activity.get().getString(R.string.net_err_and_try));
            }
        }

        /**
         * A confirmed change flips the face switch and posts (3, 0, new state). A rejected one
         * shows the network-error toast and leaves the switch unchanged.
         */
        @Override
        public void onSetFaceDetectBack(DevSetBaseBean bean) {
            if (activity != null && activity.get() != null) {
                if (activity.get().loadingDialog != null) {
                    activity.get().loadingDialog.dismiss();
                }
                if (bean.isResult()) {
                    if (activity.get().csvFaceView.getSwitchState()) {
                        activity.get().csvFaceView.setSwitch(false);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(3, 0, false));
                    } else {
                        activity.get().csvFaceView.setSwitch(true);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(3, 0, true));
                    }
                } else {
                    ToastUtils.MyToastCenter(activity.get().getString(R.string.net_err_and_try));
                }


            }
        }

        @Override
        public void onSetFaceDetectBackErr() {
            if (activity != null && activity.get() != null) {
                if (activity.get().loadingDialog != null) {
                    activity.get().loadingDialog.dismiss();
                }
                ToastUtils.MyToastCenter(activity.get().getString(R.string.net_err_and_try));
            }
        }

        /**
         * The NVR variants are left empty, so NVR face results are ignored here.
         */
        @Override
        public void onNvrFaceDetectBack(FaceDetectNvrBean bean) {

        }

        @Override
        public void onNvrFaceDetectBackErr() {

        }

        @Override
        public void onSetNvrFaceDetectBack(DevSetMoreBaseBean bean) {

        }

        @Override
        public void onSetNvrFaceDetectBackErr() {

        }

    }

    /**
     * The motion counterpart of FaceCallBack: it reaches the activity weakly, and every method
     * returns early once the activity is gone.
     */
    private static class MDetectCallBack implements DevSetInterface.MotionDetectCallBack {
        WeakReference<AdvancedPushSettingsActivity> activityWeakReference;

        public MDetectCallBack(AdvancedPushSettingsActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        /**
         * A good read stores the device's sensitivity for later toggles and posts (8, 0, state). A
         * bad result shows the switch off without an event.
         */
        @Override
        public void onMotionDetectBack(MotionDetectBean bean) {
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                if (activityWeakReference.get().loadingDialog != null) {
                    activityWeakReference.get().loadingDialog.dismiss();
                }
                boolean isOpen = false;
                if (bean.isResult() && bean.getParams() != null) {
                    activityWeakReference.get().sensitivity = bean.getParams().getSensitivity();
                    isOpen = bean.getParams().isMotionDetect();
                    EventBus.getDefault().post(new AdvancedPushSettingsEvent(8, 0, isOpen));
                }

                activityWeakReference.get().csvMotionView.setSwitch(isOpen);

            }
        }

        /**
         * On a read error the motion switch keeps its shown state, and the toast tells the user
         * the read failed.
         */
        @Override
        public void onMotionDetectBackErr() {
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                if (activityWeakReference.get().loadingDialog != null) {
                    activityWeakReference.get().loadingDialog.dismiss();
                }
                ToastUtils.MyToastCenter(activityWeakReference.get().getString(R.string.net_err_and_try));
            }
        }

        /**
         * A confirmed change flips the switch and posts (8, 0, new state). It then re-reads
         * humanoid and, for alarm type 18 or fire-capable devices, the fire state as well, so both
         * switches show the device's values afterwards.
         */
        @Override
        public void onSetMotionDetectBack(DevSetBaseBean bean) {
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                if (activityWeakReference.get().loadingDialog != null) {
                    activityWeakReference.get().loadingDialog.dismiss();
                }
                if (bean.isResult()) {
                    if (activityWeakReference.get().csvMotionView.getSwitchState()) {
                        activityWeakReference.get().csvMotionView.setSwitch(false);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(8, 0, false));
                    } else {
                        activityWeakReference.get().csvMotionView.setSwitch(true);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(8, 0, true));
                    }
                    activityWeakReference.get().getHumanDetectManager();
                    if (18 == activityWeakReference.get().alarmType ||
                            AbilityTools.isSupportFireAlarm(activityWeakReference.get().device)){
                        activityWeakReference.get().getFireAlarmAreaEnable();
                    }
                }else {
                    ToastUtils.MyToastCenter(activityWeakReference.get().getString(R.string.net_err_and_try));
                }
            }
        }

        /**
         * On a set error the switch is not flipped, so it still shows the state before the tap.
         */
        @Override
        public void onSetMotionDetectBackErr() {
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                if (activityWeakReference.get().loadingDialog != null) {
                    activityWeakReference.get().loadingDialog.dismiss();
                }
                ToastUtils.MyToastCenter(activityWeakReference.get().getString(R.string.net_err_and_try));
            }
        }

        /**
         * Like the face NVR methods, these NVR motion callbacks are empty, and NVR results are
         * ignored.
         */
        @Override
        public void onNvrMotionDetectBack(MotionDetectNvrBean bean) {

        }

        @Override
        public void onNvrMotionDetectBackErr() {

        }

        @Override
        public void onSetNvrMotionDetectBack(DevSetMoreBaseBean bean) {

        }

        @Override
        public void onSetNvrMotionDetectBackErr() {

        }
    }


    /**
     * Radar devices toggle csvRadarAlarmView with sub code 2; others toggle csvPirView with sub
     * code 1. The callback makes the same capability check, so it flips the switch whose state was
     * sent. Example: a PIR-only device with PIR off sends true, and on success the PIR switch
     * turns on and (14, 1, true) is posted.
     */
    public void setRadarAlarm() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        boolean isEnable;
        int subType = 1;

        if (AbilityTools.isSupportRadarAlarm(device)){
            isEnable = !csvRadarAlarmView.getSwitchState();
            subType = 2;
        }else {
            isEnable = !csvPirView.getSwitchState();
        }
        // subType is reassigned above, so the anonymous observer needs this effectively final copy
        // to capture it.
        int finalSubType = subType;
        MNDevConfigManager.setRadarAlarm(this, device.getSn(), isEnable, new BaseObserver<DevSetBaseBean>() {
            @Override
            public void result(boolean isSuccess, DevSetBaseBean bean) {
                LogUtil.i(TAG,isSuccess+" , response : " + new Gson().toJson(bean));
                if (null != bean && bean.isResult()){
                    if (AbilityTools.isSupportRadarAlarm(device)){
                        boolean isOpen = !csvRadarAlarmView.getSwitchState();
                        csvRadarAlarmView.setSwitch(isOpen);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(14, finalSubType, isOpen));
                    }else {
                        boolean isOpen = !csvPirView.getSwitchState();
                        csvPirView.setSwitch(isOpen);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(14, finalSubType, isOpen));
                    }
                }else {
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // The humanoid state is re-read after every radar result, whether the set
                // succeeded or failed.
                getHumanDetectManager();
            }
        });
    }


    /**
     * Re-arms the right-icon guard when this screen leaves the foreground, so the explanation page
     * can be opened again on return.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    /**
     * Releases each detector manager that was created. Managers for unsupported detectors stay
     * null and are skipped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (motionDetectManager != null) {
            motionDetectManager.onRelease();
        }
        if (faceDetectManager != null) {
            faceDetectManager.onRelease();
        }
        if (blineDetectManager != null) {
            blineDetectManager.onRelease();
        }
        if (humenShapeDetectManager != null) {
            humenShapeDetectManager.onRelease();
        }
        if (locationMobileConfigManager != null) {
            locationMobileConfigManager.onRelease();
        }

        if (positionShiftManager != null){
            positionShiftManager.onRelease();
        }
    }
}
