/*
 * Exercises three adapters. LinkAgeAdapter binds scene cards in a RecyclerView, and
 * RulerCardAlarmTypeAdapter keeps a multi-selection of alarm types and reports its size to a
 * listener. IntArrayTypeAdapter converts loose JSON flag arrays into integer lists and back. The
 * two list adapters run in a bare Robolectric activity, and icon() identifies images by the
 * resource ID Robolectric records on their drawables.
 */
package com.lanvorio.camera.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanvorio.camera.R;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.activity.iotlink.scenes.ActionsBean;
import com.lanvorio.camera.activity.iotlink.scenes.ConditionsBean;
import com.lanvorio.camera.activity.iotlink.scenes.LinkScenesListBean;
import com.lanvorio.camera.bean.DynamicTypeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /** A scene card: colour by its image key, one time condition, two device actions, switch flips its icon. */
    @Test
    public void sceneCardShowsConditionsAndActions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinkScenesListBean.ScenesBean scene = new LinkScenesListBean.ScenesBean();
        scene.setName("Night");
        // The card background is chosen from this image key, and this key is expected to give the
        // linkage_bac_2 colour.
        scene.setImage("3779a4");
        scene.setState(1);
        ConditionsBean time = new ConditionsBean();
        // Condition type 0 is expected to put the time icon into if_1.
        time.setType(0);
        ActionsBean light = new ActionsBean();
        light.setType(11);
        scene.setConditions(Collections.singletonList(time));
        // The same action object is listed twice so the card has two actions. With that count,
        // if_control_end must be visible and show the twentysix icon.
        scene.setActions(Arrays.asList(light, light));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Both rows use the same ScenesBean, so the two switch taps differ only by position.
        LinkAgeAdapter adapter = new LinkAgeAdapter(activity, Arrays.asList(scene, scene), R.layout.item_linkage);
        List<Integer> taps = new ArrayList<>();
        // Each switch tap records the tapped position, so the two clicks below must give [0, 1].
        adapter.setOnItemClickswithLinstener(taps::add);
        list.setAdapter(adapter);
        activity.setContentView(list);
        StandIns.idle();
        View card = list.getChildAt(0);
        assertEquals("Night", ((TextView) card.findViewById(R.id.link_name)).getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.linkage_bac_2), ((CardView) card).getCardBackgroundColor().getDefaultColor());
        assertEquals(R.mipmap.enjoy_card_icon_time, icon(card, R.id.if_1));
        assertEquals(R.mipmap.enjoy_card_icon_linke, icon(card, R.id.if_2));
        assertEquals(View.VISIBLE, card.findViewById(R.id.if_control_end).getVisibility());
        assertEquals(R.mipmap.enjoy_card_icon_twentysix, icon(card, R.id.if_control_end));
        card.findViewById(R.id.link_swith).performClick();
        list.getChildAt(1).findViewById(R.id.link_swith).performClick();
        assertEquals(Arrays.asList(0, 1), taps);
        // Read straight from the adapter with no rebind or idle after the clicks: position 1's
        // linkState entry is 1, and both rows already show the off switch icon.
        assertEquals(1, adapter.linkState.get(1));
        assertEquals(R.mipmap.enjoy_card_switch_off, icon(card, R.id.link_swith));
        assertEquals(R.mipmap.enjoy_card_switch_off, icon(list.getChildAt(1), R.id.link_swith));
    }

    /** Alarm-type cards: all start selected; a tap drops a type (and "all"), picking the last one back selects all. */
    @Test
    public void alarmTypeCardsToggleAndRefillAll() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RulerCardAlarmTypeAdapter adapter = new RulerCardAlarmTypeAdapter(activity,
                new ArrayList<>(DynamicTypeBean.getDynamicList(2)), R.layout.item_ruler_card_alarm_type);
        List<Integer> counts = new ArrayList<>();
        // The listener records how many types are selected after each change.
        adapter.setOnRulerItemClickListener(selected -> counts.add(selected.size()));
        list.setAdapter(adapter);
        activity.setContentView(list);
        StandIns.idle();
        // First tap on the card at position 1: the item at position 0 stops being selected, and
        // the listener sees 4.
        list.getChildAt(1).performClick();
        StandIns.idle();
        assertFalse(adapter.hadDynamics(adapter.getItem(0)));
        // A second tap on the same card selects its type again. Since it was the only one missing,
        // all are selected again and the count goes from 4 to 6.
        list.getChildAt(1).performClick();
        StandIns.idle();
        assertEquals(Arrays.asList(4, 6), counts);
        assertTrue(adapter.hadDynamics(adapter.getItem(0)));
    }

    /**
     * Returns the drawable resource ID that Robolectric's shadow recorded for the ImageView with
     * the given id, so icons compare as R.mipmap constants. It throws ClassCastException if that
     * view is not an ImageView.
     */
    private static int icon(View card, int id) {
        return shadowOf(((ImageView) card.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Loose JSON flags (booleans, "1"/"true" strings) are read as int lists and written back as numbers. */
    @Test
    public void intArraysReadLooselyAndWriteAsNumbers() throws Exception {
        IntArrayTypeAdapter adapter = new IntArrayTypeAdapter();
        // Trace: true gives 1, false gives 0, "1" gives 1, 1 gives 1, "x" gives 0. The nested
        // array becomes a nested list, in which "TRUE" is accepted despite its upper case.
        assertEquals(Arrays.asList(1, 0, 1, 1, 0, Arrays.asList(1, 0)),
                adapter.fromJson("[true, false, \"1\", 1, \"x\", [\"TRUE\", 0]]"));
        // Writing emits plain numbers without spaces, and a value that is not a list is written as
        // an empty JSON object.
        assertEquals("[1,0,1]", adapter.toJson(Arrays.asList(1, 0, 1)));
        assertEquals("{}", adapter.toJson(new Object()));
    }
}
