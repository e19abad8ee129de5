/*
 * Handles notification clicks that arrive through the OPPO and vivo push channels and forwards
 * them to the right screen. onCreate and onNewIntent both log the brand's extras and pass the
 * intent to parseIntent, which pulls out six alarm fields and hands them to setPushData.
 * setPushData packs the fields into a PushInfoBean and picks a target from alarmType,
 * subAlarmType, whether HomeActivity has an instance and whether the target screen is last in the
 * app's activity stack. If the target is on top, its onPushClick receives the bean; otherwise a
 * new activity is started with the bean as "push_info".
 */
package com.lanvorio.camera.pushtool

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import anet.channel.util.Utils

import com.lanvorio.camera.BaseApplication
import com.lanvorio.camera.HomeActivity
import com.lanvorio.camera.MainActivity
import com.lanvorio.camera.R
import com.lanvorio.camera.activity.alarm.CloudPlayActivity
import com.lanvorio.camera.activity.devconfiguration.BatteryPowerActivity
import com.lanvorio.camera.activity.h5.ShopH5Activity
import com.lanvorio.camera.activity.msgs.SystemNoticeActivity
import com.lanvorio.camera.activity.personal.TimeVideoActivity
import com.lanvorio.camera.base.DevicesBean
import com.lanvorio.camera.bean.PushInfoBean
import com.lanvorio.camera.push.PushReceiverTools
import com.lanvorio.camera.tools.SystemHelper
import com.lanvorio.camera.utils.DeviceBrandUtil
import com.lanvorio.camera.utils.LogUtil
import com.lanvorio.camera.utils.PatternVerify

import java.io.Serializable

class PushActivity : AppCompatActivity() {
    private var TAG = "PushActivity"
    private val paramList = ArrayList<HashMap<String, String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push)

        // 当系统为OPPO时
        if (DeviceBrandUtil.isOppoDevice()) {
            LogUtil.i("Opush", "Opush -- onCreate --" + intent.extras)
        }
        // 当系统为vivo时
        if (DeviceBrandUtil.isViVoDevice()) {
            LogUtil.i("Vpush", "Vpush -- onCreate --" + intent.getStringExtra("deviceSn"))
        }
        // The intent that launched the activity is parsed here; intents delivered to an existing
        // instance are parsed in onNewIntent.
        parseIntent(intent)
    }


    /**
     * Called instead of onCreate when this instance receives a new intent, so a second push click
     * goes through the same parsing.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // 当系统为OPPO时
        if (DeviceBrandUtil.isOppoDevice()) {
            LogUtil.i("Opush", "Opush -- onNewIntent --" + intent?.extras)
        }
        // 当系统为VIVO 时
        if (DeviceBrandUtil.isViVoDevice()) {
            LogUtil.i("Vpush", "Vpush -- onNewIntent --" + intent?.getStringExtra("deviceSn"))
        }
        this.parseIntent(intent)
    }


    /**
     * Only OPPO and vivo devices are handled; on any other brand the intent is ignored. Any
     * exception thrown while reading extras or dispatching is caught and dropped here.
     */
    private fun parseIntent(intent: Intent?) {
        try {
            // oppo特殊处理
            if (DeviceBrandUtil.isOppoDevice()) {
                if (null != intent?.extras) {
                    val extras = intent.extras
                    val stringMap = HashMap<String, String?>()
                    // Each key is read with getStringExtra, so a key whose value is not a String
                    // maps to null. Any of the six fields that is absent is also passed on as
                    // null.
                    for (key in extras!!.keySet()) {
                        val value: String? = intent.getStringExtra(key)
                        stringMap[key] = value
                        LogUtil.i(
                            "Opush",
                            "Opush -- onNewIntent --key = $key , value = $value"
                        )
                    }
                    setPushData(
                        stringMap["alarmId"],
                        stringMap["deviceSn"],
                        stringMap["alarmTime"],
                        stringMap["deviceType"],
                        stringMap["alarmType"],
                        stringMap["subAlarmType"]
                    )
                }
                // vivo厂商通道
            } else if (DeviceBrandUtil.isViVoDevice()) {
                // On vivo the six fields are read directly by name instead of walking all extras.
                val sn = intent?.getStringExtra("deviceSn")
                val deviceType = intent?.getStringExtra("deviceType")
                val alarmTime = intent?.getStringExtra("alarmTime")
                val alarmId = intent?.getStringExtra("alarmId")
                val alarmType = intent?.getStringExtra("alarmType")
                val subAlarmType = intent?.getStringExtra("subAlarmType")
                setPushData(
                    alarmId, sn, alarmTime, deviceType,
                    alarmType, subAlarmType
                )
            }
        } catch (e: Exception) {
            //ignore
        }
    }

    /**
     * Parameters are raw intent strings and may be null. The activity finishes when alarmType is
     * empty and after every routing path below.
     */
    private fun setPushData(
        mAlarmId: String?,
        mdeviceSn: String?,
        alarmTime: String?,
        mDeviceType: String?,
        alarmType: String?,
        subAlarmType: String?
    ) {
        LogUtil.i(TAG, "mAlarmId = $mAlarmId")
        LogUtil.i(TAG, "mdeviceSn = $mdeviceSn")
        LogUtil.i(TAG, "alarmTime = $alarmTime")
        LogUtil.i(TAG, "mDeviceType = $mDeviceType")
        LogUtil.i(TAG, "alarmType = $alarmType")
        LogUtil.i(TAG, "subAlarmType = $subAlarmType")
        // TextUtils.isEmpty is true for both null and "", so a missing alarmType closes the
        // activity without opening any screen.
        if (TextUtils.isEmpty(alarmType)) {
            finish()
            return
        }
        val mPushTimeBean = PushInfoBean()
        mPushTimeBean.deviceSn = mdeviceSn
        mPushTimeBean.deviceType = mDeviceType
        // alarmTime is copied only when it is a non-empty numeric string: "12345" becomes 12345L,
        // while "abc" leaves the bean's default value.
        if (null != alarmTime && "" != alarmTime && PatternVerify.isNumeric(alarmTime)) {
            mPushTimeBean.alarmTime = alarmTime.toLong()
        }
        mPushTimeBean.alarmId = mAlarmId
        mPushTimeBean.alarmType = alarmType
        mPushTimeBean.subAlarmType = subAlarmType
        // Device type "2" with a numeric alarm time and no HomeActivity instance skips the normal
        // routing. The raw time string goes to PushReceiverTools.onRingPushArrived and this
        // activity finishes.
        if ("2" == mDeviceType && !TextUtils.isEmpty(alarmTime) && PatternVerify.isNumeric(alarmTime) && null == HomeActivity.getInstance()) {
            PushReceiverTools.onRingPushArrived(
                this,
                null,
                null,
                mdeviceSn,
                mAlarmId,
                alarmTime
            )
            finish()
        } else {
            // The device bean carries only the serial number and an empty name.
            val devicesBean = DevicesBean()
            devicesBean.setSn(mdeviceSn)
            devicesBean.setDev_name("")
            // With no HomeActivity instance, every push reaching this point goes to MainActivity
            // whatever its alarmType, together with the device bean, the push bean and push_state
            // "alarm_push".
            if (HomeActivity.getInstance() == null) {
                val scanIntent = Intent(this, MainActivity::class.java)
                scanIntent.putExtra("FromRingActivity", "no")
                scanIntent.putExtra("device_info", devicesBean as Serializable)
                scanIntent.putExtra("push_info", mPushTimeBean as Serializable)
                scanIntent.putExtra("push_state", "alarm_push")
                startActivity(scanIntent)
            } else {
                //TF卡相关推送
                if ("2" == alarmType && ("10" == subAlarmType || "11" == subAlarmType)) {
                    PushReceiverTools.tfFormatClicked(this, mdeviceSn, mDeviceType)
                } else if ("2" == mPushTimeBean.alarmType && "12" == mPushTimeBean.subAlarmType) {  //"电源低压警告" 推送
                    val instance = BatteryPowerActivity.getInstance()
                    // If the screen already exists and is last in mCropActivityStack, the bean is
                    // handed to its onPushClick and the app is brought to the front when it is in
                    // the background. Otherwise a new instance is started. The same pattern
                    // repeats for TimeVideoActivity, SystemNoticeActivity and CloudPlayActivity
                    // below.
                    if (null != instance && BaseApplication.getInstance().mCropActivityStack.isLastActivity(
                            BatteryPowerActivity::class.java
                        )
                    ) {
                        BatteryPowerActivity.getInstance().onPushClick(mPushTimeBean)
                        if (!SystemHelper.isRunningForeground(this)) {
                            SystemHelper.setTopApp(this)
                        }
                    } else {
                        val intent1 = Intent(this, BatteryPowerActivity::class.java)
                        intent1.putExtra("push_info", mPushTimeBean as Serializable)
                        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent1)
                    }
                } else if ("1000" == alarmType && "1" == subAlarmType) {
                    PushReceiverTools.facebookClick(this)
                } else if ("1000" == mPushTimeBean.alarmType && "2" == mPushTimeBean.subAlarmType) { //分享设备
                    PushReceiverTools.shareDevClick(this)
                } else if ("1000" == mPushTimeBean.alarmType && "6" == mPushTimeBean.subAlarmType) { //分享时光摄像机
                    val instance1 = TimeVideoActivity.getInstance()
                    if (null != instance1 && BaseApplication.getInstance().mCropActivityStack.isLastActivity(
                            TimeVideoActivity::class.java
                        )
                    ) {
                        TimeVideoActivity.getInstance().onPushClick(mPushTimeBean)
                        if (!SystemHelper.isRunningForeground(this)) {
                            SystemHelper.setTopApp(this)
                        }
                    } else {
                        val intent1 = Intent(this, TimeVideoActivity::class.java)
                        intent1.putExtra("push_info", mPushTimeBean as Serializable)
                        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent1)
                    }
                } else if ("1000" == mPushTimeBean.alarmType && "1001" == mPushTimeBean.subAlarmType) { //购买4G流量
                    // If HomeActivity has no instance here, HomeActivity is started with the bean.
                    // Otherwise the purchase page opens from the existing HomeActivity using the
                    // bean's deviceId.
                    if (null == HomeActivity.getInstance()) {
                        val intent1 =
                            Intent(Utils.context.applicationContext, HomeActivity::class.java)
                        intent1.putExtra("push_info", mPushTimeBean as Serializable)
                        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent1)
                    } else {
                        ShopH5Activity.gotoBuy4GFlow(
                            HomeActivity.getInstance() as Activity?,
                            mPushTimeBean.deviceId
                        )
                    }
                } else if ("1000" == mPushTimeBean.alarmType) {  //系统通知推送
                    val instance1 = SystemNoticeActivity.getInstance()
                    if (null != instance1 && BaseApplication.getInstance().mCropActivityStack.isLastActivity(
                            SystemNoticeActivity::class.java
                        )
                    ) {
                        instance1.onPushClick(mPushTimeBean)
                        if (!SystemHelper.isRunningForeground(this)) {
                            SystemHelper.setTopApp(this)
                        }
                    } else {
                        val scanIntent = Intent(this, SystemNoticeActivity::class.java)
                        scanIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        scanIntent.putExtra("push_info", mPushTimeBean as Serializable)
                        startActivity(scanIntent)
                    }
                } else { //云回放
                    val cloudPlayActivity = CloudPlayActivity.getInstance()
                    // Fallback for every alarm type not matched above, including "2" with subtypes
                    // other than "10", "11" and "12".
                    if (null != cloudPlayActivity && BaseApplication.getInstance().mCropActivityStack.isLastActivity(
                            CloudPlayActivity::class.java
                        )
                    ) {
                        LogUtil.i(TAG, "云回放推送 在栈顶")
                        cloudPlayActivity.onPushClick(mPushTimeBean)
                        if (!SystemHelper.isRunningForeground(this)) {
                            LogUtil.i(TAG, "云回放推送 在栈顶,但是不在前台，启动到前台")
                            SystemHelper.setTopApp(this)
                        }
                    } else {
                        LogUtil.i(TAG, "云回放推送 不在栈顶 startActivity")
                        val scanIntent = Intent(this, CloudPlayActivity::class.java)
                        scanIntent.putExtra("push_info", mPushTimeBean as Serializable)
                        scanIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(scanIntent)
                    }
                }
            }
            // Every branch of the else path reaches this finish, so this screen only forwards the
            // push and is not left in the back stack.
            finish()
        }
    }

}
