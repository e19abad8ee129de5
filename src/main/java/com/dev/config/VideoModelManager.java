/*
 * Gets and sets a device's image mode through the same MNJni.RequestVideoInOptions call and
 * getConfig/setConfig commands that VideoInfoManager uses, running each request on
 * BaseApplication.threadPool and handing the parsed bean to the callback held by BaseSetting
 * through BaseApplication.mainHandler. The callback is fetched with getCallback() inside each
 * posted task, so whichever callback is current when the task runs receives the reply, and none is
 * called if it is null by then.
 */
package com.dev.config;

import MNSDK.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.VideoOptionsBean;
import com.google.gson.Gson;
import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.bean.SetVideoInOptBean;
import com.lanvorio.camera.utils.LogUtil;

/**
 * Unlike VideoInfoManager, results are not split into success and error. The callback gets null
 * for an empty reply or an exception and gets the parsed bean even when its result is false.
 */
public class VideoModelManager extends BaseSetting{
    /**
     * Built from getClass(), so a subclass logs under its own simple name.
     */
    private String TAG= getClass().getSimpleName();

    public void getVideoModel(String id) {
        BaseApplication.threadPool.execute(() -> {
            VideoOptionsBean bean = null;
            try {
                String cmdStr = "{\"method\":\"getConfig\"}";
                String result = MNJni.RequestVideoInOptions(id, cmdStr, 15);
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.i(TAG, "获取图像模式 : " + result.trim());
                    bean = new Gson().fromJson(result.trim(), VideoOptionsBean.class);
                }

                VideoOptionsBean finalBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    if (getCallback() != null) getCallback().onGetDataCallback(finalBean);
                });
            } catch (Exception e) {
                e.printStackTrace();
                BaseApplication.mainHandler.post(() -> {
                    if (getCallback() != null) getCallback().onGetDataCallback(null);
                });
            }
        });
    }


    /**
     * 设置图像模式
     * */
    public void setVideoModel(String id, SetVideoInOptBean bean) {
        BaseApplication.threadPool.execute(() -> {
            DevSetBaseBean baseBean = null;
            try {
                String json = new Gson().toJson(bean);
                // Same command shape as VideoInfoManager.setVideoInOptionsConfig: the serialized
                // bean becomes the params object, and the reply is parsed as a DevSetBaseBean and
                // passed on as it is.
                String cmdStr = "{\"method\":\"setConfig\",\"params\":" + json + "}";
                LogUtil.i(TAG, "setConfig===>：" + cmdStr);
                String result = MNJni.RequestVideoInOptions(id, cmdStr, 15);
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.i(TAG, "设置图像模式：" + result.trim());
                    baseBean = new Gson().fromJson(result.trim(), DevSetBaseBean.class);
                }
                DevSetBaseBean finalBaseBean = baseBean;
                BaseApplication.mainHandler.post(() -> {
                    if (getCallback() != null) getCallback().onSetDataCallback(finalBaseBean);
                });
            } catch (Exception e) {
                e.printStackTrace();
                BaseApplication.mainHandler.post(() -> {
                    if (getCallback() != null) getCallback().onSetDataCallback(null);
                });
            }
        });
    }

}
