/*
 * Mutable record for one package entry, in which every string field and the alarm-type list may be
 * null.
 */
package com.lanvorio.camera.activity.devconfiguration.ai

data class Data(
    var algorithm_desc:String?,var algorithm_package_id:String?,var algorithm_package_name:String?,var icon:String?,var id:String?,var url:String?,var version:String?,
    var support_alarmTypes:List<SupportAlarmType>?,
    var progress: Int,
    //当前该在线升级的版本是什么报警类型
    var mAlarmType:Int
)
