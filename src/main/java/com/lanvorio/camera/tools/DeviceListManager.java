/*
 * Process-wide holder of the device list and of the listeners that display it. update replaces the
 * whole list and delDeviceByIdSn drops one entry. deviceIsWake, deviceIsOnline and deviceIsOffline
 * write 2, 1 or 0 into the online field of each entry with a given serial. Each of these methods
 * then calls every registered listener once, and only if something changed. Listeners get the live
 * stored list, not a copy, and the listener list itself is a plain ArrayList with no locking.
 */
package com.lanvorio.camera.tools;

import com.lanvorio.camera.base.DevicesBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceListManager {

    private List<OnDeviceListListener> mListeners = new ArrayList<>();
    private static DeviceListManager INSTANCE;

    /**
     * Copy-on-write lets delDeviceByIdSn remove an entry while iterating, because the loop walks a
     * snapshot of the list.
     */
    private CopyOnWriteArrayList<DevicesBean> mDeviceList;

    private DeviceListManager() {
        mDeviceList = new CopyOnWriteArrayList<>();
    }

    public static DeviceListManager getInstance() {
        if (INSTANCE == null) {
            synchronized (DeviceListManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DeviceListManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 注册listener
     *
     * @param listener
     */
    public void register(OnDeviceListListener listener) {
        // A listener registered twice is kept only once, so it gets one callback per change.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * 解除注册
     *
     * @param listener
     */
    public void unregister(OnDeviceListListener listener) {
        if (mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
    }

    /**
     * 通知所有listener数据已更新
     *
     * @param list
     */
    public void update(List<DevicesBean> list) {
        boolean isDataChanged = false;
        // A null list leaves everything unchanged with no callback; an empty list clears the
        // stored list and still notifies.
        if (list != null && mDeviceList != null) {
            mDeviceList.clear();
            // Only references are copied, so the state methods later change the caller's own bean
            // objects.
            mDeviceList.addAll(list);
            isDataChanged = true;
        }
        if (isDataChanged && mListeners.size()!=0) {

            for (OnDeviceListListener value : mListeners) {
                value.OnDeviceListChanged(mDeviceList);
            }
        }

    }

    public void delDeviceByIdSn(String idSn){
        boolean isDataChanged = false;
        if (mDeviceList != null) {
            for (DevicesBean devicesBean: mDeviceList) {
                // idSn may match either the serial or the id; the loop stops at the first hit, so
                // a later duplicate stays in the list.
                if(devicesBean.getSn().equals(idSn) || devicesBean.getId().equals(idSn)){
                    mDeviceList.remove(devicesBean);
                    isDataChanged = true;
                    break;
                }
            }
        }

        if (isDataChanged && mListeners.size()!=0) {

            for (OnDeviceListListener value : mListeners) {
                value.OnDeviceListChanged(mDeviceList);
            }
        }
    }

    /**
     * 通知所有listener数据已更新为睡眠
     *
     * @param sn
     */
    public void deviceIsWake(String sn) {
        boolean isDataChanged = false;
        if (mDeviceList != null) {
            // sn must be non-null whenever the list has entries, since sn.equals is called on it.
            // Every entry with that serial is changed, yet listeners are called only once, after
            // the loop.
            for (int i=0;i<mDeviceList.size();i++) {
                if(sn.equals(mDeviceList.get(i).getSn())){
                    mDeviceList.get(i).setOnline( 2);
                    isDataChanged = true;
                }
            }
        }

        if (isDataChanged && mListeners.size()!=0) {
            for (OnDeviceListListener value : mListeners) {
                value.OnDeviceListChanged(mDeviceList);
            }
        }
    }

    /**
     * 通知数据有 上线设备
     *
     * @param sn
     */
    public void deviceIsOnline(String sn) {
        boolean isDataChanged = false;
        if (mDeviceList != null) {
            for (int i=0;i<mDeviceList.size();i++) {
                if(sn.equals(mDeviceList.get(i).getSn())){
                    // Same matching as deviceIsWake, with 1 written instead of 2, and 0 in
                    // deviceIsOffline.
                    mDeviceList.get(i).setOnline( 1);
                    isDataChanged = true;
                }
            }
        }

        if (isDataChanged && mListeners.size()!=0) {
            for (OnDeviceListListener value : mListeners) {
                value.OnDeviceListChanged(mDeviceList);
            }
        }
    }

    /**
     * 通知所有listener数据已更新为离线
     *
     * @param sn
     */
    public void deviceIsOffline(String sn) {
        boolean isDataChanged = false;
        if (mDeviceList != null) {
            for (int i=0;i<mDeviceList.size();i++) {
                if(sn.equals(mDeviceList.get(i).getSn())){
                    mDeviceList.get(i).setOnline( 0);
                    isDataChanged = true;
                }

            }

        }

        if (isDataChanged && mListeners.size()!=0) {
            for (OnDeviceListListener value : mListeners) {
                value.OnDeviceListChanged(mDeviceList);
            }
        }
    }

    /**
     * 回调接口
     */
    public interface OnDeviceListListener {
        /**
         * 当数据源发生改变时回调此方法以通知界面
         *
         * @param list
         */
        void OnDeviceListChanged(List<DevicesBean> list);
    }
}
