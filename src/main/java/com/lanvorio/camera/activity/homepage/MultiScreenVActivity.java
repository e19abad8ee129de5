package com.lanvorio.camera.activity.homepage;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvorio.camera.adapter.CloudDateHolder;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.base.TargetActivity;
import com.lanvorio.camera.R;

import java.util.List;

/**
 * Several devices' live views at once (its screen is not part of this build): lists the devices
 * handed over under "DevLists".
 */
public class MultiScreenVActivity extends TargetActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        Object devices = CloudDateHolder.getInstance().getData("DevLists");
        if (devices instanceof List) {
            for (Object dev : (List<?>) devices) text.append(describe(dev)).append('\n');
        }
        ((TextView) findViewById(R.id.tv_target_extras)).setText(text.toString().trim());
    }
}
