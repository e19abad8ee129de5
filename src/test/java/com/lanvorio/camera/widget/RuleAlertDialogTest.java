package com.lanvorio.camera.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RuleAlertDialogTest {

    /** The denied-permission alert as the photo picker builds it: settings button opens the app's settings page. */
    @Test
    public void refusedPermissionsAlertGoesToSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionUtil.refusedPers.clear();
        PermissionUtil.refusedPers.addAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA));
        new RuleAlertDialog(activity).builder().setCancelable(false).setTitle(null)
                .setMsg(PermissionUtil.transformText(activity, PermissionUtil.refusedPers))
                .setPositiveButton("Settings", v -> PermissionUtil.toPermissionSetting(activity))
                .setNegativeButton("Later", null).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_title).getVisibility());
        assertEquals("Storage\r\nCamera", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.v_line).getVisibility());
        dialog.findViewById(R.id.btn_pos).performClick();
        assertFalse(dialog.isShowing());
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:" + activity.getPackageName(), next.getDataString());
    }

    /** A one-button alert: the button closes it, runs its listener, and the lone button has no divider. */
    @Test
    public void singleButtonRunsListenerAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] ran = {false};
        new RuleAlertDialog(activity).builder().setTitle("Tip").setMsg("Lines cross")
                .setNegativeButton("Got it", v -> ran[0] = true).setNegativeBtnColor(0xFF0000FF).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Tip", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_pos).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.v_line).getVisibility());
        dialog.findViewById(R.id.btn_neg).performClick();
        StandIns.idle();
        assertTrue(ran[0]);
        assertFalse(dialog.isShowing());
    }
}
