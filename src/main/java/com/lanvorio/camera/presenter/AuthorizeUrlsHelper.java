/*
 * Posts an alarm video address as JSON to the alarm-authorize address, with only the access token
 * as header. On code 2000 it hands the signed address from the answer to the view. Any other code,
 * a null answer or a transport error reaches onAuthorizeFailed instead.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.AuthorizeUrlBean;
import com.lanvorio.camera.presenter.viewinface.AuthorizeUrlsView;
import com.lanvorio.camera.utils.Constants;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;

import okhttp3.Call;

/** Asks the cloud to sign an alarm video's address so the device SDK may play it. */
public class AuthorizeUrlsHelper extends BaseHelper {

    AuthorizeUrlsView authorizeView;

    public AuthorizeUrlsHelper(AuthorizeUrlsView authorizeView) {
        this.authorizeView = authorizeView;
    }

    /**
     * channel is never sent to the cloud; it is only carried through to the callback, so the
     * caller can match the signed address to the channel that asked for it. For example,
     * getAuthorize(u, 1) ends in onAuthorizeSuc(signed, 1).
     */
    public void getAuthorize(String url, int channel) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", url);
        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.ALARM_AUTHORIZE)
                .addHeader("access_token", Constants.access_token)
                .content(jsonObject.toJSONString()).build().execute(new GenericsCallback<AuthorizeUrlBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (authorizeView != null) authorizeView.onAuthorizeFailed(e.getMessage());
            }

            @Override
            public void onResponse(AuthorizeUrlBean response, int id) {
                // Code 3000 starts a re-login even if the view is gone.
                if (response != null && response.getCode() == 3000) getReLoginData();
                if (authorizeView == null) return;
                if (response != null && response.getCode() == 2000) {
                    authorizeView.onAuthorizeSuc(response.getUrl(), channel);
                } else {
                    authorizeView.onAuthorizeFailed(response == null ? "" : response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestory() {
        authorizeView = null;
    }
}
