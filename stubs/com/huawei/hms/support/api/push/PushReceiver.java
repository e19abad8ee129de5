package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Huawei HMS 2.x PushReceiver (the SDK is not served by any registry). The push
 * service delivers by broadcast: REGISTRATION with the token in "device_token", RECEIVE with the
 * pass-through payload in "msg_data", CLICK when a notification was opened (its extras, e.g.
 * "pushMsg", are handed on), PUSH_STATE with "push_state".
 */
public abstract class PushReceiver extends BroadcastReceiver {
    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String ACTION_PUSH_MESSAGE = "com.huawei.android.push.intent.RECEIVE";
    public static final String ACTION_CLICK = "com.huawei.android.push.intent.CLICK";
    public static final String ACTION_PUSH_STATE = "com.huawei.intent.action.PUSH_STATE";

    public enum Event {
        NOTIFICATION_OPENED
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = String.valueOf(intent.getAction());
        switch (action) {
            case ACTION_TOKEN:
                onToken(context, intent.getStringExtra("device_token"), intent.getExtras());
                break;
            case ACTION_PUSH_MESSAGE:
                onPushMsg(context, intent.getByteArrayExtra("msg_data"), intent.getExtras());
                break;
            case ACTION_CLICK:
                onEvent(context, Event.NOTIFICATION_OPENED, intent.getExtras());
                break;
            case ACTION_PUSH_STATE:
                onPushState(context, intent.getBooleanExtra("push_state", false));
                break;
            default:
        }
    }

    public void onToken(Context context, String token, android.os.Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, android.os.Bundle bundle) {
        return false;
    }

    public void onEvent(Context context, Event event, android.os.Bundle extras) {
    }

    public void onPushState(Context context, boolean pushState) {
    }
}
