/*
 * Fetches device information for one sid and passes the outcome to the view supplied at
 * construction. getCameraInfo sends a GET request to the getDeviceInfo path under
 * Constants.hostUrl, with the sid as the only query parameter. The raw body is handed unparsed as
 * a String to onReqGetDevInfoSuccess. A failed request reaches onReqGetDevInfoError as the
 * exception's message only.
 */
package com.lanvorio.camera.presenter;

import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.presenter.viewinface.CameraInfoActivityView;
import com.lanvorio.camera.utils.Constants;

import okhttp3.Call;

public class CameraInfoHelper {
    CameraInfoActivityView cameraInfoActivityView;
    public CameraInfoHelper(CameraInfoActivityView cameraInfoActivityView) {
        this.cameraInfoActivityView = cameraInfoActivityView;
    }


    public void getCameraInfo(String sid) {
        String url = Constants.hostUrl + "/device/getDeviceInfo";
        OkHttpUtils.get()
                .url(url)
                .addParams("sid", sid)
                .build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the message text is forwarded, and a Java exception may carry a
                        // null message, so the view can receive null here.
                        cameraInfoActivityView.onReqGetDevInfoError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        cameraInfoActivityView.onReqGetDevInfoSuccess(response);
                    }
                });
    }


}
