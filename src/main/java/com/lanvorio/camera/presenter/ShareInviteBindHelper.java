/*
 * Sends the current user's id and an invite code as one JSON POST to the share-invite bind
 * address, with the app key, secret and current access token as headers, and turns the answer into
 * one of two view calls. Code 2000 is success. Every other outcome, a network error or an empty
 * answer included, becomes the failure call, so the view must read a null message as a network
 * failure. onDestory drops the view so that answers arriving later are ignored.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.presenter.viewinface.ShareInviteBindView;
import com.lanvorio.camera.utils.Constants;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;

import okhttp3.Call;

/** Accepts a device another user shared, by the invite code they sent. */
public class ShareInviteBindHelper extends BaseHelper {
    /**
     * Null after onDestory; each callback checks it before use.
     */
    private ShareInviteBindView shareInviteBindView;

    public ShareInviteBindHelper(ShareInviteBindView shareInviteBindView) {
        this.shareInviteBindView = shareInviteBindView;
    }

    public void shareInviteBindUser(String userId, String inviteCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("invite_code", inviteCode);
        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.SHARE_INVITE_BIND)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonObject.toJSONString()).build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (shareInviteBindView != null) shareInviteBindView.onGetShareInviteBindFailed(null);
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                if (response == null) {
                    if (shareInviteBindView != null) shareInviteBindView.onGetShareInviteBindFailed(null);
                    return;
                }
                // 3000 calls BaseHelper's getReLoginData even after the view is gone. The answer
                // then still falls through to the failure call with the server's message, since
                // 3000 is not 2000.
                if (response.getCode() == 3000) getReLoginData();
                if (shareInviteBindView == null) return;
                if (response.getCode() == 2000) {
                    shareInviteBindView.onGetShareInviteBindSuc();
                } else {
                    shareInviteBindView.onGetShareInviteBindFailed(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestory() {
        shareInviteBindView = null;
    }
}
