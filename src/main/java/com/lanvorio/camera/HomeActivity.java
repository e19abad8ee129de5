package com.lanvorio.camera;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The main screen after sign-in. */
public class HomeActivity extends AppCompatActivity {
    private static HomeActivity instance;

    public static HomeActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_home);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }
}
