/*
 * Tests for NvrPlayView, which shows a device as one or four PrilaLixPlayControl tiles. A seeded
 * camera, offline camera or NVR is fed in through setDeviceInfo, and the test waits until the
 * tiles' device tasks reach a status. Listener calls are recorded as strings, so channel changes,
 * full-screen toggles and add-camera requests can be checked in order. Taps are sent to a tile's
 * main frame, and the looper is then moved past the double-tap timeout so that single and double
 * taps are told apart. Each test releases every tile's task and control afterwards.
 */
package com.lanvorio.camera.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvorio.camera.R;
import com.lanvorio.camera.SeededDevices;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.bean.NvrIpcStateBean;
import com.lanvorio.camera.utils.Constants;
import com.prilalix.player.PrilaLixPlayControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import MNSDK.MNJni;

@RunWith(RobolectricTestRunner.class)
public class NvrPlayViewTest {
    /**
     * Task statuses are compared as the ordinals of the native enum, which is the form
     * getTaskStatus returns.
     */
    private static final int RUNNING = MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal();
    private static final int PAUSED = MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal();
    private AppCompatActivity screen;
    private NvrPlayView view;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        StandIns.start();
        screen = SeededDevices.liveScreen();
        view = SeededDevices.show(screen, new NvrPlayView(screen));
        // Each callback writes one tagged string, so one list can hold all three kinds in arrival
        // order.
        view.setOnChannelChangedListener(new NvrPlayView.OnChannelChangedListener() {
            @Override
            public void onChannelChanned(PrilaLixPlayControl playControl, int channelId) {
                events.add("channel " + channelId);
            }

            @Override
            public void onNvrScreenChanned(boolean full) {
                events.add("full " + full);
            }

            @Override
            public void addIpcForChannel(int channelId) {
                events.add("add " + channelId);
            }
        });
    }

    /** No device task of this test may report into the next one. */
    @After
    public void releaseTiles() {
        for (int n = 1; n <= 4; n++) {
            tile(n).releaseTask();
            // The task is released before the control is finished; idling afterwards runs whatever
            // those calls posted.
            tile(n).finishControl();
        }
        StandIns.idle();
    }

    private PrilaLixPlayControl tile(int n) {
        // Maps tile number 1–4 to its view id; any other n throws ArrayIndexOutOfBoundsException.
        return view.findViewById(new int[]{R.id.mn_play_control_1, R.id.mn_play_control_2, R.id.mn_play_control_3, R.id.mn_play_control_4}[n - 1]);
    }

    private int channelVisibility(int n) {
        return view.findViewById(new int[]{R.id.rl_channel_1, R.id.rl_channel_2, R.id.rl_channel_3, R.id.rl_channel_4}[n - 1]).getVisibility();
    }

    private void tap(int n, int times) {
        for (int i = 0; i < times; i++) tile(n).findViewById(R.id.main_frame_lay).performClick();
        // Waiting 10 ms past the double-tap timeout makes a lone click count as a single tap and
        // lets a pair finish as a double tap before the assertions run.
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 10, java.util.concurrent.TimeUnit.MILLISECONDS);
        StandIns.idle();
    }

    /** A camera: one tile, linked and playing; pause, resume and release reach the device task. */
    @Test
    public void cameraLinksAndPlaysInOneTile() {
        DevicesBean camera = SeededDevices.device("LV10000000000001");
        view.setDeviceInfo(camera, true);
        // Playback starts asynchronously, so the test waits for the task to run before it checks
        // link state.
        SeededDevices.idleUntil(() -> tile(1).getTaskStatus() == RUNNING);
        assertEquals(MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal(), MNJni.GetDeviceLinkStatus(camera.getSn()));
        assertTrue(Constants.DEVLIST.contains(camera.getSn()));
        assertEquals(RUNNING, tile(1).getTaskStatus());
        // A camera uses only the first tile, so the second channel container is hidden.
        assertEquals(View.GONE, channelVisibility(2));
        // Loading a camera reports channel 0 and leaves full screen off.
        assertEquals(List.of("channel 0", "full false"), events);

        view.pauseTask();
        SeededDevices.idleUntil(() -> tile(1).getTaskStatus() == PAUSED);
        assertEquals(PAUSED, tile(1).getTaskStatus());
        view.resumeTask();
        SeededDevices.idleUntil(() -> tile(1).getTaskStatus() == RUNNING);
        assertEquals(RUNNING, tile(1).getTaskStatus());
        view.onRelease();
        SeededDevices.idleUntil(() -> tile(1).getTaskStatus() == PrilaLixPlayControl.MNTS_NO_TASK);
        assertEquals(PrilaLixPlayControl.MNTS_NO_TASK, tile(1).getTaskStatus());
    }

    /** An offline camera: its tile says so and offers a retry. */
    @Test
    public void offlineCameraShowsOfflineWithRetry() {
        view.setDeviceInfo(SeededDevices.device("LV70000000000007"), true);
        // The lookup uses tile 1's btn_rego, the button expected to appear once the device is seen
        // to be offline.
        View retry = tile(1).findViewById(R.id.btn_rego);
        SeededDevices.idleUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(screen.getString(R.string.task_offline), tile(1).getTipTagTip());
    }

    /** An NVR: four channel tiles; a tap selects one, a double tap toggles full screen unless audio is on. */
    @Test
    public void nvrTilesSelectAndToggleFullScreen() {
        DevicesBean nvr = SeededDevices.device("LV40000000000004");
        StartdevLive.goLink(nvr.getSn(), false); // as the home list links its devices
        view.setDeviceInfo(nvr, true);
        // All four tasks start independently, so the wait is for the last one.
        SeededDevices.idleUntil(() -> tile(1).getTaskStatus() == RUNNING && tile(2).getTaskStatus() == RUNNING
                && tile(3).getTaskStatus() == RUNNING && tile(4).getTaskStatus() == RUNNING);
        for (int n = 1; n <= 4; n++) {
            assertEquals(RUNNING, tile(n).getTaskStatus());
            // Tile n plays channel n−1, counting from zero.
            assertEquals(n - 1, tile(n).getChannelId());
        }
        // The events from the initial load are dropped, so only tap results remain.
        events.clear();

        tap(3, 1);
        // A single tap on tile 3 selects channel 2 without changing full screen.
        assertEquals(List.of("channel 2"), events);
        tap(3, 2);
        assertEquals(List.of("channel 2", "full true"), events);
        assertEquals(View.GONE, channelVisibility(1));
        // In full screen only the tapped tile's channel container stays visible.
        assertEquals(View.VISIBLE, channelVisibility(3));

        view.audioIsChanged(true);
        tap(3, 2);
        // With audio on, a double tap shows a toast instead of toggling, so tile 1 stays hidden.
        assertEquals(screen.getString(R.string.task_audio_playing), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, channelVisibility(1));

        view.audioIsChanged(false);
        tap(3, 2);
        assertEquals("full false", events.get(events.size() - 1));
        assertEquals(View.VISIBLE, channelVisibility(1));
        // After the return to the grid, tile 3's task has to be running again.
        SeededDevices.idleUntil(() -> tile(3).getTaskStatus() == RUNNING);
        assertEquals(RUNNING, tile(3).getTaskStatus());
    }

    /** Chosen channels go to the tiles in order; the listener hears the first tile's channel. */
    @Test
    public void chosenChannelsFillTheTiles() {
        DevicesBean nvr = SeededDevices.device("LV40000000000004");
        // The chosen channels 2 and 3 go to tiles 1 and 2 in list order.
        view.setDeviceInfo(nvr, new ArrayList<>(List.of(2, 3)));
        assertEquals(2, tile(1).getChannelId());
        assertEquals(3, tile(2).getChannelId());
        assertEquals(List.of("channel 2"), events);
    }

    /** A channel without a camera offers "add camera", which reaches the listener with its channel. */
    @Test
    public void emptyChannelOffersAddCamera() {
        DevicesBean nvr = SeededDevices.device("LV40000000000004");
        // Unlike the other tests, this call passes false as the second argument.
        view.setDeviceInfo(nvr, false);
        NvrIpcStateBean empty = new NvrIpcStateBean();
        empty.setChannelId(1);
        ArrayList<NvrIpcStateBean> states = new ArrayList<>(List.of(empty));
        // The state for channel 1, which has no camera, belongs to the second tile because
        // channels count from zero.
        view.setNvrIpcInfo(states);
        View add = tile(2).findViewById(R.id.btn_add_channel);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        assertEquals("add 1", events.get(events.size() - 1));
    }
}
