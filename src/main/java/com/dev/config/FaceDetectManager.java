/*
 * Reads and writes face detection settings through BaseSetting.send and sorts each main-thread
 * reply into a success or error callback by its result flag. For a single device it sends a plain
 * switch. An NVR write sends a JSON array of per-channel FaceBean settings and expects a
 * multi-result reply. Replies that arrive after onRelease are dropped.
 */
package com.dev.config;

import MNSDK.MNJni;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.FaceBean;
import com.dev.config.bean.FaceDetectBean;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 人脸检测配置, for one device or per NVR channel. A reply whose result is true goes to the
 * ...Back callback, anything else (no reply included) to ...BackErr.
 */
public class FaceDetectManager implements BaseReqManager {
    /**
     * Null after onRelease; every reply checks it first.
     */
    private DevSetInterface.FaceDetectCallBack mCallback;

    public FaceDetectManager(DevSetInterface.FaceDetectCallBack callback) {
        mCallback = callback;
    }

    public void getFaceDetectConfig(String sn) {
        BaseSetting.send(MNJni::RequestFaceDetectConfig, sn, BaseSetting.GET_CONFIG, FaceDetectBean.class, bean -> {
            if (mCallback == null) return;
            if (bean != null && bean.isResult()) {
                mCallback.onFaceDetectBack(bean);
            } else {
                mCallback.onFaceDetectBackErr();
            }
        });
    }

    public void setFaceDetectConfig(String sn, boolean enable) {
        // For example, true sends params {"FaceDetection":true}.
        String json = BaseSetting.setConfig("{\"FaceDetection\":" + enable + "}");
        BaseSetting.send(MNJni::RequestFaceDetectConfig, sn, json, DevSetBaseBean.class, bean -> {
            if (mCallback == null) return;
            if (bean != null && bean.isResult()) {
                mCallback.onSetFaceDetectBack(bean);
            } else {
                mCallback.onSetFaceDetectBackErr();
            }
        });
    }

    public void setNvrFaceDetectConfig(String sn, ArrayList<FaceBean> channels) {
        // The list becomes the params array, so an empty list sends params [].
        String json = BaseSetting.setConfig(new Gson().toJson(channels));
        BaseSetting.send(MNJni::RequestFaceDetectConfig, sn, json, DevSetMoreBaseBean.class, bean -> {
            if (mCallback == null) return;
            if (bean != null && bean.isResult()) {
                mCallback.onSetNvrFaceDetectBack(bean);
            } else {
                mCallback.onSetNvrFaceDetectBackErr();
            }
        });
    }

    @Override
    public void onRelease() {
        mCallback = null;
    }
}
