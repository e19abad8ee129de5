package com.lanvorio.camera.presenter;

import static org.junit.Assert.assertEquals;

import com.lanvorio.camera.SignedIn;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.bean.DevpushConfigBean;
import com.lanvorio.camera.presenter.viewinface.DevPushconfigView;
import com.lanvorio.camera.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** A device's push settings stored on the cloud stand-in: whole setting, one alarm type, expired token. */
@RunWith(RobolectricTestRunner.class)
public class DevPushconfigHelperTest implements DevPushconfigView {
    private static final String CAM = "LV10000000000001";
    private final StringBuilder replies = new StringBuilder();
    private DevpushConfigBean.PushconfigBean config;

    @Before
    public void setUp() {
        StandIns.start();
        SignedIn.account();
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
