/*
 * Opens the fire-area, person-area and person-line screens for a seeded camera and checks what
 * they show and what they save. Each test first writes a region or line to the device through
 * MNJni, then checks the drawn points. It then draws or picks a new shape with taps and button
 * clicks and reads the device config back. Every test runs StandIns.start() and links the camera
 * in setUp before a screen opens, and each click is followed by StandIns.idle() so queued work
 * runs before the assertions. The expected pixel strings follow from the 0 to 8192 device values
 * used here and the 320x180 drawing area.
 */
package com.lanvorio.camera.activity.devconfiguration.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.SeededDevices;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.bean.PointBean;
import com.prilalix.views.GraphicsCrossAreaView;
import com.prilalix.views.GraphicsCrossLineView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import MNSDK.MNJni;

/** The alarm-area screens over live video (320x180 px drawing area): fire area, person area, person line. */
@RunWith(RobolectricTestRunner.class)
public class AreaScreensTest {
    /**
     * Serial of the camera linked in setUp, used by every test except the two that open the serial
     * without live video.
     */
    private static final String CAM = "LV10000000000001";
    /**
     * Request body that reads the current config back when passed to a Request...Config call.
     */
    private static final String GET = "{\"method\":\"getConfig\"}";

    @Before
    public void setUp() {
        StandIns.start();
        MNJni.LinkToDevice(CAM, false); // the home list has linked the camera
    }

    /**
     * Starts the screen with the seeded device for sn as the "deviceBean" extra; setup() drives it
     * through create, start and resume, then idle() lets work it queued finish before the caller
     * looks at views.
     */
    private static <T extends Activity> T open(Class<T> screen, String sn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("deviceBean", SeededDevices.device(sn));
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        StandIns.idle();
        return activity;
    }

    /**
     * Sends a DOWN then an UP at the same point with one timestamp, so the view sees a tap with no
     * movement; each event is recycled only after dispatchTouchEvent has returned.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * Clicks the view with the given id, then runs queued work so toasts, dialogs and saved config
     * are in place for the next assertion.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        StandIns.idle();
    }

    /**
     * Renders points as rounded "x,y" pairs split by spaces, e.g. (160.4, 9.6) and (310, 170) give
     * "160,10 310,170"; trim drops the trailing space, and an empty list gives an empty string.
     */
    private static String points(ArrayList<PointBean> points) {
        StringBuilder s = new StringBuilder();
        for (PointBean p : points) s.append(Math.round(p.x)).append(',').append(Math.round(p.y)).append(' ');
        return s.toString().trim();
    }

    /**
     * Returns the first polygon of params[key] from a getConfig reply; a missing key or an empty
     * outer array throws a JSONException.
     */
    private static JSONArray stored(String reply, String key) throws Exception {
        return new JSONObject(reply).getJSONObject("params").getJSONArray(key).getJSONArray(0);
    }

    @Test
    public void fireAreaShowsTheSavedRegionAndSavesAPreset() throws Exception {
        // Seeds a triangle; with a 10 px inset the fire view maps X 4096 to 10 + 4096/8192·300 =
        // 160 px and Y 8192 to 10 + 160 = 170 px, matching the assertion below.
        MNJni.RequestDetectRegionConfig(CAM, "{\"method\":\"setConfig\",\"params\":{\"Enable\":true,\"Region\":"
                + "[[{\"X\":4096,\"Y\":0},{\"X\":8192,\"Y\":8192},{\"X\":0,\"Y\":8192}]]}}", 15);
        FireAlarmAreaActivity screen = open(FireAlarmAreaActivity.class, CAM);
        GraphicsCrossAreaView area = screen.findViewById(R.id.graphics_view);
        assertEquals("160,10 310,170 10,170", points(area.getPointBeans()));
        assertTrue(area.isEnabled());

        // The three-point preset replaces the drawn region, so the values saved below differ from
        // the seeded triangle.
        click(screen, R.id.tv_3_angle);
        assertEquals(3, area.getMaxPointCount());
        click(screen, R.id.rl_complete);
        assertEquals("[{\"X\":1009,\"Y\":126},{\"X\":1430,\"Y\":902},{\"X\":588,\"Y\":902}]",
                stored(MNJni.RequestDetectRegionConfig(CAM, GET, 15), "Region").toString());
        // Saving the fire area shows a toast and keeps the screen open, while both person screens
        // finish after saving.
        assertEquals(screen.getString(R.string.settings_suc), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** A shape of fewer than 3 points or with crossing edges is refused and nothing reaches the device. */
    @Test
    public void fireAreaRefusesAnEmptyOrCrossingShape() throws Exception {
        FireAlarmAreaActivity screen = open(FireAlarmAreaActivity.class, CAM);
        GraphicsCrossAreaView area = screen.findViewById(R.id.graphics_view);
        assertEquals(4, area.getPointBeans().size()); // the default square
        // Clearing leaves no points, so the first save is refused with the not-set toast.
        click(screen, R.id.rl_clear);
        click(screen, R.id.rl_complete);
        assertEquals(screen.getString(R.string.tv_not_set_alarm_area), ShadowToast.getTextOfLatestToast());

        // Ordering the corners (20,20), (300,160), (300,20), (20,160) makes the first and third
        // edges cross at the centre, so this save opens the crossing dialog.
        area.setPointBeans(new ArrayList<>(Arrays.asList(new PointBean(20, 20, 1), new PointBean(300, 160, 2),
                new PointBean(300, 20, 3), new PointBean(20, 160, 4))));
        click(screen, R.id.rl_complete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.tv_crossover_tip), ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(0, new JSONObject(MNJni.RequestDetectRegionConfig(CAM, GET, 15)).getJSONObject("params").getJSONArray("Region").length());
    }

    /** Without live video the area cannot be set: a dialog says so and its button leaves. */
    @Test
    public void fireAreaOfAnOfflineDeviceLeaves() {
        FireAlarmAreaActivity screen = open(FireAlarmAreaActivity.class, "LV70000000000007");
        // The drawing view is disabled, so taps cannot change the area.
        assertFalse(((View) screen.findViewById(R.id.graphics_view)).isEnabled());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.tv_poor_network_cannot_save_alarm_area),
                ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        dialog.findViewById(R.id.btn_neg).performClick();
        StandIns.idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void personAreaShowsTheSavedRegionAndSavesADrawnOne() throws Exception {
        // The person area maps without an inset: X 2048/8192·320 = 80 px and Y 2048/8192·180 = 45
        // px.
        MNJni.RequestAlarmRegionConfig(CAM, "{\"method\":\"setConfig\",\"params\":{\"Enable\":true,\"RegionDirect\":1,\"AlarmRegion\":"
                + "[[{\"X\":2048,\"Y\":2048},{\"X\":6144,\"Y\":2048},{\"X\":6144,\"Y\":6144},{\"X\":2048,\"Y\":6144}]]}}", 15);
        PersonCrossingAlarmAreaActivity screen = open(PersonCrossingAlarmAreaActivity.class, CAM);
        GraphicsCrossAreaView area = screen.findViewById(R.id.graphics_view);
        assertEquals("80,45 240,45 240,135 80,135", points(area.getPointBeans()));

        click(screen, R.id.rl_clear);
        // Four taps on the cleared view add four points in tap order.
        tap(area, 50, 30);
        tap(area, 270, 30);
        tap(area, 270, 150);
        tap(area, 50, 150);
        click(screen, R.id.rl_del_point); // takes back the last point
        assertEquals("50,30 270,30 270,150", points(area.getPointBeans()));
        click(screen, R.id.rl_complete);
        // Saving scales back by the same ratios: (50,30) gives X 50/320·8192 = 1280 and Y
        // 30/180·8192 ≈ 1365.3, stored as 1365; (270,150) gives 6912 and 6827.
        JSONObject params = new JSONObject(MNJni.RequestAlarmRegionConfig(CAM, GET, 15)).getJSONObject("params");
        assertEquals("[{\"X\":1280,\"Y\":1365},{\"X\":6912,\"Y\":1365},{\"X\":6912,\"Y\":6827}]", params.getJSONArray("AlarmRegion").getJSONArray(0).toString());
        // RegionDirect reads 0 after this save, though 1 was seeded.
        assertEquals(0, params.getInt("RegionDirect"));
        assertTrue(params.getBoolean("Enable"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void personLineShowsTheSavedLineAndSavesADrawnOne() throws Exception {
        // The line view shows points with a 10 px inset: Y 4096 gives 10 + 4096/8192·160 = 90 px,
        // and X 8192 gives 310 px.
        MNJni.RequestAlarmLineConfig(CAM, "{\"method\":\"setConfig\",\"params\":{\"Enable\":true,\"LineDirect\":0,\"AlarmLine\":"
                + "[[{\"X\":0,\"Y\":4096},{\"X\":8192,\"Y\":4096}]]}}", 15);
        PersonCrossingLineActivity screen = open(PersonCrossingLineActivity.class, CAM);
        GraphicsCrossLineView line = screen.findViewById(R.id.graphics_view);
        assertEquals("10,90 310,90", points(line.getPointBeans()));

        click(screen, R.id.rl_clear);
        tap(line, 40, 40);
        // One point is not a line, so this save is refused with the not-set toast.
        click(screen, R.id.rl_complete);
        assertEquals(screen.getString(R.string.tv_not_set_alarm_area), ShadowToast.getTextOfLatestToast());
        tap(line, 280, 140);
        tap(line, 160, 175); // a line has two points only
        click(screen, R.id.rl_complete);
        JSONObject params = new JSONObject(MNJni.RequestAlarmLineConfig(CAM, GET, 15)).getJSONObject("params");
        // The saved line scales taps by the full 320x180 area: (40,40) gives 40/320·8192 = 1024
        // and 40/180·8192 ≈ 1820, and (280,140) gives 7168 and ≈ 6372; the tap at (160,175) is
        // absent.
        assertEquals("[{\"X\":1024,\"Y\":1820},{\"X\":7168,\"Y\":6372}]", params.getJSONArray("AlarmLine").getJSONArray(0).toString());
        // LineDirect reads 2 after this save, though 0 was seeded.
        assertEquals(2, params.getInt("LineDirect"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void personLineOfAnOfflineDeviceTakesNoTaps() {
        // The line view of the serial without live video ignores both taps and stays empty.
        GraphicsCrossLineView line = open(PersonCrossingLineActivity.class, "LV70000000000007").findViewById(R.id.graphics_view);
        tap(line, 40, 40);
        tap(line, 280, 140);
        assertEquals(0, line.getPointBeans().size());
    }
}
