/*
 * Tests BaseSelectPictureFragment's photo flow inside a bare AppCompatActivity. The fragment's
 * popup offers taking a photo or choosing from the album. An album pick opens CropActivity. That
 * screen's result is passed back to the fragment by hand, and the fragment then gives the saved
 * file and bitmap to its listener. Started intents are read from the activity's shadow, and
 * results go back through receiveResult in the order the real flow would deliver them. A second
 * test refuses the permissions and follows the settings dialog.
 */
package com.lanvorio.camera.widget.cropphoto.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvorio.camera.R;
import com.lanvorio.camera.SeededDevices;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.widget.cropphoto.crop.CropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PictureSelectTest {

    /**
     * The popup is added as a window, not as a view inside the fragment. So the last view in the
     * window manager's list is taken as the popup, its button is clicked, pending work is run, and
     * the next activity the click started is returned.
     */
    private static Intent choose(AppCompatActivity activity, BaseSelectPictureFragment picker, int button) {
        picker.showSelectPicture();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        windows.get(windows.size() - 1).findViewById(button).performClick();
        StandIns.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Take photo has a folder for the camera's photo; a picture that cannot be cropped is refused with a message; album pick -> crop screen (square, at most 320 px) -> the picker's listener gets the saved picture. */
    @Test
    public void albumPictureIsCroppedAndReturned() throws Exception {
        // the path is fixed once per JVM and each test has its own external storage: start the app again on this test's path
        Constants.CachesPath = Environment.getExternalStorageDirectory() + "/Lanvorio/caches/";
        // onCreate runs again so the app builds its folders under the CachesPath set just above.
        RuntimeEnvironment.getApplication().onCreate();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With every permission granted, the buttons go straight to their intents without a
        // permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BaseSelectPictureFragment picker = BaseSelectPictureFragment.newInstance();
        // commitNow attaches the fragment at once, so showSelectPicture can use it in the next
        // call.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        Intent camera = choose(activity, picker, R.id.btn_takePhoto);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Taking a photo must first create the caches folder for the camera's file.
        assertTrue(new File(Constants.CachesPath).isDirectory());
        // A cancelled camera result must leave the picker ready for the next choice.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_CANCELED, null);

        List<Object> got = new ArrayList<>();
        picker.setPicSelectedListener((uri, bitmap, path) -> {
            got.add(path);
            got.add(bitmap);
        });
        Intent gone = choose(activity, picker, R.id.btn_selectPhoto); // a picture no longer there cannot be cropped
        shadowOf(activity).receiveResult(gone, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "gone.png"))));
        // Even a file that is gone is sent to the crop screen; it fails there.
        Intent failedCrop = shadowOf(activity).getNextStartedActivity();
        CropActivity failed = Robolectric.buildActivity(CropActivity.class, failedCrop).setup().get();
        // The crop screen's own result code and data are passed back unchanged, just as the
        // framework would pass them.
        shadowOf(activity).receiveResult(failedCrop, shadowOf(failed).getResultCode(), shadowOf(failed).getResultIntent());
        StandIns.idle();
        // The error toast names the missing file, and the listener gets nothing.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("gone.png"));
        assertTrue(got.isEmpty());

        File photo = new File(activity.getCacheDir(), "garden.png");
        // ImageIO writes a real 640×480 PNG on the JVM side for the album pick to return.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "png", photo);

        Intent pick = choose(activity, picker, R.id.btn_selectPhoto);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent cropRequest = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), cropRequest.getComponent().getClassName());
        ActivityController<CropActivity> crop = Robolectric.buildActivity(CropActivity.class, cropRequest).setup();
        Bitmap preview = ((BitmapDrawable) ((ImageView) crop.get().findViewById(R.id.iv_crop_preview)).getDrawable()).getBitmap();
        // For 640×480, the preview is square and its side is capped at 320 px.
        assertEquals(320, preview.getWidth());
        assertEquals(320, preview.getHeight());
        crop.get().findViewById(R.id.tv_crop_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop.get()).getResultCode());
        shadowOf(activity).receiveResult(cropRequest, Activity.RESULT_OK, shadowOf(crop.get()).getResultIntent());

        String saved = (String) got.get(0);
        // The listener's path points to a non-empty .jpeg file, whatever format the input had.
        assertTrue(saved.endsWith(".jpeg"));
        assertTrue(new File(saved).length() > 0);
        assertNotNull(got.get(1));
    }

    /** Camera and storage refused for good: the picker names them and its button opens the app's settings. */
    @Test
    public void refusedPermissionsLeadToTheAppSettings() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BaseSelectPictureFragment picker = BaseSelectPictureFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        picker.OnSelected(null, 1); // as the popup's album row does
        // Runs pending work until the permission library starts its request screen.
        SeededDevices.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        shadowOf(activity).getNextStartedActivity(); // the library's permission request screen
        activity.sendBroadcast(new Intent("com.yanzhenjie.permission.bridge")); // its answer: refused
        SeededDevices.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message lists the refused groups, each on its own line after a CRLF, with Storage
        // before Camera.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString().endsWith("Storage\r\nCamera"));
        dialog.findViewById(R.id.btn_pos).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The button opens this app's details page through a "package:" URI.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }
}
