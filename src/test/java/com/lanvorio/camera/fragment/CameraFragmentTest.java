package com.lanvorio.camera.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvorio.camera.HomeActivity;
import com.lanvorio.camera.MainActivity;
import com.lanvorio.camera.R;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.SharedPreferUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CameraFragmentTest {
    private ActivityController<HomeActivity> home;

    @Before
    public void signIn() throws Exception {
        StandIns.start();
        String body = new JSONObject().put("username", "13800000001").put("password", "abc12345").toString();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("cloud.host") + "/api/v3/users/signin")
                .post(RequestBody.create(body, MediaType.parse("application/json"))).build()).execute()) {
            JSONObject login = new JSONObject(response.body().string());
            SharedPreferUtils.getEditor("Info_Login").putString("access_token", login.getString("access_token"))
                    .putString("idm_token", login.getString("idm_token")).putString("user_id", login.getString("user_id"))
                    .putString("USER_ID", login.getString("user_id")).commit();
        }
    }

    @After
    public void close() {
        if (home != null) home.pause().stop().destroy();
        StandIns.idle();
    }

    /** Opens the app from its launcher with the stored login and lets the list load. */
    private CameraFragment start() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        StandIns.idle();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        StandIns.idle();
        return CameraFragment.Mfragment;
    }

    @Test
    public void listShowsTheSeededDevices() {
        CameraFragment fragment = start();
        assertNotNull(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.dev_recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        assertEquals(4, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.tv_dev_name);
        assertEquals("Front Door", name.getText().toString());
    }
}
