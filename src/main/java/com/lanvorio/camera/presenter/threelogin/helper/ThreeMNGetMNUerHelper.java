/*
 * Posts the login type and a third-party token to the third-party user-info address and sorts the
 * answer into one of three callback calls. Any code other than 2000, or a missing data block,
 * means a new account. Otherwise the account's last domain name is compared with the login region
 * stored in shared preferences to pick the same-region or the other-region call.
 */
package com.lanvorio.camera.presenter.threelogin.helper;

import com.alibaba.fastjson.JSONObject;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.presenter.BaseHelper;
import com.lanvorio.camera.presenter.threelogin.bean.ThirdUserInfoBran;
import com.lanvorio.camera.presenter.threelogin.viewinface.ThirdMNAccountCallBack;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.SharedPreferUtils;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;

import okhttp3.Call;

/**
 * Asks the cloud for the account bound to a third-party identity: none, one in the region now
 * chosen, or one in another region.
 */
public class ThreeMNGetMNUerHelper extends BaseHelper {
    private ThirdMNAccountCallBack callBack;

    public ThreeMNGetMNUerHelper(ThirdMNAccountCallBack callBack) {
        this.callBack = callBack;
    }

    public void getThirdMNUserInfo(String type, String token) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        jsonObject.put("token", token);
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.THIRD_USER_INFO).addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET").content(jsonObject.toJSONString())
                .build().execute(new GenericsCallback<ThirdUserInfoBran>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only logged; no callback method runs, so the caller
                        // gets no answer in that case.
                        LogUtil.i("ThreeMNGetMNUerHelper", "onError " + e.getMessage());
                    }

                    @Override
                    public void onResponse(ThirdUserInfoBran response, int id) {
                        // A null answer is also dropped without any callback call.
                        if (callBack == null || response == null) return;
                        if (response.getCode() != 2000 || response.getData() == null) {
                            callBack.onNewAccount();
                        } else if (SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN)
                                .equals(response.getData().getLast_domain_name())) {
                            callBack.onEqualDominAccount(response);
                        } else {
                            callBack.onDiffDominAccount(response);
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        callBack = null;
    }
}
