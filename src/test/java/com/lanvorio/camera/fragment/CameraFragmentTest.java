/*
 * Runs the home device list end to end. Before each test, signIn() logs in through the cloud HTTP
 * API with OkHttp and stores the tokens in the Info_Login preferences. start() launches
 * MainActivity, follows the intent it starts into HomeActivity and waits for CameraFragment to
 * load, and tests then act on rows found by device name. In paused looper mode, posted and delayed
 * work runs only when settle(), back() or an explicit idle drives it. Static state in
 * CameraFragment and Constants outlives each test, so signIn() resets it first.
 */
package com.lanvorio.camera.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvorio.camera.HomeActivity;
import com.lanvorio.camera.MainActivity;
import com.lanvorio.camera.R;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.adapter.CloudDateHolder;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.bean.PushInfoBean;
import com.lanvorio.camera.bean.face.FaceGroupsBean;
import com.lanvorio.camera.bean.face.GroupsBean;
import com.lanvorio.camera.event.DelDevEvent;
import com.lanvorio.camera.tools.TipClickDevListMapTools;
import com.lanvorio.camera.tools.TipDevListMapTools;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.SharedPreferUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import MNSDK.MNJni;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.cloud.DeviceRoutes;
import standin.cloud.PersonalRoutes;

/** The home device list, opened from the launcher with a stored login, against both stand-ins. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h3000dp")
public class CameraFragmentTest {
    /**
     * Serials of the four seeded devices. NAMES maps each serial to the display name row()
     * searches for, so a serial missing from NAMES makes row() throw NullPointerException.
     */
    private static final String CAM = "LV10000000000001", BELL = "LV20000000000002", NVR = "LV40000000000004", GARAGE = "LV70000000000007";
    private static final Map<String, String> NAMES = Map.of(CAM, "Front Door", BELL, "Doorbell", NVR, "Office NVR", GARAGE, "Garage");
    /**
     * Controller of the HomeActivity opened by start(); close() tears it down after each test.
     */
    private ActivityController<HomeActivity> home;
    /**
     * Copied from the static CameraFragment.Mfragment once the first load has settled.
     */
    private CameraFragment fragment;

    @Before
    public void signIn() throws Exception {
        // StandIns.start() runs before the login request, which goes over HTTP to the cloud.host
        // system property.
        StandIns.start();
        // Static fields keep their values between tests in one JVM, so the fragment reference,
        // both flags and the device list are set to known values before logging in.
        CameraFragment.Mfragment = null;
        Constants.ISCLICK = true;
        Constants.QRCODETIP = true;
        Constants.DEVLIST.clear();
        JSONObject login = cloud("/api/v3/users/signin", new JSONObject().put("username", "13800000001").put("password", "abc12345"));
        // The user ID is written under both user_id and USER_ID. commit() writes synchronously, so
        // the values are in place when start() builds the activities.
        SharedPreferUtils.getEditor("Info_Login").putString("access_token", login.getString("access_token"))
                .putString("idm_token", login.getString("idm_token")).putString("user_id", login.getString("user_id"))
                .putString("USER_ID", login.getString("user_id")).commit();
    }

    @After
    public void close() {
        // home is null when a test never called start(); otherwise the activity goes through
        // pause, stop and destroy before remaining work is drained.
        if (home != null) home.pause().stop().destroy();
        StandIns.idle();
    }

    /**
     * Posts body as JSON to cloud.host plus path, with whatever Constants.access_token holds at
     * that moment as the access_token header. The reply is parsed as one JSON object, and
     * try-with-resources closes the Response. A network failure or a non-JSON body throws.
     */
    private static JSONObject cloud(String path, JSONObject body) throws Exception {
        Request request = new Request.Builder().url(System.getProperty("cloud.host") + path).header("access_token", Constants.access_token)
                .post(RequestBody.create(body.toString(), MediaType.parse("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** Opens the app from its launcher with the stored login and lets the list load (2 s deferred). */
    private void start() {
        // HomeActivity is built from the intent MainActivity started, so it receives the same
        // extras, such as push_info in pushThatStartedTheAppOpensFromHome.
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = Robolectric.buildActivity(HomeActivity.class, Shadows.shadowOf(splash).getNextStartedActivity()).setup();
        settle();
        // Read only after settle(), because signIn() set the static to null and only the loaded
        // fragment fills it in again.
        fragment = CameraFragment.Mfragment;
    }

    /**
     * Drains StandIns work, advances the paused main looper by two seconds so the deferred list
     * load runs, then drains again for the work that load started.
     */
    private void settle() {
        StandIns.idle();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        StandIns.idle();
    }

    /** Back from a screen the list opened: the page stops and comes back (the click latches reopen). */
    private void back() {
        // Restarting instead of recreating keeps the same fragment and list in place for the next
        // row lookup.
        home.pause().stop().restart().start().resume();
        StandIns.idle();
    }

    private RecyclerView list() {
        return fragment.getView().findViewById(R.id.dev_recycler);
    }

    /**
     * Looks only at attached children and matches tv_dev_name against NAMES, so a renamed device
     * or a row scrolled off screen is not found. The tall w411dp-h3000dp configuration keeps every
     * row attached.
     */
    private View row(String sn) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView name = child.findViewById(R.id.tv_dev_name);
            if (name != null && NAMES.get(sn).equals(name.getText().toString())) return child;
        }
        throw new AssertionError("no row for " + sn);
    }

    private void click(String sn, int id) {
        row(sn).findViewById(id).performClick();
        StandIns.idle();
    }

    /**
     * Each call takes one recorded intent off the HomeActivity shadow, and returns null once
     * nothing more was started.
     */
    private Intent opened() {
        return Shadows.shadowOf(home.get()).getNextStartedActivity();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheSeededDevicesAndRefreshes() throws Exception {
        start();
        // cloudDevList holds all four seeded devices, and GARAGE is listed but shown as Offline.
        assertEquals(4, fragment.cloudDevList.size());
        assertEquals(View.VISIBLE, row(GARAGE).getVisibility());
        assertEquals("Offline", text(row(GARAGE), R.id.tv_dev_state));
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.home_rl_noDev).getVisibility());
        // The rename goes straight to the cloud API, and posting the string "refresh" on EventBus
        // makes the fragment reload. CAM's row is then expected at position 0 with its new name.
        cloud("/api/v3/devices/rename", new JSONObject().put("sn", CAM).put("dev_name", "Porch"));
        EventBus.getDefault().post("refresh");
        settle();
        assertEquals("Porch", text(list().getChildAt(0), R.id.tv_dev_name));
    }

    @Test
    public void expiredLoginShowsTheReloadScreenUntilReloaded() {
        // The stored token is overwritten before start(), so the first load is rejected and the
        // reload message is shown in place of the list.
        SharedPreferUtils.write("Info_Login", "access_token", "expired");
        start();
        assertEquals(fragment.getString(R.string.devmanager_reload), text(fragment.getView(), R.id.tv_center_msg));
        assertEquals(View.GONE, list().getVisibility());
        // A new token goes straight into Constants.access_token. Tapping ll_refresh_lay then
        // retries the load, after which all four rows are attached.
        Constants.access_token = tokenAgain();
        fragment.getView().findViewById(R.id.ll_refresh_lay).performClick();
        settle();
        assertEquals(View.VISIBLE, list().getVisibility());
        assertEquals(4, list().getChildCount());
    }

    private String tokenAgain() {
        try {
            return cloud("/api/v3/users/signin", new JSONObject().put("username", "13800000001").put("password", "abc12345")).getString("access_token");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void deviceQueriesFillStandardLanguageBatteryWifiAndChannels() throws Exception {
        start();
        // These per-device maps are filled by device queries: CAM reports PAL and English, and
        // GARAGE, shown as Offline, gets no entry.
        assertEquals("PAL", fragment.devEtsMapPal.get(CAM));
        assertEquals("English", fragment.devEtsMapLan.get(CAM));
        assertNull(fragment.devEtsMapPal.get(GARAGE));
        // For a battery device, support_power stores the serial itself as the value; for others it
        // holds nothing, read here as the empty default. device_wifi_signal is written for CAM but
        // not for GARAGE.
        assertEquals(BELL, SharedPreferUtils.read("support_power", BELL, ""));
        assertEquals("", SharedPreferUtils.read("support_power", CAM, ""));
        assertFalse(SharedPreferUtils.read("device_wifi_signal", CAM, "").isEmpty());
        assertEquals("", SharedPreferUtils.read("device_wifi_signal", GARAGE, ""));
        // Channel flags are keyed by the serial with the channel number appended, e.g.
        // LV400000000000041 for channel 1.
        assertEquals(Boolean.TRUE, CameraFragment.mNvrChannelsInfo.get(NVR + 1));
        assertEquals(Boolean.FALSE, CameraFragment.mNvrChannelsInfo.get(NVR + 2));
        // Five more seconds of main-looper time let the later row updates run before the battery,
        // Wi-Fi and channel labels are read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        StandIns.idle();
        assertEquals("64%", text(row(BELL), R.id.tv_dev_battery));
        assertEquals("Wi-Fi 78%", text(row(CAM), R.id.tv_dev_wifi));
        assertEquals("CH1 CH2", text(row(NVR), R.id.tv_nvr_channels));

        // Setting the online field of CAM and NVR to 0 and refreshing must show CAM as Offline and
        // hide the Wi-Fi and channel labels.
        PersonalRoutes.setDevice(CAM, "online", 0);
        PersonalRoutes.setDevice(NVR, "online", 0);
        EventBus.getDefault().post("refresh");
        settle();
        assertEquals("Offline", text(row(CAM), R.id.tv_dev_state));
        assertEquals(View.GONE, row(CAM).findViewById(R.id.tv_dev_wifi).getVisibility());
        assertEquals(View.GONE, row(NVR).findViewById(R.id.tv_nvr_channels).getVisibility());
    }

    @Test
    public void autoPlayedRowShowsAnOfflineOrFailedTask() {
        start();
        // The task-status callback is called directly, with status codes passed as
        // MNTASK_STATUS_CODE_t ordinals. After settle(), each status text is expected on the first
        // row.
        fragment.OnTaskStatus(0, 0, MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal(), 0);
        settle();
        assertEquals(fragment.getString(R.string.task_offline), text(list().getChildAt(0), R.id.tv_dev_state));
        fragment.OnTaskStatus(0, 0, MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal(), 0);
        settle();
        assertEquals(fragment.getString(R.string.task_connect_failed), text(list().getChildAt(0), R.id.tv_dev_state));
    }

    @Test
    public void firmwareAnswerSetsTheBadge() {
        start();
        // devFirmUp is read with a default of 9 so that a missing entry shows up. CAM is expected
        // at 1 with a version string stored, and BELL at 3. Only CAM's row shows tv_firm_badge.
        assertEquals(1, SharedPreferUtils.read_int("devFirmUp", CAM, 9));
        assertEquals("V5.3.0", SharedPreferUtils.read("devFirmUpTipStrnoClick", CAM, ""));
        assertEquals(3, SharedPreferUtils.read_int("devFirmUp", BELL, 9));
        assertEquals(View.VISIBLE, row(CAM).findViewById(R.id.tv_firm_badge).getVisibility());
        assertEquals(View.GONE, row(BELL).findViewById(R.id.tv_firm_badge).getVisibility());
        click(CAM, R.id.tv_firm_badge);
        Intent up = opened();
        assertEquals("com.lanvorio.camera.activity.devconfiguration.DevUpFirmActivity", up.getComponent().getClassName());
        // The upgrade screen gets the click-origin string and the device as a serializable
        // DevicesBean under devicesBean.
        assertEquals("首页", up.getStringExtra("Click_upgrade_position"));
        assertEquals(CAM, ((DevicesBean) up.getSerializableExtra("devicesBean")).getSn());
    }

    @Test
    public void upgradeStateFromTheTunnel() {
        start();
        // With CAM in TipClickDevListMapTools, tapping settings shows the upgrading toast and
        // opens no screen.
        TipClickDevListMapTools.getInstance().add(CAM, CAM);
        click(CAM, R.id.tv_action_set);
        assertNull(opened());
        assertEquals(fragment.getString(R.string.ver_uping), ShadowToast.getTextOfLatestToast());
        // Notices with id 192 arrive through DeviceNotice. Upgrading at progress 100 gives the
        // success-wait toast; a later Failed result removes CAM from the click map and leaves it
        // in TipDevListMapTools.
        MNJni.DeviceNotice(CAM, "{\"id\":192,\"result\":true,\"params\":{\"state\":\"Upgrading\",\"progress\":100}}");
        StandIns.idle();
        assertEquals(fragment.getString(R.string.ver_succ_wait), ShadowToast.getTextOfLatestToast());
        MNJni.DeviceNotice(CAM, "{\"id\":192,\"result\":false,\"params\":{\"state\":\"Failed\",\"progress\":40}}");
        StandIns.idle();
        assertNull(TipClickDevListMapTools.getInstance().getSn(CAM));
        assertEquals(CAM, TipDevListMapTools.getInstance().getSn(CAM));
    }

    @Test
    public void rowActionsOpenTheirScreensWithTheDevice() {
        start();
        String pkg = "com.lanvorio.camera.activity.";
        // Each row holds the serial, the view id, the expected target class and the extra key
        // holding the DevicesBean. The same view can lead to different screens by device, as the
        // CAM and BELL settings rows show.
        Object[][] cases = {
                {CAM, R.id.iv_dev_cover, pkg + "homepage.LivePlayActivity", "device_info"},
                {NVR, R.id.iv_dev_cover, pkg + "homepage.LiveNvrPlayActivity", "device_info"},
                {CAM, R.id.tv_action_set, pkg + "devconfiguration.DevSetMainActivity", "newDevice"},
                {BELL, R.id.tv_action_set, pkg + "devconfig_old.Old_DevSetMainActivity", "newDevice"},
                {CAM, R.id.tv_action_share, pkg + "personal.ShareMeToFriendsActivity", "devicesBean"},
                {CAM, R.id.tv_action_cloud, pkg + "devconfiguration.DevServiceActivity", "deviceData"},
                {CAM, R.id.tv_dev_wifi, pkg + "devconfiguration.DevWifiInfoActivity", "devicesBean"},
                {NVR, R.id.tv_dev_wifi, pkg + "devconfiguration.DevNvrWifiInfoActivity", "devicesBean"},
                {BELL, R.id.tv_dev_battery, pkg + "devconfiguration.BatteryPowerActivity", "devicesBean"},
        };
        for (Object[] c : cases) {
            click((String) c[0], (Integer) c[1]);
            Intent intent = opened();
            assertEquals(c[2], intent.getComponent().getClassName());
            assertEquals(c[0], ((DevicesBean) intent.getSerializableExtra((String) c[3])).getSn());
            // back() runs between cases so that the next row click in the loop opens a screen
            // again.
            back();
        }
        assertEquals(1, HomeActivity.devType);
        // GARAGE's help tap passes the serial as a plain string extra and devTip as 4. devTip is
        // read with a default of 0, so a missing extra fails the check.
        click(GARAGE, R.id.tv_dev_help);
        Intent help = opened();
        assertEquals(pkg + "adddev.DevHelpActivity", help.getComponent().getClassName());
        assertEquals(GARAGE, help.getStringExtra("deviceSn"));
        assertEquals(4, help.getIntExtra("devTip", 0));
    }

    @Test
    public void renameGoesToTheCloudAndReloads() throws Exception {
        start();
        click(CAM, R.id.tv_dev_name);
        // Tapping the name opens a dialog. Confirming the text in et_content must update both the
        // cloud's stored device and the first row.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("Porch");
        dialog.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals("Porch", DeviceRoutes.storedDevice(CAM).getString("dev_name"));
        assertEquals("Porch", text(list().getChildAt(0), R.id.tv_dev_name));
    }

    @Test
    public void batteryDeviceWakesBeforeLiveView() throws Exception {
        start();
        // For BELL the cover opens RingPlayTaskActivity and sets the cloud record's online field
        // to 2. With an expired token, the same tap opens LivePlayActivity instead.
        click(BELL, R.id.iv_dev_cover);
        Intent ring = opened();
        assertEquals("com.lanvorio.camera.modules.ring.RingPlayTaskActivity", ring.getComponent().getClassName());
        assertEquals(BELL, ((DevicesBean) ring.getSerializableExtra("device_info")).getSn());
        assertEquals(2, DeviceRoutes.storedDevice(BELL).getInt("online"));
        back();
        Constants.access_token = "expired";
        click(BELL, R.id.iv_dev_cover);
        assertEquals("com.lanvorio.camera.activity.homepage.LivePlayActivity", opened().getComponent().getClassName());
    }

    @Test
    public void alarmsAndCoversPerDevice() {
        start();
        // CAM is expected to have two alarm thumbnails and BELL one, while NVR has none and shows
        // tv_no_alarm. Covers are stored as one string under CoverStoreBean10001, the same 10001
        // queried in pushSwitchGoesToTheCloud.
        RecyclerView camAlarms = row(CAM).findViewById(R.id.rv_dev_alarms);
        assertEquals(2, camAlarms.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) row(BELL).findViewById(R.id.rv_dev_alarms)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(NVR).findViewById(R.id.tv_no_alarm).getVisibility());
        String covers = SharedPreferUtils.read("CoverStoreBean10001", "coverStoreBean", "");
        assertTrue(covers.contains("a1.jpg"));
        assertTrue(covers.contains("a3.jpg"));
    }

    @Test
    public void alarmThumbnailTapMarksItRead() throws Exception {
        start();
        RecyclerView camAlarms = row(CAM).findViewById(R.id.rv_dev_alarms);
        // Tapping a thumbnail sets that alarm's cloud state to 1. For a1 it opens the alarm
        // dialog; a2 also gets state 1 but only shows the no-picture toast.
        camAlarms.getChildAt(0).performClick();
        StandIns.idle();
        assertEquals(1, DeviceRoutes.storedAlarm("a1").getInt("state"));
        android.app.Dialog alarm = ShadowDialog.getLatestDialog();
        assertEquals("Front Door", text(alarm.findViewById(R.id.ll_alarm_video), R.id.from_dev));
        // Starting playback hides ready_play and shows play_sidebar. close_control dismisses the
        // dialog at once, with no idle needed.
        alarm.findViewById(R.id.start_play_btn).performClick();
        StandIns.idle();
        assertEquals(View.GONE, alarm.findViewById(R.id.ready_play).getVisibility());
        assertEquals(View.VISIBLE, alarm.findViewById(R.id.play_sidebar).getVisibility());
        alarm.findViewById(R.id.close_control).performClick();
        assertFalse(alarm.isShowing());
        camAlarms.getChildAt(1).performClick();
        StandIns.idle();
        assertEquals(1, DeviceRoutes.storedAlarm("a2").getInt("state"));
        assertEquals(fragment.getString(R.string.no_alarm_picture), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushSwitchGoesToTheCloud() {
        start();
        View house = fragment.getView().findViewById(R.id.iv_btn_house);
        // The house button's tag carries the push state, either push_true or push_false.
        assertEquals("push_true", house.getTag());
        house.performClick();
        // Choosing off sets the cloud push flag to 0, the tag and the homepage preference to
        // push_false. Later, with an expired token, choosing on leaves the tag unchanged and shows
        // the network error toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_push_off).performClick();
        StandIns.idle();
        assertEquals(0, DeviceRoutes.storedPushEnable("10001"));
        assertEquals("push_false", house.getTag());
        assertEquals("push_false", SharedPreferUtils.read("homepage", "user_push_model", ""));
        Constants.access_token = "expired";
        house.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_push_on).performClick();
        StandIns.idle();
        assertEquals("push_false", house.getTag());
        assertEquals(fragment.getString(R.string.net_err_and_try), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownedDevicesBindToTheOneLocalFaceGroup() throws Exception {
        // One local face group, g1, is saved before start(). CAM and GARAGE are then bound to it
        // without any group fetch, so last_req_time stays empty.
        GroupsBean group = new GroupsBean();
        group.setGroup_id("g1");
        FaceGroupsBean local = new FaceGroupsBean();
        local.setGroups(Collections.singletonList(group));
        FaceGroupsBean.writeSerializableObject(local);
        start();
        assertEquals("g1", DeviceRoutes.storedDevice(CAM).getString("facelib"));
        assertEquals("g1", DeviceRoutes.storedDevice(GARAGE).getString("facelib"));
        assertEquals("", SharedPreferUtils.read("FaceGetGroupHelper", "last_req_time", ""));
    }

    @Test
    public void withoutLocalGroupsTheGroupsAreFetchedOnceThenBound() throws Exception {
        // With no local groups, loading fetches them, which sets last_req_time, saves g1 locally
        // and binds BELL to it.
        start();
        assertFalse(SharedPreferUtils.read("FaceGetGroupHelper", "last_req_time", "").isEmpty());
        assertEquals("g1", FaceGroupsBean.readSerializableObject().getGroups().get(0).getGroup_id());
        assertEquals("g1", DeviceRoutes.storedDevice(BELL).getString("facelib"));
    }

    @Test
    public void noticeRunsInTheMarqueeUntilClosed() {
        start();
        // The notice bar shows the marquee text, and tapping iv_enjiy_close hides it at once.
        View notice = fragment.getView().findViewById(R.id.tip_server_notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals("Cloud service maintenance on Sunday 02:00-04:00", text(fragment.getView(), R.id.dev_home_marquee));
        fragment.getView().findViewById(R.id.iv_enjiy_close).performClick();
        assertEquals(View.GONE, notice.getVisibility());
    }

    @Test
    public void downloadedAdvertShowsAsBannerOnTheNextStart() {
        start();
        // The first start downloads the advert and records its file under bannerFileKey, but the
        // list still has four items. After the activity is destroyed, a second start() adds it as
        // a header, so the count becomes five.
        assertFalse(SharedPreferUtils.read("bannerFile", "bannerFileKey", "").isEmpty());
        assertEquals(4, list().getAdapter().getItemCount());
        home.pause().stop().destroy();
        start();
        assertEquals(5, list().getAdapter().getItemCount());
        // The banner's first child is used as its pager. Tapping its first page opens
        // AdWebActivity with the advert link, and banner_close removes the header, taking the
        // count back to four.
        ViewGroup pager = (ViewGroup) ((ViewGroup) fragment.headView.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent web = opened();
        assertEquals("com.lanvorio.camera.activity.homepage.AdWebActivity", web.getComponent().getClassName());
        assertEquals("https://shop.cloud.example/offer", web.getStringExtra("resource_href"));
        fragment.headView.findViewById(R.id.banner_close).performClick();
        assertEquals(4, list().getAdapter().getItemCount());
    }

    @Test
    public void titleBarOpensQrAddAndMultiScreen() {
        start();
        // iv_base_rights opens the QR add screen. iv_btn_multiScreen opens the multi-screen view
        // and leaves the four-device list in CloudDateHolder under DevLists.
        fragment.getView().findViewById(R.id.iv_base_rights).performClick();
        assertEquals("com.lanvorio.camera.activity.adddev.AddQRcodeActivity", opened().getComponent().getClassName());
        View multi = fragment.getView().findViewById(R.id.iv_btn_multiScreen);
        assertEquals(View.VISIBLE, multi.getVisibility());
        multi.performClick();
        assertEquals("com.lanvorio.camera.activity.homepage.MultiScreenVActivity", opened().getComponent().getClassName());
        assertEquals(4, ((List<?>) CloudDateHolder.getInstance().getData("DevLists")).size());
    }

    @Test
    public void tutorialVideoStarts() {
        start();
        // The new-user button hides home_ll_tip and puts the player into the preparing state with
        // the English bind-help video URL.
        fragment.getView().findViewById(R.id.home_btn_new_user).performClick();
        JZVideoPlayerStandard player = fragment.getView().findViewById(R.id.videoplayer);
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.home_ll_tip).getVisibility());
        assertTrue(player.getCurrentUrl().toString().endsWith("DEV_BIND_HELP_EN.mp4"));
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
    }

    @Test
    public void deletedDeviceLeavesTheList() {
        start();
        // Posting DelDevEvent for GARAGE removes its row after settle(), leaving three rows with
        // Front Door first.
        EventBus.getDefault().post(new DelDevEvent(GARAGE, "d7"));
        settle();
        assertEquals(3, list().getChildCount());
        assertEquals("Front Door", text(list().getChildAt(0), R.id.tv_dev_name));
    }

    @Test
    public void pushThatStartedTheAppOpensFromHome() {
        // The push bean given to the launcher reaches HomeActivity through the intent MainActivity
        // started. HomeActivity opens ShopH5Activity with the push's deviceId during setup, so no
        // settle() is needed.
        PushInfoBean push = new PushInfoBean();
        push.setAlarmType("1000");
        push.setSubAlarmType("1001");
        push.setDeviceId("d1");
        MainActivity splash = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("push_info", push)).setup().get();
        home = Robolectric.buildActivity(HomeActivity.class, Shadows.shadowOf(splash).getNextStartedActivity()).setup();
        Intent shop = opened();
        assertEquals("com.lanvorio.camera.activity.h5.ShopH5Activity", shop.getComponent().getClassName());
        assertEquals("d1", shop.getStringExtra("deviceId"));
    }

    @Test
    public void linksAreOpenedToTheListedDevices() {
        start();
        // After loading, CAM and NVR report a linked P2P session and BELL has none. CAM's serial
        // is in Constants.DEVLIST, which signIn() had cleared.
        int linked = MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal();
        assertEquals(linked, MNJni.GetDeviceLinkStatus(CAM));
        assertEquals(linked, MNJni.GetDeviceLinkStatus(NVR));
        assertEquals(MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal(), MNJni.GetDeviceLinkStatus(BELL));
        assertTrue(Constants.DEVLIST.contains(CAM));
    }
}
