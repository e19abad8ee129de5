/*
 * Fetches face-library groups with a GET to FACE_GROUPS. On code 2000 the answer is first written
 * locally by FaceGroupsBean.writeSerializableObject and then passed to the view. Any other answer
 * is a failure, and with code 3000 getReLoginData is called first. onDestory clears the view, but
 * the local write on success still happens afterwards.
 */
package com.lanvorio.camera.presenter;

import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.face.FaceGroupsBean;
import com.lanvorio.camera.presenter.viewinface.FaceGetGroupView;
import com.lanvorio.camera.utils.Constants;

import okhttp3.Call;

/** The user's face library groups; a successful answer is also stored locally. */
public class FaceGetGroupHelper extends BaseHelper {

    FaceGetGroupView faceGetGroupView;

    public FaceGetGroupHelper(FaceGetGroupView faceGetGroupView) {
        this.faceGetGroupView = faceGetGroupView;
    }

    /** groupId null asks for every group; type is handed to the server as given. */
    public void getFaceGroupList(String groupId, int type) {
        OkHttpUtils.get().url(ServerApi.FACE_GROUPS)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .addParams("group_id", groupId == null ? "" : groupId)
                .addParams("type", String.valueOf(type))
                .build().execute(new GenericsCallback<FaceGroupsBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (faceGetGroupView != null) faceGetGroupView.onGetFaceGroupFailed(e.getMessage());
            }

            @Override
            public void onResponse(FaceGroupsBean response, int id) {
                if (response != null && response.getCode() == 2000) {
                    // Done before and apart from the view check, so the stored copy is refreshed
                    // even when the screen is gone.
                    FaceGroupsBean.writeSerializableObject(response);
                    if (faceGetGroupView != null) faceGetGroupView.onGetFaceGroupSuc(response);
                    return;
                }
                // Reached only for non-2000 answers, including a null response, which reports an
                // empty message.
                if (response != null && response.getCode() == 3000) getReLoginData();
                if (faceGetGroupView != null) faceGetGroupView.onGetFaceGroupFailed(response == null ? "" : response.getMsg());
            }
        });
    }

    @Override
    public void onDestory() {
        faceGetGroupView = null;
    }
}
