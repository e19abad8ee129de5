/*
 * Wraps a context to post notifications. The constructor makes sure the default channel exists on
 * Android 8.0 and later. getNotification builds a titled, sounding, vibrating builder for that
 * channel, and notify builds and posts it under an ID. The static methods create two further
 * channels and fetch a NotificationManager without an instance, while the instance accessor caches
 * its manager on first use.
 */
package com.lanvorio.camera.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.lanvorio.camera.R;

public class NotificationHelper extends ContextWrapper {

    public static final String CHANNEL_ID = "m_prilalix_fcm";
    private static final String CHANNEL_NAME = "MN FCM Channel";
    private static final String CHANNEL_DESCRIPTION = "default channel";
    private NotificationManager mNotificationManager;
    private NotificationChannel mNotificationChannel;
    
    public NotificationHelper(Context base) {
        super(base);

        // Channels exist only from API 26, so on older versions the constructor does nothing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            //消息通道设置

            //在api >= 26 的版本上，需要NotificationChannel
            //先判断有没有存在

            NotificationChannel channel = getNotificationManager().getNotificationChannel(CHANNEL_ID);
            // An existing channel is left as it is and mNotificationChannel stays null. The
            // settings below apply only when the channel is first created.
            if (channel != null){
                Log.i("NotificationHelper", "通知通道被占用");
                return;
            }

            //创建新通道
            mNotificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);

            //通道配置
            //呼吸灯
            mNotificationChannel.enableLights(true);
            mNotificationChannel.enableVibration(true); //震动
            mNotificationChannel.setLightColor(Color.RED);
            mNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mNotificationChannel.setShowBadge(true); //小红点
            mNotificationChannel.setBypassDnd(true); //绕过程勿扰模式
            // The pattern alternates off and on durations in milliseconds: 100 off, 200 on, 300
            // off, 400 on.
            mNotificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400});
            mNotificationChannel.setDescription(CHANNEL_DESCRIPTION);
            getNotificationManager().createNotificationChannel(mNotificationChannel);
        }
    }

    public NotificationCompat.Builder getNotification(String title, String content) {

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder;

        // On API 26 and later, the builder is bound to CHANNEL_ID, the channel the constructor
        // ensures. Older versions use the channel-less builder with default priority.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            builder = new NotificationCompat.Builder(this, CHANNEL_ID);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }else {
            builder = new NotificationCompat.Builder(this);
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT); //设置优先
        }

        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setSound(soundUri);
        builder.setSmallIcon(R.mipmap.icon_logos); //设置小图标
        // 设置大图标
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_logos));
        builder.setVibrate(new long[]{100, 200, 300, 400});
        // DEFAULT_ALL asks for the default sound, vibration and lights. A default flag takes
        // precedence over the matching custom sound or vibration set above.
        builder.setDefaults(Notification.DEFAULT_ALL);
        // The notification is removed when the user taps it.
        builder.setAutoCancel(true);
        
        return builder;
    }

    public void notify(int id, NotificationCompat.Builder notification){
        // The builder is built only here, so callers can still change it until notify is called.
        if(getNotificationManager() != null){
            getNotificationManager().notify(id, notification.build());
        }
    }
    
    private NotificationManager getNotificationManager() {
        if(mNotificationManager == null){
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mNotificationManager;
    }


    /**
     * 创建Oppo渠道1 传感器类
     */
    public static void createOppoChannelOne(Context context) {
        // The static accessor returns null for a null context or when getSystemService throws, and
        // in that case both channel creators do nothing.
        NotificationManager mNotificationManager = getNotificationManager(context);
        if (null != mNotificationManager) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This channel hides the launcher badge dot, while MN_channel2 shows it. Both use
                // default importance.
                NotificationChannel mNotificationChannel = new NotificationChannel("MN_channel1", "个人家庭IoT提醒" ,NotificationManager.IMPORTANCE_DEFAULT);//设置通知的重要程度
                //是否在桌面icon右上角展示小圆点
                mNotificationChannel.setShowBadge(false);
                mNotificationManager.createNotificationChannel(mNotificationChannel);
            }
        }
    }

    /**
     * 创建Oppo渠道2 系统类
     */
    public static void createOppoChannelTwo(Context context) {
        NotificationManager mNotificationManager = getNotificationManager(context);
        if (null != mNotificationManager) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mNotificationChannel = new NotificationChannel("MN_channel2", "系统通知消息" ,NotificationManager.IMPORTANCE_DEFAULT);//设置通知的重要程度
                //是否在桌面icon右上角展示小圆点
                mNotificationChannel.setShowBadge(true);
                mNotificationManager.createNotificationChannel(mNotificationChannel);
            }
        }
    }

    /**
     * 获取NOTIFICATION通知
     */
    public static NotificationManager getNotificationManager(Context context) {
        if (null != context) {
            try {
                //获取NotificationManager实例
                return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            } catch (Throwable mE) {//异常捕获
            }
        }
        return null;
    }
}
