/*
 * Sends a password-reset verification to the verifyReset path under Constants.TempHostUrl and
 * reports the result to the ResetPhonePwdView given at construction. getResetPhonepwd computes
 * nothing itself: the caller supplies the key, timestamp, signature, account text, new password
 * and code, and each goes out unchanged as a GET query parameter. A reply arrives typed as SetBean
 * at onSuccResetPhonepwdView, and a failure arrives as the exception message at
 * onErrorResetPhonepwdView.
 */
package com.lanvorio.camera.presenter;

import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.bean.SetBean;
import com.lanvorio.camera.presenter.viewinface.ResetPhonePwdView;
import com.lanvorio.camera.utils.Constants;

import okhttp3.Call;

public class ResetPhonePwdHelper {
    ResetPhonePwdView resetPhonePwdView;
    public ResetPhonePwdHelper(ResetPhonePwdView resetPhonePwdView) {
        this.resetPhonePwdView = resetPhonePwdView;
    }
    public void getResetPhonepwd(String ApiKey,String timeStamp,String sign,String resContent,String password,String code) {
        String url = Constants.TempHostUrl+"/currency/verifyReset";
        OkHttpUtils.get()
                .url(url)
                .addParams("apiKey",ApiKey)
                .addParams("timeStamp",timeStamp+"")
                .addParams("sign",sign)
                .addParams("resContent",resContent)
                .addParams("password",password)
                .addParams("code",code)
                .build()
                .execute(new GenericsCallback<SetBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        resetPhonePwdView.onErrorResetPhonepwdView(e.getMessage());
                    }

                    @Override
                    public void onResponse(SetBean response, int id) {
                        resetPhonePwdView.onSuccResetPhonepwdView(response);
                    }
                });
    }

}
