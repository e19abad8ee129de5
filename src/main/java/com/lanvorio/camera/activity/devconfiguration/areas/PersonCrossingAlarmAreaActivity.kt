/*
 * Lets the user draw a person-crossing alarm polygon over a live video preview and saves it to the
 * device. onCreate starts playback and requests the stored area config. Points are mapped between
 * the device's fixed 8192 by 8192 grid and the on-screen drawing area using xRatio and yRatio. The
 * stored polygon is drawn by whichever finishes last: the first layout pass (which computes the
 * ratios) or the config callback. Saving converts the drawn points back to grid units and sends
 * them with the direction and enable flag. For 4G-capable devices, a delayed Handler message
 * pauses playback after 300 seconds without touch input.
 */
package com.lanvorio.camera.activity.devconfiguration.areas

import MNSDK.MNJni

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.dev.config.MNDevConfigManager
import com.dev.config.bean.DetectPointBean
import com.dev.config.bean.DevSetBaseBean
import com.dev.config.bean.PersonAreaAlarmBean
import com.dev.config.observer.BaseObserver
import com.prilalix.player.MNControlAction
import com.prilalix.player.tools.AbilityTools
import com.prilalix.views.GraphicsCrossAreaView
import com.prilalix.views.LoadingDialog
import com.lanvorio.camera.BaseApplication
import com.lanvorio.camera.R
import com.lanvorio.camera.base.BaseActivity
import com.lanvorio.camera.base.DevicesBean
import com.lanvorio.camera.bean.PointBean
import com.lanvorio.camera.databinding.ActivityPersonCrossingAreaGraphBinding
import com.lanvorio.camera.presenter.PointVideoHelper
import com.lanvorio.camera.utils.Constants
import com.lanvorio.camera.utils.DensityUtil
import com.lanvorio.camera.utils.LogUtil
import com.lanvorio.camera.utils.StatusUtils
import com.lanvorio.camera.utils.ToastUtils
import com.lanvorio.camera.widget.RuleAlertDialog

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 绘制人员越界预警区域界面
 */
class PersonCrossingAlarmAreaActivity : BaseActivity(), View.OnClickListener {

    private var TAG = this.javaClass.simpleName
    var binding: ActivityPersonCrossingAreaGraphBinding? = null

    /**
     * Used only by finishActivity, which runs finish and the player teardown as one task on this
     * pool.
     */
    var cachedThreadPool: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Size of the device-side coordinate grid that every stored or preset point uses. Both axes
     * are 8192 units, whatever the screen's aspect ratio.
     */
    private var width: Float = 8192f
    private var height: Float = 8192f
    private var frameParams: LinearLayout.LayoutParams? = null
    /**
     * Pixel size of the drawing area; set once in resetAreaSize and used as the bounds when
     * clamping loaded points.
     */
    private var screenWidth = 0f
    private var screenHeight = 0f
    /**
     * Pixels per grid unit on each axis. They stay 1.0 until resetAreaSize runs, so points
     * converted before then are not scaled.
     */
    private var xRatio = 1.0f
    private var yRatio = 1.0f
    /**
     * Set at the end of resetAreaSize. The config callback checks it to decide whether it can draw
     * the stored polygon itself or must leave that to resetAreaSize.
     */
    private var resetAreaSizeFinished: Boolean = false
    private var getDectRegionFinished: Boolean = false
    private var pointVideoHelper: PointVideoHelper? = null
    private var deviceBean: DevicesBean? = null
    private var regionDirect: Int = 0//区域方向：0 进入检测 1离开检测 2 双向检测
    private var mDetectRegion: PersonAreaAlarmBean? = null//存放服务端返回的绘制数据
    private var loadingDialog: LoadingDialog? = null

    /**
     * Keeps resetAreaSize to the first global layout pass; the listener is never removed and keeps
     * firing on later layouts.
     */
    private var isFrist: Boolean = true
    /**
     * Taken from the fetched config and sent back unchanged on save; this screen has no control
     * that edits it.
     */
    private var personCrossingAreaEnable = true//默认使能
    /**
     * Polygons to send on save, in grid units. completeSetting clears it and adds at most one
     * polygon.
     */
    private var areaPointList = ArrayList<ArrayList<DetectPointBean>>()
    /**
     * Registers the layout listener and starts playback before the config request, so either can
     * finish first. The loading dialog stays up until the config callback dismisses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonCrossingAreaGraphBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        StatusUtils.setFullScreenStatur(this)//标题栏沉浸
        StatusUtils.setLightStatusBarIcon(this, true)
        StatusUtils.setPaddingSmart(this, binding!!.rlTitleLay)
        BaseApplication.getInstance().mCropActivityStack.addActivity(this)
        // If the extra is missing, deviceBean is null, and both the config fetch and the save then
        // do nothing because they run inside deviceBean?.sn?.let.
        deviceBean = intent.getSerializableExtra("deviceBean") as DevicesBean?
        setBackground(deviceBean)
        loadingDialog = LoadingDialog(this)//获取服务端配置加载框
        loadingDialog!!.show()
        getPersonAreaAlarmEnable()//获取检测区域信息和方向信息
        initLinstener()
        onViewClicked()
        // The direction buttons are hidden, so regionDirect changes only through the config
        // callback, which calls setDirection.
        binding?.llDirectionLay?.visibility = View.GONE
    }

    /**
     * 初始化界面监听事件
     */
    private fun initLinstener() {
        // Every control routes to onClick, which dispatches on the view id.
        binding?.apply {
            ivBack.setOnClickListener(this@PersonCrossingAlarmAreaActivity)
            rlComplete.setOnClickListener(this@PersonCrossingAlarmAreaActivity)
            rlClear.setOnClickListener(this@PersonCrossingAlarmAreaActivity)
            rlDelPoint.setOnClickListener(this@PersonCrossingAlarmAreaActivity)
            tvIntoView.setOnClickListener(this@PersonCrossingAlarmAreaActivity)
            tvOutView.setOnClickListener(this@PersonCrossingAlarmAreaActivity)
            tvBilateralView.setOnClickListener(this@PersonCrossingAlarmAreaActivity)
            tv3Angle.setOnClickListener(this@PersonCrossingAlarmAreaActivity)
            tv4Angle.setOnClickListener(this@PersonCrossingAlarmAreaActivity)
            tv5Angle.setOnClickListener(this@PersonCrossingAlarmAreaActivity)
            tv6Angle.setOnClickListener(this@PersonCrossingAlarmAreaActivity)
            csvGarrisonPositionSwitch.setOnClickListener(this@PersonCrossingAlarmAreaActivity)
        }

    }


    /**
     * Wires the drawing area to the live player. Drawing is enabled only while the stream is
     * running, and the layout listener sizes the area on the first layout pass.
     */
    fun setBackground(deviceBeans: DevicesBean?) {
        binding?.apply {
            val viewTree = rlMainLay.viewTreeObserver
            // Changing layoutParams inside resetAreaSize causes another layout pass. The isFrist
            // flag stops that from resizing again.
            viewTree.addOnGlobalLayoutListener {
                if (isFrist) {
                    isFrist = false
                    resetAreaSize()
                }
            }
            // Touch drawing stays off until the player reports the RUNNING status.
            graphicsView.isEnabled = false
            mnPlayControl.setDeviceInfo(deviceBeans, 0)
            mnPlayControl.showPerPic(deviceBeans)
            mnPlayControl.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_ALARM_AREA)
            mnPlayControl.setLiveStatusLinstener { i ->
                if (i == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal) {
                    LogUtil.i(TAG, "OnTaskStatus 准备就绪...")
                } else if (i == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal) {
                    LogUtil.i(TAG, "OnTaskStatus 正在获取视频...")
                } else if (i == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal) {
                    LogUtil.i(TAG, "OnTaskStatus 正在播放视频...")
                    // The video is playing, so the user may draw. On a 4G-capable device whose
                    // signalModel is not 2, the idle-pause countdown starts here.
                    graphicsView.isEnabled = true
                    if (deviceBeans != null && AbilityTools.isFourGEnable(deviceBeans)) {
                        var fourSignaltype: Boolean = deviceBeans.signalModel == 2;
                        if (!fourSignaltype) {
                            startFourGPouseLooper()
                        }
                    }

                } else if (i == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal) {
                    LogUtil.i(TAG, "OnTaskStatus 视频播放结束啦")
                } else if (i == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal
                ) {
                    LogUtil.i(TAG, "OnTaskStatus 任务已销毁...")
                } else if (i == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal
                    || i == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal
                ) {
                    LogUtil.i(TAG, "OnTaskStatus 设备不在线...")
                    var codeTag = "连接失败，请重试..."
                    LogUtil.i(TAG, "OnTaskStatus $codeTag")
                    // Offline or a failed connection turns drawing off again. No dialog is shown;
                    // only a log line is written.
                    graphicsView.isEnabled = false
                } else if (i == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal) {
                    LogUtil.i(TAG, "OnTaskStatus 暂停....")
                }
            }
            mnPlayControl.startLive(1)
        }
    }

    /**
     * 重设框图界面大小
     */
    private fun resetAreaSize() {
        // Makes the drawing area 16:9 at its laid-out width and derives the pixel-per-unit ratios
        // from the 8192 grid.
        DensityUtil.getDisplayMetrics(this)
        binding?.apply {
            try {
                screenWidth = rlSetAreaLay.width.toFloat()//取界面宽度
                // Example: a width of 1080 px gives a height of 607.5, and the layout height is
                // truncated to 607.
                screenHeight = screenWidth * 9 / 16
                frameParams = rlSetAreaLay.layoutParams as LinearLayout.LayoutParams
                frameParams?.height = screenHeight.toInt()

                rlSetAreaLay.layoutParams = frameParams
                // With 1080 by 607.5 px, xRatio = 1080/8192 ≈ 0.1318 and yRatio = 607.5/8192 ≈
                // 0.0742.
                xRatio = screenWidth / width
                yRatio = screenHeight / height


            } catch (e: Exception) {
                // On failure the ratios keep their previous values, 1.0 at first, and the flag
                // below is still set.
                e.printStackTrace()
            }
        }
        resetAreaSizeFinished = true
        // Covers the case where the config arrived before layout; otherwise the config callback
        // draws the polygon itself.
        if (mDetectRegion != null) setOldAlarmArea()
    }

    /**
     * Converts the first stored region to screen pixels and shows it as a finished, solid-line
     * polygon.
     */
    private fun setOldAlarmArea() {

        val pointBeanArrayList = ArrayList<PointBean>()
        var pointBean: PointBean?
        var pointIndex: Int
        var detectArea: ArrayList<DetectPointBean>?
        var x: Float
        var y: Float
        binding?.apply {
            if (mDetectRegion != null) {
                if (mDetectRegion!!.params != null && mDetectRegion!!.params.alarmRegion != null &&
                    mDetectRegion!!.params.alarmRegion.size > 0
                ) {


                    // Only region 0 is shown, even if the device returns several.
                    detectArea = mDetectRegion!!.params.alarmRegion.get(0)
                    for ((index, detectPoint) in detectArea!!.withIndex()) {
                        pointBean = PointBean()

                        // Scales to pixels and clamps into a 10 px margin. Example: with 1080 by
                        // 607.5 px, grid point (4096, 8192) gives (540, 607.5), and y is clamped
                        // to 597.5.
                        x = detectPoint.x * xRatio
                        if (x < 10) {
                            x = 10f
                        } else if (x > screenWidth - 10) {
                            x = screenWidth - 10
                        }
                        y = detectPoint.y * yRatio
                        if (y < 10) {
                            y = 10f
                        } else if (y > screenHeight - 10) {
                            y = screenHeight - 10
                        }

                        pointBean?.x = x
                        pointBean?.y = y

                        // Point positions are numbered from 1 in stored order.
                        pointIndex = index + 1
                        pointBean?.setPosition(pointIndex)
                        pointBeanArrayList.add(pointBean!!)
                    }
                    // Highlights the matching shape button and sets the view's point limit. Any
                    // other point count leaves the current shape selection unchanged.
                    if (detectArea!!.size == 3) {
                        setDefaultGraph(3)
                    } else if (detectArea!!.size == 4) {
                        setDefaultGraph(4)
                    } else if (detectArea!!.size == 5) {
                        setDefaultGraph(5)
                    } else if (detectArea!!.size == 6) {
                        setDefaultGraph(6)
                    }
                    graphicsView.pointBeans = pointBeanArrayList//将接口返回的数据设置到任务中显示
                    // Solid line marks the polygon as the saved one; editing or choosing a preset
                    // switches to dotted.
                    graphicsView.dottedLine = false;

                }
            }
        }
    }

    /**
     * 设置完成，退出
     */
    fun finishActivity() {

        // The player is released before destroyed, in the order the inline comments give. Every
        // exit path (back key, back icon, successful save, failure dialog) comes here.
        cachedThreadPool.execute(Runnable {
            finish()
            binding?.apply {
                mnPlayControl.releaseTask()//先释放任务，再反初始化
                mnPlayControl.finishControl() //销毁播放器相关资源
                mnPlayControl.destroyCache() //摧毁播放器
            }

        })
    }

    /**
     * 弹窗提示打开直播失败
     */
    fun showOpenLiveFiailedDlg() {
        // This dialog cannot be cancelled, so acknowledging it is the only way out, and that
        // closes the screen.
        RuleAlertDialog(this).builder().setTitle(getString(R.string.notifyTitle))
            .setMsg(getString(R.string.tv_poor_network_cannot_save_alarm_area))
            .setNegativeButton(
                getString(R.string.sever_know)
            ) {
                finishActivity()
            }
            .setNegativeBtnColor(ContextCompat.getColor(this, R.color.style_blue_2_color))
            .setCancelable(false).show()
    }

    /**
     * 弹窗提示绘制的区域存在交叉线
     */
    fun showLineCrossingDlg() {
        // Shown when the polygon edges intersect; acknowledging it only closes the dialog, so the
        // user can keep editing.
        RuleAlertDialog(this).builder().setTitle(getString(R.string.notifyTitle))
            .setMsg(getString(R.string.tv_crossover_tip))
            .setNegativeButton(getString(R.string.sever_know)) { }
            .setNegativeBtnColor(ContextCompat.getColor(this, R.color.style_blue_2_color))
            .setCancelable(false).show()
    }

    override fun onStop() {
        super.onStop()
        Constants.ISCLICK = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending idle-pause message so it cannot fire for a destroyed screen.
        myHandler.removeMessages(fourPouseMsgWhat)
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back goes through finishActivity so the player is released, and returning true consumes
        // the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Shape buttons replace the current drawing with a preset polygon. Clear, delete-point and
     * direction act on the drawing view's state.
     */
    override fun onClick(view: View) {
        binding?.apply {
            when (view.id) {
                R.id.iv_back -> finishActivity()
                R.id.rl_complete -> completeSetting()
                R.id.rl_clear -> graphicsView.clearGraphics()
                // Puts the view into delete mode; which point is removed depends on the user's
                // next touch in the view.
                R.id.rl_del_point -> graphicsView.setTouchAction(GraphicsCrossAreaView.TOUCH_ACTION.DEL_POINT)
                R.id.tv_into_view -> setDirection(0)//设置区域为检测进入
                R.id.tv_out_view -> setDirection(1)//设置区域为检测离开
                R.id.tv_bilateral_view -> setDirection(2)//设置区域为检测双向

                R.id.tv_3_angle -> {
                    setDefaultGraph(3)//设置默认绘制图形
                    setLocalPoints(getPointsByGraph(3))
                    // This must come after setLocalPoints, which sets dottedLine to false; the
                    // preset is shown as unsaved.
                    graphicsView.dottedLine = true;
                }
                R.id.tv_4_angle -> {
                    setDefaultGraph(4)//设置默认绘制图形
                    setLocalPoints(getPointsByGraph(4))
                    graphicsView.dottedLine = true;
                }
                R.id.tv_5_angle -> {
                    setDefaultGraph(5)//设置默认绘制图形
                    setLocalPoints(getPointsByGraph(5))
                    graphicsView.dottedLine = true;
                }
                R.id.tv_6_angle -> {
                    setDefaultGraph(6)//设置默认绘制图形
                    setLocalPoints(getPointsByGraph(6))
                    graphicsView.dottedLine = true;
                }

            }
        }
    }

    /**
     * 完成操作，设置区域告警
     */
    fun completeSetting() {
        binding?.apply {
            // Needs at least three points, and the edges must not cross (checkIntersect), before
            // anything is sent.
            if (graphicsView.pointBeans.size < 3) {
                ToastUtils.MyToastCenter(getString(R.string.tv_not_set_alarm_area))
                return
            }
            val hasCrossLine: Boolean = graphicsView.checkIntersect()
            if (hasCrossLine) {
                showLineCrossingDlg()
                return
            }
            // Clearing first means a repeated Complete after a failed save sends only the current
            // polygon, not duplicates.
            areaPointList.clear()

            val pointBeans: java.util.ArrayList<PointBean>? = graphicsView.pointBeans
            if (pointBeans != null && pointBeans.size >= 3) {
                val detectPointList = ArrayList<DetectPointBean>()
                for (pointBean in pointBeans) {
                    val detectPointBean = DetectPointBean()
                    // Converts pixels back to grid units and rounds to integers. Example: with
                    // ratios 0.1318 and 0.0742, screen point (540, 300) gives (4096, 4045).
                    detectPointBean.x = Math.round(pointBean.x / xRatio)
                    detectPointBean.y = Math.round(pointBean.y / yRatio)
                    detectPointList.add(detectPointBean)
                }
                areaPointList.add(detectPointList)
            }
            if (areaPointList.size != 0) {
                if (loadingDialog != null) loadingDialog?.show()
                // The loading dialog stays up until the save callback dismisses it.
                setPersonAreaAlarmPoints()//设置检测点信息到服务端

            }

        }
    }

    /**
     * 设置检测方向
     *
     * @param direct
     */
    fun setDirection(direct: Int) {
        // Resets all three direction buttons to grey, then highlights the one for direct (0 entry,
        // 1 exit, 2 both) and sets the view's direction. Other values leave all three grey and the
        // view's direction unchanged.
        binding?.apply {
            regionDirect = direct
            // Any direction change marks the drawing as unsaved.
            graphicsView.dottedLine = true;
            tvIntoView.background = ContextCompat.getDrawable(
                this@PersonCrossingAlarmAreaActivity,
                R.drawable.bg_gray_22_normal
            )
            tvIntoView.setTextColor(
                ContextCompat.getColor(
                    this@PersonCrossingAlarmAreaActivity,
                    R.color.style_gray_2_text_color_dark
                )
            )
            tvOutView.background = ContextCompat.getDrawable(
                this@PersonCrossingAlarmAreaActivity,
                R.drawable.bg_gray_22_normal
            )
            tvOutView.setTextColor(
                ContextCompat.getColor(
                    this@PersonCrossingAlarmAreaActivity,
                    R.color.style_gray_2_text_color_dark
                )
            )

            tvBilateralView.background = ContextCompat.getDrawable(
                this@PersonCrossingAlarmAreaActivity,
                R.drawable.bg_gray_22_normal
            )
            tvBilateralView.setTextColor(
                ContextCompat.getColor(
                    this@PersonCrossingAlarmAreaActivity,
                    R.color.style_gray_2_text_color_dark
                )
            )
            if (direct == 0) {
                graphicsView.detectionDirection = GraphicsCrossAreaView.DetectionDirection.GO_INSIDE_DETECTION
                tvIntoView.background = ContextCompat.getDrawable(
                    this@PersonCrossingAlarmAreaActivity,
                    R.drawable.bd_blue_bg_lightblue_22_select
                )
                tvIntoView.setTextColor(
                    ContextCompat.getColor(
                        this@PersonCrossingAlarmAreaActivity,
                        R.color.style_blue_7_color
                    )
                )
            } else if (direct == 1) {
                graphicsView.detectionDirection = GraphicsCrossAreaView.DetectionDirection.GO_OUT_DETECTION
                tvOutView.background = ContextCompat.getDrawable(
                    this@PersonCrossingAlarmAreaActivity,
                    R.drawable.bd_blue_bg_lightblue_22_select
                )
                tvOutView.setTextColor(
                    ContextCompat.getColor(
                        this@PersonCrossingAlarmAreaActivity,
                        R.color.style_blue_7_color
                    )
                )
            } else if (direct == 2) {
                graphicsView.detectionDirection = GraphicsCrossAreaView.DetectionDirection.BILATERAL_DETECTION
                tvBilateralView.background = ContextCompat.getDrawable(
                    this@PersonCrossingAlarmAreaActivity,
                    R.drawable.bd_blue_bg_lightblue_22_select
                )
                tvBilateralView.setTextColor(
                    ContextCompat.getColor(
                        this@PersonCrossingAlarmAreaActivity,
                        R.color.style_blue_7_color
                    )
                )
            }
        }
    }

    /**
     * 设置默认绘制图形
     *
     * @param defaultAngle
     */
    fun setDefaultGraph(defaultAngle: Int) {
        binding?.apply {
            // Caps how many vertices the user can place in the drawing view.
            graphicsView.maxPointCount = defaultAngle
            tv3Angle.setTextColor(
                ContextCompat.getColor(
                    this@PersonCrossingAlarmAreaActivity,
                    R.color.style_gray_2_text_color_dark
                )
            )
            tv3Angle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.mipmap.set_area_icon_triangle, 0, 0
            )

            tv4Angle.setTextColor(
                ContextCompat.getColor(
                    this@PersonCrossingAlarmAreaActivity,
                    R.color.style_gray_2_text_color_dark
                )
            )
            tv4Angle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.mipmap.set_area_icon_square, 0, 0
            )
            tv5Angle.setTextColor(
                ContextCompat.getColor(
                    this@PersonCrossingAlarmAreaActivity,
                    R.color.style_gray_2_text_color_dark
                )
            )
            tv5Angle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.mipmap.set_area_icon_pentagon, 0, 0
            )
            tv6Angle.setTextColor(
                ContextCompat.getColor(
                    this@PersonCrossingAlarmAreaActivity,
                    R.color.style_gray_2_text_color_dark
                )
            )
            tv6Angle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.mipmap.set_area_icon_hexagon, 0, 0
            )


            // Only 3 to 6 get a highlight; other values leave all four shape buttons grey.
            when (defaultAngle) {

                3 -> {
                    tv3Angle.setTextColor(
                        ContextCompat.getColor(
                            this@PersonCrossingAlarmAreaActivity,
                            R.color.style_blue_7_color
                        )
                    )
                    tv3Angle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.set_area_icon_triangle_pre, 0, 0
                    )
                }
                4 -> {
                    tv4Angle.setTextColor(
                        ContextCompat.getColor(
                            this@PersonCrossingAlarmAreaActivity,
                            R.color.style_blue_7_color
                        )
                    )
                    tv4Angle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.set_area_icon_square_pre, 0, 0
                    )

                }
                5 -> {
                    tv5Angle.setTextColor(
                        ContextCompat.getColor(
                            this@PersonCrossingAlarmAreaActivity,
                            R.color.style_blue_7_color
                        )
                    )
                    tv5Angle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.set_area_icon_pentagon_pre, 0, 0
                    )

                }
                6 -> {
                    tv6Angle.setTextColor(
                        ContextCompat.getColor(
                            this@PersonCrossingAlarmAreaActivity,
                            R.color.style_blue_7_color
                        )
                    )
                    tv6Angle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.set_area_icon_hexagon_pre, 0, 0
                    )
                }
            }
        }
    }

    /**
     * 获取越界区域配置（使能、方向和检测点）
     */
    fun getPersonAreaAlarmEnable() {
        // Fetches the enable flag, direction and stored points for this device's serial. Nothing
        // is drawn until both this callback and resetAreaSize have run.
        deviceBean?.sn?.let {
            MNDevConfigManager.getPersonAreaAlarmEnable(this, it, object :
                BaseObserver<PersonAreaAlarmBean>() {
                override fun result(success: Boolean, result: PersonAreaAlarmBean?) {
                    loadingDialog?.dismiss()
                    // On failure the defaults stay (enabled, no stored polygon), and only a toast
                    // is shown.
                    if (result == null || !result.isResult) {
                        ToastUtils.MyToastCenter(
                            getString(R.string.net_err_and_try)
                        )
                        return
                    }
                    if (result.params != null) {
                        personCrossingAreaEnable = result.params.isEnable
                        regionDirect = result.params.regionDirect
                        regionDirect = 0 //进入检测
                        setDirection(regionDirect)
                        // Stored before the flag check, so resetAreaSize can draw it later if
                        // layout has not run yet.
                        mDetectRegion = result
                        if (resetAreaSizeFinished == true) {
                            setOldAlarmArea()
                        }
                    }
                }


            })
        }
    }

    /**
     * 设置越界区域
     */
    fun setPersonAreaAlarmPoints() {
        // Sends the direction, enable flag and polygons. On success the screen closes; on failure
        // the user stays, and the drawing is kept for another try.
        deviceBean?.sn?.let {
            MNDevConfigManager.setPersonAreaAlarmPoints(this, it,
                regionDirect, personCrossingAreaEnable, areaPointList, object :
                    BaseObserver<DevSetBaseBean>() {
                    override fun result(success: Boolean, result: DevSetBaseBean?) {
                        loadingDialog?.dismiss()
                        // A null result counts as failure.
                        if (result?.isResult == true) {
                            binding?.graphicsView?.dottedLine = false;
                            ToastUtils.MyToastCenter(
                                getString(R.string.settings_suc)
                            )
                            finishActivity()

                        } else {
                            ToastUtils.MyToastCenter(
                                getString(R.string.settings_failed)
                            )
                        }
                    }


                })
        }
    }

    /**
     * 根据角度，返回对应的多边形的坐标点位信息
     *
     * @param angle
     * @return
     */
    fun getPointsByGraph(angle: Int): ArrayList<PointBean> {
        // Preset polygons in grid units, with vertices in drawing order and positions from 1. The
        // triangle and rectangle are symmetric about x ≈ 4096. Any angle outside 3 to 6 returns an
        // empty list.
        val pointBeans = ArrayList<PointBean>()
        if (angle == 3) {
            pointBeans.add(PointBean(2944f, 6144f, 1))
            pointBeans.add(PointBean(5247f, 6144f, 2))
            pointBeans.add(PointBean(4096f, 2048f, 3))
        } else if (angle == 4) {
            pointBeans.add(PointBean(2944f, 6144f, 1))
            pointBeans.add(PointBean(5247f, 6144f, 2))
            pointBeans.add(PointBean(5247f, 2048f, 3))
            pointBeans.add(PointBean(2944f, 2048f, 4))
        } else if (angle == 5) {
            pointBeans.add(PointBean(3328f, 5783f, 1))
            pointBeans.add(PointBean(4863f, 5783f, 2))
            pointBeans.add(PointBean(5338f, 3378f, 3))
            pointBeans.add(PointBean(4096f, 1773f, 4))
            pointBeans.add(PointBean(2853f, 3378f, 5))
        } else if (angle == 6) {
            pointBeans.add(PointBean(3328f, 6460f, 1))
            pointBeans.add(PointBean(4863f, 6460f, 2))
            pointBeans.add(PointBean(5631f, 4096f, 3))
            pointBeans.add(PointBean(4863f, 1731f, 4))
            pointBeans.add(PointBean(3328f, 1731f, 5))
            pointBeans.add(PointBean(2560f, 4096f, 6))
        }
        return pointBeans
    }

    /**
     * 将预设的坐标点位转换成当前框图界面下的坐标点位,并将其显示到具体的任务中
     *
     * @param pointBeans
     */
    fun setLocalPoints(pointBeans: ArrayList<PointBean>) {
        // Scales grid-unit points to screen pixels and renumbers them from 1 in list order. There
        // is no margin clamp, unlike setOldAlarmArea.
        binding?.apply {

            val pointBeanArrayList = ArrayList<PointBean>()
            var localPoint: PointBean
            for ((index, pointBean) in pointBeans.withIndex()) {
                localPoint = PointBean()
                // Example: with ratios 1080/8192 and 607.5/8192, preset vertex (2944, 6144)
                // becomes (388.125, 455.625).
                localPoint.x = pointBean.x * xRatio
                localPoint.y = pointBean.y * yRatio
                localPoint.setPosition(index + 1)
                pointBeanArrayList.add(localPoint)
            }

            graphicsView.pointBeans = pointBeanArrayList//将转换后的预设点位设置到框图中显示
            graphicsView.dottedLine = false;

        }
    }

    /**
     * deLayTime is in seconds. fourPouseMsgWhat is the message code that startFourGPouseLooper
     * posts and handleMessage recognises.
     */
    companion object {

        //无操作暂停播放的延时（秒）
        val deLayTime = 300
        var fourPouseMsgWhat = 1001
    }

    /**
     * Delayed messages posted here call back into the activity on the main thread.
     */
    private val myHandler = MyHandler(this)

    /**
     * Holds the activity through a WeakReference so a pending delayed message does not keep a
     * finished activity in memory.
     */
    private class MyHandler(activity: PersonCrossingAlarmAreaActivity) : Handler() {
        var mActivity: WeakReference<PersonCrossingAlarmAreaActivity>? = null

        init {
            mActivity = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            if (mActivity != null) {
                if (mActivity!!.get() != null) {
                    val activity = mActivity!!.get()
                    // Pauses playback only for a 4G-capable device whose signalModel is not 2, and
                    // only if the player tip text is not the task-finished or offline string.
                    if (msg.what == fourPouseMsgWhat) {
                        if (activity!!.deviceBean != null && AbilityTools.isFourGEnable(activity.deviceBean)) {
                            var fourSignaltype = activity.deviceBean != null && activity.deviceBean!!.signalModel == 2;
                            if (!fourSignaltype) {
                                val str_task_finished = activity.getString(R.string.task_finished)
                                val contentHint = activity.binding?.mnPlayControl?.tipTagTip
                                if (str_task_finished == contentHint) {
                                    return
                                }
                                val str_task_offline = activity.getString(R.string.task_offline)
                                val contentHints = activity.binding?.mnPlayControl?.tipTagTip
                                if (str_task_offline == contentHints) {
                                    return
                                }
                                LogUtil.i(activity.TAG, "mnPlayControl.mnts_FivePaused();")
                                // Each automatic pause also increments the shared
                                // SWIPE_VERIFY_COUNT counter.
                                Constants.SWIPE_VERIFY_COUNT++
                                activity.binding?.mnPlayControl?.mnts_FivePaused()
                            }
                        }
                    }
                }
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Restarts the idle-pause countdown. Removing the pending message first means only the most
     * recent touch or start counts.
     */
    private fun startFourGPouseLooper() {
        LogUtil.i(TAG, " ...... startFourGPouseLooper() ...... ")
        myHandler.removeMessages(fourPouseMsgWhat) //刷新使用超时策略
        // 300 × 1000 gives a 300000 ms delay.
        myHandler.sendEmptyMessageDelayed(fourPouseMsgWhat, (deLayTime * 1000).toLong())
    }

    /**
     * Any touch on this layout restarts the 4G idle-pause countdown.
     */
    fun onViewClicked() {
        binding?.llTouchLayout
            ?.setOnTouchListener { v: View?, event: MotionEvent? ->
                if (deviceBean != null && AbilityTools.isFourGEnable(deviceBean)) {
                    var fourSignaltype = deviceBean != null && deviceBean!!.signalModel == 2;
                    if (!fourSignaltype) {
                        startFourGPouseLooper()
                    }
                }
                // Returning false leaves the touch unconsumed, so the layout's own handling still
                // receives it.
                false
            }
    }
}
