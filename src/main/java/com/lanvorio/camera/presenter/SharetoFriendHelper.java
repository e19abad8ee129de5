/*
 * Lists and removes the sub users attached to a device, using signed GET requests whose results go
 * to the SharetoFriendView field. Each request reads the clock once and uses that value both as
 * timeStamp and as input to FileUtil.getParams. onDestory clears the view, and every callback
 * returns early once it is null, so replies that arrive after teardown are dropped. The list call
 * relies on the typed ChildUsersBean reply, while the delete call parses the raw body itself.
 */
package com.lanvorio.camera.presenter;

import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.R;
import com.lanvorio.camera.bean.ChildUsersBean;
import com.lanvorio.camera.presenter.viewinface.SharetoFriendView;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.FileUtil;
import com.lanvorio.camera.utils.LogUtil;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SharetoFriendHelper extends BaseHelper {
    SharetoFriendView sharetoFriendView;
    private static final String TAG = SharetoFriendHelper.class.getSimpleName();
    public SharetoFriendHelper(SharetoFriendView sharetoFriendView) {
        this.sharetoFriendView = sharetoFriendView;
    }
    public void getSubUserListData(String userid, String did) {
        // One reading of the clock feeds both the timeStamp parameter and the sign, so the two
        // values cannot drift apart.
        long Time = System.currentTimeMillis();
            String url = Constants.hostUrl+"/rest/gradUserSonInfo";
            OkHttpUtils.get()
                    .url(url)
                    .addParams("apiKey", Constants.apikey)
                    .addParams("userId", userid)
                    .addParams("timeStamp", Time + "")
                    .addParams("did", did)
                    .addParams("sign", FileUtil.getParams(did, Time, "", "", null,-1))
                    .build()
                    .execute(new GenericsCallback<ChildUsersBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (sharetoFriendView == null) return;
                            sharetoFriendView.onError(e.getMessage());
                        }

                        @Override
                        public void onResponse(ChildUsersBean response, int id) {
                            if (sharetoFriendView == null) return;
                            LogUtil.i(TAG, "getSubUserListData onResponse : " + response);
                            // Every non-200 code collapses into the same localized net_noperfect
                            // text, so the view cannot tell those codes apart.
                            if (response.getCode() == 200) {
                                sharetoFriendView.onSucc(response.getData());
                            } else {
                                sharetoFriendView.onError(BaseApplication.getContext().getString(R.string.net_noperfect));
                            }
                        }
                    });
    }

    @Override
    public void onDestory() {
        sharetoFriendView = null;
    }

    /**
     * uid names the sub user to remove, while userId comes from the static Constants.userid rather
     * than from the caller.
     */
    public void deleteUserSon(String uid,String did){
        long timeStamp = System.currentTimeMillis();
        OkHttpUtils
                .get()
                .url(Constants.TempHostUrl+"/rest/deleteUserSon")
                .addParams("did", did)
                .addParams("uid", uid)
                .addParams("apiKey", Constants.apikey)
                .addParams("userId", Constants.userid)
                .addParams("timeStamp", timeStamp+"")
                .addParams("sign", FileUtil.getParams(did, timeStamp, uid, "",null,-1))
                .build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                       if (sharetoFriendView==null)return;
                       LogUtil.i(TAG,e.getMessage());
                       // The request id is passed here rather than a server code, so onDelUserErr
                       // receives values from two different sources.
                       sharetoFriendView.onDelUserErr(id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (sharetoFriendView==null)return;
                        LogUtil.i(TAG,"deleteUserSon onResponse : "+response);
                        LogUtil.i(TAG,"deleteUserSon id : "+id);
                        try {
                            JSONObject object = new JSONObject(response);
                            // A body without a code key calls neither onDelUserSuc nor
                            // onDelUserErr, so the view hears nothing.
                            if (object.has("code")){
                                int code = object.getInt("code");
                                if (code==200){
                                    sharetoFriendView.onDelUserSuc();
                                }else {
                                    sharetoFriendView.onDelUserErr(code);
                                }
                            };
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An unparsable body is reported with the request id, the same as a
                            // transport failure.
                            sharetoFriendView.onDelUserErr(id);
                        }
                    }
                });
    }
}
