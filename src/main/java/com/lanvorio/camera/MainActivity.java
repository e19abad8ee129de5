package com.lanvorio.camera;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher (splash): opens the sign-in screen, or the home screen when a login is stored.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
