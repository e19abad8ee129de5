/*
 * Lets the user draw a 3-to-6-point polygon over a camera's live video and saves it to the device
 * through DetectRegionManager. On create it starts the live stream and asks the device for its
 * current region. Two events then race: the first layout pass (resetAreaSize) fixes the drawing
 * area at 16:9 and computes the scale ratios, and onGetDetectRegionBack stores the device's
 * answer. Whichever finishes second calls setOldAlarmArea, so the saved polygon is drawn only once
 * both the ratios and the data exist. Points become view pixels by multiplying by xRatio/yRatio
 * and are divided by them again on save.
 */
package com.lanvorio.camera.activity.devconfiguration.areas

import MNSDK.MNJni
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dev.config.DetectRegionManager
import com.dev.config.DevSetInterface
import com.dev.config.bean.DetectRegion
import com.dev.config.bean.DevSetBaseBean
import com.prilalix.player.MNControlAction
import com.prilalix.views.GraphicsCrossAreaView
import com.prilalix.views.LoadingDialog
import com.lanvorio.camera.BaseApplication
import com.lanvorio.camera.R
import com.lanvorio.camera.base.BaseActivity
import com.lanvorio.camera.base.DevicesBean
import com.lanvorio.camera.bean.PointBean
import com.lanvorio.camera.databinding.ActivityFireAlarmAreaBinding
import com.lanvorio.camera.utils.Constants
import com.lanvorio.camera.utils.DensityUtil
import com.lanvorio.camera.utils.LogUtil
import com.lanvorio.camera.utils.StatusUtils
import com.lanvorio.camera.utils.ToastUtils
import com.lanvorio.camera.widget.RuleAlertDialog
import java.util.concurrent.Executors

class FireAlarmAreaActivity : BaseActivity(), DevSetInterface.DetectRegionCallBack, View.OnClickListener {

    private var TAG = javaClass.simpleName
    var binding: ActivityFireAlarmAreaBinding? = null
    /**
     * Regions to send on save, each a list of points in stored (unscaled) coordinates;
     * completeSetting clears it and then adds at most one region.
     */
    var areaPointList: ArrayList<ArrayList<DetectRegion.ParamsBean.RegionBean>> = ArrayList()
    private var detectRegionManager: DetectRegionManager? = null
    private var deviceBean: DevicesBean? = null
    /**
     * Used only by finishActivity to run finish and the player release off the calling thread.
     */
    var cachedThreadPool = Executors.newCachedThreadPool()

    private var loadingDialog: LoadingDialog? = null
    private var frameParams: LinearLayout.LayoutParams? = null
    private var screenWidth = 0f
    private var screenHeight = 0f
    /**
     * Divisors that relate stored region coordinates to view pixels; resetAreaSize turns them into
     * xRatio and yRatio.
     */
    private var height = 8192f
    private var width = 8192f

    /**
     * The global-layout listener stays registered and fires on every layout pass, so this flag
     * limits resetAreaSize to the first one.
     */
    private var isFrist = true
    private var getDectRegionFinished = false
    /**
     * Set at the end of resetAreaSize; tells onGetDetectRegionBack whether the ratios are ready to
     * scale the device's points.
     */
    private var resetAreaSizeFinished=false
    /**
     * Holds the device's reply until the layout is measured, when setOldAlarmArea can scale it.
     */
    private var mDetectRegion:DetectRegion?=null


    /**
     * View pixels per stored unit. Both stay 1.0 until resetAreaSize runs; for example, a 1080 px
     * wide area gives 1080 / 8192 ≈ 0.1318.
     */
    private var xRatio = 1.0f
    private var yRatio = 1.0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFireAlarmAreaBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        StatusUtils.setFullScreenStatur(this)
        StatusUtils.setLightStatusBarIcon(this, true)
        StatusUtils.setPaddingSmart(this, binding!!.rlTitleLay)
        BaseApplication.getInstance().mCropActivityStack.addActivity(this)
        // The cast gives null if the extra is missing, and the deviceBean!! in onCreate would then
        // throw.
        deviceBean =
            intent.getSerializableExtra("deviceBean") as DevicesBean?


        setBackground(deviceBean)
        loadingDialog = LoadingDialog(this)
        detectRegionManager = DetectRegionManager(this)
        // Stays visible until onGetDetectRegionBack dismisses it.
        loadingDialog!!.show()
        // The activity implements DetectRegionCallBack and is passed to the manager, and the reply
        // comes back through onGetDetectRegionBack; the 0 argument is the same one completeSetting
        // sends when saving.
        detectRegionManager!!.getDetectRegion(deviceBean!!.sn, 0)
        initLinstener()
    }

    private fun initLinstener() {
        binding?.let {
            it.ivBack.setOnClickListener(this)
            it.rlComplete.setOnClickListener(this)
            it.rlClear.setOnClickListener(this)
            it.rlDelPoint.setOnClickListener(this)
            it.tv3Angle.setOnClickListener(this)
            it.tv4Angle.setOnClickListener(this)
            it.tv5Angle.setOnClickListener(this)
            it.tv6Angle.setOnClickListener(this)
        }
    }

    //建立视频等监控
    fun setBackground(devicesBean: DevicesBean?) {
        binding?.run {
            // Measuring is deferred to the first layout pass, because rlSetAreaLay has no width
            // before then.
            rlMainLay.viewTreeObserver.addOnGlobalLayoutListener {
                if (isFrist) {
                    isFrist = false
                     resetAreaSize()
                }
            }
            //设置不允许画线
            graphicsView.setEnabled(false)
            mnPlayControl.setDeviceInfo(devicesBean, 0)
            mnPlayControl.showPerPic(devicesBean)
            mnPlayControl.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_ALARM_AREA)
            // Only RUNNING enables drawing. Offline or a failed connection disables it and opens a
            // non-cancelable dialog that closes the screen; every other state only logs.
            mnPlayControl.setLiveStatusLinstener { state ->
                when (state) {
                    MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal -> {
                        LogUtil.i(TAG, "OnTaskStatus 准备就绪...")
                    }
                    MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal -> {
                        LogUtil.i(TAG, "OnTaskStatus 正在获取视频...")
                    }
                    MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal -> {
                        LogUtil.i(TAG, "OnTaskStatus 正在播放视频...")
                        //播放视频放出来，运行画线
                        graphicsView.setEnabled(true)
                    }
                    MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal -> {
                        LogUtil.i(TAG, "OnTaskStatus 视频播放结束啦")
                    }
                    MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal -> {
                        LogUtil.i(TAG, "OnTaskStatus 任务已销毁...")
                    }
                    MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal, MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal -> {
                        LogUtil.i(TAG, "OnTaskStatus 设备不在线...")
                        LogUtil.i(TAG, "OnTaskStatus 连接失败，请重试...")
                        graphicsView.setEnabled(false)
                        showOpenLiveFiailedDlg()
                    }
                    MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal -> {
                        LogUtil.i(TAG, "OnTaskStatus 暂停....")
                    }
                    else -> {
                    }
                }
            }
            mnPlayControl.startLive(1)
            graphicsView.setDottedLine(true)

        }
    }

    private fun resetAreaSize() {
        DensityUtil.getDisplayMetrics(this)
        binding?.let {
            try {
                screenWidth = it.rlSetAreaLay.width.toFloat()
                // The area height is forced to 16:9 of its width; for example, a width of 1080
                // gives 607.5, stored in the layout as 607.
                screenHeight = screenWidth * 9 / 16
                frameParams = it.rlSetAreaLay.layoutParams as LinearLayout.LayoutParams
                frameParams!!.height = screenHeight.toInt()
                it.rlSetAreaLay.layoutParams = frameParams
                // Example: with width 1080 and height 607.5, xRatio ≈ 0.1318 and yRatio ≈ 0.0742.
                xRatio = screenWidth / width
                yRatio = screenHeight / height
                //重置一次默认画布
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The finally block runs even if measuring threw, so the 4-point default shape is
                // always placed; after a failure the ratios keep their earlier values.
                it.graphicsView.setDetectionDirection(GraphicsCrossAreaView.DetectionDirection.GO_INSIDE_DETECTION)
                setDefaultGraph(4)
                setLocalPoints(getPointsByGraph(4))
            }
        }
        // The flag is set only after the default shape is drawn, so a device region that arrived
        // earlier replaces the default rather than being overwritten by it.
        resetAreaSizeFinished=true
        if (mDetectRegion!=null){
            setOldAlarmArea()
        }


    }

    private fun setOldAlarmArea() {
        val points = ArrayList<PointBean>()
        binding?.run {
            // Only region[0] is used; any further regions in the reply are ignored.
            if (mDetectRegion != null &&mDetectRegion!!.params!=null&& mDetectRegion!!.params!!.region != null && mDetectRegion!!.params!!.region.size > 0) {
                val regionBeans = mDetectRegion!!.params.region[0]
                var i=0
                if (regionBeans.size > 0) {
                    for (regionBean in regionBeans) {
                        val point = PointBean()
                        // Scales and clamps each vertex to at least 10 px inside the area. Example
                        // with width 1080: x 4096 becomes 540, while x 0 becomes 0 and is clamped
                        // up to 10.
                        var newX=regionBean.x * xRatio
                        var newY=regionBean.y * yRatio
                        if (newX<10){
                            newX=10f
                        }else if (newX>screenWidth-10){
                            newX= screenWidth-10f
                        }
                        if (newY<10){
                            newY=10f
                        }else if (newY>screenHeight-10){
                            newY= screenHeight-10f
                        }
                        point.x = newX
                        point.y = newY
                        // Positions are renumbered 1..n in list order, not taken from the reply.
                        point.position = ++i
                        points.add(point)

                    }
                }
                // If region[0] is empty, the view gets an empty list, which removes the default
                // shape.
                graphicsView.pointBeans = points
                graphicsView.setDottedLine(false)

            }
        }
    }


    /**
     * 结束当前activity的同时将播放视频的类全部释放
     */
    fun finishActivity() {
        // finish() and the release of the play control run on a pool thread, not on the thread
        // that called this method.
        cachedThreadPool.execute {
            finish()
            binding?.let {
                it.mnPlayControl.releaseTask()
                it.mnPlayControl.finishControl()
                it.mnPlayControl.destroyCache()
            }
        }
    }

    /**
     * 视频播放失败提示
     */
    fun showOpenLiveFiailedDlg() {
        // The dialog cannot be cancelled, so its single button, which calls finishActivity, is the
        // only way to dismiss it.
        RuleAlertDialog(this).builder()
            .setTitle(getString(R.string.notifyTitle))
            .setMsg(getString(R.string.tv_poor_network_cannot_save_alarm_area))
            .setNegativeButton(getString(R.string.sever_know)) { _: View? -> finishActivity() }
            .setNegativeBtnColor(ContextCompat.getColor(this, R.color.style_blue_2_color))
            .setCancelable(false)
            .show()
    }

    /**
     * 线条交叉提示
     */
    fun showLineCrossingDlg() {
        // The button handler is empty, so the drawn points stay as they are for the user to edit.
        RuleAlertDialog(this).builder()
            .setTitle(getString(R.string.notifyTitle))
            .setMsg(getString(R.string.tv_crossover_tip))
            .setNegativeButton(getString(R.string.sever_know)) { view: View? -> }
            .setNegativeBtnColor(ContextCompat.getColor(this, R.color.style_blue_2_color))
            .setCancelable(false)
            .show()
    }

    override fun onStop() {
        super.onStop()

        Constants.ISCLICK = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addActivity call in onCreate.
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when(keyCode) {
            // The back key goes through finishActivity so the player is released; returning true
            // keeps the default back handling from also running.
            KeyEvent.KEYCODE_BACK ->{
                finishActivity()
                true
            }
            else ->super.onKeyDown(keyCode, event)
        }
    }

    override fun onClick(view: View) {
        binding?.let {
            when (view.id) {
                R.id.iv_back -> finishActivity()
                R.id.rl_complete -> completeSetting()
                // Only switches the view's touch mode; no point is removed here.
                R.id.rl_del_point -> it.graphicsView.setTouchAction(GraphicsCrossAreaView.TOUCH_ACTION.DEL_POINT)
                R.id.rl_clear -> it.graphicsView.clearGraphics()
                // Each preset button does two things. setDefaultGraph caps the vertex count and
                // highlights the button, and setLocalPoints replaces the current points with the
                // scaled preset, discarding whatever was drawn.
                R.id.tv_3_angle -> {
                    setDefaultGraph(3)
                    setLocalPoints(getPointsByGraph(3))
                }
                R.id.tv_4_angle -> {
                    setDefaultGraph(4)
                    setLocalPoints(getPointsByGraph(4))
                }
                R.id.tv_5_angle -> {
                    setDefaultGraph(5)
                    setLocalPoints(getPointsByGraph(5))
                }
                R.id.tv_6_angle -> {
                    setDefaultGraph(6)
                    setLocalPoints(getPointsByGraph(6))
                }
                else -> {
                }
            }
        }
    }

    fun completeSetting() {
        binding?.run {
            // Checks run in order: fewer than 3 points shows a toast, crossing edges show a
            // dialog, and only a valid polygon is saved.
            if (graphicsView.pointBeans.size < 3) {
                ToastUtils.MyToastCenter(getString(R.string.tv_not_set_alarm_area))
            } else if (graphicsView.checkIntersect()) {
                showLineCrossingDlg()
            } else {
                areaPointList.clear()
                if (graphicsView.pointBeans != null && graphicsView.pointBeans.size >= 3) {
                    var regionBeans = ArrayList<DetectRegion.ParamsBean.RegionBean>()
                    for (piontBean in graphicsView.pointBeans) {
                        val regionBean = DetectRegion.ParamsBean.RegionBean()
                        // This inverts setOldAlarmArea's scaling. Example: 540 / (1080 / 8192) =
                        // 4096; Math.round on a Float yields an Int.
                        regionBean.x = Math.round(piontBean.x / xRatio)
                        regionBean.y = Math.round(piontBean.y / yRatio)
                        regionBeans.add(regionBean)
                    }
                    areaPointList.add(regionBeans)
                }
                if (areaPointList.size != 0) {
                    // onSetDetectRegionBack dismisses this dialog.
                    loadingDialog?.show()
                    if (deviceBean != null && deviceBean!!.sn != null) {
                        detectRegionManager?.setDetectRegion(deviceBean!!.sn, true, 0, areaPointList)
                    }
                }
            }
        }
    }

    /**
     * 设置默认图形
     */
    fun setDefaultGraph(angle: Int) {
        binding?.run {
            // The selected angle also becomes the view's maximum point count.
            graphicsView.setMaxPointCount(angle)
            // First resets all four buttons to gray text and plain icons, then the when block
            // highlights only the chosen one; any angle other than 3 to 6 leaves all four gray.
            tv3Angle.setTextColor(
                ContextCompat.getColor(
                    this@FireAlarmAreaActivity,
                    R.color.style_gray_2_text_color_dark
                )
            )
            tv3Angle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.set_area_icon_triangle, 0, 0)
            tv4Angle.setTextColor(
                ContextCompat.getColor(
                    this@FireAlarmAreaActivity,
                    R.color.style_gray_2_text_color_dark
                )
            )
            tv4Angle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.mipmap.set_area_icon_square,
                0,
                0
            )
            tv5Angle.setTextColor(
                ContextCompat.getColor(
                    this@FireAlarmAreaActivity,
                    R.color.style_gray_2_text_color_dark
                )
            )
            tv5Angle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.mipmap.set_area_icon_pentagon,
                0,
                0
            )
            tv6Angle.setTextColor(
                ContextCompat.getColor(
                    this@FireAlarmAreaActivity,
                    R.color.style_gray_2_text_color_dark
                )
            )
            tv6Angle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.mipmap.set_area_icon_hexagon,
                0,
                0
            )
            when (angle) {
                3 -> {
                    tv3Angle.setTextColor(
                        ContextCompat.getColor(
                            this@FireAlarmAreaActivity,
                            R.color.style_blue_7_color
                        )
                    )
                    tv3Angle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.set_area_icon_triangle_pre,
                        0,
                        0
                    )
                }
                4 -> {
                    tv4Angle.setTextColor(
                        ContextCompat.getColor(
                            this@FireAlarmAreaActivity,
                            R.color.style_blue_7_color
                        )
                    )
                    tv4Angle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.set_area_icon_square_pre,
                        0,
                        0
                    )
                }
                5 -> {
                    tv5Angle.setTextColor(
                        ContextCompat.getColor(
                            this@FireAlarmAreaActivity,
                            R.color.style_blue_7_color
                        )
                    )
                    tv5Angle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.set_area_icon_pentagon_pre,
                        0,
                        0
                    )
                }
                6 -> {
                    tv6Angle.setTextColor(
                        ContextCompat.getColor(
                            this@FireAlarmAreaActivity,
                            R.color.style_blue_7_color
                        )
                    )
                    tv6Angle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.set_area_icon_hexagon_pre,
                        0,
                        0
                    )
                }
                else -> {
                }
            }
        }
    }

    override fun onGetDetectRegionBack(detectRegion: DetectRegion?) {
        loadingDialog?.dismiss()
        // A failed or null reply only shows a toast and is still stored; setOldAlarmArea's checks
        // skip it when params or region are null or empty, leaving the default shape.
        if (detectRegion == null || !detectRegion.isResult) {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try))
        }
        mDetectRegion = detectRegion
        // If layout has not finished yet, resetAreaSize applies the stored reply once it has.
        if (resetAreaSizeFinished){
            setOldAlarmArea()
        }
    }

    override fun onSetDetectRegionBack(baseBean: DevSetBaseBean?) {
        if (baseBean != null && baseBean.isResult) {
            // On success the outline switches to solid lines; the loading dialog is dismissed in
            // both branches.
            binding?.graphicsView?.setDottedLine(false)
            ToastUtils.MyToastCenter(getString(R.string.settings_suc))

        } else {
            ToastUtils.MyToastCenter(getString(R.string.settings_failed))
        }
        loadingDialog?.dismiss()
    }

    /**
     * 根据角度获取绘制顶点
     * 说明：
     * 三角形 1、(1009,126) 2、(1430,902) 3、(588,902)
     * 长方形 1、(588,126) 2、(1430,126) 3、(1430,902) 4、(588,902)
     * 五边形 1、(1002,126) 2、(1430,490) 3、(1220,902) 4、(797,902) 5、(588,490)
     * 六边形 1、(797,126) 2、(1210,126)  3、(1430,511) 4、(1210,902) 5、(797,902) 6、(588,511)
     */
    fun getPointsByGraph(angle: Int): ArrayList<PointBean> {
        // The preset vertices are in stored coordinates and are scaled in setLocalPoints. An angle
        // outside 3 to 6 returns an empty list.
        val pointBeans: ArrayList<PointBean> = ArrayList<PointBean>()
        when (angle) {
            3 -> {
                pointBeans.add(PointBean(1009f, 126f, 1))
                pointBeans.add(PointBean(1430f, 902f, 2))
                pointBeans.add(PointBean(588f, 902f, 3))
            }
            4 -> {
                pointBeans.add(PointBean(588f, 126f, 1))
                pointBeans.add(PointBean(1430f, 126f, 2))
                pointBeans.add(PointBean(1430f, 902f, 3))
                pointBeans.add(PointBean(588f, 902f, 4))
            }
            5 -> {
                pointBeans.add(PointBean(1002f, 126f, 1))
                pointBeans.add(PointBean(1430f, 490f, 2))
                pointBeans.add(PointBean(1220f, 902f, 3))
                pointBeans.add(PointBean(797f, 902f, 4))
                pointBeans.add(PointBean(588f, 490f, 5))
            }
            6 -> {
                pointBeans.add(PointBean(797f, 126f, 1))
                pointBeans.add(PointBean(1210f, 126f, 2))
                pointBeans.add(PointBean(1430f, 511f, 3))
                pointBeans.add(PointBean(1210f, 902f, 4))
                pointBeans.add(PointBean(797f, 902f, 5))
                pointBeans.add(PointBean(588f, 511f, 6))
            }
            else -> {
            }
        }
        return pointBeans
    }

    fun setLocalPoints(beans: ArrayList<PointBean>) {
        binding?.run {
            // Builds new PointBeans, scales them and renumbers positions from 1. Unlike
            // setOldAlarmArea, it does no clamping; for example, (588, 126) with a 1080 px width
            // lands at about (77.5, 9.3).
            val pointBeans: ArrayList<PointBean> = ArrayList<PointBean>()
            var i=0
            for (pointBean in beans) {
                val point = PointBean()
                point.x = pointBean.x * xRatio
                point.y = pointBean.y * yRatio
                point.position = ++i
                pointBeans.add(point)
            }
            graphicsView.pointBeans = pointBeans
            graphicsView.setDottedLine(false)
        }
    }


}
