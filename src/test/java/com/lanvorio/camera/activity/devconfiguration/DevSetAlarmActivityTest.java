/*
 * Covers the alarm settings screen and the advanced push settings screen it opens. State lives on
 * the device side, in detection configs read and written through MNJni, and on the cloud side, in
 * the push config saved through DevPushconfigHelper. Each test starts StandIns, signs in and sets
 * Constants.ISCLICK. The tests seed a config, open a screen, click rows and switches, then check
 * what the screen shows, what reached the device, what a reopened screen reads back, and which
 * screen a row starts with which extras. A copy of the seeded camera with an unknown serial serves
 * as a device whose requests are refused.
 */
package com.lanvorio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvorio.camera.R;
import com.lanvorio.camera.SeededDevices;
import com.lanvorio.camera.SignedIn;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.activity.devconfiguration.alarmplan.DevSetAlarmPlanActivity;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.bean.DevpushConfigBean;
import com.lanvorio.camera.dialog.NotificationReminderDialog;
import com.lanvorio.camera.presenter.DevPushconfigHelper;
import com.lanvorio.camera.utils.Constants;
import com.prilalix.views.CompoundSwitchView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TimeZone;

import MNSDK.MNJni;

/** The alarm push settings and the advanced push settings against both stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DevSetAlarmActivityTest {
    private static final String CAM = "LV10000000000001";

    @Before
    public void setUp() {
        StandIns.start();
        SignedIn.account();
        // Set to true before each test. The sensitivity test sets it again between row clicks, so
        // a click can leave it changed.
        Constants.ISCLICK = true;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The intent's target is replaced by the screen class, so both a bare intent and one taken
        // from getNextStartedActivity open it.
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        StandIns.idle();
        return activity;
    }

    private static DevSetAlarmActivity alarmSettings(DevicesBean device) {
        // This screen takes the device in the "device" extra, while the advanced and area screens
        // take it as "deviceBean".
        return open(DevSetAlarmActivity.class, new Intent().putExtra("device", device));
    }

    private static boolean on(Activity screen, int id) {
        return ((CompoundSwitchView) screen.findViewById(id)).getSwitchState();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Each click is followed by an idle, so the request it sends is answered and the screen
        // has applied the reply before any assertion.
        StandIns.idle();
    }

    private static boolean device(String request, String key) throws Exception {
        // Parses a getConfig reply and returns one boolean from its params object. JSONObject
        // throws if the key is absent, which fails the test.
        return new JSONObject(request).getJSONObject("params").getBoolean(key);
    }

    @Test
    public void showsThePushSettingsAndTheDeviceStates() {
        // Motion detection on with sensitivity 100 must show as the center level. Humanoid
        // detection stays off, and the human PIR switch is hidden for this camera.
        MNJni.RequestMotionDetectConfig(CAM, "{\"method\":\"setConfig\",\"params\":{\"MotionDetect\":true,\"Sensitivity\":100}}", 15);
        DevSetAlarmActivity screen = alarmSettings(SeededDevices.device(CAM));
        assertTrue(on(screen, R.id.csv_motion_detection_switch));
        assertFalse(on(screen, R.id.csv_humanoid_detection_switch));
        assertEquals(View.GONE, screen.findViewById(R.id.csv_human_pir_switch).getVisibility());
        assertEquals(screen.getString(R.string.sis_sensitivity_center), ((TextView) screen.findViewById(R.id.sis_sensitivity).findViewById(R.id.tv_setting_right)).getText());
        // With no quiet hours stored, the push time label reads all-day detection.
        assertEquals(screen.getString(R.string.all_day_detection), ((TextView) screen.findViewById(R.id.tv_pushtime)).getText());
    }

    /** The label shows the hours still detected: from the quiet range's end to its begin, or a preset's name. */
    @Test
    public void quietHoursShowTheDetectedHours() {
        // The default zone is pinned to UTC for both checks and restored in finally. The expected
        // times then do not depend on the machine's zone, and later tests get the old zone back.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // A quiet range of 18:15 to 09:45 leaves 09:45 to 18:15 detected, so the label runs
            // from the range's end to its begin.
            assertEquals("09:45 - 18:15", pushTime("18:15:00", "09:45:00"));
            // A quiet range of 19:59:59 to 08:00:00 leaves the daytime detected, which is shown as
            // the daytime-only preset name rather than as times.
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.daytime_detection_only), pushTime("19:59:59", "08:00:00"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static String pushTime(String begin, String end) {
        // The range is built by parsing JSON, so only bsleeptime and esleeptime are set on the
        // bean.
        DevpushConfigBean.PushconfigBean.SleepTimeRangeBean quiet = new Gson().fromJson("{\"bsleeptime\":\"" + begin + "\",\"esleeptime\":\"" + end + "\"}",
                DevpushConfigBean.PushconfigBean.SleepTimeRangeBean.class);
        // Saves the push config for CAM with this range as its only entry. The idle finishes the
        // save before a new alarm screen is opened to read it back.
        new DevPushconfigHelper().setDevPushV3Config(CAM, 0, 0x2, 2, 1, new ArrayList<>(Collections.singletonList(quiet)));
        StandIns.idle();
        return ((TextView) alarmSettings(SeededDevices.device(CAM)).findViewById(R.id.tv_pushtime)).getText().toString();
    }

    @Test
    public void blockedNotificationsAreRemindedOnce() {
        // App notifications are turned off and the shown flag is cleared, so the first screen must
        // show NotificationReminderDialog. The second opening must not show it again.
        Shadows.shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Constants.notification_showed = false;
        alarmSettings(SeededDevices.device(CAM));
        assertTrue(ShadowDialog.getLatestDialog() instanceof NotificationReminderDialog);
        // Resetting the dialog record makes the next check see only dialogs from the second
        // opening.
        ShadowDialog.reset();
        alarmSettings(SeededDevices.device(CAM));
        assertFalse(ShadowDialog.getLatestDialog() instanceof NotificationReminderDialog);
    }

    @Test
    public void togglesReachTheDeviceAndTheCloudAndAreReadBack() throws Exception {
        DevSetAlarmActivity screen = alarmSettings(SeededDevices.device(CAM));
        // Each click flips one switch on the screen. Afterwards the region, human shape and blind
        // detect configs on the device must all read true, under the key names the device uses.
        click(screen, R.id.csv_humanoid_detection_switch);
        click(screen, R.id.csv_occlusion_alarm_switch);
        click(screen, R.id.csv_motion_detection_switch);
        click(screen, R.id.ll_alarmArea_switch_lay);
        assertTrue(device(MNJni.RequestDetectRegionConfig(CAM, "{\"method\":\"getConfig\"}", 15), "Enable"));
        assertTrue(device(MNJni.RequestHumanShapeDetectConfig(CAM, "{\"method\":\"getConfig\"}", 15), "HumenShapeDetect"));
        assertTrue(device(MNJni.RequestBlindDetectConfig(CAM, "{\"method\":\"getConfig\"}", 15), "BlineDetect"));

        // A fresh screen reads every state again, which shows the changes were stored and not only
        // drawn on the first screen.
        DevSetAlarmActivity again = alarmSettings(SeededDevices.device(CAM));
        assertTrue(on(again, R.id.csv_humanoid_detection_switch));
        assertTrue(on(again, R.id.csv_occlusion_alarm_switch));
        assertFalse(on(again, R.id.csv_motion_detection_switch));
    }

    @Test
    public void aRefusedHumanoidSettingLeavesTheSwitchOff() {
        DevicesBean unknown = SeededDevices.device(CAM);
        // Changing the serial of the seeded bean gives a device whose requests are refused. The
        // humanoid switch must fall back to off, and the network error toast must appear.
        unknown.setSn("LV10000000000099");
        DevSetAlarmActivity screen = alarmSettings(unknown);
        click(screen, R.id.csv_humanoid_detection_switch);
        assertFalse(on(screen, R.id.csv_humanoid_detection_switch));
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.net_err_and_try)));
    }

    @Test
    public void rowsOpenTheirScreensAndTheChosenSensitivityIsShown() {
        DevSetAlarmActivity screen = alarmSettings(SeededDevices.device(CAM));
        ShadowActivity shadow = Shadows.shadowOf(screen);
        click(screen, R.id.sis_sensitivity);
        ShadowActivity.IntentForResult sensitivity = shadow.getNextStartedActivityForResult();
        assertEquals(SensitivityActivity.class.getName(), sensitivity.intent.getComponent().getClassName());
        // The sensitivity screen is started for a result and is given alarmOptions 0x2 from the
        // current config.
        assertEquals(0x2, sensitivity.intent.getIntExtra("alarmOptions", 0));
        // Feeding back sensitivity 3 directly, without running the sensitivity screen, must
        // relabel the row as low.
        shadow.receiveResult(sensitivity.intent, Activity.RESULT_OK, new Intent().putExtra("sensitivity", 3));
        assertEquals(screen.getString(R.string.sis_sensitivity_low), ((TextView) screen.findViewById(R.id.sis_sensitivity).findViewById(R.id.tv_setting_right)).getText());

        click(screen, R.id.rl_set_alarmArea_lay);
        assertEquals(CAM, ((DevicesBean) shadow.getNextStartedActivity().getSerializableExtra("deviceBean")).getSn());
        // Set again before the advanced settings row, as in setUp, so this click does not depend
        // on the value left by the area row's click.
        Constants.ISCLICK = true;
        click(screen, R.id.set_advanced_settings);
        assertEquals(AdvancedPushSettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        click(screen, R.id.rl_setpushtimeLay);
        Intent pushTime = shadow.getNextStartedActivityForResult().intent;
        assertEquals(DevSetPushtimeActivity.class.getName(), pushTime.getComponent().getClassName());
        // The push time screen gets the whole DevpushConfigBean, with push level 2 as read for
        // this camera.
        assertEquals(2, ((DevpushConfigBean) pushTime.getSerializableExtra("DevPushConfig")).getPushconfig().getLevel());
    }

    @Test
    public void advancedPushSettingsSwitchTheDeviceAndTheAlarmScreenFollows() throws Exception {
        // Motion detection is turned on first, so the advanced screen opens with its motion switch
        // on.
        MNJni.RequestMotionDetectConfig(CAM, "{\"method\":\"setConfig\",\"params\":{\"MotionDetect\":true}}", 15);
        DevSetAlarmActivity alarm = alarmSettings(SeededDevices.device(CAM));
        click(alarm, R.id.set_advanced_settings);
        // The intent the alarm screen started is turned into a live advanced screen. Both screens
        // then exist, so the alarm screen can be checked for following the change.
        AdvancedPushSettingsActivity advanced = open(AdvancedPushSettingsActivity.class, Shadows.shadowOf(alarm).getNextStartedActivity());
        assertTrue(on(advanced, R.id.csv_motion_view));

        click(advanced, R.id.csv_motion_view);
        assertFalse(on(advanced, R.id.csv_motion_view));
        // Turning motion off on the advanced screen reaches the device, and the still-open alarm
        // screen shows it off too without being reopened.
        assertFalse(device(MNJni.RequestMotionDetectConfig(CAM, "{\"method\":\"getConfig\"}", 15), "MotionDetect"));
        assertFalse(on(alarm, R.id.csv_motion_detection_switch));

        click(advanced, R.id.siv_motion_view);
        Intent plan = Shadows.shadowOf(advanced).getNextStartedActivity();
        assertEquals(DevSetAlarmPlanActivity.class.getName(), plan.getComponent().getClassName());
        // The motion plan row opens DevSetAlarmPlanActivity with MnKitAlarmType 2.
        assertEquals(2, plan.getIntExtra("MnKitAlarmType", 0));
    }

    @Test
    public void aRefusedAdvancedSettingLeavesTheSwitch() {
        DevicesBean unknown = SeededDevices.device(CAM);
        unknown.setSn("LV10000000000099");
        // Opened directly with the refused serial in the deviceBean extra. The occlusion switch
        // must stay off, and the network error toast must show.
        AdvancedPushSettingsActivity advanced = open(AdvancedPushSettingsActivity.class, new Intent().putExtra("deviceBean", unknown));
        click(advanced, R.id.csv_occlusion_view);
        assertFalse(on(advanced, R.id.csv_occlusion_view));
        assertEquals(advanced.getString(R.string.net_err_and_try), ShadowToast.getTextOfLatestToast());
    }
}
