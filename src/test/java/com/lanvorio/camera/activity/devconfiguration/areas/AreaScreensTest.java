package com.lanvorio.camera.activity.devconfiguration.areas;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.lanvorio.camera.R;
import com.lanvorio.camera.SeededDevices;
import com.lanvorio.camera.StandIns;
import com.prilalix.views.GraphicsCrossAreaView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import MNSDK.MNJni;

@RunWith(RobolectricTestRunner.class)
public class AreaScreensTest {
    private static final String CAM = "LV10000000000001";

    @Before
    public void setUp() {
        StandIns.start();
    }

    private static <T extends Activity> T open(Class<T> screen, String sn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("deviceBean", SeededDevices.device(sn));
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        StandIns.idle();
        return activity;
    }

    @Test
    public void probe() throws Exception {
        MNJni.RequestDetectRegionConfig(CAM, "{\"method\":\"setConfig\",\"params\":{\"Enable\":true,\"Region\":[[{\"X\":4096,\"Y\":0},{\"X\":8192,\"Y\":8192},{\"X\":0,\"Y\":8192}]]}}", 15);
        FireAlarmAreaActivity a = open(FireAlarmAreaActivity.class, CAM);
        GraphicsCrossAreaView g = a.findViewById(R.id.graphics_view);
        System.out.println("PROBE size " + g.getWidth() + "x" + g.getHeight() + " enabled=" + g.isEnabled() + " pts=" + new com.google.gson.Gson().toJson(g.getPointBeans()) + " toast=" + ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_3_angle).performClick();
        a.findViewById(R.id.rl_complete).performClick();
        StandIns.idle();
        System.out.println("PROBE stored " + MNJni.RequestDetectRegionConfig(CAM, "{\"method\":\"getConfig\"}", 15) + " toast=" + ShadowToast.getTextOfLatestToast());
    }
}
