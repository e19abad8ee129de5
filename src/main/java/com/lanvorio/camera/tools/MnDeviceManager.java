/*
 * Singleton cache of the last loaded device list, kept both in order and in a map keyed by serial;
 * the instance is built when the nested Factory class first loads. setDevices rebuilds both
 * collections together. getAllDeViceList returns a copy of the ordered list, so callers cannot add
 * or remove cache entries through it.
 */
package com.lanvorio.camera.tools;

import com.lanvorio.camera.base.DevicesBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能 : 管理服务器设备状态
 */
public class MnDeviceManager {

    List<DevicesBean> mDevList = new ArrayList<>();
    Map<String,DevicesBean> mDevMap = new HashMap<>();

    private static class Factory {
        private static MnDeviceManager INSTANCE = new MnDeviceManager();
    }

    public static MnDeviceManager getInstance() {
        return Factory.INSTANCE;
    }

    // 存入数据
    public void setDevices(List<DevicesBean> devices) {
        mDevList.clear();
        mDevMap.clear();
        if (devices!=null && devices.size()!=0){
            mDevList.addAll(devices);
        }

        for (DevicesBean bean : mDevList){
            // With duplicate serials the map keeps the later entry while the list holds both.
            mDevMap.put(bean.getSn(),bean);
        }
    }

    /** The devices of the last loaded list. */
    public List<DevicesBean> getAllDeViceList() {
        return new ArrayList<>(mDevList);
    }

    public boolean hadPackage(boolean key){
        if (mDevMap.containsKey(key)){
            DevicesBean bean = mDevMap.get(key);
            long time = bean.getRemain_time();
            if (time>0)
                return true;
        }
        return false;
    }
}
