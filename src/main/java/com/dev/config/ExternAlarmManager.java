/*
 * Reads and writes the external IO alarm switch through BaseSetting.send. Each reply, null
 * included, goes straight to the callback on the main thread. The callback is held for the
 * manager's life and called without a null check.
 */
package com.dev.config;

import MNSDK.MNJni;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.ExternAlarmBean;

/**
 * 外部IO报警 switch. The callback gets null when the device gave no reply.
 */
public class ExternAlarmManager {
    private DevSetInterface.ExternAlarmConfigCallBack mCallback;

    public ExternAlarmManager(DevSetInterface.ExternAlarmConfigCallBack callback) {
        mCallback = callback;
    }

    public void getExternAlarmConfig(String sn) {
        BaseSetting.send(MNJni::RequestExternAlarmConfig, sn, BaseSetting.GET_CONFIG, ExternAlarmBean.class, bean -> mCallback.getExternAlarmConfig(bean));
    }

    public void setExternAlarmConfig(String sn, boolean enable) {
        // For example, false sends params {"ExternAlarm":false}.
        String json = BaseSetting.setConfig("{\"ExternAlarm\":" + enable + "}");
        BaseSetting.send(MNJni::RequestExternAlarmConfig, sn, json, DevSetBaseBean.class, bean -> mCallback.setExternAlarmConfig(bean));
    }
}
