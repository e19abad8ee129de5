/*
 * Reads a channel's push settings, or writes them whole or one alarm type at a time. Each request
 * is a JSON POST sent through post, with the app key, secret and access token. A read succeeds
 * only on code 2000 with a non-null pushconfig, while both writes share one kind of callback that
 * reports plain success or failure. The no-argument constructor leaves the view null, so its
 * requests still run and still trigger re-login but report to nobody.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.bean.DevpushConfigBean;
import com.lanvorio.camera.presenter.viewinface.DevPushconfigView;
import com.lanvorio.camera.utils.Constants;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 设备推送配置: reads and stores a device channel's alarm push settings on the cloud. Code 3000
 * starts a re-login and reports a failure.
 */
public class DevPushconfigHelper extends BaseHelper {
    private DevPushconfigView mView;

    public DevPushconfigHelper() {
    }

    public DevPushconfigHelper(DevPushconfigView view) {
        mView = view;
    }

    public void getV3DevPushConfig(String sn, int channel) {
        JSONObject body = new JSONObject();
        body.put("sn", sn);
        body.put("channel", channel);
        post(ServerApi.DEV_PUSH_CONFIG, body, new GenericsCallback<DevpushConfigBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView != null) mView.onGetDevCfgFailed(e.getMessage());
            }

            @Override
            public void onResponse(DevpushConfigBean response, int id) {
                if (response != null && response.getCode() == 3000) getReLoginData();
                if (mView == null) return;
                // A 2000 answer without a pushconfig body counts as a failure, so the view never
                // receives null settings.
                if (response != null && response.getCode() == 2000 && response.getPushconfig() != null) {
                    mView.onGetDevCfgV3Suc(response.getPushconfig());
                } else {
                    mView.onGetDevCfgFailed(response == null ? "" : response.getMsg());
                }
            }
        });
    }

    /** Stores the whole push setting of a channel. */
    public void setDevPushV3Config(String sn, int channel, int alarmOptions, int level, int sleepenable,
                                   ArrayList<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean> sleepTimeRange) {
        // Sends every field together in one body. fastjson turns sleepTimeRange into a JSON array
        // of its beans and, by default, leaves a null list out of the body.
        JSONObject body = new JSONObject();
        body.put("sn", sn);
        body.put("channel", channel);
        body.put("alarmTypeOptions", alarmOptions);
        body.put("level", level);
        body.put("sleepenable", sleepenable);
        body.put("sleep_time_range", sleepTimeRange);
        post(ServerApi.DEV_PUSH_CONFIG_SET, body, setCallback());
    }

    /** Turns the push of one alarm type (its bit, e.g. 0x4 humanoid) on or off. */
    public void setDevPushConfig(String sn, int channel, int alarmType, boolean open) {
        // Only this one alarm type is sent, with open as a JSON boolean; for example, alarmType
        // 0x4 and open false send "alarmType":4,"open":false.
        JSONObject body = new JSONObject();
        body.put("sn", sn);
        body.put("channel", channel);
        body.put("alarmType", alarmType);
        body.put("open", open);
        post(ServerApi.DEV_PUSH_CONFIG_SWITCH, body, setCallback());
    }

    /**
     * A fresh callback is made for each request. Because both setters use it, onSetDevCfgSuc does
     * not say which write succeeded, so a caller with several writes in flight cannot tell them
     * apart.
     */
    private GenericsCallback<BaseBean> setCallback() {
        return new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView != null) mView.onSetDevCfgFailed(e.getMessage());
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                // The re-login on 3000 runs before the view check, so it also runs for the
                // no-argument constructor or after onDestory.
                if (response != null && response.getCode() == 3000) getReLoginData();
                if (mView == null) return;
                if (response != null && response.getCode() == 2000) {
                    mView.onSetDevCfgSuc();
                } else {
                    mView.onSetDevCfgFailed(response == null ? "" : response.getMsg());
                }
            }
        };
    }

    private void post(String url, JSONObject body, GenericsCallback<?> callback) {
        OkHttpUtils.postString().mediaType(jsonType).url(url)
                .addHeader("app_key", "YOUR_APP_KEY").addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(body.toJSONString()).build().execute(callback);
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}
