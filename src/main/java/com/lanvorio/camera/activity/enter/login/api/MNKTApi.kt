package com.lanvorio.camera.activity.enter.login.api

import com.lanvorio.camera.activity.enter.login.viewmodel.LoginBaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/** Cloud paths called from coroutines (headers: app_key, app_secret, access_token). */
interface MNKTApi {
    @POST("api/v3/devices/duration_report")
    suspend fun setDurationReport(@HeaderMap header: Map<String, String>, @Body body: RequestBody): LoginBaseResponse
}
