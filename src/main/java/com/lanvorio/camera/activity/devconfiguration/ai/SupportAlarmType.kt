/*
 * Links one alarm_type integer to a list of sub_alarmType integers.
 */
package com.lanvorio.camera.activity.devconfiguration.ai

data class SupportAlarmType(val alarm_type:Int,val sub_alarmType:List<Int>)
