/*
 * Tests Tab_ZTPView, whose PTZ panel and positions tab report to one OnZTPControlLinstener and one
 * OnLocationListener. The rocker listener records each callback name, so the exact direction
 * sequence can be asserted. Motion tracking is toggled through the cruise button's "on"/"off" tag
 * and read back through MNJni. Shared devices without the PTZ right get the no-permission layout.
 * In the positions list, a tap goes to a position and a long press starts selecting positions for
 * the popup delete bar.
 */
package com.prilalix.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongqw.rockerlibrary.view.RockerView;
import com.lanvorio.camera.R;
import com.lanvorio.camera.SeededDevices;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.bean.PrePositionBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import MNSDK.MNJni;

@RunWith(RobolectricTestRunner.class)
public class Tab_ZTPViewTest {
    private AppCompatActivity screen;
    private Tab_ZTPView view;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        StandIns.start();
        screen = SeededDevices.liveScreen();
        view = SeededDevices.show(screen, new Tab_ZTPView(screen));
        // Each callback adds a fixed word or a direction name, so the order of calls can be
        // compared as one list.
        view.setOnZTPControlLinstener(new Tab_ZTPControlView.OnZTPControlLinstener() {
            @Override
            public void onGoCollection() {
                events.add("positions");
            }

            @Override
            public void onZTPStart() {
                events.add("start");
            }

            @Override
            public void onZTPControl(RockerView.Direction direction) {
                events.add(direction.name());
            }

            @Override
            public void onResetAngle() {
                events.add("reset");
            }

            @Override
            public void onCollection() {
                events.add("collect");
            }
        });
    }

    /**
     * The down time is given as 0; the rocker's behaviour here does not depend on it.
     */
    private void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void rockerSendsDirectionsWhileHeldAndTrackingToggles() {
        DevicesBean camera = SeededDevices.device("LV10000000000001");
        view.setDeviceInfo(camera);
        StandIns.idle();
        TextView track = view.findViewById(R.id.tv_live_tab_btn_cruise);
        assertEquals(View.VISIBLE, track.getVisibility());
        // The tag holds the tracking state the view read for the device.
        assertEquals("off", track.getTag());

        RockerView rocker = view.findViewById(R.id.rv_rockerView);
        float w = rocker.getWidth(), h = rocker.getHeight();
        // A press near the top centre starts control, a move to the top gives UP, the move to the
        // upper right gives UP_RIGHT, and releasing sends CENTER.
        touch(rocker, MotionEvent.ACTION_DOWN, w / 2, h / 10);
        touch(rocker, MotionEvent.ACTION_MOVE, w / 2, h / 20);
        touch(rocker, MotionEvent.ACTION_MOVE, w * 0.9f, h * 0.1f);
        touch(rocker, MotionEvent.ACTION_UP, w * 0.9f, h * 0.1f);
        assertEquals(List.of("start", "DIRECTION_UP", "DIRECTION_UP_RIGHT", "DIRECTION_CENTER"), events);

        track.performClick();
        StandIns.idle();
        assertEquals("on", track.getTag());
        // MNJni is asked for the device's config to show that the toggle reached the device, not
        // just the tag.
        assertTrue(MNJni.RequestMotionTrackConfig(camera.getSn(), "{\"method\":\"getConfig\"}", 0).contains("\"MotionTrack\":true"));
    }

    @Test
    public void sharedDeviceWithoutPtzRightShowsNoPermission() {
        DevicesBean shared = SeededDevices.device("LV10000000000001");
        // Authority 2 is a shared device without the PTZ right; no idle is needed because nothing
        // is requested.
        shared.setAuthority(2);
        view.setDeviceInfo(shared);
        assertEquals(View.VISIBLE, view.findViewById(R.id.tl_no_permission_lay).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ptz_lay).getVisibility());
    }

    /** The positions tab: a tap turns to a position; a long press chooses positions for the delete bar. */
    @Test
    public void positionsTabGoesToAndDeletesPositions() {
        DevicesBean camera = SeededDevices.device("LV10000000000001");
        view.setDeviceInfo(camera);
        List<String> asked = new ArrayList<>();
        view.setOnLocationListener(new Tab_LocationView.OnLocationListener() {
            @Override
            public void onGotoLocation(DevicesBean device, PrePositionBean position) {
                asked.add("go " + position.getName());
            }

            @Override
            public void onDelLocations(DevicesBean device, ArrayList<PrePositionBean> positions) {
                asked.add("delete " + positions.size());
            }
        });
        List<PrePositionBean> positions = new ArrayList<>();
        for (String name : new String[]{"Gate", "Yard"}) {
            PrePositionBean p = new PrePositionBean();
            p.setName(name);
            positions.add(p);
        }
        view.setPrePositions(positions);
        view.findViewById(R.id.tv_location_pos_lay).performClick();
        view.showLocationView();
        // Opening the positions tab reports "positions" once and hides the PTZ control.
        assertEquals(List.of("positions"), events);
        assertEquals(View.GONE, view.findViewById(R.id.ztp_control_view).getVisibility());

        Tab_LocationView list = view.findViewById(R.id.tab_LocationView);
        // Tapping the second row, "Yard", goes there because no selection is in progress.
        list.getChildAt(1).performClick();
        list.getChildAt(0).performLongClick();
        // After the long press on "Gate", a tap selects "Yard" instead of going there, so two
        // positions are selected.
        list.getChildAt(1).performClick();
        assertEquals(2, view.getSelectPoint().size());
        // The delete bar is the latest PopupWindow the application created.
        PopupWindow bar = Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow();
        bar.getContentView().findViewById(R.id.tv_del).performClick();
        assertEquals(List.of("go Yard", "delete 2"), asked);

        view.findViewById(R.id.tv_ptz_control).performClick();
        // Going back to PTZ control closes the bar and clears the selection.
        assertFalse(bar.isShowing());
        assertTrue(view.getSelectPoint().isEmpty());
    }
}
