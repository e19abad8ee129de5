/*
 * Reports one device's traffic and elapsed time to the repository, as the change since the last
 * accepted report. While a task is running, a main-looper handler fires every `time` seconds and
 * passes the latest value from liveFlow to timeFinish. timeFinish sends a report and arms the
 * timer again. Status callbacks for pause, stop, destroy, connect failure and offline cancel the
 * timer and report any positive change. setDurationReport runs each request in a coroutine, then
 * moves the baselines in durationReportBean forward or clears them, depending on the outcome.
 */
package com.lanvorio.camera.activity.homepage.durationreport

import MNSDK.MNJni
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.lanvorio.camera.utils.LogUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 功能描述： 上报
 */
class DurationReportManager(
    private val device_id: String
) : DurationReportListener {
    /**
     * Last traffic value acted on. A call with the same value returns early, so repeated callbacks
     * for an unchanged value send no second report.
     */
    private var mTraffic: Double = 0.0
    /**
     * Latest value from liveFlow, read only when the timer message is handled.
     */
    private var mTimeTraffic: Double = 0.0

    private val handler: Handler

    internal var durationReportBean: DurationReportBean? = null
    internal val durationRePo = DurationReportRepository()

    /**
     * lateinit: it must be assigned before the failure path in setDurationReport reads it, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    internal lateinit var mStatus: StatusType

    init {
        durationReportBean = DurationReportBean()
        val mainLooper: Looper = Looper.getMainLooper()
        // Each tick marks TIME_OK and reports the live value. If that value equals mTraffic,
        // timeFinish returns before arming the timer again, so the periodic cycle stops until the
        // next MNTS_RUNNING.
        handler = object : Handler(mainLooper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                LogUtil.i("DurationReportManager", "HandlerDurationReportManager  DurationHandler Handler  ==>")
                mStatus = StatusType.TIME_OK
                timeFinish(mTimeTraffic)
            }
        }
    }

    /**
     * With startFlow at zero, the next report sends the whole traffic value passed in, not a
     * difference.
     */
    fun setStartFlowReset() {
        durationReportBean?.startFlow = 0.0
    }

    /**
     * The first six names match the MNJni task states; TIME_OK marks a report driven by the timer.
     */
    enum class StatusType() {
        MNTS_RUNNING, MNTS_PAUSED, MNTS_STOPPED, MNTS_DESTROYED, MNTS_CONNECT_FAILED, MNTS_DEVICE_OFFLINE, TIME_OK
    }

    companion object {
        // Report interval in seconds
        var time = 60L
    }

    /**
     * nTaskStatus is matched against the ordinal of each MNJni constant. The catch swallows
     * exceptions such as a null bean hit by `!!`, so the callback never throws.
     */
    override fun OnTaskStatus(nTaskStatus: Int, traffic: Double) {
        try {
            LogUtil.i(
                "DurationReportManager",
                "OnTaskStatus OnTaskStatus mTraffic==>" + mTraffic + ", traffic==>" + traffic +
                        ",(traffic - durationReportBean?.startFlow!!)==>" + (traffic - durationReportBean!!.startFlow)
            )
            if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal) {
                LogUtil.i("DurationReportManager", "OnTaskStatus MNTS_RUNNING MNTS_RUNNING 来了0000 ==>")
                durationReportBean?.startTime = System.currentTimeMillis()
                mStatus = StatusType.MNTS_RUNNING
                // Removing pending messages first keeps at most one tick queued.
                handler.removeMessages(1)
                handler.sendEmptyMessageDelayed(1, time * 1000)
                LogUtil.i("DurationReportManager", "OnTaskStatus MNTS_RUNNING MNTS_RUNNING 来了11111111 ==>")
            } else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal) {
                //暂停
                handler.removeMessages(1)
                // Returns before the state changes, so nextFlow and mStatus keep their old values
                // for a duplicate value.
                if (mTraffic == traffic) return
                mTraffic = traffic
                mStatus = StatusType.MNTS_PAUSED

                // A successful report moves startFlow to nextFlow.
                durationReportBean?.nextFlow = traffic
                // Only a positive change is sent, e.g. startFlow 100 and traffic 250 report 150.
                // If traffic is 100 or less, nothing is sent, but nextFlow has already moved.
                if ((traffic - durationReportBean!!.startFlow) > 0) {
                    setDurationReport(device_id, traffic - durationReportBean!!.startFlow)
                }
            } else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal) {
                // 停止
                handler.removeMessages(1)
                if (mTraffic == traffic) return
                mTraffic = traffic
                // Same steps as the paused branch. The status differs, and that matters if the
                // request throws: for any status other than paused or TIME_OK, setDurationReport
                // clears the baselines instead of moving them forward.
                mStatus = StatusType.MNTS_STOPPED
                durationReportBean?.nextFlow = traffic

                if ((traffic - durationReportBean!!.startFlow) > 0) {
                    setDurationReport(device_id, traffic - durationReportBean!!.startFlow)
                }
            } else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal) {
                //销毁
                handler.removeMessages(1)
                if (mTraffic == traffic) return
                mTraffic = traffic
                mStatus = StatusType.MNTS_DESTROYED
                durationReportBean?.nextFlow = traffic
                if ((traffic - durationReportBean!!.startFlow) > 0) {
                    setDurationReport(device_id, traffic - durationReportBean!!.startFlow)
                }
            } else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal) {
                //失败
                handler.removeMessages(1)
                if (mTraffic == traffic) return
                mTraffic = traffic
                mStatus = StatusType.MNTS_CONNECT_FAILED
                durationReportBean?.nextFlow = traffic
                if ((traffic - durationReportBean!!.startFlow) > 0) {
                    setDurationReport(device_id, traffic - durationReportBean!!.startFlow)
                }
            } else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal) {
                //离线
                handler.removeMessages(1)
                if (mTraffic == traffic) return
                mTraffic = traffic
                mStatus = StatusType.MNTS_DEVICE_OFFLINE
                durationReportBean?.nextFlow = traffic
                if ((traffic - durationReportBean!!.startFlow) > 0) {
                    setDurationReport(device_id, traffic - durationReportBean!!.startFlow)
                }
            }
        } catch (e: java.lang.Exception) {
            LogUtil.i("DurationReportManager", "Exception==>" + e.message)
        }
    }

    /**
     * Unlike the status branches, this sends the difference without a positivity check, e.g.
     * startFlow 100 and traffic 160 report 60.
     */
    override fun timeFinish(traffic: Double) {
        LogUtil.i("DurationReportManager", "timeFinish traffic==>" + traffic+",mTraffic===>"+mTraffic)
        if (mTraffic == traffic) return
        mTraffic = traffic
        durationReportBean?.nextTime = System.currentTimeMillis()
        durationReportBean?.nextFlow = traffic

        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, time * 1000)
        setDurationReport(device_id, traffic - durationReportBean!!.startFlow)
    }

    /**
     * Only stores the value; the next timer tick reports it.
     */
    override fun liveFlow(traffic: Double) {
        mTimeTraffic = traffic
    }

    /**
     * The duration sent is now minus startTime in milliseconds, e.g. 60000 one minute after
     * MNTS_RUNNING. The bean is read again when the request completes, so callbacks that run in
     * the meantime change the new baseline.
     */
    fun setDurationReport(device_id: String, traffic: Double) {
        MainScope().launch {
            try {
                LogUtil.i(
                    "DurationReportManager",
                    "OnTaskStatus device_id==>" + device_id +
                            "，System.currentTimeMillis()==>" + System.currentTimeMillis() +
                            "，durationReportBean?.startTime==>" + durationReportBean?.startTime +
                            ",durationReportBean?.startFlow==>" + durationReportBean?.startFlow +
                            ",durationReportBean?.nextFlow==>" + durationReportBean?.nextFlow +
                            ",traffic==>" + traffic +
                            ",(System.currentTimeMillis() - durationReportBean?.startTime!!)==>" + (System.currentTimeMillis() - durationReportBean!!.startTime)
                )
                val setDurationReport = durationRePo.setDurationReport(
                    device_id,
                    System.currentTimeMillis() - durationReportBean!!.startTime,
                    traffic
                )
                LogUtil.i("DurationReportManager", "OnTaskStatus Succ==>" + setDurationReport.msg)
                // On code 2000, the baselines move forward. startTime moves only if a timer report
                // has set nextTime. A nextFlow of 0.0 counts as no value, and then resetData runs.
                if (setDurationReport.code == 2000) {
                    if (durationReportBean?.nextTime != 0L) {
                        durationReportBean?.startTime = durationReportBean!!.nextTime
                    }
                    if (durationReportBean?.nextFlow != 0.0) {
                        durationReportBean?.startFlow = durationReportBean!!.nextFlow
                    } else {
                        resetData()
                    }
                } else {
                    // After a reset, the next change is measured from zero, so it equals the full
                    // traffic value.
                    resetData()
                }
            } catch (e: java.lang.Exception) {
                LogUtil.i("DurationReportManager", "OnTaskStatus Error==>" + e.message)
                // For a failed request while paused or on a timer report, the baselines still move
                // forward, so that traffic is not sent again. Other statuses clear them.
                if (mStatus == StatusType.MNTS_PAUSED || mStatus == StatusType.TIME_OK) {
                    if (durationReportBean?.nextFlow != 0.0) {
                        durationReportBean?.startFlow = durationReportBean!!.nextFlow
                    }
                    if (durationReportBean?.nextTime != 0L) {
                        durationReportBean?.startTime = durationReportBean!!.nextTime
                    }
                } else {
                    resetData()
                }
            }
        }
    }

    /**
     * startTime is left as it is, so the next duration is still measured from the last start.
     */
    internal fun resetData() {
        durationReportBean?.startFlow = 0.0
        durationReportBean?.nextFlow = 0.0
        durationReportBean?.nextTime = 0
    }

}
