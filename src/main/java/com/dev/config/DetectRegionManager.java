/*
 * Reads and writes the motion alarm polygons of one channel. It builds the request JSON itself
 * because the channel sits beside method and params rather than inside them. Replies, null
 * included, go straight to the callback on the main thread. The callback is held for the manager's
 * life and called without a null check, so it must be non-null.
 */
package com.dev.config;

import MNSDK.MNJni;

import com.dev.config.bean.DetectRegion;
import com.dev.config.bean.DevSetBaseBean;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 移动侦测区域: the alarm polygons of one channel. The callbacks get null when the device gave no
 * reply.
 */
public class DetectRegionManager {
    private DevSetInterface.DetectRegionCallBack mCallback;

    public DetectRegionManager(DevSetInterface.DetectRegionCallBack callback) {
        mCallback = callback;
    }

    public void getDetectRegion(String sn, int channel) {
        // For example, channel 2 gives {"method":"getConfig","channel":2}.
        String json = "{\"method\":\"getConfig\",\"channel\":" + channel + "}";
        BaseSetting.send(MNJni::RequestDetectRegionConfig, sn, json, DetectRegion.class, bean -> mCallback.onGetDetectRegionBack(bean));
    }

    public void setDetectRegion(String sn, boolean enable, int channel, ArrayList<ArrayList<DetectRegion.ParamsBean.RegionBean>> regions) {
        // Each inner list is one polygon; Gson writes it as a list of objects with X and Y, the
        // same shape DetectRegion parses.
        String json = "{\"method\":\"setConfig\",\"channel\":" + channel + ",\"params\":{\"Enable\":" + enable
                + ",\"Region\":" + new Gson().toJson(regions) + "}}";
        BaseSetting.send(MNJni::RequestDetectRegionConfig, sn, json, DevSetBaseBean.class, bean -> mCallback.onSetDetectRegionBack(bean));
    }
}
