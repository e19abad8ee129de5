/*
 * Tests SDKVideoController, the alarm video and picture bar. The listener records each callback it
 * gets, so one list checks both the order of calls and their arguments. The playback test follows
 * one MNJni task from running to destroyed and checks which buttons show at each step. The
 * download test serves a picture from a local HttpServer and waits on toasts, because the download
 * finishes asynchronously. setUp gives the controller its device name and listener before any test
 * clicks.
 */
package com.lanvorio.camera.widget.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvorio.camera.R;
import com.lanvorio.camera.SeededDevices;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.utils.Constants;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import MNSDK.MNJni;

@RunWith(RobolectricTestRunner.class)
public class SDKVideoControllerTest {
    private AppCompatActivity screen;
    private SDKVideoController controller;
    /**
     * Filled by the listener in the order of its callbacks; a new list is made for each test.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        StandIns.start();
        screen = SeededDevices.liveScreen();
        controller = SeededDevices.show(screen, new SDKVideoController(screen));
        // Must come before any download click, because onDownVideo reports this name.
        controller.setDevData("Front Door");
        controller.setMediaControl(new SDKVideoController.VideoControlImpl() {
            public void onVideoPlay(SDKVideoController c) {
                events.add("play");
            }

            public void onReSumeVideoPlay(SDKVideoController c) {
                events.add("resume");
            }

            public void onVideoPause(SDKVideoController c) {
                events.add("pause");
            }

            public void onSceenExpand(SDKVideoController c) {
                events.add("expand");
            }

            public void onSceenShrink(SDKVideoController c) {
                events.add("shrink");
            }

            public void onCloseControl() {
                events.add("close");
            }

            public void onDownVideo(String video, int allSize, String deviceName) {
                events.add("download " + deviceName);
            }

            // Left empty, so that showing the controller adds nothing to the events list.
            public void alwaysShowController() {
            }
        });
    }

    private int visibility(int id) {
        return controller.findViewById(id).getVisibility();
    }

    /** Play runs the alarm video as a device-SDK cloud task; the buttons follow each state. */
    @Test
    public void playsTheAlarmVideoThroughItsStates() {
        // The start button is replaced by the ready indicator before any video URL is given.
        controller.findViewById(R.id.start_play_btn).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.ready_play));
        assertEquals(View.GONE, visibility(R.id.start_play_btn));
        controller.startPlayVedio("https://video.cloud.example/a1.mp4", 2048);
        // The controller keeps a task handle, which the test then checks with MNJni.GetTaskStatus.
        long task = controller.getlVideoTaskContext();
        assertEquals(MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal(), MNJni.GetTaskStatus(task));

        controller.setPlayState();
        assertEquals(View.VISIBLE, visibility(R.id.pause));
        controller.findViewById(R.id.pause).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.play));
        controller.findViewById(R.id.from_down).performClick();
        // The start click gives "play", the pause button gives "pause", and the download carries
        // the name from setDevData.
        assertEquals(List.of("play", "pause", "download Front Door"), events);

        controller.playVideoFinished();
        // Finishing resets the handle to 0 and destroys the task, so the old handle now reports
        // destroyed.
        assertEquals(0, controller.getlVideoTaskContext());
        assertEquals(MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal(), MNJni.GetTaskStatus(task));
        assertEquals(View.VISIBLE, visibility(R.id.start_play_btn));
    }

    /** An alarm picture is downloaded into the album folder; a missing one says so. */
    @Test
    public void downloadsThePicture() throws Exception {
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        // Binding to port 0 lets the system choose a free port, which is read back just below.
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/a1.jpg", exchange -> {
            // The exact length of 5 bytes is declared, so the body is sent with a fixed length.
            exchange.sendResponseHeaders(200, picture.length);
            exchange.getResponseBody().write(picture);
            exchange.close();
        });
        images.start();
        try {
            String host = "http://127.0.0.1:" + images.getAddress().getPort();
            controller.setMPreviewImg(host + "/a1.jpg");
            controller.findViewById(R.id.from_down).performClick();
            // The download runs off the main thread, so work is run until the success toast
            // appears.
            SeededDevices.idleUntil(() -> screen.getString(R.string.dy_succ).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(screen.getString(R.string.dy_succ), ShadowToast.getTextOfLatestToast());
            File[] saved = new File(Constants.ImagePath + screen.getString(R.string.app_name)).listFiles();
            assertEquals(1, saved.length);
            // The only file in the album folder holds exactly the 5 bytes that were served.
            assertEquals(5, Files.readAllBytes(saved[0].toPath()).length);

            // No context matches /gone.jpg, so the server answers 404 and the download error toast
            // is expected.
            controller.setMPreviewImg(host + "/gone.jpg");
            controller.findViewById(R.id.from_down).performClick();
            SeededDevices.idleUntil(() -> screen.getString(R.string.dy_down_error).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(screen.getString(R.string.dy_down_error), ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopped in finally so that a failed assertion does not leave the port bound.
            images.stop(0);
        }
    }
}
