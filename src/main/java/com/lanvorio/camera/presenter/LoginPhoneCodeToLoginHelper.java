/*
 * Posts a phone number, an SMS code and the device id to SMS_SIGNIN. It forwards the
 * CodeToLoginBean, or the error message, to the view. Unlike password sign-in, nothing returned is
 * stored here and no push token is sent, so the view handles every answer and its code. onDestory
 * clears the view.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.presenter.viewinface.CodeToLoginBean;
import com.lanvorio.camera.presenter.viewinface.CodeToLoginView;
import com.lanvorio.camera.utils.Utils;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;

import okhttp3.Call;

/** Signs in with a phone number and the SMS code sent to it. */
public class LoginPhoneCodeToLoginHelper extends BaseHelper {
    private CodeToLoginView codeToLoginView;

    public LoginPhoneCodeToLoginHelper(CodeToLoginView codeToLoginView) {
        this.codeToLoginView = codeToLoginView;
    }

    public void setPhoneCodeToLoginData(String phone, String code) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("code", code);
        // This is the same device id that LoginHelper sends with its sign-in and push requests.
        jsonObject.put("uuid", Utils.getUniqueDeviceID());
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.SMS_SIGNIN).addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET").content(jsonObject.toJSONString())
                .build().execute(new GenericsCallback<CodeToLoginBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (codeToLoginView != null) codeToLoginView.onErrorCodeToLoginData(e.getMessage());
                    }

                    @Override
                    public void onResponse(CodeToLoginBean response, int id) {
                        // The response may be null; no code is checked, not even 3000.
                        if (codeToLoginView != null) codeToLoginView.onSuccCodeToLoginData(response);
                    }
                });
    }

    @Override
    public void onDestory() {
        codeToLoginView = null;
    }
}
