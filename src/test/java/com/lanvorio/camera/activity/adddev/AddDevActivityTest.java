/*
 * Drives the add-device screen through Robolectric for user 10001, who is signed in before each
 * test. Each test enters a serial and code, or an invite code, clicks the add or invite button and
 * checks three things: the toast shown, whether the screen finishes, and the device record that
 * PersonalRoutes then reports. The EventBus subscription on this test object catches the string
 * event posted once an invite is accepted.
 */
package com.lanvorio.camera.activity.adddev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.lanvorio.camera.R;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.cloud.PersonalRoutes;

@RunWith(RobolectricTestRunner.class)
public class AddDevActivityTest {
    /**
     * Holds the last String event seen by onEvent. It is only filled while acceptsAShareInvite has
     * this object registered on the default EventBus.
     */
    private String posted;

    @Subscribe
    public void onEvent(String event) {
        posted = event;
    }

    @Before
    public void signIn() {
        StandIns.start();
        Constants.access_token = PersonalRoutes.signIn("10001");
        Constants.USER_ID = "10001";
    }

    private AddDevActivity add(String sn, String code) {
        // The serial goes in the "sn" extra, so the screen opens already holding that device.
        // setup() runs create, start and resume before the code is typed.
        AddDevActivity screen = Robolectric.buildActivity(AddDevActivity.class, new Intent().putExtra("sn", sn)).setup().get();
        ((EditText) screen.findViewById(R.id.add_code)).setText(code);
        screen.findViewById(R.id.add_adddev).performClick();
        // The reply comes back after the click, so StandIns is idled up to ten times, stopping as
        // soon as any toast exists. Callers read that toast, which stays null if none came.
        for (int i = 0; i < 10 && ShadowToast.getTextOfLatestToast() == null; i++) StandIns.idle();
        return screen;
    }

    @Test
    public void addsADeviceBySerialWithItsDefaultName() {
        AddDevActivity screen = add("LV10000000000099", "123456");
        assertEquals(screen.getString(R.string.add_addsuccess), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        StandIns.idle();
        assertEquals("10001", PersonalRoutes.device("LV10000000000099", "owner"));
        // No name was typed, so the stored dev_name is expected to equal the app's dev_type_name
        // string.
        assertEquals(screen.getString(R.string.dev_type_name), PersonalRoutes.device("LV10000000000099", "dev_name"));
    }

    @Test
    public void refusesABoundDeviceAndABadSerial() {
        AddDevActivity screen = add("LV10000000000001", "123456");
        assertEquals(screen.getString(R.string.add_exit_user), ShadowToast.getTextOfLatestToast());
        // Clearing the toast record lets the second add's wait loop run until its own toast
        // appears, instead of stopping at once on the first one.
        ShadowToast.reset();
        // "LV1" is much shorter than the 16-character serials used elsewhere. It must be refused
        // with serialNo_failed, and the screen must stay open.
        screen = add("LV1", "123456");
        assertEquals(screen.getString(R.string.serialNo_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(false, screen.isFinishing());
    }

    @Test
    public void acceptsAShareInvite() {
        EventBus.getDefault().register(this);
        AddDevActivity screen = Robolectric.buildActivity(AddDevActivity.class, new Intent().putExtra("invite_code", true)).setup().get();
        ((EditText) screen.findViewById(R.id.ed_invite_code)).setText("NOSUCH");
        screen.findViewById(R.id.bt_invite).performClick();
        for (int i = 0; i < 10 && ShadowToast.getTextOfLatestToast() == null; i++) StandIns.idle();
        assertEquals("invalid invite code", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.ed_invite_code)).setText("SHARE1");
        screen.findViewById(R.id.bt_invite).performClick();
        // The wait ends once PersonalRoutes shows an owner for LV10000000000009, which the invite
        // grants. One more idle and a second of main-looper time then let the "refresh" post and
        // the finish run.
        for (int i = 0; i < 10 && PersonalRoutes.device("LV10000000000009", "owner") == null; i++) StandIns.idle();
        StandIns.idle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("refresh", posted);
        assertTrue(screen.isFinishing());
        assertEquals(1, PersonalRoutes.device("LV10000000000009", "authority"));
        EventBus.getDefault().unregister(this);
    }
}
