package com.lanvorio.camera.base;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvorio.camera.R;

/**
 * A screen the app opens whose own code is not part of this project: it shows its title (the
 * manifest label) and the extras it was given.
 */
public class TargetActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_target);
        setTvTitle(String.valueOf(getTitle()));
        StringBuilder extras = new StringBuilder();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                extras.append(key).append(": ").append(bundle.get(key)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_target_extras)).setText(extras.toString().trim());
    }
}
