/*
 * Builds and sends the AI package list and update requests over Retrofit. Each call first makes
 * sure RetrofitUrlManager's global domain matches ServerApi's base host. It then passes an app
 * key, secret and access token map plus a JSON body to the shared MNKTApi instance on the IO
 * dispatcher.
 */
package com.lanvorio.camera.activity.devconfiguration.ai

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.lanvorio.camera.ServerApi
import com.lanvorio.camera.activity.enter.login.api.MNKTApi
import com.lanvorio.camera.network.NetWorkManager
import com.lanvorio.camera.network.retrofiturlmanager.RetrofitUrlManager
import com.lanvorio.camera.utils.Constants
import com.lanvorio.camera.utils.LogUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class AIControlRepository {
    companion object {
        /**
         * Created once with the companion object and shared by every repository instance.
         */
        val api: MNKTApi = NetWorkManager.getInstance().retrofit.create(MNKTApi::class.java)

        /**
         * 得到当前的域
         *
         */
        fun getCurrentDomain() {
            val globalDomain = RetrofitUrlManager.getInstance()
                .globalDomain
            // The domain is reset when none is set or its text differs from the base host, so a
            // changed base host takes effect on the next request.
            if (null == globalDomain || globalDomain.toString() != ServerApi.getBaseHOST()) {
                RetrofitUrlManager.getInstance()
                    .setGlobalDomain(ServerApi.getBaseHOST())
            }
        }
    }

    suspend fun getAiPackageList(
        algorithm_package_ids: List<String>?,
        locale: String?
    ): AIPackageResponse {
        // Switching to IO here lets callers invoke this from the main thread.
        return withContext(Dispatchers.IO) {
            getCurrentDomain()
            val map = LinkedHashMap<String, String>()
            map["app_key"] = "YOUR_APP_KEY"
            map["app_secret"] = "YOUR_APP_SECRET"
            // The token is read on each call, so a refreshed token is used without recreating the
            // repository.
            map["access_token"] = Constants.access_token
            val json = JSONObject()
            json["algorithm_package_ids"] = algorithm_package_ids
            json["locale"] = locale
            // The fastjson object is serialized with Gson into the body text, which is sent with
            // the JSON media type.
            val gsonStr = Gson().toJson(json)
            LogUtil.d("AiControlRepository", "设备算法包列表 getAiPackageList$gsonStr")
            val requestBody =
                gsonStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            api.getAiPackageList(
                map,requestBody
            )
        }
    }

    suspend fun getAiPackageUpdate(
        algorithm_package_id: String?,
        locale: String?,
        version: String?
    ): AIPackageUpdateResponse {
        return withContext(Dispatchers.IO) {
            getCurrentDomain()
            val map = LinkedHashMap<String, String>()
            map["app_key"] = "YOUR_APP_KEY"
            map["app_secret"] = "YOUR_APP_SECRET"
            map["access_token"] = Constants.access_token
            val json = JSONObject()
            // Asks about a single package at the given version, unlike the list call, which takes
            // a list of IDs.
            json["algorithm_package_id"] = algorithm_package_id
            json["locale"] = locale
            json["version"] = version
            val gsonStr = Gson().toJson(json)
            LogUtil.d("AiControlRepository", "设备算法包列表 getAiPackageUpdate$gsonStr")
            val requestBody =
                gsonStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            api.getAiPackageListUpgrade(
                map, requestBody
            )
        }
    }


}
