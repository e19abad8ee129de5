/*
 * Reads and writes a device's image and infrared options by sending JSON command strings through
 * MNJni.RequestVideoInOptions, with one pair of methods for a single device and one pair for an
 * NVR that works per channel. Each method runs its request on BaseApplication.threadPool, parses
 * the trimmed reply with Gson, then posts the outcome through BaseApplication.mainHandler to the
 * one callback given at construction. A reply reaches a success method only when it parsed and its
 * result flag is true; an empty reply, a false flag or any exception goes to the matching error
 * method. After onRelease clears the callback, requests still in flight finish without calling
 * anything.
 */
package com.dev.config;

import MNSDK.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.VideoOptionsBean;
import com.dev.config.bean.VideoOptionsNvrBean;
import com.google.gson.Gson;
import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.bean.SetVideoInOptBean;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.PatternVerify;

import java.util.ArrayList;

/**
 * 设备图像与红外设置管理类
 *
 * */
public class VideoInfoManager implements BaseReqManager {

    /**
     * Receives every result of this manager and is its only shared state: written by the
     * constructor and onRelease, read from both the pool thread and the handler's thread.
     */
    private DevSetInterface.VideoInOptionsCallBack mCallback;

    public VideoInfoManager(DevSetInterface.VideoInOptionsCallBack mCallback) {
        this.mCallback = mCallback;
    }


    /**
     * Sends the bare getConfig command with no params; the reply is parsed as a VideoOptionsBean,
     * and only a bean whose isResult() is true goes to onVideoOptionsBack.
     */
    public void getVideoInOptions(String id) {
        BaseApplication.threadPool.execute(() -> {
            VideoOptionsBean bean = null;
            try {
                String cmdStr = "{\"method\":\"getConfig\"}";
                String result = MNJni.RequestVideoInOptions(id, cmdStr, 15);
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.i("VideoInfoManager", "设备红外灯、镜像、翻转配置 : " + result.trim());
                    bean = new Gson().fromJson(result.trim(), VideoOptionsBean.class);
                }

                // Checking before posting skips the post once released, and the check is repeated
                // inside the posted task because onRelease may run between the post and its
                // execution.
                if (mCallback == null) return;
                VideoOptionsBean finalBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    if (mCallback == null) return;
                    // A null bean from an empty reply and a parsed bean with result false both end
                    // in the error method, so the receiver cannot tell them apart.
                    if (finalBean != null && finalBean.isResult()) {
                        mCallback.onVideoOptionsBack(finalBean);
                    } else {
                        mCallback.onVideoOptionsBackErr();
                    }
                });
            } catch (Exception e) {
                // Any failure, such as a reply Gson cannot parse, is reported through the same
                // error method as an unsuccessful reply.
                e.printStackTrace();
                if (mCallback == null) return;
                BaseApplication.mainHandler.post(() -> {
                    if (mCallback == null) return;
                    mCallback.onVideoOptionsBackErr();
                });
            }
        });
    }

    /**
     * 设置图像与红外配置
     *
     * */
    public void setVideoInOptionsConfig(String id, SetVideoInOptBean bean) {
        BaseApplication.threadPool.execute(() -> {
            DevSetBaseBean baseBean = null;
            try {
                String json = new Gson().toJson(bean);
                // The serialized bean is embedded whole as params, giving
                // {"method":"setConfig","params":{...}}; with Gson's default settings, fields left
                // null are not sent.
                String cmdStr = "{\"method\":\"setConfig\",\"params\":" + json + "}";
                LogUtil.i("VideoInfoManager", "setConfig===>：" + cmdStr);
                String result = MNJni.RequestVideoInOptions(id, cmdStr, 15);
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.i("VideoInfoManager", "设置镜像与红外结果：" + result.trim());
                    baseBean = new Gson().fromJson(result.trim(), DevSetBaseBean.class);
                }
                if (mCallback == null) return;
                DevSetBaseBean finalBaseBean = baseBean;
                BaseApplication.mainHandler.post(() -> {
                    if (mCallback == null) return;
                    if (finalBaseBean != null && finalBaseBean.isResult()) {
                        mCallback.onSetVideoOptionsBack(finalBaseBean);
                    } else {
                        mCallback.onSetVideoOptionsBackErr();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (mCallback == null) return;
                BaseApplication.mainHandler.post(() -> {
                    if (mCallback == null) return;
                    mCallback.onSetVideoOptionsBackErr();
                });
            }
        });
    }

    /**
     * Same flow as getVideoInOptions, but the command carries a channel key holding the channels
     * array as rendered by PatternVerify.arrayToString, and the reply is parsed as a
     * VideoOptionsNvrBean and reported through the NVR callbacks.
     */
    public void getNvrVideoInOptions(String id, int[] channels) {
        BaseApplication.threadPool.execute(() -> {
            VideoOptionsNvrBean bean = null;
            try {
                String json = PatternVerify.arrayToString(channels);
                String cmdStr = "{\"method\":\"getConfig\",\"channel\":" + json + "}";
                String result = MNJni.RequestVideoInOptions(id, cmdStr, 15);
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.i("NvrVideoInfoManager", "获取设备红外灯、镜像、翻转配置 : " + result.trim());
                    bean = new Gson().fromJson(result.trim(), VideoOptionsNvrBean.class);
                }

                if (mCallback == null) return;
                VideoOptionsNvrBean finalBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    if (mCallback == null) return;
                    if (finalBean != null && finalBean.isResult()) {
                        mCallback.onNvrVideoOptionsBack(finalBean);
                    } else {
                        mCallback.onNvrVideoOptionsBackErr();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (mCallback == null) return;
                BaseApplication.mainHandler.post(() -> {
                    if (mCallback == null) return;
                    mCallback.onNvrVideoOptionsBackErr();
                });
            }
        });
    }

    /**
     * 设置图像与红外配置
     *
     * */
    public void setNvrVideoInOptionsConfig(String id, ArrayList<SetVideoInOptBean> beanList) {
        BaseApplication.threadPool.execute(() -> {
            DevSetMoreBaseBean baseBean = null;
            try {
                String json = new Gson().toJson(beanList);
                // Serializing the list gives a JSON array, so params here is [{...},{...}] with
                // one object per entry, unlike the single object sent by setVideoInOptionsConfig;
                // an empty list sends [].
                String cmdStr = "{\"method\":\"setConfig\",\"params\":" + json + "}";
                LogUtil.i("VideoInfoManager", "设置镜像与红外 : " + cmdStr);
                String result = MNJni.RequestVideoInOptions(id, cmdStr, 15);
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.i("VideoInfoManager", "设置镜像与红外结果：" + result.trim());
                    baseBean = new Gson().fromJson(result.trim(), DevSetMoreBaseBean.class);
                }

                if (mCallback == null) return;
                DevSetMoreBaseBean finalBaseBean = baseBean;
                BaseApplication.mainHandler.post(() -> {
                    if (mCallback == null) return;
                    // The reply is read as a DevSetMoreBaseBean and judged only by its top-level
                    // result flag.
                    if (finalBaseBean != null && finalBaseBean.isResult()) {
                        mCallback.onSetNvrVideoOptionsBack(finalBaseBean);
                    } else {
                        mCallback.onSetNvrVideoOptionsBackErr();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (mCallback == null) return;
                BaseApplication.mainHandler.post(() -> {
                    if (mCallback == null) return;
                    mCallback.onSetNvrVideoOptionsBackErr();
                });
            }
        });
    }

    @Override
    public void onRelease() {
        // Only detaches the callback; requests already queued on the pool still run and send their
        // commands, but their results are dropped.
        mCallback = null;
    }

}
