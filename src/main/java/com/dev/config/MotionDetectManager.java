/*
 * Reads and writes motion detection settings, a switch plus a sensitivity, through
 * BaseSetting.send. Each main-thread reply goes to a success or error callback according to its
 * result flag. An NVR write sends a JSON array of per-channel MotionDetect settings and expects a
 * multi-result reply. onRelease drops the callback so that replies still in flight are ignored.
 */
package com.dev.config;

import MNSDK.MNJni;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.MotionDetect;
import com.dev.config.bean.MotionDetectBean;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 移动侦测配置: switch and sensitivity, for one device or per NVR channel. A reply whose result is
 * true goes to the ...Back callback, anything else (no reply included) to ...BackErr.
 */
public class MotionDetectManager implements BaseReqManager {
    private DevSetInterface.MotionDetectCallBack mCallback;

    public MotionDetectManager(DevSetInterface.MotionDetectCallBack callback) {
        mCallback = callback;
    }

    public void getMotionDetectConfig(String sn) {
        BaseSetting.send(MNJni::RequestMotionDetectConfig, sn, BaseSetting.GET_CONFIG, MotionDetectBean.class, bean -> {
            if (mCallback == null) return;
            if (bean != null && bean.isResult()) {
                mCallback.onMotionDetectBack(bean);
            } else {
                mCallback.onMotionDetectBackErr();
            }
        });
    }

    public void setMotionDetectConfig(String sn, int sensitivity, boolean enable) {
        // Both values go in one params object; sensitivity 3 with enable true gives
        // {"MotionDetect":true,"Sensitivity":3}. The sensitivity is sent as given, with no range
        // check here.
        String params = "{\"MotionDetect\":" + enable + ",\"Sensitivity\":" + sensitivity + "}";
        BaseSetting.send(MNJni::RequestMotionDetectConfig, sn, BaseSetting.setConfig(params), DevSetBaseBean.class, bean -> {
            if (mCallback == null) return;
            if (bean != null && bean.isResult()) {
                mCallback.onSetMotionDetectBack(bean);
            } else {
                mCallback.onSetMotionDetectBackErr();
            }
        });
    }

    public void setNvrMotionDetectConfig(String sn, ArrayList<MotionDetect> channels) {
        // Gson writes each MotionDetect with its own field names as one element of the params
        // array.
        String json = BaseSetting.setConfig(new Gson().toJson(channels));
        BaseSetting.send(MNJni::RequestMotionDetectConfig, sn, json, DevSetMoreBaseBean.class, bean -> {
            if (mCallback == null) return;
            if (bean != null && bean.isResult()) {
                mCallback.onSetNvrMotionDetectBack(bean);
            } else {
                mCallback.onSetNvrMotionDetectBackErr();
            }
        });
    }

    /**
     * Requests are not cancelled; only their replies stop reaching the callback.
     */
    @Override
    public void onRelease() {
        mCallback = null;
    }
}
