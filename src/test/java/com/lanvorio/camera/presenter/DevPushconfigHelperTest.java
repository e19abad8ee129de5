package com.lanvorio.camera.presenter;

import static org.junit.Assert.assertEquals;

import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.bean.DevpushConfigBean;
import com.lanvorio.camera.presenter.viewinface.DevPushconfigView;
import com.lanvorio.camera.utils.Constants;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** A device's push settings stored on the cloud stand-in: whole setting, one alarm type, expired token. */
@RunWith(RobolectricTestRunner.class)
public class DevPushconfigHelperTest implements DevPushconfigView {
    private static final String CAM = "LV10000000000001";
    private final StringBuilder replies = new StringBuilder();
    private DevpushConfigBean.PushconfigBean config;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Request signIn = new Request.Builder().url(ServerApi.userSignin)
                .post(RequestBody.create("{\"username\":\"13800000001\",\"password\":\"abc12345\"}", ServerApi.jsonType)).build();
        try (Response r = new OkHttpClient().newCall(signIn).execute()) {
            Constants.access_token = new JSONObject(r.body().string()).getString("access_token");
        }
    }

    @Test
    public void settingsAreStoredAndOneAlarmTypeIsSwitched() {
        DevPushconfigHelper helper = new DevPushconfigHelper(this);
        DevpushConfigBean.PushconfigBean.SleepTimeRangeBean night = new DevpushConfigBean.PushconfigBean.SleepTimeRangeBean();
        night.setBsleeptime("20:00:00");
        night.setEsleeptime("07:59:59");
        ArrayList<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean> ranges = new ArrayList<>();
        ranges.add(night);
        helper.setDevPushV3Config(CAM, 0, 0x2 | 0x8, 3, 1, ranges);
        StandIns.idle();
        new DevPushconfigHelper().setDevPushConfig(CAM, 0, 0x4, true);
        StandIns.idle();
        helper.getV3DevPushConfig(CAM, 0);
        StandIns.idle();
        assertEquals("set get ", replies.toString());
        assertEquals(0x2 | 0x4 | 0x8, config.getAlarmTypeOptions());
        assertEquals(3, config.getLevel());
        assertEquals("07:59:59", config.getSleep_time_range().get(0).getEsleeptime());
    }

    @Test
    public void anExpiredTokenFails() {
        Constants.access_token = "expired";
        DevPushconfigHelper helper = new DevPushconfigHelper(this);
        helper.getV3DevPushConfig(CAM, 0);
        StandIns.idle();
        helper.setDevPushV3Config(CAM, 0, 0x2, 1, 0, new ArrayList<>());
        StandIns.idle();
        assertEquals("get-failed set-failed ", replies.toString());
    }

    @Override
    public void onSetDevCfgSuc() {
        replies.append("set ");
    }

    @Override
    public void onSetDevCfgFailed(String msg) {
        replies.append("set-failed ");
    }

    @Override
    public void onGetDevCfgFailed(String msg) {
        replies.append("get-failed ");
    }

    @Override
    public void onGetDevCfgV3Suc(DevpushConfigBean.PushconfigBean pushconfig) {
        replies.append("get ");
        config = pushconfig;
    }
}
