/*
 * Sends the label requests to the user's server and hands each answer back. LabelApi points the
 * shared Retrofit client at the base host and turns key/value pairs into a JSON body. Each view
 * model launches a coroutine in a new MainScope and calls one MNKTApi method with the base header.
 * Where a code is checked, only 2000 counts as success. Four models report through their nullable
 * callback, and DelDevForGroupViewModel posts its answer to LiveData instead.
 */
package com.kotlin.presenter.labels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.lanvorio.camera.ServerApi
import com.lanvorio.camera.activity.enter.login.api.MNKTApi
import com.lanvorio.camera.bean.devgroup.DelGroupsBean
import com.lanvorio.camera.network.NetWorkManager
import com.lanvorio.camera.network.retrofiturlmanager.RetrofitUrlManager
import com.lanvorio.camera.presenter.utils.MNKit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** The label requests, sent to the user's server. */
internal object LabelApi {
    fun api(): MNKTApi {
        // The global domain is set again on every call, before the service is created, so each
        // request uses the host ServerApi gives at that moment.
        RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
        return NetWorkManager.getInstance().retrofit.create(MNKTApi::class.java)
    }

    /**
     * Gson writes the pairs as one JSON object in their given order; "group_id" to "7" with
     * "device_ids" to two ids gives {"group_id":"7","device_ids":["a","b"]}. With Gson's default
     * settings, a null value drops its key.
     */
    fun body(vararg values: Pair<String, Any?>): RequestBody =
        Gson().toJson(mapOf(*values)).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}

/** Deletes a label (its devices stay the user's). */
class DelDevGroupViewModel(private val callBack: DelDevGroupCallBack?) {
    fun deleteDevGroups(groupId: String?) {
        // MainScope uses the main dispatcher, so the callbacks run on the main thread.
        MainScope().launch {
            try {
                val bean = LabelApi.api().deleteGroup(MNKit.getBaseHeader(), LabelApi.body("group_id" to groupId))
                // Any code other than 2000 sends the server's bean to the failure method.
                if (bean.code == 2000) callBack?.OnDelDevGroupSuc(bean) else callBack?.OnDelDevGroupFailed(bean)
            } catch (e: Exception) {
                // A network or parsing error gives a null bean, so the failure method has to
                // accept null.
                callBack?.OnDelDevGroupFailed(null)
            }
        }
    }
}

/** Renames a label; 5004 refuses special symbols. */
class ModifyDevGroupNameViewModel(private val callBack: ModifyDevGroupNameCallBack?) {
    fun modifyDevGroupName(groupId: String?, name: String?) {
        MainScope().launch {
            try {
                val bean = LabelApi.api().renameGroup(MNKit.getBaseHeader(), LabelApi.body("group_id" to groupId, "group_name" to name))
                // Any other code, such as 5004 for a name with special symbols, reaches the
                // failure method together with the bean.
                if (bean.code == 2000) callBack?.OnModifyDevGroupNameSuc() else callBack?.OnModifyDevGroupNameFailed(bean)
            } catch (e: Exception) {
                callBack?.OnModifyDevGroupNameFailed(null)
            }
        }
    }
}

/** Puts devices (by id) into a label. */
class SetDevIntoGroupViewModel(private val callBack: SetDevIntoGroupCallBack?) {
    fun setDevIntoGroup(groupId: String?, ids: ArrayList<String>?) {
        MainScope().launch {
            try {
                // The id list goes out as a JSON array under device_ids, and the success method
                // receives no data.
                val bean = LabelApi.api().addGroupDevices(MNKit.getBaseHeader(), LabelApi.body("group_id" to groupId, "device_ids" to ids))
                if (bean.code == 2000) callBack?.SetDevIntoGroupSuc() else callBack?.SetDevIntoGroupFailed()
            } catch (e: Exception) {
                callBack?.SetDevIntoGroupFailed()
            }
        }
    }
}

/** Lists a label's devices. */
class GetDevsForGroupsViewModel(private val callBack: GetDevsForGroupsCallBack?) {
    fun getDevsByGroups(groupId: String?) {
        MainScope().launch {
            try {
                // No code is checked here: any parsed reply counts as success, and only an
                // exception reaches the failure method.
                callBack?.OnGetDevsForGroupsSuc(LabelApi.api().groupDevices(MNKit.getBaseHeader(), LabelApi.body("group_id" to groupId)))
            } catch (e: Exception) {
                callBack?.OnGetDevsForGroupsFailed()
            }
        }
    }
}

/** Takes devices (by id) out of a label; the answer (null when the request failed) is posted. */
class DelDevForGroupViewModel : ViewModel() {
    /**
     * Holds the last answer. Null means the request threw, which observers must tell apart from a
     * reply whose code is not 2000.
     */
    @JvmField
    val isDelDevForGroup = MutableLiveData<DelGroupsBean?>()

    fun deleteDevForGroups(groupId: String?, ids: ArrayList<String>?) {
        MainScope().launch {
            try {
                // Assigning value, not posting it, works because this coroutine runs on the main
                // thread.
                isDelDevForGroup.value = LabelApi.api().removeGroupDevices(MNKit.getBaseHeader(), LabelApi.body("group_id" to groupId, "device_ids" to ids))
            } catch (e: Exception) {
                isDelDevForGroup.value = null
            }
        }
    }
}
