/*
 * Holds the start and next timestamps and traffic values between reports.
 */
package com.lanvorio.camera.activity.homepage.durationreport

class DurationReportBean() {
    var startTime: Long = 0L
    var startFlow: Double = 0.0

    var nextTime : Long = 0L
    var nextFlow : Double = 0.0
}
