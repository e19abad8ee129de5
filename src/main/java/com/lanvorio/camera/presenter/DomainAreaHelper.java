/*
 * Posts a user name as JSON to the domain-area address, with only the app key and secret and no
 * access token, and hands the DomainAreaBean to the view.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.DomainAreaBean;
import com.lanvorio.camera.presenter.viewinface.DomainAreaView;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;

import okhttp3.Call;

/** Asks the cloud which region (domain) an account last signed in to. */
public class DomainAreaHelper extends BaseHelper {
    private DomainAreaView domainAreaView;

    public DomainAreaHelper(DomainAreaView domainAreaView) {
        this.domainAreaView = domainAreaView;
    }

    public void getUserDomainData(String username) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("username", username);
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.DOMAIN_AREA).addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET").content(jsonObject.toJSONString())
                .build().execute(new GenericsCallback<DomainAreaBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only transport errors come here, with the exception's message, which may
                        // be null.
                        if (domainAreaView != null) domainAreaView.onErrorDomainArea(e.getMessage());
                    }

                    @Override
                    public void onResponse(DomainAreaBean response, int id) {
                        // Every answer reaches onSuccDomainAreaData unchecked: there is no code
                        // test and no re-login on 3000, and a null answer arrives as null, so the
                        // view has to judge the code itself.
                        if (domainAreaView != null) domainAreaView.onSuccDomainAreaData(response);
                    }
                });
    }

    @Override
    public void onDestory() {
        domainAreaView = null;
    }
}
