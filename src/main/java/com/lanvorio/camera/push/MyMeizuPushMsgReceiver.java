/*
 * Receives push callbacks from the Meizu SDK. A non-empty push ID from registration is stored with
 * type 7 under the same push_token_file keys and uploaded through LoginHelper. A notification
 * click parses the message's self-defined content as JSON into a PushInfoBean and dispatches it to
 * PushReceiverTools. Arrival is only logged, and the switch, alias, tag and unregister callbacks
 * do nothing.
 */
package com.lanvorio.camera.push;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.lanvorio.camera.HomeActivity;
import com.lanvorio.camera.bean.PushInfoBean;
import com.lanvorio.camera.presenter.LoginHelper;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.PatternVerify;
import com.lanvorio.camera.utils.SharedPreferUtils;

/**
 * 接收魅族推送的消息
 */
public class MyMeizuPushMsgReceiver extends MzPushMessageReceiver {

    private static String TAG = "MeiZupush";
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        LogUtil.i(TAG, "MyMeizuPushMsgReceiver===>,,,,onRegisterStatus pushId=>" + registerStatus.getPushId());
        // A null or empty push ID leaves any previously stored token and type untouched.
        if (!TextUtils.isEmpty(registerStatus.getPushId())) { //魅族
            SharedPreferUtils.write("push_token_file", "token", registerStatus.getPushId()); //存token
            SharedPreferUtils.write_int("push_token_file", "token_type", 7); //存类型
            LoginHelper.rigisterPush();//立即上传token到服务器
        }
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {

    }

    //监听用户点击通知栏
    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        super.onNotificationClicked(context, mzPushMessage);
        try {
            LogUtil.i(TAG, "MyMeizuPushMsgReceiver===>,,,,onNotificationClicked mzPushMessage getContent()=>" + mzPushMessage.getContent()
                    + ",,,getSelfDefineContentString==>" + mzPushMessage.getSelfDefineContentString());
            String selfDefineContent = mzPushMessage.getSelfDefineContentString();
            Gson gson = new Gson();
            // Gson fills the bean from matching JSON fields. Null or empty content makes fromJson
            // return null, the getter calls below then throw, and the catch only logs, so nothing
            // is dispatched.
            PushInfoBean pushInfoBean = gson.fromJson(selfDefineContent, PushInfoBean.class);

            LogUtil.i(TAG, "mAlarmId = " + pushInfoBean.getAlarmId());
            LogUtil.i(TAG, "mdeviceSn = " + pushInfoBean.getDeviceSn());
            LogUtil.i(TAG, "alarmTime = " + pushInfoBean.getAlarmTime());
            LogUtil.i(TAG, "mDeviceType = " + pushInfoBean.getDeviceType());
            LogUtil.i(TAG, "alarmType = " + pushInfoBean.getAlarmType());
            LogUtil.i(TAG, "subAlarmType = " + pushInfoBean.getSubAlarmType());

            // The alarm time is concatenated with "" so the string checks test its text form, for
            // example 12345 becomes "12345". The ring handler is chosen only for device type "2"
            // with no HomeActivity instance; otherwise the bean goes to onNotificationClicked.
            if ("2".equals(pushInfoBean.getDeviceType()) && !TextUtils.isEmpty(pushInfoBean.getAlarmTime() + "")
                    && PatternVerify.isNumeric(pushInfoBean.getAlarmTime() + "") && HomeActivity.getInstance() == null) {
                PushReceiverTools.onRingPushArrived(context, mzPushMessage.getTitle(), mzPushMessage.getContent(),
                        pushInfoBean.getDeviceSn(), pushInfoBean.getAlarmId(), pushInfoBean.getAlarmTime() + "");
            } else {
                PushReceiverTools.onNotificationClicked(context, pushInfoBean);
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, "Exception===>" + e.getLocalizedMessage());
        }
    }

    // 通知栏的通知信息到达时会有
    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        // Arrival is only logged after the superclass has handled it, and no app handler runs
        // until the user clicks.
        super.onNotificationArrived(context, mzPushMessage);
        LogUtil.i(TAG, "MyMeizuPushMsgReceiver===>,,,,onNotificationArrived mzPushMessage getContent()=>" + mzPushMessage.getContent()
                + ",,,getSelfDefineContentString==>" + mzPushMessage.getSelfDefineContentString());

    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {

    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {

    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {

    }
}
