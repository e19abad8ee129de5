/*
 * Checks LiveTabAdapter inside a horizontal RecyclerView hosted by a bare Robolectric activity.
 * Three tabs are bound, and tab 0 starts with the blue text colour while the others are gray. The
 * item root's width is checked on one tab as a third of the screen width. After setChoosePos and
 * notifyDataSetChanged rebind the strip, the highlight moves to the new position.
 */
package com.lanvorio.camera.activity.homepage.livetab;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvorio.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LiveTabAdapterTest {
    /**
     * Forces a measure and a fixed 1080x200 layout, then drains the main looper so pending binds
     * run before the tab's TextView is read. Child index equals adapter position only because the
     * strip starts at its first item and all three tabs are attached.
     */
    private static TextView tab(RecyclerView strip, int position) {
        strip.measure(0, 0);
        strip.layout(0, 0, 1080, 200);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return strip.getChildAt(position).findViewById(R.id.tv_tab);
    }

    @Test
    public void showsTheTabsAndMarksTheChosenOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveTabAdapter adapter = new LiveTabAdapter(activity, new ArrayList<>(Arrays.asList(new LiveTabData(1, false),
                new LiveTabData(2, false), new LiveTabData(7, false))));
        RecyclerView strip = new RecyclerView(activity);
        strip.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        strip.setAdapter(adapter);
        activity.setContentView(strip);
        int blue = ContextCompat.getColor(activity, R.color.style_blue_2_color);
        int gray = ContextCompat.getColor(activity, R.color.style_gray_2_text_color_dark);

        assertEquals("直播", tab(strip, 0).getText().toString());
        assertEquals(blue, tab(strip, 0).getCurrentTextColor());
        assertEquals(gray, tab(strip, 2).getCurrentTextColor());
        // The width is the display width divided by three with integer division; a 1080-pixel
        // display would give 360.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 3,
                strip.getChildAt(1).findViewById(R.id.item_root).getLayoutParams().width);

        // Changing the choice alone does not repaint anything: notifyDataSetChanged makes the
        // adapter rebind, and tab() lays out again before the colours are read.
        adapter.setChoosePos(2);
        adapter.notifyDataSetChanged();
        assertEquals(gray, tab(strip, 0).getCurrentTextColor());
        assertEquals(blue, tab(strip, 2).getCurrentTextColor());
    }
}
