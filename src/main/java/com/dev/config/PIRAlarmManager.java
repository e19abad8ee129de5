/*
 * Reads and writes the PIR alarm switch through BaseSetting.send. Each reply, null included, goes
 * straight to the callback on the main thread. The callback is never cleared and is called without
 * a null check.
 */
package com.dev.config;

import MNSDK.MNJni;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.PIRAlarmBean;

/**
 * 人体红外 (PIR) alarm switch. The callback gets null when the device gave no reply.
 */
public class PIRAlarmManager {
    private DevSetInterface.PIRAlarmConfigCallBack mCallback;

    public PIRAlarmManager(DevSetInterface.PIRAlarmConfigCallBack callback) {
        mCallback = callback;
    }

    public void getPIRAlarmConfig(String sn) {
        BaseSetting.send(MNJni::RequestPIRAlarmConfig, sn, BaseSetting.GET_CONFIG, PIRAlarmBean.class, bean -> mCallback.getPIRAlarmConfig(bean));
    }

    public void setPIRAlarmConfig(String sn, boolean enable) {
        // For example, true sends params {"PIRAlarm":true}.
        String json = BaseSetting.setConfig("{\"PIRAlarm\":" + enable + "}");
        BaseSetting.send(MNJni::RequestPIRAlarmConfig, sn, json, DevSetBaseBean.class, bean -> mCallback.setPIRAlarmConfig(bean));
    }
}
