/*
 * Declares the Retrofit calls for password state, linked scenes and a device's territorial limit.
 * Each returns an RxJava Observable that performs the request when subscribed, and each header map
 * is sent as request headers.
 */
package com.lanvorio.camera.network.request;

import com.lanvorio.camera.activity.iotlink.scenes.LinkScenesListBean;
import com.lanvorio.camera.bean.devices.TerritorialLimitBean;
import com.lanvorio.camera.presenter.pwdstate.PwdStateResponse;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/** The cloud paths the app calls through Retrofit (headers: app_key, app_secret, access_token). */
public interface PrilaLixAPI {
    @GET("api/v3/users/pwd_state")
    Observable<PwdStateResponse> getPwdState(@HeaderMap HashMap<String, String> header);

    @GET("api/v3/iot/scenes")
    Observable<LinkScenesListBean> getLinkScenesList(@HeaderMap Map<String, String> header);

    /**
     * The body is sent exactly as given, so the caller must set its content type.
     */
    @POST("api/v3/devices/territorial_limit")
    Observable<TerritorialLimitBean> getTerritorialLimitInfo(@HeaderMap Map<String, String> header, @Body RequestBody body);
}
