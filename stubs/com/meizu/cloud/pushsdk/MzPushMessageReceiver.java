package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

/**
 * Stand-in for Meizu push's receiver base (the SDK is not served by any registry). The push
 * service delivers by broadcast: REGISTER.FEEDBACK (or c2dm REGISTRATION) with the push id in
 * "pushId"; MESSAGE (or c2dm RECEIVE) with "method" = notification_arrived | notification_clicked
 * and the message in "title", "content" and "selfDefineContentString".
 */
public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    public static final String REGISTER_FEEDBACK = "com.meizu.flyme.push.intent.REGISTER.FEEDBACK";
    public static final String C2DM_REGISTRATION = "com.meizu.c2dm.intent.REGISTRATION";
    public static final String MESSAGE = "com.meizu.flyme.push.intent.MESSAGE";
    public static final String C2DM_RECEIVE = "com.meizu.c2dm.intent.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = String.valueOf(intent.getAction());
        if (REGISTER_FEEDBACK.equals(action) || C2DM_REGISTRATION.equals(action)) {
            String pushId = intent.getStringExtra("pushId");
            onRegister(context, pushId);
            onRegisterStatus(context, new RegisterStatus(pushId));
        } else if (MESSAGE.equals(action) || C2DM_RECEIVE.equals(action)) {
            MzPushMessage message = new MzPushMessage(intent.getStringExtra("title"), intent.getStringExtra("content"),
                    intent.getStringExtra("selfDefineContentString"));
            if ("notification_clicked".equals(intent.getStringExtra("method"))) {
                onNotificationClicked(context, message);
            } else {
                onNotificationArrived(context, message);
            }
        }
    }

    public void onRegister(Context context, String pushId) {
    }

    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
    }

    /**
     * This stub's onReceive never calls onPushStatus, onSubAliasStatus, onSubTagsStatus or
     * onUnRegisterStatus, so they stay empty hooks. Meizu's receiver hands the results of those
     * push requests to these callbacks.
     */
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
    }

    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
    }

    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }

    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }
}
