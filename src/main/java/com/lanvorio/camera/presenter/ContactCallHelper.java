/*
 * Manages emergency contacts through four POST endpoints (add, list, delete and update). Each
 * request sends the app credentials and the Constants access token as headers, with a small JSON
 * body. Code 2000 goes to the matching success callback. Code 3000 starts BaseHelper's re-login
 * and then reports failure, while other codes and network errors report failure with a null
 * argument, so the view never gets error text. Every callback drops its result once onDestory has
 * nulled the view.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.bean.ContactAddBean;
import com.lanvorio.camera.bean.ContactPersonsBean;
import com.lanvorio.camera.presenter.viewinface.ContactCallView;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.LogUtil;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Description：紧急联系人
 */

public class ContactCallHelper extends BaseHelper {
    /**
     * Cleared by onDestory; each response and error callback checks it before use.
     */
    private ContactCallView mView;

    public ContactCallHelper(ContactCallView mView) {
        this.mView = mView;
    }

    //添加新紧急联系人
    public void addCall(String name,String phone,String desc){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("linkman",name);
        jsonObject.put("phone",phone);
        jsonObject.put("desc",desc);
        String jsonStr = jsonObject.toJSONString();
        LogUtil.i("sendShareSms", jsonStr);
        OkHttpUtils.postString().mediaType(jsonType).
                url(ServerApi.Contact_ADD).
                addHeader("app_key", "YOUR_APP_KEY").
                addHeader("app_secret", "YOUR_APP_SECRET").
                addHeader("access_token", Constants.access_token).
                content(jsonStr).build().
                execute(new GenericsCallback<ContactAddBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("ContactCallHelper",e.getMessage());
                        // In addCall's error path the message is logged before the view check, so
                        // it is logged even after onDestory.
                        if (mView == null)return;
                        mView.onAddContactFailed(null);
                    }

                    @Override
                    public void onResponse(ContactAddBean response, int id) {
                        if (mView == null)return;
                        LogUtil.i("ContactCallHelper", new Gson().toJson(response));
                        // Code 5001 gets the same success callback as 2000, and the response is
                        // passed through so the view can tell the two apart.
                        if (response.getCode() == 2000 || response.getCode() == 5001){
                            mView.onAddContactSuc(response);
                        }else if (response.getCode() == 3000){
                            // The re-login is sent asynchronously, and nothing resends the add
                            // request after the token is refreshed.
                            getReLoginData();
                            mView.onAddContactFailed(null);
                        }else{
                            mView.onAddContactFailed(null);
                        }
                    }
                });
    }

    //获取紧急联系人列表
    public void getContactList(){
        JSONObject jsonObject = new JSONObject();
        // The list is requested by Constants.userid, which getReLoginData also overwrites after a
        // successful login.
        jsonObject.put("user_id",Constants.userid);
        String jsonStr = jsonObject.toJSONString();
        OkHttpUtils.postString().mediaType(jsonType).
                url(ServerApi.Contact_LIST).
                addHeader("app_key", "YOUR_APP_KEY").
                addHeader("app_secret", "YOUR_APP_SECRET").
                addHeader("access_token", Constants.access_token).
                content(jsonStr).build().
                execute(new GenericsCallback<ContactPersonsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mView == null)return;
                        LogUtil.i("ContactCallHelper",e.getMessage());
                        mView.onGetAllListErr(null);
                    }

                    @Override
                    public void onResponse(ContactPersonsBean response, int id) {
                        LogUtil.i("ContactCallHelper", new Gson().toJson(response));
                        if (mView == null)return;
                        if (response.getCode() == 2000){
                            mView.onGetAllListSuc(response);
                        }else if (response.getCode() == 3000){
                            getReLoginData();
                            mView.onGetAllListErr(null);
                        }else{
                            mView.onGetAllListErr(null);
                        }
                    }
                });
    }

    //删除联系人
    public void delContact(ArrayList<String> ids){
        JSONObject jsonObject = new JSONObject();
        // The list becomes a JSON array, so ids 3 and 7 give {"ids":["3","7"]}, and an empty list
        // sends an empty array.
        jsonObject.put("ids",ids);
        String jsonStr = jsonObject.toJSONString();
        OkHttpUtils.postString().mediaType(jsonType).
                url(ServerApi.Contact_DEL).
                addHeader("app_key", "YOUR_APP_KEY").
                addHeader("app_secret", "YOUR_APP_SECRET").
                addHeader("access_token", Constants.access_token).
                content(jsonStr).build().
                execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mView == null)return;
                        LogUtil.i("ContactCallHelper",e.getMessage());
                        mView.onDelContactFailed(null);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        LogUtil.i("ContactCallHelper", new Gson().toJson(response));
                        if (mView == null)return;
                        if (response.getCode() == 2000){
                            mView.onDelContactSuc(response);
                        }else if (response.getCode() == 3000){
                            getReLoginData();
                            mView.onDelContactFailed(null);
                        }else{
                            mView.onDelContactFailed(null);
                        }
                    }
                });
    }

    //更新联系人
    public void contactUpdate(String id,String name,String phone,String desc){
        JSONObject jsonObject = new JSONObject();
        // The body uses the same field names as addCall, plus id to choose which contact is
        // changed.
        jsonObject.put("id",id);
        jsonObject.put("linkman",name);
        jsonObject.put("phone",phone);
        jsonObject.put("desc",desc);
        String jsonStr = jsonObject.toJSONString();
        OkHttpUtils.postString().mediaType(jsonType).
                url(ServerApi.Contact_UPDATE).
                addHeader("app_key", "YOUR_APP_KEY").
                addHeader("app_secret", "YOUR_APP_SECRET").
                addHeader("access_token", Constants.access_token).
                content(jsonStr).build().
                execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mView == null)return;
                        LogUtil.i("ContactCallHelper",e.getMessage());
                        mView.onUpdateContactFailed(null);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        LogUtil.i("ContactCallHelper", new Gson().toJson(response));
                        if (mView == null)return;
                        if (response.getCode() == 2000){
                            mView.onUpdateContactSuc(response);
                        }else if (response.getCode() == 3000){
                            getReLoginData();
                            mView.onUpdateContactFailed(null);
                        }else{
                            mView.onUpdateContactFailed(null);
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        // After this, replies to requests still in flight are ignored by every callback in this
        // class.
        mView = null;
    }
}
