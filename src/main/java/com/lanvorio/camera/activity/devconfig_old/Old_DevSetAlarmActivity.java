/*
 * Shows and edits a camera's alarm push settings. On start it hides the rows the device's ability
 * set does not support. It then asks the device for its current settings in one system.multicall
 * over the message tunnel, and fetches the push configuration over HTTP through
 * DevPushconfigHelper. Each switch keeps its state twice: as an "on"/"off" view tag and as a bit
 * in alarmOptions. Toggling a switch flips both and re-sends the whole configuration through
 * setPushconfig. Device replies arrive in OnEtsTunnel and refreshUi, HTTP results in the
 * DevPushconfigView callbacks, and checkReqFinish closes the loading dialogs only after both sides
 * have reported.
 */
package com.lanvorio.camera.activity.devconfig_old;

import MNSDK.MNEtsTtunelProcessor;
import MNSDK.MNJni;
import MNSDK.inface.IMNEtsTunnelFace;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dev.config.BlineDetectManager;
import com.dev.config.DevSetInterface;
import com.dev.config.ExternAlarmManager;
import com.dev.config.PIRAlarmManager;
import com.dev.config.bean.BlineDetectBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.ExternAlarmBean;
import com.dev.config.bean.PIRAlarmBean;
import com.google.gson.Gson;
import com.prilalix.player.tools.AbilityTools;
import com.lanvorio.camera.DevApi;
import com.lanvorio.camera.R;
import com.lanvorio.camera.activity.devconfiguration.AdvancedPushSettingsActivity;
import com.lanvorio.camera.activity.devconfiguration.DevSetPushtimeActivity;
import com.lanvorio.camera.activity.devconfiguration.SensitivityActivity;
import com.lanvorio.camera.base.BaseActivity;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.base.MnKitAlarmType;
import com.lanvorio.camera.bean.DevpushConfigBean;
import com.lanvorio.camera.bean.GetMotionPushLevelBean;
import com.lanvorio.camera.event.AdvancedPushSettingsEvent;
import com.lanvorio.camera.presenter.DevPushconfigHelper;
import com.lanvorio.camera.presenter.viewinface.DevPushconfigView;
import com.lanvorio.camera.tools.ConfigManager;
import com.lanvorio.camera.tools.FacePushCfgCode;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.DateUtil;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.ToastUtils;
import com.lanvorio.camera.utils.UTCTime;
import com.lanvorio.camera.views.LoadingDialog;
import com.lanvorio.camera.views.SettingItemView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tunnel replies, the HTTP push-config callbacks, the three manager callbacks and EventBus events
 * all write to the same switch views and flags. The switch that is finally shown depends on which
 * of them arrives last. Tunnel replies are moved onto the UI thread before they touch views; the
 * other callbacks update views directly.
 */
public class Old_DevSetAlarmActivity extends BaseActivity implements DevPushconfigView, IMNEtsTunnelFace, DevSetInterface.BlindDetectDataCallBack, DevSetInterface.ExternAlarmConfigCallBack, DevSetInterface.PIRAlarmConfigCallBack {
    /**
     * Static, so it outlives a single screen. This class never sets it to true: it resets it in
     * onCreate and only logs it in onDestroy.
     */
    public static boolean hasChange = false;
    public static final String TAG = "Old_DevSetAlarmActivity";


    @Bind(R.id.rl_check_face_lay)
    RelativeLayout rlCheckFaceLay;
    @Bind(R.id.rl_check_move_lay)
    RelativeLayout rlCheckMoveLay;
    @Bind(R.id.rl_cry_lay)
    RelativeLayout rlCryLay;
    @Bind(R.id.sis_sensitivity)
    SettingItemView sisSensitivity;
    @Bind(R.id.iv_human_body_switch)
    ImageView ivHumanBodySwitch;
    @Bind(R.id.ll_n2s_human_body_lay)
    RelativeLayout llN2sHumanBodyLay;
    @Bind(R.id.tv_pushtime)
    TextView tvPushtime;
    @Bind(R.id.iv_strongBox_switch)
    ImageView ivStrongBoxSwitch;
    @Bind(R.id.ll_strongBox_lay)
    RelativeLayout llStrongBoxLay;
    @Bind(R.id.tv_detection_tip)
    TextView tvDetectionTip;
    @Bind(R.id.rl_detection)
    RelativeLayout rlDetection;
    @Bind(R.id.ll_detetion)
    LinearLayout llDetetion;
    @Bind(R.id.cloud_ig)
    ImageView cloudIg;
    @Bind(R.id.iv_cry_switch)
    ImageView ivCrySwitch;
    @Bind(R.id.iv_check_face_switch)
    ImageView ivCheckFaceSwitch;
    @Bind(R.id.iv_check_move_switch)
    ImageView ivCheckMoveSwitch;
    @Bind(R.id.cloud_v)
    RelativeLayout cloudV;
    @Bind(R.id.iv_attendance_switch)
    ImageView ivAttendanceSwitch;
    @Bind(R.id.rl_attendance_lay)
    RelativeLayout rlAttendanceLay;

    //设备的能力集 根据能力集显示对应的UI
    DevicesBean mDevice;

    /**
     * Completion flags for the two halves of a load or save. Tunnel replies set initReqSDK and the
     * HTTP callbacks set initReqHttp. checkReqFinish closes the dialogs and clears both flags only
     * when both are true.
     */
    private boolean initReqSDK = false;
    private boolean initReqHttp = false;

    /**
     * progressHUD covers single toggles and saves. fristReqHUD covers the initial load and is
     * given a timeout of 20000 in onCreate.
     */
    private LoadingDialog progressHUD;
    private LoadingDialog fristReqHUD;


    DevpushConfigBean mPushConfigBean;
    /**
     * Performs the HTTP get and set of the push configuration. It reports back through
     * onGetDevCfgV3Suc, onGetDevCfgFailed, onSetDevCfgSuc and onSetDevCfgFailed, and is released
     * in onDestroy.
     */
    DevPushconfigHelper devPushCfgHelper;
    @Bind(R.id.tv_motion_title)
    TextView tvMotionTitle;
    @Bind(R.id.tv_motion_description)
    TextView tvMotionDescription;
    @Bind(R.id.iv_de_more)
    ImageView ivDeMore;
    @Bind(R.id.tv_face_title)
    TextView tvFaceTitle;
    @Bind(R.id.tv_face_detection)
    TextView tvFaceDetection;
    @Bind(R.id.tv_attendance_title)
    TextView tvAttendanceTitle;
    @Bind(R.id.tv_attendance_detection)
    TextView tvAttendanceDetection;
    @Bind(R.id.iv_infrared_detection_switch)
    ImageView ivInfraredDetectionSwitch;
    @Bind(R.id.rl_infrared_alarm_lay)
    RelativeLayout rlInfraredAlarmLay;
    @Bind(R.id.tv_shelter_title)
    TextView tvShelterTitle;
    @Bind(R.id.tv_shelter_detection)
    TextView tvShelterDetection;
    @Bind(R.id.iv_check_shelter_switch)
    ImageView ivCheckShelterSwitch;
    @Bind(R.id.rl_check_shelter)
    RelativeLayout rlCheckShelter;
    @Bind(R.id.iv_wake_event_switch)
    ImageView ivWakeEventSwitch;
    @Bind(R.id.rl_wake_event_lay)
    RelativeLayout rlWakeEventLay;
    @Bind(R.id.iv_battery_level_switch)
    ImageView ivBatteryLevelSwitch;
    @Bind(R.id.rl_battery_level_Lay)
    RelativeLayout rlBatteryLevelLay;
    @Bind(R.id.tv_push_set_title)
    TextView tvPushSetTitle;
    @Bind(R.id.tv_push_set_description)
    TextView tvPushSetDescription;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.rl_setpushtimeLay)
    RelativeLayout rlSetpushtimeLay;
    /**
     * 低功耗告警 移动侦测 TitleTv
     */
    @Bind(R.id.tv_Low_power_motion_d)
    TextView tvLowPowerMotionD;
    /**
     * 低功耗告警 移动侦测 TitleTv 低功耗遮挡告警
     */
    @Bind(R.id.tv_Low_power_occlusion_d)
    TextView tvLowPowerOcclusionD;

    @Bind(R.id.iv_alarm_switch)
    ImageView ivAlarmSwitch;
    @Bind(R.id.ll_alarmArea_switch_lay)
    RelativeLayout llAlarmAreaSwitchLay;
    @Bind(R.id.rl_set_alarmArea_lay)
    RelativeLayout rlSetAlarmAreaLay;
    /**
     * 是否显示‘告警区域’选项
     */
    @Bind(R.id.ll_alarmArea_lay)
    LinearLayout llAlarmAreaLay;
    // Bit mask of the alarm types to push, sent with the device push config
    private int alarmOptions;

    /**
     * Push sensitivity level sent by setPushconfig and SensitivityActivity. In setSensitivity, 1,
     * 2 and 3 show as high, center and low, and any other value shows as high. It stays 1 until
     * the HTTP config or a sensitivity result replaces it.
     */
    private int mSensitivity = 1;

    /**
     * Device-side enables read from tunnel replies 68 (motion) and 202 (face). The motion and face
     * switches show "on" only when this flag and the matching alarmOptions bit (2 or 16) are both
     * set.
     */
    boolean devEnableMotion = false;
    boolean devEnableFace = false;
    boolean table;


    //自研外物遮挡
    private BlineDetectManager blineDetectManager;
    /**
     * Device blind-detect flag filled by onGetBlindDetectData. Together with bit 8 of alarmOptions
     * it decides how the shelter switch is drawn.
     */
    boolean smartCheckShelterSwitchTg = false;
    //外部报警触发
    private ExternAlarmManager externAlarmManager;
    /**
     * Device external-alarm flag from getExternAlarmConfig. Together with bit 0x800 it decides how
     * the wake event switch is drawn.
     */
    boolean externAlarmEnableSwitchTg = false;
    //红外告警
    private PIRAlarmManager pirAlarmManager;
    /**
     * Device PIR flag from getPIRAlarmConfig. Together with bit 0x400 it decides how the infrared
     * switch is drawn.
     */
    boolean pirAlarmEnableSwitchTg = false;
    /**
     * Runs the MNJni.RequestWithMsgTunnel calls off the main thread. Their replies are handled
     * separately, in OnEtsTunnel.
     */
    ExecutorService threadPool = Executors.newCachedThreadPool();

    String sdkCmds = null;

    /**
     * 推送时间段
     */
    private int mSleepenable = 0;

    /**
     * The same list object is sent in setPushconfig and in the SensitivityActivity extras. For
     * that reason onGetDevCfgV3Suc clears and refills it in place instead of replacing it.
     */
    private ArrayList<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean> mSleepTimeRange = new ArrayList<>();
    private boolean cloudStoreTg = false;//是否打开云存储

    /**
     * Order matters here. EventBus and the tunnel processor are registered before initDefoultData
     * sends any request, so no early reply is lost. The device must be read from the "device"
     * extra before that, because initDefoultData calls mDevice.getSn().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_veriface_set);
        EventBus.getDefault().register(this);
        MNEtsTtunelProcessor.getInstance().register(this);
        setTvTitle(getString(R.string.set_message));
        mDevice = (DevicesBean) getIntent().getSerializableExtra("device");

        // Created before initDefoultData, which uses it for the first HTTP request.
        devPushCfgHelper = new DevPushconfigHelper(this);
        progressHUD = new LoadingDialog(this);
        fristReqHUD = new LoadingDialog(this);
        fristReqHUD.setTimeOut(20000);
        initDefoultData();
        // Reset because the static value would otherwise carry over from an earlier instance of
        // this screen.
        hasChange = false;
    }

    /**
     * Builds the tunnel request while setting row visibility. sdkCmd starts as the cloud-record
     * query. It gains the motion push-level and motion queries only for motion-capable devices,
     * and the face push query only for face-capable ones. Devices with PIR, blind-detect or IO
     * alarm support also get their own manager, which queries its device flag separately.
     */
    public void initDefoultData() {
        cloudV.setVisibility(View.GONE);
        String sdkCmd = DevApi.getMNAlarmCloudRecord;
        if (AbilityTools.isSupportMotionDetection(mDevice)) {
            rlCheckMoveLay.setVisibility(View.VISIBLE);
            llDetetion.setVisibility(View.VISIBLE);
            // The fragments are joined with commas. Prefixing each one with a comma works because
            // sdkCmd is never empty; it always starts with the cloud-record command.
            sdkCmd += "," + DevApi.getDynicPushLevel + "," + DevApi.getDynic;
        } else {
            rlCheckMoveLay.setVisibility(View.GONE);
            llDetetion.setVisibility(View.GONE);
        }

        // Low-power devices only get two extra labels shown; no extra request is made for them.
        if (AbilityTools.isLowPowerDev(mDevice)) {
            tvLowPowerMotionD.setVisibility(View.VISIBLE);
            tvLowPowerOcclusionD.setVisibility(View.VISIBLE);
        } else {
            tvLowPowerMotionD.setVisibility(View.GONE);
            tvLowPowerOcclusionD.setVisibility(View.GONE);
        }

        if (AbilityTools.isSupportFaceRecognition(mDevice)) {
            sdkCmd += "," + FacePushCfgCode.getFacePushCfgCode();
            rlCheckFaceLay.setVisibility(View.VISIBLE);
        } else {
            rlCheckFaceLay.setVisibility(View.GONE);
        }

        if (AbilityTools.isSupportAttendance(mDevice)) {
            rlAttendanceLay.setVisibility(View.VISIBLE);
        } else {
            rlAttendanceLay.setVisibility(View.GONE);
        }

        if (AbilityTools.isSupportHumanDetection(mDevice)) {
            llN2sHumanBodyLay.setVisibility(View.VISIBLE);
        } else {
            llN2sHumanBodyLay.setVisibility(View.GONE);
        }
        if (AbilityTools.isSupportAlarmArea(mDevice)) {
            llAlarmAreaLay.setVisibility(View.VISIBLE);
        } else {
            llAlarmAreaLay.setVisibility(View.GONE);
        }

        if (AbilityTools.isSupportCryDetection(mDevice)) {
            rlCryLay.setVisibility(View.VISIBLE);
        } else {
            rlCryLay.setVisibility(View.GONE);
        }


        if (AbilityTools.isSupportBoxAlarm(mDevice)) {
            llStrongBoxLay.setVisibility(View.VISIBLE);
        } else {
            llStrongBoxLay.setVisibility(View.GONE);
        }

        // A manager exists only when the device supports the feature. Code that uses it later must
        // check for null first, as the click handlers do.
        if (AbilityTools.isSupportPIRAlarm(mDevice)) {
            rlInfraredAlarmLay.setVisibility(View.VISIBLE);
            pirAlarmManager = new PIRAlarmManager(this);
            pirAlarmManager.getPIRAlarmConfig(mDevice.getSn());
        } else {
            rlInfraredAlarmLay.setVisibility(View.GONE);
        }

        if (AbilityTools.isSupportBlineDetect(mDevice)) {
            rlCheckShelter.setVisibility(View.VISIBLE);
            blineDetectManager = new BlineDetectManager(this);
            blineDetectManager.getBlindDetectData(mDevice.getSn());
        } else {
            rlCheckShelter.setVisibility(View.GONE);
        }

        if (AbilityTools.isSupportIoAlarm(mDevice)) {
            rlWakeEventLay.setVisibility(View.VISIBLE);
            externAlarmManager = new ExternAlarmManager(this);
            externAlarmManager.getExternAlarmConfig(mDevice.getSn());
        } else {
            rlWakeEventLay.setVisibility(View.GONE);
        }

        // Both flags are cleared before the two requests go out. checkReqFinish then waits for the
        // multicall reply and the HTTP get, and fristReqHUD stays up until both have arrived.
        initReqSDK = false;
        initReqHttp = false;
        if (fristReqHUD != null) {
            fristReqHUD.show();
        }
        // Id 20000 is how OnEtsTunnel recognises this reply and walks its params array. For a
        // device with motion and face support, params holds four commands: cloud record, motion
        // push level, motion, and face push config.
        String cmdStr2 = "{\"id\":20000,\"method\":\"system.multicall\",\"params\":[ " + sdkCmd + "]}";
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                MNJni.RequestWithMsgTunnel(mDevice.getSn(), cmdStr2);
            }
        });

        // HTTP half of the first load. onGetDevCfgV3Suc or onGetDevCfgFailed sets initReqHttp.
        devPushCfgHelper.getV3DevPushConfig(mDevice.getSn(), 0);

    }

    /**
     * Toggle cases read the switch's tag, then flip the tag, the image and the matching
     * alarmOptions bit, and push the full config. Navigation cases are guarded by global flags so
     * a quick second tap cannot open a second screen; Constants.ISCLICK is set back to true in
     * onStop. Ids without a case fall through and do nothing.
     */
    @OnClick({R.id.cloud_ig, R.id.rl_check_face_lay, R.id.rl_check_move_lay, R.id.rl_cry_lay, R.id.sis_sensitivity,
            R.id.ll_n2s_human_body_lay, R.id.rl_setpushtimeLay, R.id.ll_strongBox_lay, R.id.rl_detection,
            R.id.rl_attendance_lay, R.id.rl_infrared_alarm_lay, R.id.rl_check_shelter, R.id.rl_wake_event_lay, R.id.rl_battery_level_Lay, R.id.set_advanced_settings})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cloud_ig:
                clickCloud();
                break;

            case R.id.rl_check_face_lay:
                clickSmartFaceSwitch();
                break;

            case R.id.rl_check_move_lay:
                clickN2MotionDetection();
                break;

            case R.id.rl_cry_lay:
                clickSoundPushSwitch();
                break;

            case R.id.ll_n2s_human_body_lay:
                clickHanmanPushSwitch();
                break;

            // The chosen level comes back in onActivityResult with request code 5000.
            case R.id.sis_sensitivity:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intentSen = new Intent(this, SensitivityActivity.class);
                    intentSen.putExtra("deviceBean", mDevice);
                    intentSen.putExtra("alarmOptions", alarmOptions);
                    intentSen.putExtra("sensitivity", mSensitivity);
                    intentSen.putExtra("sleepenable",mSleepenable);
                    intentSen.putExtra("sleepTimeRange",mSleepTimeRange);
                    startActivityForResult(intentSen, 5000);
                }
                break;
            case R.id.rl_setpushtimeLay:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    // Request code 6000. On return the config is fetched again over HTTP instead
                    // of being read from the result.
                    Intent intentTime = new Intent(this, DevSetPushtimeActivity.class);
                    intentTime.putExtra("DevPushConfig", mPushConfigBean);
                    intentTime.putExtra("deviceBean", mDevice);
                    startActivityForResult(intentTime, 6000);
                }
                break;
            case R.id.set_advanced_settings:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intentTime = new Intent(this, AdvancedPushSettingsActivity.class);
                    intentTime.putExtra("deviceBean", mDevice);
                    // Started without a request code, so onActivityResult receives nothing from
                    // this screen.
                    startActivity(intentTime);
                }
                break;
            case R.id.ll_strongBox_lay:
                clickstrongBoxDetection();
                break;

            case R.id.rl_detection:
                if (!Constants.isAbout) {
                    Constants.isAbout = true;
                    // The result arrives with request code 1. Only resultCode 20 with a level
                    // extra updates the detection tip.
                    Intent intent = new Intent(this, Old_DevSetSmartActivity.class);
                    intent.putExtra("devSn", mDevice.getSn());
                    startActivityForResult(intent, 1);
                }

                break;
            case R.id.rl_attendance_lay:
                clickAttendanceSwitch();
                break;
            case R.id.rl_infrared_alarm_lay:
                // Infrared uses bit 0x400; for example, alarmOptions 0x006 becomes 0x406 when
                // switched on. Switching on also enables PIR on the device if a manager exists.
                // Switching off only clears the push bit.
                if ("off".equals(ivInfraredDetectionSwitch.getTag())) {
                    alarmOptions = alarmOptions | 0x400;
                    ivInfraredDetectionSwitch.setTag("on");
                    ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_on);
                    if (pirAlarmManager != null) {
                        pirAlarmManager.setPIRAlarmConfig(mDevice.getSn(), true);
                    }
                } else {
                    ivInfraredDetectionSwitch.setTag("off");
                    ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_off);
                    alarmOptions = alarmOptions & ~0x400;
                }
                setPushconfig();
                break;
            case R.id.rl_check_shelter:
                // Shelter uses bit 8. Switching on also enables blind detection on the device when
                // the manager exists.
                if ("on".equals(ivCheckShelterSwitch.getTag())) {
                    ivCheckShelterSwitch.setTag("off");
                    ivCheckShelterSwitch.setImageResource(R.mipmap.st_switch_off);
                    alarmOptions = alarmOptions & ~8;
                } else {
                    ivCheckShelterSwitch.setTag("on");
                    ivCheckShelterSwitch.setImageResource(R.mipmap.st_switch_on);
                    alarmOptions = alarmOptions | 8;
                    if (blineDetectManager != null) {
                        blineDetectManager.setBindDetectData(mDevice.getSn(), true);
                    }
                }
                setPushconfig();
                break;
            case R.id.rl_wake_event_lay:
                // Wake event uses bit 0x800. Switching on also enables the external alarm on the
                // device when the manager exists.
                if ("on".equals(ivWakeEventSwitch.getTag())) {
                    alarmOptions = alarmOptions & ~0x800;
                    ivWakeEventSwitch.setTag("off");
                    ivWakeEventSwitch.setImageResource(R.mipmap.st_switch_off);
                } else {
                    alarmOptions = alarmOptions | 0x800;
                    ivWakeEventSwitch.setTag("on");
                    ivWakeEventSwitch.setImageResource(R.mipmap.st_switch_on);
                    if (externAlarmManager != null) {
                        externAlarmManager.setExternAlarmConfig(mDevice.getSn(), true);
                    }
                }
                setPushconfig();
                break;
        }
    }

    /**
     * Attendance uses bit 64. initReqSDK is set first, so checkReqFinish closes the dialogs as
     * soon as the HTTP set reports back, without waiting on the device.
     */
    private void clickAttendanceSwitch() {
        String tag = (String) ivAttendanceSwitch.getTag();
        progressHUD.show();
        initReqSDK = true;
        initReqHttp = false;
        if ("on".equals(tag)) {
            ivAttendanceSwitch.setTag("off");
            ivAttendanceSwitch.setImageResource(R.mipmap.st_switch_off);
            alarmOptions = alarmOptions & ~64;
        } else {
            ivAttendanceSwitch.setTag("on");
            ivAttendanceSwitch.setImageResource(R.mipmap.st_switch_on);
            alarmOptions = alarmOptions | 64;
        }
        setPushconfig();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data the previous sensitivity is kept. The default 1, used when the extra is
        // missing, shows as high.
        if (requestCode == 5000 && data != null) {
            mSensitivity = data.getIntExtra("sensitivity", 1);
            setSensitivity();
        } else if (requestCode == 6000) {
            if (progressHUD != null) {
                progressHUD.show();
            }
            // Only the HTTP reload is awaited here, so the SDK flag is set in advance.
            initReqSDK = true;
            initReqHttp = false;
            devPushCfgHelper.getV3DevPushConfig(mDevice.getSn(), 0);
        } else if (requestCode == 1 && resultCode == 20 && data != null) {
            // Only 100, 50 and 1 change the tip. Any other value that is not -1 leaves the text as
            // it was.
            int level = data.getIntExtra("level", -1);
            if (level != -1) {
                if (level == 100) {
                    tvDetectionTip.setText(getString(R.string.sis_sensitivity_height));
                } else if (level == 50) {
                    tvDetectionTip.setText(getString(R.string.sis_sensitivity_center));
                } else if (level == 1) {
                    tvDetectionTip.setText(getString(R.string.sis_sensitivity_low));
                }
            } else {
                ToastUtils.MyToastCenter("dadsadada");
            }
        }
    }

    /**
     * Maps mSensitivity to a label: 2 shows center, 3 shows low, and 1 or any value outside 1 to 3
     * shows high.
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
     * Face uses bits 16 and 32, which always move together. For example, 0x02 becomes 0x32 when
     * switched on. A face push command is sent over the tunnel, and then the full config is sent
     * over HTTP.
     */
    public void clickSmartFaceSwitch() {
        String tag = (String) ivCheckFaceSwitch.getTag();
        progressHUD.show();
        initReqSDK = true;
        initReqHttp = false;
        if ("on".equals(tag)) {
            ivCheckFaceSwitch.setTag("off");
            ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
            alarmOptions = alarmOptions & ~32;
            alarmOptions = alarmOptions & ~16;
        } else {
            ivCheckFaceSwitch.setTag("on");
            ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_on);
            alarmOptions = alarmOptions | 32;
            alarmOptions = alarmOptions | 16;
        }
        final String cmdStr = FacePushCfgCode.setSetFacePushCfg(true);
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                MNJni.RequestWithMsgTunnel(mDevice.getSn(), cmdStr);
            }
        });
        setPushconfig();
    }

    /**
     * Motion uses bit 2. Besides the push config, ConfigManager.setMotionDetect is called on the
     * device every time the switch is toggled.
     */
    private void clickN2MotionDetection() {
        progressHUD.show();
        if ("off".equals((String) ivCheckMoveSwitch.getTag())) {
            alarmOptions = alarmOptions | 2;
            ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_on);
            ivCheckMoveSwitch.setTag("on");
        } else {
            alarmOptions = alarmOptions & ~2;
            ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_off);
            ivCheckMoveSwitch.setTag("off");
        }
        ConfigManager.setMotionDetect(mDevice.getSn(), true);
        setPushconfig();
    }

    /**
     * 保险箱
     */
    private void clickstrongBoxDetection() {
        if ("on".equals((String) ivStrongBoxSwitch.getTag())) {
            ivStrongBoxSwitch.setTag("off");
            ivStrongBoxSwitch.setImageResource(R.mipmap.st_switch_off);
            alarmOptions = alarmOptions & ~0x200;
        } else {
            ivStrongBoxSwitch.setTag("on");
            ivStrongBoxSwitch.setImageResource(R.mipmap.st_switch_on);
            alarmOptions = alarmOptions | 0x200;
        }
        setPushconfig();
    }

    /**
     * Sends the whole state rather than a change: alarmOptions, mSensitivity, mSleepenable and
     * mSleepTimeRange together. Every toggle therefore re-sends the other switches' bits as well.
     * The dialog is closed by onSetDevCfgSuc or onSetDevCfgFailed.
     */
    public void setPushconfig() {
        if (progressHUD != null) {
            progressHUD.show();
        }
        devPushCfgHelper.setDevPushV3Config(mDevice.getSn(), 0, alarmOptions, mSensitivity, mSleepenable, mSleepTimeRange);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Sets Constants.ISCLICK back to true whenever this screen leaves the foreground. This is what
     * lets the sensitivity, push-time and advanced screens be opened again after returning.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    /**
     * Unregisters from EventBus and the tunnel processor so that later replies no longer reach
     * this activity's views, then releases the HTTP helper.
     */
    @Override
    protected void onDestroy() {

        EventBus.getDefault().unregister(this);
        MNEtsTtunelProcessor.getInstance().unregister(this);
        if (devPushCfgHelper != null) {
            devPushCfgHelper.onDestory();
        }
        LogUtil.i(TAG, "onDestroy: hasChange = " + hasChange);
        finish();
        super.onDestroy();
    }

    /**
     * Marks the HTTP half as done. If a device reply is also pending, the dialogs close only once
     * it arrives.
     */
    @Override
    public void onSetDevCfgSuc() {
        initReqHttp = true;
        if (progressHUD != null) {
            progressHUD.dismiss();
        }
        checkReqFinish();
    }

    @Override
    public void onSetDevCfgFailed(String errorMsg) {
        LogUtil.i("onSetDevCfgFailed", errorMsg);
        if (progressHUD != null) {
            progressHUD.dismiss();
        }
        initReqHttp = true;
        checkReqFinish();
        ToastUtils.MyToast(getString(R.string.net_noperfect));
    }

    /**
     * A failed load still counts as finished, so the first-load dialog is not left waiting. The
     * switches keep whatever tags they already had.
     */
    @Override
    public void onGetDevCfgFailed(String errorMsg) {
        initReqHttp = true;
        checkReqFinish();
        ToastUtils.MyToast(getString(R.string.net_noperfect));
        LogUtil.i("onGetDevCfgFailed", errorMsg);

    }

    /**
     * Copies the server config into fields and keeps only the bits this device supports. It then
     * redraws every push switch except the shelter switch from that value. The face, motion, wake
     * and infrared switches also need their device flag, which may arrive before or after this
     * call.
     */
    @Override
    public void onGetDevCfgV3Suc(DevpushConfigBean.PushconfigBean pushconfig) {
        alarmOptions = pushconfig.getAlarmTypeOptions();
        //将该设备能力集中不支持的属性给过滤掉
        alarmOptions = MnKitAlarmType.getAllAlarmOptionByDevice(mDevice) & alarmOptions;
        mSensitivity = pushconfig.getLevel();
        mSleepenable = pushconfig.getSleepenable();
        mSleepTimeRange.clear();
        mSleepTimeRange.addAll(pushconfig.getSleep_time_range());
        setSensitivity();

        if (mSleepenable == 0) {// 全天
            tvPushtime.setText(getString(R.string.all_day_detection));
        } else {
            // A single range passes its end time first and its begin time second, both converted
            // to local time. In other words, the push window shown runs from the end of the sleep
            // period to its start.
            if(mSleepTimeRange.size()==1){
                DevpushConfigBean.PushconfigBean.SleepTimeRangeBean sleepTimeRangeBean = mSleepTimeRange.get(0);
                setPushTimeView(UTCTime.getLocalZoneTimeString(sleepTimeRangeBean.getEsleeptime(),
                        DateUtil.DEFAULT_TIME_FORMAT),
                        UTCTime.getLocalZoneTimeString(sleepTimeRangeBean.getBsleeptime(),
                                DateUtil.DEFAULT_TIME_FORMAT));
            }else if(mSleepTimeRange.size()==2) {
                DevpushConfigBean.PushconfigBean.SleepTimeRangeBean sleepTimeRangeBean1 = mSleepTimeRange.get(0);
                DevpushConfigBean.PushconfigBean.SleepTimeRangeBean sleepTimeRangeBean2 = mSleepTimeRange.get(1);
                String esleeptime = null;
                String bsleeptime = null;
                // The ranges are tested for the split case: first range begins at 00:00:00 and
                // second ends at 23:59:59. For example, [00:00:00–08:00:00] and
                // [20:00:00–23:59:59] give 08:00:00 and 20:00:00. Otherwise the second range's end
                // and the first range's begin are used.
                if("00:00:00".equals(sleepTimeRangeBean1.getBsleeptime())&&
                        "23:59:59".equals(sleepTimeRangeBean2.getEsleeptime())){
                    esleeptime = sleepTimeRangeBean1.getEsleeptime();
                    bsleeptime = sleepTimeRangeBean2.getBsleeptime();
                }else{
                    esleeptime = sleepTimeRangeBean2.getEsleeptime();
                    bsleeptime = sleepTimeRangeBean1.getBsleeptime();
                }
                setPushTimeView(UTCTime.getLocalZoneTimeString(esleeptime,
                        DateUtil.DEFAULT_TIME_FORMAT),
                        UTCTime.getLocalZoneTimeString(bsleeptime,
                                DateUtil.DEFAULT_TIME_FORMAT));
            }
        }


        // If the face reply has not arrived yet, devEnableFace is still false and the switch shows
        // off. Reply 202 in refreshUi redraws it later. Motion works the same way with reply 68.
        if ((alarmOptions & 16) == 16 && devEnableFace) {
            ivCheckFaceSwitch.setTag("on");
            ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivCheckFaceSwitch.setTag("off");
            ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
        }

        if ((alarmOptions & 64) == 64) {
            ivAttendanceSwitch.setTag("on");
            ivAttendanceSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivAttendanceSwitch.setTag("off");
            ivAttendanceSwitch.setImageResource(R.mipmap.st_switch_off);
        }
        if ((alarmOptions & 2) == 2 && devEnableMotion) {
            ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_on);
            ivCheckMoveSwitch.setTag("on");
        } else {
            ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_off);
            ivCheckMoveSwitch.setTag("off");
        }

        if ((alarmOptions & 4) == 4) {
            ivHumanBodySwitch.setTag("on");
            ivHumanBodySwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivHumanBodySwitch.setTag("off");
            ivHumanBodySwitch.setImageResource(R.mipmap.st_switch_off);
        }

        if ((alarmOptions & 0x100) == 0x100) {
            ivCrySwitch.setTag("on");
            ivCrySwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivCrySwitch.setTag("off");
            ivCrySwitch.setImageResource(R.mipmap.st_switch_off);
        }
        if ((alarmOptions & 0x200) == 0x200) {
            ivStrongBoxSwitch.setTag("on");
            ivStrongBoxSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivStrongBoxSwitch.setTag("off");
            ivStrongBoxSwitch.setImageResource(R.mipmap.st_switch_off);
        }
        if ((alarmOptions & 0x800) == 0x800 && externAlarmEnableSwitchTg) {
            ivWakeEventSwitch.setTag("on");
            ivWakeEventSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivWakeEventSwitch.setTag("off");
            ivWakeEventSwitch.setImageResource(R.mipmap.st_switch_off);
        }
        if ((alarmOptions & 0x400) == 0x400 && pirAlarmEnableSwitchTg) {
            ivInfraredDetectionSwitch.setTag("on");
            ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivInfraredDetectionSwitch.setTag("off");
            ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_off);
        }
        // Marks the HTTP half done. The first-load dialog still waits for the multicall reply.
        initReqHttp = true;
        checkReqFinish();
    }

    /**
     * Two fixed windows get named labels, checked after conversion to local time. Anything else is
     * shown as "HH:mm - HH:mm". For example, "09:30:00" and "18:00:59" give "09:30 - 18:00". A
     * time that does not split into three parts shows 00:00, and a part that is not a number makes
     * Integer.valueOf throw NumberFormatException.
     */
    private void setPushTimeView(String sleep1Etime,String sleep2Btime) {
        if ("08:00:00".equals(sleep1Etime) && "19:59:59".equals(sleep2Btime)) {
            LogUtil.i(TAG, "sleep1Etime : " + sleep1Etime);
            LogUtil.i(TAG, "sleep2Btime : " + sleep2Btime);
            tvPushtime.setText(getString(R.string.daytime_detection_only));
        } else if ("20:00:00".equals(sleep1Etime) && "07:59:59".equals(sleep2Btime)) {
            tvPushtime.setText(getString(R.string.push_at_night));
        } else {
            String[] s1Splits = sleep1Etime.split(":");
            int s1Split1 = 0;
            int s1Split2 = 0;
            if (s1Splits.length == 3) {
                s1Split1 = Integer.valueOf(s1Splits[0]);
                s1Split2 = Integer.valueOf(s1Splits[1]);
            }

            String[] s2Splits = sleep2Btime.split(":");
            int s2Split1 = 0;
            int s2Split2 = 0;
            if (s2Splits.length == 3) {
                s2Split1 = Integer.valueOf(s2Splits[0]);
                s2Split2 = Integer.valueOf(s2Splits[1]);
            }

            String sleep1 = String.format("%02d:%02d - %02d:%02d", s1Split1, s1Split2, s2Split1, s2Split2);
            tvPushtime.setText(sleep1);
        }
    }

    /**
     * All parsing is done inside runOnUiThread, because the results are written to views. A reply
     * that fails to parse is printed and dropped, so the flags stay as they were.
     */
    @Override
    public void OnEtsTunnel(final String snString, final String msg, final int length) {
        Old_DevSetAlarmActivity.this.runOnUiThread(() -> {
            try {
                JSONObject resJson = new JSONObject(msg);
                LogUtil.i("OnEtsTunnel", msg + "," + msg);
                int responseId = resJson.getInt("id");
                LogUtil.i(TAG, "id : " + responseId + msg);
                if (responseId == 20000) {
                    JSONArray paramList = resJson.getJSONArray("params");
                    // Each params entry is a string holding one complete sub-response. It is
                    // parsed again and passed to refreshUi under its own id, and initReqSDK is set
                    // only after every entry has been handled.
                    for (int i = 0; i < paramList.length(); i++) {
                        LogUtil.i("popo", paramList.length());
                        JSONObject jobj = new JSONObject(paramList.getString(i));
                        refreshUi(jobj.getInt("id"), jobj);
                    }
                    initReqSDK = true;
                    checkReqFinish();
                } else if (responseId == 22000) {
                    LogUtil.i("22000", "22000==" + resJson);
                    initReqSDK = true;
                    checkReqFinish();
                } else {
                    initReqSDK = true;
                    refreshUi(responseId, resJson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        });
    }

    /**
     * Both halves must have reported. After initDefoultData, for example, an early HTTP answer
     * sets only initReqHttp, and nothing closes until the 20000 reply sets initReqSDK. Clearing
     * both flags afterwards makes the next operation start from a fresh pair.
     */
    public void checkReqFinish() {
        if (initReqSDK && initReqHttp) {
            if (fristReqHUD != null) {
                fristReqHUD.dismiss();
            }
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
            initReqSDK = false;
            initReqHttp = false;
        }
    }

    /**
     * 刷新UI
     *
     * @param responseId
     * @param json
     */
    public void refreshUi(int responseId, JSONObject json) {
        // Dispatches one device reply by its id. Ids without a case are ignored.
        switch (responseId) {
            case 68: //移动侦测
                try {
                    // params are read only when result is true. A false result keeps the previous
                    // devEnableMotion but still redraws the switch.
                    boolean result = json.getBoolean("result");
                    if (result) {
                        String params = json.getString("params");
                        LogUtil.i("Old_DevSetCloudActivity", "AAA 移动侦测能力值 = " + params);
                        if (!TextUtils.isEmpty(params)) {
                            JSONObject object = new JSONObject(params);
                            if (object.has("table")) {
                                try {
                                    // table may come as a boolean or as a number. getBoolean
                                    // throws on a number, so the fallback treats 1 as enabled and
                                    // any other number as disabled.
                                    devEnableMotion = object.getBoolean("table");
                                } catch (Exception e) {
                                    int table = object.getInt("table");
                                    if (table == 1) {
                                        devEnableMotion = true;
                                    } else {
                                        devEnableMotion = false;
                                    }
                                }
                            }
                        }
                    }
                    if ((alarmOptions & 2) == 2 && devEnableMotion) {
                        ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_on);
                        ivCheckMoveSwitch.setTag("on");
                    } else {
                        ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_off);
                        ivCheckMoveSwitch.setTag("off");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // 152 is the id clickCloud sends with its set command. The reply only closes the
            // dialog, because the switch already shows the new state.
            case 152:
                if (progressHUD != null) {
                    progressHUD.dismiss();
                }
                break;
            case 188://获取云存储能力
                try {
                    String params = json.getString("params");
                    LogUtil.i("Old_DevSetCloudActivity", "AAA 获取云存储能力 = " + params);
                    JSONObject rootJson = new JSONObject(params);
                    // table holds a JSON array in string form, and only its first element's Enable
                    // is used, as a boolean or as 0/1. An empty array throws and leaves the cloud
                    // switch unchanged.
                    String tableStr = rootJson.getString("table");
                    JSONArray paramList = new JSONArray(tableStr);
                    JSONObject jobj = paramList.getJSONObject(0);
                    try {
                        cloudStoreTg = jobj.getBoolean("Enable");
                    } catch (JSONException e) {
                        int Enable = jobj.getInt("Enable");
                        cloudStoreTg = Enable == 1;
                    }
                    LogUtil.i("Old_DevSetCloudActivity", "AAA 获取云存储能力 cloudStoreTg = " + cloudStoreTg);
                    if (cloudStoreTg) {
                        cloudIg.setTag("on");
                        cloudIg.setImageResource(R.mipmap.st_switch_on);
                    } else {
                        cloudIg.setTag("off");
                        cloudIg.setImageResource(R.mipmap.st_switch_off);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 202: // 人脸识别
                try {
                    // Same pattern as reply 68, applied to devEnableFace and bit 16.
                    boolean result = json.getBoolean("result");
                    if (result) {
                        String params = json.getString("params");
                        LogUtil.i("Old_DevSetCloudActivity", "AAA 人脸识别能力值 = " + params);
                        if (!TextUtils.isEmpty(params)) {
                            JSONObject object = new JSONObject(params);
                            if (object.has("table")) {
                                try {
                                    devEnableFace = object.getBoolean("table");
                                } catch (Exception e) {
                                    int table = object.getInt("table");
                                    if (table == 1) {
                                        devEnableFace = true;
                                    } else {
                                        devEnableFace = false;
                                    }
                                }

                            }
                        }
                    }
                    if (((alarmOptions & 16) == 16) && devEnableFace) {
                        ivCheckFaceSwitch.setTag("on");
                        ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_on);
                    } else {
                        ivCheckFaceSwitch.setTag("off");
                        ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case 501: //获取移动侦测的上报频率
                // The whole reply is mapped onto GetMotionPushLevelBean. This scale differs from
                // mSensitivity: here 100 is high, 50 is center and every other value is low.
                GetMotionPushLevelBean bean = new Gson().fromJson(json.toString(), GetMotionPushLevelBean.class);
                if (bean != null && bean.getParams() != null && bean.getParams().getTable() != null) {
                    int sensitivity = bean.getParams().getTable().getSensitivity();
                    if (sensitivity == 100) {
                        tvDetectionTip.setText(getString(R.string.sis_sensitivity_height));
                    } else if (sensitivity == 50) {
                        tvDetectionTip.setText(getString(R.string.sis_sensitivity_center));
                    } else {
                        tvDetectionTip.setText(getString(R.string.sis_sensitivity_low));
                    }

                } else {
                    LogUtil.i(TAG, "=== 获取移动侦测的上报频率失败 ==");
                }
                break;
            case 502: //设置移动侦测上报的频率

                try {
                    // Only logged; the dialog closes whether or not the setting succeeded.
                    String result = json.getString("result");
                    LogUtil.i(TAG, "AAA s设置移动侦测的上报频率 = " + result);
                    if (progressHUD != null) {
                        progressHUD.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2012:
                try {

                    if (progressHUD != null) {
                        progressHUD.dismiss();
                    }
                    try {
                        // result may be a boolean or a number. In the number case only 1 counts as
                        // success, and either way a toast reports the outcome.
                        boolean result = json.getBoolean("result");
                        String tip = result ? getString(R.string.tf_set_succ) : getString(R.string.settings_failed);
                        ToastUtils.MyToastCenter(tip);
                    } catch (JSONException e1) {
                        boolean result = json.getInt("result") == 1;
                        String tip = result ? getString(R.string.tf_set_succ) : getString(R.string.settings_failed);
                        ToastUtils.MyToastCenter(tip);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                break;
            case 22000:
                break;
        }
    }

    /**
     * Cry detection uses bit 0x100. Only the HTTP config is sent for it; no device command goes
     * over the tunnel.
     */
    private void clickSoundPushSwitch() {
        String tag = (String) ivCrySwitch.getTag();

        if (!"on".equals(tag)) {
            ivCrySwitch.setTag("on");
            ivCrySwitch.setImageResource(R.mipmap.st_switch_on);
            alarmOptions = alarmOptions | 0x100;
        } else {
            alarmOptions = alarmOptions & ~0x100;
            ivCrySwitch.setTag("off");
            ivCrySwitch.setImageResource(R.mipmap.st_switch_off);
        }
        if (progressHUD != null) {
            progressHUD.show();
        }
        setPushconfig();
    }

    /**
     * Human detection uses bit 4. A humanoid push command goes over the tunnel alongside the HTTP
     * config.
     */
    private void clickHanmanPushSwitch() {
        if (!"on".equals((String) ivHumanBodySwitch.getTag())) {
            alarmOptions = alarmOptions | 4;
            ivHumanBodySwitch.setTag("on");
            ivHumanBodySwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            alarmOptions = alarmOptions & ~4;
            ivHumanBodySwitch.setTag("off");
            ivHumanBodySwitch.setImageResource(R.mipmap.st_switch_off);
        }

        final String setHumanCMD = FacePushCfgCode.setHumanoidPushCfg(true);
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                MNJni.RequestWithMsgTunnel(mDevice.getSn(), setHumanCMD);
            }
        });
        setPushconfig();
    }

    /**
     * The switch and cloudStoreTg change first. configManager.setConfig is then sent with id 152,
     * writing the new value as a bare true or false into MNAlarmCloudRecord[0].Enable. The dialog
     * closes when reply 152 arrives in refreshUi.
     */
    public void clickCloud() {
        final String tag = (String) cloudIg.getTag();
        if ("on".equals(tag)) {
            cloudIg.setTag("off");
            cloudIg.setImageResource(R.mipmap.st_switch_off);
            cloudStoreTg = false;
        } else {
            cloudIg.setTag("on");
            cloudIg.setImageResource(R.mipmap.st_switch_on);
            cloudStoreTg = true;
        }

        final String setMNAlarmCloudRecord = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"MNAlarmCloudRecord[0].Enable\",\"table\":" + cloudStoreTg + ",\"options\":\"\"},\"id\":152}";
        LogUtil.i("SEVer", "云存储send : " + setMNAlarmCloudRecord);
        if (progressHUD != null) {
            progressHUD.show();
        }

        if (mDevice != null) {
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    MNJni.RequestWithMsgTunnel(mDevice.getSn(), setMNAlarmCloudRecord);
                }
            });
        }
    }

    @Override
    public void onSetBlindDetectData(DevSetBaseBean bean) {
    }

    /**
     * A null or failed reply counts as disabled. The switch shows on only if bit 8 is also set at
     * the moment this callback arrives.
     */
    @Override
    public void onGetBlindDetectData(BlineDetectBean bean) {
        if (bean != null && bean.isResult() && bean.getParams() != null) {
            smartCheckShelterSwitchTg = bean.getParams().isBlineDetect();
        } else {
            smartCheckShelterSwitchTg = false;
        }
        if (((alarmOptions & 8) == 8) && smartCheckShelterSwitchTg) {
            ivCheckShelterSwitch.setTag("on");
            ivCheckShelterSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivCheckShelterSwitch.setTag("off");
            ivCheckShelterSwitch.setImageResource(R.mipmap.st_switch_off);
        }
    }

    @Override
    public void getExternAlarmConfig(ExternAlarmBean bean) {
        // The switch shows on only when the external-alarm flag and bit 0x800 are both set.
        // onGetDevCfgV3Suc applies the same rule, so whichever of the two calls comes last decides
        // the final state.
        if (bean.isResult() && bean.getParams() != null) {
            externAlarmEnableSwitchTg = bean.getParams().isExternAlarm();
        } else {
            externAlarmEnableSwitchTg = false;
        }
        if (((alarmOptions & 0x800) == 0x800) && externAlarmEnableSwitchTg) {
            ivWakeEventSwitch.setTag("on");
            ivWakeEventSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivWakeEventSwitch.setTag("off");
            ivWakeEventSwitch.setImageResource(R.mipmap.st_switch_off);
        }
    }

    @Override
    public void setExternAlarmConfig(DevSetBaseBean bean) {
    }

    @Override
    public void getPIRAlarmConfig(PIRAlarmBean bean) {
        // A null bean or params keeps the previous PIR flag instead of clearing it. Bit 0x400 is
        // also required for the switch to show on.
        if (bean != null && bean.getParams() != null)
            pirAlarmEnableSwitchTg = bean.getParams().isPIRAlarm();
        if (((alarmOptions & 0x400) == 0x400) && pirAlarmEnableSwitchTg) {
            ivInfraredDetectionSwitch.setTag("on");
            ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivInfraredDetectionSwitch.setTag("off");
            ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_off);
        }
    }

    @Override
    public void setPIRAlarmConfig(DevSetBaseBean bean) {
    }

    /**
     * 高级推送设置
     * @param advancedPushSettingsEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AdvancedPushSettingsChanged(AdvancedPushSettingsEvent advancedPushSettingsEvent){
        // Delivered on the main thread. Types 8, 3 and 13 redraw the motion, face and shelter
        // switches, using isOpen in place of the stored device flag. The matching alarmOptions bit
        // must still be set, and devEnableMotion and devEnableFace are left unchanged. Other types
        // are ignored.
        if(advancedPushSettingsEvent.getType() == 8){
            if ((alarmOptions & 2) == 2 &&
                    advancedPushSettingsEvent.isOpen()) {
                ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_on);
                ivCheckMoveSwitch.setTag("on");
            } else {
                ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_off);
                ivCheckMoveSwitch.setTag("off");
            }
        }
        else if(advancedPushSettingsEvent.getType() == 3){
            if (((alarmOptions & 16) == 16) &&
                    advancedPushSettingsEvent.isOpen()) {
                ivCheckFaceSwitch.setTag("on");
                ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_on);
            } else {
                ivCheckFaceSwitch.setTag("off");
                ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
            }
        }
        else if(advancedPushSettingsEvent.getType() == 13){
            if (((alarmOptions & 8) == 8)
                    && advancedPushSettingsEvent.isOpen()) {
                ivCheckShelterSwitch.setTag("on");
                ivCheckShelterSwitch.setImageResource(R.mipmap.st_switch_on);
            } else {
                ivCheckShelterSwitch.setTag("off");
                ivCheckShelterSwitch.setImageResource(R.mipmap.st_switch_off);
            }
        }
    }
}
