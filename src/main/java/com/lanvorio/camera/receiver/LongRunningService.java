package com.lanvorio.camera.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.lanvorio.camera.BaseApplication;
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
	public static final String CHANNEL_ID = "nyd001";
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i("VSSApplication", "LongRunningService onStartCommand");
        flags = START_FLAG_REDELIVERY;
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
