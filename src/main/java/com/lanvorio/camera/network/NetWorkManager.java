/*
 * Builds one Retrofit instance and one PrilaLixAPI service on the first getInstance call and
 * shares them for the app's life. Its OkHttp client carries RetrofitUrlManager's interceptor. Once
 * a global domain is set, each request's scheme, host and port follow that domain while the path
 * stays, so the base URL from ServerApi applies only until then.
 */
package com.lanvorio.camera.network;

import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.network.request.PrilaLixAPI;
import com.lanvorio.camera.network.retrofiturlmanager.RetrofitUrlManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's Retrofit client; RetrofitUrlManager points its requests at the current server. */
public class NetWorkManager {
    private static volatile NetWorkManager instance;
    private final Retrofit retrofit;
    private final PrilaLixAPI requestRetrofitService;

    private NetWorkManager() {
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS)).build();
        retrofit = new Retrofit.Builder().baseUrl(ServerApi.getBaseHOST()).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        requestRetrofitService = retrofit.create(PrilaLixAPI.class);
    }

    public static NetWorkManager getInstance() {
        if (instance == null) {
            // Double-checked locking: the volatile field plus this second null check inside the
            // lock ensure that only one instance is built when threads race.
            synchronized (NetWorkManager.class) {
                if (instance == null) instance = new NetWorkManager();
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public PrilaLixAPI getRequestRetrofitService() {
        return requestRetrofitService;
    }
}
