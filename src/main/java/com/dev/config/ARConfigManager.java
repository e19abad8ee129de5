/*
 * Reads and writes the device's alarm cloud recording settings through BaseSetting.send, which
 * runs the SDK call off the main thread and delivers the parsed reply on it. A single-device write
 * sends the switch and clip length as one params object. An NVR write sends a JSON array of
 * per-channel settings. Once onRelease has dropped the callback, any reply still in flight is
 * discarded.
 */
package com.dev.config;

import MNSDK.MNJni;

import com.dev.config.bean.AlarmCloudRecordBean;
import com.dev.config.bean.AlarmCloudRecordNvrSetBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 告警云录像配置 (upload of alarm clips and their length), for one device or per NVR channel. A
 * reply whose result is true goes to the ...Back callback, anything else to ...BackErr.
 */
public class ARConfigManager implements BaseReqManager {
    /**
     * Null after onRelease; every reply checks it before dispatching.
     */
    private DevSetInterface.AlarmCloudRecordCallBack mCallback;

    public ARConfigManager(DevSetInterface.AlarmCloudRecordCallBack callback) {
        mCallback = callback;
    }

    public void getAlarmCloudRecordConfig(String sn) {
        BaseSetting.send(MNJni::RequestAlarmCloudRecordConfig, sn, BaseSetting.GET_CONFIG, AlarmCloudRecordBean.class, bean -> {
            if (mCallback == null) return;
            // A read also needs params besides a true result, since the success callback reads
            // them.
            if (bean != null && bean.isResult() && bean.getParams() != null) {
                mCallback.onAlarmCloudRecordBack(bean);
            } else {
                mCallback.onAlarmCloudRecordBackErr();
            }
        });
    }

    public void setAlarmCloudRecordConfig(String sn, AlarmCloudRecordNvrSetBean config) {
        // Only the switch and RecordTime are sent, not the channel; for example, true and 10 give
        // params {"MNAlarmCloudRecord":true,"RecordTime":10}.
        String json = BaseSetting.setConfig("{\"MNAlarmCloudRecord\":" + config.isMNAlarmCloudRecord() + ",\"RecordTime\":" + config.getRecordTime() + "}");
        BaseSetting.send(MNJni::RequestAlarmCloudRecordConfig, sn, json, DevSetBaseBean.class, bean -> {
            if (mCallback == null) return;
            if (bean != null && bean.isResult()) {
                mCallback.onSetAlarmCloudRecordBack(bean);
            } else {
                mCallback.onSetAlarmCloudRecordBackErr();
            }
        });
    }

    public void setNvrAlarmCloudRecordConfig(String sn, ArrayList<AlarmCloudRecordNvrSetBean> channels) {
        // Gson turns each element into an object with its channel, RecordTime and
        // MNAlarmCloudRecord fields, forming the params array.
        String json = BaseSetting.setConfig(new Gson().toJson(channels));
        BaseSetting.send(MNJni::RequestAlarmCloudRecordConfig, sn, json, DevSetMoreBaseBean.class, bean -> {
            if (mCallback == null) return;
            if (bean != null && bean.isResult()) {
                mCallback.onSetNvrAlarmCloudRecordBack(bean);
            } else {
                mCallback.onSetNvrAlarmCloudRecordBackErr();
            }
        });
    }

    @Override
    public void onRelease() {
        mCallback = null;
    }
}
