/*
 * Runs the alarm push settings screen for one device. Each switch is shown on only when its bit in
 * the push mask alarmOptions is set and, for most features, the device also reports that feature
 * enabled. onCreate starts two reads (cloud recording and push config) and then one read for each
 * feature the device supports; each reply updates its own flag and switch. A click flips one bit,
 * asks the device to enable the feature when it is being turned on, and sends the whole mask again
 * through setPushconfig. initReqSDK and initReqHttp decide together when the loading dialog
 * closes, and EventBus events from other screens push new feature states into the same flags and
 * switches.
 */
package com.lanvorio.camera.activity.devconfiguration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.ARConfigManager;
import com.dev.config.BlineDetectManager;
import com.dev.config.DetectRegionManager;
import com.dev.config.DevSetInterface;
import com.dev.config.FaceDetectManager;
import com.dev.config.HumenShapeDetectManager;
import com.dev.config.LocationMobileConfigManager;
import com.dev.config.MNDevConfigManager;
import com.dev.config.MotionDetectManager;
import com.dev.config.PositionShiftManager;
import com.dev.config.bean.AlarmCloudRecordBean;
import com.dev.config.bean.AlarmCloudRecordNvrBean;
import com.dev.config.bean.AlarmCloudRecordNvrSetBean;
import com.dev.config.bean.BlineDetectBean;
import com.dev.config.bean.DetectRegion;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.ExternAlarmBean;
import com.dev.config.bean.FaceBean;
import com.dev.config.bean.FaceDetectBean;
import com.dev.config.bean.FaceDetectNvrBean;
import com.dev.config.bean.FireAlarmAreaBean;
import com.dev.config.bean.HumenDetectBean;
import com.dev.config.bean.LocationMobileBean;
import com.dev.config.bean.MotionDetect;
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
import com.prilalix.views.CompoundSwitchView;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SettingItemView;
import com.lanvorio.camera.R;
import com.lanvorio.camera.activity.devconfiguration.ai.AIClickUpdatingStateProgressManager;
import com.lanvorio.camera.activity.devconfiguration.ai.AIControlModel;
import com.lanvorio.camera.activity.devconfiguration.ai.AIPackageResponse;
import com.lanvorio.camera.activity.devconfiguration.ai.Data;
import com.lanvorio.camera.activity.devconfiguration.ai.SupportAlarmType;
import com.lanvorio.camera.activity.devconfiguration.DevSetAlarmAreaActivity;
import com.lanvorio.camera.activity.devconfiguration.areas.FireAlarmAreaActivity;
import com.lanvorio.camera.activity.devconfiguration.areas.PersonCrossingAlarmAreaActivity;
import com.lanvorio.camera.activity.devconfiguration.areas.PersonCrossingLineActivity;
import com.lanvorio.camera.activity.devconfiguration.msgtip.NotifyDirectionsActivity;
import com.lanvorio.camera.base.BaseActivity;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.base.MnKitAlarmType;
import com.lanvorio.camera.bean.DevpushConfigBean;
import com.lanvorio.camera.dialog.NotificationReminderDialog;
import com.lanvorio.camera.event.AdvancedPushSettingsEvent;
import com.lanvorio.camera.presenter.DevPushconfigHelper;
import com.lanvorio.camera.presenter.viewinface.DevPushconfigView;
import com.lanvorio.camera.tools.UMenEventManager;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.DateUtil;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.NotificationUtils;
import com.lanvorio.camera.utils.ToastUtils;
import com.lanvorio.camera.utils.UTCTime;
import com.lanvorio.camera.widget.RuleAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives the push-config results through DevPushconfigView, the occlusion read and set replies
 * through BlindDetectDataCallBack, and the motion-tracking state through LocationMobileCallBack;
 * the other device managers report to the inner callback classes further down.
 */
public class DevSetAlarmActivity extends BaseActivity implements DevPushconfigView, DevSetInterface.BlindDetectDataCallBack, DevSetInterface.LocationMobileCallBack {
    public static final String TAG = "DevSetAlarmActivity";
    /**
     * Public and static, so its value outlives this activity; onCreate resets it to false and
     * onDestroy only logs it.
     */
    public static boolean hasChange = false;

    /**
     * Alarm type taken from the first supported entry of the AI package reply; 18 switches the
     * screen to the fire-area layout, 11 to the humanoid and person layouts, and it is forwarded
     * to the advanced settings screen.
     */
    private int alarm_type;
    /**
     * Sub-types for the AI alarm type; the code checks for 2 to offer the crossing-line row and
     * for 3 to offer the person-area row. Starts empty, so contains() is false until the AI reply
     * replaces the list.
     */
    private List<Integer> sub_alarmType =new ArrayList<>();
    private AIControlModel aiControlModel;

    private LoadingDialog progressHUD;
    @BindView(R.id.csv_motion_detection_switch)
    CompoundSwitchView csvMotionDetectionSwitch;
    @BindView(R.id.csv_humanoid_detection_switch)
    CompoundSwitchView csvHumanoidDetectionSwitch;
    @BindView(R.id.csv_face_recognition_switch)
    CompoundSwitchView csvFaceRecognitionSwitch;
    @BindView(R.id.csv_attendance_news_switch)
    CompoundSwitchView csvAttendanceNewsSwitch;
    @BindView(R.id.csv_cry_detection_switch)
    CompoundSwitchView csvCryDetectionSwitch;
    @BindView(R.id.iv_alarm_switch)
    ImageView ivAlarmSwitch;
    @BindView(R.id.csv_human_pir_switch)
    CompoundSwitchView csvHumanPirSwitch;
    @BindView(R.id.csv_human_radar_switch)
    CompoundSwitchView csvHumanRadarSwitch;
    @BindView(R.id.csv_box_alarm_switch)
    CompoundSwitchView csvBoxAlarmSwitch;
    @BindView(R.id.csv_external_alarm_switch)
    CompoundSwitchView csvExternalAlarmSwitch;
    @BindView(R.id.csv_occlusion_alarm_switch)
    CompoundSwitchView csvOcclusionAlarmSwitch;
    @BindView(R.id.csv_position_shift_switch)
    CompoundSwitchView csvPositionShiftSwitch;
    @BindView(R.id.csv_person_crossing_line_switch)
    CompoundSwitchView csvPersonCrossingLineSwitch;
    @BindView(R.id.csv_person_area_alarm_switch)
    CompoundSwitchView csvPersonAreaAlarmSwitch;
    @BindView(R.id.csv_fire_alarm_area_switch)
    CompoundSwitchView csvFireAlarmAreaSwitch;
    @BindView(R.id.siv_person_crossing_line_detection)
    SettingItemView sivPersonCrossingLineDetection;
    @BindView(R.id.siv_person_area_alarm_detection)
    SettingItemView sivPersonAreaAlarmDetection;
    @BindView(R.id.siv_fire_alarm_area_detection)
    SettingItemView sivFireAlarmAreaDetection;
    /**
     * Two completion flags for the loading dialog: the device-side (SDK) callbacks set initReqSDK
     * and the push-config callbacks set initReqHttp. checkReqFinish closes the dialog only when
     * both are true and then clears both, so each load waits for one reply from each side.
     */
    private boolean initReqSDK = false;
    private boolean initReqHttp = false;

    /**
     * Device-side enable states, one per feature, filled by each feature's read callback or by an
     * EventBus event. A switch shows on only when this flag and the matching alarmOptions bit are
     * both set, so a feature enabled on the device but not in the push mask still shows off.
     */
    private boolean smartCheckFaceSwitchTg = false;
    private boolean smartCheckShelterSwitchTg = false;
    private boolean externAlarmEnableSwitchTg = false;
    private boolean humenShapeDetectTg = false;
    private boolean humanRadarTg = false;
    private boolean positionShiftEnable = false;
    private boolean personCrossingLineEnable = false;
    private boolean personCrossingAreaEnable = false;
    private boolean fireAreaEnable = false;

    /**
     * Push sensitivity level sent in setPushconfig; setSensitivity maps 1 to high, 2 to center and
     * 3 to low, and any other value to high.
     */
    private int mSensitivity = 1;
    /**
     * Push alarm bit mask. As the click handlers use it: 0x0002 motion, 0x0004 humanoid, 0x0008
     * occlusion, 0x0010 and 0x0020 face (set together), 0x0040 attendance, 0x0100 cry, 0x0200 box,
     * 0x0400 PIR, 0x0800 external, 0x1000 radar, 0x2000 position shift, 0x4000 crossing line,
     * 0x8000 person area, 0x10000 fire area. Example: turning face on from 0x0002 gives 0x0032.
     */
    private int alarmOptions = 0;
    private ARConfigManager recordConfigManager;
    private ACRecordCallBack acRecordCallBack = new ACRecordCallBack();
    private MotionDetectManager motionDetectManager;
    private MDetectCallBack mDetectCallBack = new MDetectCallBack();
    private FaceDetectManager faceDetectManager;
    private FaceCallBack faceCallBack = new FaceCallBack();
    private DetectRegionManager detectRegionManager;
    private DetectRegionCbk detectRegionCbk = new DetectRegionCbk();
    /**
     * Channel used for every push-config call and for the multi-channel requests; the
     * multi-channel replies are searched for the entry with this channel.
     */
    private int mChannelId = 0x00;
    /**
     * Cleared by setFaceDetectView when a multi-channel face read reports code 401, 402 or 421;
     * while false, the motion callbacks do not re-enable the face switch after motion is turned
     * off.
     */
    private boolean faceIsSupport = true;

    @BindView(R.id.set_advanced_settings)
    SettingItemView setAdvancedSettings;
    @BindView(R.id.sis_sensitivity)
    SettingItemView sisSensitivity;

    @BindView(R.id.cloud_v)
    RelativeLayout cloudV;
    @BindView(R.id.cloud_ig)
    ImageView cloudIg;

    @BindView(R.id.ll_alarmArea_lay)
    LinearLayout llAlarmAreaLay;
    @BindView(R.id.ll_alarmArea_switch_lay)
    RelativeLayout llAlarmAreaSwitchLay;
    @BindView(R.id.rl_set_alarmArea_lay)
    RelativeLayout rlSetAlarmAreaLay;

    @BindView(R.id.ll_person_crossing_line_lay)
    LinearLayout llPersonCrossingLineLay;
    @BindView(R.id.ll_person_area_alarm_lay)
    LinearLayout llPersonAreaAlarmLay;
    @BindView(R.id.ll_fire_alarm_lay)
    LinearLayout llFireAlarmLay;
    /**
     * Cloud upload state and record time in seconds; the single-device read raises the record time
     * to at least 10, and both values go into the set requests built by the
     * getAlarmCloudRecordNvrSetBean helpers.
     */
    private boolean enableUpload = false;
    private int mRecordTime = 10;
    /**
     * Device motion-detection state and motion sensitivity, filled by setMotionDetectView; the
     * sensitivity label maps 100 to high, 50 to center and anything else to low, so the 0 used on
     * a failed read shows low.
     */
    private boolean enableMotionDetect = false;
    private int sensitivity = 0;

    private BlineDetectManager blineDetectManager;

    @BindView(R.id.tv_push_set_title)
    TextView tvPushSetTitle;

    @BindView(R.id.tv_push_set_description)
    TextView tvPushSetDescription;

    @BindView(R.id.rl_check_move_lay)
    LinearLayout rlCheckMoveLay;

    @BindView(R.id.siv_motion_detection_sensitivity)
    SettingItemView sivMotionDetectionSensitivity;

    static {
        // Java allows this static initializer to assign the field by its simple name even though
        // the field is declared further down. It runs once per class load, so the list is shared
        // by all instances and later only cleared and refilled in onGetDetectRegionBack.
        areaPointList = new ArrayList<>();
    }

    private HumenShapeDetectManager humenShapeDetectManager;



    @BindView(R.id.iv_more)
    ImageView ivMore;

    @BindView(R.id.ll_notify_dir_lay)
    LinearLayout llNotifyDirLay;

    @BindView(R.id.rl_setpushtimeLay)//免打扰时段
            RelativeLayout rlSetpushtimeLay;
    @BindView(R.id.tv_pushtime)
    TextView tvPushtime;


    /**
     * Created only when the device supports direction tracking; the humanoid click relies on it
     * being non-null when isLocation is true, which holds because only its own read callback can
     * set isLocation.
     */
    private LocationMobileConfigManager locationMobileConfigManager;
    private DevicesBean mDevice;
    /**
     * Helper that performs the push-config read and write; it reports back through
     * onGetDevCfgV3Suc, onGetDevCfgFailed, onSetDevCfgSuc and onSetDevCfgFailed.
     */
    DevPushconfigHelper devPushCfgHelper;
    /**
     * Built from the last successful push-config read and passed to the quiet-hours screen; it
     * stays null until that read succeeds.
     */
    DevpushConfigBean mPushConfigBean;

    private int mSleepenable = 0;//是否设置免打扰时段：0-不设置免打扰时段 1-设置减少打扰的报警时间段
    /**
     * Filled in place by onGetDevCfgV3Suc (clear then addAll), sent with every setPushconfig and
     * handed to the sensitivity screen.
     */
    private ArrayList<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean> mSleepTimeRange;//免打扰时段

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_veriface_set);
        setTvTitle(getString(R.string.set_message));
        mSleepTimeRange = new ArrayList<>();
        // Precondition: the launching intent carries a DevicesBean under the key "device"; nearly
        // every request below reads its serial number.
        mDevice = (DevicesBean) getIntent().getSerializableExtra("device");
        // Registration is needed for AdvancedPushSettingsChanged to receive events and is undone
        // first thing in onDestroy.
        EventBus.getDefault().register(this);

        AbilityTools.isNewProtocol(mDevice, true);
        devPushCfgHelper = new DevPushconfigHelper(this);
        // The four managers report to the inner-class callback fields, which are created at field
        // initialization; they must exist before getViewData and initDefoultData below, since both
        // start requests through them.
        recordConfigManager = new ARConfigManager(acRecordCallBack);
        motionDetectManager = new MotionDetectManager(mDetectCallBack);
        faceDetectManager = new FaceDetectManager(faceCallBack);
        detectRegionManager = new DetectRegionManager(detectRegionCbk);

        // Created before getViewData because getViewData shows it right away.
        progressHUD = new LoadingDialog(this);
        hasChange = false;
        getViewData();
        initDefoultData();

        // The reminder is shown at most once per process: Constants.notification_showed is static
        // and is set before the dialog opens, so later visits skip it even if notifications stay
        // off.
        if (!NotificationUtils.isNotificationEnabled(this)) {
            if (!Constants.notification_showed) {
                Constants.notification_showed = true;
                NotificationReminderDialog mDialog = new NotificationReminderDialog(this);
                mDialog.show();
            }
        }

        // The location read only sets isLocation through onLocationMobileBack; that flag decides
        // whether turning humanoid on first asks to switch motion tracking off.
        if(AbilityTools.isSupportDirectionTrack(mDevice) && locationMobileConfigManager==null){
            locationMobileConfigManager=new LocationMobileConfigManager(this);
            locationMobileConfigManager.getLocationMobileConfig(mDevice.getSn());
        }

    }

    /**
     * Starts the two reads that gate the loading dialog: the cloud-record read completes the SDK
     * side in ACRecordCallBack and the push-config read completes the HTTP side. Both flags are
     * cleared first so an earlier partial load cannot close the dialog early.
     */
    public void getViewData() {
        initReqSDK = false;
        if (progressHUD != null) {
            progressHUD.show();
        }
        initReqHttp = false;
        recordConfigManager.getAlarmCloudRecordConfig(mDevice.getSn());
        devPushCfgHelper.getV3DevPushConfig(mDevice.getSn(), mChannelId);
    }

    /**
     * Shows or hides each feature row from the device's capabilities and starts the read for each
     * supported feature. These reads mostly run alongside the push-config read, and each callback
     * re-applies its own rule for its switch, so the order of replies does not change the final
     * state.
     */
    public void initDefoultData() {
        // The cloud row is hidden here, yet ACRecordCallBack and clickCloud still update its icon
        // and upload state.
        cloudV.setVisibility(View.GONE);

        // The motion read reaches MDetectCallBack, whose replies also set initReqSDK and call
        // checkReqFinish.
        if (AbilityTools.isSupportMotionDetection(mDevice)) {
            motionDetectManager.getMotionDetectConfig(mDevice.getSn());
            rlCheckMoveLay.setVisibility(View.VISIBLE);
            sivMotionDetectionSensitivity.setVisibility(View.VISIBLE);
        } else {
            rlCheckMoveLay.setVisibility(View.GONE);
        }

        if (AbilityTools.isSupportFaceRecognition(mDevice)) {
            csvFaceRecognitionSwitch.setVisibility(View.VISIBLE);
            faceDetectManager.getFaceDetectConfig(mDevice.getSn());
        } else {
            csvFaceRecognitionSwitch.setVisibility(View.GONE);
        }

        if (AbilityTools.isSupportAttendance(mDevice)) {
            csvAttendanceNewsSwitch.setVisibility(View.VISIBLE);
        } else {
            csvAttendanceNewsSwitch.setVisibility(View.GONE);
        }

        // Region index 0 is read; the reply refills the shared areaPointList and sets the region
        // switch tag to "on" or "off".
        if (AbilityTools.isSupportAlarmArea(mDevice)) {
            detectRegionManager.getDetectRegion(mDevice.getSn(), 0);
            llAlarmAreaLay.setVisibility(View.VISIBLE);
        } else {
            llAlarmAreaLay.setVisibility(View.GONE);
        }

        if (AbilityTools.isSupportCryDetection(mDevice)) {
            csvCryDetectionSwitch.setVisibility(View.VISIBLE);
        } else {
            csvCryDetectionSwitch.setVisibility(View.GONE);
        }

        if (AbilityTools.isSupportBoxAlarm(mDevice)) {
            csvBoxAlarmSwitch.setVisibility(View.VISIBLE);
        } else {
            csvBoxAlarmSwitch.setVisibility(View.GONE);
        }

        // PIR and radar share one device read; if both capabilities are present the read is issued
        // twice, and the callback picks which switch to update by isSupportRadarAlarm.
        if (AbilityTools.isSupportPIRAlarm(mDevice)) {
            getRadarAlarm();
            csvHumanPirSwitch.setVisibility(View.VISIBLE);
        } else {
            csvHumanPirSwitch.setVisibility(View.GONE);
        }

        if (AbilityTools.isSupportRadarAlarm(mDevice)) {
            getRadarAlarm();
            csvHumanRadarSwitch.setVisibility(View.VISIBLE);
        } else {
            csvHumanRadarSwitch.setVisibility(View.GONE);
        }

        // The occlusion manager is created only here, so the occlusion click checks it for null
        // before sending an enable request.
        if (AbilityTools.isSupportBlineDetect(mDevice)) {
            csvOcclusionAlarmSwitch.setVisibility(View.VISIBLE);
            blineDetectManager = new BlineDetectManager(this);
            blineDetectManager.getBlindDetectData(mDevice.getSn());
        } else {
            csvOcclusionAlarmSwitch.setVisibility(View.GONE);
        }

        if (AbilityTools.isSupportIoAlarm(mDevice)) {
            csvExternalAlarmSwitch.setVisibility(View.VISIBLE);
            getExternAlarmConfig();
        } else {
            csvExternalAlarmSwitch.setVisibility(View.GONE);
        }

        // positionShiftManager must be set before getPositionShift, which installs its callback on
        // it and then calls it. The switch stays visible until a failed read hides it.
        if (AbilityTools.isSupportPositionShift(mDevice)) {
            positionShiftManager = new PositionShiftManager();
            getPositionShift();
        } else {
            csvPositionShiftSwitch.setVisibility(View.GONE);
        }

        // For AI-switch devices the humanoid and person rows are hidden first. A cached AI value
        // for this serial number sets the layout at once, and the AI package request further down
        // may set it again when its reply arrives.
        if (AbilityTools.isSupportAiSwitch(mDevice)) {
            csvHumanoidDetectionSwitch.setVisibility(View.GONE);
            llPersonCrossingLineLay.setVisibility(View.GONE);
            llPersonAreaAlarmLay.setVisibility(View.GONE);

            // The map is keyed by serial number; a cached 18 selects the fire layout, 11 selects
            // the humanoid layout, and any other value leaves only the rows hidden above.
            if (AIClickUpdatingStateProgressManager.Companion.getInstance().getMap().containsKey(mDevice.getSn())){
                try {
                    // The cast unboxes the stored value; the surrounding catch keeps a value that
                    // cannot be read as an int from stopping the rest of the screen setup.
                    int value =  (int)AIClickUpdatingStateProgressManager.Companion.getInstance().getMap().get(mDevice.getSn());
                    if(18==value){
                        llFireAlarmLay.setVisibility(View.VISIBLE);
                        // Only the fire switch is shown; the row that opens the fire-area editor
                        // stays hidden on this path.
                        sivFireAlarmAreaDetection.setVisibility(View.GONE);
                        getFireAlarmAreaEnable();

                        llPersonCrossingLineLay.setVisibility(View.GONE);
                        llPersonAreaAlarmLay.setVisibility(View.GONE);
                        csvHumanoidDetectionSwitch.setVisibility(View.GONE);
                    } else if(11==value){
                        llFireAlarmLay.setVisibility(View.GONE);

                        llPersonCrossingLineLay.setVisibility(View.GONE);
                        // The crossing-line and area rows stay hidden here even after their reads
                        // start; the humanoid read callback shows them only when humanoid
                        // detection is on.
                        getPersonCrossingLineInfo();

                        llPersonAreaAlarmLay.setVisibility(View.GONE);
                        getPersonAreaAlarmInfo();

                        if (AbilityTools.isSupportHumanDetection(mDevice)) {
                            initHumanDetectManager();
                            getHumanDetectManager();
                            csvHumanoidDetectionSwitch.setVisibility(View.VISIBLE);
                        } else {
                            csvHumanoidDetectionSwitch.setVisibility(View.GONE);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else
            if(AbilityTools.isSupportFireAlarm(mDevice)){
                llFireAlarmLay.setVisibility(View.VISIBLE);
                sivFireAlarmAreaDetection.setVisibility(View.GONE);
                getFireAlarmAreaEnable();

                llPersonCrossingLineLay.setVisibility(View.GONE);
                llPersonAreaAlarmLay.setVisibility(View.GONE);
                csvHumanoidDetectionSwitch.setVisibility(View.GONE);
            } else {
                llFireAlarmLay.setVisibility(View.GONE);

                llPersonCrossingLineLay.setVisibility(View.GONE);
                if (AbilityTools.isSupportPersonCrossLineAlarm(mDevice)) {
                    getPersonCrossingLineInfo();
                }

                llPersonAreaAlarmLay.setVisibility(View.GONE);
                if (AbilityTools.isSupportPersonCrossAreaAlarm(mDevice)) {
                    getPersonAreaAlarmInfo();
                }

                if (AbilityTools.isSupportHumanDetection(mDevice)) {
                    initHumanDetectManager();
                    getHumanDetectManager();
                    csvHumanoidDetectionSwitch.setVisibility(View.VISIBLE);
                } else {
                    csvHumanoidDetectionSwitch.setVisibility(View.GONE);
                }
            }

            // The view model is scoped to this activity, and the observer is bound to its
            // lifecycle, so replies after destruction are not delivered.
            aiControlModel = new ViewModelProvider(this).get(AIControlModel.class);
            aiControlModel.getAiPackageListLiveData().observe(this, new Observer<AIPackageResponse>() {
                @Override
                public void onChanged(AIPackageResponse aiPackageResponse) {
                    if (aiPackageResponse != null) {
                        try {
                            ArrayList<Data> dataList = aiPackageResponse.getData();
                            if (dataList != null && dataList.size() > 0) {
                                // Only the first package and its first supported alarm type are
                                // read; any further entries are ignored.
                                List<SupportAlarmType> supportList = dataList.get(0).getSupport_alarmTypes();
                                if (supportList != null && supportList.size() > 0) {
                                    SupportAlarmType supportAlarmType = supportList.get(0);
                                    alarm_type = supportAlarmType.getAlarm_type();
                                    // Replaces the empty default list, so later contains(2) and
                                    // contains(3) checks in the humanoid callbacks and the
                                    // advanced settings click use the server's sub-types.
                                    sub_alarmType = supportAlarmType.getSub_alarmType();
                                    if(alarm_type== 18){
                                        llFireAlarmLay.setVisibility(View.VISIBLE);
                                        sivFireAlarmAreaDetection.setVisibility(View.GONE);
                                        getFireAlarmAreaEnable();

                                        llPersonCrossingLineLay.setVisibility(View.GONE);
                                        llPersonAreaAlarmLay.setVisibility(View.GONE);
                                        csvHumanoidDetectionSwitch.setVisibility(View.GONE);
                                    } else if(alarm_type== 11){
                                        llFireAlarmLay.setVisibility(View.GONE);

                                        // Sub-type 2 enables the crossing-line read; without it
                                        // the row is hidden and the read is skipped. Sub-type 3
                                        // does the same for the person-area row.
                                        if (sub_alarmType.contains(2)) {
                                            getPersonCrossingLineInfo();
                                        } else {
                                            llPersonCrossingLineLay.setVisibility(View.GONE);
                                        }

                                        if (sub_alarmType.contains(3)) {
                                            getPersonAreaAlarmInfo();
                                        } else {
                                            llPersonAreaAlarmLay.setVisibility(View.GONE);
                                        }

                                        if (AbilityTools.isSupportHumanDetection(mDevice)) {
                                            initHumanDetectManager();
                                            getHumanDetectManager();
                                            csvHumanoidDetectionSwitch.setVisibility(View.VISIBLE);
                                        } else {
                                            csvHumanoidDetectionSwitch.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // The request is sent after the observer is registered, so its reply reaches onChanged
            // above.
            aiControlModel.getDeviceAiPackage(mDevice.getSn());
        } else {
            // Non-AI devices: the layout follows only the static capability checks, and the
            // crossing-line and area reads start only when those capabilities are present.
            if(AbilityTools.isSupportFireAlarm(mDevice)){
                llFireAlarmLay.setVisibility(View.VISIBLE);
                sivFireAlarmAreaDetection.setVisibility(View.GONE);
                getFireAlarmAreaEnable();
            } else {
                llFireAlarmLay.setVisibility(View.GONE);
            }

            llPersonCrossingLineLay.setVisibility(View.GONE);
            if (AbilityTools.isSupportPersonCrossLineAlarm(mDevice)) {
                getPersonCrossingLineInfo();
            }

            llPersonAreaAlarmLay.setVisibility(View.GONE);
            if (AbilityTools.isSupportPersonCrossAreaAlarm(mDevice)) {
                getPersonAreaAlarmInfo();
            }

            if (AbilityTools.isSupportHumanDetection(mDevice)) {
                initHumanDetectManager();
                getHumanDetectManager();
                csvHumanoidDetectionSwitch.setVisibility(View.VISIBLE);
            } else {
                csvHumanoidDetectionSwitch.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Must run before getHumanDetectManager, which does nothing while the manager is null. Its get
     * callback sets humenShapeDetectTg and shows or hides the person rows; its set callback runs
     * after an enable request from the humanoid click or from onLocationMobileSet.
     */
    private void initHumanDetectManager() {
        humenShapeDetectManager = new HumenShapeDetectManager();
        humenShapeDetectManager.setGetCallback(new DevSetInterface.BaseCallback<HumenDetectBean, DevSetBaseBean>() {
            @Override
            public void onGetDataCallback(HumenDetectBean bean) {
                LogUtil.i(TAG, "-=-=-=-=-=获取人形监测 OnGetDataCallBack -=-=-=-=-=-=-" + new Gson().toJson(bean));
                if (bean != null && bean.isResult() && bean.getParams() != null) {
                    // A read that failed or has no params leaves the flag and the switch
                    // unchanged.
                    humenShapeDetectTg = bean.getParams().isHumenShapeDetect();
                    if (humenShapeDetectTg) {
                        if ((alarmOptions & 0x0004) == 0x0004) {
                            csvHumanoidDetectionSwitch.setSwitch(true);
                        } else {
                            csvHumanoidDetectionSwitch.setSwitch(false);
                        }

                        // Example: an AI device with sub_alarmType [2] and no static crossing
                        // capability shows the crossing-line row but hides the person-area row.
                        if (AbilityTools.isSupportPersonCrossLineAlarm(mDevice) || sub_alarmType.contains(2)) {
                            llPersonCrossingLineLay.setVisibility(View.VISIBLE);
                        } else {
                            llPersonCrossingLineLay.setVisibility(View.GONE);
                        }

                        if (AbilityTools.isSupportPersonCrossAreaAlarm(mDevice) || sub_alarmType.contains(3)) {
                            llPersonAreaAlarmLay.setVisibility(View.VISIBLE);
                        } else {
                            llPersonAreaAlarmLay.setVisibility(View.GONE);
                        }

                    } else {
                        csvHumanoidDetectionSwitch.setSwitch(false);
                        llPersonCrossingLineLay.setVisibility(View.GONE);
                        llPersonAreaAlarmLay.setVisibility(View.GONE);
                    }
                }
            }

            // Every humanoid set call in this class passes true, so a reply the device accepted
            // turns the switch on. Motion and radar states are then read again.
            @Override
            public void onSetDataCallback(DevSetBaseBean devSetBaseBean) {
                try {
                    if (progressHUD != null) {
                        progressHUD.dismiss();
                    }
                    // On a failed set the switch is left as it was; clickHanmanPushSwitch does not
                    // turn it on itself, so it stays off, while the 0x0004 bit it set remains in
                    // alarmOptions.
                    if (devSetBaseBean == null || !devSetBaseBean.isResult()) {
                        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                        return;
                    }
                    csvHumanoidDetectionSwitch.setSwitch(true);
                    if (AbilityTools.isSupportPersonCrossLineAlarm(mDevice) || sub_alarmType.contains(2)) {
                        llPersonCrossingLineLay.setVisibility(View.VISIBLE);
                    } else {
                        llPersonCrossingLineLay.setVisibility(View.GONE);
                    }

                    if (AbilityTools.isSupportPersonCrossAreaAlarm(mDevice) || sub_alarmType.contains(3)) {
                        llPersonAreaAlarmLay.setVisibility(View.VISIBLE);
                    } else {
                        llPersonAreaAlarmLay.setVisibility(View.GONE);
                    }

                    // After a successful enable, the motion and radar switches are refreshed from
                    // the device through their own read callbacks.
                    getMotionDetectConfig();
                    getRadarAlarm();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        });
    }

    /**
     * Both motion and radar set paths call this as well; on devices where initHumanDetectManager
     * never ran, the null check makes those calls do nothing.
     */
    private void getHumanDetectManager() {
        if (humenShapeDetectManager != null && mDevice != null)
            humenShapeDetectManager.getHumenShapeDetect(mDevice.getSn());
    }

    /**
     * motionDetectManager is set to null in onDestroy, and the check keeps a late call from
     * touching it.
     */
    private void getMotionDetectConfig() {
        if (motionDetectManager != null)
            motionDetectManager.getMotionDetectConfig(mDevice.getSn());
    }

    private PositionShiftManager positionShiftManager;

    /**
     * Installs the get and set callbacks before sending the read, so the reply has somewhere to
     * go.
     */
    public void getPositionShift() {
        positionShiftManager.setCallback(new DevSetInterface.BaseCallback<PositionShiftBean, DevSetBaseBean>() {
            @Override
            public void onGetDataCallback(PositionShiftBean positionShiftBean) {
                // On a valid reply the row is made visible and the switch needs both bit 0x2000
                // and the device flag.
                if (positionShiftBean != null && positionShiftBean.isResult() && positionShiftBean.getParams() != null) {
                    csvPositionShiftSwitch.setVisibility(View.VISIBLE);
                    positionShiftEnable = positionShiftBean.getParams().isEnable();
                    if ((alarmOptions & 0x2000) == 0x2000 && positionShiftEnable) {
                        csvPositionShiftSwitch.setSwitch(true);
                    } else {
                        csvPositionShiftSwitch.setSwitch(false);
                    }
                } else {
                    // On failure the row is hidden and the flag forced false, so the condition
                    // below is false and the switch goes off.
                    csvPositionShiftSwitch.setVisibility(View.GONE);
                    positionShiftEnable = false;
                    if ((alarmOptions & 0x2000) == 0x2000 && positionShiftEnable) {
                        csvPositionShiftSwitch.setSwitch(true);
                    } else {
                        csvPositionShiftSwitch.setSwitch(false);
                    }
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                }
            }

            // A failed set only shows a toast; the switch and the 0x2000 bit set by the click stay
            // as they are.
            @Override
            public void onSetDataCallback(DevSetBaseBean devSetBaseBean) {
                if (devSetBaseBean != null && devSetBaseBean.isResult()) {
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                }
            }
        });
        positionShiftManager.getPositionShift(mDevice.getSn());
    }

    /**
     * External alarm read: any failure counts as disabled, and the switch is on only with bit
     * 0x0800 and a true device flag.
     */
    public void getExternAlarmConfig() {
        MNDevConfigManager.getExternAlarmConfig(this, mDevice.getSn(), new BaseObserver<ExternAlarmBean>() {
            @Override
            public void result(boolean isSuccess, ExternAlarmBean bean) {
                if (bean != null && bean.isResult() && bean.getParams() != null) {
                    externAlarmEnableSwitchTg = bean.getParams().isExternAlarm();
                } else {
                    externAlarmEnableSwitchTg = false;
                }

                if ((alarmOptions & 0x0800) == 0x0800 && externAlarmEnableSwitchTg) {
                    csvExternalAlarmSwitch.setSwitch(true);
                } else {
                    csvExternalAlarmSwitch.setSwitch(false);
                }
            }
        });
    }

    /**
     * Only ever asks the device to enable the external alarm; turning the switch off just clears
     * bit 0x0800 in the push mask.
     */
    public void setExternAlarmEnable() {
        MNDevConfigManager.setExternAlarmConfig(this, mDevice.getSn(), true, new BaseObserver<DevSetBaseBean>() {
            @Override
            public void result(boolean isSuccess, DevSetBaseBean devSetBaseBean) {
                if (devSetBaseBean != null && devSetBaseBean.isResult()) {
                    externAlarmEnableSwitchTg = true;
                }
            }
        });
    }

    /**
     * One device flag, isPIRAlarm, drives either the radar switch (bit 0x1000) or the PIR switch
     * (bit 0x0400). Example: on a radar device with isPIRAlarm true and alarmOptions 0x1004, the
     * radar switch goes on.
     */
    public void getRadarAlarm() {
        MNDevConfigManager.getRadarAlarm(this, mDevice.getSn(), new BaseObserver<RadarAlarmBean>() {
            @Override
            public void result(boolean isSuccess, RadarAlarmBean devSetBaseBean) {
                LogUtil.i(TAG, isSuccess + " , getRadarAlarm response : " + new Gson().toJson(devSetBaseBean));
                if (devSetBaseBean != null && devSetBaseBean.isResult() && devSetBaseBean.getParams() != null) {
                    // humanRadarTg is only updated on a valid reply; on failure it keeps its old
                    // value while the switch is forced off.
                    humanRadarTg = devSetBaseBean.getParams().isPIRAlarm();
                    if (AbilityTools.isSupportRadarAlarm(mDevice)) {
                        if (humanRadarTg && (alarmOptions & 0x1000) == 0x1000) {
                            LogUtil.i(TAG, " 人体雷达监测 on");
                            csvHumanRadarSwitch.setSwitch(true);
                        } else {
                            LogUtil.i(TAG, " 人体雷达监测 off");
                            csvHumanRadarSwitch.setSwitch(false);
                        }
                    } else {
                        if (humanRadarTg && (alarmOptions & 0x0400) == 0x0400) {
                            csvHumanPirSwitch.setSwitch(true);
                        } else {
                            csvHumanPirSwitch.setSwitch(false);
                        }
                    }
                } else {
                    if (AbilityTools.isSupportRadarAlarm(mDevice)) {
                        csvHumanRadarSwitch.setSwitch(false);
                    } else {
                        csvHumanPirSwitch.setSwitch(false);
                    }
                }
            }
        });
    }

    /**
     * Always sends enable; on success humanRadarTg becomes true. The humanoid state is read again
     * whatever the reply was.
     */
    public void setRadarAlarm() {
        MNDevConfigManager.setRadarAlarm(this, mDevice.getSn(), true, new BaseObserver<DevSetBaseBean>() {
            @Override
            public void result(boolean isSuccess, DevSetBaseBean devSetBaseBean) {
                LogUtil.i(TAG, isSuccess + " , response : " + new Gson().toJson(devSetBaseBean));
                if (devSetBaseBean != null && devSetBaseBean.isResult()) {
                    humanRadarTg = true;
                }
                getHumanDetectManager();
            }
        });
    }

    /**
     * The set reply is not used; the occlusion switch was already flipped by the click.
     */
    @Override
    public void onSetBlindDetectData(DevSetBaseBean devSetBaseBean) {
    }

    /**
     * Any failed read counts as disabled, and the switch then needs both bit 0x0008 and the device
     * flag.
     */
    @Override
    public void onGetBlindDetectData(BlineDetectBean devSetBaseBean) {
        if (devSetBaseBean != null && devSetBaseBean.isResult() && devSetBaseBean.getParams() != null) {
            smartCheckShelterSwitchTg = devSetBaseBean.getParams().isBlineDetect();
        } else {
            smartCheckShelterSwitchTg = false;
        }

        if ((alarmOptions & 0x0008) == 0x0008 && smartCheckShelterSwitchTg) {
            csvOcclusionAlarmSwitch.setSwitch(true);
        } else {
            csvOcclusionAlarmSwitch.setSwitch(false);
        }
    }

    /**
     * True only while the last location read reported motion tracking on; an error or a completed
     * set clears it.
     */
    boolean isLocation;
    @Override
    public void onLocationMobileBack(LocationMobileBean bean) {
        if(bean!=null &&bean.getParams() !=null && bean.getParams().isMotionTrack()){
            isLocation=true;
        }else {
            isLocation=false;
        }
    }

    @Override
    public void onLocationMobileErr() {
        isLocation=false;
    }

    /**
     * Runs after the confirm button in the humanoid dialog asked the device to stop motion
     * tracking; it then sends the humanoid enable, whose set callback closes the loading dialog.
     */
    @Override
    public void onLocationMobileSet() {
        isLocation=false;
        if(humenShapeDetectManager!=null){
            humenShapeDetectManager.setHumenShapeDetect(mDevice.getSn(), true);
        }
    }

    /**
     * Central click dispatcher bound by the view binding library. Screens started through
     * startActivity are guarded by the static Constants.ISCLICK, which is cleared on launch and
     * set again in onPause, so a double tap does not open two copies.
     */
    @OnClick({R.id.rl_set_alarmArea_lay, R.id.ll_notify_dir_lay, R.id.rl_setpushtimeLay, R.id.set_advanced_settings, R.id.sis_sensitivity,
            R.id.rl_check_move_lay, R.id.csv_face_recognition_switch, R.id.csv_humanoid_detection_switch, R.id.csv_cry_detection_switch,
            R.id.ll_alarmArea_switch_lay, R.id.cloud_ig, R.id.csv_human_pir_switch,R.id.csv_human_radar_switch, R.id.csv_box_alarm_switch,
            R.id.csv_external_alarm_switch,
            R.id.csv_occlusion_alarm_switch, R.id.csv_position_shift_switch, R.id.siv_motion_detection_sensitivity,
            R.id.siv_person_crossing_line_detection, R.id.csv_person_crossing_line_switch,
            R.id.siv_person_area_alarm_detection, R.id.csv_person_area_alarm_switch, R.id.csv_attendance_news_switch, R.id.csv_fire_alarm_area_switch,
            R.id.siv_fire_alarm_area_detection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cloud_ig:
                clickCloud();
                break;

            case R.id.rl_set_alarmArea_lay:
                // The area editor reads region points from the shared static areaPointList loaded
                // by DetectRegionCbk.
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent areaIntent = new Intent(this, DevSetAlarmAreaActivity.class);
                    areaIntent.putExtra("deviceBean", mDevice);
                    startActivity(areaIntent);
                }
                break;
            case R.id.siv_motion_detection_sensitivity:
                // Uses a separate static flag with the opposite sense: the screen opens only while
                // Constants.isAbout is false.
                if (!Constants.isAbout) {
                    Constants.isAbout = true;
                    Intent intent3 = new Intent(DevSetAlarmActivity.this, DevSetSmartActivity.class);
                    intent3.putExtra("mDevice", mDevice);
                    intent3.putExtra("sensitivity", sensitivity);
                    intent3.putExtra("enableMotionDetect", enableMotionDetect);
                    intent3.putExtra("channelId", mChannelId);
                    // Request code 1 is answered in onActivityResult only when the result code is
                    // 20.
                    startActivityForResult(intent3, 1);
                }
                break;
            case R.id.ll_alarmArea_switch_lay:
                if (progressHUD != null) {
                    progressHUD.show();
                }

                // The tag holds the current state and the request asks for the opposite; the tag
                // and icon change only in onSetDetectRegionBack after the device accepts. The
                // stored points are sent back unchanged.
                if ("off".equals(ivAlarmSwitch.getTag())) {
                    detectRegionManager.setDetectRegion(mDevice.getSn(), true, 0, areaPointList);
                } else {
                    detectRegionManager.setDetectRegion(mDevice.getSn(), false, 0, areaPointList);
                }
                break;
            //点击更多高级设置
            case R.id.set_advanced_settings:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;

                    UMenEventManager.setClickSetAlarmHeight();

                    Intent snIntent = new Intent(this, AdvancedPushSettingsActivity.class);
                    snIntent.putExtra("deviceBean", mDevice);

                    // The AI type and sub-types are added only for AI-switch devices, and each
                    // sub-type extra only when that sub-type is in the list.
                    if (AbilityTools.isSupportAiSwitch(mDevice)) {
                        snIntent.putExtra("alarmType", alarm_type);
                        if(sub_alarmType.contains(2)){
                            snIntent.putExtra("sub_alarmType_line", 2);
                        }
                        if(sub_alarmType.contains(3)){
                            snIntent.putExtra("sub_alarmType_area", 3);
                        }
                    }

                    startActivity(snIntent);
                }
                break;
            //点击灵敏度
            case R.id.sis_sensitivity:
                // The sensitivity screen receives the current mask, level and quiet hours; its
                // result, request 5000, updates mSensitivity.
                Intent intent = new Intent(this, SensitivityActivity.class);
                intent.putExtra("deviceBean", mDevice);
                intent.putExtra("alarmOptions", alarmOptions);
                intent.putExtra("sensitivity", mSensitivity);

                intent.putExtra("sleepenable", mSleepenable);
                intent.putExtra("sleepTimeRange", mSleepTimeRange);
                startActivityForResult(intent, 5000);
                break;
            //点击智能侦测
            case R.id.rl_check_move_lay:
                UMenEventManager.setClickSetAlarmMoveSwitch();
                clickN2MotionDetection();
                break;
            //点击智能人脸
            case R.id.csv_face_recognition_switch:
                clickSmartFaceSwitch();
                break;
            //人形监测
            case R.id.csv_humanoid_detection_switch:
                UMenEventManager.setClickSetAlarmHumanSwitch();

                clickHanmanPushSwitch();
                break;
            case R.id.csv_cry_detection_switch:
                clickSoundPushSwitch();
                break;
            case R.id.csv_human_pir_switch:
                UMenEventManager.setClickSetAlarmPirSwitch();
                // Turning on sets bit 0x0400, shows the switch on and asks the device to enable
                // its sensor; turning off only clears the bit. The push mask is sent in both
                // cases.
                if (!csvHumanPirSwitch.getSwitchState()) {
                    alarmOptions |= 0x0400;
                    csvHumanPirSwitch.setSwitch(true);
                    setRadarAlarm();
                } else {
                    alarmOptions &= ~0x0400;
                    csvHumanPirSwitch.setSwitch(false);
                }
                setPushconfig();
                break;
            case R.id.csv_human_radar_switch:
                // Same pattern as PIR with bit 0x1000, and the same device request setRadarAlarm.
                if (!csvHumanRadarSwitch.getSwitchState()) {
                    alarmOptions |= 0x1000;
                    csvHumanRadarSwitch.setSwitch(true);
                    setRadarAlarm();
                } else {
                    alarmOptions &= ~0x1000;
                    csvHumanRadarSwitch.setSwitch(false);
                }
                setPushconfig();
                break;

            case R.id.csv_box_alarm_switch:
                clickstrongBoxDetection();
                break;
            case R.id.csv_external_alarm_switch:
                // Turning off only clears bit 0x0800; turning on also sends the device enable.
                if (csvExternalAlarmSwitch.getSwitchState()) {
                    alarmOptions &= ~0x0800;
                    csvExternalAlarmSwitch.setSwitch(false);
                } else {
                    alarmOptions |= 0x0800;
                    csvExternalAlarmSwitch.setSwitch(true);
                    setExternAlarmEnable();
                }

                setPushconfig();
                break;
            case R.id.csv_occlusion_alarm_switch:
                // Turning on sets bit 0x0008 and sends the occlusion enable when a manager exists;
                // turning off only clears the bit.
                if (csvOcclusionAlarmSwitch.getSwitchState()) {
                    alarmOptions &= ~0x0008;
                    csvOcclusionAlarmSwitch.setSwitch(false);
                } else {
                    alarmOptions |= 0x0008;
                    csvOcclusionAlarmSwitch.setSwitch(true);

                    if (blineDetectManager != null)
                        blineDetectManager.setBindDetectData(mDevice.getSn(), true);
                }
                setPushconfig();
                break;
            case R.id.csv_position_shift_switch:
                clickPositionShiftSwitch();
                break;
            case R.id.siv_person_crossing_line_detection:
                // The crossing-line and person-area editor screens get only the device; like the
                // other guarded launches they wait for onPause to clear the guard.
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;

                    Intent snIntent = new Intent(this, PersonCrossingLineActivity.class);
                    snIntent.putExtra("deviceBean", mDevice);
                    startActivity(snIntent);
                }
                break;
            case R.id.csv_person_crossing_line_switch:
                personCrossingLineSwitch();
                break;
            case R.id.siv_person_area_alarm_detection:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;

                    Intent snIntent = new Intent(this, PersonCrossingAlarmAreaActivity.class);
                    snIntent.putExtra("deviceBean", mDevice);
                    startActivity(snIntent);
                }

                break;
            case R.id.csv_person_area_alarm_switch:
                personAreaAlarmSwitch();
                break;
            case R.id.csv_attendance_news_switch:
                clickAttendanceSwitch();
                break;

            case R.id.siv_fire_alarm_area_detection:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent1 = new Intent(this, FireAlarmAreaActivity.class);
                    intent1.putExtra("deviceBean", mDevice);
                    startActivity(intent1);
                }
                break;

            case R.id.csv_fire_alarm_area_switch:
                fireAlarmAreaSwitch();
                break;

            // Request 6000 is answered by re-reading the push config in onActivityResult, whatever
            // result the quiet-hours screen returns.
            case R.id.rl_setpushtimeLay:
                Intent Timeintent = new Intent(this, DevSetPushtimeActivity.class);
                Timeintent.putExtra("DevPushConfig", mPushConfigBean);
                Timeintent.putExtra("deviceBean", mDevice);
                Timeintent.putExtra("channelId",mChannelId);
                startActivityForResult(Timeintent, 6000);
                break;

            // Opens the notification help screen with isAdvancedSettings false.
            case R.id.ll_notify_dir_lay:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intentCamera = new Intent(this, NotifyDirectionsActivity.class);
                    intentCamera.putExtra("isAdvancedSettings", false);
                    startActivity(intentCamera);
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new level is only shown here; it reaches the device with the next setPushconfig. A
        // missing extra falls back to 1, which shows high.
        if (requestCode == 5000 && data != null) {
            mSensitivity = data.getIntExtra("sensitivity", 1);
            setSensitivity();
        } else if (requestCode == 6000) {
            if (progressHUD != null) {
                progressHUD.show();
            }
            initReqSDK = true;
            initReqHttp = false;
            devPushCfgHelper.getV3DevPushConfig(mDevice.getSn(), mChannelId);
        } else if (requestCode == 1 && resultCode == 20 && data != null) {
            int lev = data.getIntExtra("level", -1);
            sensitivity = lev;
            if (lev != -1) {
                if (lev == 100) {
                    sivMotionDetectionSensitivity.setRightText(getString(R.string.sis_sensitivity_height));
                } else if (lev == 50) {
                    sivMotionDetectionSensitivity.setRightText(getString(R.string.sis_sensitivity_center));
                } else if (lev == 1) {
                    sivMotionDetectionSensitivity.setRightText(getString(R.string.sis_sensitivity_low));
                }
            }

        }
    }

    /**
     * The push level scale runs the opposite way from the motion scale: here 1 is high and 3 is
     * low, and 0 or any other value also shows high.
     */
    public void setSensitivity() {
        if (mSensitivity == 1) {
            sisSensitivity.setRightText(getString(R.string.sis_sensitivity_height));
        } else if (mSensitivity == 2) {
            sisSensitivity.setRightText(getString(R.string.sis_sensitivity_center));
        } else if (mSensitivity == 3) {
            sisSensitivity.setRightText(getString(R.string.sis_sensitivity_low));
        } else {
            sisSensitivity.setRightText(getString(R.string.sis_sensitivity_height));
        }
    }

    /**
     * 智能人脸开关
     */
    public void clickSmartFaceSwitch() {
        // Both face bits are set or cleared together, while the read paths test only 0x0010.
        if (csvFaceRecognitionSwitch.getSwitchState()) {
            smartCheckFaceSwitchTg = false;
            alarmOptions &= ~0x0010;
            alarmOptions &= ~0x0020;
            csvFaceRecognitionSwitch.setSwitch(false);
        } else {
            smartCheckFaceSwitchTg = true;
            alarmOptions |= 0x0010;
            alarmOptions |= 0x0020;
            csvFaceRecognitionSwitch.setSwitch(true);
        }
        initReqHttp = false;
        if (progressHUD != null) {
            progressHUD.show();
        }

        // Only turning face on sends a device request; turning it off changes only the push bits.
        if (smartCheckFaceSwitchTg) {
            // 004 is an octal literal equal to 4. This type takes the multi-channel path with a
            // one-entry list for mChannelId; the reply lands in onSetNvrFaceDetectBack. Other
            // types use the single-device call.
            if (mDevice.getType() == 004) {
                initReqSDK = false;
                ArrayList<FaceBean> beans = new ArrayList<>();
                FaceBean bean = new FaceBean();
                bean.setChannel(mChannelId);
                bean.setFaceDetection(smartCheckFaceSwitchTg);
                beans.add(bean);
                faceDetectManager.setNvrFaceDetectConfig(mDevice.getSn(), beans);
            } else {
                initReqSDK = true;
                faceDetectManager.setFaceDetectConfig(mDevice.getSn(), true);
            }
        }
        // The push mask goes out straight away, without waiting for the device's reply to the face
        // request.
        setPushconfig();
    }

    /**
     * 运动侦测开关（0x0002）
     */
    private void clickN2MotionDetection() {
        initReqHttp = false;
        if (progressHUD != null) {
            progressHUD.show();
        }

        // The switch is flipped before any reply; the single-device motion set reply re-applies it
        // from enableMotionDetect.
        if (!csvMotionDetectionSwitch.getSwitchState()) {
            enableMotionDetect = true;
            alarmOptions |= 0x0002;
            csvMotionDetectionSwitch.setSwitch(true);
            LogUtil.i("68ttt", "开启中：" + enableMotionDetect);
        } else {
            enableMotionDetect = false;
            alarmOptions &= ~0x0002;
            csvMotionDetectionSwitch.setSwitch(false);
        }

        // The current motion sensitivity is sent with the enable, so the level from the
        // sensitivity screen is kept. Turning motion off sends no device request.
        if (enableMotionDetect) {
            if (mDevice.getType() == 004) {
                initReqSDK = false;
                ArrayList<MotionDetect> beans = new ArrayList<>();
                MotionDetect detect = new MotionDetect();
                detect.setChannel(mChannelId);
                detect.setMotionDetect(enableMotionDetect);
                detect.setSensitivity(sensitivity);
                beans.add(detect);
                motionDetectManager.setNvrMotionDetectConfig(mDevice.getSn(), beans);
            } else {
                initReqSDK = true;
                motionDetectManager.setMotionDetectConfig(mDevice.getSn(), sensitivity, true);
            }
        }
        setPushconfig();
    }

    private void clickPositionShiftSwitch() {
        // Only turning on sends a device request, and only when the manager was created in
        // initDefoultData.
        if (csvPositionShiftSwitch.getSwitchState()) {
            csvPositionShiftSwitch.setSwitch(false);
            alarmOptions &= ~0x2000;
        } else {
            csvPositionShiftSwitch.setSwitch(true);
            alarmOptions |= 0x2000;

            if (positionShiftManager != null)
                positionShiftManager.setPositionShift(mDevice.getSn(), true);
        }
        setPushconfig();
    }

    private void clickstrongBoxDetection() {
        // Box alarm is push-only: it flips bit 0x0200 and sends the mask, with no device request.
        if (csvBoxAlarmSwitch.getSwitchState()) {
            csvBoxAlarmSwitch.setSwitch(false);
            alarmOptions &= ~0x0200;
        } else {
            csvBoxAlarmSwitch.setSwitch(true);
            alarmOptions |= 0x0200;
        }
        setPushconfig();
    }

    private void personCrossingLineSwitch() {
        // Turning on sets bit 0x4000 and sends the device enable; off only clears the bit. The
        // person-area and fire-area switches below follow the same pattern with bits 0x8000 and
        // 0x10000.
        if (csvPersonCrossingLineSwitch.getSwitchState()) {
            csvPersonCrossingLineSwitch.setSwitch(false);
            alarmOptions &= ~0x4000;
        } else {
            csvPersonCrossingLineSwitch.setSwitch(true);
            alarmOptions |= 0x4000;

            setPersonCrossingLineEnable();
        }
        setPushconfig();
    }

    private void personAreaAlarmSwitch() {
        if (csvPersonAreaAlarmSwitch.getSwitchState()) {
            csvPersonAreaAlarmSwitch.setSwitch(false);
            alarmOptions &= ~0x8000;
        } else {
            csvPersonAreaAlarmSwitch.setSwitch(true);
            alarmOptions |= 0x8000;

            setPersonAreaAlarmEnable();
        }
        setPushconfig();
    }

    private void fireAlarmAreaSwitch() {
        if (csvFireAlarmAreaSwitch.getSwitchState()) {
            csvFireAlarmAreaSwitch.setSwitch(false);
            alarmOptions &= ~0x10000;
        } else {
            csvFireAlarmAreaSwitch.setSwitch(true);
            alarmOptions |= 0x10000;

            setFireAlarmAreaEnable();
        }
        setPushconfig();
    }

    /**
     * 考勤新闻开关（0x0040）
     */
    private void clickAttendanceSwitch() {
        // Attendance is push-only. Setting initReqSDK true means the flags wait only on the push
        // side, but the dialog is closed by onSetDevCfgSuc or onSetDevCfgFailed.
        progressHUD.show();
        initReqSDK = true;
        initReqHttp = false;
        if (csvAttendanceNewsSwitch.getSwitchState()) {
            csvAttendanceNewsSwitch.setSwitch(false);
            alarmOptions &= ~0x0040;
        } else {
            csvAttendanceNewsSwitch.setSwitch(true);
            alarmOptions |= 0x0040;
        }
        setPushconfig();
    }

    /**
     * A failed read leaves the flag and the switch unchanged; on success the switch needs bit
     * 0x4000 and the device flag.
     */
    public void getPersonCrossingLineInfo() {
        MNDevConfigManager.getPersonCrossingLineInfo(this, mDevice.getSn(), new BaseObserver<PersonCrossingLineBean>() {
            @Override
            public void result(boolean isSuccess, PersonCrossingLineBean bean) {
                if (bean != null && bean.isResult() && bean.getParams() != null) {
                    personCrossingLineEnable = bean.getParams().isEnable();
                    if ((alarmOptions & 0x4000) == 0x4000 && personCrossingLineEnable) {
                        LogUtil.i(TAG, "getPersonCrossingLineInfo() result 人员越线报警 on , enable = " + personCrossingAreaEnable);
                        csvPersonCrossingLineSwitch.setSwitch(true);
                    } else {
                        LogUtil.i(TAG, "getPersonCrossingLineInfo() result 人员越线报警 off , enable = " + personCrossingAreaEnable);
                        csvPersonCrossingLineSwitch.setSwitch(false);
                    }
                }
            }
        });
    }

    /**
     * The guard skips the request when the device or the bound switch is missing.
     */
    public void setPersonCrossingLineEnable() {
        if (mDevice != null && csvPersonCrossingLineSwitch != null)
        MNDevConfigManager.setPersonCrossingLineEnable(this, mDevice.getSn(), true, new BaseObserver<DevSetBaseBean>() {
            @Override
            public void result(boolean isSuccess, DevSetBaseBean devSetBaseBean) {
                if (devSetBaseBean != null && devSetBaseBean.isResult()) {
                    personCrossingLineEnable = true;
                }
            }
        });
    }

    /**
     * Same rule as the crossing-line read, with bit 0x8000 and the person-area flag.
     */
    public void getPersonAreaAlarmInfo() {
        MNDevConfigManager.getPersonAreaAlarmEnable(this, mDevice.getSn(), new BaseObserver<PersonAreaAlarmBean>() {
            @Override
            public void result(boolean isSuccess, PersonAreaAlarmBean bean) {
                if (bean != null && bean.isResult() && bean.getParams() != null) {
                    personCrossingAreaEnable = bean.getParams().isEnable();
                    if ((alarmOptions & 0x8000) == 0x8000 && personCrossingAreaEnable) {
                        LogUtil.i(TAG, "getPersonAreaAlarmEnable() result 人员区域 on , enable = " + personCrossingAreaEnable);
                        csvPersonAreaAlarmSwitch.setSwitch(true);
                    } else {
                        LogUtil.i(TAG, "getPersonAreaAlarmEnable() result 人员区域 off , enable = " + personCrossingAreaEnable);
                        csvPersonAreaAlarmSwitch.setSwitch(false);
                    }
                }
            }
        });
    }

    public void setPersonAreaAlarmEnable() {
        MNDevConfigManager.setPersonAreaAlarmEnable(this, mDevice.getSn(), true, new BaseObserver<DevSetBaseBean>() {
            @Override
            public void result(boolean isSuccess, DevSetBaseBean devSetBaseBean) {
                if (devSetBaseBean != null && devSetBaseBean.isResult()) {
                    personCrossingAreaEnable = true;
                }
            }
        });
    }

    /**
     * Same rule with bit 0x10000 and the fire-area flag; a failed read changes nothing.
     */
    public void getFireAlarmAreaEnable() {
        MNDevConfigManager.getFireAlarmAreaEnable(this, mDevice.getSn(), new BaseObserver<FireAlarmAreaBean>() {
            @Override
            public void result(boolean isSuccess, FireAlarmAreaBean bean) {
                if (bean != null && bean.isResult() && bean.getParams() != null) {
                    fireAreaEnable = bean.getParams().isEnable();
                    if ((alarmOptions & 0x10000) == 0x10000 && fireAreaEnable) {
                        LogUtil.i(TAG, "getPersonAreaAlarmEnable() result 人员区域 on , enable = " + fireAreaEnable);
                        csvFireAlarmAreaSwitch.setSwitch(true);
                    } else {
                        LogUtil.i(TAG, "getPersonAreaAlarmEnable() result 人员区域 off , enable = " + fireAreaEnable);
                        csvFireAlarmAreaSwitch.setSwitch(false);
                    }
                }
            }
        });
    }

    public void setFireAlarmAreaEnable() {
        MNDevConfigManager.setFireAlarmAreaEnable(this, mDevice.getSn(), true, new BaseObserver<DevSetBaseBean>() {
            @Override
            public void result(boolean isSuccess, DevSetBaseBean devSetBaseBean) {
                if (devSetBaseBean != null && devSetBaseBean.isResult()) {
                    fireAreaEnable = true;
                    // After the device accepts fire detection, the motion config is read again, so
                    // onMotionDetectBack re-applies the motion switch.
                    motionDetectManager.getMotionDetectConfig(mDevice.getSn());
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the launch guard as soon as another screen covers this one, so the next tap after
        // returning is accepted.
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching views that are about to be torn down.
        // Only the push helper and two of the managers are released here.
        EventBus.getDefault().unregister(this);

        if (devPushCfgHelper != null) {
            devPushCfgHelper.onDestory();
        }
        if (recordConfigManager != null) {
            recordConfigManager.onRelease();
            recordConfigManager = null;
        }

        if (motionDetectManager != null) {
            motionDetectManager.onRelease();
            motionDetectManager = null;
        }

        LogUtil.i(TAG, "onDestroy: hasChange = " + hasChange);
        finish();
        super.onDestroy();
    }

    /**
     * Closes the dialog that setPushconfig opened; the switches already show the new state, so
     * nothing else is updated.
     */
    @Override
    public void onSetDevCfgSuc() {
        if (progressHUD != null) {
            progressHUD.dismiss();
        }
    }

    /**
     * Only shows a toast; the switches and bits changed by the click are not rolled back.
     */
    @Override
    public void onSetDevCfgFailed(String msg) {
        LogUtil.i(TAG, "onSetDevCfgFailed ==> " + msg);
        if (progressHUD != null) {
            progressHUD.dismiss();
        }
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
    }

    @Override
    public void onGetDevCfgFailed(String msg) {
        // A failed read still counts as done for the HTTP side, so the dialog can close once the
        // device side also finishes.
        initReqHttp = true;
        checkReqFinish();
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
        LogUtil.i(TAG, "onGetDevCfgFailed ==> " + msg);
    }


    /**
     * Applies a push-config read: keeps a copy for the quiet-hours screen, loads the mask, level
     * and quiet-hour ranges, and refreshes the labels and switches.
     */
    @Override
    public void onGetDevCfgV3Suc(DevpushConfigBean.PushconfigBean devpushBeans) {
        mPushConfigBean = new DevpushConfigBean();
        mPushConfigBean.setPushconfig(devpushBeans);
        // Masking drops bits the device does not support. Example: received 0x0016 with supported
        // 0x0006 gives 0x0006.
        alarmOptions = devpushBeans.getAlarmTypeOptions();
        int supportOptions = MnKitAlarmType.getAllAlarmOptionByDevice(mDevice);
        alarmOptions = alarmOptions & supportOptions;//去掉不支持的报警类型
        LogUtil.i(TAG, "onGetDevCfgV3Suc()  alarmOptions = " + alarmOptions + " , supportOptions = " + supportOptions);

        mSensitivity = devpushBeans.getLevel();
        mSleepenable = devpushBeans.getSleepenable();
        mSleepTimeRange.clear();
        // The list is kept as the same object and refilled in place.
        mSleepTimeRange.addAll(devpushBeans.getSleep_time_range());

        setSensitivity();

        //显示免打扰时段
        if (mSleepenable == 0) {//不设置免打扰: 全天侦测
            tvPushtime.setText(getString(R.string.all_day_detection));
        } else {
            // With one range, the label runs from the end of the quiet range to its start, the
            // part of the day when pushes go out, after converting both times to local time.
            if (mSleepTimeRange.size() == 1) {
                DevpushConfigBean.PushconfigBean.SleepTimeRangeBean bean = mSleepTimeRange.get(0);
                setPushTimeView(UTCTime.getLocalZoneTimeString(bean.getEsleeptime(), DateUtil.DEFAULT_TIME_FORMAT)
                        , UTCTime.getLocalZoneTimeString(bean.getBsleeptime(), DateUtil.DEFAULT_TIME_FORMAT));
            } else if (mSleepTimeRange.size() == 2) {
                String sleep1Etime = "";
                String sleep2Btime = "";
                // Two ranges beginning at 00:00:00 and ending at 23:59:59 form one quiet window
                // split at midnight. Example: 00:00:00 to 08:00:00 and 20:00:00 to 23:59:59 give a
                // push window from 08:00:00 to 20:00:00. The check runs on the raw strings before
                // local conversion, and three or more ranges leave the label unchanged.
                DevpushConfigBean.PushconfigBean.SleepTimeRangeBean bean1 = mSleepTimeRange.get(0);
                DevpushConfigBean.PushconfigBean.SleepTimeRangeBean bean2 = mSleepTimeRange.get(1);
                //两段时间分别从 00:00:00 开始、到 23:59:59 结束时跨零点拼接
                if ("00:00:00".equals(bean1.getBsleeptime()) && "23:59:59".equals(bean2.getEsleeptime())) {
                    sleep1Etime = bean1.getEsleeptime();
                    sleep2Btime = bean2.getBsleeptime();
                } else {
                    sleep1Etime = bean2.getEsleeptime();
                    sleep2Btime = bean1.getBsleeptime();
                }
                setPushTimeView(UTCTime.getLocalZoneTimeString(sleep1Etime, DateUtil.DEFAULT_TIME_FORMAT)
                        , UTCTime.getLocalZoneTimeString(sleep2Btime, DateUtil.DEFAULT_TIME_FORMAT));
            }
        }

        // Type 004 skips the switch refresh and only marks the HTTP side done.
        if (mDevice.getType() == 004) {
            initReqHttp = true;
            checkReqFinish();
            return;
        } else {
            // Each switch needs its bit and its device flag; flags whose read has not come back
            // yet are still false, and each read callback re-applies the same rule when it
            // arrives. Attendance, cry and box depend on the bit alone.
            if ((alarmOptions & 0x0010) == 0x0010 && smartCheckFaceSwitchTg) {
                csvFaceRecognitionSwitch.setSwitch(true);
            } else {
                csvFaceRecognitionSwitch.setSwitch(false);
            }

            if ((alarmOptions & 0x0040) == 0x0040) {
                csvAttendanceNewsSwitch.setSwitch(true);
            } else {
                csvAttendanceNewsSwitch.setSwitch(false);
            }

            if ((alarmOptions & 0x0002) == 0x0002 && enableMotionDetect) {
                csvMotionDetectionSwitch.setSwitch(true);
            } else {
                csvMotionDetectionSwitch.setSwitch(false);
            }
            if ((alarmOptions & 0x0004) == 0x0004 && humenShapeDetectTg) {
                csvHumanoidDetectionSwitch.setSwitch(true);
                if (AbilityTools.isSupportPersonCrossLineAlarm(mDevice) || sub_alarmType.contains(2)) {
                    llPersonCrossingLineLay.setVisibility(View.VISIBLE);
                } else {
                    llPersonCrossingLineLay.setVisibility(View.GONE);
                }

                if (AbilityTools.isSupportPersonCrossAreaAlarm(mDevice) || sub_alarmType.contains(3)) {
                    llPersonAreaAlarmLay.setVisibility(View.VISIBLE);
                } else {
                    llPersonAreaAlarmLay.setVisibility(View.GONE);
                }
            } else {
                csvHumanoidDetectionSwitch.setSwitch(false);
            }
            if ((alarmOptions & 0x0100) == 0x0100) {
                csvCryDetectionSwitch.setSwitch(true);
            } else {
                csvCryDetectionSwitch.setSwitch(false);
            }

            // PIR and radar both read humanRadarTg, which getRadarAlarm fills from one device
            // flag.
            if ((alarmOptions & 0x0400) == 0x0400 && humanRadarTg) {
                LogUtil.i(TAG, " 红外监测 on");
                csvHumanPirSwitch.setSwitch(true);
            } else {
                LogUtil.i(TAG, " 红外监测 off");
                csvHumanPirSwitch.setSwitch(false);
            }

            if ((alarmOptions & 0x1000) == 0x1000 && humanRadarTg) {
                LogUtil.i(TAG, " 人体雷达监测 on");
                csvHumanRadarSwitch.setSwitch(true);
            } else {
                LogUtil.i(TAG, " 人体雷达监测 off");
                csvHumanRadarSwitch.setSwitch(false);
            }

            if ((alarmOptions & 0x0200) == 0x0200) {
                csvBoxAlarmSwitch.setSwitch(true);
            } else {
                csvBoxAlarmSwitch.setSwitch(false);
            }

            if ((alarmOptions & 0x0800) == 0x0800 && externAlarmEnableSwitchTg) {
                csvExternalAlarmSwitch.setSwitch(true);
            } else {
                csvExternalAlarmSwitch.setSwitch(false);
            }

            if ((alarmOptions & 0x0008) == 0x0008 && smartCheckShelterSwitchTg) {
                csvOcclusionAlarmSwitch.setSwitch(true);
            } else {
                csvOcclusionAlarmSwitch.setSwitch(false);
            }
            if ((alarmOptions & 0x2000) == 0x2000 && positionShiftEnable) {
                csvPositionShiftSwitch.setSwitch(true);
                LogUtil.i(TAG, "位置移动 on");
            } else {
                LogUtil.i(TAG, "位置移动 off");
                csvPositionShiftSwitch.setSwitch(false);
            }

            if ((alarmOptions & 0x4000) == 0x4000 && personCrossingLineEnable) {
                LogUtil.i(TAG, "人员越线报警 on");
                csvPersonCrossingLineSwitch.setSwitch(true);
            } else {
                LogUtil.i(TAG, "人员越线报警 off , enable = " + personCrossingLineEnable);
                csvPersonCrossingLineSwitch.setSwitch(false);
            }

            if ((alarmOptions & 0x8000) == 0x8000 && personCrossingAreaEnable) {
                LogUtil.i(TAG, "人员区域报警 on");
                csvPersonAreaAlarmSwitch.setSwitch(true);
            } else {
                LogUtil.i(TAG, "人员区域报警 off , enable = " + personCrossingAreaEnable);
                csvPersonAreaAlarmSwitch.setSwitch(false);
            }

            if ((alarmOptions & 0x10000) == 0x10000 && fireAreaEnable) {
                LogUtil.i(TAG, "人员火焰报警 on");
                csvFireAlarmAreaSwitch.setSwitch(true);
            } else {
                LogUtil.i(TAG, "人员火焰报警 off , enable = " + fireAreaEnable);
                csvFireAlarmAreaSwitch.setSwitch(false);
            }

            initReqHttp = true;
            checkReqFinish();
        }

    }

    /**
     * Receives the start and end of the push window already converted to local time. Two exact
     * pairs get fixed labels; anything else is shown as hours and minutes only.
     */
    private void setPushTimeView(String sleep1Etime, String sleep2Btime) {
        //08:00:00 至 19:59:59 显示为仅白天侦测, 20:00:00 至 07:59:59 显示为夜间侦测
        if ("08:00:00".equals(sleep1Etime) && "19:59:59".equals(sleep2Btime)) {
            LogUtil.i(TAG, "sleep1Etime : " + sleep1Etime);
            LogUtil.i(TAG, "sleep2Btime : " + sleep2Btime);
            tvPushtime.setText(getString(R.string.daytime_detection_only));
        } else if ("20:00:00".equals(sleep1Etime) && "07:59:59".equals(sleep2Btime)) {
            tvPushtime.setText(getString(R.string.push_at_night));
        } else {
            int sleep1SdHour = 0;
            int sleep1SdMin = 0;
            int sleep2ShHour = 0;
            int sleep2EhMin = 0;
            //其他时段显示为 开始时间 - 结束时间
            String[] sleep1EtimeSplit = sleep1Etime.split(":");
            // A part that does not split into three fields stays at 00:00 in the label.
            if (sleep1EtimeSplit.length == 3) {
                //只截取时分
                sleep1SdHour = Integer.valueOf(sleep1EtimeSplit[0]);
                sleep1SdMin = Integer.valueOf(sleep1EtimeSplit[1]);
            }

            String[] sleep2BtimeSplit = sleep2Btime.split(":");
            if (sleep2BtimeSplit.length == 3) {
                //只截取时分
                sleep2ShHour = Integer.valueOf(sleep2BtimeSplit[0]);
                sleep2EhMin = Integer.valueOf(sleep2BtimeSplit[1]);
            }

            // Example: "07:30:00" and "22:15:59" give "07:30 - 22:15"; the seconds are dropped.
            String startTime = String.format(Locale.CHINA, "%02d:%02d - %02d:%02d", sleep1SdHour, sleep1SdMin, sleep2ShHour, sleep2EhMin);
            tvPushtime.setText(startTime);
        }
    }

    /**
     * Closes the dialog only when both halves of a load are done, then clears both flags for the
     * next load.
     */
    public void checkReqFinish() {
        if (initReqSDK && initReqHttp) {
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
            initReqSDK = false;
            initReqHttp = false;
        }
    }

    /**
     * 哭声开关（0x0100）
     */
    private void clickSoundPushSwitch() {
        // Cry detection is push-only: it flips bit 0x0100 and sends the mask.
        if (!csvCryDetectionSwitch.getSwitchState()) {
            alarmOptions |= 0x0100;
            csvCryDetectionSwitch.setSwitch(true);
        } else {
            alarmOptions &= ~0x0100;
            csvCryDetectionSwitch.setSwitch(false);
        }
        // initReqSDK is preset because no device request follows; the push reply closes the
        // dialog.
        initReqSDK = true;
        initReqHttp = false;
        if (progressHUD != null) {
            progressHUD.show();
        }
        setPushconfig();
    }

    /**
     * 人形开关（0x0004）
     */
    private void clickHanmanPushSwitch() {
        if (!csvHumanoidDetectionSwitch.getSwitchState()) {
            // Only the bit is set here; the switch turns on in the humanoid set callback after the
            // device accepts. On isXMType devices with motion tracking on, the user must confirm
            // first, and confirming asks the device to stop tracking, after which
            // onLocationMobileSet sends the humanoid enable.
            alarmOptions |= 0x0004;
            if (progressHUD != null) {
                progressHUD.show();
            }

            //移动追踪开启时需先确认关闭移动追踪，再开启人形
            if (AbilityToolsByType.isXMType(mDevice)) {
                if (isLocation) {
                    RuleAlertDialog builder = new RuleAlertDialog(this).builder()
                            .setTitle(getString(R.string.tip_tips))
                            .setMsg(getString(R.string.tv_maitu_human))
                            .setPositiveButton(getString(R.string.confirm), v -> {
                                if (progressHUD != null) {
                                    progressHUD.show();
                                }
                                // isLocation can only be true after the location manager's read,
                                // so the manager exists at this point.
                                locationMobileConfigManager.setLocationMobileConfig(mDevice.getSn(), false);
                            })
                            .setNegativeButton(getString(R.string.cancel_text), null);
                    builder.setNegativeBtnColor(getResources().getColor(R.color.style_gray_1_text_color)).show();
                } else {
                    if (humenShapeDetectManager != null) {
                        humenShapeDetectManager.setHumenShapeDetect(mDevice.getSn(), true);
                    }
                }
            } else {
                // For other device types the enable is sent directly, with no tracking check.
                humenShapeDetectManager.setHumenShapeDetect(mDevice.getSn(), true);
            }
        } else {
            // Turning off only clears the push bit and the switch; the device-side humanoid
            // detection is not changed.
            alarmOptions &= ~0x0004;
            csvHumanoidDetectionSwitch.setSwitch(false);
        }
        // Runs on every branch, so on the dialog path the mask with 0x0004 is sent before the user
        // answers.
        setPushconfig();
    }

    /**
     * Points of the alarm region at index 0, refilled on each successful region read and sent back
     * unchanged when the region switch is toggled.
     */
    public static ArrayList<ArrayList<DetectRegion.ParamsBean.RegionBean>> areaPointList;

    /**
     * 设置推送配置
     */
    public void setPushconfig() {
        // Every call sends the complete state (mask, level and quiet hours), not just the changed
        // bit, so the last call made decides what the server keeps.
        if (progressHUD != null){
            progressHUD.show();
        }
        devPushCfgHelper.setDevPushV3Config(mDevice.getSn(), mChannelId, alarmOptions, mSensitivity, mSleepenable, mSleepTimeRange);
    }

    /**
     * The single-device set uses channel 0 with the current record time and upload state.
     */
    private AlarmCloudRecordNvrSetBean getAlarmCloudRecordNvrSetBean() {
        AlarmCloudRecordNvrSetBean alarmRecordNvrSetBean = new AlarmCloudRecordNvrSetBean();
        alarmRecordNvrSetBean.setChannel(0);
        alarmRecordNvrSetBean.setRecordTime(mRecordTime);
        alarmRecordNvrSetBean.setMNAlarmCloudRecord(enableUpload);
        return alarmRecordNvrSetBean;
    }

    /**
     * Builds four entries for channels 0 to 3, each with the same record time and upload state.
     */
    private ArrayList<AlarmCloudRecordNvrSetBean> getAlarmCloudRecordNvrSetBeans() {
        ArrayList<AlarmCloudRecordNvrSetBean> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            AlarmCloudRecordNvrSetBean alarmRecordNvrSetBean = new AlarmCloudRecordNvrSetBean();
            alarmRecordNvrSetBean.setChannel(i);
            alarmRecordNvrSetBean.setRecordTime(mRecordTime);
            alarmRecordNvrSetBean.setMNAlarmCloudRecord(enableUpload);
            list.add(alarmRecordNvrSetBean);
        }
        return list;
    }

    /**
     * The tag stores the current state; the icon and enableUpload are flipped at once, before the
     * device replies.
     */
    public void clickCloud() {
        if ("on".equals((String) cloudIg.getTag())) {
            cloudIg.setTag("off");
            cloudIg.setImageResource(R.mipmap.st_switch_off);
            enableUpload = false;
        } else {
            cloudIg.setTag("on");
            cloudIg.setImageResource(R.mipmap.st_switch_on);
            enableUpload = true;
        }
        // initReqHttp is preset because only a device reply follows, so ACRecordCallBack's set
        // reply can close the dialog through checkReqFinish.
        initReqHttp = true;
        if (progressHUD != null) {
            progressHUD.show();
        }
        // Type 004 sends the four-channel list; other types send one channel-0 entry.
        if (mDevice.getType() == 004) {
            recordConfigManager.setNvrAlarmCloudRecordConfig(mDevice.getSn(), getAlarmCloudRecordNvrSetBeans());
        } else {
            recordConfigManager.setAlarmCloudRecordConfig(mDevice.getSn(), getAlarmCloudRecordNvrSetBean());
        }
    }

    /**
     * Each of its callbacks, success or error, sets initReqSDK and calls checkReqFinish, so the
     * device half of a load is done however the cloud-record request ends.
     */
    private class ACRecordCallBack implements DevSetInterface.AlarmCloudRecordCallBack {
        @Override
        public void onAlarmCloudRecordBack(AlarmCloudRecordBean bean) {
            // Example: a reported record time of 5 is raised to 10, while 30 is kept as is.
            enableUpload = bean.getParams().isMNAlarmCloudRecord();
            mRecordTime = bean.getParams().getRecordTime() >= 10 ? bean.getParams().getRecordTime() : 10;
            if (enableUpload) {
                cloudIg.setTag("on");
                cloudIg.setImageResource(R.mipmap.st_switch_on);
            } else {
                cloudIg.setTag("off");
                cloudIg.setImageResource(R.mipmap.st_switch_off);
            }
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onAlarmCloudRecordBackErr() {
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onSetAlarmCloudRecordBack(DevSetBaseBean bean) {
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onSetAlarmCloudRecordBackErr() {
            initReqSDK = true;
            checkReqFinish();
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }

        /**
         * The flag is set before the reply is read, so the dialog may close as soon as the push
         * side is also done.
         */
        @Override
        public void onNvrAlarmCloudRecordBack(AlarmCloudRecordNvrBean bean) {
            initReqSDK = true;
            checkReqFinish();

            // The first entry with a valid result wins, and its record time is taken as is.
            if (bean.isResult() && bean.getParams() != null && bean.getParams().size() != 0) {
                for (AlarmCloudRecordBean pushBean : bean.getParams()) {
                    if (pushBean.isResult() && pushBean.getParams() != null) {
                        enableUpload = pushBean.getParams().isMNAlarmCloudRecord();
                        mRecordTime = pushBean.getParams().getRecordTime();
                        if (enableUpload) {
                            cloudIg.setTag("on");
                            cloudIg.setImageResource(R.mipmap.st_switch_on);
                        } else {
                            cloudIg.setTag("off");
                            cloudIg.setImageResource(R.mipmap.st_switch_off);
                        }
                        break;
                    }
                }
            }
        }

        @Override
        public void onNvrAlarmCloudRecordBackErr() {
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onSetNvrAlarmCloudRecordBack(DevSetMoreBaseBean bean) {
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onSetNvrAlarmCloudRecordBackErr() {
            initReqSDK = true;
            checkReqFinish();
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
    }

    /**
     * Motion callbacks; every path sets initReqSDK, and all of them except the single-device set
     * reply follow it with checkReqFinish.
     */
    private class MDetectCallBack implements DevSetInterface.MotionDetectCallBack {
        @Override
        public void onMotionDetectBack(MotionDetectBean bean) {
            setMotionDetectView(bean);
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onMotionDetectBackErr() {
            initReqSDK = true;
            checkReqFinish();
        }

        /**
         * Picks the entry for mChannelId; if no entry matches, setMotionDetectView receives null
         * and shows motion off with sensitivity 0.
         */
        @Override
        public void onNvrMotionDetectBack(MotionDetectNvrBean bean) {
            MotionDetectBean motionBean = null;
            for (MotionDetectBean bean1 : bean.getParams()) {
                if (mChannelId == bean1.getChannel()) {
                    motionBean = bean1;
                    break;
                }
            }
            setMotionDetectView(motionBean);
            if (motionBean != null && motionBean.getParams() != null) {
                enableMotionDetect = motionBean.getParams().isMotionDetect();
                sensitivity = motionBean.getParams().getSensitivity();
            } else {
                enableMotionDetect = false;
                sensitivity = 0;
            }
            // Motion on greys out and switches off the face row; motion off re-enables face only
            // when faceIsSupport is still true.
            if (enableMotionDetect) {
                csvFaceRecognitionSwitch.setEnabled(false);
                csvFaceRecognitionSwitch.setTitleColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_gray_2_text_color));
                csvFaceRecognitionSwitch.setSwitch(false);
            } else {
                if (faceIsSupport) {
                    csvFaceRecognitionSwitch.setEnabled(true);
                    csvFaceRecognitionSwitch.setTitleColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_dark_text_color));
                }
            }
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onNvrMotionDetectBackErr() {
            setMotionDetectView(null);
            initReqSDK = true;
            checkReqFinish();
        }

        /**
         * On success the switch follows enableMotionDetect, and the humanoid, fire-area and
         * supported person reads run again so their switches match the device.
         */
        @Override
        public void onSetMotionDetectBack(DevSetBaseBean bean) {
            if (bean.isResult()) {
                if (enableMotionDetect) {
                    csvMotionDetectionSwitch.setSwitch(true);
                    LogUtil.i(TAG, "设置=true");
                } else {
                    csvMotionDetectionSwitch.setSwitch(false);
                    LogUtil.i(TAG, "设置false");
                }
                // getFireAlarmAreaEnable runs without a capability check; on devices without fire
                // support its read callback only changes anything on a valid reply.
                getHumanDetectManager();

                getFireAlarmAreaEnable();

                if (AbilityTools.isSupportPersonCrossLineAlarm(mDevice)) {
                    getPersonCrossingLineInfo();
                }
                if (AbilityTools.isSupportPersonCrossAreaAlarm(mDevice)) {
                    getPersonAreaAlarmInfo();
                }
            } else {
                ToastUtils.MyToastCenter(getString(R.string.settings_failed));
                checkReqFinish();
            }
            // Here the flag is set after checkReqFinish rather than before it.
            initReqSDK = true;
        }

        @Override
        public void onSetMotionDetectBackErr() {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            initReqSDK = true;
            checkReqFinish();
        }

        /**
         * Only the first entry of the reply is checked.
         */
        @Override
        public void onSetNvrMotionDetectBack(DevSetMoreBaseBean bean) {
            if (bean.isResult() && bean.getParams() != null && bean.getParams().size() != 0) {
                DevSetBaseBean baseBean = bean.getParams().get(0);
                // On success, motion on turns face off and greys it out, and motion off re-enables
                // face if faceIsSupport allows.
                if (baseBean.isResult()) {
                    if (enableMotionDetect) {
                        LogUtil.i(TAG, "设置=true");
                        csvMotionDetectionSwitch.setSwitch(true);
                        csvFaceRecognitionSwitch.setEnabled(false);
                        csvFaceRecognitionSwitch.setTitleColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_gray_2_text_color));
                        csvFaceRecognitionSwitch.setSwitch(false);
                    } else {
                        LogUtil.i(TAG, "设置false");
                        csvMotionDetectionSwitch.setSwitch(false);
                        if (faceIsSupport) {
                            csvFaceRecognitionSwitch.setEnabled(true);
                            csvFaceRecognitionSwitch.setTitleColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_dark_text_color));
                        }
                    }
                } else if (baseBean.getCode() == 402) {
                    // Code 402 and code 409 each show their own message, hide the motion
                    // sensitivity row and turn the motion switch off; any other failing code
                    // leaves the screen unchanged.
                    ToastUtils.MyToastCenter(getString(R.string.set_channel_no_dev));
                    sivMotionDetectionSensitivity.setVisibility(View.GONE);
                    csvMotionDetectionSwitch.setSwitch(false);
                    smartCheckFaceSwitchTg = false;
                } else if (baseBean.getCode() == 409) {
                    ToastUtils.MyToastCenter(getString(R.string.unsupported_Motion_And_Smart_Both_Enable));
                    sivMotionDetectionSensitivity.setVisibility(View.GONE);
                    csvMotionDetectionSwitch.setSwitch(false);
                }
            } else {
                ToastUtils.MyToastCenter(getString(R.string.settings_failed));
            }
            initReqSDK = true;
            checkReqFinish();
        }

        /**
         * enableMotionDetect is flipped back to its value before the click, while the switch keeps
         * the state the click gave it.
         */
        @Override
        public void onSetNvrMotionDetectBackErr() {
            initReqSDK = true;
            // Flipping restores the previous value only if exactly one click happened since the
            // last confirmed state.
            enableMotionDetect = !enableMotionDetect;
            ToastUtils.MyToastCenter(getString(R.string.settings_failed));
            checkReqFinish();
        }
    }

    /**
     * Shared by the single-device and multi-channel read paths: it stores the device motion state
     * and sensitivity, then updates the label and the switch.
     */
    private void setMotionDetectView(MotionDetectBean bean) {
        if (bean != null && bean.getParams() != null) {
            enableMotionDetect = bean.getParams().isMotionDetect();
            sensitivity = bean.getParams().getSensitivity();
        } else {
            enableMotionDetect = false;
            sensitivity = 0;
        }

        // 100 is high and 50 is center; every other value, including 1 and the 0 used on failure,
        // shows low.
        if (sensitivity == 100) {
            sivMotionDetectionSensitivity.setRightText(getString(R.string.sis_sensitivity_height));
        } else if (sensitivity == 50) {
            sivMotionDetectionSensitivity.setRightText(getString(R.string.sis_sensitivity_center));
        } else {
            sivMotionDetectionSensitivity.setRightText(getString(R.string.sis_sensitivity_low));
        }

        // Motion shows on only with bit 0x0002 and the device flag.
        if ((alarmOptions & 0x0002) == 0x0002 && enableMotionDetect) {
            csvMotionDetectionSwitch.setSwitch(true);
        } else {
            csvMotionDetectionSwitch.setSwitch(false);
        }
    }

    /**
     * Face callbacks; every path sets initReqSDK and calls checkReqFinish, so each face reply
     * counts as the device half of a load.
     */
    private class FaceCallBack implements DevSetInterface.FaceDetectCallBack {

        /**
         * initReqSDK is set before the switch update, and a reply without params keeps the
         * previous face flag.
         */
        @Override
        public void onFaceDetectBack(FaceDetectBean bean) {
            initReqSDK = true;
            // When params are missing the old flag is kept, so an earlier true still shows face on
            // if bit 0x0010 is set.
            if (bean != null && bean.getParams() != null) {
                smartCheckFaceSwitchTg = bean.getParams().isFaceDetection();
            }
            if ((alarmOptions & 0x0010) == 0x0010 && smartCheckFaceSwitchTg) {
                csvFaceRecognitionSwitch.setSwitch(true);
            } else {
                csvFaceRecognitionSwitch.setSwitch(false);
            }
            checkReqFinish();
        }

        @Override
        public void onFaceDetectBackErr() {
            initReqSDK = true;
            checkReqFinish();
        }

        /**
         * Entries are checked in order; failing entries update the row from their code, and the
         * first valid one sets the flag, marks face supported and ends the loop.
         */
        @Override
        public void onNvrFaceDetectBack(FaceDetectNvrBean bean) {
            if (bean.isResult() && bean.getParams() != null && bean.getParams().size() > 0) {
                // If every entry fails, the row keeps the state from the last entry's code and the
                // flag keeps its old value.
                for (FaceDetectBean bean1 : bean.getParams()) {
                    if (bean1.isResult() && bean1.getParams() != null) {
                        smartCheckFaceSwitchTg = bean1.getParams().isFaceDetection();
                        setFaceDetectView(0);
                        break;
                    } else {
                        setFaceDetectView(bean1.getCode());
                    }
                }
                // Face on turns the motion switch off, greys its title, hides the sensitivity row
                // and disables the motion row.
                if (smartCheckFaceSwitchTg) {
                    csvFaceRecognitionSwitch.setSwitch(true);
                    csvMotionDetectionSwitch.setSwitch(false);
                    csvMotionDetectionSwitch.setTitleColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_gray_2_text_color));
                    sivMotionDetectionSensitivity.setVisibility(View.GONE);
                    rlCheckMoveLay.setEnabled(false);
                } else {
                    csvFaceRecognitionSwitch.setSwitch(false);
                    rlCheckMoveLay.setEnabled(true);
                    csvMotionDetectionSwitch.setTitleColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_dark_text_color));
                }
            }
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onNvrFaceDetectBackErr() {
            initReqSDK = true;
            checkReqFinish();
        }

        /**
         * The branches only re-assign the flag to its own value and show the switch to match it.
         */
        @Override
        public void onSetFaceDetectBack(DevSetBaseBean bean) {
            if (bean.isResult()) {
                if (smartCheckFaceSwitchTg) {
                    smartCheckFaceSwitchTg = true;
                    csvFaceRecognitionSwitch.setSwitch(true);
                } else {
                    smartCheckFaceSwitchTg = false;
                    csvFaceRecognitionSwitch.setSwitch(false);
                }
            } else {
                ToastUtils.MyToastCenter(getString(R.string.settings_failed));
            }
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onSetFaceDetectBackErr() {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            initReqSDK = true;
            checkReqFinish();
        }

        /**
         * Only the first entry is checked. Success with face on turns motion off and disables its
         * row; codes 402, 409 and 421 turn face off with their own message.
         */
        @Override
        public void onSetNvrFaceDetectBack(DevSetMoreBaseBean bean) {
            if (bean.isResult() && bean.getParams() != null && bean.getParams().size() != 0) {
                DevSetBaseBean baseBean = bean.getParams().get(0);
                if (baseBean.isResult()) {
                    if (smartCheckFaceSwitchTg) {
                        smartCheckFaceSwitchTg = true;
                        csvFaceRecognitionSwitch.setSwitch(true);
                        csvMotionDetectionSwitch.setSwitch(false);
                        sivMotionDetectionSensitivity.setVisibility(View.GONE);
                        csvMotionDetectionSwitch.setTitleColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_gray_2_text_color));
                        rlCheckMoveLay.setEnabled(false);
                    } else {
                        csvFaceRecognitionSwitch.setSwitch(false);
                        smartCheckFaceSwitchTg = false;
                        rlCheckMoveLay.setEnabled(true);
                        csvMotionDetectionSwitch.setTitleColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_dark_text_color));
                    }
                } else if (baseBean.getCode() == 402) {
                    // Any other failing code leaves the switch and the flag as the click set them.
                    ToastUtils.MyToastCenter(getString(R.string.set_channel_no_dev));
                    csvFaceRecognitionSwitch.setSwitch(false);
                    smartCheckFaceSwitchTg = false;
                } else if (baseBean.getCode() == 409) {
                    ToastUtils.MyToastCenter(getString(R.string.unsupported_Motion_And_Smart_Both_Enable));
                    csvFaceRecognitionSwitch.setSwitch(false);
                    smartCheckFaceSwitchTg = false;
                } else if (baseBean.getCode() == 421) {
                    ToastUtils.MyToastCenter(getString(R.string.unsupport_Facedetection));
                    csvFaceRecognitionSwitch.setSwitch(false);
                    smartCheckFaceSwitchTg = false;
                }
            } else {
                ToastUtils.MyToastCenter(getString(R.string.settings_failed));
            }
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onSetNvrFaceDetectBackErr() {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            initReqSDK = true;
            checkReqFinish();
        }

        /**
         * Code 0 enables the face switch; 401, 402 and 421 keep it visible but disabled and clear
         * faceIsSupport; any other code leaves the row as it is.
         */
        public void setFaceDetectView(int code) {
            if (code == 0) {
                csvFaceRecognitionSwitch.setVisibility(View.VISIBLE);
                csvFaceRecognitionSwitch.setEnabled(true);
                csvFaceRecognitionSwitch.setTitleColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_dark_text_color));
                faceIsSupport = true;
            } else if (code == 401 || code == 402) {
                csvFaceRecognitionSwitch.setVisibility(View.VISIBLE);
                csvFaceRecognitionSwitch.setEnabled(false);
                csvFaceRecognitionSwitch.setTitleColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_gray_2_text_color));
                faceIsSupport = false;
            } else if (code == 421) {
                csvFaceRecognitionSwitch.setVisibility(View.VISIBLE);
                csvFaceRecognitionSwitch.setEnabled(false);
                csvFaceRecognitionSwitch.setTitleColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_gray_2_text_color));
                faceIsSupport = false;
            }
        }
    }

    /**
     * Region read and set replies. Only the read fills areaPointList; the set reply only flips the
     * switch.
     */
    private class DetectRegionCbk implements DevSetInterface.DetectRegionCallBack {
        @Override
        public void onGetDetectRegionBack(DetectRegion detectRegion) {
            // A failed read leaves the stored points untouched and shows the region switch off
            // with the editor row hidden.
            boolean enable = false;
            if (detectRegion != null && detectRegion.isResult() && detectRegion.getParams() != null) {
                // The shared list is cleared first so points from an earlier read are not mixed
                // with the new ones.
                areaPointList.clear();

                if (detectRegion.getParams().getRegion() != null && detectRegion.getParams().getRegion().size() != 0) {
                    areaPointList.addAll(detectRegion.getParams().getRegion());
                }
                enable = detectRegion.getParams().isEnable();
            }
            if (enable) {
                ivAlarmSwitch.setTag("on");
                ivAlarmSwitch.setImageResource(R.mipmap.st_switch_on);
                rlSetAlarmAreaLay.setVisibility(View.VISIBLE);
            } else {
                ivAlarmSwitch.setTag("off");
                ivAlarmSwitch.setImageResource(R.mipmap.st_switch_off);
                rlSetAlarmAreaLay.setVisibility(View.GONE);
            }
        }

        /**
         * Closes the dialog opened by the click, whatever the reply.
         */
        @Override
        public void onSetDetectRegionBack(DevSetBaseBean bean) {
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
            if (bean != null && bean.isResult()) {
                // The click sent the opposite of the tag, so on success the tag, icon and editor
                // row are flipped to match.
                if ("off".equals(ivAlarmSwitch.getTag())) {
                    ivAlarmSwitch.setTag("on");
                    ivAlarmSwitch.setImageResource(R.mipmap.st_switch_on);
                    rlSetAlarmAreaLay.setVisibility(View.VISIBLE);
                } else {
                    ivAlarmSwitch.setTag("off");
                    ivAlarmSwitch.setImageResource(R.mipmap.st_switch_off);
                    rlSetAlarmAreaLay.setVisibility(View.GONE);
                }
            } else {
                ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            }
        }
    }

    /**
     * Runs on the main thread, so it can update views directly; it applies states changed on other
     * screens by event type and sub-type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AdvancedPushSettingsChanged(AdvancedPushSettingsEvent event) {
        LogUtil.i(TAG, "AdvancedPushSettingsChanged => " + new Gson().toJson(event));
        // Type 8 with motion on also turns off the humanoid switch and both person switches,
        // clears their flags and hides their rows. This changes only the screen; alarmOptions is
        // not changed and nothing is sent.
        if (event.getType() == 8) {//运动侦测
            if ((alarmOptions & 0x0002) == 0x0002 && event.isOpen()) {
                csvMotionDetectionSwitch.setSwitch(true);

                // humenShapeDetectTg is not cleared here, so a later push-config reply can still
                // show humanoid on if bit 0x0004 is set.
                csvHumanoidDetectionSwitch.setSwitch(false);
                personCrossingLineEnable = false;
                csvPersonCrossingLineSwitch.setSwitch(false);
                llPersonCrossingLineLay.setVisibility(View.GONE);

                personCrossingAreaEnable = false;
                csvPersonAreaAlarmSwitch.setSwitch(false);
                llPersonAreaAlarmLay.setVisibility(View.GONE);
            } else {
                csvMotionDetectionSwitch.setSwitch(false);
            }
        } else if (event.getType() == 3) {//人脸监测
            if ((alarmOptions & 0x0010) == 0x0010 && event.isOpen()) {
                csvFaceRecognitionSwitch.setSwitch(true);
            } else {
                csvFaceRecognitionSwitch.setSwitch(false);
            }
        } else if (event.getType() == 11 && event.getSub_type() == 1) {//人形监测
            // With humanoid on but bit 0x0004 clear, the flag is stored while the switch and rows
            // are left as they were.
            humenShapeDetectTg = event.isOpen();
            LogUtil.i(TAG, "消息人形： " + humenShapeDetectTg);
            if (humenShapeDetectTg) {
                if ((alarmOptions & 0x0004) == 0x0004) {
                    csvHumanoidDetectionSwitch.setSwitch(true);

                    if (AbilityTools.isSupportPersonCrossLineAlarm(mDevice) || sub_alarmType.contains(2)) {
                        llPersonCrossingLineLay.setVisibility(View.VISIBLE);
                    } else {
                        llPersonCrossingLineLay.setVisibility(View.GONE);
                    }

                    if (AbilityTools.isSupportPersonCrossAreaAlarm(mDevice) || sub_alarmType.contains(3)) {
                        llPersonAreaAlarmLay.setVisibility(View.VISIBLE);
                    } else {
                        llPersonAreaAlarmLay.setVisibility(View.GONE);
                    }
                }
            } else {
                csvHumanoidDetectionSwitch.setSwitch(false);
                llPersonCrossingLineLay.setVisibility(View.GONE);
                llPersonAreaAlarmLay.setVisibility(View.GONE);
            }
        } else if (event.getType() == 11 && event.getSub_type() == 2) {//人形越线
            personCrossingLineEnable = event.isOpen();
            LogUtil.i(TAG, "消息人形越线： " + personCrossingLineEnable);
            if ((alarmOptions & 0x4000) == 0x4000 && personCrossingLineEnable) {
                csvPersonCrossingLineSwitch.setSwitch(true);
            } else {
                csvPersonCrossingLineSwitch.setSwitch(false);
            }
        } else if (event.getType() == 11 && event.getSub_type() == 3) {//人形区域
            personCrossingAreaEnable = event.isOpen();
            LogUtil.i(TAG, "消息人形区域： " + personCrossingAreaEnable);
            if ((alarmOptions & 0x8000) == 0x8000 && personCrossingAreaEnable) {
                csvPersonAreaAlarmSwitch.setSwitch(true);
            } else {
                csvPersonAreaAlarmSwitch.setSwitch(false);
            }
        } else if (event.getType() == 13) {//遮挡报警
            if ((alarmOptions & 0x0008) == 0x0008 && event.isOpen()) {
                csvOcclusionAlarmSwitch.setSwitch(true);
            } else {
                csvOcclusionAlarmSwitch.setSwitch(false);
            }
        } else if (event.getType() == 14) {//人体雷达监测
            // Type 14 sets humanRadarTg from the event and the mask bit together, and updates the
            // radar switch or the PIR switch by the same capability check as getRadarAlarm.
            if (AbilityTools.isSupportRadarAlarm(mDevice)) {
                if ((alarmOptions & 0x1000) == 0x1000 && event.isOpen()) {
                    humanRadarTg = true;
                    csvHumanRadarSwitch.setSwitch(true);
                } else {
                    humanRadarTg = false;
                    csvHumanRadarSwitch.setSwitch(false);
                }
            } else {
                if ((alarmOptions & 0x0400) == 0x0400 && event.isOpen()) {
                    humanRadarTg = true;
                    csvHumanPirSwitch.setSwitch(true);
                } else {
                    humanRadarTg = false;
                    csvHumanPirSwitch.setSwitch(false);
                }
            }
        } else if (event.getType() == 17) {//位置移动
            // The flag is stored even when bit 0x2000 is clear, so a later push-config read can
            // turn the switch on.
            positionShiftEnable = event.isOpen();
            if ((alarmOptions & 0x2000) == 0x2000 && positionShiftEnable) {
                csvPositionShiftSwitch.setSwitch(true);
            } else {
                csvPositionShiftSwitch.setSwitch(false);
            }
        } else if (event.getType() == 18 && event.getSub_type() == 1) {//火焰报警
            fireAreaEnable = event.isOpen();
            LogUtil.i(TAG, "消息火焰报警： " + fireAreaEnable);
            if ((alarmOptions & 0x10000) == 0x10000 && fireAreaEnable) {
                csvFireAlarmAreaSwitch.setSwitch(true);
            } else {
                csvFireAlarmAreaSwitch.setSwitch(false);
            }
        }
    }
}
