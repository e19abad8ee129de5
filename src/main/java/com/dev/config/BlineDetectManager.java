/*
 * Reads and writes the device's occlusion detection switch through BaseSetting.send. Each parsed
 * reply, or null, goes straight to the callback on the main thread. onRelease drops the callback
 * so that later replies are discarded.
 */
package com.dev.config;

import MNSDK.MNJni;

import com.dev.config.bean.BlineDetectBean;
import com.dev.config.bean.DevSetBaseBean;

/**
 * 遮挡报警 (occlusion detection) switch. The callbacks get null when the device gave no reply.
 */
public class BlineDetectManager implements BaseReqManager {
    private DevSetInterface.BlindDetectDataCallBack mCallback;

    public BlineDetectManager(DevSetInterface.BlindDetectDataCallBack callback) {
        mCallback = callback;
    }

    public void getBlindDetectData(String sn) {
        BaseSetting.send(MNJni::RequestBlindDetectConfig, sn, BaseSetting.GET_CONFIG, BlineDetectBean.class, bean -> {
            if (mCallback != null) mCallback.onGetBlindDetectData(bean);
        });
    }

    public void setBindDetectData(String sn, boolean enable) {
        // For example, enable true sends params {"BlineDetect":true}.
        String json = BaseSetting.setConfig("{\"BlineDetect\":" + enable + "}");
        BaseSetting.send(MNJni::RequestBlindDetectConfig, sn, json, DevSetBaseBean.class, bean -> {
            // The result flag is not checked here; the callback receives the bean as parsed.
            if (mCallback != null) mCallback.onSetBlindDetectData(bean);
        });
    }

    @Override
    public void onRelease() {
        mCallback = null;
    }
}
