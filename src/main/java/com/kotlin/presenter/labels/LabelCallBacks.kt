/*
 * Declares the four callback interfaces the label view models report to: delete, rename, add
 * devices and list devices, each with a success method and a failure method.
 */
package com.kotlin.presenter.labels

import com.lanvorio.camera.bean.devgroup.DelGroupsBean
import com.lanvorio.camera.bean.devgroup.DevGroupsBean
import com.lanvorio.camera.bean.devgroup.DeviceForGroupBean

/** Answers of the label (device group) requests; a failed request gives a null bean. */
interface DelDevGroupCallBack {
    fun OnDelDevGroupSuc(bean: DelGroupsBean?)

    /**
     * Gets the server's bean when its code is not 2000, or null when the request threw.
     */
    fun OnDelDevGroupFailed(bean: DelGroupsBean?)
}

interface ModifyDevGroupNameCallBack {
    fun OnModifyDevGroupNameSuc()

    fun OnModifyDevGroupNameFailed(bean: DevGroupsBean?)
}

interface SetDevIntoGroupCallBack {
    fun SetDevIntoGroupSuc()

    fun SetDevIntoGroupFailed()
}

interface GetDevsForGroupsCallBack {
    fun OnGetDevsForGroupsSuc(bean: DeviceForGroupBean)

    fun OnGetDevsForGroupsFailed()
}
