/*
 * Lets the user choose between normal, automatic or off for a device's red and blue lights, sends
 * each choice to the device straight away, and hands the final state back to the caller. onCreate
 * reads the starting state from intent extras. Each click handler updates the fields, refreshes
 * the three check marks through checkSelect, then calls setRedBlueLightMode to send the request
 * with a loading dialog. Both the hardware back key and the title back button go through
 * onBackClick, which returns the enable flag and mode with result code 200.
 */
package com.lanvorio.camera.activity.devconfiguration

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.dev.config.MNDevConfigManager
import com.dev.config.bean.DevSetBaseBean
import com.dev.config.observer.BaseObserver
import com.prilalix.views.LoadingDialog
import com.lanvorio.camera.R
import com.lanvorio.camera.base.BaseActivity
import com.lanvorio.camera.databinding.ActivityRedAndBlueModeBinding
import com.lanvorio.camera.utils.ToastUtils

class RedAndBlueModeActivity : BaseActivity(), BaseActivity.OnBackClickListener {

    var mbinding: ActivityRedAndBlueModeBinding? = null

    //红蓝灯启用
    var redBlueLightEnable : Boolean = true

    //白光灯状态
    var mWhiteLightEnable : Boolean = false

    //警笛状态
    var mSirenEnable : Boolean = false

    //红蓝灯模式：LightAuto， LightNormal
    var redBlueLightMode = ""

    var devSn = ""

    var loadingDialog : LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mbinding = ActivityRedAndBlueModeBinding.inflate(
            layoutInflater
        )
        setView(mbinding!!.root)
        setTvTitle(getString(R.string.tv_red_and_blue_light_mode))
        setBackClickListener(this)
        loadingDialog = LoadingDialog(this)
        // Missing extras default to true, so the white light and siren flags only block turning
        // the red and blue lights off when the caller passes false explicitly.
        redBlueLightEnable = intent.getBooleanExtra("redBlueLightEnable", true)
        mWhiteLightEnable = intent.getBooleanExtra("WhiteLightEnable", true)
        mSirenEnable = intent.getBooleanExtra("SirenEnable", true)
        // If no mode extra is sent, redBlueLightMode stays empty and no check mark is set here.
        intent.getStringExtra("redBlueLightMode")?.let {
            redBlueLightMode = it
            checkSelect(redBlueLightMode)
        }
        intent.getStringExtra("deviceSn")?.let {
            devSn = it
        }
        initListener()
    }


    private fun initListener() {
        mbinding?.run {
            rlNormalLay.setOnClickListener {
                redBlueLightMode = "LightNormal"
                redBlueLightEnable = true
                checkSelect(redBlueLightMode)
                setRedBlueLightMode()
            }
            rlAutoLay.setOnClickListener {
                redBlueLightMode = "LightAuto"
                redBlueLightEnable = true
                checkSelect(redBlueLightMode)
                setRedBlueLightMode()
            }
            // Turning off is refused while both white light and siren are off, so at least one
            // warning output stays enabled.
            rlCloseLay.setOnClickListener {
                if (!mWhiteLightEnable && !mSirenEnable) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_least_one_warning))
                    return@setOnClickListener
                }
                // The mode is left as it was, so the request sends the previous mode together with
                // enable false.
                redBlueLightEnable = false
                checkSelect(redBlueLightMode)
                setRedBlueLightMode()
            }
        }
    }

    private fun checkSelect(mode : String) {
        mbinding?.run {
            // The enable flag takes priority over the mode: when disabled, the third mark shows
            // whatever the mode is.
            if (redBlueLightEnable) {
                if ("LightNormal" == mode) {
                    ivSelect1.visibility = View.VISIBLE
                    ivSelect2.visibility = View.GONE
                    ivSelect3.visibility = View.GONE
                } else {//"LightAuto"
                    ivSelect1.visibility = View.GONE
                    ivSelect2.visibility = View.VISIBLE
                    ivSelect3.visibility = View.GONE
                }
            } else {
                ivSelect1.visibility = View.GONE
                ivSelect2.visibility = View.GONE
                ivSelect3.visibility = View.VISIBLE
            }
        }
    }


    /**
     * The fields are changed before the request and are not reverted on failure, so the result
     * returned on back reflects the user's last choice, not confirmed device state.
     */
    fun setRedBlueLightMode() {
        if (loadingDialog != null) {
            loadingDialog!!.show()
        }
        MNDevConfigManager.setRedBlueLightEnableMode(this,devSn,redBlueLightEnable, redBlueLightMode, object :
            BaseObserver<DevSetBaseBean>() {
            override fun result(result: Boolean, response: DevSetBaseBean?) {
                loadingDialog?.dismiss()
                // Success depends on a non-null response whose isResult is true; the result
                // parameter is ignored.
                if (response?.isResult == true) {
                    ToastUtils.MyToast(resources.getString(R.string.settings_suc))
                } else {
                    ToastUtils.MyToast(getString(R.string.net_err_and_try))
                }
            }

        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed and routed to onBackClick so the result is always set before
        // finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackClick() {
        val intent = Intent()
        intent.putExtra("redBlueLightEnable", redBlueLightEnable)
        intent.putExtra("redBlueLightMode", redBlueLightMode)
        // Uses code 200 rather than RESULT_OK, so the caller must test for 200; the white light
        // and siren flags are not returned.
        setResult(200, intent)
        finish()
    }
}
