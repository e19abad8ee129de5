/*
 * Reads and writes the motion tracking switch through BaseSetting.send and dispatches each
 * main-thread reply by its result flag. Failed reads and failed writes both go to
 * onLocationMobileErr. onRelease drops the callback so that late replies are ignored.
 */
package com.dev.config;

import MNSDK.MNJni;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.LocationMobileBean;

/**
 * 移动追踪 (motion tracking) switch. A reply whose result is true goes to onLocationMobileBack /
 * onLocationMobileSet, anything else to onLocationMobileErr.
 */
public class LocationMobileConfigManager implements BaseReqManager {
    private DevSetInterface.LocationMobileCallBack mCallback;

    public LocationMobileConfigManager(DevSetInterface.LocationMobileCallBack callback) {
        mCallback = callback;
    }

    public void getLocationMobileConfig(String sn) {
        // Uses the SDK's motion track request; the write body names the field MotionTrack.
        BaseSetting.send(MNJni::RequestMotionTrackConfig, sn, BaseSetting.GET_CONFIG, LocationMobileBean.class, bean -> {
            if (mCallback == null) return;
            if (bean != null && bean.isResult()) {
                mCallback.onLocationMobileBack(bean);
            } else {
                mCallback.onLocationMobileErr();
            }
        });
    }

    public void setLocationMobileConfig(String sn, boolean enable) {
        String json = BaseSetting.setConfig("{\"MotionTrack\":" + enable + "}");
        BaseSetting.send(MNJni::RequestMotionTrackConfig, sn, json, DevSetBaseBean.class, bean -> {
            if (mCallback == null) return;
            if (bean != null && bean.isResult()) {
                // A successful write carries no bean, so the caller relies on the value it sent.
                mCallback.onLocationMobileSet();
            } else {
                mCallback.onLocationMobileErr();
            }
        });
    }

    @Override
    public void onRelease() {
        mCallback = null;
    }
}
