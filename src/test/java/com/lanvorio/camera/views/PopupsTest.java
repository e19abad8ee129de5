/*
 * Tests for the pop-ups a screen opens, all anchored to a bare Activity's decor view. Each test
 * opens the widget, taps an item, and checks both what reached the listener through got and
 * whether the window closed. Rows are found among the RecyclerView's laid-out children after
 * idling. Pop-ups shown at a location are found as the last view added to the window manager
 * shadow.
 */
package com.lanvorio.camera.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.base.DevicesBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The pop-ups a screen opens: each shows its items and hands the choice to its listener. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {
    private Activity activity;
    private final List<Object> got = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private View anchor() {
        return activity.getWindow().getDecorView();
    }

    /** The last window added (a shown pop-up). */
    private View topWindow() {
        // This throws if no window has been added, so it must run after a pop-up is shown.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    private static View row(PopupWindow pop, int recyclerId, int index) {
        RecyclerView recycler = pop.getContentView().findViewById(recyclerId);
        // The index counts laid-out children, not adapter positions, so the list has to be laid
        // out first.
        return recycler.getChildAt(index);
    }

    @Test
    public void actionSheetHandsTappedItem() {
        Dialog sheet = ActionSheet.showSheet(activity, null, (parent, view, position, id) ->
                got.add(((TextView) view.findViewById(R.id.tag)).getText().toString()), null);
        GridView grid = sheet.findViewById(R.id.gridViews);
        // The sheet built with null arguments holds three items.
        assertEquals(3, grid.getAdapter().getCount());
        StandIns.idle();
        // The third item, at position 2, carries the tag text "delete".
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals(Arrays.asList("delete"), got);
    }

    @Test
    public void deviceFilterNarrowsToTappedDevice() {
        DevicesBean cam = device("1", "LV10000000000001", 1);
        DevicesBean bell = device("2", "LV20000000000002", 2);
        AlarmsDevFilterPopWindow pop = new AlarmsDevFilterPopWindow(activity);
        pop.setDevFilterClickListener(new AlarmsDevFilterPopWindow.OnDevFilterClickListener() {
            @Override
            public void onDevFilterClick(DevicesBean data, boolean isChick) {
                got.add(data.getSn() + ":" + isChick);
            }

            @Override
            public void onDevFilterDismiss() {
                got.add("dismiss");
            }
        });
        pop.setData(Arrays.asList(cam, bell));
        // Right after setData, every device is selected.
        assertEquals(Arrays.asList(cam.getSn(), bell.getSn()), pop.getSelectSn());
        pop.showAsDropDown(anchor());
        StandIns.idle();
        // The bell is child 2 because the list starts with an extra row reported under
        // COUNTERFEIT_SN.
        View bellRow = row(pop, R.id.m_recycler, 2);
        assertEquals("Door", ((TextView) bellRow.findViewById(R.id.tv_text_view)).getText().toString());
        bellRow.performClick();
        assertFalse(pop.isShowing());
        // One tap clears that entry, selects the bell and closes the pop, and the callbacks arrive
        // in that order.
        assertEquals(Arrays.asList(AlarmsDevFilterPopWindow.COUNTERFEIT_SN + ":false", bell.getSn() + ":true", "dismiss"), got);
        assertEquals(Arrays.asList(bell.getSn()), pop.getSelectSn());
        // The selection narrows to the bell's serial and its id "2".
        assertEquals(Arrays.asList("2"), pop.getSelectIds());
        pop.setData(Arrays.asList(cam, bell));
        // Setting the data again reports that the bell is no longer selected.
        assertEquals(bell.getSn() + ":false", got.get(got.size() - 1));
    }

    private static DevicesBean device(String id, String sn, int type) {
        DevicesBean bean = new DevicesBean();
        bean.setId(id);
        bean.setSn(sn);
        bean.setType(type);
        // The name follows the type: type 2 becomes "Door" and any other type "Hall".
        bean.setDev_name(type == 2 ? "Door" : "Hall");
        return bean;
    }

    @Test
    public void nightModeAndSpeedReportTheirCodes() {
        NightModelPopWindow night = new NightModelPopWindow(activity);
        night.setNightModelChangeLinstener(got::add);
        night.setCurrentModel("on");
        TextView on = night.getContentView().findViewById(R.id.tv_night_on);
        // The current mode "on" shows its label in the title_start colour.
        assertEquals(ContextCompat.getColor(activity, R.color.title_start), on.getCurrentTextColor());
        night.showAsDropDown(anchor());
        night.getContentView().findViewById(R.id.tv_night_off).performClick();
        assertFalse(night.isShowing());

        SpeedAdjustPopWindow speed = new SpeedAdjustPopWindow(activity);
        speed.setOnPlaySpeedChangedListener(got::add);
        speed.showAsDropDown(anchor());
        speed.getContentView().findViewById(R.id.tv_0_5x).performClick();
        // Night mode reports the code "off", and the speed pop reports its 0.5x constant.
        assertEquals(Arrays.asList("off", SpeedAdjustPopWindow.SPEED_0_5X), got);
    }

    @Test
    public void photoSourceSheetAndPopup() {
        Dialog sheet = PhotoSheet.showSheet(activity, got::add, null);
        sheet.findViewById(R.id.from_photo).performClick();
        // Choosing the photo source reports 1 and closes the sheet.
        assertFalse(sheet.isShowing());

        TakePhotoPopWindow pop = new TakePhotoPopWindow(activity, new TakePhotoPopWindow.OnSelectedListener() {
            @Override
            public void OnSelected(View v, int type) {
                got.add(type);
            }

            @Override
            public void onTakePhotoPopDismiss() {
                got.add("dismiss");
            }
        });
        pop.showAtLocation(anchor(), Gravity.BOTTOM, 0, 0);
        assertTrue(pop.isShowing());
        // The pop is shown at a location, so its buttons are reached through the top window view.
        topWindow().findViewById(R.id.btn_takePhoto).performClick();
        assertFalse(pop.isShowing());
        // The take-photo button reports type 0, and the dismissal is reported after it.
        assertEquals(Arrays.asList(1, 0, "dismiss"), got);
    }
}
