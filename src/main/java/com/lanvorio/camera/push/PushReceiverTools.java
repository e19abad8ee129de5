package com.lanvorio.camera.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.HomeActivity;
import com.lanvorio.camera.MainActivity;
import com.lanvorio.camera.R;
import com.lanvorio.camera.activity.alarm.CloudPlayActivity;
import com.lanvorio.camera.activity.devconfiguration.BatteryPowerActivity;
import com.lanvorio.camera.activity.devconfiguration.DevSetMainActivity;
import com.lanvorio.camera.activity.h5.ShopH5Activity;
import com.lanvorio.camera.activity.msgs.SystemNoticeActivity;
import com.lanvorio.camera.activity.personal.TimeVideoActivity;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.bean.PushInfoBean;
import com.lanvorio.camera.modules.ring.RingPlayTaskActivity;
import com.lanvorio.camera.utils.PatternVerify;

import org.greenrobot.eventbus.EventBus;

/**
 * What a push does in the app. An arrived message is shown as a notification on
 * NotificationHelper's channel; a tap on it comes back through NotificationBroadcastReceiver.
 * A tapped message opens the screen of its alarm type and sub-type, or the launcher (which
 * signs in first) when the app is not running.
 */
public class PushReceiverTools {
    private static int notifyId;

    /** A doorbell rang: opens its ring screen, through the launcher on a cold start. */
    public static void onRingPushArrived(Context context, String title, String content, String sn, String alarmId, String alarmTime) {
        PushInfoBean bean = bean(sn, "2", null, null);
        bean.setTitle(title);
        bean.setContent(content);
        bean.setAlarmId(alarmId);
        if (PatternVerify.isNumeric(alarmTime)) bean.setAlarmTime(Long.parseLong(alarmTime));
        Intent intent = HomeActivity.getInstance() == null
                ? new Intent(context, MainActivity.class).putExtra("FromRingActivity", "yes").putExtra("push_state", "ring_push")
                : new Intent(context, RingPlayTaskActivity.class);
        start(context, intent.putExtra("device_info", device(sn, "2")).putExtra("push_info", bean));
    }

    /** A tapped alarm message: opens the screen its alarm type and sub-type route to. */
    public static void onNotificationClicked(Context context, PushInfoBean bean) {
        if (HomeActivity.getInstance() == null) {
            start(context, new Intent(context, MainActivity.class).putExtra("FromRingActivity", "no")
                    .putExtra("device_info", device(bean.getDeviceSn(), bean.getDeviceType()))
                    .putExtra("push_info", bean).putExtra("push_state", "alarm_push"));
            return;
        }
        String type = bean.getAlarmType();
        String sub = bean.getSubAlarmType();
        if ("2".equals(type) && ("10".equals(sub) || "11".equals(sub))) {
            tfFormatClicked(context, bean.getDeviceSn(), bean.getDeviceType());
        } else if ("2".equals(type) && "12".equals(sub)) {
            open(context, BatteryPowerActivity.class, bean);
        } else if ("1000".equals(type) && "1".equals(sub)) {
            facebookClick(context);
        } else if ("1000".equals(type) && "2".equals(sub)) {
            shareDevClick(context);
        } else if ("1000".equals(type) && "6".equals(sub)) {
            open(context, TimeVideoActivity.class, bean);
        } else if ("1000".equals(type) && "1001".equals(sub)) {
            ShopH5Activity.gotoBuy4GFlow(HomeActivity.getInstance(), bean.getDeviceId());
        } else if ("1000".equals(type)) {
            open(context, SystemNoticeActivity.class, bean);
        } else {
            open(context, CloudPlayActivity.class, bean);
        }
    }

    /** An alarm message arrived: shows it. */
    public static void onPushArrived(Context context, String sn, String type) {
        notify(context, bean(sn, type, null, null), context.getString(R.string.push_alarm_arrived, sn));
    }

    /** The device's TF card needs formatting: shows it; a tap opens the device's settings. */
    public static void tfFormatArrived(String sn, String type) {
        Context context = BaseApplication.getContext();
        notify(context, bean(sn, type, "2", "10"), context.getString(R.string.push_tf_format, sn));
    }

    /** Opens the settings of the device whose TF card is concerned. */
    public static void tfFormatClicked(Context context, String sn, String type) {
        start(context, new Intent(context, DevSetMainActivity.class).putExtra("newDevice", device(sn, type)));
    }

    /** A message of the service (system notice): opens the notice list. */
    public static void facebookClick(Context context) {
        start(context, new Intent(context, SystemNoticeActivity.class));
    }

    /** A device was shared with the user: the home list reloads and comes to the front. */
    public static void shareDevClick(Context context) {
        EventBus.getDefault().post("refresh");
        start(context, new Intent(context, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    private static void open(Context context, Class<?> screen, PushInfoBean bean) {
        start(context, new Intent(context, screen).putExtra("push_info", bean));
    }

    private static void start(Context context, Intent intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static void notify(Context context, PushInfoBean bean, String content) {
        bean.setTitle(context.getString(R.string.app_name));
        bean.setContent(content);
        NotificationHelper helper = new NotificationHelper(context);
        int id = ++notifyId;
        Intent click = new Intent(context, NotificationBroadcastReceiver.class).putExtra("push_info", bean);
        helper.notify(id, helper.getNotification(bean.getTitle(), content).setContentIntent(
                PendingIntent.getBroadcast(context, id, click, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)));
    }

    private static PushInfoBean bean(String sn, String deviceType, String alarmType, String subAlarmType) {
        PushInfoBean bean = new PushInfoBean();
        bean.setDeviceSn(sn);
        bean.setDeviceType(deviceType);
        bean.setAlarmType(alarmType);
        bean.setSubAlarmType(subAlarmType);
        return bean;
    }

    private static DevicesBean device(String sn, String type) {
        DevicesBean device = new DevicesBean();
        device.setSn(sn);
        device.setDev_name("");
        if (PatternVerify.isNumeric(type)) device.setType(Integer.parseInt(type));
        return device;
    }
}
