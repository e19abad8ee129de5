/*
 * Handles a broadcast that carries a serialized PushInfoBean under push_info. It routes the bean
 * to the ring handler or the click handler in PushReceiverTools, then cancels all of this app's
 * notifications.
 */
package com.lanvorio.camera.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.lanvorio.camera.bean.PushInfoBean;
import com.lanvorio.camera.utils.LogUtil;

/**
 * 响铃四组合推消息
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushInfoBean ringPushBean = (PushInfoBean) intent.getSerializableExtra("push_info");

        if(ringPushBean != null) {
            LogUtil.i("NotificationBroadcastReceiver","== NotificationBroadcastReceiver == ringPushBean : " + new Gson().toJson(ringPushBean));
            // Here a numeric alarm time of 0 rules out the ring path. Other device types, or time
            // 0, go to onNotificationClicked.
            if ("2".equals(ringPushBean.getDeviceType()) && ringPushBean.getAlarmTime() != 0) {
                PushReceiverTools.onRingPushArrived(context, ringPushBean.getTitle(), ringPushBean.getContent(), ringPushBean.getDeviceSn(), ringPushBean.getAlarmId(), ringPushBean.getAlarmTime() +"");
            } else {
                PushReceiverTools.onNotificationClicked(context, ringPushBean);
            }
        }

        // Runs even when the intent carried no bean.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
