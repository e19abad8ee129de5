package com.lanvorio.camera.network;

import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.network.retrofiturlmanager.RetrofitUrlManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's Retrofit: JSON through Gson, sent to RetrofitUrlManager's global domain. */
public class NetWorkManager {
    private static volatile NetWorkManager instance;
    private final Retrofit retrofit;

    private NetWorkManager() {
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerApi.getBaseHOST())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static NetWorkManager getInstance() {
        if (instance == null) {
            synchronized (NetWorkManager.class) {
                if (instance == null) {
                    instance = new NetWorkManager();
                }
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
