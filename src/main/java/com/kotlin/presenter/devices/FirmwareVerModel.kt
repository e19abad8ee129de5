/*
 * Fetches firmware version information for one device serial and turns the callback-based HTTP
 * request into a suspending call. The GET request sends the app credentials and current access
 * token as headers, with sn, lang, pal and a max_size of 1 as query parameters. The generic
 * callback parses the JSON reply into a FirmwareVerBean, and whichever of its two methods fires
 * ends the suspension.
 */
package com.kotlin.presenter.devices

import com.prilalix.okhttp.JsonGenericsSerializator
import com.prilalix.okhttp.OkHttpUtils
import com.prilalix.okhttp.callback.GenericsCallback
import com.lanvorio.camera.ServerApi
import com.lanvorio.camera.bean.FirmwareVerBean
import com.lanvorio.camera.utils.Constants
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FirmwareVerModel {

    suspend fun getFirmwareVer(sn: String?, pal: String?, lang: String?): FirmwareVerBean =
        suspendCancellableCoroutine { continuation ->
            OkHttpUtils.get().url(ServerApi.HOST + "/api/v3/devices/firmware")
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .addParams("sn", sn).addParams("lang", lang)
                .addParams("pal", pal).addParams("max_size", "1")
                .build().execute(object : GenericsCallback<FirmwareVerBean>(JsonGenericsSerializator()) {

                    override fun onError(call: Call, e: Exception, id: Int) {
                        // Any request or parsing failure is thrown from getFirmwareVer at the
                        // caller's suspension point.
                        continuation.resumeWithException(e)
                    }

                    override fun onResponse(response: FirmwareVerBean, id: Int) {
                        continuation.resume(response)
                    }
                })
        }
}
