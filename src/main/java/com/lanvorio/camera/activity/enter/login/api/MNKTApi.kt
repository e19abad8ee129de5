package com.lanvorio.camera.activity.enter.login.api

import com.lanvorio.camera.activity.devconfiguration.ai.AIPackageResponse
import com.lanvorio.camera.activity.devconfiguration.ai.AIPackageUpdateResponse
import com.lanvorio.camera.activity.enter.login.viewmodel.LoginBaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/** Cloud paths called from coroutines (headers: app_key, app_secret, access_token). */
interface MNKTApi {
    @POST("api/v3/devices/duration_report")
    suspend fun setDurationReport(@HeaderMap header: Map<String, String>, @Body body: RequestBody): LoginBaseResponse

    /** The packages of the given ids: {algorithm_package_ids:[..], locale}. */
    @POST("api/v3/algorithm/packages")
    suspend fun getAiPackageList(@HeaderMap header: Map<String, String>, @Body body: RequestBody): AIPackageResponse

    /** The newest version of a package above the given one: {algorithm_package_id, locale, version}. */
    @POST("api/v3/algorithm/package/upgrade")
    suspend fun getAiPackageListUpgrade(@HeaderMap header: Map<String, String>, @Body body: RequestBody): AIPackageUpdateResponse
}
