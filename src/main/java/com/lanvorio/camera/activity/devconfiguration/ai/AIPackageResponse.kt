/*
 * Holds an integer code, a list of Data items and a message.
 */
package com.lanvorio.camera.activity.devconfiguration.ai

import java.util.ArrayList

data class AIPackageResponse(val code:Int, val data:ArrayList<Data>, val msg:String)
