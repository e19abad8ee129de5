/*
 * Launches ReactMainSettingsActivity under Robolectric with static login values and a device_Info
 * extra. It checks the whole text the screen shows, then finishes and destroys the screen, and
 * expects a second launch to get the very same React instance manager.
 */
package com.torvera.reactlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.ReactInstanceManager;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.utils.Constants;
import com.torvera.reactlib.utils.RNCacheViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReactMainSettingsActivityTest {
    @Test
    public void startsTheSettingsComponentAndPassesTheHostOn() {
        Constants.USER_ID = "10001";
        Constants.access_token = "token-1";
        ActivityController<ReactMainSettingsActivity> controller = Robolectric.buildActivity(ReactMainSettingsActivity.class,
                new Intent().putExtra("device_Info", "{\"sn\":\"LV10000000000001\"}")).setup();
        ReactMainSettingsActivity screen = controller.get();
        // The content view's first child must be a group whose first child is a TextView, or the
        // cast fails before any assertion runs.
        TextView shown = (TextView) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("PrilaLixReactMain\nACCESS_TOKEN: token-1\nAPP_KEY: YOUR_APP_KEY\nAPP_SECRET: YOUR_APP_SECRET\nHOST: " + ServerApi.HOST
                + "\nUSER_ID: 10001\ndevice_Info: {\"sn\":\"LV10000000000001\"}", shown.getText().toString());

        // Kept to compare with the manager that a later, separate activity gets.
        ReactInstanceManager manager = RNCacheViewManager.getInstance().getReactInstanceManager(screen);
        assertSame(ReactMainSettingsActivity.getInstance(), screen);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Finishing runs no lifecycle callbacks under Robolectric, so the controller drives the
        // activity to destroy before the static instance is checked.
        controller.pause().stop().destroy();
        assertNull(ReactMainSettingsActivity.getInstance());

        ReactMainSettingsActivity again = Robolectric.buildActivity(ReactMainSettingsActivity.class).setup().get();
        assertSame(manager, RNCacheViewManager.getInstance().getReactInstanceManager(again));
    }
}
