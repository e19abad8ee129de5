package com.dev.config;

import MNSDK.MNJni;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.PositionShiftBean;

/**
 * 位移侦测 (position shift detection) switch. The callback gets null when the device gave no reply.
 */
public class PositionShiftManager extends BaseSetting {

    public void getPositionShift(String sn) {
        send(MNJni::RequestPositionShiftConfig, sn, GET_CONFIG, PositionShiftBean.class, bean -> {
            if (getCallback() != null) getCallback().onGetDataCallback(bean);
        });
    }

    public void setPositionShift(String sn, boolean enable) {
        send(MNJni::RequestPositionShiftConfig, sn, setConfig("{\"Enable\":" + enable + "}"), DevSetBaseBean.class, bean -> {
            if (getCallback() != null) getCallback().onSetDataCallback(bean);
        });
    }
}
