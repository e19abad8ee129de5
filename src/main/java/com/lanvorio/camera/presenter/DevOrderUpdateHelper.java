/*
 * Posts a group id and the ordered list of device ids as JSON to the group-order address, with the
 * app key, secret and access token. Whatever the cloud answers goes to onDevOrderUpdateSuc,
 * including a null answer or a failing code, so the view must check the code. Only a transport
 * error goes to onDevOrderUpdateErr.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.presenter.viewinface.DevOrderUpdateView;
import com.lanvorio.camera.utils.Constants;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;

import java.util.ArrayList;

import okhttp3.Call;

/** Stores the order of a label's devices (device ids, first shown first). */
public class DevOrderUpdateHelper extends BaseHelper {
    private DevOrderUpdateView devOrderUpdateView;

    public DevOrderUpdateHelper(DevOrderUpdateView devOrderUpdateView) {
        this.devOrderUpdateView = devOrderUpdateView;
    }

    public void orderDev(ArrayList<String> ids, String groupId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("group_id", groupId);
        // The list order is the order sent: ids ["7","3"] become "device_ids":["7","3"], putting
        // device 7 first.
        jsonObject.put("device_ids", ids);
        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.DEV_GROUP_ORDER)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonObject.toJSONString()).build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (devOrderUpdateView != null) devOrderUpdateView.onDevOrderUpdateErr(e.getMessage());
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                // Code 3000 triggers a re-login and is still passed to the view through the
                // success callback.
                if (response != null && response.getCode() == 3000) getReLoginData();
                if (devOrderUpdateView != null) devOrderUpdateView.onDevOrderUpdateSuc(response);
            }
        });
    }

    @Override
    public void onDestory() {
        devOrderUpdateView = null;
    }
}
