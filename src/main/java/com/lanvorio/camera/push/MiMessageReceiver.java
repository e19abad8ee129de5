/*
 * Receives MiPush SDK callbacks and turns them into app actions. A registration result stores the
 * push token with type 3 in the push_token_file preferences and uploads it through LoginHelper.
 * Notification arrival and click callbacks read the alarm fields from the message extras and pass
 * them to PushReceiverTools. Device type "2" messages that carry an alarm time go to the ring
 * handler, and the rest go to the generic arrival or click handler. Plain, pass-through and
 * command messages are only logged.
 */
package com.lanvorio.camera.push;

import android.content.Context;
import android.text.TextUtils;

import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.HomeActivity;
import com.lanvorio.camera.bean.PushInfoBean;
import com.lanvorio.camera.presenter.LoginHelper;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.PatternVerify;
import com.lanvorio.camera.utils.SharedPreferUtils;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class MiMessageReceiver extends PushMessageReceiver {
    private final static String TAG = MiMessageReceiver.class.getSimpleName();

    /**
     * 接收服务器发来的信息
     *
     * @param context
     * @param miPushMessage
     */
    @Override
    public void onReceiveMessage(Context context, MiPushMessage miPushMessage) {
        LogUtil.i(TAG, "onReceiveMessage ==" + miPushMessage.toString());
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        LogUtil.i(TAG, "onReceivePassThroughMessage ==" + miPushMessage.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        LogUtil.i(TAG, "onCommandResult" + miPushCommandMessage.toString());
    }

    /**
     * 获取RegID = Token
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        // Runs only when the command has at least one argument, and the first argument is taken as
        // the token. An empty token is logged but is neither stored nor uploaded.
        if (miPushCommandMessage != null && miPushCommandMessage.getCommandArguments() != null && miPushCommandMessage.getCommandArguments().size() != 0) {
            LogUtil.i(TAG, "onReceiveRegisterResult" + miPushCommandMessage.toString());
            String token = miPushCommandMessage.getCommandArguments().get(0); // 获取token
            if(!TextUtils.isEmpty(token)){
                SharedPreferUtils.write("push_token_file", "token", token); //存token
                SharedPreferUtils.write_int("push_token_file", "token_type", 3); //存类型
                LoginHelper.rigisterPush();//立即上传token到服务器
            }
            LogUtil.i("小米推送", "小米 Push_Token ：" + token);
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {

        LogUtil.i(TAG, "onNotificationMessageClicked message.toString() ==" + miPushMessage.toString());
        // A null HomeActivity instance marks this click as the one launching the app, so the
        // BaseApplication flag is raised before any handler is called.
        if(HomeActivity.getInstance() == null) BaseApplication.isClickPushStartApp = true;

        // Every extra is cast to String. A missing extras map or a non-String value throws, and
        // the catch only prints the stack trace, so no handler runs and the notifications are not
        // cleared.
        try {
            String mdeviceSn = (String) miPushMessage.getExtra().get("deviceSn");
            String mdeviceId = (String) miPushMessage.getExtra().get("deviceId");
            String mDeviceType = (String) miPushMessage.getExtra().get("deviceType");
            String alarmTime = (String) miPushMessage.getExtra().get("alarmTime");
            String mAlarmId = (String) miPushMessage.getExtra().get("alarmId");
            String alarmType = (String) miPushMessage.getExtra().get("alarmType");
            String subAlarmType = (String) miPushMessage.getExtra().get("subAlarmType");

            LogUtil.i(TAG, "mAlarmId = " + mAlarmId);
            LogUtil.i(TAG, "mdeviceSn = " + mdeviceSn);
            LogUtil.i(TAG, "alarmTime = " + alarmTime);
            LogUtil.i(TAG, "mDeviceType = " + mDeviceType);
            LogUtil.i(TAG, "alarmType = " + alarmType);
            LogUtil.i(TAG, "subAlarmType = " + subAlarmType);

            PushInfoBean pushInfoBean = new PushInfoBean();
            pushInfoBean.setDeviceSn(mdeviceSn);
            pushInfoBean.setDeviceId(mdeviceId);
            pushInfoBean.setDeviceType(mDeviceType);
            // alarmTime is copied only when it is a non-empty numeric string, so "12345" becomes
            // 12345L. Otherwise the bean keeps its default time.
            if (alarmTime != null && !"".equals(alarmTime) && PatternVerify.isNumeric(alarmTime)) {
                pushInfoBean.setAlarmTime(Long.valueOf(alarmTime));
            }
            pushInfoBean.setAlarmId(mAlarmId);
            pushInfoBean.setAlarmType(alarmType);
            pushInfoBean.setSubAlarmType(subAlarmType);

            // The ring handler is chosen only for device type "2" with a numeric alarm time and no
            // HomeActivity instance. Every other click, including a ring alarm while the home
            // screen exists, goes to onNotificationClicked with the full bean.
            if ("2".equals(mDeviceType) && !TextUtils.isEmpty(alarmTime) && PatternVerify.isNumeric(alarmTime) && HomeActivity.getInstance() == null) {
                PushReceiverTools.onRingPushArrived(context, miPushMessage.getTitle(), miPushMessage.getContent(), mdeviceSn, mAlarmId, alarmTime);
            } else {
                PushReceiverTools.onNotificationClicked(context, pushInfoBean);
            }

            // Runs only if the chosen handler returned without throwing.
            MiPushClient.clearNotification(context.getApplicationContext());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        LogUtil.i(TAG, "onNotificationMessageArrived ==" + miPushMessage.toString());
        // These extras are read outside any try block, so a null extras map or a non-String value
        // throws out of the callback.
        String mDeviceType = (String) miPushMessage.getExtra().get("deviceType");
        String mdeviceSn = (String) miPushMessage.getExtra().get("deviceSn");
        String alarmTime = (String) miPushMessage.getExtra().get("alarmTime");
        String mAlarmId = (String) miPushMessage.getExtra().get("alarmId");
        String alarmType = (String) miPushMessage.getExtra().get("alarmType");
        String subAlarmType = (String) miPushMessage.getExtra().get("subAlarmType");

        // Alarm type "2" with sub type "10" or "11" is checked before the device type and goes to
        // tfFormatArrived with only the serial and the device type.
        if ("2".equals(alarmType) && ("10".equals(subAlarmType) || "11".equals(subAlarmType))){
            PushReceiverTools.tfFormatArrived(mdeviceSn,mDeviceType);
        }else {
            // Here alarmTime only has to be non-null, non-empty and not "0", and HomeActivity is
            // not consulted. For example, "abc" still takes the ring path.
            if ("2".equals(mDeviceType) && alarmTime != null && !"".equals(alarmTime) && !"0".equals(alarmTime)) {
                PushReceiverTools.onRingPushArrived(context, miPushMessage.getTitle(), miPushMessage.getContent(), mdeviceSn, mAlarmId, alarmTime);
            }else {
                PushReceiverTools.onPushArrived(context, mdeviceSn, mDeviceType);
            }
        }
    }
}
