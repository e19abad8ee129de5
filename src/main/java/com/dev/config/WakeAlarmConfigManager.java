/*
 * Reads and toggles a device's wake alarm setting by sending getConfig and setConfig commands
 * through MNJni.RequestWakeAlarmConfig on BaseApplication.threadPool. Replies are parsed with Gson
 * without trimming and posted through BaseApplication.mainHandler to the callback given at
 * construction, which each posted task checks for null so that nothing is delivered after
 * onRelease. Neither method filters on the reply's result flag; both deliver the parsed bean or
 * null, and the caller decides what counts as success.
 */
package com.dev.config;

import MNSDK.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.WakeAlarmBean;
import com.google.gson.Gson;
import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.utils.LogUtil;

public class WakeAlarmConfigManager implements BaseReqManager {

    /**
     * Not final: onRelease sets it to null while requests may still be in flight, which is why
     * every posted task checks it again before calling.
     */
    DevSetInterface.WakeAlarmConfigCallBack mCallBack;

    public WakeAlarmConfigManager(DevSetInterface.WakeAlarmConfigCallBack callBack) {
        mCallBack = callBack;
    }


    /**
     * The parsed bean is passed on whatever its result flag, so callers must check it. An
     * exception while parsing is reported as null, like an empty reply.
     */
    public void getWakeAlarmConfig(String devId) {
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String cmdStr = "{\"method\":\"getConfig\"}";
                    String optionsResult = MNJni.RequestWakeAlarmConfig(devId, cmdStr, 10);
                    if (!TextUtils.isEmpty(optionsResult)) {
                        LogUtil.i("WakeAlarmConfigManager", "optionsResult"+optionsResult);
                        // The raw reply is parsed untrimmed; whitespace around the JSON value is
                        // accepted by Gson, while malformed text throws and lands in the catch
                        // below.
                        WakeAlarmBean alartBean = new Gson().fromJson(optionsResult, WakeAlarmBean.class);
                        BaseApplication.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCallBack != null) {
                                    mCallBack.onGetWakeAlarmConfig(alartBean);
                                }
                            }
                        });
                    } else {
                        BaseApplication.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCallBack != null) {
                                    mCallBack.onGetWakeAlarmConfig(null);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseApplication.mainHandler.post(() -> {
                        if (mCallBack != null) {
                            mCallBack.onGetWakeAlarmConfig(null);
                        }
                    });
                }
            }
        });
    }


    /**
     * An empty reply, or one that cannot be read, is reported as null.
     */
    public void setWakeAlarmConfig(String devId, boolean wakeAlarmEnable) {
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The boolean is concatenated as a JSON literal, so true gives
                    // {"method":"setConfig","params":{"MNWakeAlarm":true}}; MNWakeAlarm is the
                    // only key sent.
                    String cmdStr = "{\"method\":\"setConfig\",\"params\":{\"MNWakeAlarm\":" + wakeAlarmEnable + "}}";
                    String optionsResult = MNJni.RequestWakeAlarmConfig(devId, cmdStr, 10);
                    if (!TextUtils.isEmpty(optionsResult)) {
                        LogUtil.i("WakeAlarmConfigManager", "optionsResult"+optionsResult);
                        // A reply whose result is false is still delivered as a bean, so the
                        // callback must check isResult() itself.
                        DevSetBaseBean setBaseBean = new Gson().fromJson(optionsResult, DevSetBaseBean.class);
                        BaseApplication.mainHandler.post(() -> {
                            if (mCallBack != null) {
                                mCallBack.onSetWakeAlarmConfig(setBaseBean);
                            }
                        });
                    } else {
                        BaseApplication.mainHandler.post(() -> {
                            if (mCallBack != null) {
                                mCallBack.onSetWakeAlarmConfig(null);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseApplication.mainHandler.post(() -> {
                        if (mCallBack != null) {
                            mCallBack.onSetWakeAlarmConfig(null);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onRelease() {
        // Detaches the callback only; tasks already queued still send their command and then skip
        // delivery.
        mCallBack = null;
    }

}
