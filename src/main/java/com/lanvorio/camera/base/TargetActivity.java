package com.lanvorio.camera.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lanvorio.camera.R;

import java.io.Serializable;

/**
 * A screen the app opens whose own code is not part of this project: it shows its title (the
 * manifest label) and the extras it was given, and the push it is handed while open.
 */
public class TargetActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(getTargetLayout());
        setTvTitle(String.valueOf(getTitle()));
        showExtras(getIntent());
    }

    /** The screen's layout; it holds tv_target_extras. */
    protected int getTargetLayout() {
        return R.layout.activity_target;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showExtras(intent);
    }

    /** A push for this screen while it is shown. */
    public void onPushClick(Serializable pushInfo) {
        showExtras(new Intent(getIntent()).putExtra("push_info", pushInfo));
    }

    private void showExtras(Intent intent) {
        StringBuilder extras = new StringBuilder();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                extras.append(key).append(": ").append(describe(bundle.get(key))).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_target_extras)).setText(extras.toString().trim());
    }

    /** A device shows as its name and serial, anything else as its text. */
    protected String describe(Object value) {
        if (value instanceof DevicesBean) {
            DevicesBean dev = (DevicesBean) value;
            return dev.getDev_name() + " (" + dev.getSn() + ")";
        }
        return String.valueOf(value);
    }
}
