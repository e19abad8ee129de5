/*
 * Posts a list of device serial numbers to the covers address, with the app key, secret and access
 * token. When the code is 2000, it hands the whole CoverStoreBean to the view. A transport error,
 * a null answer or any other code is reported through onGetCoverInfoFailed. onDestory clears the
 * view, so later answers are dropped.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.CoverStoreBean;
import com.lanvorio.camera.presenter.viewinface.CoverInfoView;
import com.lanvorio.camera.utils.Constants;

import java.util.ArrayList;

import okhttp3.Call;

/** The cover pictures the cloud stored for the devices (their last snapshot). */
public class CoverInfoHelper extends BaseHelper {

    CoverInfoView coverInfoView;

    public CoverInfoHelper(CoverInfoView coverInfoView) {
        this.coverInfoView = coverInfoView;
    }

    public void getCoverInfo(ArrayList<String> sns) {
        JSONObject jsonObject = new JSONObject();
        // fastjson writes the list as a JSON array, so two devices give {"sns":["A1","B2"]}, and
        // an empty list sends an empty array.
        jsonObject.put("sns", sns);
        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.DEV_COVERS)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonObject.toJSONString()).build().execute(new GenericsCallback<CoverStoreBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (coverInfoView != null) coverInfoView.onGetCoverInfoFailed(e.getMessage());
            }

            @Override
            public void onResponse(CoverStoreBean response, int id) {
                // The re-login on code 3000 starts before the view check, so it runs even after
                // onDestory.
                if (response != null && response.getCode() == 3000) getReLoginData();
                if (coverInfoView == null) return;
                if (response != null && response.getCode() == 2000) {
                    coverInfoView.onGetCoverInfoSuc(response);
                } else {
                    coverInfoView.onGetCoverInfoFailed(response == null ? "" : response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestory() {
        coverInfoView = null;
    }
}
