/*
 * Opens three device settings screens with Robolectric after seeding device state through MNJni
 * requests, then checks what each screen shows, which activity it starts and what it writes back
 * to the device. The advanced settings screen is checked for its frame-rate row and for following
 * a VideoFpsChangedEvent. The red and blue light screen is checked for the mode it sets and for
 * refusing to turn every warning off. The picture mode screen is checked only for its title.
 */
package com.lanvorio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanvorio.camera.R;
import com.lanvorio.camera.SeededDevices;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.bean.SetVideoInOptBean;
import com.lanvorio.camera.event.VideoFpsChangedEvent;
import com.prilalix.views.SettingItemView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import MNSDK.MNJni;

/** The small device screens: frame rate, red/blue light mode, picture mode. */
@RunWith(RobolectricTestRunner.class)
public class DevConfigScreensTest {
    /**
     * Serial of a seeded online camera. LV70000000000007 is used below as the offline one.
     */
    private static final String CAM = "LV10000000000001";

    @Before
    public void setUp() {
        StandIns.start();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass points the intent at the requested screen whatever it held before, so callers
        // can pass a bare Intent carrying only extras.
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        // One idle after setup lets the screen's first device requests be answered before the
        // caller asserts.
        StandIns.idle();
        return activity;
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void advancedSettingsShowTheDeviceFpsAndOpenTheFpsScreen() {
        // Sets the camera's frame rate to 25 before the screen opens, so the row must show the
        // value read from the device rather than a default.
        MNJni.RequestVideoInOptions(CAM, "{\"method\":\"setConfig\",\"params\":{\"fps\":25}}", 15);
        AdvancedDevSettingsActivity screen = open(AdvancedDevSettingsActivity.class,
                new Intent().putExtra("device_info", SeededDevices.device(CAM)).putExtra("video_model", new SetVideoInOptBean()));
        SettingItemView row = screen.findViewById(R.id.sivVideoFpsview);
        assertEquals("25 fps", text(screen, R.id.tv_setting_right));
        assertTrue(row.isEnabled());

        row.performClick();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(DevVideoFpsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(25, ((SetVideoInOptBean) next.getSerializableExtra("video_model")).getFps());

        // Posting the event alone must relabel the row, from 25 to "10 fps", with no new device
        // read.
        EventBus.getDefault().post(new VideoFpsChangedEvent(10));
        assertEquals("10 fps", text(screen, R.id.tv_setting_right));
    }

    @Test
    public void advancedSettingsOfAnOfflineDeviceShowTheDefaultDisabled() {
        // With no video_model extra and an offline device, the row falls back to "15 fps", is
        // disabled, and the network error toast appears.
        AdvancedDevSettingsActivity screen = open(AdvancedDevSettingsActivity.class,
                new Intent().putExtra("device_info", SeededDevices.device("LV70000000000007")));
        assertEquals("15 fps", text(screen, R.id.tv_setting_right));
        assertFalse(screen.findViewById(R.id.sivVideoFpsview).isEnabled());
        assertEquals(screen.getString(R.string.net_err_and_try), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redBlueModeIsSetOnTheDeviceAndCloseNeedsAnotherWarning() throws Exception {
        // Starting in LightAuto marks the second option. WhiteLightEnable and SirenEnable are
        // false, so the red and blue light is the only warning still on.
        RedAndBlueModeActivity screen = open(RedAndBlueModeActivity.class, new Intent().putExtra("deviceSn", CAM)
                .putExtra("redBlueLightMode", "LightAuto").putExtra("WhiteLightEnable", false).putExtra("SirenEnable", false));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_select2).getVisibility());

        screen.findViewById(R.id.rl_normal_lay).performClick();
        StandIns.idle();
        // Reads the device's config back to prove the click was sent: LightMode is now LightNormal
        // and Enable is true.
        JSONObject light = new JSONObject(MNJni.RequestAlertModeConfig(CAM, "{\"method\":\"getConfig\"}", 15))
                .getJSONObject("params").getJSONObject("RedBlueLight");
        assertEquals("LightNormal", light.getString("LightMode"));
        assertTrue(light.getBoolean("Enable"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_select1).getVisibility());

        // Closing the red and blue light while the white light and siren are both off is refused
        // with tv_least_one_warning, and the device keeps Enable true.
        screen.findViewById(R.id.rl_close_lay).performClick();
        StandIns.idle();
        assertEquals(screen.getString(R.string.tv_least_one_warning), ShadowToast.getTextOfLatestToast());
        assertTrue(new JSONObject(MNJni.RequestAlertModeConfig(CAM, "{\"method\":\"getConfig\"}", 15))
                .getJSONObject("params").getJSONObject("RedBlueLight").getBoolean("Enable"));

        // Going back sets result code 200 and returns the mode now on the device, LightNormal, in
        // the redBlueLightMode extra.
        screen.onBackClick();
        assertEquals(200, Shadows.shadowOf(screen).getResultCode());
        assertEquals("LightNormal", Shadows.shadowOf(screen).getResultIntent().getStringExtra("redBlueLightMode"));
    }

    @Test
    public void redBlueLightClosesWhenTheSirenStaysOn() throws Exception {
        // No SirenEnable extra is given here. The close is accepted: the device's Enable turns
        // false and the third option is marked.
        RedAndBlueModeActivity screen = open(RedAndBlueModeActivity.class, new Intent().putExtra("deviceSn", CAM)
                .putExtra("redBlueLightMode", "LightNormal").putExtra("WhiteLightEnable", false));
        screen.findViewById(R.id.rl_close_lay).performClick();
        StandIns.idle();
        assertFalse(new JSONObject(MNJni.RequestAlertModeConfig(CAM, "{\"method\":\"getConfig\"}", 15))
                .getJSONObject("params").getJSONObject("RedBlueLight").getBoolean("Enable"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_select3).getVisibility());
    }

    @Test
    public void pictureModeOpens() {
        // An empty intent is enough to open this screen; only its title text is compared.
        DevPictureModeActivity screen = open(DevPictureModeActivity.class, new Intent());
        assertEquals("图像模式", text(screen, R.id.base_tv_title));
    }
}
