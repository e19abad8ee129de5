/*
 * Declares suspend Retrofit endpoints. Each takes a header map and a prepared RequestBody and
 * returns the reply parsed into a bean. The paths have no leading slash, so Retrofit resolves them
 * relative to the base URL's path, which therefore needs its trailing slash. Being suspend
 * functions, they must run in a coroutine, and they throw on an HTTP error or network failure
 * instead of returning null.
 */
package com.lanvorio.camera.activity.enter.login.api

import com.lanvorio.camera.activity.devconfiguration.ai.AIPackageResponse
import com.lanvorio.camera.activity.devconfiguration.ai.AIPackageUpdateResponse
import com.lanvorio.camera.activity.enter.login.viewmodel.LoginBaseResponse
import com.lanvorio.camera.bean.BaseBean
import com.lanvorio.camera.bean.devgroup.DelGroupsBean
import com.lanvorio.camera.bean.devgroup.DevGroupsBean
import com.lanvorio.camera.bean.devgroup.DeviceForGroupBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/** Cloud paths called from coroutines (headers: app_key, app_secret, access_token). */
interface MNKTApi {
    /**
     * Every call supplies the full header map itself; nothing here adds headers, so an empty map
     * sends no credentials.
     */
    @POST("api/v3/devices/duration_report")
    suspend fun setDurationReport(@HeaderMap header: Map<String, String>, @Body body: RequestBody): LoginBaseResponse

    @POST("api/v3/groups/devices")
    suspend fun groupDevices(@HeaderMap header: Map<String, String>, @Body body: RequestBody): DeviceForGroupBean

    @POST("api/v3/groups/rename")
    suspend fun renameGroup(@HeaderMap header: Map<String, String>, @Body body: RequestBody): DevGroupsBean

    /**
     * Removing devices from a group below uses the same DelGroupsBean reply type.
     */
    @POST("api/v3/groups/delete")
    suspend fun deleteGroup(@HeaderMap header: Map<String, String>, @Body body: RequestBody): DelGroupsBean

    @POST("api/v3/groups/add_devices")
    suspend fun addGroupDevices(@HeaderMap header: Map<String, String>, @Body body: RequestBody): BaseBean

    @POST("api/v3/groups/remove_devices")
    suspend fun removeGroupDevices(@HeaderMap header: Map<String, String>, @Body body: RequestBody): DelGroupsBean

    /** The packages of the given ids: {algorithm_package_ids:[..], locale}. */
    @POST("api/v3/algorithm/packages")
    suspend fun getAiPackageList(@HeaderMap header: Map<String, String>, @Body body: RequestBody): AIPackageResponse

    /** The newest version of a package above the given one: {algorithm_package_id, locale, version}. */
    @POST("api/v3/algorithm/package/upgrade")
    suspend fun getAiPackageListUpgrade(@HeaderMap header: Map<String, String>, @Body body: RequestBody): AIPackageUpdateResponse
}
