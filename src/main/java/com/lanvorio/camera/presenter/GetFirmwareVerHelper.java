/*
 * Asks DEV_FIRMWARE by GET for firmware newer than the device's and tags the request with the
 * caller's eventId. That id comes back as the callback's id. Every response goes to
 * GetFirmwareVerSuc, whatever its code and even when null, so the view decides what counts as an
 * update. Only transport errors reach GetFirmwareVerFailed.
 */
package com.lanvorio.camera.presenter;

import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.FirmwareVerBean;
import com.lanvorio.camera.presenter.viewinface.GetFirmwareVerView;
import com.lanvorio.camera.utils.Constants;

import okhttp3.Call;

/** Asks the cloud for newer firmware of a device (by its video standard and language). */
public class GetFirmwareVerHelper extends BaseHelper {

    GetFirmwareVerView getFirmwareVerView;

    public GetFirmwareVerHelper(GetFirmwareVerView getFirmwareVerView) {
        this.getFirmwareVerView = getFirmwareVerView;
    }

    /** eventId comes back with the answer, so the caller can tell its requests apart. */
    public void getFirmwareVer(String sn, String pal, String lang, int maxSize, int eventId) {
        OkHttpUtils.get().url(ServerApi.DEV_FIRMWARE)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .addParams("sn", sn).addParams("lang", lang)
                .addParams("pal", pal).addParams("max_size", String.valueOf(maxSize))
                .id(eventId).build().execute(new GenericsCallback<FirmwareVerBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The id is not passed on failure, so a failed request cannot be told apart by
                // eventId.
                if (getFirmwareVerView != null) getFirmwareVerView.GetFirmwareVerFailed(e.getMessage());
            }

            @Override
            public void onResponse(FirmwareVerBean response, int id) {
                // Code 3000 triggers getReLoginData before the response is still handed on below.
                if (response != null && response.getCode() == 3000) getReLoginData();
                if (getFirmwareVerView != null) getFirmwareVerView.GetFirmwareVerSuc(response, id);
            }
        });
    }

    @Override
    public void onDestory() {
        getFirmwareVerView = null;
    }
}
