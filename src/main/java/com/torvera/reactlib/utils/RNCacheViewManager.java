/*
 * Keeps one ReactInstanceManager for the process behind a lazily created singleton, so every React
 * screen shares one JavaScript runtime. The manager is built on first use by init or
 * getReactInstanceManager and bound to the activity given in that first call; later calls return
 * it unchanged and ignore their activity. init also starts a root view that is not kept, which
 * loads the bundle ahead of time.
 */
package com.torvera.reactlib.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.PackageList;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.torvera.reactlib.MyReactApplication;
import com.torvera.reactlib.rctpackage.MyReactPackage;

import java.util.List;

/*
 *
 *预加载本地RN的实现,使用单例生成ReactInstanceManager，管理react根节点的缓存视图
 */
public class RNCacheViewManager {


    private ReactInstanceManager mManager = null;


    private static class Factory {
        /**
         * Created when Factory is first touched by getInstance; JVM class initialisation makes
         * this happen once.
         */
        private static RNCacheViewManager INSTANCE = new RNCacheViewManager();
    }

    public static RNCacheViewManager getInstance() {
        return Factory.INSTANCE;
    }

    private RNCacheViewManager() {

    }



    public void init(AppCompatActivity activity) {
        if (mManager == null) {
            mManager = createReactInstanceManager(activity);
        }
        ReactRootView reactRootView = new ReactRootView(activity);
        reactRootView.startReactApplication(mManager, "PrilaLixReactMain", null);

    }


    public ReactInstanceManager getReactInstanceManager(AppCompatActivity activity) {
        if (mManager == null) {
            mManager = createReactInstanceManager(activity);
        }
        return mManager;
    }


//生成ReactInstanceManager，从本地bundle加载
    private ReactInstanceManager createReactInstanceManager(AppCompatActivity activity) {
        // Autolinked packages plus MyReactPackage make up the native modules exposed to
        // JavaScript.
        List<ReactPackage> packages = new PackageList(MyReactApplication.getApplication()).getPackages();
        // Packages that cannot be autolinked yet can be added manually here, for example:
        packages.add(new MyReactPackage());

        // Loads index.android.bundle from the app assets with developer support off; the lifecycle
        // state starts at BEFORE_CREATE and moves as hosts report their events.
        return ReactInstanceManager.builder()
                .setApplication(MyReactApplication.getApplication())
                .setCurrentActivity(activity)
                .setBundleAssetName("index.android.bundle")
                .setJSMainModulePath("index")
                .addPackages(packages)
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
                .build();
    }


}
