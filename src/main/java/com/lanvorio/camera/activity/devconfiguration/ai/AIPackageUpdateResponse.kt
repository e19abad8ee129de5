/*
 * Pairs an integer code and message with a single DataX record.
 */
package com.lanvorio.camera.activity.devconfiguration.ai

data class AIPackageUpdateResponse(val code:Int,val data:DataX,val msg:String)
