/*
 * Shows the terms and privacy screen with its title in the base layout, and on pause sets the
 * shared click flag back to true so the screen that opened it can open it again.
 */
package com.lanvorio.camera.activity.enter;

import android.os.Bundle;

import com.lanvorio.camera.R;
import com.lanvorio.camera.base.BaseActivity;
import com.lanvorio.camera.utils.Constants;

public class TermsPrivacyActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_termsprivacy);
        setTvTitle(getString(R.string.terms_privacy));
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constants.ISCLICK = true;
        Constants.isAbout = false;
    }

}
