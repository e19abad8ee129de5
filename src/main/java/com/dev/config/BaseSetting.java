package com.dev.config;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.utils.LogUtil;

/**
 * Base of the managers that report through one DevSetInterface.BaseCallback, and the place where
 * every manager sends its request: off the main thread to the device SDK, the reply parsed and
 * handed to the main thread (null when the device gave no reply or an unreadable one).
 */
public class BaseSetting {
    /** Request body of every config read. */
    static final String GET_CONFIG = "{\"method\":\"getConfig\"}";

    private DevSetInterface.BaseCallback callback;

    interface Sdk {
        String request(String sn, String json, int timeout);
    }

    interface Reply<T> {
        void onReply(T bean);
    }

    public DevSetInterface.BaseCallback getCallback() {
        return callback;
    }

    public void setCallback(DevSetInterface.BaseCallback callback) {
        this.callback = callback;
    }

    public void onRelease() {
        callback = null;
    }

    static String setConfig(String params) {
        return "{\"method\":\"setConfig\",\"params\":" + params + "}";
    }

    static <T> void send(Sdk sdk, String sn, String json, Class<T> type, Reply<T> reply) {
        BaseApplication.threadPool.execute(() -> {
            T bean = null;
            try {
                String result = sdk.request(sn, json, 15);
                LogUtil.i("BaseSetting", sn + " " + json + " => " + result);
                if (!TextUtils.isEmpty(result)) {
                    bean = new Gson().fromJson(result.trim(), type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            T finalBean = bean;
            BaseApplication.mainHandler.post(() -> reply.onReply(finalBean));
        });
    }
}
