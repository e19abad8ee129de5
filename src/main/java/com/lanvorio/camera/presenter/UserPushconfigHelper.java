/*
 * Reads and writes the user's push settings on the cloud. A GET returns the current configuration,
 * and a JSON POST stores the push switch, the sleep switch and an optional sleep time range. Both
 * requests carry the app key, secret and current access token as headers and report to one view.
 * An answer with code 3000 calls BaseHelper's getReLoginData before anything else, and the view is
 * skipped once onDestory has cleared it.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.bean.UserPushconfigBean;
import com.lanvorio.camera.presenter.viewinface.UserPushconfigView;
import com.lanvorio.camera.utils.Constants;

import okhttp3.Call;

/** The user's push switch on the cloud (all devices at once). */
public class UserPushconfigHelper extends BaseHelper {

    /**
     * Package-private and nulled by onDestory; every callback checks it before calling.
     */
    UserPushconfigView pushconfigView;

    public UserPushconfigHelper(UserPushconfigView pushconfigView) {
        this.pushconfigView = pushconfigView;
    }

    public void getPushConfig() {
        OkHttpUtils.get().url(ServerApi.USER_PUSHCONFIG)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .build().execute(new GenericsCallback<UserPushconfigBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (pushconfigView != null) pushconfigView.onGetPushConfigFailed(e.getMessage());
            }

            @Override
            public void onResponse(UserPushconfigBean response, int id) {
                if (response != null && response.getCode() == 3000) getReLoginData();
                if (pushconfigView == null) return;
                // Success needs code 2000 and a non-null pushconfig, so the view never receives an
                // answer without one. A 2000 answer missing it is reported as a failure with the
                // server's message.
                if (response != null && response.getCode() == 2000 && response.getPushconfig() != null) {
                    pushconfigView.onGetPushConfigSuc(response);
                } else {
                    // A null answer gives an empty message, unlike the network error path, which
                    // passes the exception's message and that may be null.
                    pushconfigView.onGetPushConfigFailed(response == null ? "" : response.getMsg());
                }
            }
        });
    }

    /** pushenable and sleepenable are 1 (on) or 0; sleepTimeRange is left out when null. */
    public void setPushConfig(int pushenable, int sleepenable, String sleepTimeRange) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pushenable", pushenable);
        jsonObject.put("sleepenable", sleepenable);
        // With a null range the body holds only the two switches, for example {pushenable:1,
        // sleepenable:0}.
        if (sleepTimeRange != null) jsonObject.put("sleep_time_range", sleepTimeRange);
        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.USER_PUSHCONFIG_SET)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonObject.toJSONString()).build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (pushconfigView != null) pushconfigView.onSetPushConfigFailed(e.getMessage());
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                if (response != null && response.getCode() == 3000) getReLoginData();
                if (pushconfigView == null) return;
                // Only code 2000 counts. Any other code goes to onSetPushConfigFailed, 3000
                // included after its re-login call.
                if (response != null && response.getCode() == 2000) {
                    pushconfigView.onSetPushConfigSuc();
                } else {
                    pushconfigView.onSetPushConfigFailed(response == null ? "" : response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestory() {
        pushconfigView = null;
    }
}
