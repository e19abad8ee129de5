/*
 * Sends an email-based password reset to the verifyEmail path under Constants.TempHostUrl and
 * reports back to the SetPwdByEmailView given at construction. getRetPwd passes its six arguments
 * straight through as GET query parameters. The reply is typed as EmailPwdBean and goes to
 * onSuccEmail, while a failure goes to onErrorEmail with the exception message.
 */
package com.lanvorio.camera.presenter;

import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.bean.EmailPwdBean;
import com.lanvorio.camera.presenter.viewinface.SetPwdByEmailView;
import com.lanvorio.camera.utils.Constants;

import okhttp3.Call;

public class SetPwdByEmailHelper {
    SetPwdByEmailView setPwdByEmailView;
    public SetPwdByEmailHelper(SetPwdByEmailView setPwdByEmailView){
        this.setPwdByEmailView=setPwdByEmailView;
    }
    /**
     * The key, timestamp and sign are forwarded untouched, so the caller must build them so that
     * they already match each other.
     */
    public void getRetPwd(String apiKey, String timeStamp, String sign, String email, String password, String code){
        String url = Constants.TempHostUrl+"/currency/verifyEmail";
        OkHttpUtils.get()
                .url(url)
                .addParams("apiKey",apiKey)
                .addParams("timeStamp",timeStamp)
                .addParams("sign",sign)
                .addParams("email",email)
                .addParams("password",password)
                .addParams("code",code)
                .build()
                .execute(new GenericsCallback<EmailPwdBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setPwdByEmailView.onErrorEmail(e.getMessage());
                    }

                    @Override
                    public void onResponse(EmailPwdBean response, int id) {
                        setPwdByEmailView.onSuccEmail(response);
                    }
                });
    }
}
