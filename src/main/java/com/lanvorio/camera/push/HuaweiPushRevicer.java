/*
 * Receives Huawei push callbacks. onToken saves a non-empty token to the push_token_file
 * preferences with type 4, then calls LoginHelper.rigisterPushBaidu. onEvent saves the raw
 * pushMsg, parses it as a JSON array and merges fields from its elements into one PushInfoBean. It
 * then picks a PushReceiverTools action from alarmType, subAlarmType and the device type, and
 * cancels all notifications. onPushMsg and onPushState only log.
 */
package com.lanvorio.camera.push;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hms.support.api.push.PushReceiver;
import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.HomeActivity;
import com.lanvorio.camera.bean.PushInfoBean;
import com.lanvorio.camera.presenter.LoginHelper;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.PatternVerify;
import com.lanvorio.camera.utils.SharedPreferUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiPushRevicer extends PushReceiver {
    private static final Object CALLBACK_LOCK = new Object();
    public static final String TAG = "HuaweiPushRevicer";
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        LogUtil.i(TAG, "== onPushState == onToken " + token);
        LogUtil.i("华为推送", "华为 Push_Token 1 ："+token);
        // A null or empty token skips both the preference writes and the registration call.
        // Otherwise the token and its type are written before rigisterPushBaidu runs.
        if (!TextUtils.isEmpty(token)) {
            LogUtil.i("华为推送", "华为 Push_Token is not null + "+token.length());
            SharedPreferUtils.write("push_token_file", "token",token);
            SharedPreferUtils.write_int("push_token_file", "token_type", 4);

            LoginHelper.rigisterPushBaidu();
        }else {
            LogUtil.i("华为推送", "华为 Push_Token is NuLL ：");
        }
    }


    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        // msg is not read, and the method always returns false.
        LogUtil.i(TAG, "== onPushState == onPushMsg ");
        return false;
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        LogUtil.i(TAG, "== onPushState == onEvent ");
        super.onEvent(context, event, extras);
        // The flag is set only when no HomeActivity instance exists at the moment the event
        // arrives.
        if (HomeActivity.getInstance() == null) {
            BaseApplication.isClickPushStartApp = true;
        }
        String contentMessage = extras.getString("pushMsg");
        // The write happens before the emptiness check below, so an empty or absent message is
        // stored as well.
        SharedPreferUtils.write("huawei_push","pushmsg", contentMessage);
        LogUtil.i("HuaweiPushRevicer", "message = " + contentMessage);
        if (contentMessage == null || "".equals(contentMessage)) return;
        String mAlarmId = "";
        String mdeviceSn ="";
        String mDeviceType="";
        String alarmTime=null;
        // These defaults hold when no element carries the key. Type 8 with subtype 0 matches none
        // of the special pairs and takes the general branch, and a null alarmTime leaves the
        // bean's time unset.
        String alarmType = "8";
        String subAlarmType = "0";
        try {
            JSONArray jArray = new JSONArray(contentMessage);
            // Later elements overwrite earlier ones, so the last element that has a key wins.
            // contains tests the whole serialized object, values included. If the text matches but
            // the key is absent, getString throws, and the catch skips dispatch.
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject object = jArray.getJSONObject(i);
                LogUtil.i("HuaweiPushRevicer", "onResumehuaweiPush child = " + object.toString());
                if (object.toString().contains("alarmId")) {
                    mAlarmId = object.getString("alarmId");
                }
                if (object.toString().contains("deviceSn")){
                    mdeviceSn = object.getString("deviceSn");
                }
                if (object.toString().contains("alarmTime")){
                    alarmTime = object.getString("alarmTime");
                }
                if (object.toString().contains("deviceType")){
                    mDeviceType= object.getString("deviceType");
                }
                if (object.toString().contains("alarmType")){
                    alarmType= object.getString("alarmType");
                }
                if (object.toString().contains("subAlarmType")){
                    subAlarmType= object.getString("subAlarmType");
                }
            }
            LogUtil.i("HuaweiPushRevicer", "mAlarmId = " + mAlarmId);
            LogUtil.i("HuaweiPushRevicer", "mdeviceSn = " + mdeviceSn);
            LogUtil.i("HuaweiPushRevicer", "alarmTime = " + alarmTime);
            LogUtil.i("HuaweiPushRevicer", "mDeviceType = " + mDeviceType);
            LogUtil.i("HuaweiPushRevicer", "alarmType = " + alarmType);
            LogUtil.i("HuaweiPushRevicer", "subAlarmType = " + subAlarmType);
            PushInfoBean pushInfoBean = new PushInfoBean();
            pushInfoBean.setDeviceSn(mdeviceSn);
            pushInfoBean.setDeviceType(mDeviceType);
            // The time is converted only when it is present, non-empty and numeric according to
            // PatternVerify. For example, "12345" becomes 12345L, while "" or "abc" leaves the
            // time unset.
            if (!(alarmTime ==null||"".equals(alarmTime)||!PatternVerify.isNumeric(alarmTime))){
                pushInfoBean.setAlarmTime(Long.valueOf(alarmTime));
            }
            pushInfoBean.setAlarmId(mAlarmId);
            pushInfoBean.setAlarmType(alarmType);
            pushInfoBean.setSubAlarmType(subAlarmType);
            // The order of checks matters. The pairs 1000/1, 1000/2 and 2/10 are tested first, and
            // anything else falls to the general branch. The getters on the following line return
            // the same values as these local strings.
            if ("1000".equals(alarmType) && "1".equals(subAlarmType)) {
                PushReceiverTools.facebookClick(context);
            }else if ("1000".equals(pushInfoBean.getAlarmType()) && "2".equals(pushInfoBean.getSubAlarmType())){
                PushReceiverTools.shareDevClick(context);
            }else if ("2".equals(alarmType)&&"10".equals(subAlarmType)){
                PushReceiverTools.tfFormatClicked(context,mdeviceSn,mDeviceType);
            }else {
                // For device type 2 with a valid alarmTime and no HomeActivity, the ring path
                // runs, then cancels notifications itself and returns. If HomeActivity exists, the
                // code falls through to onNotificationClicked.
                if ("2".equals(mDeviceType)&&!(alarmTime ==null||"".equals(alarmTime)||!PatternVerify.isNumeric(alarmTime))){
                    if (HomeActivity.getInstance() == null) {
                        PushReceiverTools.onRingPushArrived(context,"","",mdeviceSn,mAlarmId,alarmTime);
                        ((NotificationManager)context.getSystemService("notification")).cancelAll();
                        return;
                    }
                }
                PushReceiverTools.onNotificationClicked(context, pushInfoBean);
            }
        } catch (JSONException e) {
            // A parse failure dispatches nothing, but the cancelAll after the catch still runs.
            e.printStackTrace();
        }
        ((NotificationManager)context.getSystemService("notification")).cancelAll();
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        LogUtil.i(TAG, "== onPushState == pushState : " + pushState);
    }
}
