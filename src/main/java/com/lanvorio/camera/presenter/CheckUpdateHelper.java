/*
 * Asks the server whether a newer app build exists and passes the answer to a CheckUpdateView.
 * checkUpdate rewrites the version name into dashed form, builds a JSON body with the credentials,
 * current access token, package name and a language taken from the device locale, then posts it.
 * Code 2000 goes to callbackOnSucc; any other code, or a network error, goes to callbackError with
 * a message.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.UpdateAppBean;
import com.lanvorio.camera.presenter.viewinface.CheckUpdateView;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.LogUtil;

import java.util.Locale;

import okhttp3.Call;

public class CheckUpdateHelper {
    /**
     * Set once in the constructor; a null view makes both callbacks log only.
     */
    private CheckUpdateView mView;

    public CheckUpdateHelper(CheckUpdateView mView) {
        this.mView = mView;
    }

    public void checkUpdate(String versionName){
        // The try only covers building and sending the request; the network callbacks run later,
        // outside it.
        try {
            String language = Locale.getDefault().getLanguage();

            LogUtil.i("Update",versionName);
            // the server expects versions in the form 0-0-0
            versionName = versionName.replaceAll("\\.", "-");
            LogUtil.i("Update",versionName);
            String url = ServerApi.HOST + "/api/v1/app/upgrade";

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_key", "YOUR_APP_KEY");
            jsonObject.put("app_secret", "YOUR_APP_SECRET");
            jsonObject.put("access_token", Constants.access_token);

            jsonObject.put("app_name", "\u725b\u725b\u536b\u58eb");
            jsonObject.put("os", "Android");
            // Every dot is replaced, so for example 2.10.3 is sent as 2-10-3.
            jsonObject.put("version", versionName);
            jsonObject.put("package_name", "com.lanvorio.camera");
            // Only a locale whose language is zh gets zh_CN; any other language, for example fr,
            // gets en_US.
            if (language.equals("zh")) {
                jsonObject.put("lang", "zh_CN");
            }else {
                jsonObject.put("lang", "en_US");
            }
            LogUtil.i("checkNewVersion", versionName);
            OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(url).
                    content(jsonObject.toJSONString())
                    .build()
                    .execute(new GenericsCallback<UpdateAppBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtil.i("checkNewVersion",e.getMessage());
                            if (mView != null)
                                mView.callbackError(e.getMessage());
                        }

                        @Override
                        public void onResponse(UpdateAppBean response, int id) {
                            LogUtil.i("checkNewVersion",new Gson().toJson(response));
                            if (mView != null){
                                if (response.getCode() == 2000) {
                                    mView.callbackOnSucc(response);
                                }else {
                                    // For a code other than 2000 the view receives the server's
                                    // msg text, not a local string.
                                    mView.callbackError(response.getMsg());
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
