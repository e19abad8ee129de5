/*
 * Fetches the linked-scene list from the IoT server and hands the result to a LinkScenesView.
 * GetLinkScenesList builds a form map from the app key, app secret and the current
 * Constants.access_token. It makes sure RetrofitUrlManager's global domain equals
 * ServerApi.getBaseHOST(), setting it when it differs. It then runs getLinkScenesList on the IO
 * scheduler and delivers the bean, or the error's message, on the Android main thread. The
 * subscription is held in mDisposables so that onDestory can cancel it before it drops the view
 * reference.
 */
package com.lanvorio.camera.activity.iotlink.scenes;

import androidx.lifecycle.LifecycleOwner;

import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.network.NetWorkManager;
import com.lanvorio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.lanvorio.camera.presenter.BaseHelper;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.LogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

public class IotGetLinkScenesListPresenter extends BaseHelper {
    private LinkScenesView mLinkScenesView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public IotGetLinkScenesListPresenter(LinkScenesView mLinkScenesView){
        this.mLinkScenesView = mLinkScenesView;
    }

    /**
     * 获取联动情景列表
     */
    public void GetLinkScenesList(LifecycleOwner owner) {
        Map<String, String> map = new HashMap<>();
        map.put("app_key","YOUR_APP_KEY");
        map.put("app_secret","YOUR_APP_SECRET");
        map.put("access_token",Constants.access_token);

        HttpUrl urlNew = RetrofitUrlManager.getInstance().getGlobalDomain();
        // A null domain counts as different, so the base host is always in place before the
        // request is built.
        if (null!=urlNew && urlNew.toString().equals(ServerApi.getBaseHOST())) {
            LogUtil.i("HJZ-PRILALIX-IOT", "GlobalDomain 相等");
        }else {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
            LogUtil.i("HJZ-PRILALIX-IOT", "GlobalDomain 不相等");
        }
        mDisposables.add(NetWorkManager.getInstance().getRequestRetrofitService().getLinkScenesList(map)
        .subscribeOn(Schedulers.io())//在子线程中执行 Retrofit 请求
        .observeOn(AndroidSchedulers.mainThread())//在主线程处理结果
                .subscribe(new Consumer<LinkScenesListBean>() {
                    @Override
                    public void accept(LinkScenesListBean linkScenesListBean) throws Exception {
                        // The view is nulled in onDestory, so this check covers a result that
                        // arrives after teardown.
                        if (mLinkScenesView!=null){
                            mLinkScenesView.linkScenesSuccess(linkScenesListBean);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mLinkScenesView!=null){
                            mLinkScenesView.linkScenesFail(throwable.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void onDestory() {
        // clear() disposes the pending request but leaves the container usable, so
        // GetLinkScenesList can still be called again afterwards.
        mDisposables.clear();
        mLinkScenesView = null;
    }
}
