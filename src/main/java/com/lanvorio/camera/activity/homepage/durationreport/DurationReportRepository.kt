/*
 * Sends a device's cost and traffic figures to the server through a shared Retrofit API. Each call
 * first runs getCurrentDomain so requests go to ServerApi.getBaseHOST(), then setDurationReport
 * sends the key, secret and current access token as a parameter map, sends the three figures as a
 * JSON body, and returns the server's LoginBaseResponse.
 */
package com.lanvorio.camera.activity.homepage.durationreport

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.lanvorio.camera.ServerApi
import com.lanvorio.camera.activity.enter.login.api.MNKTApi
import com.lanvorio.camera.activity.enter.login.viewmodel.LoginBaseResponse
import com.lanvorio.camera.network.NetWorkManager
import com.lanvorio.camera.network.retrofiturlmanager.RetrofitUrlManager
import com.lanvorio.camera.utils.Constants
import com.lanvorio.camera.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class DurationReportRepository {

    companion object{
        /**
         * Created once, when the companion is first used, so every repository instance shares this
         * one API proxy.
         */
        val loginApi: MNKTApi = NetWorkManager.getInstance().retrofit.create(MNKTApi::class.java)

        fun getCurrentDomain() {
            //梳理域名
            val globalDomain = RetrofitUrlManager.getInstance().getGlobalDomain()
            // The domain is rewritten only when none is set or its text differs from the base
            // host, so a changed host applies to the next request.
            if (globalDomain == null ||
               globalDomain.toString()!= ServerApi.getBaseHOST()) {
                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
            }
        }
    }


    suspend fun setDurationReport(device_id :String,cost:Long,traffic:Double): LoginBaseResponse {
        // The work runs on the IO dispatcher, so callers may suspend here from the main thread; an
        // exception from the API call reaches the caller.
        return withContext(Dispatchers.IO) {
            getCurrentDomain()

            val param = LinkedHashMap<String, String>()
            param["app_key"] = "YOUR_APP_KEY"
            param["app_secret"] = "YOUR_APP_SECRET"
            param["access_token"] = Constants.access_token

            val data = JSONObject()

            data["device_id"] = device_id
            data["cost"] = cost
            data["traffic"] = traffic

            var json = Gson().toJson(data)
            LogUtil.d("LoginRepository", "DurationReportModel setDurationReport" + json)

            val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            LogUtil.d("DurationReportModel setDurationReport", "getServerFailure" + json + Gson().toJson(body))
            loginApi.setDurationReport(

                param,
                body
            )
        }
    }


}
