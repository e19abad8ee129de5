/*
 * Reads and writes the humanoid detection switch through BaseSetting.send. The raw reply, or null,
 * goes to the BaseCallback stored in BaseSetting. The inherited onRelease clears that callback, so
 * later replies are dropped.
 */
package com.dev.config;

import MNSDK.MNJni;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.HumenDetectBean;

/**
 * 人形检测 (humanoid detection) switch. The callback gets null when the device gave no reply.
 */
public class HumenShapeDetectManager extends BaseSetting {

    /**
     * Typed setter that fixes the callback to humanoid read replies and plain write results.
     */
    public void setGetCallback(DevSetInterface.BaseCallback<HumenDetectBean, DevSetBaseBean> callback) {
        setCallback(callback);
    }

    public void getHumenShapeDetect(String sn) {
        send(MNJni::RequestHumanShapeDetectConfig, sn, GET_CONFIG, HumenDetectBean.class, bean -> {
            if (getCallback() != null) getCallback().onGetDataCallback(bean);
        });
    }

    public void setHumenShapeDetect(String sn, boolean enable) {
        // For example, true sends params {"HumenShapeDetect":true}.
        send(MNJni::RequestHumanShapeDetectConfig, sn, setConfig("{\"HumenShapeDetect\":" + enable + "}"), DevSetBaseBean.class, bean -> {
            if (getCallback() != null) getCallback().onSetDataCallback(bean);
        });
    }
}
