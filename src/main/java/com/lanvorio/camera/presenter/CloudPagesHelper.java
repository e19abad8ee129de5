/*
 * Loads the cloud storage packages offered for one device and storage type and reports them to a
 * CloudPagesView. The POST body carries the device id, the storage type and the system language,
 * while the credentials and the current Constants access token go in headers. Code 2000 calls
 * getCloudPagesSuc. Any other code, 3000 included, calls getCloudPagesFailed with the server
 * message, and no re-login is started here.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.PageNameBean;
import com.lanvorio.camera.presenter.viewinface.CloudPagesView;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.LogUtil;

import okhttp3.Call;

/**
 * Description："云存储套餐"类
 */

public class CloudPagesHelper extends BaseHelper {

    CloudPagesView  mView;

    public CloudPagesHelper(CloudPagesView mView) {
        this.mView = mView;
    }

    /**
     * type is sent as storage_type exactly as given, with no check on its value.
     */
    public void getCloudPagesData(String deviceId,int type){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("device_id",deviceId);
        jsonObject.put("storage_type",type);
        jsonObject.put("locale", Constants.system_language);
        String jsonstr = jsonObject.toJSONString();
        OkHttpUtils.postString().
                mediaType(ServerApi.jsonType).
                url(ServerApi.DEV_PACKAGES).
                addHeader("app_key","YOUR_APP_KEY").
                addHeader("app_secret","YOUR_APP_SECRET").
                addHeader("access_token",Constants.access_token).
                content(jsonstr).build().execute(new GenericsCallback<PageNameBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The view check comes first, so after onDestory even the log line is skipped.
                if (mView == null)return;
                LogUtil.i("getCloudPagesData","error:"+e.getMessage());
                mView.getCloudPagesFailed(e.getMessage());
            }

            @Override
            public void onResponse(PageNameBean response, int id) {
                LogUtil.i("getCloudPagesData","Succ:"+new Gson().toJson(response));
                // A null response or a destroyed view produces no callback at all.
                if (mView != null && response != null){
                    if (response.getCode() == 2000) {
                        mView.getCloudPagesSuc(response);
                    }else if (response.getCode() == 3000){
                        mView.getCloudPagesFailed(response.getMsg());
                    }else{
                        mView.getCloudPagesFailed(response.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}
