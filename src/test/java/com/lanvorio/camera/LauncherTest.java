/*
 * Checks where the launcher screen sends the user. MainActivity is built from the system launch
 * intent, and its first started activity must be LoginActivity with no saved login. It must be
 * HomeActivity once the Info_Login preferences hold a token and a user id.
 */
package com.lanvorio.camera;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.lanvorio.camera.activity.enter.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Before
    public void setUp() {
        StandIns.start();
    }

    private Intent launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity splash = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Only the first activity started during setup is returned. No idle runs here, so the
        // activity must be started within setup itself.
        return Shadows.shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launcherOpensLoginWithoutStoredLogin() {
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void launcherOpensHomeWithStoredLogin() {
        // commit writes synchronously, so the stored login is in place before launch builds
        // MainActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("Info_Login", Context.MODE_PRIVATE).edit()
                .putString("access_token", "t").putString("USER_ID", "10001").commit();
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
    }
}
