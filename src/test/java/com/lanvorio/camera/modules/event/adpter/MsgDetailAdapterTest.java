/*
 * Wires a detail adapter to a ListView together with the URL-signing helper, the way a screen
 * would, and follows one play tap end to end. The helper's success callback hands the signed URL
 * back to the adapter, which starts playback and flips its play state. The row then shows the
 * player controls and a progress time derived from the alarm's start and end times.
 */
package com.lanvorio.camera.modules.event.adpter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.SignedIn;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.bean.AlarmsBean;
import com.lanvorio.camera.modules.event.views.MsgDetailCallBack;
import com.lanvorio.camera.presenter.AuthorizeUrlsHelper;
import com.lanvorio.camera.presenter.viewinface.AuthorizeUrlsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MsgDetailAdapterTest {

    /** Play on an alarm row: the cloud signs its clip, the device SDK task plays it, the row shows the player and progress. */
    @Test
    public void playTapSignsClipAndPlaysIt() {
        StandIns.start();
        SignedIn.account();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        activity.setContentView(list);
        List<String> got = new ArrayList<>();
        // A one-slot array lets the helper's callback, built first, reach the adapter created
        // after it, because the adapter needs the helper in its constructor.
        MsgDetailAdapter[] adapter = new MsgDetailAdapter[1];
        AuthorizeUrlsHelper helper = new AuthorizeUrlsHelper(new AuthorizeUrlsView() {
            @Override
            public void onAuthorizeSuc(String url, int channel) {
                got.add("signed");
                adapter[0].startPlayVedio(url, channel);
                adapter[0].setPlayState();
            }

            @Override
            public void onAuthorizeFailed(String msg) {
                got.add("failed " + msg);
            }
        });
        adapter[0] = new MsgDetailAdapter(activity, list, helper, new MsgDetailCallBack() {
            @Override
            public void getAudioOutput(AlarmsBean alarmsBean) {
                got.add("audio " + alarmsBean.getAlarmId());
            }

            @Override
            public void onShrik() {
            }

            @Override
            public void onExpend() {
                got.add("expand");
            }
        });
        AlarmsBean alarm = new AlarmsBean();
        alarm.setAlarmId("a3");
        alarm.setDevName("Front door");
        alarm.setVideoUrl("https://video.cloud.example/a3.mp4");
        alarm.setVStartTime(0);
        alarm.setVEndTime(20000);
        list.setAdapter(adapter[0]);
        adapter[0].setDatas(Collections.singletonList(alarm), -1);
        StandIns.idle();
        View row = list.getChildAt(0);
        // The total time is end minus start, 20000 ms, shown as 00:20.
        assertEquals("00:20", ((TextView) row.findViewById(R.id.all_time)).getText().toString());
        row.findViewById(R.id.play_btn_view).performClick();
        StandIns.idle();
        // The audio callback comes before the signing reply, and no failure is recorded.
        assertEquals(Arrays.asList("audio a3", "signed"), got);
        assertNotEquals(0L, adapter[0].getlVideoTaskContext());
        assertTrue(adapter[0].getPlayState());
        // The row is looked up again because the list may have rebound its views after playback
        // began.
        row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.play_sidebar).getVisibility());
        adapter[0].setProgressBar(0.5f);
        // Half of the 20 second clip gives a played time of 00:10.
        assertEquals("00:10", ((TextView) row.findViewById(R.id.played_time)).getText().toString());
        row.findViewById(R.id.minimum_sceen_btn).performClick();
        // The button with id minimum_sceen_btn reaches onExpend, the third entry recorded.
        assertEquals("expand", got.get(2));
    }
}
