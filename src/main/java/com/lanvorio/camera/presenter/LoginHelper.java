/*
 * Signs a user in by posting credentials and phone details to userSignin. On code 2000 it stores
 * the returned tokens and user id in static Constants fields and in the Info_Login preferences,
 * then uploads the saved push token. The push upload is static, so other code can call it without
 * an instance. Both of its entry points share sendPushToken, which reads the token saved in
 * push_token_file and needs a non-empty Constants.access_token. onDestory clears the login view,
 * and every callback checks it.
 */
package com.lanvorio.camera.presenter;

import android.content.SharedPreferences;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.bean.LoginBeanInfo;
import com.lanvorio.camera.presenter.viewinface.LoginView;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.SharedPreferUtils;
import com.lanvorio.camera.utils.Utils;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;

import okhttp3.Call;

/**
 * Password sign-in, and the upload of the push token received from the phone's push service.
 */
public class LoginHelper extends BaseHelper {
    /**
     * Cleared by onDestory; checked before each use.
     */
    private LoginView loginView;

    public LoginHelper(LoginView loginView) {
        this.loginView = loginView;
    }

    /** Signs in; on 2000 the tokens are kept in Constants and prefs Info_Login before the view hears of it. */
    public void getLogin(String username, String pwd) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("app_key", "YOUR_APP_KEY");
        jsonObject.put("app_secret", "YOUR_APP_SECRET");
        jsonObject.put("username", username);
        jsonObject.put("password", pwd);
        jsonObject.put("app_type", "Android");
        jsonObject.put("app_version", "5.4.7");
        jsonObject.put("system_version", Build.VERSION.RELEASE);
        // The model value joins brand and model with a single space.
        jsonObject.put("model", Build.BRAND + " " + Build.MODEL);
        // sendPushToken sends the same id, so both requests carry one device id.
        jsonObject.put("uuid", Utils.getUniqueDeviceID());
        // The area code is read from the LOGINFILENAME prefs under logincode, falling back to
        // Constants.NC.
        jsonObject.put("area_code", SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
        // No access_token header is sent, since this request is the one that returns it.
        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.userSignin).content(jsonObject.toJSONString())
                .build().execute(new GenericsCallback<LoginBeanInfo>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (loginView != null) loginView.onErrorLogin(e.getMessage());
                    }

                    @Override
                    public void onResponse(LoginBeanInfo response, int id) {
                        // A null body is reported as a failure with an empty message.
                        if (response == null) {
                            if (loginView != null) loginView.onErrorLogin("");
                            return;
                        }
                        // Only 2000 stores state; other codes go straight to onSucc.
                        if (response.getCode() == 2000) {
                            Constants.access_token = response.getAccess_token();
                            Constants.idm_token = response.getIdm_token();
                            // USER_ID and userid both get the same id, in memory and in prefs, so
                            // readers of either name see it.
                            Constants.USER_ID = response.getUser_id();
                            Constants.userid = response.getUser_id();
                            SharedPreferences.Editor editor = SharedPreferUtils.getEditor("Info_Login");
                            editor.putString("idm_token", response.getIdm_token());
                            editor.putString("access_token", response.getAccess_token());
                            editor.putString("user_id", response.getUser_id());
                            editor.putString("USER_ID", response.getUser_id());
                            // commit writes synchronously, so the values are on disk before the
                            // view reacts.
                            editor.commit();
                            // Comes after access_token is set, because sendPushToken returns early
                            // while it is empty.
                            rigisterPush();
                        }
                        // Every non-null response reaches onSucc whatever its code, so the view
                        // must check for 2000 itself.
                        if (loginView != null) loginView.onSucc(response);
                    }
                });
    }

    /** Sends the push token stored by the push receivers (prefs push_token_file) to the cloud. */
    public static void rigisterPush() {
        // The channel value is the only difference from rigisterPushBaidu.
        sendPushToken("vendor");
    }

    /** As rigisterPush, for the token of the Baidu/Huawei channel. */
    public static void rigisterPushBaidu() {
        sendPushToken("baidu");
    }

    /**
     * Has no view, being static; errors are only logged and answers other than 3000 are ignored.
     */
    private static void sendPushToken(String channel) {
        String token = SharedPreferUtils.read("push_token_file", "token", "");
        // Nothing is sent if no push token has been saved or no access token is held.
        if ("".equals(token) || "".equals(Constants.access_token)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        // token_type falls back to 0 when it was never saved.
        jsonObject.put("token_type", SharedPreferUtils.read_int("push_token_file", "token_type", 0));
        jsonObject.put("channel", channel);
        jsonObject.put("uuid", Utils.getUniqueDeviceID());
        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.PUSH_REGISTER)
                .addHeader("app_key", "YOUR_APP_KEY").addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token).content(jsonObject.toJSONString())
                .build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("LoginHelper", "rigisterPush onError " + e.getMessage());
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response != null && response.getCode() == 3000) getReLoginData();
                    }
                });
    }

    @Override
    public void onDestory() {
        loginView = null;
    }
}
