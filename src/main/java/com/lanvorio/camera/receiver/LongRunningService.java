/*
 * Service started by AlarmRevice that decides whether to close the whole app. In onStart it calls
 * AppExit on the application's activity stack when BaseApplication reports a count of zero. On
 * Android 8.0 and later, onStartCommand first posts a minimum-importance notification and enters
 * the foreground, as a service started with startForegroundService must. Binding is not supported,
 * because onBind returns null.
 */
package com.lanvorio.camera.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.R;
import com.lanvorio.camera.utils.LogUtil;

public class LongRunningService extends Service {

	@Override
	public IBinder onBind(Intent arg0) {
		Log.i("VSSApplication", "LongRunningService onBind()");
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		if (BaseApplication.getInstance().getCount() == 0) {
			LogUtil.i("VSSApplication", "LongRunningService 关闭APP");
			BaseApplication.getInstance().mCropActivityStack.AppExit();
		} else {
			LogUtil.i("VSSApplication", "LongRunningService 不关闭APP");
		}

		super.onStart(intent, startId);
	}
	/**
	 * Creating a channel with this id again on each start does not add a second channel.
	 */
	public static final String CHANNEL_ID = "nyd001";
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i("VSSApplication", "LongRunningService onStartCommand");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // AlarmRevice starts it with startForegroundService, which needs startForeground in time
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN));
            // startForeground rejects id 0, so 1 is used.
            startForeground(1, new NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.mipmap.icon_logos).build());
        }
        flags = START_FLAG_REDELIVERY;
		// The base onStartCommand calls onStart, so the count check runs after the notification is
		// posted.
		return super.onStartCommand(intent, flags, startId);
	}


	/**
	 * Called by the system when the service is first created.  Do not call this method directly.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		LogUtil.i("VSSApplication", "LongRunningService onCreate()");
	}
}
