/*
 * Opens the label details screen for label "Home", with "Home" and "Office" as all labels, three
 * devices in the device manager and a session for user 10001. It then checks the device list,
 * saving a new name and device set, refused names and deleting the label. Saved state is read back
 * from PersonalRoutes. The UpdateLables event is caught by this test, which registers on the
 * default EventBus at the end of setup and unregisters after each test. Server replies can take
 * several idle rounds, so the waits poll up to ten times for a visible change.
 */
package com.lanvorio.camera.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanvorio.camera.R;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.bean.devgroup.DevGroupsBean;
import com.lanvorio.camera.event.UpdateLables;
import com.lanvorio.camera.tools.MnDeviceManager;
import com.lanvorio.camera.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import standin.cloud.PersonalRoutes;

@RunWith(RobolectricTestRunner.class)
public class LabelDetailsActivityTest {
    /**
     * Last UpdateLables event received; null until the screen posts one.
     */
    private UpdateLables updated;
    private LabelDetailsActivity screen;

    /**
     * EventBus subscriber with the default thread mode, so it runs on the thread that posts the
     * event.
     */
    @Subscribe
    public void onUpdate(UpdateLables event) {
        updated = event;
    }

    /**
     * Builds a label bean with only its id and name set.
     */
    private static DevGroupsBean.DataBean label(String id, String name) {
        DevGroupsBean.DataBean label = new DevGroupsBean.DataBean();
        label.setGroupId(id);
        label.setGroupName(name);
        return label;
    }

    @Before
    public void openHomeLabel() {
        StandIns.start();
        // Signs user 10001 in on the server and gives the screen the returned token.
        Constants.access_token = PersonalRoutes.signIn("10001");
        // Devices d1, d2 and d4; the header below expects two of them to be in Home.
        MnDeviceManager.getInstance().setDevices(Arrays.asList(new Gson().fromJson("[{\"id\":\"d1\",\"sn\":\"LV10000000000001\",\"dev_name\":\"Front Door\"},"
                + "{\"id\":\"d2\",\"sn\":\"LV20000000000002\",\"dev_name\":\"Doorbell\"},{\"id\":\"d4\",\"sn\":\"LV40000000000004\",\"dev_name\":\"Office NVR\"}]", DevicesBean[].class)));
        Intent intent = new Intent().putExtra("LablesBean", label("g_home", "Home"))
                .putExtra("AllLablesBean", new ArrayList<>(Arrays.asList(label("g_home", "Home"), label("g_office", "Office"))));
        screen = Robolectric.buildActivity(LabelDetailsActivity.class, intent).setup().get();
        // Runs up to ten idle rounds until the device-count header has text, which shows the
        // label's devices have loaded.
        for (int i = 0; i < 10 && ((TextView) screen.findViewById(R.id.tv_devs_of_this_view)).getText().length() == 0; i++) StandIns.idle();
        EventBus.getDefault().register(this);
    }

    /**
     * Types the name and presses complete, then idles up to ten rounds until the screen finishes
     * or a toast appears.
     */
    private void save(String name) {
        ((EditText) screen.findViewById(R.id.ed_lable_name)).setText(name);
        screen.findViewById(R.id.ll_complete_lay).performClick();
        for (int i = 0; i < 10 && !screen.isFinishing() && ShadowToast.getTextOfLatestToast() == null; i++) StandIns.idle();
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void listsTheLabelsDevicesThenRenamesAndMovesADeviceIn() {
        assertEquals(screen.getString(R.string.tv_devs_of_lable) + "(2)", ((TextView) screen.findViewById(R.id.tv_devs_of_this_view)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recycler_of_this);
        assertEquals(3, list.getAdapter().getItemCount());
        // Measure and layout make the RecyclerView create its rows; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Row 2 is a device outside the label; its action moves it in, and the header count goes
        // from 2 to 3.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_action).performClick();
        assertEquals(screen.getString(R.string.tv_devs_of_lable) + "(3)", ((TextView) screen.findViewById(R.id.tv_devs_of_this_view)).getText().toString());

        save("Living room");
        assertTrue(screen.isFinishing());
        assertEquals("Living room", PersonalRoutes.group("g_home", "group_name"));
        // The saved device ids now include d4, the device moved in.
        assertEquals("[\"d1\",\"d2\",\"d4\"]", String.valueOf(PersonalRoutes.group("g_home", "device_ids")));
        assertTrue(updated != null);
    }

    @Test
    public void refusesATakenOrSymbolName() {
        save("Office");
        assertEquals(screen.getString(R.string.tv_already_exists_same_name), ShadowToast.getTextOfLatestToast());
        // Clears toasts so the next save's wait loop does not stop on the earlier toast, and the
        // check reads the new one.
        ShadowToast.reset();
        save("Home!");
        assertEquals(screen.getString(R.string.tv_special_symbols_not_currently_supported), ShadowToast.getTextOfLatestToast());
        // Neither refused name changed the stored group name.
        assertEquals("Home", PersonalRoutes.group("g_home", "group_name"));
    }

    @Test
    public void deletesTheLabel() {
        screen.findViewById(R.id.btn_delete).performClick();
        // btn_pos confirms the delete dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        for (int i = 0; i < 10 && !screen.isFinishing(); i++) StandIns.idle();
        // Runs the main looper once more so tasks posted while finishing run before the checks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertNull(PersonalRoutes.group("g_home", "group_name"));
    }
}
