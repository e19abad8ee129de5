package com.prilalix.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvorio.camera.R;
import com.lanvorio.camera.SeededDevices;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.base.DevicesBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import MNSDK.MNJni;

@RunWith(RobolectricTestRunner.class)
public class PrilaLixPlayControlTest {
    private static final int RUNNING = MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal();
    private AppCompatActivity screen;
    private PrilaLixPlayControl control;
    private final List<Integer> states = new ArrayList<>();

    @Before
    public void setUp() {
        StandIns.start();
        screen = SeededDevices.liveScreen();
        control = SeededDevices.show(screen, new PrilaLixPlayControl(screen));
        control.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_ALARM_AREA);
        control.setLiveStatusLinstener(states::add);
    }

    @After
    public void release() {
        control.releaseTask();
        control.finishControl();
        StandIns.idle();
    }

    /** As the alarm-area screens use it: link, play, pause on the 4G timeout, resume with play, release. */
    @Test
    public void linksPlaysPausesAndReleases() {
        DevicesBean camera = SeededDevices.device("LV10000000000001");
        control.setDeviceInfo(camera, 0);
        control.showPerPic(camera);
        control.mntsStateConnecting();
        assertEquals(screen.getString(R.string.task_connecting), control.getTipTagTip());

        control.setLinkToStartTask(camera, 0, 1);
        SeededDevices.idleUntil(() -> states.size() == 2);
        assertEquals(MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal(), MNJni.GetDeviceLinkStatus(camera.getSn()));
        assertEquals(List.of(MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal(), RUNNING), states);
        assertEquals(RUNNING, control.getTaskStatus());
        assertEquals("", control.getTipTagTip());
        assertEquals(View.GONE, control.findViewById(R.id.iv_live_image).getVisibility());
        assertEquals("15 fps", ((android.widget.TextView) control.findViewById(R.id.realplayer_dataflow_txt)).getText().toString());

        control.mnts_FivePaused();
        SeededDevices.idleUntil(() -> states.size() == 3);
        assertEquals(MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal(), control.getTaskStatus());
        assertEquals(screen.getString(R.string.task_paused), control.getTipTagTip());
        control.findViewById(R.id.tool_play).performClick();
        SeededDevices.idleUntil(() -> states.size() == 4);
        assertEquals(RUNNING, control.getTaskStatus());

        control.releaseTask();
        SeededDevices.idleUntil(() -> states.size() == 5);
        assertEquals(PrilaLixPlayControl.MNTS_NO_TASK, control.getTaskStatus());
        assertEquals(screen.getString(R.string.task_finished), control.getTipTagTip());
    }

    @Test
    public void offlineDeviceShowsOfflineWithRetry() {
        DevicesBean garage = SeededDevices.device("LV70000000000007");
        control.setLinkToStartTask(garage, 0, 1);
        SeededDevices.idleUntil(() -> states.size() == 2);
        assertEquals(screen.getString(R.string.task_offline), control.getTipTagTip());
        assertTrue(states.contains(MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal()));
        assertEquals(View.VISIBLE, control.findViewById(R.id.btn_rego).getVisibility());
    }
}
