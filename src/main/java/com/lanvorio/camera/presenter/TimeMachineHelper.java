/*
 * Starts, stops and queries a device's time machine through two JSON POSTs that share one request
 * builder, each reporting to its own optional listener. Both answers follow the same rule: code
 * 3000 first calls BaseHelper's getReLoginData; then, if a listener is set, 2000 is success and
 * anything else is failure, a missing answer included. Listeners may be set at any time before the
 * answer arrives, and onDestory clears both so late answers are dropped.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.bean.TimeMachineStatusBean;
import com.lanvorio.camera.utils.Constants;

import okhttp3.Call;

/** A device's time machine (time-lapse recording in the cloud): start or stop it, read its state. */
public class TimeMachineHelper extends BaseHelper {
    /**
     * Either listener may be null; an answer is then discarded after the re-login check.
     */
    private TimeMachineSetListener mSetListener;
    private TimeMachineStatusListener mStatusListener;

    public void setMachineSetListener(TimeMachineSetListener listener) {
        mSetListener = listener;
    }

    public void setTimeMachineStatusListener(TimeMachineStatusListener listener) {
        mStatusListener = listener;
    }

    /**
     * Starts recording recordTime seconds into an outVideoTime-second video, or with stop 1 ends
     * the recording. The answer's state: 1 stopped, 0 recording.
     */
    public void timeMachineSet(String deviceId, long recordTime, long outVideoTime, int stop, int mode) {
        JSONObject json = new JSONObject();
        json.put("device_id", deviceId);
        json.put("record_time", recordTime);
        json.put("out_video_time", outVideoTime);
        json.put("stop", stop);
        json.put("mode", mode);
        post(ServerApi.TIME_MACHINE_SET, json).execute(new GenericsCallback<StateBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure reports code 0, the same code a null answer gets, so the
                // listener cannot tell the two apart; getMessage may also be null.
                if (mSetListener != null) mSetListener.onSetTimeMachineFailed(e.getMessage(), 0);
            }

            @Override
            public void onResponse(StateBean response, int id) {
                // A null answer maps to code 0, so it never reaches the success branch, and
                // response.state is only read when response is non-null.
                int code = response == null ? 0 : response.getCode();
                if (code == 3000) getReLoginData();
                if (mSetListener == null) return;
                if (code == 2000) {
                    mSetListener.onSetTimeMachineSuc(response.state);
                } else {
                    // For example, an answer with code c and message m reaches the listener as (m,
                    // c), and a null answer reaches it as ("", 0).
                    mSetListener.onSetTimeMachineFailed(response == null ? "" : response.getMsg(), code);
                }
            }
        });
    }

    public void getTimeMachineStatus(String deviceId) {
        JSONObject json = new JSONObject();
        json.put("device_id", deviceId);
        post(ServerApi.TIME_MACHINE_STATUS, json).execute(new GenericsCallback<TimeMachineStatusBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mStatusListener != null) mStatusListener.onTimeMachineStatusFailed(e.getMessage());
            }

            @Override
            public void onResponse(TimeMachineStatusBean response, int id) {
                int code = response == null ? 0 : response.getCode();
                if (code == 3000) getReLoginData();
                if (mStatusListener == null) return;
                if (code == 2000) {
                    mStatusListener.onTimeMachineStatusSuc(response);
                } else {
                    mStatusListener.onTimeMachineStatusFailed(response == null ? "" : response.getMsg());
                }
            }
        });
    }

    /**
     * Shared by both requests: a JSON body plus the app key, secret and access token headers.
     * Constants.access_token is read each time a request is built, so a token replaced after
     * re-login is used by the next call.
     */
    private com.prilalix.okhttp.request.RequestCall post(String url, JSONObject json) {
        return OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(url)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(json.toJSONString()).build();
    }

    @Override
    public void onDestory() {
        mSetListener = null;
        mStatusListener = null;
    }

    /** The answer to a start or stop: the time machine's state. */
    public static class StateBean extends BaseBean {
        /**
         * Filled from the answer's state field and passed to onSetTimeMachineSuc as the status.
         */
        int state;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    public interface TimeMachineSetListener {
        void onSetTimeMachineSuc(int status);

        void onSetTimeMachineFailed(String message, int code);
    }

    public interface TimeMachineStatusListener {
        void onTimeMachineStatusSuc(TimeMachineStatusBean bean);

        void onTimeMachineStatusFailed(String message);
    }
}
