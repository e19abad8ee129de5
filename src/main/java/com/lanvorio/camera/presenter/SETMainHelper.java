/*
 * Renames a device with a POST to DEV_RENAME and reports to whichever of two view types the
 * constructor was given. Each constructor sets one view and leaves the other null. onResponse
 * notifies every non-null view, so the shape of the result depends on the constructor used. Code
 * 3000 calls getReLoginData, and onDestory clears both views.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.presenter.viewinface.SETMainView;
import com.lanvorio.camera.presenter.viewinface.UpdateDevNameView;
import com.lanvorio.camera.utils.Constants;

import okhttp3.Call;

/** Device settings on the cloud: the device's name. */
public class SETMainHelper extends BaseHelper {

    /**
     * Set only by the one-argument constructor.
     */
    SETMainView setMainView;
    /**
     * Set only by the two-argument constructor.
     */
    UpdateDevNameView updateDevNameView;

    public SETMainHelper(SETMainView setMainView) {
        this.setMainView = setMainView;
    }

    /** For a screen that only hears whether the name was stored; tag names the caller. */
    public SETMainHelper(String tag, UpdateDevNameView updateDevNameView) {
        this.updateDevNameView = updateDevNameView;
    }

    public void setNewDevName(String sn, String newName) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sn", sn);
        jsonObject.put("dev_name", newName);
        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.DEV_RENAME)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonObject.toJSONString()).build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both views hear of transport errors, each through its own callback.
                if (setMainView != null) setMainView.onReqSetMameError(e.getMessage());
                if (updateDevNameView != null) updateDevNameView.onReqSetNameError(e.getMessage());
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                if (response != null && response.getCode() == 3000) getReLoginData();
                // This view gets the server's msg on success, not the bean.
                if (updateDevNameView != null) {
                    // On failure it gets the code as text, or an empty string when the response is
                    // null.
                    if (response != null && response.getCode() == 2000) updateDevNameView.onReqSetNameSuccess(response.getMsg());
                    else updateDevNameView.onReqSetNameError(response == null ? "" : String.valueOf(response.getCode()));
                }
                // This return skips only setMainView; the branch above has already run.
                if (setMainView == null) return;
                if (response != null && response.getCode() == 2000) {
                    // This view gets the whole BaseBean.
                    setMainView.onReqSetNameSuccess(response);
                } else {
                    // The failure text is the code, for example code 3000 gives "3000" after
                    // getReLoginData has run.
                    setMainView.onReqSetMameError(response == null ? "" : String.valueOf(response.getCode()));
                }
            }
        });
    }

    @Override
    public void onDestory() {
        setMainView = null;
        updateDevNameView = null;
    }
}
