/*
 * Drives three list adapters of the alarm screen inside a real activity's RecyclerView and checks
 * both what each row binds and what taps report. Every test builds its adapter, attaches it
 * through show, reads row views with getChildAt and clicks rows through tap. Each listener writes
 * into the shared got list, and the final assertion compares the whole ordered sequence, so one
 * extra or missing callback fails the test.
 */
package com.lanvorio.camera.modules.event.adpter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.bean.AlarmsBean;
import com.lanvorio.camera.bean.DynamicTypeBean;
import com.lanvorio.camera.bean.face.PersonsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The alarm screen's lists: rows bound from their beans, taps select and report. */
@RunWith(RobolectricTestRunner.class)
public class EventAdaptersTest {
    private Activity activity;
    private RecyclerView list;
    /**
     * Listener output in arrival order; JUnit makes a new instance for each test, so each test
     * starts with this list empty.
     */
    private final List<Object> got = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        // Without a layout manager the RecyclerView lays out no rows, and getChildAt would return
        // null.
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    private void show(RecyclerView.Adapter<?> adapter) {
        list.setAdapter(adapter);
        // The idle step comes before any getChildAt call, so the rows the tests read have been
        // laid out.
        StandIns.idle();
    }

    private void tap(int row) {
        // getChildAt counts attached views, not adapter positions, so the indexes used here hold
        // only while row 0 is the first attached row.
        list.getChildAt(row).performClick();
        StandIns.idle();
    }

    @Test
    public void alarmTypePopupSelectsOneTypeAndAllExpands() {
        PopATDevAdapter adapter = new PopATDevAdapter(activity, DynamicTypeBean.getDynamicList(1), R.layout.item_pop_at_dev);
        adapter.setOnClickFamilayLinstener(got::add);
        show(adapter);
        assertEquals("Family", ((TextView) list.getChildAt(3).findViewById(R.id.tv_alarm_name)).getText().toString());
        tap(3);
        // A single tap on row 3 leaves exactly one type selected, id 3.
        assertEquals(Collections.singletonList(3), ids(adapter.getSelectAlarmTypes()));
        tap(1);
        // After row 1 is tapped, the reset restores the default selection of ids 1, 2, 3 and 5, in
        // list order.
        adapter.setDefaultData();
        assertEquals(Arrays.asList(1, 2, 3, 5), ids(adapter.getSelectAlarmTypes()));
        // Three reports, true and then false twice, span the two taps and the reset.
        assertEquals(Arrays.asList(true, false, false), got);
    }

    /**
     * Keeps the adapter's order, so the list comparisons check order as well as membership.
     */
    private static List<Integer> ids(List<DynamicTypeBean.DynamicType> types) {
        List<Integer> ids = new ArrayList<>();
        for (DynamicTypeBean.DynamicType type : types) ids.add(type.getId());
        return ids;
    }

    @Test
    public void familyPopupHighlightsThePickedPerson() {
        PersonsBean all = person("00000000", "All"), ann = person("7", "Ann");
        PopFamilayAdapter adapter = new PopFamilayAdapter(activity, Arrays.asList(all, ann), R.layout.item_pop_familay);
        show(adapter);
        int chosen = ContextCompat.getColor(activity, R.color.title_start);
        // Before any tap, row 0 already carries the highlight colour.
        assertEquals(chosen, ((TextView) list.getChildAt(0).findViewById(R.id.tv)).getCurrentTextColor());
        tap(1);
        assertEquals(chosen, ((TextView) list.getChildAt(1).findViewById(R.id.tv)).getCurrentTextColor());
        assertEquals("Ann", adapter.getSelectPersonName());
        // Passing the list again clears the chosen name to null.
        adapter.upData(Arrays.asList(all, ann));
        assertNull(adapter.getSelectPersonName());
    }

    private static PersonsBean person(String id, String name) {
        PersonsBean person = new PersonsBean();
        person.setPerson_id(id);
        person.setPerson_name(name);
        // Gives each person a non-null, empty face list for binding to read.
        person.setFaces(Collections.emptyList());
        return person;
    }

    @Test
    public void playbackListPlaysTapsAndDeletesSelection() {
        AlarmsBean call = alarm("a1", 10, 1, "http://127.0.0.1:1/clip.mp4"), face = alarm("a2", 3, 3, "");
        face.setPersonName("Ann");
        MsgPlayBackAdapter adapter = new MsgPlayBackAdapter(activity, new ArrayList<>(Arrays.asList(call, face)), R.layout.item_msg_playback);
        adapter.setOnClickItemListener(new MsgPlayBackAdapter.OnClickItemListener() {
            @Override
            public void onClickImagePlay(AlarmsBean alarmsBean) {
                got.add("image " + alarmsBean.getAlarmId());
            }

            @Override
            public void onClickVideoPlay(AlarmsBean alarmsBean) {
                got.add("video " + alarmsBean.getAlarmId());
            }

            @Override
            public void onSelectAllChanged(boolean state, int count) {
                got.add(state + " " + count);
            }
        });
        show(adapter);
        assertEquals(activity.getString(R.string.missed_call), ((TextView) list.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
        assertEquals("Family: Ann came", ((TextView) list.getChildAt(1).findViewById(R.id.tv_type)).getText().toString());
        // Outside select mode a tap plays: the row without a video (a2) reports image, and the one
        // with a video (a1) reports video.
        tap(1);
        tap(0);
        assertTrue(call.isSelectState);
        // The five steps from here line up with the last five recorded pairs: one of two rows
        // picked gives false 1, both give true 2, clearing gives false 0, select all gives true 2,
        // and deleting the selection empties the list and reports false 0.
        adapter.setSelectModel(true);
        tap(0);
        tap(1);
        adapter.setSelectAll(false);
        adapter.setSelectAll(true);
        adapter.delAlarmSuc();
        assertEquals(0, adapter.getItemCount());
        assertEquals(Arrays.asList("image a2", "video a1", "false 1", "true 2", "false 0", "true 2", "false 0"), got);
    }

    private static AlarmsBean alarm(String id, int type, int subType, String video) {
        AlarmsBean alarm = new AlarmsBean();
        alarm.setAlarmId(id);
        alarm.setAlarmType(type);
        alarm.setSubAlarmType(subType);
        alarm.setVideoUrl(video);
        // Every alarm gets the same device name, so only type, subtype, id and video vary between
        // rows.
        alarm.setDevName("Door");
        return alarm;
    }
}
