/*
 * Drives a screen that switches or upgrades the AI algorithm on a camera device, identified by its
 * serial number, and shows the progress. Opened with isChange true, it starts at once: it sends a
 * setConfig request carrying the package url, then runs two self-repeating polls on the main
 * coroutine scope. One poll reads the upgrade state and the other reads the device's current
 * algorithm id and version, while a one-second Timer advances a simulated progress. Otherwise it
 * shows the current and target versions and waits for the upgrade button, which starts the same
 * sequence. Either poll can signal success through goSucc, reaching updateTime ticks signals
 * failure through goFial, and on every stop the progress and parameters are handed to
 * AIClickUpdatingStateProgressManager.
 */
package com.lanvorio.camera.activity.devconfiguration.ai

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.prilalix.views.SaundProgressBar
import com.torvera.reactlib.ReactMainSettingsActivity
import com.lanvorio.camera.BaseApplication
import com.lanvorio.camera.R
import com.lanvorio.camera.activity.homepage.LivePlayActivity
import com.lanvorio.camera.databinding.ActivityAicontrolUpdateBinding
import com.lanvorio.camera.utils.CountDownTimerUtils
import com.lanvorio.camera.utils.LogUtil
import com.lanvorio.camera.utils.StatusUtils
import com.lanvorio.camera.utils.Utils
import MNSDK.MNJni
import java.util.Timer
import java.util.TimerTask
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the progress bar's loading callback to move the GIF along with the bar, and handles
 * taps on the single upgrade button.
 */
class AIControlUpdateActivity : AppCompatActivity(), SaundProgressBar.onLoadingCallBackListener,
    View.OnClickListener {

    lateinit var binding: ActivityAicontrolUpdateBinding
    /**
     * Target algorithm version: shown in the static view and compared with the version the device
     * reports in getFutureState to detect success.
     */
    private var upVer: String? = null
    private var currentVer: String? = null
    /**
     * Target algorithm id: compared with useType.id in getFutureState and passed to the status
     * user and to the manager.
     */
    private var idTip: String? = null
    /**
     * Progress carried in by the intent; it seeds both timeCount and the simulated bar position,
     * so a reopened page resumes instead of restarting at zero.
     */
    private var progressing = 0
    private var alarmType = 0
    private var url: String? = null
    var devSn: String? = null
    /**
     * Set once the upgrade ends in success or failure, or when the page is destroyed; it ends
     * getFutureState's repeat and stops the timer from writing to the bar.
     */
    private var isUpdatingOk = false
    /**
     * Latest real Progress reported by GetAlgorithmUpgradeState, or 0 when absent; the timer task
     * reads it on each tick.
     */
    var staProgress = 0

    /**
     * Obtained with !! in onCreate, so if the manager has no entry for devSn the page crashes at
     * launch.
     */
    private lateinit var updateStatusUser: AIClickUpdatingStateProgressManager.AiUpdateStatusUser
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAicontrolUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val mCropActivityStack = BaseApplication.getInstance().mCropActivityStack
        mCropActivityStack.addActivity(this)
        StatusUtils.setFullScreenStatur(this)
        StatusUtils.setLightStatusBarIcon(this, true)
        StatusUtils.setPaddingSmart(this, binding.liveTitleRl)
        /**
         * 判断当前程序是否有未升级的设备在升级
         */
        val isUping = intent.getBooleanExtra("isChange", false)
        isListGo = intent.getBooleanExtra("isListGo", false)
        devSn = intent.getStringExtra("sn")
        url = intent.getStringExtra("url")
        idTip = intent.getStringExtra("id")
        currentVer = intent.getStringExtra("currentVer")
        upVer = intent.getStringExtra("upVer")
        progressing = intent.getIntExtra("progress", 0)
        alarmType = intent.getIntExtra("alarmType", 11)
        // timeCount counts timer ticks toward updateTime, so starting it at the carried-in
        // progress shortens the time left before the timeout; for example, progress 40 leaves 60
        // ticks.
        timeCount = progressing
        updateStatusUser = AIClickUpdatingStateProgressManager.instance.getUpdateStatusUser(devSn)!!
        LogUtil.i(
            "AiControlUpdateActivity",
            "算法 progressing==>" + progressing + ",,alarmType==> " + alarmType
        )
        binding.devGoup.setOnClickListener(this)
        binding.btnBack.setOnClickListener { goBack() }
        // In the already-running branch the page skips the version view and starts at once, first
        // marking the serial as updating in the list tools.
        if (isUping) {
            AIClickDevListUpdateMapTools.getInstance()
                .add(devSn!!, devSn!!)
            // The switching title is applied when the page was not opened from the list, or when
            // the serial is already flagged as switching; the flag is then set so later openings
            // from the list keep that title.
            if (!isListGo || AIClickUpdatingStateProgressManager.instance.isChangeMap
                    .get(devSn!!) == true
            ) {
                binding.tvTitle.text = getText(R.string.ai_chaning_title)
                AIClickUpdatingStateProgressManager.instance.isChangeMap
                    .put(devSn!!, true)
            }
            binding.devGoup.setVisibility(View.GONE)
            binding.devTipUp.setVisibility(View.GONE)
            binding.tvTitle.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.style_text_color_222_dark
                )
            )
            binding.btnBack.setImageResource(R.mipmap.btn_back)
            binding.devLoading.setVisibility(View.VISIBLE)
            binding.devUpPro.setProgress(0)
            binding.devUpPro.setOnLoadingCallBackListener(this)
            val load = Glide.with(this).load(R.drawable.loading_firm)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            load.into(binding.activityGifGiv)
            // setConfig runs on IO and finishes before either poll is launched, because they start
            // only after withContext returns.
            mainScope.launch {
                withContext(Dispatchers.IO) {
                    LogUtil.i(
                        "AiControlUpdateActivity",
                        "算法切换：url==>$url,,,,devSn:$devSn"
                    )
                    val config = "{\"method\":\"setConfig\",\"params\":{\"Url\":\"$url\"}}"
                    LogUtil.i("AiControlUpdateActivity", "算法切换：config==>$config")
                    val devLightStateBeanJson = MNJni.RequestDeviceAlgorithmUpgraderConfig(
                        devSn, config, 15
                    )
                    LogUtil.i(
                        "AiControlUpdateActivity",
                        "算法切换：requestDeviceAlgorithmUpgraderConfig==>$devLightStateBeanJson"
                    )
                }
                getUpingState(devSn)
                /**
                 * 最新版本最新id
                 */
                getFutureState()

                updateStatusUser.getUpdateStatusData(idTip, upVer, alarmType)
            }
            // A TimerTask can be scheduled only once, so this path and the one in onClick must not
            // both run; in this branch devGoup is hidden.
            timer.schedule(task, 1000, 1000)
            // With a carried-in progress, the simulated position jumps to it so the next tick
            // continues from there rather than from 0.
            if (progressing != 0) {
                timeCurrentStepProcess = progressing * 1.0
                binding.devUpPro.setProgress(progressing)
            }
        } else {
            // In the static branch any stale switching flag for this serial is cleared, so the
            // title logic starts fresh next time.
            if (AIClickUpdatingStateProgressManager.instance.isChangeMap
                    .containsKey(devSn)
            ) {
                AIClickUpdatingStateProgressManager.instance.isChangeMap.remove(devSn)
            }
            val dsc = intent.getStringExtra("dsc")
            binding.devAiOld.text = currentVer
            binding.devAiFuture.text = upVer
            binding.tvDesc.text = dsc
        }
    }

    override fun onStop() {
        super.onStop()

        // On every stop, the serial, id, url, target version, alarm type and the bar's current
        // progress are stored in the manager; the trailing !! throws if the manager returns null.
        AIClickUpdatingStateProgressManager.instance.getAiUpdatingData(devSn!!,
            null,
            idTip,
            null,
            null,
            null,
            url,
            upVer,
            null,
            binding.devUpPro.getProgress(),
            alarmType
        )!!
    }

    /**
     * Reads the device's upgrade state once on IO, then decides whether to read it again.
     * Upgrading, Downloading and Preparing re-launch this method straight away with no delay,
     * forming a loop for as long as the device stays in those states. Succeeded calls goSucc. Any
     * other state, a false result, unparseable JSON or cancellation of mainScope ends the chain.
     */
    fun getUpingState(devSn: String?) {
        mainScope.launch {
            val getAlgorithmUpgradeState: String = withContext(Dispatchers.IO) {
                MNJni.GetAlgorithmUpgradeState(
                    devSn, 15
                )
            }
            LogUtil.i(
                "AiControlUpdateActivity",
                "算法 进度：getAlgorithmUpgradeState==>$getAlgorithmUpgradeState"
            )
            try {
                val response: AIUpStateResponse? =
                    Gson().fromJson(getAlgorithmUpgradeState, AIUpStateResponse::class.java)
                if (response != null) {
                    if (response.result) {
                        val params: Params? = response.params
                        val state: String? = params?.State
                        // Real progress is saved even for states that do not repeat the poll; the
                        // timer task picks it up on its next tick.
                        staProgress = params?.Progress?:0

                        if (state != null) {
                            when (state) {
                                "BeginUpgrader" -> state == "BeginUpgrader"
                                "Succeeded" ->                                         /**
                                 * 升级成功
                                 */
                                    goSucc(devSn)

                                "Upgrading" -> {
                                    /**
                                     * 正在升级
                                     */
                                    /**
                                     * 请勿断电
                                     */
                                    if (isUp) {
                                        // Clearing isUp makes the step images and the
                                        // do-not-power-off warning switch over only on the first
                                        // Upgrading response.
                                        isUp = false
                                        binding.ivUp.setImageResource(R.mipmap.set_firmware_img_dot_pre)
                                        binding.ivUp1.setImageResource(R.mipmap.set_firmware_img_wire_pre)
                                        /**
                                         * 请勿断电
                                         */
                                        binding.devLoadingTip.setText(getString(R.string.ai_chaning_do_not_power_off))
                                        binding.devLoadingTip.setTextColor(
                                            ContextCompat.getColor(
                                                this@AIControlUpdateActivity,
                                                R.color.style_red_1_color
                                            )
                                        )
                                        binding.devLoadingContent.text =
                                            getString(R.string.ai_chaning_do_not_power_off_tip)
                                        TipUpGrade = params?.State ?: ""
                                    }
                                    getUpingState(devSn)
                                }

                                "Downloading" ->
                                    /**
                                     * 正在下载
                                     */
                                    getUpingState(devSn)


                                "Preparing" ->
                                    /**
                                     * 准备升级
                                     */
                                    getUpingState(devSn)


                                else -> {}
                            }
                        }
                    } else {
                    LogUtil.i(
                        "AiControlUpdateActivity",
                        "算法 进度：else  result==>" + response.result
                    )
                }
                }
            } catch (e: Exception) {
                // A parse failure is only logged, and no further state poll follows it.
                LogUtil.i("AiControlUpdateActivity", "算法 进度：Exception==>" + e.message)
            }
        }
    }

    /**
     * 升级成功
     */
    fun goSucc(devSn: String?) {
        try {
            // Raising timeCount above updateTime sends the timer task's next tick into its else
            // branch, where it cancels itself.
            timeCount = 101
            /**
             * 升级成功
             */
            binding.devLoadingTip.text = getString(R.string.ai_chaning_succ)
            binding.devLoadingTip.setTextColor(
                ContextCompat.getColor(
                    this@AIControlUpdateActivity,
                    R.color.style_blue_2_color
                )
            )

            /**
             * 记录升级成功的sn及其算法类型
             */
            AIClickUpdatingStateProgressManager.instance.map.put(devSn!!, alarmType)
            // isUpdatingOk stops getFutureState from repeating and keeps queued timer updates from
            // overwriting the full bar set next.
            isUpdatingOk = true
            binding.devUpPro.setProgress(100)
            binding.ivUp.setImageResource(R.mipmap.set_firmware_img_dot_pre)
            binding.ivUp1.setImageResource(R.mipmap.set_firmware_img_wire_pre)
            binding.ivComplete.setImageResource(R.mipmap.set_firmware_img_dot_pre)
            binding.llTip.setVisibility(View.GONE)

            LogUtil.i("TAG", "算法 进度：goSucc    当前线程：：：" + Thread.currentThread().name)
            // Starts the countdown that shows the remaining seconds and closes the page in its
            // onFinish.
            countDownTimer.start()
        } catch (e: Exception) {
        }
    }

    override fun onLoadingCallBack(progressBar: ProgressBar, dx: Int) {
        // Shifts the GIF horizontally by the offset dx that the bar reports, keeping the animation
        // moving with the progress.
        if (binding.activityGifGiv != null) binding.activityGifGiv.setTranslationX(dx.toFloat())
    }

    override fun onFinish(progressBar: ProgressBar, dx: Int) {
        // Applies the same offset when the bar reports that it has finished.
        if (binding.activityGifGiv != null) binding.activityGifGiv.setTranslationX(dx.toFloat())
    }

    override fun onClick(v: View) {
        // Only the upgrade button is handled, and taps flagged by Utils.isFastClick are dropped so
        // the start sequence and the timer schedule do not run twice.
        if (v === binding.devGoup) {
            if (Utils.isFastClick()) {
                return
            }
            /**
             * 添加当前sn到正在升级的集合map中
             */
            AIClickDevListUpdateMapTools.getInstance()
                .add(devSn!!, devSn!!)
            // Hides the button and sends setConfig before the state poll starts; with the button
            // gone it cannot be tapped again to reschedule the timer task.
            setPageDataUpdating()

            /**
             * 更新进度条的获取
             */
            getFutureState()

            updateStatusUser.getUpdateStatusData(idTip, upVer, alarmType)

            /**
             * 升级开始轮询 ，
             */
            timer.schedule(task, 1000, 1000)
        }
    }

    /**
     * Request body for getFutureState; inside the setConfig blocks a local val with the same name
     * shadows it.
     */
    val config = "{\"method\":\"getConfig\"}"

    /**
     * 最新版本最新id
     */
    private fun getFutureState() {
        // Reads the device capability config on IO and treats a useType whose id and version equal
        // idTip and upVer as success. It calls itself again until isUpdatingOk is set, with no
        // delay between requests, and an empty response ends the chain without a retry. Each level
        // is null-checked because Gson can return null objects or fields.
        mainScope.launch {
            val requestDeviceGetCapsConfig: String = withContext(Dispatchers.IO) {
                MNJni.RequestDeviceGetCapsConfig(devSn!!, config, 15)
            }

            LogUtil.i(
                "AiControlUpdateActivity",
                "算法 最新版本：getFutureState==>$requestDeviceGetCapsConfig"
            )
            if (requestDeviceGetCapsConfig.length > 0) {
                val bean =
                    Gson().fromJson(requestDeviceGetCapsConfig, AiDevListBean::class.java)
                if (bean != null) {
                    if (bean.isResult) {
                        val params = bean.params
                        if (params != null) {
                            val useType = params.useType
                            if (useType != null) {
                                val id = useType.id
                                val version = useType.version
                                // Both values must match: a new id with an old version, or the
                                // reverse, keeps the polling going.
                                if (idTip == id && upVer == version) {
                                    /**
                                     *
                                     * 升级成功
                                     */
                                    goSucc(devSn)
                                }
                            }
                        }
                    }
                }
                // This check comes after goSucc, so a matching response ends the loop on the same
                // pass.
                if (!isUpdatingOk) {
                    getFutureState()
                }
            }
        }
    }

    /**
     * 设置升级中清空
     */
    private fun setPageDataUpdating() {
        // Performs the same switch from the version view to the progress view as onCreate's
        // running branch, but without resetting the bar, setting its callback or loading the GIF.
        binding.devGoup.setVisibility(View.GONE)
        binding.devTipUp.setVisibility(View.GONE)
        binding.tvTitle.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.style_text_color_222_dark
            )
        )
        binding.btnBack.setImageResource(R.mipmap.btn_back)
        binding.devLoading.setVisibility(View.VISIBLE)
        mainScope.launch {
            withContext(Dispatchers.IO) {
                LogUtil.i(
                    "AiControlUpdateActivity",
                    "算法升级：url==>$url,,,,devSn:$devSn"
                )
                val config = "{\"method\":\"setConfig\",\"params\":{\"Url\":\"$url\"}}"
                LogUtil.i("AiControlUpdateActivity", "算法升级：config==>$config")
                val devLightStateBeanJson = MNJni.RequestDeviceAlgorithmUpgraderConfig(
                    devSn, config, 15
                )
                LogUtil.i(
                    "AiControlUpdateActivity",
                    "算法升级：requestDeviceAlgorithmUpgraderConfig==>$devLightStateBeanJson"
                )
            }
            // State polling starts only after setConfig has returned.
            getUpingState(devSn)
        }
    }


    /**
     * 是否一开始就走升级中
     */
    private var isListGo = true

    /**
     * 升级中
     */
    var isUp = true

    /**
     * 自定义 定时轮询器
     */
    private val timer = Timer()
    /**
     * Holds the State string from the first Upgrading response.
     */
    var TipUpGrade = ""

    /**
     * 默认升级时长
     */
    private var updateTime = 100

    /**
     * 时间累加数
     */
    private var timeCount = 0

    /**
     * 模拟时间
     */
    private var task: TimerTask = object : TimerTask() {
        // Runs on the Timer's background thread once a second, so UI work is posted with
        // runOnUiThread. Once timeCount passes updateTime it cancels itself. isUpdatingOk is
        // checked inside the posted block because it can change between posting and running.
        override fun run() {
            timeCount++
            LogUtil.i("TAG", "算法 进度：    当前线程：：：" + Thread.currentThread().name)
            if (timeCount <= updateTime) {
                runOnUiThread(Runnable {
                    if (!isUpdatingOk) {
                        setUpdateUIProgress(
                            staProgress.toDouble(),
                            timeCount.toDouble(),
                            mStateTip
                        )
                    }
                })
            } else {
                cancel()
            }
        }
    }
    /**
     * Main-thread scope used by every poll; it is cancelled in onDestroy, which stops any pending
     * poll chain.
     */
    private var mainScope: CoroutineScope = MainScope()
    private var mStateTip: String? = null

    /**
     * 模拟倒计时 用于展示进度条展示
     */
    private val countDownTimer: CountDownTimerUtils =
        object : CountDownTimerUtils(5000, 1000) {
            // Shows the remaining whole seconds followed by the skip text, so 3000 ms left shows
            // 3. It cancels itself if the page is already finishing, and any exception closes the
            // page.
            override fun onTick(millisUntilFinished: Long) {
                try {
                    /**
                     * 升级成功 页面
                     */
                    if (!isFinishing()) {
                        binding.devLoadingContent.setText((millisUntilFinished / 1000).toString() + getString(R.string.ai_chaning_skip))
                    }
                    if (isFinishing()) {
                        cancel()
                    }
                } catch (e: Exception) {
                    finish()
                }
            }

            // Closes the page once the countdown ends, whether the result was reached through
            // success or not.
            override fun onFinish() {
                isUpdatingOk = true
                finish()
            }
        }

    /**
     * Simulated bar position: it advances one step per tick and is pulled up to the real progress
     * whenever that is ahead.
     */
    private var timeCurrentStepProcess = 0.0
    /**
     * Blends real and simulated progress. Each call adds max divided by updateTime to the
     * simulated position. If the real value is at or above that position, the bar and the position
     * take the real value; otherwise the bar shows the simulated one, capped at 99% of max. With a
     * max of 100 and updateTime 100 the step is 1: from position 30 the next tick gives 31, a real
     * 45 lifts both bar and position to 45, and a real 20 leaves the bar at 31.
     */
    fun setUpdateUIProgress(trustProcess: Double, currentTimeProcess: Double, state: String?) {
        try {
            LogUtil.i(
                "HJZ-PRILALIX-IOT",
                "进度条 ==>" + staProgress + "真实数据==>" + trustProcess + ",,假时间==>" + currentTimeProcess
            )
            mStateTip = state
            if (currentTimeProcess >= updateTime) {
                /**
                 * 超时仍未收到成功结果，按升级失败处理
                 */
                LogUtil.d("HJZ-PRILALIX-IOT", "假的进度真的走到了100s了")
                // The bar is held at 99% of max, the same cap used during simulation, so it never
                // reads as complete on failure.
                binding.devUpPro.setProgress((binding.devUpPro.getMax() * 0.99).toInt())
                goFial()
            } else {
                val s = binding.devUpPro.getMax() * 1.0 / updateTime
                //假时间进度总距离
                timeCurrentStepProcess = timeCurrentStepProcess + s
                LogUtil.i(
                    "HJZ-PRILALIX-IOT",
                    "进度条 ==>" + staProgress + "真实数据总步长==>" + trustProcess + ",,假数据总步长==>" + timeCurrentStepProcess
                )
                if (trustProcess >= timeCurrentStepProcess) {
                    LogUtil.d(
                        "HJZ-PRILALIX-IOT",
                        "真实数据大于假数据步长 ，真步长==》" + trustProcess + "假步长==》" + timeCurrentStepProcess
                    )
                    timeCurrentStepProcess = trustProcess
                    LogUtil.d("HJZ-PRILALIX-IOT", "设置真实数据")
                    binding.devUpPro.setProgress(ceil(trustProcess).toInt())
                } else {
                    LogUtil.d(
                        "HJZ-PRILALIX-IOT",
                        "真数据步长小于假的步长真步长==》" + trustProcess + "假步长==》" + timeCurrentStepProcess
                    )
                    // Above 99% the bar stops moving until the real progress catches up or the
                    // timeout is reached.
                    if (timeCurrentStepProcess <= binding.devUpPro.getMax() * 0.99) {
                        binding.devUpPro.setProgress(ceil(timeCurrentStepProcess).toInt())
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 升级失败
     */
    private fun goFial() {
        /**
         * 升级失败的页面，移除当前的sn
         */
        binding.devLoadingTip.text = getString(R.string.ver_fail)
        binding.devLoadingTip.setTextColor(
            ContextCompat.getColor(
                this@AIControlUpdateActivity,
                R.color.style_red_1_color
            )
        )
        // Drops the serial that was added to the list tools when the upgrade began.
        AIClickDevListUpdateMapTools.getInstance()
            .removeSn(
                devSn!!
            )
        // Stops the capability poll from repeating and blocks later progress writes, so the
        // failure text stays on screen.
        isUpdatingOk = true
        binding.llTip.setVisibility(View.GONE)
    }

    /**
     * The back key is routed through goBack, so it also closes the related device pages and not
     * only this one.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        /**
         * 拦截返回键的做法
         */
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * 关闭页面
     */
    private fun goBack() {
        /**
         * 关闭当前所有关于设备的页面
         */
        BaseApplication.getInstance()
            .mCropActivityStack.isNeedFinishActivity(AIControlActivity::class.java.name)
        // Both singletons are finished only when they exist, so leaving this page also closes the
        // settings and live-play screens if they are open.
        if (ReactMainSettingsActivity.getInstance() != null) {
            ReactMainSettingsActivity.getInstance().finish()
        }
        if (LivePlayActivity.Instance != null) {
            LivePlayActivity.Instance.finish()
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope, the timer task and the timer stops all polling and ticks after the
        // page is gone.
        mainScope.cancel()
        // Also makes any progress update already posted to the UI thread skip its work.
        isUpdatingOk = true
        if (null != task) {
            task.cancel()
        }
        timer.cancel()
        // Pairs with the addActivity call in onCreate.
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this)

    }
}
