package com.lanvorio.camera.modules.ring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.base.DevicesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RingPlayTaskActivityTest {
    /** Opened for a woken doorbell as the home list does: its binder binds, it names the device, back closes it. */
    @Test
    public void ringScreenBindsAndCloses() {
        DevicesBean bell = new DevicesBean();
        bell.setSn("LV20000000000002");
        bell.setDev_name("Front door");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RingPlayTaskActivity.class).putExtra("device_info", bell);
        RingPlayTaskActivity ring = Robolectric.buildActivity(RingPlayTaskActivity.class, intent).setup().get();
        assertEquals("Front door", ring.tvTitle.getText().toString());
        ring.btnBackVideo.performClick();
        StandIns.idle();
        assertTrue(ring.isFinishing());
    }
}
