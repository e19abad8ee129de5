/*
 * Runs the territorial limit request from a ViewModel and hands the final response to a listener.
 * Each call launches a coroutine on a new main scope and asks the model shared through the
 * companion object at most three times. It stops as soon as the code is 2000, and the last bean
 * goes to the callback even if it never reached 2000.
 */
package com.kotlin.presenter.devices

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.lanvorio.camera.bean.devices.TerritorialLimitBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class TerritorialLimitViewModel(callback: TerritorialLimitListener?) : ViewModel() {

    companion object {
        var requestModel = TerritorialLimitModel()
    }

    var callback: TerritorialLimitListener? = callback

    fun getTerritorialLimitInfo(owner: LifecycleOwner?, device_ids: MutableList<String>) {
        val scope = MainScope()
        scope.launch {
            try {
                // Without an owner no request is made and the callback is never called.
                owner ?: return@launch
                // Retry up to two more times while the response code is not 2000
                var bean = requestModel.getTerritorialLimitInfo(owner, device_ids)
                if (bean.code != 2000) {
                    bean = requestModel.getTerritorialLimitInfo(owner, device_ids)
                }
                if (bean.code != 2000) {
                    bean = requestModel.getTerritorialLimitInfo(owner, device_ids)
                }
                callback?.onTerritorialLimitBack(bean)
            } catch (e: Exception) {
                // A failed attempt ends the sequence without any callback.
                e.printStackTrace()
            }
        }
    }

    interface TerritorialLimitListener {
        fun onTerritorialLimitBack(info: TerritorialLimitBean?)
    }
}
