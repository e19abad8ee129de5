/*
 * Hosts the React Native app PrilaLixReactMain inside an activity, using the shared
 * ReactInstanceManager from RNCacheViewManager. onCreate loads native libraries, builds a root
 * view and starts the app with a Bundle of device info, server host, keys and user credentials.
 * Lifecycle callbacks, back presses, the menu key and activity results are all forwarded to the
 * manager so JavaScript tracks this host. From creation until onDestroy the instance is registered
 * in the application's activity stack and exposed through a static field.
 */
package com.torvera.reactlib;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.soloader.SoLoader;
import com.torvera.reactlib.utils.RNCacheViewManager;
import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.utils.Constants;

/**
 * @Description 常规设置处理类
 */
public class ReactMainSettingsActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler {
    //The activity instance.
    private static ReactMainSettingsActivity context;
    //The ReactNative root view instance
    private ReactRootView mReactRootView;
    /**
     * Shared manager owned by RNCacheViewManager; it stays null if getting it throws in onCreate,
     * which the null checks below guard against.
     */
    private ReactInstanceManager mReactInstanceManager;
    private String TAG = this.getClass().getSimpleName();

    /**
     * Returns null before onCreate and after onDestroy, since context is only set and cleared
     * there.
     */
    public static ReactMainSettingsActivity getInstance() {
        return context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved state is not passed on, so the superclass restores nothing after recreation and
        // the React view is always built fresh.
        super.onCreate(null);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        // Native libraries must be loaded before any React view or manager is created.
        SoLoader.init(this, false);
        context = this;
        mReactRootView = new ReactRootView(this);
        try {
            // getInitialBundles()为RN页面初始化所传参数
            mReactInstanceManager = RNCacheViewManager.getInstance().getReactInstanceManager(this);
            mReactRootView.startReactApplication(mReactInstanceManager, "PrilaLixReactMain", getInitialBundles());
            // Only reached if starting succeeded; on an exception the activity is left without a
            // content view.
            setContentView(mReactRootView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * These keys become the initial props of the React app; device_Info is null when the launching
     * intent has no such extra.
     */
    private Bundle getInitialBundles() {
        Bundle bundle = new Bundle();
        String deviceInfo = getIntent().getStringExtra("device_Info");
        bundle.putString("device_Info", deviceInfo);
        bundle.putString("HOST", ServerApi.HOST);
        String key = "YOUR_APP_KEY";
        bundle.putString("APP_KEY", key);
        String appSecret = "YOUR_APP_SECRET";
        bundle.putString("APP_SECRET", appSecret);
        String id = Constants.USER_ID;
        bundle.putString("USER_ID", id);
        String access_token = Constants.access_token;
        bundle.putString("ACCESS_TOKEN", access_token);
        return bundle;

    }

    @Override
    protected void onPause() {
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(this);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mReactInstanceManager != null) {
            // Passing this as the back handler lets React fall back to invokeDefaultOnBackPressed.
            mReactInstanceManager.onHostResume(this, this);
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
        context = null;
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(this);
        }
        if (mReactRootView != null) {
            // Unmounting detaches the app from the shared manager, which stays alive in
            // RNCacheViewManager for later screens.
            mReactRootView.unmountReactApplication();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (mReactInstanceManager != null) {
            // React gets the back press first and calls invokeDefaultOnBackPressed when JavaScript
            // does not handle it.
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key opens React's developer dialog and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_MENU && mReactInstanceManager != null) {
            mReactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mReactInstanceManager.onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls the base behaviour directly, because onBackPressed here would route the press back
        // into React.
        super.onBackPressed();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


}
