package com.torvera.reactlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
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
        ReactRootView root = (ReactRootView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("PrilaLixReactMain", root.getJSModuleName());
        Bundle props = root.getAppProperties();
        assertEquals("{\"sn\":\"LV10000000000001\"}", props.getString("device_Info"));
        assertEquals(ServerApi.HOST, props.getString("HOST"));
        assertEquals("10001", props.getString("USER_ID"));
        assertEquals("token-1", props.getString("ACCESS_TOKEN"));
        assertEquals("YOUR_APP_KEY", props.getString("APP_KEY"));

        ReactInstanceManager manager = RNCacheViewManager.getInstance().getReactInstanceManager(screen);
        assertSame(ReactMainSettingsActivity.getInstance(), screen);
        assertEquals(LifecycleState.RESUMED, manager.getLifecycleState());
        int devOptions = manager.getDevOptionsRequests();
        assertTrue(screen.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));
        assertEquals(devOptions + 1, manager.getDevOptionsRequests());
        screen.startActivityForResult(new Intent("pick"), 7); // as a native module would
        shadowOf(screen).receiveResult(new Intent("pick"), Activity.RESULT_OK, new Intent().putExtra("picked", "x"));
        assertEquals("x", manager.getLastActivityResult().getStringExtra("picked"));
        assertEquals(7, manager.getLastActivityResult().getIntExtra("requestCode", 0));
        controller.pause();
        assertEquals(LifecycleState.BEFORE_RESUME, manager.getLifecycleState());
        controller.resume();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(LifecycleState.BEFORE_CREATE, manager.getLifecycleState());
        assertNull(ReactMainSettingsActivity.getInstance());

        ReactMainSettingsActivity again = Robolectric.buildActivity(ReactMainSettingsActivity.class).setup().get();
        assertSame(manager, RNCacheViewManager.getInstance().getReactInstanceManager(again));
    }
}
