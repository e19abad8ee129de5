/*
 * Drives the static MNDevConfigManager calls and the WakeAlarmConfigManager and VideoInfoManager
 * callbacks against MNJni, with StandIns reset before each test. StandIns.idle runs after every
 * call so that the background reply reaches its holder before the next step reads it. Each round
 * trip sets a value on CAM and reads it back, while calls for OFFLINE show the default-bean or
 * error path. Some checks read MNJni's stored config as JSON to see what a manager actually wrote.
 * Results land in AtomicReference holders, which BaseObserver adapters or callback classes fill.
 */
package com.dev.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.RadarAlarmBean;
import com.dev.config.bean.TfVideosBitmapBean;
import com.dev.config.bean.WakeAlarmBean;
import com.dev.config.observer.BaseObserver;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.bean.SetVideoInOptBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import MNSDK.MNJni;

/** The device-config calls against the device stand-in: what is set is read back, no reply gives the default bean. */
@RunWith(RobolectricTestRunner.class)
public class MNDevConfigManagerTest {
    /**
     * CAM answers and keeps what is set on it; calls for OFFLINE are expected to come back without
     * a result.
     */
    private static final String CAM = "LV10000000000001", OFFLINE = "LV70000000000007";
    private LifecycleOwner owner;

    @Before
    public void setUp() {
        StandIns.start();
        // The managers take a LifecycleOwner; this one is moved to RESUMED once and never moved
        // on, so it stays active for the whole test.
        owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
    }

    /**
     * Keeps only the last bean and ignores isSuccess, so tests read success from the bean itself,
     * e.g. isResult().
     */
    private static <T> BaseObserver<T> into(AtomicReference<T> ref) {
        return new BaseObserver<T>() {
            @Override
            public void result(boolean isSuccess, T bean) {
                ref.set(bean);
            }
        };
    }

    /**
     * Pulls the params object out of a JSON reply and throws JSONException when the reply has
     * none.
     */
    private static JSONObject params(String reply) throws Exception {
        return new JSONObject(reply).getJSONObject("params");
    }

    @Test
    public void setThenGetReadsBackAndNoReplyGivesDefaultBean() {
        AtomicReference<DevSetBaseBean> set = new AtomicReference<>();
        AtomicReference<RadarAlarmBean> get = new AtomicReference<>();
        MNDevConfigManager.setRadarAlarm(owner, CAM, true, into(set));
        // Without this idle, the get below could run before the set has been stored, and the set's
        // bean could still be null.
        StandIns.idle();
        MNDevConfigManager.getRadarAlarm(owner, CAM, into(get));
        StandIns.idle();
        assertTrue(set.get().isResult());
        assertTrue(get.get().getParams().isPIRAlarm());

        // The same holder is reused, so the asserts below see the OFFLINE bean in place of the
        // earlier CAM one.
        MNDevConfigManager.getRadarAlarm(owner, OFFLINE, into(get));
        StandIns.idle();
        assertFalse(get.get().isResult());
        assertNull(get.get().getParams());
    }

    @Test
    public void redBlueModeDefaultsToAutoAndSirenIsCheckedByReadBack() throws Exception {
        AtomicReference<DevSetBaseBean> set = new AtomicReference<>();
        // An empty mode string is passed here and is read back below as LightAuto.
        MNDevConfigManager.setRedBlueLightEnableMode(owner, CAM, true, "", into(set));
        StandIns.idle();
        // Reads the stored alert config straight from MNJni, with no manager in between, to see
        // what the set wrote.
        JSONObject alert = params(MNJni.RequestAlertModeConfig(CAM, "{\"method\":\"getConfig\"}", 15));
        assertEquals("LightAuto", alert.getJSONObject("RedBlueLight").getString("LightMode"));
        assertTrue(alert.getJSONObject("RedBlueLight").getBoolean("Enable"));

        // Although 0 is passed as the last argument, SirenSec is read back below as 15.
        MNDevConfigManager.setCurrentWarn(owner, CAM, true, "7", "mp3", "http://x/7.mp3", 0, into(set));
        StandIns.idle();
        assertTrue(set.get().isResult());
        alert = params(MNJni.RequestAlertModeConfig(CAM, "{\"method\":\"getConfig\"}", 15));
        assertEquals(15, alert.getJSONObject("SirenInfo").getInt("SirenSec"));
    }

    @Test
    public void recordingBitmapGivesTheDaysOfTheMonth() {
        // Seeds the bitmap directly: 5 is binary 101, bits 0 and 2, which come back as day 1 and
        // day 3 of the month asked for.
        MNJni.RequestGetBitmapStateConfig(CAM, "{\"method\":\"setConfig\",\"params\":{\"bitmap\":5}}", 15);
        AtomicReference<TfVideosBitmapBean> days = new AtomicReference<>();
        // Year and month go in as numbers; month 7 comes back zero-padded as 07 in the day
        // strings.
        MNDevConfigManager.getTFVideosBitmapState(owner, CAM, 2024, 7, into(days));
        StandIns.idle();
        assertEquals(Arrays.asList("2024-07-01", "2024-07-03"), days.get().getBitmapDays());
    }

    @Test
    public void wakeAlarmAndVideoOptionsRoundTrip() {
        AtomicReference<WakeAlarmBean> wake = new AtomicReference<>();
        WakeAlarmConfigManager wakeManager = new WakeAlarmConfigManager(new DevSetInterface.WakeAlarmConfigCallBack() {
            @Override
            public void onGetWakeAlarmConfig(WakeAlarmBean bean) {
                wake.set(bean);
            }

            @Override
            public void onSetWakeAlarmConfig(DevSetBaseBean bean) {
            }
        });
        // The wake manager reports through its callback rather than an observer, and only the get
        // callback is recorded.
        wakeManager.setWakeAlarmConfig(CAM, true);
        StandIns.idle();
        wakeManager.getWakeAlarmConfig(CAM);
        StandIns.idle();
        assertTrue(wake.get().getParams().isMNWakeAlarm());

        AtomicReference<Integer> fps = new AtomicReference<>();
        // VideoOptions turns both the success and the error callback into a value in fps, so one
        // holder shows either path.
        VideoInfoManager videoManager = new VideoInfoManager(new VideoOptions(fps));
        SetVideoInOptBean options = new SetVideoInOptBean();
        options.setFps(20);
        videoManager.setVideoInOptionsConfig(CAM, options);
        StandIns.idle();
        videoManager.getVideoInOptions(CAM);
        StandIns.idle();
        assertEquals(20, (int) fps.get());
        // The OFFLINE read must reach onVideoOptionsBackErr, which overwrites the earlier 20 with
        // -1.
        videoManager.getVideoInOptions(OFFLINE);
        StandIns.idle();
        assertEquals(-1, (int) fps.get());
    }

    /** Records the fps read, -1 on an error reply. */
    private static class VideoOptions implements DevSetInterface.VideoInOptionsCallBack {
        final AtomicReference<Integer> fps;

        VideoOptions(AtomicReference<Integer> fps) {
            this.fps = fps;
        }

        public void onVideoOptionsBack(com.dev.config.bean.VideoOptionsBean bean) {
            fps.set(bean.getParams().getFps());
        }

        public void onVideoOptionsBackErr() {
            fps.set(-1);
        }

        /**
         * The interface requires the set and NVR callbacks, but these tests do not check them.
         */
        public void onSetVideoOptionsBack(DevSetBaseBean bean) {
        }

        public void onSetVideoOptionsBackErr() {
        }

        public void onNvrVideoOptionsBack(com.dev.config.bean.VideoOptionsNvrBean bean) {
        }

        public void onNvrVideoOptionsBackErr() {
        }

        public void onSetNvrVideoOptionsBack(com.dev.config.bean.DevSetMoreBaseBean bean) {
        }

        public void onSetNvrVideoOptionsBackErr() {
        }
    }
}
