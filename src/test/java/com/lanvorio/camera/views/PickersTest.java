/*
 * Robolectric tests for the pickers, guides and notices, run on an AppCompatActivity. Each test
 * opens the widget, drives it by clicks, page changes or a touch drag, and collects what its
 * listener hands back in got. Dialog-based pickers are found through the latest shown dialog, and
 * the photo guide through its fragment view.
 */
package com.lanvorio.camera.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dev.config.bean.TimeScheduleBean;
import com.lanvorio.camera.R;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.bean.AlarmExistBean;
import com.lanvorio.camera.modules.event.horizontalcalender.ZzHorizontalCalenderView;
import com.lanvorio.camera.tools.TimeScheduleBeanTools;
import com.lanvorio.camera.utils.DateUtil;
import com.lanvorio.camera.widget.calendar.MCalendarView;
import com.lanvorio.camera.widget.calendar.OnDayClickLinstener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Pickers, guides and notices: what they show and what they hand back. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    private AppCompatActivity activity;
    private final List<Object> got = new ArrayList<>();

    @Before
    public void setUp() {
        // An AppCompatActivity is used because the guide is shown through the support fragment
        // manager.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void poseGuideShowsStartOnLastPageAndJumps() {
        TackPhotoTipPopWindow guide = new TackPhotoTipPopWindow();
        guide.setTvJumpLinstener(() -> got.add("jump"));
        guide.show(activity.getSupportFragmentManager(), "tip");
        StandIns.idle();
        View root = guide.getView();
        // The start button is hidden on the first page.
        assertEquals(View.GONE, root.findViewById(R.id.bt_is_start).getVisibility());
        ((ViewPager) root.findViewById(R.id.view_pager)).setCurrentItem(3);
        // Page index 3 shows the 45-degree tip and the start button, and hides the page dots.
        assertEquals(activity.getString(R.string.photo_of_45_degrees), ((TextView) root.findViewById(R.id.tv_photo_tip)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.bt_is_start).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_point_lay).getVisibility());
        root.findViewById(R.id.bt_is_start).performClick();
        assertEquals(Arrays.asList("jump"), got);
    }

    @Test
    public void weekdayPickerKeepsDefaultAndSkipsFullDays() {
        List<List<TimeScheduleBean>> week = new ArrayList<>();
        for (int d = 0; d < 7; d++) week.add(new ArrayList<>());
        // Index 2 gets six schedules, which is enough for the picker to show that weekday as full.
        week.get(2).addAll(Collections.nCopies(6, new TimeScheduleBean()));
        TimeScheduleBeanTools.getInstance().init(week);
        RecordPlanDayWindow picker = new RecordPlanDayWindow(activity);
        picker.setRecordDayListener(data -> got.add(data.getDescription()));
        // Day 1 (Mon) is passed in as the preselected day.
        picker.showPopupWindow(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        StandIns.idle();
        RecyclerView days = dialog.findViewById(R.id.recycler);
        SettingItemView tuesday = (SettingItemView) days.getChildAt(2);
        assertEquals(activity.getString(R.string.tv_recording_plan_is_full), ((TextView) tuesday.findViewById(R.id.tv_setting_right)).getText().toString());
        // Tapping the full day must not select it, as the check on index 2 at the end confirms.
        tuesday.performClick();
        days.getChildAt(1).performClick();
        days.getChildAt(3).performClick();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        // Two callbacks arrive: the first names only Monday, and the last adds Wednesday, joined
        // by "、". Tapping the default day did not drop it, and the full Tuesday was skipped.
        assertEquals(Arrays.asList("Mon", "Mon、Wed"), got);
        assertTrue(picker.getWealDaysInfo().getWeakDays().get(3).isSelect());
        assertFalse(picker.getWealDaysInfo().getWeakDays().get(2).isSelect());
    }

    @Test
    public void planTimePickerGivesStartAndWholeDayEnd() {
        RecordPlanTimeWindow picker = new RecordPlanTimeWindow(activity);
        picker.setRecordTimeListener((time, type) -> got.add(type + " " + time));
        // Type 2 is the end-time picker; confirming without a time gives 23:59:59, the end of the
        // whole day.
        picker.showPopupWindow(null, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.sear_endTime), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick();
        // Reopening with type 1 reuses the same dialog object, so the earlier reference still
        // reaches its views.
        picker.showPopupWindow(null, 1);
        View hours = dialog.findViewById(R.id.picker_hours_time);
        StandIns.idle();
        // The wheel shows five rows, so one row is a fifth of its height.
        float row = hours.getHeight() / 5f;
        // The drag goes from 6 rows down to 1 row, an upward move of five rows, which moves the
        // hour wheel five steps and gives 05:00:00.
        hours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 6 * row, 0));
        hours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, row, 0));
        hours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, row, 0));
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(Arrays.asList("2 23:59:59", "1 05:00:00"), got);
    }

    @Test
    public void alarmCalendarMarksDaysAndHandsTheTappedOne() {
        long today = System.currentTimeMillis();
        String todayText = DateUtil.getStringDateByLong(today, DateUtil.DEFAULT_DATE_FORMAT);
        TimeFilterPopWindow pop = new TimeFilterPopWindow(activity);
        pop.setTimeFilterChangedLinstener(new OnDayClickLinstener() {
            @Override
            public void onDayClick(String date) {
                got.add(date);
            }

            @Override
            public void onDayViewDismiss() {
                got.add("dismiss");
            }
        });
        AlarmExistBean.AlarmsForDatesBean day = new AlarmExistBean.AlarmsForDatesBean();
        day.setDate(today);
        pop.setAlarmsDates(Collections.singletonList(day));
        // Today carries an alarm, so the pop reports that it has dates.
        assertTrue(pop.hadDate());
        pop.showAsDropDown(activity.getWindow().getDecorView());
        MCalendarView calendar = pop.getContentView().findViewById(R.id.calendarView);
        TextView marked = findSelected(calendar.findViewById(R.id.gl_calendar_days));
        // The expected label is the date text from the ninth character on, with a leading zero
        // dropped, so "07" becomes "7".
        assertEquals(todayText.substring(8).replaceFirst("^0", ""), marked.getText().toString());
        marked.performClick();
        pop.dismiss();
        // A tapped day hands back its formatted date, and dismissing reports afterwards.
        assertEquals(Arrays.asList(todayText, "dismiss"), got);

        TimeSelectPop strip = new TimeSelectPop(activity);
        strip.setOnDaySelectedListener(got::add);
        strip.setSelectData(todayText);
        ZzHorizontalCalenderView days = strip.getContentView().findViewById(R.id.calender_view);
        // Child 6 of the strip is selected for today's date.
        assertTrue(days.getChildAt(6).isSelected());
        days.getChildAt(5).performClick();
        assertTrue(days.getChildAt(5).isSelected());
        // Child 5 is one day earlier, today minus 86,400,000 ms; it is got index 2 because the
        // calendar added two entries first.
        assertEquals(DateUtil.getStringDateByLong(today - 86400000L, DateUtil.DEFAULT_DATE_FORMAT), got.get(2));
    }

    private static TextView findSelected(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // Returns the first selected child and assumes it is a TextView.
            if (group.getChildAt(i).isSelected()) return (TextView) group.getChildAt(i);
        }
        // With no selected child the test fails with a clear message instead of a null pointer.
        throw new AssertionError("no marked day");
    }

    @Test
    public void noteKeepsTextsAndFaceDialogCloses() {
        NoteDialog note = new NoteDialog(activity).setTitle("Notice").setContent("Firmware 5.4.7").useButton("OK");
        note.show();
        assertEquals("Notice", ((TextView) note.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Firmware 5.4.7", ((TextView) note.findViewById(R.id.tc_content)).getText().toString());
        // When a button is set, the close icon is hidden and the iv_know button is what closes the
        // note.
        assertEquals(View.GONE, note.findViewById(R.id.iv_close).getVisibility());
        note.findViewById(R.id.iv_know).performClick();
        assertFalse(note.isShowing());

        SuppertFaceDevDlg face = new SuppertFaceDevDlg(activity);
        face.show();
        face.findViewById(R.id.dialog_exit).performClick();
        assertFalse(face.isShowing());
    }
}
