/*
 * Posts a list of device ids to the territorial limit endpoint through the shared Retrofit service
 * and suspends until the RxJava call reports back. First it points the URL manager's global domain
 * at the base host. Then it sends a JSON body with the headers from MNKit, runs the call on the IO
 * scheduler and delivers the outcome on the main thread. The observer's result and error methods
 * each resume the coroutine, so the call ends with either a TerritorialLimitBean or an Exception
 * carrying the error text.
 */
package com.kotlin.presenter.devices

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.lanvorio.camera.ServerApi
import com.lanvorio.camera.bean.devices.TerritorialLimitBean
import com.lanvorio.camera.network.NetWorkManager
import com.lanvorio.camera.network.request.PrilaLixAPI
import com.lanvorio.camera.network.retrofiturlmanager.RetrofitUrlManager
import com.lanvorio.camera.network.observer.BaseRapObserver
import com.lanvorio.camera.presenter.utils.MNKit
import com.lanvorio.camera.utils.LogUtil
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TerritorialLimitModel {

    suspend fun getTerritorialLimitInfo(
        owner: LifecycleOwner?,
        device_ids: MutableList<String>?
    ): TerritorialLimitBean = suspendCancellableCoroutine{ continuation ->

        val requestRetrofitService: PrilaLixAPI
        val service = NetWorkManager.getInstance().requestRetrofitService
        val userGlobalDomainName = ServerApi.getBaseHOST()
        requestRetrofitService = service
        val globalDomain = RetrofitUrlManager.getInstance().globalDomain
        val isOtherHost = globalDomain != null && globalDomain.toString() != userGlobalDomainName
        // The domain is reset when none is set or when it names another host; a global domain
        // already equal to the base host is left alone.
        if (globalDomain == null || isOtherHost) {
            RetrofitUrlManager.getInstance()
                .setGlobalDomain(userGlobalDomainName)
        }
        val jsonObject = JSONObject()
        jsonObject["device_ids"] = device_ids

        // The fastjson object is a Map, so Gson writes it as a JSON object such as
        // {"device_ids":["a","b"]}.
        val body = Gson().toJson(jsonObject)
        val requestBody = body.toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )
        LogUtil.i("TerritorialLimitModel", " body => $body")
        val call = requestRetrofitService.getTerritorialLimitInfo(MNKit.getBaseHeader(), requestBody)
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe(object : BaseRapObserver<TerritorialLimitBean>() {

                override fun result(response: TerritorialLimitBean) {
                    LogUtil.i("TerritorialLimitModel", "result : ${Gson().toJson(response)}")
                    continuation.resume(response)
                }

                override fun error(response: String) {
                    LogUtil.i("TerritorialLimitModel", "error : $response")
                    continuation.resumeWithException(Exception(response))
                }
            })
    }
}
