/*
 * Drives Tab_TimeVideoView, the timed cloud-recording tab. The tests choose a duration with the
 * LoopView picker, start recording, follow the countdown on the main looper's clock, reopen the
 * tab and stop. Each tab is built on the same screen and then given a device. Its cloud calls
 * finish only on StandIns.idle(), which openTab runs for every tab it makes. Devices without cloud
 * storage, and shared ones, take other layouts.
 */
package com.lanvorio.camera.views;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvorio.camera.R;
import com.lanvorio.camera.SeededDevices;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.utils.Constants;
import com.weigan.loopview.LoopView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.cloud.PersonalRoutes;

@RunWith(RobolectricTestRunner.class)
public class Tab_TimeVideoViewTest {
    private AppCompatActivity screen;

    @Before
    public void setUp() {
        StandIns.start();
        Constants.access_token = PersonalRoutes.signIn("10001");
        screen = SeededDevices.liveScreen();
    }

    /**
     * StandIns.idle() runs after setDeviceInfo so the device's cloud state has loaded before the
     * caller makes assertions.
     */
    private Tab_TimeVideoView openTab(DevicesBean device) {
        Tab_TimeVideoView tab = SeededDevices.show(screen, new Tab_TimeVideoView(screen));
        tab.setDeviceInfo(device);
        StandIns.idle();
        return tab;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** With cloud storage: choose 2 hours, start with its countdown to its end, reopen (the cloud keeps it), stop. */
    @Test
    public void setsUpStartsCountsDownAndStops() throws Exception {
        // A cloud end time one day (86,400,000 ms) ahead gives the doorbell valid cloud storage.
        PersonalRoutes.setDevice("LV20000000000002", "cloud_end_time", System.currentTimeMillis() + 86_400_000L);
        DevicesBean doorbell = SeededDevices.device("LV20000000000002");
        Tab_TimeVideoView tab = openTab(doorbell);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_main_lay).getVisibility());

        tab.findViewById(R.id.rl_select_record_time_lay).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        LoopView hours = picker.findViewById(R.id.picker_second);
        // The drag distance is measured in picker rows of 2 × 18 scaled pixels; at scaledDensity
        // 1.0 a row is 36 px.
        float row = 2 * 18 * screen.getResources().getDisplayMetrics().scaledDensity;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The drag goes down at 3 rows and moves and lifts at 0.9 rows, about 2.1 rows upward,
            // which scrolls the hour wheel to the value asserted below.
            hours.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, action == MotionEvent.ACTION_DOWN ? 3 * row : 0.9f * row, 0));
        }
        picker.findViewById(R.id.tv_ok).performClick();
        assertEquals("3" + screen.getString(R.string.tv_time_hour), text(tab, R.id.tv_record_time));

        tab.findViewById(R.id.tv_record_btn).performClick();
        StandIns.idle();
        assertEquals(screen.getString(R.string.tv_end_recording), text(tab, R.id.tv_record_btn));
        // The countdown starts at the full chosen length: 3 hours is 03:00:00.
        assertEquals(screen.getString(R.string.tv_time_left, "03:00:00"), text(tab, R.id.tv_time_left));
        // Moving the looper clock 3 seconds turns the countdown to 02:59:57, so it ticks on
        // main-looper time.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(screen.getString(R.string.tv_time_left, "02:59:57"), text(tab, R.id.tv_time_left));
        // Three more hours pass the end, and the button goes back to start.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.HOURS);
        assertEquals(screen.getString(R.string.tv_start_recording), text(tab, R.id.tv_record_btn));
        // The first tab is released before a second one is opened on the same screen.
        tab.release();

        Tab_TimeVideoView reopened = openTab(doorbell);
        // A new tab reads the recording state and its 3-hour length from the cloud, not from the
        // released tab.
        assertEquals(screen.getString(R.string.tv_end_recording), text(reopened, R.id.tv_record_btn));
        assertEquals("3" + screen.getString(R.string.tv_time_hour), text(reopened, R.id.tv_record_time));
        reopened.findViewById(R.id.tv_record_btn).performClick();
        // Stopping asks first; btn_pos confirms, and the stop request then needs idle.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        StandIns.idle();
        assertEquals(screen.getString(R.string.tv_start_recording), text(reopened, R.id.tv_record_btn));
        // After stopping, the time-left label is empty.
        assertEquals("", text(reopened, R.id.tv_time_left));
    }

    /** Without cloud storage the tab offers to get it; a shared device is told the tab is the owner's. */
    @Test
    public void withoutCloudStorageOffersItAndSharedDevicesAreRefused() {
        DevicesBean camera = SeededDevices.device("LV10000000000001");
        Tab_TimeVideoView tab = SeededDevices.show(screen, new Tab_TimeVideoView(screen));
        List<String> asked = new ArrayList<>();
        // Each request is recorded as "operation deviceId" so that one assertion can check both
        // parts.
        tab.setTimeVideoListener((operation, deviceId) -> asked.add(operation + " " + deviceId));
        tab.setDeviceInfo(camera);
        StandIns.idle();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_cloud_vality_lay).getVisibility());
        tab.findViewById(R.id.tv_buy_cloud).performClick();
        assertEquals(List.of("receive d1"), asked);

        // The same bean is marked shared (authority 1) and shown in a new tab.
        camera.setAuthority(1);
        Tab_TimeVideoView shared = openTab(camera);
        assertEquals(View.VISIBLE, shared.findViewById(R.id.rl_share_layout).getVisibility());
        assertEquals(View.GONE, shared.findViewById(R.id.ll_main_lay).getVisibility());
    }
}
