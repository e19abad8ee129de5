/*
 * Tests the screen where a motion alarm area is drawn as a polygon on a GraphicsView, reached by
 * clicking the area row of the alarm settings screen. It covers the area loaded from the device,
 * the checks run when Complete is pressed, the saving of a valid shape, and how an offline device
 * ends the screen. Points are added by tapping the view with paired down and up events, and the
 * saved shape is read back from the device's Region list.
 */
package com.lanvorio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.SeededDevices;
import com.lanvorio.camera.SignedIn;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.utils.Constants;
import com.views.graphics.GraphicsView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import MNSDK.MNJni;

/** Drawing the motion alarm area over the live video, opened from the alarm settings. */
@RunWith(RobolectricTestRunner.class)
public class DevSetAlarmAreaActivityTest {
    private static final String CAM = "LV10000000000001";

    /**
     * A down and an up at the same point and time make one tap, which adds one point; no move
     * events are sent.
     */
    private static void tap(GraphicsView view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Returns the device's stored Region array. Each entry is one polygon, held as a list of X/Y
     * points.
     */
    private static JSONArray region() throws Exception {
        return new JSONObject(MNJni.RequestDetectRegionConfig(CAM, "{\"method\":\"getConfig\",\"channel\":0}", 15))
                .getJSONObject("params").getJSONArray("Region");
    }

    private static void click(DevSetAlarmAreaActivity screen, int id) {
        screen.findViewById(id).performClick();
        StandIns.idle();
    }

    @Test
    public void loadsTheAreaRefusesBadShapesAndSaves() throws Exception {
        StandIns.start();
        SignedIn.account();
        Constants.ISCLICK = true;
        Constants.IDM_STATUS = 1;
        // Seeds the triangle (100,100), (900,100), (900,700), so the screen must load three
        // points.
        MNJni.RequestDetectRegionConfig(CAM, "{\"method\":\"setConfig\",\"channel\":0,\"params\":{\"Enable\":true,"
                + "\"Region\":[[{\"X\":100,\"Y\":100},{\"X\":900,\"Y\":100},{\"X\":900,\"Y\":700}]]}}", 15);
        DevSetAlarmActivity alarm = Robolectric.buildActivity(DevSetAlarmActivity.class, new Intent(RuntimeEnvironment.getApplication(), DevSetAlarmActivity.class)
                .putExtra("device", SeededDevices.device(CAM))).setup().get();
        StandIns.idle();
        alarm.findViewById(R.id.rl_set_alarmArea_lay).performClick();
        DevSetAlarmAreaActivity screen = Robolectric.buildActivity(DevSetAlarmAreaActivity.class, Shadows.shadowOf(alarm).getNextStartedActivity()).setup().get();
        // 200 ms of main-looper time plus an idle let the screen's delayed start and its region
        // request finish before the points are counted.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        StandIns.idle();
        GraphicsView graphics = screen.findViewById(R.id.graphicsView);
        assertEquals(3, graphics.getPointBeans().size());

        // After clearing, the taps at (20,20) and (150,150) make only a line. Complete is refused
        // with tv_not_set_alarm_area, and nothing is saved.
        click(screen, R.id.rl_clear);
        tap(graphics, 20, 20);
        tap(graphics, 150, 150);
        click(screen, R.id.rl_complete);
        assertEquals(screen.getString(R.string.tv_not_set_alarm_area), ShadowToast.getTextOfLatestToast());

        // The order is now (20,20), (150,150), (150,20), (20,150). The first and third edges cross
        // at (85,85), so Complete shows the crossover dialog and the device keeps the seeded three
        // points.
        tap(graphics, 150, 20);
        tap(graphics, 20, 150);
        click(screen, R.id.rl_complete);
        assertEquals(screen.getString(R.string.tv_crossover_tip),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(3, region().getJSONArray(0).length());

        // Deleting the last point leaves (20,20), (150,150), (150,20), a triangle that saves. Its
        // third point lies right of its first, as (150,20) does of (20,20).
        click(screen, R.id.rl_del_point);
        click(screen, R.id.rl_complete);
        assertEquals(screen.getString(R.string.settings_suc), ShadowToast.getTextOfLatestToast());
        JSONArray saved = region().getJSONArray(0);
        assertEquals(3, saved.length());
        assertTrue(saved.getJSONObject(2).getInt("X") > saved.getJSONObject(0).getInt("X"));
    }

    @Test
    public void anOfflineDeviceClosesTheScreen() {
        StandIns.start();
        Constants.IDM_STATUS = 1;
        // The offline serial is passed straight to the area screen. After the wait, the
        // poor-network dialog shows, and its negative button must finish the screen.
        DevSetAlarmAreaActivity screen = Robolectric.buildActivity(DevSetAlarmAreaActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DevSetAlarmAreaActivity.class).putExtra("deviceBean", SeededDevices.device("LV70000000000007"))).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        StandIns.idle();
        android.app.Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.tv_poor_network_cannot_save_alarm_area), ((TextView) failed.findViewById(R.id.tv_msg)).getText().toString());
        failed.findViewById(R.id.btn_neg).performClick();
        assertTrue(screen.isFinishing());
    }
}
