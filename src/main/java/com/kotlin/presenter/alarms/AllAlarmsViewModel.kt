package com.kotlin.presenter.alarms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvorio.camera.bean.DevListSortBean

/** The sorted device list of the alarms page; screens showing devices reload when it changes. */
class AllAlarmsViewModel : ViewModel() {
    @JvmField
    val devSortList = MutableLiveData<DevListSortBean>()
}
