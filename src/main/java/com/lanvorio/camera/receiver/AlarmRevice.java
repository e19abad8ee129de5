/*
 * Broadcast receiver that starts LongRunningService each time it fires; an exception from the
 * start call is printed and dropped, so a failed start does not escape onReceive.
 */
package com.lanvorio.camera.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lanvorio.camera.utils.LogUtil;

public class AlarmRevice extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 唤醒后台定时服务
        Intent intentSticky = new Intent(context,LongRunningService.class);
        try{
            // Android 8.0 and later refuse startService from the background, so the foreground
            // variant is used there.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(intentSticky);
            }else{
                context.startForegroundService(intentSticky);
            }
            LogUtil.i("VSSApplication", "AlarmRevice onReceive start LongRunningService");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
