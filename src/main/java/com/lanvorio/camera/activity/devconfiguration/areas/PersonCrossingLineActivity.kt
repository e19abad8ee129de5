/*
 * Lets the user view a camera's live video and draw a two-or-more-point crossing line over it,
 * then saves that line to the device. onCreate starts playback and fetches the stored line
 * configuration. A separate layout pass sizes the drawing area to 16:9 and computes screen-to-grid
 * ratios; whichever of the fetch or the layout finishes second draws the stored line, because both
 * are needed first. On confirm, the on-screen points are scaled back to the 8192-unit grid and
 * sent. On 4G devices whose signalModel is not 2, MyHandler pauses playback after 300 seconds
 * without a touch, and each touch restarts that countdown.
 */
package com.lanvorio.camera.activity.devconfiguration.areas

import MNSDK.MNJni
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dev.config.MNDevConfigManager
import com.dev.config.bean.DetectPointBean
import com.dev.config.bean.DevSetBaseBean
import com.dev.config.bean.PersonCrossingLineBean
import com.dev.config.observer.BaseObserver
import com.google.gson.Gson
import com.prilalix.player.MNControlAction
import com.prilalix.player.tools.AbilityTools
import com.prilalix.views.GraphicsCrossLineView
import com.prilalix.views.LoadingDialog
import com.lanvorio.camera.BaseApplication
import com.lanvorio.camera.R
import com.lanvorio.camera.base.DevicesBean
import com.lanvorio.camera.bean.PointBean
import com.lanvorio.camera.databinding.ActivityPersonCrossingLineBinding
import com.lanvorio.camera.presenter.PointVideoHelper
import com.lanvorio.camera.utils.Constants
import com.lanvorio.camera.utils.LogUtil
import com.lanvorio.camera.utils.StatusUtils
import com.lanvorio.camera.utils.ToastUtils
import com.lanvorio.camera.widget.RuleAlertDialog
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PersonCrossingLineActivity : AppCompatActivity(), View.OnClickListener {

    companion object {
        /**
         * Message id used both to schedule the 4G pause and to cancel it, so removeMessages in
         * startFourGPouseLooper and finishActivity only drops this one kind of message.
         */
        var fourPouseMsgWhat = 1001

        // 4G 设备暂停时的定时器时间，单位为秒
        val deLayTime = 300
    }

    private val TAG = javaClass.simpleName

    var binding: ActivityPersonCrossingLineBinding? = null

    /**
     * Set once resetAreaSize has run; together with mDetectRegion it decides which of the two
     * async paths draws the stored line.
     */
    private var resetAreaSizeFinished = false
    private var deviceBean: DevicesBean? = null
    private var loadingDialog: LoadingDialog? = null
    private var getDectRegionFinished = false
    /**
     * Screen pixels per grid unit, recomputed in resetAreaSize; the 1.0 default is only a
     * placeholder until the first layout pass.
     */
    private var xRatio = 1.0f
    private var yRatio = 1.0f
    /**
     * Full-scale size of the coordinate grid used by stored points; screen points are divided by
     * the ratios to get back to this grid.
     */
    private var width = 8192.0f
    private var height = 8192.0f
    private var frameParams: LinearLayout.LayoutParams? = null
    private var screenWidth = 0f
    private var screenHeight = 0f

    /**
     * Guards the global layout listener, which fires on every layout pass, so the area is only
     * resized once.
     */
    private var isFrist = true

    private var pointVideoHelper: PointVideoHelper? = null

    /**
     * Taken from the device response and sent back unchanged on save, so saving the line keeps the
     * current on/off state.
     */
    private var personCrossingLineEnable = true

    /**
     * Runs the player release in finishActivity off the main thread.
     */
    var cachedThreadPool: ExecutorService = Executors.newCachedThreadPool()

    private val myHandler = MyHandler(this)
    /**
     * Last successful response from getPersonCrossingLine; null until then, which keeps
     * resetAreaSize from drawing anything.
     */
    private var mDetectRegion: PersonCrossingLineBean? = null

    /** 过线判断方向：0=A方向；1=B方向；2=A和B相互穿越 */
    private var lineDirect: Int = 0

    /**
     * Outer list holds one line per entry; only one line is built in onClick, and the list is
     * cleared before each save.
     */
    var areaPointList: ArrayList<ArrayList<DetectPointBean>> = ArrayList()

    /**
     * Order matters: setBackground registers the layout listener and starts the stream before the
     * fetch, so either one may finish first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonCrossingLineBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        StatusUtils.setFullScreenStatur(this)
        StatusUtils.setLightStatusBarIcon(this, true)
        StatusUtils.setPaddingSmart(this, binding!!.rlTitleLay)
        BaseApplication.getInstance().mCropActivityStack.addActivity(this)
        deviceBean = intent.getSerializableExtra("deviceBean") as DevicesBean?
        setBackground(deviceBean)
        loadingDialog = LoadingDialog(this)
        // Stays up until the configuration fetch answers, success or failure.
        loadingDialog!!.show()
        getPersonCrossingLine()
        initLinstener()
        onViewClicked()

        // 隐藏方向选择栏
        binding?.llDirectionLay?.visibility = View.GONE
    }

    /**
     * Routes every button of the screen to onClick, including the direction buttons, even though
     * their bar is hidden at the end of onCreate.
     */
    private fun initLinstener() {
        binding?.apply {
            ivBack.setOnClickListener(this@PersonCrossingLineActivity)
            rlComplete.setOnClickListener(this@PersonCrossingLineActivity)
            rlClear.setOnClickListener(this@PersonCrossingLineActivity)

            tvDetectionLineA.setOnClickListener(this@PersonCrossingLineActivity)
            tvDetectionLineB.setOnClickListener(this@PersonCrossingLineActivity)
            tvDetectionLineAb.setOnClickListener(this@PersonCrossingLineActivity)

            csvGarrisonPositionSwitch.setOnClickListener(this@PersonCrossingLineActivity)
        }
    }

    /**
     * 设置每个告警设置背景
     *
     * @param deviceBean
     */
    fun setBackground(deviceBean: DevicesBean?) {
        // Drawing stays disabled until the stream reaches RUNNING, so no line can be drawn over a
        // blank frame.
        binding?.apply {
            // Layout is only final after the first global layout pass, so the area size and ratios
            // are computed there, not in onCreate.
            rlMainLay.viewTreeObserver.addOnGlobalLayoutListener {
                if (isFrist) {
                    isFrist = false
                    resetAreaSize()
                }
            }
            graphicsView.isEnabled = false

            // Alarm-area video mode is set before startLive so the control opens the stream in
            // that mode.
            mnPlayControl.setDeviceInfo(deviceBean, 0)
            // 展示封面图片加载圈圈
            mnPlayControl.showPerPic(deviceBean)
            // 播放模式-围栏，需要去设置
            mnPlayControl.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_ALARM_AREA)
            // 播放状态的监听
            mnPlayControl.setLiveStatusLinstener { status ->
                if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal) {
                    LogUtil.i(TAG, "OnTaskStatus 准备就绪...")
                } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal) {
                    LogUtil.i(TAG, "OnTaskStatus 正在获取视频...")
                }else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal) {
                    LogUtil.i(TAG, "OnTaskStatus 正在播放视频...")
                    // Playback is live, so drawing is allowed; the 4G pause countdown also starts
                    // here for the first time.
                    graphicsView?.isEnabled = true
                    if (deviceBean != null && AbilityTools.isFourGEnable(deviceBean) && deviceBean.signalModel != 2) {
                        startFourGPouseLooper()
                    }
                } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal) {
                    LogUtil.i(TAG, "OnTaskStatus 视频播放结束啦")
                } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal) {
                    LogUtil.i(TAG, "OnTaskStatus 任务已销毁...")
                } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal) {
                    LogUtil.i(TAG, "OnTaskStatus 设备不在线...")
                    LogUtil.i(TAG, "OnTaskStatus 连接失败，请重试...")
                    // Offline or a failed connection disables drawing again, so a line cannot be
                    // drawn or edited without video.
                    graphicsView?.isEnabled = false
                } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal) {
                    LogUtil.i(TAG, "OnTaskStatus 设备不在线...")
                    LogUtil.i(TAG, "OnTaskStatus 连接失败，请重试...")
                    graphicsView?.isEnabled = false
                } else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal) {
                    LogUtil.i(TAG, "OnTaskStatus 暂停....")
                }
            }

            mnPlayControl.startLive(1)
        }
    }

    /**
     * Sets the area height to 9/16 of its width. Example: width 1080 px gives height 607.5 px
     * (stored as 607 in the layout params), xRatio 1080/8192 ≈ 0.1318 and yRatio 607.5/8192 ≈
     * 0.0742. A cast or layout failure is only printed, leaving ratios at their previous values.
     */
    private fun resetAreaSize() {
        if (binding != null) {
            try {
                screenWidth = binding!!.rlSetAreaLay.width.toFloat()
                // 固定16：9的比例
                screenHeight = screenWidth * 9 / 16
                frameParams = binding!!.rlSetAreaLay.layoutParams as LinearLayout.LayoutParams
                frameParams!!.height = screenHeight.toInt()
                binding!!.rlSetAreaLay.layoutParams = frameParams
                xRatio = screenWidth / width
                yRatio = screenHeight / height
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Set even when binding is null or resizing threw, so a later fetch result still gets
        // drawn.
        resetAreaSizeFinished = true
        // The fetch already returned, so this path is the second one and draws the line.
        if (mDetectRegion != null) {
            setOldAlarmArea()
        }
    }

    /**
     * 点位处理：
     * 点位写入时：像素/中心点 width 或 height
     * 点位展示：像素/中心点 * screen width 或 height
     */
    private fun setOldAlarmArea() {
        // Scales each stored grid point to screen pixels and clamps it at least 10 px inside the
        // area edges. Example with the ratios above: grid (8192, 100) gives x 1080 clamped to 1070
        // and y 7.4 clamped to 10. Only the first entry of alarmLine is read, and points are
        // numbered from 1 in order.
        var pointB: ArrayList<PointBean> = ArrayList()
        if (binding != null) {
            LogUtil.i(TAG, "setOldAlarmArea() mDetectRegion => " + Gson().toJson(mDetectRegion))
            if (mDetectRegion?.params?.alarmLine != null && mDetectRegion?.params?.alarmLine!!.size > 0) {
                var list = mDetectRegion!!.params.alarmLine[0] as java.util.ArrayList<DetectPointBean>
                LogUtil.i(TAG, "setOldAlarmArea() pointBeans => " + Gson().toJson(list))
                list?.let {
                    it.indices.forEach { i ->
                        val detectPointBean = it[i]
                        val pointBean = PointBean()
                        pointBean.x = if ((detectPointBean.x * xRatio) < 10) {
                            10f
                        } else if ((detectPointBean.x * xRatio) > screenWidth - 10) {
                            screenWidth - 10
                        } else {
                            detectPointBean.x * xRatio
                        }
                        pointBean.y =
                            if ((detectPointBean.y * yRatio) < 10) {
                                10f
                            } else if ((detectPointBean.y * yRatio) > screenHeight - 10) {
                                screenHeight - 10
                            } else {
                                detectPointBean.y * yRatio
                            }
                        pointBean.setPosition(i + 1)
                        pointB.add(pointBean)
                    }

                    LogUtil.i(TAG, "setOldAlarmArea() mPointBeans => " + Gson().toJson(pointB))
                    binding!!.graphicsView.pointBeans = pointB
                    // A solid line marks the drawn points as the saved state.
                    binding!!.graphicsView.setDottedLine(false)
                }
            }
        }
    }

    /**
     * 设置完成,退出界面
     */
    fun finishActivity() {
        // Cancels a pending 4G pause so the handler does not act on a screen being closed.
        myHandler.removeMessages(fourPouseMsgWhat)
        // Player release, finish and cache cleanup run on the pool thread while finish() returns
        // at once on the main thread.
        cachedThreadPool.execute {
            binding?.apply {
                mnPlayControl.releaseTask()
                mnPlayControl.finishControl()
                mnPlayControl.destroyCache()
            }
        }
        finish()
    }

    /**
     * 拉流失败
     */
    fun showOpenLiveFiailedDlg() {
        // Not cancelable; its only button closes the whole screen through finishActivity, so the
        // player is released.
        RuleAlertDialog(this@PersonCrossingLineActivity)
            .builder()
            .setTitle(getString(R.string.notifyTitle))
            .setMsg(getString(R.string.tv_poor_network_cannot_save_alarm_area))
            .setNegativeButton(
                getString(R.string.sever_know)
            ) { finishActivity() }
            .setNegativeBtnColor(ContextCompat.getColor(this, R.color.style_blue_2_color))
            .setCancelable(false)
            .show()
    }

    /**
     * 该线条不能穿插
     */
    fun showLineCrossingDlg() {
        // Not cancelable; the button only dismisses the dialog and leaves the drawing as it is.
        RuleAlertDialog(this@PersonCrossingLineActivity)
            .builder()
            .setTitle(getString(R.string.notifyTitle))
            .setMsg(getString(R.string.tv_crossover_tip))
            .setNegativeButton(
                getString(R.string.sever_know)
            ) { }
            .setNegativeBtnColor(ContextCompat.getColor(this, R.color.style_blue_2_color))
            .setCancelable(false)
            .show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Back is consumed and routed through finishActivity so playback is stopped the same
            // way as the back icon.
            KeyEvent.KEYCODE_BACK -> {
                // 只要退出界面，那么就是结束了告警设置
                finishActivity()
                return true
            }

        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                // 只要退出界面，那么就是结束了告警设置
                finishActivity()
            }

            // Needs at least two points; each is divided by the current ratios and rounded.
            // Example: screen x 540 with xRatio 1080/8192 gives round(4096.0) = 4096. Changing the
            // area size between drawing and saving would change these results.
            R.id.rl_complete -> {    // 确定
                val bind = binding ?: return
                if (bind.graphicsView.pointBeans.size < 2) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_not_set_alarm_area))
                    return
                }
                areaPointList.clear()
                val pointBeans = bind.graphicsView.pointBeans
                if (pointBeans != null && pointBeans.size >= 2) {
                    val pointList = ArrayList<DetectPointBean>()
                    pointBeans.indices.forEach { i ->
                        val pointBean = pointBeans[i]
                        val detectPointBean = DetectPointBean()
                        detectPointBean.x = Math.round(pointBean.x / xRatio)
                        detectPointBean.y = Math.round(pointBean.y / yRatio)
                        pointList.add(detectPointBean)
                    }
                    // 添加点位
                    areaPointList.add(pointList)
                }
                if (areaPointList.size == 0) {
                    return
                }

                // 开启loadingDialog动画
                loadingDialog?.show()
                // sdk接口设置告警区域
                setPersonCrossingLinePoint()
            }

            // Only clears the view; nothing is sent to the device until confirm.
            R.id.rl_clear -> {  // 清空
                binding ?: return
                binding?.graphicsView ?: return
                binding?.graphicsView?.clearGraphics()
            }

            // Each direction button highlights itself through setDirection and stores the value
            // later sent by setPersonCrossingLinePoint.
            R.id.tv_detection_line_a -> {
                this.setDirection(0)
                this.lineDirect = 0
                binding ?: return
                binding?.graphicsView ?: return
                binding?.graphicsView?.setDetectionDirection(GraphicsCrossLineView.DetectionDirection.A_DETECTION)
            }
            R.id.tv_detection_line_b -> {
                this.setDirection(1)
                this.lineDirect = 1
                binding ?: return
                binding?.graphicsView ?: return
                binding?.graphicsView?.setDetectionDirection(GraphicsCrossLineView.DetectionDirection.B_DETECTION)
            }
            R.id.tv_detection_line_ab -> {
                this.setDirection(2)
                this.lineDirect = 2
                binding ?: return
                binding?.graphicsView ?: return
                binding?.graphicsView?.setDetectionDirection(GraphicsCrossLineView.DetectionDirection.AB_DETECTION)
            }

        }
    }


    /**
     * Resets all three buttons to the grey style, then highlights the one for direction 0, 1 or 2;
     * any other value leaves none highlighted. It also switches the line to dotted, marking it as
     * edited.
     */
    fun setDirection(direction: Int) {
        binding?.apply {
            graphicsView.setDottedLine(true)
            // 设置默认按钮
            tvDetectionLineA.background = ContextCompat.getDrawable(this@PersonCrossingLineActivity, R.drawable.bg_gray_22_normal)
            tvDetectionLineA.setTextColor(ContextCompat.getColor(this@PersonCrossingLineActivity, R.color.style_gray_2_text_color_dark))
            tvDetectionLineB.background = ContextCompat.getDrawable(this@PersonCrossingLineActivity, R.drawable.bg_gray_22_normal)
            tvDetectionLineB.setTextColor(ContextCompat.getColor(this@PersonCrossingLineActivity, R.color.style_gray_2_text_color_dark))
            tvDetectionLineAb.background = ContextCompat.getDrawable(this@PersonCrossingLineActivity, R.drawable.bg_gray_22_normal)
            tvDetectionLineAb.setTextColor(ContextCompat.getColor(this@PersonCrossingLineActivity, R.color.style_gray_2_text_color_dark))

            if (direction == 0) {
                graphicsView.setDetectionDirection(GraphicsCrossLineView.DetectionDirection.A_DETECTION)
                tvDetectionLineA.background = ContextCompat.getDrawable(this@PersonCrossingLineActivity, R.drawable.bd_blue_bg_lightblue_22_select)
                tvDetectionLineA.setTextColor(ContextCompat.getColor(this@PersonCrossingLineActivity, R.color.style_blue_7_color))
            }
            if (direction == 1) {
                graphicsView.setDetectionDirection(GraphicsCrossLineView.DetectionDirection.B_DETECTION)
                tvDetectionLineB.background = ContextCompat.getDrawable(this@PersonCrossingLineActivity, R.drawable.bd_blue_bg_lightblue_22_select)
                tvDetectionLineB.setTextColor(ContextCompat.getColor(this@PersonCrossingLineActivity, R.color.style_blue_7_color))
            }
            if (direction == 2) {
                graphicsView.setDetectionDirection(GraphicsCrossLineView.DetectionDirection.AB_DETECTION)
                tvDetectionLineAb.background = ContextCompat.getDrawable(this@PersonCrossingLineActivity, R.drawable.bd_blue_bg_lightblue_22_select)
                tvDetectionLineAb.setTextColor(ContextCompat.getColor(this@PersonCrossingLineActivity, R.color.style_blue_7_color))
            }

        }
    }

    /**
     * 获取之前已经设置过的区域信息
     */
    fun getPersonCrossingLine() {
        // Does nothing when the device or its sn is null, which leaves the loading dialog showing.
        deviceBean?.let {
            it.sn?.let { sn ->
                MNDevConfigManager.getPersonCrossingLineInfo(this, sn, object : BaseObserver<PersonCrossingLineBean>() {
                    override fun result(result: Boolean, response: PersonCrossingLineBean?) {
                        // 隐藏loadingDialog
                        loadingDialog?.dismiss()
                        // A failed, unsuccessful or parameterless response only shows a toast; no
                        // line is drawn and the screen stays open.
                        if (response != null && response.isResult && response.params != null) {
                            this@PersonCrossingLineActivity.lineDirect = response.params.lineDirect
                            this@PersonCrossingLineActivity.lineDirect = 2
                            this@PersonCrossingLineActivity.setDirection(this@PersonCrossingLineActivity.lineDirect)
                            // Kept so the save call can send the same enable state back.
                            this@PersonCrossingLineActivity.personCrossingLineEnable = response.params.isEnable

                            mDetectRegion = response
                            // If layout has not run yet, the stored line is drawn later by
                            // resetAreaSize instead.
                            if (resetAreaSizeFinished) {
                                setOldAlarmArea()
                            }
                        } else {
                            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try))
                            return
                        }
                    }
                })
            }
        }
    }

    /**
     * 设置过线检测
     */
    fun setPersonCrossingLinePoint() {
        // Sends direction, enable flag and the one-line point list for this device's sn; nothing
        // is sent if the sn is null.
        deviceBean?.let {
            it.sn?.let { sn ->
                MNDevConfigManager.setPersonCrossingLinePoint(
                    this, sn, lineDirect, personCrossingLineEnable, areaPointList,
                    object : BaseObserver<DevSetBaseBean>() {
                        override fun result(result: Boolean, response: DevSetBaseBean?) {
                            // 隐藏loadingDialog
                            loadingDialog?.dismiss()
                            // Only a response with isResult true counts as saved; the line turns
                            // solid and the screen closes. Any other outcome leaves the drawing in
                            // place so the user can retry.
                            if (response?.isResult == true) {
                                binding?.graphicsView?.setDottedLine(false)
                                // 设置成功提示
                                ToastUtils.MyToastCenter(getString(R.string.settings_suc))
                                finishActivity()
                            } else {
                                ToastUtils.MyToastCenter(getString(R.string.settings_failed))
                                return
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Sets the shared click flag in Constants whenever this screen leaves the foreground.
        Constants.ISCLICK = true
    }


    fun getPointsByGraph(): ArrayList<PointBean> {

        var pointList: ArrayList<PointBean> = ArrayList()
        pointList.add(PointBean(1192f, 6400f, 1))
        pointList.add(PointBean(7000f, 6400f, 2))

        return pointList
    }

    /**
     * Scales grid points to screen pixels with the current ratios like setOldAlarmArea, but
     * without the 10 px edge clamp, and renumbers them from 1.
     */
    fun setLocalPoints(pointBeans: ArrayList<PointBean>) {
        binding?.apply {
            var pointBeans1 = ArrayList<PointBean>()
            pointBeans.indices.forEach { i ->
                var pointBean = pointBeans[i]
                val detectPointBean = PointBean()
                detectPointBean.x = pointBean.x * xRatio
                detectPointBean.y = pointBean.y * yRatio
                detectPointBean.setPosition(i+1)
                pointBeans1.add(detectPointBean)
            }
            graphicsView.pointBeans = pointBeans1
            graphicsView.setDottedLine(false)
        }
    }

    /**
     * 触摸画面时重新开始4G设备的暂停计时
     */
    fun onViewClicked() {
        // Returning false leaves the touch unconsumed, so views underneath still get it while the
        // 4G countdown restarts.
        binding?.llTouchLayout?.let {
            it.setOnTouchListener { _, _ ->
                if (deviceBean != null && AbilityTools.isFourGEnable(deviceBean) && deviceBean?.signalModel != 2) {
                    startFourGPouseLooper()
                }
                false
            }
        }
    }

    /**
     * 拍照暂停定时器
     */
    private fun startFourGPouseLooper() {
        // Removing first keeps a single pending pause; each call pushes the deadline to 300 × 1000
        // = 300000 ms from now.
        LogUtil.i(TAG, " ...... startFourGPouseLooper() ...... ")
        myHandler.removeMessages(fourPouseMsgWhat)
        myHandler.sendEmptyMessageDelayed(fourPouseMsgWhat, (deLayTime * 1000).toLong())
    }

    /**
     * 计时结束后暂停4G设备的播放
     */
    private class MyHandler(contextActivity: PersonCrossingLineActivity) : Handler() {
        /**
         * Held weakly so a pending delayed message does not keep a closed activity alive.
         */
        var mActivity: WeakReference<PersonCrossingLineActivity>? = null

        init {
            mActivity = WeakReference(contextActivity)
        }

        override fun handleMessage(msg: Message) {
            if (mActivity != null) {
                val activi: PersonCrossingLineActivity? = mActivity!!.get()
                if (activi != null) {
                    if (msg.what == fourPouseMsgWhat) {
                        // Re-checks the 4G condition at fire time, since the device state may
                        // differ from when the countdown started.
                        if (activi.deviceBean != null && AbilityTools.isFourGEnable(activi.deviceBean) && activi.deviceBean?.signalModel != 2) {
                            // Skips the pause when the control's tip already shows the finished or
                            // offline text, since playback is not running then.
                            if (activi.getString(R.string.task_finished) == activi.binding?.mnPlayControl?.tipTagTip || activi.getString(R.string.task_offline) == activi.binding?.mnPlayControl?.tipTagTip) {
                                return
                            }

                            // 休眠
                            LogUtil.i(activi.TAG, "mnPlayControl.mnts_FivePaused();")
                            // Counts each timed pause in the shared Constants counter before
                            // asking the control to pause.
                            ++Constants.SWIPE_VERIFY_COUNT
                            activi.binding?.mnPlayControl?.mnts_FivePaused()
                        }
                    }
                }
            }
            super.handleMessage(msg)
        }
    }
}
