/*
 * Gives the presenter helpers in this package a shared base: a JSON media type, an abstract
 * onDestory hook that every subclass shown uses to drop its view, and a static re-login routine.
 * getReLoginData chooses one of two login requests by whether a refresh code is stored under
 * Info_Login. On code 2000 either path writes the new tokens into the static Constants fields and
 * into SharedPreferences, registers push, then restarts the native MNJni session on a background
 * thread. Subclasses call it when a reply carries code 3000, and it reports nothing back to them.
 */
package com.lanvorio.camera.presenter;

import MNSDK.MNJni;

import android.content.SharedPreferences;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.AutoRefreshBean;
import com.lanvorio.camera.bean.LoginBeanInfo;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.SharedPreferUtils;
import com.lanvorio.camera.utils.Utils;

import okhttp3.Call;
import okhttp3.MediaType;

public abstract class BaseHelper {
    /**
     * Content type that subclasses use for their JSON POST bodies; the password branch below uses
     * ServerApi.jsonType instead.
     */
    public static MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
    String language = "zh_CN";

    /**
     * Called when the owning screen goes away; each subclass here sets its view field to null, so
     * network callbacks that arrive later find no view and drop their result.
     */
    public abstract void onDestory();

    public interface ReQuest {
        void onSucc();
    }

    /**
     * Logs in again: with the stored refresh code if there is one, otherwise with the stored user name and password.
     */
    public static void getReLoginData() {
        // An empty string, which is also the read default, means no refresh code was saved, so
        // control takes the password login in the else branch.
        if (!"".equals(SharedPreferUtils.read("Info_Login", "refresh_code", ""))) {
            JSONObject refreshObject = new JSONObject();
            refreshObject.put("code", SharedPreferUtils.read("Info_Login", "refresh_code", ""));
            refreshObject.put("refresh_id", SharedPreferUtils.read("Info_Login", "refresh_id", ""));
            // Both branches send the same device uuid, so the server can link the login to this
            // device.
            refreshObject.put("uuid", Utils.getUniqueDeviceID());
            String refreshJson = refreshObject.toJSONString();
            // Here the app key and secret travel as headers, while the password branch puts them
            // inside the JSON body.
            OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.LOGIN_SMS_AUTO).addHeader("app_key", "YOUR_APP_KEY")
                    .addHeader("app_secret", "YOUR_APP_SECRET").content(refreshJson).build().execute(new GenericsCallback<AutoRefreshBean>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.i("AutoRefreshHelper", "onError===>" + e.getMessage());
                }

                @Override
                public void onResponse(AutoRefreshBean response, int id) {
                    // The try covers all reply handling, so a null response or a failing call
                    // inside is printed and swallowed instead of escaping the callback.
                    try {
                        LogUtil.i("AutoRefreshHelper", "onResponse===>" + response.getCode());
                        // Any code other than 2000 is only logged, and the stored tokens stay as
                        // they were.
                        if (response.getCode() == 2000) {
                            String access_token = response.getAccess_token();
                            String  user_id = response.getUser_id();
                            // Updating both Constants and the preferences means requests built
                            // from now on and after an app restart both use the new token.
                            Constants.access_token = access_token;
                            Constants.idm_token = response.getIdm_token();
                            Constants.USER_ID = user_id;
                            Constants.userid = user_id;
                            SharedPreferences.Editor editor = SharedPreferUtils.getEditor("Info_Login");
                            editor.putString("idm_token", response.getIdm_token());
                            editor.putString("access_token", access_token);
                            editor.putString("user_id", user_id);
                            editor.putString("USER_ID", user_id);
                            // The reply's refresh id and code replace the old pair, so the next
                            // re-login sends the latest ones.
                            editor.putString("refresh_id", response.getRefresh_id());
                            editor.putString("refresh_code", response.getRefresh_code());
                            // commit writes synchronously, so the values are saved before push
                            // registration and the native login start.
                            editor.commit();
                            LoginHelper.rigisterPush();

                            // The native logout and login run off the callback thread; login reads
                            // the server domain and area code from LOGINFILENAME, falling back to
                            // Constants.SEVERDOMAIN and Constants.NC when they are unset.
                            new Thread(() -> {
                                MNJni.Logout();
                                MNJni.Login(Constants.USER_ID, Constants.idm_token,
                                        SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN),
                                        SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
                            }).start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            // user0 and pwd0 are read with empty defaults, so when they are missing the request
            // still goes out, with empty credentials.
            String username = SharedPreferUtils.read("Info_Login", "user0", "");
            String pwd = SharedPreferUtils.read("Info_Login", "pwd0", "");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_key", "YOUR_APP_KEY");
            jsonObject.put("app_secret", "YOUR_APP_SECRET");
            jsonObject.put("username", username);
            jsonObject.put("password", pwd);
            jsonObject.put("app_type", "Android");
            jsonObject.put("app_version", "5.4.7");
            jsonObject.put("system_version", Build.VERSION.RELEASE);
            jsonObject.put("model", Build.BRAND + " " + Build.MODEL);
            jsonObject.put("uuid", Utils.getUniqueDeviceID());
            // area_code uses the same logincode key and default as the native login call, so both
            // logins name the same area.
            jsonObject.put("area_code", SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
            String jsonString = jsonObject.toJSONString();
            OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.userSignin).content(jsonString).build().execute(new GenericsCallback<LoginBeanInfo>(new JsonGenericsSerializator()) {
                @Override
                public void onResponse(LoginBeanInfo response, int id) {
                    // A null reply is ignored, leaving Constants and the preferences unchanged.
                    if (response == null) {
                        return;
                    }
                    String access_token = response.getAccess_token();
                    if (response.getCode() == 2000) {
                        String user_id = response.getUser_id();
                        Constants.access_token = access_token;
                        Constants.idm_token = response.getIdm_token();
                        Constants.USER_ID = user_id;
                        Constants.userid = user_id;

                        SharedPreferences.Editor editor = SharedPreferUtils.getEditor("Info_Login");
                        editor.putString("idm_token", response.getIdm_token());
                        editor.putString("access_token", access_token);
                        editor.putString("user_id", user_id);
                        editor.putString("USER_ID", user_id);
                        // This branch writes no refresh_code, so it leaves the condition that
                        // chose the password path as it found it.
                        editor.commit();
                        LoginHelper.rigisterPush();
                        new Thread(() -> {
                            MNJni.Logout();
                            MNJni.Login(Constants.USER_ID, Constants.idm_token,
                                    SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN),
                                    SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
                        }).start();
                    }

                }

                // Failures are only logged; no caller is told.
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.i("BaseHelper", "onError===>" + e.getMessage());
                }
            });
        }
    }
}
