/*
 * Drives three personal-section screens through Robolectric. The share-add chooser starts the
 * invite-code manual add screen, or the QR scanner once the camera permission is granted. The
 * photo screen captures, discards, recaptures and confirms a shot, and the result reaches this
 * test through the default EventBus. The time-machine screen loads its picture while
 * ProgressInterceptor holds a listener for its URL. Taps go through click() so that each tap's
 * posted work runs before the next assertion.
 */
package com.lanvorio.camera.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.activity.adddev.AddDevActivity;
import com.lanvorio.camera.activity.adddev.AddQRcodeActivity;
import com.lanvorio.camera.bean.PhotoBean;
import com.lanvorio.camera.glideutils.ProgressInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PersonalScreensTest {
    /**
     * Last PhotoBean delivered to onPhoto; it stays null until one is posted while this object is
     * registered.
     */
    private PhotoBean photo;

    /**
     * EventBus subscriber that receives events only between register(this) and unregister(this) in
     * the photo test.
     */
    @Subscribe
    public void onPhoto(PhotoBean bean) {
        photo = bean;
    }

    /** A tap, then what it posts runs (ButterKnife ignores a second tap until then). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareAddSelectOpensManualInviteOrQrScan() {
        Application app = RuntimeEnvironment.getApplication();
        ShareAddDevSelectActivity screen = Robolectric.buildActivity(ShareAddDevSelectActivity.class).setup().get();
        // A manual share must start AddDevActivity with the invite_code flag set to true and must
        // finish the chooser.
        click(screen.findViewById(R.id.tv_shara_manual));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AddDevActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("invite_code", false));
        assertTrue(screen.isFinishing());

        // The grant is made before the second chooser is built, because the QR path checks the
        // camera permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // A new chooser is built because the first one is already finishing.
        screen = Robolectric.buildActivity(ShareAddDevSelectActivity.class).setup().get();
        click(screen.findViewById(R.id.tv_qr_add));
        Intent scan = null;
        // Polls at most ten rounds and stops as soon as a started activity is recorded. If none
        // appears, scan stays null and the next line throws.
        for (int i = 0; i < 10 && scan == null; i++) {
            StandIns.idle(); // AndPermission checks the grant in the background
            scan = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(AddQRcodeActivity.class.getName(), scan.getComponent().getClassName());
    }

    @Test
    public void takePhotoCapturesAndPostsThePhoto() {
        // Both permissions are granted before the screen is built, so capture and file writing run
        // on the first tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EventBus.getDefault().register(this);
        TakePhotoActivity screen = Robolectric.buildActivity(TakePhotoActivity.class).setup().get();
        click(screen.findViewById(R.id.btn_capture));
        click(screen.findViewById(R.id.btn_back)); // back from the review: that shot is thrown away
        // Counts the cache files whose names start with photo_, so the discarded shot must leave
        // none behind.
        assertEquals(0, screen.getCacheDir().list((dir, name) -> name.startsWith("photo_")).length);
        assertTrue(screen.findViewById(R.id.btn_capture).isEnabled());
        click(screen.findViewById(R.id.btn_capture));
        // The second capture puts the screen into review: the OK button shows and the title
        // becomes the upload-photos string.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_ok).getVisibility());
        assertEquals(screen.getString(R.string.upload_photos), ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        click(screen.findViewById(R.id.btn_ok));
        assertNotNull(photo);
        // Unlike the discarded shot, the confirmed one must still exist on disk at the path
        // carried in the posted bean.
        assertTrue(new File(photo.getFileurl()).exists());
        assertTrue(screen.isFinishing());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aboutTimeMachineLoadsItsPicture() {
        AboutTimeMachineActivity screen = Robolectric.buildActivity(AboutTimeMachineActivity.class).setup().get();
        String url = screen.getString(R.string.tv_about_time_machine_url);
        // Right after setup the ImageView already has a drawable and a listener is registered for
        // the URL, so the load is still in progress.
        assertNotNull(((ImageView) screen.findViewById(R.id.iv_about)).getDrawable());
        assertNotNull(ProgressInterceptor.getListener(url));
        // Polls up to ten StandIns.idle() rounds until the listener for the URL is removed. At
        // that point the web_pro progress view must be hidden.
        for (int i = 0; i < 10 && ProgressInterceptor.getListener(url) != null; i++) StandIns.idle();
        assertEquals(null, ProgressInterceptor.getListener(url));
        assertEquals(View.GONE, screen.findViewById(R.id.web_pro).getVisibility());
    }
}
