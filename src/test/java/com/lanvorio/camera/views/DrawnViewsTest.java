/*
 * Robolectric tests that put custom views into a vertical LinearLayout on a bare Activity, draw
 * each onto a bitmap-backed canvas, and read the recorded draw calls back from the legacy canvas
 * shadow. Each test checks a view by what it drew: the radar's rotation matrix, the progress arc
 * and label, the schedule bar's coloured ranges and the scale's labels. Two tests check behaviour
 * without drawing: how many rows a list inside a ScrollView lays out, and the order a comparator
 * gives to country entries.
 */
package com.lanvorio.camera.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dev.config.bean.TimeScheduleBean;
import com.lanvorio.camera.R;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.bean.CountryCodeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Custom views draw from their input. */
@RunWith(RobolectricTestRunner.class)
public class DrawnViewsTest {
    private Activity activity;
    /**
     * Parent for every view under test; setUp makes a new one for each test, so views from earlier
     * tests never share it.
     */
    private LinearLayout screen;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(screen);
    }

    /**
     * Sizes the bitmap to the view's laid-out size but at least 1×1, because Bitmap.createBitmap
     * rejects a zero width or height, which an unmeasured view would give.
     */
    private ShadowLegacyCanvas draw(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // The returned shadow keeps arcs, texts and rects in draw order, so the tests can read
        // them back by index.
        return (ShadowLegacyCanvas) Shadows.shadowOf(canvas);
    }

    @Test
    public void radarSweepTurnsUntilStopped() {
        RadarView radar = new RadarView(activity);
        screen.addView(radar, 300, 300);
        radar.startScanning();
        // Advancing the main looper 90 ms lets the frames posted by startScanning run, so the
        // sweep has turned before it is drawn.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(90));
        draw(radar);
        // The copy fixes this frame's matrix, so the later check compares against a value rather
        // than the view's own object.
        Matrix turned = new Matrix(radar.matrix);
        assertNotEquals(new Matrix(), turned);
        radar.stopScanning();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(90));
        draw(radar);
        // After stopScanning, another 90 ms and a redraw must leave the matrix exactly where it
        // stopped.
        assertEquals(turned, radar.matrix);
    }

    @Test
    public void roundProgressDrawsArcAndPercent() {
        RoundProgressBar bar = new RoundProgressBar(activity);
        screen.addView(bar);
        bar.setProgress(25);
        StandIns.idle();
        ShadowLegacyCanvas canvas = draw(bar);
        // 25 percent of a full 360° circle is a 90° sweep; the label is drawn as the same value
        // with a percent sign.
        assertEquals(90f, canvas.getDrawnArc(0).sweepAngle, 0.01f);
        assertEquals("25%", canvas.getDrawnTextEvent(0).text);
    }

    @Test
    public void scheduleBarPlacesRangesOnTheirTracks() {
        TimeBarView bar = new TimeBarView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.topMargin, "6dp").build());
        screen.addView(bar, 960, 100);
        // Type 1 covers 06:00–12:00 and type 2 covers 18:00 to the last second of the day; the
        // second start time has no seconds field.
        bar.setTimes(Arrays.asList(schedule(1, "06:00:00", "12:00:00"), schedule(2, "18:00", "23:59:59")));
        StandIns.idle();
        List<String> upper = new ArrayList<>(), lower = new ArrayList<>();
        ShadowLegacyCanvas canvas = draw(bar);
        for (int i = 0; i < canvas.getRectPaintHistoryCount(); i++) {
            ShadowLegacyCanvas.RectPaintHistoryEvent rect = canvas.getDrawnRect(i);
            // Colour tells the two tracks apart: red rects are type 1 ranges and the orange ones
            // are type 2 ranges.
            if (rect.paint.getColor() == 0xFFFF0000) upper.add((int) rect.left + "-" + (int) rect.right);
            if (rect.paint.getColor() == 0xFFFFBA57) lower.add((int) rect.left + "-" + (int) rect.right);
        }
        // At 960 px for 24 hours, one hour is 40 px: 06:00→240 and 12:00→480, while 18:00→720 and
        // 23:59:59→959.99, which the int cast truncates to 959.
        assertEquals(Collections.singletonList("240-480"), upper);
        assertEquals(Collections.singletonList("720-959"), lower);

        TimeScaleView scale = new TimeScaleView(activity);
        screen.addView(scale, 960, 40);
        StandIns.idle();
        ShadowLegacyCanvas scaleCanvas = draw(scale);
        // The scale draws five labels, and the last one is 23:59 rather than 24:00.
        assertEquals(5, scaleCanvas.getTextHistoryCount());
        assertEquals("23:59", scaleCanvas.getDrawnTextEvent(4).text);
    }

    private static TimeScheduleBean schedule(int type, String start, String end) {
        TimeScheduleBean bean = new TimeScheduleBean();
        bean.setRecordType(type);
        bean.setStartTime(start);
        bean.setEndTime(end);
        return bean;
    }

    @Test
    public void listInScrollViewShowsEveryRow() {
        ScrollView scroll = new ScrollView(activity);
        NoScrollView list = new NoScrollView(activity, null);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(30, "row")));
        scroll.addView(list);
        screen.addView(scroll, 400, 300);
        StandIns.idle();
        // All 30 rows are real children, so the list was measured to its full content height
        // instead of the 300 px viewport.
        assertEquals(30, list.getChildCount());
        assertTrue(list.getHeight() > 300);
    }

    @Test
    public void countryCodesSortAtFirstAndHashLast() {
        List<CountryCodeBean.AreasBean> areas = new ArrayList<>();
        // The eight letters repeat over 40 entries, so every group has several members; the pinyin
        // suffix ('a' + 7i mod 26) varies the order within a group.
        String[] letters = {"#", "@", "C", "A", "#", "B", "@", "#"};
        for (int i = 0; i < 40; i++) {
            String letter = letters[i % letters.length];
            CountryCodeBean.AreasBean area = new CountryCodeBean.AreasBean();
            area.setSortLetters(letter);
            area.setPinyin(letter + (char) ('a' + (i * 7) % 26));
            areas.add(area);
        }
        Collections.sort(areas, new PinyinComparator());
        assertEquals("@", areas.get(0).getSortLetters());
        assertEquals("#", areas.get(areas.size() - 1).getSortLetters());
        for (int i = 1; i < areas.size(); i++) {
            String a = areas.get(i - 1).getSortLetters(), b = areas.get(i).getSortLetters();
            // A neighbouring pair is correct if the first is "@" or the second is "#"; otherwise
            // neither may be out of place, and the pinyin must not decrease.
            assertTrue(a + " before " + b, a.equals("@") || b.equals("#") || (!a.equals("#") && !b.equals("@") && areas.get(i - 1).getPinyin().compareTo(areas.get(i).getPinyin()) <= 0));
        }
    }
}
