/*
 * Drives Tab_AlarmControlView against the routes under StandIns, after signing in as the account
 * "10001". Each request the tab makes runs only when StandIns.idle() is called, so every action is
 * followed by idle before its result is asserted. The tests cover paging, an expired token, a
 * serial the server refuses, and a shared device whose authority shuts out alarms. The alarm rows
 * are read through the RecyclerView's adapter.
 */
package com.lanvorio.camera.views;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.SeededDevices;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.activity.alarm.SeeMoreAlarmActivity;
import com.lanvorio.camera.adapter.AlarmsFrgAdapter;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import standin.cloud.PersonalRoutes;

@RunWith(RobolectricTestRunner.class)
public class Tab_AlarmControlViewTest {
    private AppCompatActivity screen;
    private Tab_AlarmControlView tab;

    /**
     * The token must be set before the screen and tab are built, so the tab's first requests carry
     * it.
     */
    @Before
    public void setUp() {
        StandIns.start();
        Constants.access_token = PersonalRoutes.signIn("10001");
        screen = SeededDevices.liveScreen();
        tab = SeededDevices.show(screen, new Tab_AlarmControlView(screen));
    }

    /**
     * Reads the list through the adapter that the tab set on its RecyclerView, instead of holding
     * its own reference.
     */
    private AlarmsFrgAdapter rows() {
        return (AlarmsFrgAdapter) ((RecyclerView) tab.findViewById(R.id.recycler_Alarm)).getAdapter();
    }

    @Test
    public void loadsTheDevicesAlarmsNewestFirstThenRefreshesAndReachesTheEnd() {
        DevicesBean camera = SeededDevices.device("LV10000000000001");
        tab.setDeviceInfo(camera);
        tab.onRefresh();
        StandIns.idle();
        // The device has two alarms, and "a1" must come first.
        assertEquals(2, rows().getItemCount());
        assertEquals("a1", rows().getItem(0).getAlarmId());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_alarm_lay).getVisibility());

        tab.onLoadMore();
        StandIns.idle();
        // The second page is empty, so load-more gives the no-data toast and keeps the two rows it
        // has.
        assertEquals(screen.getString(R.string.dy_no_data), ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows().getItemCount());

        tab.onRefresh();
        StandIns.idle();
        // A refresh replaces the list instead of appending, so the count stays at 2, not 4.
        assertEquals(2, rows().getItemCount());

        tab.findViewById(R.id.tv_see_more).performClick();
        Intent more = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(SeeMoreAlarmActivity.class.getName(), more.getComponent().getClassName());
        // The see-more screen gets the whole DevicesBean as a Serializable under "device_info";
        // only its serial is compared.
        assertEquals(camera.getSn(), ((DevicesBean) more.getSerializableExtra("device_info")).getSn());
    }

    /** A failed load (expired sign-in) takes the load tip away again, so scrolling down can load more. */
    @Test
    public void failedLoadEndsItsProgress() {
        tab.setDeviceInfo(SeededDevices.device("LV10000000000001"));
        tab.onRefresh();
        StandIns.idle();
        // The token is spoiled only after the first load succeeds, so only the load-more request
        // fails.
        Constants.access_token = "expired";
        tab.findViewById(R.id.load_tip).setVisibility(View.VISIBLE); // as scrolling to the end does
        tab.onLoadMore();
        StandIns.idle();
        assertEquals(View.GONE, tab.findViewById(R.id.load_tip).getVisibility());
        assertEquals(screen.getString(R.string.net_noperfect), ShadowToast.getTextOfLatestToast());
    }

    /** The server refuses a device the account no longer has (5005): the tab shows "no permission". */
    @Test
    public void refusedDeviceShowsNoPermission() {
        DevicesBean gone = SeededDevices.device("LV10000000000001");
        // Only the serial changes; the rest of the bean still belongs to the seeded device.
        gone.setSn("LV90000000000009");
        tab.setDeviceInfo(gone);
        // getCloudAlarm is called directly, so no refresh state gets involved.
        tab.getCloudAlarm();
        StandIns.idle();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tl_no_permission_lay).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.swipRefresh).getVisibility());
    }

    /** A shared device without the cloud-alarm right asks nothing and shows "no permission". */
    @Test
    public void sharedDeviceWithoutAlarmRightShowsNoPermission() {
        DevicesBean shared = SeededDevices.device("LV10000000000001");
        // Authority 1 makes the device shared without the alarm right.
        shared.setAuthority(1);
        tab.setDeviceInfo(shared);
        tab.getCloudAlarm();
        StandIns.idle();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tl_no_permission_lay).getVisibility());
        // No rows at all shows that no request was sent.
        assertEquals(0, rows().getItemCount());
    }
}
