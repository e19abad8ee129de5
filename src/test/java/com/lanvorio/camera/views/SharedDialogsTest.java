/*
 * Tests two dialogs from the views package and one from the dialog package. The rename dialog
 * should show the name set through setContent, trim what the user types and pass the result to its
 * callback. The quit-add confirmation should count a confirm, while cancel only closes it.
 * IsOkDialog's show method returns no dialog, so the test finds the dialog through Robolectric's
 * shadow.
 */
package com.lanvorio.camera.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.dialog.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {

    /** The rename dialog shows the current name and hands the edited one to the callback. */
    @Test
    public void renameDialogReturnsTypedName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-slot array lets the lambda store the name it receives, because a lambda cannot
        // assign to a local variable.
        String[] got = {null};
        // The simple name CustomDialog is taken by the import from the dialog package, so this
        // class needs its full name.
        com.lanvorio.camera.views.CustomDialog dialog =
                new com.lanvorio.camera.views.CustomDialog(activity, "", "devName", "", name -> got[0] = name);
        dialog.show();
        // Called after show, so the content view already exists when et_content is filled.
        dialog.setContent("Door");
        EditText input = dialog.findViewById(R.id.et_content);
        assertEquals("Door", input.getText().toString());
        assertEquals("Device name", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Surrounding spaces are typed on purpose: " Garden " must reach the callback as "Garden".
        input.setText(" Garden ");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("Garden", got[0]);
    }

    /** Leave-adding confirm: cancel only closes, confirm reaches the caller's onCancel. */
    @Test
    public void quitConfirmAndOkNotice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] calls = {0};
        // The int argument selects the message; the assertion below expects the quit-add text for
        // 3.
        CustomDialog quit = new CustomDialog(activity, 3, () -> calls[0]++);
        quit.show();
        assertEquals(activity.getString(R.string.custom_dlg_quit_add),
                ((TextView) quit.findViewById(R.id.tv_msg)).getText().toString());
        quit.findViewById(R.id.tv_cancel).performClick();
        assertFalse(quit.isShowing());
        assertEquals(0, calls[0]);
        // The same dialog is shown again after cancel, to check that confirm still reaches the
        // callback.
        quit.show();
        quit.findViewById(R.id.tv_confirm).performClick();
        assertEquals(1, calls[0]);

        IsOkDialog ok = new IsOkDialog(activity);
        ok.show(0, "Shared device added");
        // Taken from ShadowDialog because ok.show(...) hands back no dialog reference.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("Shared device added", ((TextView) shown.findViewById(R.id.tv_msg)).getText().toString());
    }
}
