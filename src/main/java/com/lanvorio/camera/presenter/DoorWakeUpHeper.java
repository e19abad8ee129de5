/*
 * Posts wake-up requests to the DEV_WAKE_UP endpoint, either for one serial or for a list, through
 * a shared post method. Its report flag decides whether the view hears the outcome. Both paths
 * call the inherited getReLoginData when the code is 3000. The view is held until onDestory clears
 * it, and later callbacks are then dropped.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.presenter.viewinface.DoorWakeUpView;
import com.lanvorio.camera.utils.Constants;

import java.util.List;

import okhttp3.Call;

/** Wakes sleeping battery devices through the cloud before they are watched. */
public class DoorWakeUpHeper extends BaseHelper {

    /**
     * Null after onDestory; every callback checks it before use.
     */
    DoorWakeUpView doorWakeUpView;

    public DoorWakeUpHeper(DoorWakeUpView doorWakeUpView) {
        this.doorWakeUpView = doorWakeUpView;
    }

    /** Wakes one device; the view hears whether it woke. */
    public void setDoorWakeUpData(String sn) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sn", sn);
        // With report true, the view hears of success only for code 2000; any other code, or a
        // null answer, counts as failure.
        post(jsonObject, true);
    }

    /** Wakes the low-power devices of the list ahead of time; nobody waits for the answer. */
    public void setDoorWakeUpDataPre(List<String> sns) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sns", sns);
        // With report false, errors and results are dropped; only a 3000 code still has an effect.
        post(jsonObject, false);
    }

    /**
     * Adds the app credentials and the Constants.access_token current at call time, so a token
     * renewed between calls is picked up.
     */
    private void post(JSONObject body, boolean report) {
        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.DEV_WAKE_UP)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(body.toJSONString()).build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (report && doorWakeUpView != null) doorWakeUpView.onDoorWakeFailed(e.getMessage());
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                // Runs before the report check, so a pre-wake answer with code 3000 also triggers
                // it.
                if (response != null && response.getCode() == 3000) getReLoginData();
                if (!report || doorWakeUpView == null) return;
                if (response != null && response.getCode() == 2000) {
                    doorWakeUpView.onDooorWakeSuc();
                } else {
                    // A null response gives an empty message; otherwise the server's msg is passed
                    // on.
                    doorWakeUpView.onDoorWakeFailed(response == null ? "" : response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestory() {
        doorWakeUpView = null;
    }
}
