/*
 * Exercises the AI algorithm screens of a seeded camera: the list of the package in use and the
 * packages it can switch to, the page that has the device install a package and follows its
 * progress, and the model the alarm settings read. The screens need several rounds of device and
 * cloud replies, so waitFor keeps idling StandIns until a condition holds. The update page keeps
 * per-serial state in two singletons, AIClickDevListUpdateMapTools for the serial being updated
 * and AIClickUpdatingStateProgressManager for a state value, and the tests read both.
 */
package com.lanvorio.camera.activity.devconfiguration.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.SeededDevices;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.utils.Constants;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import MNSDK.MNJni;
import standin.cloud.PersonalRoutes;

/** The AI algorithm screens of a camera that runs "ai-person" 1.0.0 and can also run "ai-fire". */
@RunWith(RobolectricTestRunner.class)
public class AiScreensTest {
    private static final String CAM = "LV10000000000001";

    @Before
    public void setUp() {
        StandIns.start();
        Constants.access_token = PersonalRoutes.signIn("10001");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // No idle happens here, unlike the other screen tests. Callers wait with waitFor instead.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static void waitFor(BooleanSupplier done) {
        // Idles up to 300 rounds. The final assertion turns a condition that never comes true into
        // a failure rather than a silent pass.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            StandIns.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static AIControlActivity packageScreen() {
        AIControlActivity screen = open(AIControlActivity.class, new Intent().putExtra("device", SeededDevices.device(CAM)));
        // The list counts as ready once the update button of the package in use is visible and
        // exactly one other package row is bound.
        waitFor(() -> screen.findViewById(R.id.using_update).getVisibility() == View.VISIBLE
                && ((RecyclerView) screen.findViewById(R.id.ai_use_rv)).getChildCount() == 1);
        return screen;
    }

    @Test
    public void listShowsThePackageInUseAndSwitchingOpensTheUpgrade() {
        AIControlActivity screen = packageScreen();
        assertEquals("Person detection", text(screen, R.id.using_name));
        assertEquals("1.0.0", text(screen, R.id.using_ver));
        View row = ((RecyclerView) screen.findViewById(R.id.ai_use_rv)).getChildAt(0);
        assertEquals("Fire detection", ((TextView) row.findViewById(R.id.item_use_name)).getText().toString());

        // Choosing the other package first asks for confirmation. Only the positive button starts
        // AIControlUpdateActivity.
        row.findViewById(R.id.item_us_update).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.ai_chaning_confirm_ok), ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        dialog.findViewById(R.id.btn_pos).performClick();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(AIControlUpdateActivity.class.getName(), next.getComponent().getClassName());
        // isChange true marks a switch to ai-fire 1.1.0. The alarm type 18 and a download url for
        // that id and version travel with it.
        assertTrue(next.getBooleanExtra("isChange", false));
        assertEquals("ai-fire", next.getStringExtra("id"));
        assertEquals("1.1.0", next.getStringExtra("upVer"));
        assertEquals(18, next.getIntExtra("alarmType", 0));
        assertTrue(next.getStringExtra("url").endsWith("/api/v3/algorithm/package/file?id=ai-fire&version=1.1.0"));
    }

    /** A device that offers no packages: nothing is asked of the cloud and the loading dialog goes. */
    @Test
    public void deviceWithoutPackagesClosesTheLoadingDialog() {
        // Empties the device's serviceType list so it offers no packages. The loading dialog must
        // still close, and the in-use section stays hidden.
        MNJni.RequestDeviceGetCapsConfig(CAM, "{\"method\":\"setConfig\",\"params\":{\"serviceType\":[]}}", 15);
        AIControlActivity screen = open(AIControlActivity.class, new Intent().putExtra("device", SeededDevices.device(CAM)));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, screen.findViewById(R.id.ai_use).getVisibility());
    }

    /** The update button of the package in use: the device installs 1.2.0 while the bar follows it. */
    @Test
    public void upgradeRunsOnTheDeviceToTheEnd() throws Exception {
        AIControlActivity list = packageScreen();
        list.findViewById(R.id.using_update).performClick();
        // The update button of the package in use opens the page for going from 1.0.0 to 1.2.0.
        AIControlUpdateActivity screen = open(AIControlUpdateActivity.class, Shadows.shadowOf(list).getNextStartedActivity());
        assertEquals("1.0.0", text(screen, R.id.dev_ai_old));
        assertEquals("1.2.0", text(screen, R.id.dev_ai_future));

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // reading the page
        screen.findViewById(R.id.dev_goup).performClick();
        // While the install runs, the serial is held in AIClickDevListUpdateMapTools. The wait
        // below ends only when it is cleared and the success text shows.
        assertEquals(CAM, AIClickDevListUpdateMapTools.Companion.getInstance().getSn(CAM));
        waitFor(() -> AIClickDevListUpdateMapTools.Companion.getInstance().getSn(CAM) == null
                && screen.getString(R.string.ai_chaning_succ).equals(text(screen, R.id.dev_loading_tip)));
        // At the end the bar reads 100, the progress manager holds 11 for the camera, and the
        // device reports ai-person 1.2.0 in its useType.
        assertEquals(100, ((ProgressBar) screen.findViewById(R.id.dev_up_pro)).getProgress());
        assertEquals(11, (int) AIClickUpdatingStateProgressManager.Companion.getInstance().getMap().get(CAM));
        JSONObject use = new JSONObject(MNJni.RequestDeviceGetCapsConfig(CAM, "{\"method\":\"getConfig\"}", 15))
                .getJSONObject("params").getJSONObject("useType");
        assertEquals("ai-person 1.2.0", use.getString("id") + " " + use.getString("version"));
        // A last idle runs whatever the finished install still had queued.
        StandIns.idle();
    }

    /** A package the device cannot fetch: it reports Failed, and the reopened page ends in failure. */
    @Test
    public void failedUpgradeEndsInFailure() {
        // Reopens the page as if a switch to ai-fire 9.0.0 had reached 99. The url is built from
        // the cloud.host system property, and the device fails to fetch that version.
        Intent reopen = new Intent().putExtra("isChange", true).putExtra("sn", CAM).putExtra("id", "ai-fire")
                .putExtra("upVer", "9.0.0").putExtra("progress", 99)
                .putExtra("url", System.getProperty("cloud.host") + "/api/v3/algorithm/package/file?id=ai-fire&version=9.0.0");
        AIControlUpdateActivity screen = open(AIControlUpdateActivity.class, reopen);
        assertEquals(screen.getString(R.string.ai_chaning_title), text(screen, R.id.tv_title));
        // The page must end on ver_fail, with no serial left marked as updating and the bar still
        // at the 99 it was reopened with.
        waitFor(() -> screen.getString(R.string.ver_fail).equals(text(screen, R.id.dev_loading_tip)));
        assertNull(AIClickDevListUpdateMapTools.Companion.getInstance().getSn(CAM));
        assertEquals(99, ((ProgressBar) screen.findViewById(R.id.dev_up_pro)).getProgress());
    }

    /** What the alarm settings screen reads: the alarm types of the package the device runs (none from an offline one). */
    @Test
    public void modelReportsTheAlarmTypesOfThePackageInUse() {
        // The offline device gives no answer, so the live data stays null. The second camera then
        // yields a list whose first package supports alarm type 18.
        AIControlModel model = new AIControlModel();
        model.getDeviceAiPackage("LV70000000000007");
        StandIns.idle();
        assertNull(model.getAiPackageListLiveData().getValue());
        model.getDeviceAiPackage("LV20000000000002");
        waitFor(() -> model.getAiPackageListLiveData().getValue() != null);
        SupportAlarmType type = model.getAiPackageListLiveData().getValue().getData().get(0).getSupport_alarmTypes().get(0);
        assertEquals(18, type.getAlarm_type());
    }
}
