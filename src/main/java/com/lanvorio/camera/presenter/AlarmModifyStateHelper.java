/*
 * Posts an alarm id and a new state as JSON to the alarm-state address, with the app key, secret
 * and access token, and reports the outcome to the view. Only code 2000 counts as success, and it
 * is reported with the same alarm id, so a list can mark that row. Any other code, a null answer
 * or a transport error counts as a failure.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.presenter.viewinface.AlarmModifyStateView;
import com.lanvorio.camera.utils.Constants;

import okhttp3.Call;

/** Sets the state of a cloud alarm (1 = read). The view may be null. */
public class AlarmModifyStateHelper extends BaseHelper {

    AlarmModifyStateView modifyStateView;

    public AlarmModifyStateHelper(AlarmModifyStateView modifyStateView) {
        this.modifyStateView = modifyStateView;
    }

    public void modifyState(String alarmId, int state) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("alarm_id", alarmId);
        jsonObject.put("state", state);
        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.ALARM_STATE)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonObject.toJSONString()).build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (modifyStateView != null) modifyStateView.onModifyStateFailed(e.getMessage());
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                // The re-login check runs before the view check, so code 3000 triggers
                // getReLoginData even after onDestory has cleared the view.
                if (response != null && response.getCode() == 3000) getReLoginData();
                if (modifyStateView == null) return;
                if (response != null && response.getCode() == 2000) {
                    modifyStateView.onModifyStateSuc(alarmId);
                } else {
                    // A null answer gives an empty message; code 3000 also ends up here, as a
                    // failure.
                    modifyStateView.onModifyStateFailed(response == null ? "" : response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestory() {
        modifyStateView = null;
    }
}
