package com.lanvorio.camera.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.TreeSet;

/**
 * A screen the app opens whose own feature is not part of this build: it shows its title (its
 * manifest label) and the extras it was given, and the push it is handed while open.
 */
public class TargetActivity extends BaseActivity {
    private TextView tvExtras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvExtras = new TextView(this);
        setView(tvExtras);
        setTvTitle(String.valueOf(getTitle()));
        showExtras(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showExtras(intent);
    }

    /** A push for this screen while it is shown. */
    public void onPushClick(Serializable pushInfo) {
        showExtras(new Intent().putExtra("push_info", pushInfo));
    }

    private void showExtras(Intent intent) {
        StringBuilder text = new StringBuilder();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : new TreeSet<>(extras.keySet())) {
                Object value = extras.get(key);
                text.append(key).append(": ").append(value instanceof Serializable && !(value instanceof CharSequence)
                        && !(value instanceof Number) && !(value instanceof Boolean) ? new Gson().toJson(value) : value).append('\n');
            }
        }
        tvExtras.setText(text);
    }
}
