package com.lanvorio.camera.base;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvorio.camera.R;

/**
 * A screen the app opens whose own code is not part of this build: it shows its title (the
 * manifest label) and the extras it was given, one "key: value" a line.
 */
public class TargetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_target);
        setTvTitle(String.valueOf(getTitle()));
        StringBuilder text = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                text.append(key).append(": ").append(describe(extras.get(key))).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_target_extras)).setText(text.toString().trim());
    }

    protected String describe(Object value) {
        if (value instanceof DevicesBean) {
            DevicesBean dev = (DevicesBean) value;
            return dev.getDev_name() + " (" + dev.getSn() + ")";
        }
        return String.valueOf(value);
    }
}
