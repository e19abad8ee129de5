package com.lanvorio.camera;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.SystemClock;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lanvorio.camera.base.ActivityStack;
import com.lanvorio.camera.push.NotificationHelper;
import com.lanvorio.camera.receiver.AlarmRevice;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.DeviceBrandUtil;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    public static final ExecutorService threadPool = Executors.newCachedThreadPool();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Set when the app was started by a tap on a push notification. */
    public static boolean isClickPushStartApp = false;

    public final ActivityStack mCropActivityStack = new ActivityStack();
    private int count = 0;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { count++; }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { count--; }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        // keep-alive: every half hour AlarmRevice wakes LongRunningService, which closes the app when nothing is shown
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HALF_HOUR, AlarmManager.INTERVAL_HALF_HOUR,
                PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmRevice.class), PendingIntent.FLAG_IMMUTABLE));
        // the picker's camera writes its photo into the caches folder before anything else makes it
        new File(Constants.CachesPath).mkdirs();
        if (DeviceBrandUtil.isOppoDevice()) {
            NotificationHelper.createOppoChannelOne(this);
            NotificationHelper.createOppoChannelTwo(this);
        }
    }

    /** The settings protocol of each device serial: true = the newer (CTT) interface. */
    static final Map<String, Boolean> agreements = new ConcurrentHashMap<>();

    /** Device types on the newer (CTT) settings protocol: all but the old doorbells (type 2). */
    public static boolean isUseCttInterface(int type) {
        return type != 2;
    }

    /** Records the protocol a device speaks, from its type. */
    public static void setAgreement(String sn, int type) {
        agreements.put(sn, isUseCttInterface(type));
    }

    public static void asynSetAgreement(String sn, int type) {
        threadPool.execute(() -> setAgreement(sn, type));
    }

    /** Number of activities now started (visible). */
    public int getCount() {
        return count;
    }
}
