/*
 * Callbacks that deliver task status codes, timer completion and live traffic values.
 */
package com.lanvorio.camera.activity.homepage.durationreport

interface DurationReportListener {
    fun OnTaskStatus(nTaskStatus: Int, traffic:Double)

    fun timeFinish(traffic:Double)

    fun liveFlow(traffic:Double)
}
