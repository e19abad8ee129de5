package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the old support-library AppCompatActivity, which the served JZVideoPlayer 6.2.12
 * tests its context against (JZUtils.getAppCompActivity). The app's screens are AndroidX
 * activities, never this class, so the player takes its plain-Activity path.
 */
public class AppCompatActivity extends Activity {
}
