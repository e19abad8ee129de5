/*
 * Fetches the password state from the server and hands the result to a view. getPwdState builds
 * the key, secret and access-token map, points RetrofitUrlManager's global domain at
 * ServerApi.getBaseHOST(), then runs the getPwdState request on the io scheduler and delivers the
 * result on the main thread. The subscription is bound to the owner's ON_DESTROY event, so it ends
 * with that lifecycle. Results reach pwdStateView through onSuccess or onError, and onDestory
 * clears the view so later results are dropped.
 */
package com.lanvorio.camera.presenter.pwdstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.google.gson.Gson
import com.lanvorio.camera.ServerApi
import com.lanvorio.camera.network.NetWorkManager
import com.lanvorio.camera.network.retrofiturlmanager.RetrofitUrlManager
import com.lanvorio.camera.presenter.BaseHelper
import com.lanvorio.camera.utils.Constants
import com.lanvorio.camera.utils.LogUtil
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The view is nullable so onDestory can release it; both callbacks call it through ?. and do
 * nothing once it is null.
 */
class MeGetPwdStatePresenter(var pwdStateView: PwdStateView?) : BaseHelper() {
    fun getPwdState(owner: LifecycleOwner) {
        //获取值
        val linkedHashMap = HashMap<String, String>()
        linkedHashMap["app_key"] = "YOUR_APP_KEY"
        linkedHashMap["app_secret"] = "YOUR_APP_SECRET"
        // The token is read from Constants each time the method runs, so the request carries
        // whatever token is current at that moment.
        val token = Constants.access_token
        linkedHashMap["access_token"] = token

        //域名
        val globalHttpUrl = RetrofitUrlManager.getInstance().globalDomain

        // The domain is only set when it is unset or its string form differs from the base host,
        // so repeated calls leave a matching domain alone.
        if (globalHttpUrl == null || globalHttpUrl.toString() != ServerApi.getBaseHOST()) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
        }

        // bindUntilEvent disposes the chain on the owner's ON_DESTROY, so no callback reaches the
        // view after that lifecycle ends.
        NetWorkManager.getInstance().requestRetrofitService.getPwdState(
            linkedHashMap
        ).subscribeOn(Schedulers.io())
            .doOnSubscribe { disposable: Disposable? ->
                LogUtil.i("MeGetPwdStatePresenter", "开始请求")
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(
                AndroidLifecycle.createLifecycleProvider(owner)
                    .bindUntilEvent<PwdStateResponse>(Lifecycle.Event.ON_DESTROY)
            )
            .subscribe({ loginResponse: PwdStateResponse ->
                LogUtil.i(
                    "MeGetPwdStatePresenter",
                    "InfoActivity accept==>" + Gson().toJson(
                        loginResponse
                    )
                )
                this@MeGetPwdStatePresenter.pwdStateView?.onSuccess(loginResponse)
            }
                , { t: Throwable ->
                    LogUtil.i(
                        "MeGetPwdStatePresenter",
                        "Throwable==>" + t.message
                    )
                    // An error with a null message is reported with the throwable's description, so
                    // the view always gets a callback.
                    val message = t.message ?: t.toString()
                    this@MeGetPwdStatePresenter.pwdStateView?.onError(message)
                }
                ) { LogUtil.i("MeGetPwdStatePresenter", "onComplate") }
    }

    override fun onDestory() {
        pwdStateView = null
    }

}
