/*
 * Posts the phone, e-mail, new password, country code and verification code to SET_PWD with only
 * the app credentials. It forwards the raw BaseBean, or the error message, to the view. No code is
 * checked here, not even 3000, so the view decides success. onDestory clears the view.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.presenter.viewinface.SetPwdView;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;

import okhttp3.Call;

/** Sets the password of the account of a phone or e-mail, with the code sent to it. */
public class SetPwdHelper extends BaseHelper {
    private SetPwdView setPwdView;

    public SetPwdHelper(SetPwdView setPwdView) {
        this.setPwdView = setPwdView;
    }

    public void setPwd(String phone, String email, String pwd, String countryCode, String code) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        // Both phone and email keys are put on every call, whatever values they hold.
        jsonObject.put("email", email);
        jsonObject.put("password", pwd);
        jsonObject.put("country_code", countryCode);
        jsonObject.put("code", code);
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.SET_PWD).addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET").content(jsonObject.toJSONString())
                .build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (setPwdView != null) setPwdView.onSetPwdError(e.getMessage());
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Any response, including null, goes to onSetPwdSucc.
                        if (setPwdView != null) setPwdView.onSetPwdSucc(response);
                    }
                });
    }

    @Override
    public void onDestory() {
        setPwdView = null;
    }
}
