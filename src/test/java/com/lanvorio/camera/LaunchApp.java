/*
 * Runs the app in Robolectric as a user would start it. It builds the first activity from the
 * launcher intent or an explicit one, then keeps building each activity that the current one
 * started until no more are started, and dumps the last screen. StandIns.idle after each setup
 * lets network and device work finish, so any startActivity that follows it has already happened.
 * The fixed qualifiers give every run the same screen size and density, and PAUSED looper mode
 * leaves posted work to those idle calls. print walks the decor view depth-first and writes one
 * indented line per visible view.
 */
package com.lanvorio.camera;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.FileOutputStream;

/**
 * The start command (not a test: surefire's default run skips this name).
 * mvn -B test -Dtest=LaunchApp [-Dapp.activity=.some.Activity] [-Dapp.extras=key=value,key2=value2] [-Dapp.shot=/abs/app.png]
 * Starts the cloud-server and device stand-ins, opens the launcher the way the system does
 * (getLaunchIntentForPackage) or the named declared activity, prints the shown screen's view tree and,
 * where the machine can draw (x86: -Drobolectric.graphicsMode=NATIVE), writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        StandIns.start();
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent;
        // A leading dot names a class relative to the package, e.g. .ui.Foo becomes the package
        // name followed by .ui.Foo.
        String name = System.getProperty("app.activity", "");
        if (name.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            intent = new Intent().setComponent(new ComponentName(context.getPackageName(),
                    name.startsWith(".") ? context.getPackageName() + name : name));
        }
        // Extras are comma-separated key=value strings. Only the first = splits a pair, so a value
        // may hold more = signs, and a pair with no = or with an empty key is skipped.
        for (String pair : System.getProperty("app.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        // A missing launcher intent, or a class that is not an Activity, ends the run with an
        // exception.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        StandIns.idle();
        // follow the activities the launcher opens, as the system would
        Intent next;
        // Stops at the first activity that starts nothing, or that starts an intent without a
        // component, which cannot be built.
        while ((next = Shadows.shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            System.out.println("== " + activity.getClass().getName() + " opened " + next.getComponent().getClassName());
            Class<? extends Activity> nextCls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(nextCls, next).setup().get();
            StandIns.idle();
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("== screen: " + activity.getClass().getName());
        print(decor, "");
        // Defaults to app.png in the working directory.
        String shot = System.getProperty("app.shot", "app.png");
        // Without native graphics, or while the decor has no width from layout, no image is
        // written.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode")) && decor.getWidth() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== wrote " + shot);
        }
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // An id with no resource entry name throws, and the view is then printed without a
            // name.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
            }
        }
        // Text wins over hint, so a hint is printed only for an empty TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            line.append(" hint \"").append(((TextView) view).getHint()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
