/*
 * Queries the cloud storage validity of a device and forwards the raw reply to a CloudValityView.
 * The one-argument overload passes package type 0, which leaves storage_package_type out of the
 * body. The package type also becomes the OkHttp request id, so each callback tells the view which
 * query it answers. The response code is not inspected here; judging it is left to the view.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.CloudValityBean;
import com.lanvorio.camera.presenter.viewinface.CloudValityView;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.LogUtil;

import okhttp3.Call;

public class CloudValityHelper extends BaseHelper {

    CloudValityView cloudValityView;

    public CloudValityHelper(CloudValityView cloudValityView) {
        this.cloudValityView = cloudValityView;
    }

    public void getCloudValityData(String deviceId){
        getCloudValityData(deviceId,0);
    }

    public void getCloudValityData(String deviceId,int storage_package_type){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("device_id",deviceId);
        // Zero means no package type: getCloudValityData(id) sends only device_id and locale,
        // while type 2 also adds storage_package_type 2.
        if (storage_package_type!=0)jsonObject.put("storage_package_type",storage_package_type);
        jsonObject.put("locale", Constants.system_language);
        String jsonstr = jsonObject.toJSONString();
        // the package type is passed as the request id and comes back in the callbacks
        OkHttpUtils.postString().
                mediaType(ServerApi.jsonType).
                url(ServerApi.CLOUD_VALITY).
                addHeader("app_key","YOUR_APP_KEY").
                addHeader("app_secret","YOUR_APP_SECRET").
                addHeader("access_token",Constants.access_token).
                content(jsonstr).id(storage_package_type).build().execute(new GenericsCallback<CloudValityBean>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (cloudValityView == null)return;
                LogUtil.i("CloudValityHelper","error:"+e.getMessage());
                // id is the package type given to the request, which lets the view match replies
                // when several queries are in flight.
                cloudValityView.onErrorCloudVality(e.getMessage(),id);
            }

            @Override
            public void onResponse(CloudValityBean response, int id) {
                if (cloudValityView == null)return;
                LogUtil.i("CloudValityHelper","Succ:"+new Gson().toJson(response));
                // The reply is passed on whatever its code, so deciding success is left to the
                // view.
                cloudValityView.onSuccCloudVality(response,id);
            }
        });
    }


    @Override
    public void onDestory() {
        cloudValityView = null;
    }
}
