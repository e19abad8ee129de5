/*
 * Posts the phone number and language to SMS_CODE with only the app credentials, and no access
 * token. It forwards the BaseBean, or the transport error message, to the view. The view must
 * check the response code itself, including a null response; this helper never calls
 * getReLoginData. onDestory clears the view.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.presenter.viewinface.LoginGetCodeView;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;

import okhttp3.Call;

/** Has the cloud send a sign-in code by SMS to a phone number. */
public class LoginGetCodeHelper extends BaseHelper {
    private LoginGetCodeView loginGetCodeView;

    public LoginGetCodeHelper(LoginGetCodeView loginGetCodeView) {
        this.loginGetCodeView = loginGetCodeView;
    }

    public void getVerificationCodeData(String phone, String language) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("lang", language);
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.SMS_CODE).addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET").content(jsonObject.toJSONString())
                .build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (loginGetCodeView != null) loginGetCodeView.onErrorGetPhoneCodeData(e.getMessage());
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Any code, and a null body, lands in the success callback.
                        if (loginGetCodeView != null) loginGetCodeView.onSuccGetPhoneCodeData(response);
                    }
                });
    }

    @Override
    public void onDestory() {
        loginGetCodeView = null;
    }
}
