/*
 * Wraps native configuration requests to a camera, picked by serial number, in RxJava streams for
 * Android screens. Most methods build a small JSON request, {"method":"getConfig"} to read or
 * {"method":"setConfig","params":{...}} to write, and pass it with SDK_TIMEOUT to one MNJni
 * function; the battery, signal and storage-card reads pass only the serial. The native call runs
 * on the io scheduler, and Gson maps the JSON reply onto a bean that reaches the caller's
 * BaseObserver on the main thread. Each subscription is bound to the given LifecycleOwner, so it
 * ends at ON_DESTROY. An empty reply yields a default-constructed bean rather than an error, and
 * thrown exceptions reach the observer through tryOnError. setCurrentWarn alone follows its write
 * with a delayed read-back, and getTFVideosBitmapState alone emits a bean of a different type from
 * the one it parses.
 */
package com.dev.config;

import MNSDK.MNJni;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.dev.config.bean.AlartBean;
import com.dev.config.bean.AlertModeCfgBean;
import com.dev.config.bean.AlertModeStateBean;
import com.dev.config.bean.DetectPointBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DeviceBatteryBean;
import com.dev.config.bean.ExternAlarmBean;
import com.dev.config.bean.FireAlarmAreaBean;
import com.dev.config.bean.GraphicsModeBean;
import com.dev.config.bean.LightSwithBean;
import com.dev.config.bean.MHWorkModeBean;
import com.dev.config.bean.PersonAreaAlarmBean;
import com.dev.config.bean.PersonCrossingLineBean;
import com.dev.config.bean.RadarAlarmBean;
import com.dev.config.bean.SetWorkModeBean;
import com.dev.config.bean.TFStateBean;
import com.dev.config.bean.TfVideosBitmapBean;
import com.dev.config.bean.TimeScheduleBean;
import com.dev.config.bean.VideosBitmapBean;
import com.dev.config.bean.WorkModeBean;
import com.dev.config.observer.BaseObserver;
import com.google.gson.Gson;
import com.lanvorio.camera.bean.WifiSignBean;
import com.lanvorio.camera.utils.LogUtil;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static members. Each request method returns at once after subscribing, and the result
 * arrives later through the observer that was passed in, as one onNext followed by onComplete, or
 * as one error.
 */
public class MNDevConfigManager {
    private static String TAG = "MNDevConfigManager";

    /**
     * Passed as the timeout argument of every MNJni call in this class, including the second,
     * read-back call inside setCurrentWarn, so changing it changes the limit for all of them
     * together.
     */
    public static final int SDK_TIMEOUT = 15;

    public static int lightMode = 0;

////////////////////////////////设备信息_工作模式
    /**
     * 获取 低功耗 设备工作模式
     * @param sn
     * @param observer
     */
    @SuppressLint("CheckResult")
    public static void getLowPowerWorkModel(LifecycleOwner lifecycleOwner, final String sn, BaseObserver<WorkModeBean> observer){
        // The outer try covers only building and subscribing the chain on the calling thread, for
        // example creating the lifecycle provider. Failures inside the request itself are caught
        // by the inner try and delivered to the observer.
        try {
            // The emitter block runs once per subscription on an io thread because of subscribeOn,
            // so the blocking native call never runs on the main thread; observeOn then moves the
            // result back before the observer sees it.
            Observable.create((ObservableOnSubscribe<WorkModeBean>) emitter -> {
                try {
                    // A read carries no params, only the method name, so the finished text is
                    // {"method":"getConfig"}.
                    StringBuilder getRequest = new StringBuilder();
                    getRequest.append("{");
                    getRequest.append("\"method\":\"" + "getConfig" + "\"");
                    getRequest.append("}");

                    LogUtil.i(TAG, "获取低功耗设备工作模式 : " + getRequest.toString());
                    // Blocking native call that returns the device's reply as text. A non-empty
                    // reply is treated as JSON, and an empty or null reply is handled in the else
                    // branch below.
                    String response = MNJni.RequestLowPowerWorkMode(sn, getRequest.toString(), SDK_TIMEOUT);
                    LogUtil.i(TAG, "获取低功耗设备工作模式 response : " + response);

                    // TextUtils.isEmpty is true for both null and "", so either one produces a
                    // default WorkModeBean. The observer therefore gets exactly one value and then
                    // onComplete unless something throws. Malformed JSON makes Gson throw, and
                    // that path ends in the catch block.
                    if (!TextUtils.isEmpty(response)){
                        WorkModeBean resultObj = new Gson().fromJson(response, WorkModeBean.class);
                        emitter.onNext(resultObj);
                    }else {
                        emitter.onNext(new WorkModeBean());
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    // An exception inside the emitter is printed and then passed to the
                    // observer as an error.
                    e.printStackTrace();
                    // tryOnError is used rather than onError. If the observer was already
                    // disposed, for example by ON_DESTROY, the error is dropped instead of going
                    // to the global RxJava error handler.
                    emitter.tryOnError(e);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(AndroidLifecycle.<WorkModeBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe(observer);
        } catch (Exception e) {
            // Reached only for failures before or during subscription. If the failure happens
            // before subscribe(observer) runs, the observer receives neither a value nor an error,
            // so the caller's UI gets no callback at all.
            e.printStackTrace();
        }
    }
    /**
     * 设置 低功耗 设备工作模式
     *
     * SDK 接口返回  请参考 DevSetBaseBean 基类
     *
     * @param sn

     * @param observer
     */
    @SuppressLint("CheckResult")
    public static void setLowPowerWorkModel(LifecycleOwner lifecycleOwner, final String sn, int WorkMode, BaseObserver<DevSetBaseBean> observer){
        // This chain has no outer try, so an exception thrown while it is assembled propagates to
        // the caller. Here compose is applied before subscribeOn, while the getter applies it
        // last; in both orders the subscription is disposed at ON_DESTROY.
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder setRequest = new StringBuilder();
                setRequest.append("{");
                setRequest.append("\"method\":\"" + "setConfig" + "\"");
                setRequest.append(",\"params\":");
                setRequest.append("{");
                // WorkMode is appended as a bare JSON number, so WorkMode 2 produces
                // {"method":"setConfig","params":{"WorkMode":2}}.
                setRequest.append("\"WorkMode\":" + WorkMode);
                setRequest.append("}");
                setRequest.append("}");

                LogUtil.i(TAG, "设置低功耗设备工作模式 : " + setRequest.toString());
                // This is the same native function the getter uses; only the method field and the
                // params decide whether the call reads or writes.
                String response = MNJni.RequestLowPowerWorkMode(sn, setRequest.toString(), SDK_TIMEOUT);
                LogUtil.i(TAG, "设置低功耗设备工作模式 response : " + response);

                // The reply is mapped only onto the common DevSetBaseBean result fields. Gson
                // ignores any other fields the device sends.
                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean resultObj = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(resultObj);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
                .compose(AndroidLifecycle.<DevSetBaseBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Reads the custom work-mode configuration through RequestWorkModel instead of
     * RequestLowPowerWorkMode. Both methods send the same getConfig text, so the native function
     * alone selects which configuration is read.
     */
    @SuppressLint("CheckResult")
    public static void getLowPowerCustomWorkModel(LifecycleOwner lifecycleOwner, final String sn, BaseObserver<MHWorkModeBean> observer){
        try {
            Observable.create((ObservableOnSubscribe<MHWorkModeBean>) emitter -> {
                try {
                    StringBuilder getRequest = new StringBuilder();
                    getRequest.append("{");
                    getRequest.append("\"method\":\"" + "getConfig" + "\"");
                    getRequest.append("}");

                    LogUtil.i(TAG, "获取低功耗设备支持自定义工作模式 : " + getRequest.toString());
                    String response = MNJni.RequestWorkModel(sn, getRequest.toString(), SDK_TIMEOUT);
                    LogUtil.i(TAG, "获取低功耗设备支持自定义工作模式 response : " + response);

                    if (!TextUtils.isEmpty(response)){
                        MHWorkModeBean resultObj = new Gson().fromJson(response, MHWorkModeBean.class);
                        // The raw reply text is also stored on the bean, so callers can reach
                        // fields that MHWorkModeBean does not map.
                        resultObj.setResponse(response);
                        emitter.onNext(resultObj);
                    }else {
                        MHWorkModeBean resultObj = new MHWorkModeBean();
                        // Even an empty reply is stored as it came back, whether empty string or
                        // null, so the stored response always equals what the native call
                        // returned.
                        resultObj.setResponse(response);
                        emitter.onNext(resultObj);
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.tryOnError(e);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(AndroidLifecycle.<MHWorkModeBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置 低功耗 设置工作模式
     *
     * SDK 接口返回  请参考 DevSetBaseBean 基类
     *
     * @param sn
     * @param observer
     */
    @SuppressLint("CheckResult")
    public static void setLowPowerCustomWorkModel(LifecycleOwner lifecycleOwner, final String sn, SetWorkModeBean modelBean, BaseObserver<DevSetBaseBean> observer) {

        // The whole SetWorkModeBean is serialized by Gson as the params object, so its field names
        // become the JSON keys sent to the device, and renaming a field there changes the request.
        // By default Gson leaves out null fields, so unset object fields are absent from params.
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder setRequest = new StringBuilder();

                setRequest.append("{");
                setRequest.append("\"method\":\"" + "setConfig" + "\"");
                setRequest.append(",\"params\":" + new Gson().toJson(modelBean));
                setRequest.append("}");

                LogUtil.i(TAG, "设置低功耗设备支持自定义工作模式 : " + setRequest.toString());
                // Writes through RequestWorkModel, the same function getLowPowerCustomWorkModel
                // reads from, so a read after this write goes to the same configuration.
                String response = MNJni.RequestWorkModel(sn, setRequest.toString(), SDK_TIMEOUT);
                LogUtil.i(TAG, "设置低功耗设备支持自定义工作模式 response : " + response);

                if (!TextUtils.isEmpty(response)) {
                    DevSetBaseBean resultObj = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(resultObj);
                } else {
                    emitter.onNext(new DevSetBaseBean());
                }
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
                .compose(AndroidLifecycle.<DevSetBaseBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(observer);

    }
////////////////////////////////设备信息_电池电量

    /**
     * 获取 低功耗 设备电池电量
     * @param sn
     * @param observer
     */
    @SuppressLint("CheckResult")
    public static void getPowerState(LifecycleOwner lifecycleOwner, final String sn, BaseObserver<DeviceBatteryBean> observer){
        try {
            Observable.create((ObservableOnSubscribe<DeviceBatteryBean>) emitter -> {
                try {

                    // No request body is built. The battery query takes only the serial and the
                    // timeout, and only the reply is logged.
                    String response = MNJni.GetPowerState(sn, SDK_TIMEOUT);
                    LogUtil.i(TAG, "获取电池电量 response : " + response);

                    // The reply is mapped directly onto DeviceBatteryBean; an empty reply gives a
                    // default bean, as in the other readers.
                    if (!TextUtils.isEmpty(response)){
                        DeviceBatteryBean resultObj = new Gson().fromJson(response, DeviceBatteryBean.class);
                        emitter.onNext(resultObj);
                    }else {
                        emitter.onNext(new DeviceBatteryBean());
                    }

                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.tryOnError(e);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(AndroidLifecycle.<DeviceBatteryBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * 获取 低功耗 设备信号信息
     *
     * @param sn

     * @param observer
     */
    @SuppressLint("CheckResult")
    public static void getDevSignalInfo(LifecycleOwner lifecycleOwner, final String sn, BaseObserver<WifiSignBean> observer){
        try {
            Observable.create((ObservableOnSubscribe<WifiSignBean>) emitter -> {
                try {

                    // Signal details come from the general device base-info call. Gson keeps only
                    // the fields WifiSignBean declares and ignores the rest, and neither request
                    // nor reply is logged here.
                    String response = MNJni.GetDeviceBaseInfo(sn, SDK_TIMEOUT);

                    if (!TextUtils.isEmpty(response)){
                        WifiSignBean resultObj = new Gson().fromJson(response, WifiSignBean.class);
                        emitter.onNext(resultObj);
                    }else {
                        emitter.onNext(new WifiSignBean());
                    }

                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.tryOnError(e);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            .compose(AndroidLifecycle.<WifiSignBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))

                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

///////雷达告警部分
    //获取雷达告警 是否开启
    public static void getRadarAlarm(LifecycleOwner lifecycleOwner, String sn, BaseObserver<RadarAlarmBean> observer) {
        // Reads the radar alarm switch through the PIR alarm configuration function. The request
        // is a fixed literal with the same content the StringBuilder readers produce. There is no
        // outer try around this chain.
        Observable.create((ObservableOnSubscribe<RadarAlarmBean>) emitter -> {
            try {
                String getRequest = "{\"method\":\"getConfig\"}";

                String response = MNJni.RequestPIRAlarmConfig(sn, getRequest, MNDevConfigManager.SDK_TIMEOUT);
                LogUtil.i(TAG, "getRadarAlarm response : " + response);

                if (!TextUtils.isEmpty(response)) {
                    RadarAlarmBean resultObj = new Gson().fromJson(response, RadarAlarmBean.class);
                    emitter.onNext(resultObj);
                } else {
                    emitter.onNext(new RadarAlarmBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.<RadarAlarmBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(observer);
    }
    //设置雷达告警
    public static void setRadarAlarm(LifecycleOwner lifecycleOwner, String sn,boolean enable, BaseObserver<DevSetBaseBean> observer) {
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder getRequest = new StringBuilder();
                getRequest.append("{");
                getRequest.append("\"method\":\"" + "setConfig" + "\"");
                getRequest.append(",\"params\":");
                getRequest.append("{");
                // enable is concatenated as Java's true or false, which are also JSON literals, so
                // the request becomes {"method":"setConfig","params":{"PIRAlarm":true}} or the
                // same with false.
                getRequest.append("\"PIRAlarm\":" + enable);
                getRequest.append("}");
                getRequest.append("}");

                // Reuses the PIR configuration function of getRadarAlarm, sending setConfig with
                // params instead of the bare getConfig.
                String response = MNJni.RequestPIRAlarmConfig(sn, getRequest.toString(), MNDevConfigManager.SDK_TIMEOUT);
                LogUtil.i(TAG, "setRadarAlarm response : " + response);

                if (!TextUtils.isEmpty(response)) {
                    DevSetBaseBean resultObj = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(resultObj);
                } else {
                    emitter.onNext(new DevSetBaseBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
                .compose(AndroidLifecycle.<DevSetBaseBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

////////////////////////////////告警部分

    /**
     * 告警模式 - 获取报警模式配置
     */
    public static void getAlertMode(LifecycleOwner lifecycleOwner, String sn, BaseObserver<AlertModeCfgBean> observer) {
        // Reads the whole alert-mode configuration. setCurrentWarn sends this same getConfig
        // request through the same native function to check its own write.
        Observable.create((ObservableOnSubscribe<AlertModeCfgBean>) emitter -> {
            try {
                String request = "{\"method\":\"getConfig\"}";

                String response = MNJni.RequestAlertModeConfig(sn, request, SDK_TIMEOUT);
                // Prefixing the serial links each logged reply to its device when several devices
                // are queried.
                LogUtil.i(TAG, sn + "  getAlertMode response : " + response);

                if (!TextUtils.isEmpty(response)) {
                    AlertModeCfgBean resultObj = new Gson().fromJson(response, AlertModeCfgBean.class);
                    // The parsed bean is serialized again only for the log, which shows the fields
                    // Gson actually mapped from the reply.
                    LogUtil.i(TAG, sn + "  getAlertMode AlertModeCfgBean resultObj : " + new Gson().toJson(resultObj));

                    emitter.onNext(resultObj);
                } else {
                    emitter.onNext(new AlertModeCfgBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.<AlertModeCfgBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(observer);
    }

    /**
     * 告警模式 - 设置当前报警铃声
     *
     * @param sn

     * @param observer
     */
    @SuppressLint("CheckResult")
    public static void setCurrentWarn(LifecycleOwner lifecycleOwner, final String sn, boolean enable, String FileID, String FileType, String Url, int SirenSec, BaseObserver<DevSetBaseBean> observer) {
        // A SirenSec of 0 becomes 15 before the request is built, so 0 is never sent. Any other
        // value, negative ones included, is sent unchanged.
        if (0 == SirenSec){
            SirenSec = 15;
        }

        // A lambda may capture only effectively final locals, and SirenSec was reassigned above,
        // so its final value is copied into a new local here.
        int finalSirenSec = SirenSec;
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                // The request is built by concatenation. enable becomes a bare JSON boolean under
                // SirenEnable, while FileID, FileType, SirenSec and Url are nested in SirenInfo,
                // and the three strings are placed between quotes as given.
                String content = "{\"method\":\"setConfig\",\"params\":{\"SirenEnable\":"+enable+",\"SirenInfo\":{ \"FileID\":\""+FileID+"\",\"FileType\":\""+FileType+"\",\"SirenSec\":"+ finalSirenSec +",\"Url\":\""+Url+"\"}}}";
                // A null Url would otherwise be concatenated as the text null inside quotes, and
                // callers may also pass the string "null". In both cases, and for an empty Url,
                // the request is rebuilt with Url set to an empty string.
                if (TextUtils.isEmpty(Url) || "null".equals(Url)){
                    content = "{\"method\":\"setConfig\",\"params\":{\"SirenEnable\":"+enable+",\"SirenInfo\":{ \"FileID\":\""+FileID+"\",\"FileType\":\""+FileType+"\",\"SirenSec\":"+ finalSirenSec +",\"Url\":\"\"}}}";
                }

                LogUtil.i(TAG, "setCurrentWarn : " + content);

                // First step: send the write. The method goes on to verify it only when the device
                // reports success.
                String response = MNJni.RequestAlertModeConfig(sn, content, MNDevConfigManager.SDK_TIMEOUT);
                LogUtil.i(TAG, "setCurrentWarn response : " + response);

                if (!TextUtils.isEmpty(response)) {
                    DevSetBaseBean resultObj = new Gson().fromJson(response, DevSetBaseBean.class);

                    // When the set reply parses and reports success, its result flag is computed
                    // again from a read-back. The flag starts false and becomes true only if the
                    // device's stored siren matches the request. A set reply that reports failure
                    // is emitted unchanged with no read-back.
                    if (resultObj != null && resultObj.isResult()){
                        boolean isSuccess = false;
                        //等待300ms获取当前报警铃声状态
                        Thread.sleep(300);

                        // The read-back uses getAlertMode's getConfig request on the same io
                        // thread. This emission therefore comes only after the sleep and a second
                        // native round trip, each round trip limited by SDK_TIMEOUT.
                        String statusRequest = "{\"method\":\"getConfig\"}";
                        String statusResponse = MNJni.RequestAlertModeConfig(sn, statusRequest, MNDevConfigManager.SDK_TIMEOUT);
                        LogUtil.i(TAG, "setCurrentWarn response : " + statusResponse);

                        if (!TextUtils.isEmpty(statusResponse)) {
                            AlertModeCfgBean statusResultObj = new Gson().fromJson(statusResponse, AlertModeCfgBean.class);

                            // If the read-back fails, through an empty reply, a false result or
                            // missing params, isSuccess stays false. The call then reports failure
                            // even though the device accepted the write.
                            if (statusResultObj != null && statusResultObj.isResult()) {
                                if (statusResultObj.getParams() != null) {
                                    AlertModeCfgBean.ParamsBean.SirenInfoBean sirenInfoBean = statusResultObj.getParams().getSirenInfo();

                                    LogUtil.i(TAG, "fileID : " + FileID + " , getFileID : " + sirenInfoBean.getFileID());

                                    // && binds tighter than ||. Success therefore means that the
                                    // requested and stored Url are both empty, or that a non-empty
                                    // requested FileID equals the stored FileID. With Url "" and a
                                    // stored Url of "", the check succeeds whatever FileID is.
                                    // With Url "a", only a FileID match succeeds. A Url passed as
                                    // the string "null" is not empty here, so it also needs the
                                    // FileID match.
                                    if (TextUtils.isEmpty(Url) && TextUtils.isEmpty(sirenInfoBean.getUrl())
                                            || !TextUtils.isEmpty(FileID) && FileID.equals(sirenInfoBean.getFileID())){
                                        isSuccess = true;
                                        LogUtil.i(TAG, "isSuccess : " + isSuccess);
                                    }
                                }
                            }
                        }
                        // Replaces the device's own result with the verified outcome, so the
                        // observer sees true only for a change the read-back confirmed.
                        resultObj.setResult(isSuccess);
                    }
                    emitter.onNext(resultObj);
                } else {
                    emitter.onNext(new DevSetBaseBean());
                }
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
                .compose(AndroidLifecycle.<DevSetBaseBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 告警模式 - 设置报警时间
     *
     * @param sn

     * @param observer
     */
    @SuppressLint("CheckResult")
    public static void setWarnTime(LifecycleOwner lifecycleOwner, final String sn, int AlertTime, BaseObserver<DevSetBaseBean> observer){

        // AlertTime is written as a bare number under params, for example
        // {"method":"setConfig","params":{ "AlertTime":30}} for 30. No range check is made on this
        // side.
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {

                String content = "{\"method\":\"setConfig\",\"params\":{ \"AlertTime\":"+ AlertTime +"}}";

                LogUtil.i(TAG, "setWarnTime : " + content);

                String response = MNJni.RequestAlertModeConfig(sn, content, MNDevConfigManager.SDK_TIMEOUT);
                LogUtil.i(TAG, "setWarnTime response : " + response);

                if (!TextUtils.isEmpty(response)) {
                    DevSetBaseBean resultObj = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(resultObj);
                } else {
                    emitter.onNext(new DevSetBaseBean());
                }
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
                .compose(AndroidLifecycle.<DevSetBaseBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 设置警笛开关
     * @param sn
     *
     * @param observer
     */
    @SuppressLint("CheckResult")
    public static void setWarnSirenEnable(LifecycleOwner lifecycleOwner, final String sn, boolean enable, BaseObserver<DevSetBaseBean> observer){
        // Sends only SirenEnable, without SirenInfo. setCurrentWarn sends the flag together with
        // the siren file fields through the same native function.
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                String content = "{\"method\":\"setConfig\",\"params\":{ \"SirenEnable\":"+ enable +"}}";

                LogUtil.i(TAG, "设置警笛开关 : " + content);

                String response = MNJni.RequestAlertModeConfig(sn, content, MNDevConfigManager.SDK_TIMEOUT);
                LogUtil.i(TAG, "设置警笛开关 response : " + response);

                if (!TextUtils.isEmpty(response)) {
                    DevSetBaseBean resultObj = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(resultObj);
                } else {
                    emitter.onNext(new DevSetBaseBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
                .compose(AndroidLifecycle.<DevSetBaseBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 设置灯光开关
     * @param sn
     *
     * @param observer
     */
    @SuppressLint("CheckResult")
    public static void setWarnWhiteLightEnable(LifecycleOwner lifecycleOwner, final String sn, boolean enable, String LightMode, BaseObserver<DevSetBaseBean> observer){
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                // The default request sends only the Enable flag inside the WhiteLight object.
                String content = "{\"method\":\"setConfig\",\"params\":{\"WhiteLight\":{\"Enable\":" + enable+"}}}";

                // A non-empty LightMode adds a quoted LightMode field next to Enable. An empty or
                // null LightMode is left out entirely, whereas setRedBlueLightEnableMode fills in
                // a default. For example, enable true with "X" gives params
                // {"WhiteLight":{"Enable":true,"LightMode":"X"}}.
                if (!TextUtils.isEmpty(LightMode)){
                    content = "{\"method\":\"setConfig\",\"params\":{\"WhiteLight\":{\"Enable\":" + enable + ",\"LightMode\":\"" + LightMode + "\"}}}";
                }

                LogUtil.i(TAG, "联动灯光开关 : " + content);

                String response = MNJni.RequestAlertModeConfig(sn, content, MNDevConfigManager.SDK_TIMEOUT);
                LogUtil.i(TAG, "联动灯光开关 response : " + response);

                if (!TextUtils.isEmpty(response)) {
                    DevSetBaseBean resultObj = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(resultObj);
                } else {
                    emitter.onNext(new DevSetBaseBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
                .compose(AndroidLifecycle.<DevSetBaseBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 设置自动警戒开关
     * @param sn
     *
     * @param observer
     */
    @SuppressLint("CheckResult")
    public static void setWarnAutoAlertEnable(LifecycleOwner lifecycleOwner, final String sn, boolean enable, BaseObserver<DevSetBaseBean> observer){
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                // Sends only AlertEnable through the alert-mode configuration function, which the
                // siren, light, time and schedule setters also use.
                String content = "{\"method\":\"setConfig\",\"params\":{ \"AlertEnable\":"+ enable +"}}";

                LogUtil.i(TAG, "自动警戒开关 : " + content);

                String response = MNJni.RequestAlertModeConfig(sn, content, MNDevConfigManager.SDK_TIMEOUT);
                LogUtil.i(TAG, "自动警戒开关 response : " + response);

                if (!TextUtils.isEmpty(response)) {
                    DevSetBaseBean resultObj = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(resultObj);
                } else {
                    emitter.onNext(new DevSetBaseBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
                .compose(AndroidLifecycle.<DevSetBaseBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 设置红蓝灯警戒开关和灯光模式
     * @param sn
     *
     * @param observer
     */
    @SuppressLint("CheckResult")
    public static void setRedBlueLightEnableMode(LifecycleOwner lifecycleOwner, final String sn, boolean enable, String LightMode, BaseObserver<DevSetBaseBean> observer){
        // An empty or null LightMode is replaced by LightAuto, so this request always carries a
        // LightMode field inside RedBlueLight.
        if (TextUtils.isEmpty(LightMode)){
            LightMode = "LightAuto";//默认灯光自动
        }

        // Copied to a new local because LightMode was reassigned above, and the lambda can capture
        // only an effectively final value.
        String finalLightMode = LightMode;
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                String content = "{\"method\":\"setConfig\",\"params\":{\"RedBlueLight\":{\"Enable\":" + enable + ",\"LightMode\":\"" + finalLightMode + "\"}}}";

                LogUtil.i(TAG, "红蓝灯警戒开关 : " + content);

                String response = MNJni.RequestAlertModeConfig(sn, content, MNDevConfigManager.SDK_TIMEOUT);
                LogUtil.i(TAG, "红蓝灯警戒开关 response : " + response);

                if (!TextUtils.isEmpty(response)) {
                    DevSetBaseBean resultObj = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(resultObj);
                } else {
                    emitter.onNext(new DevSetBaseBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
        .compose(AndroidLifecycle.<DevSetBaseBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
    }

    /**
     * 设置红蓝灯当前灯光状态
     * @param sn
     *
     * @param observer
     */
    @SuppressLint("CheckResult")
    public static void setRedBlueLightEnable(LifecycleOwner lifecycleOwner, final String sn, boolean enable, BaseObserver<DevSetBaseBean> observer){
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                // Sends the top-level key ForceRedBlueLightEnable rather than a RedBlueLight
                // object, so this setter and setRedBlueLightEnableMode write different fields.
                String content = "{\"method\":\"setConfig\",\"params\":{\"ForceRedBlueLightEnable\":" + enable + "}}";

                LogUtil.i(TAG, "直播-设置红蓝灯当前灯光状态 : " + content);

                // This call goes through the smart-light control function instead of the
                // alert-mode one, the same function setSmartLightSwith uses for ForceLightEnable.
                String response = MNJni.RequestSmartLightControl(sn, content, MNDevConfigManager.SDK_TIMEOUT);
                LogUtil.i(TAG, "直播-设置红蓝灯当前灯光状态 response : " + response);

                if (!TextUtils.isEmpty(response)) {
                    DevSetBaseBean resultObj = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(resultObj);
                } else {
                    emitter.onNext(new DevSetBaseBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
        .compose(AndroidLifecycle.<DevSetBaseBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
    }

    /**
     * 设置警戒计划
     *
     * @param sn

     * @param observer
     */
    @SuppressLint("CheckResult")
    public static void setWarnAlertPlan(LifecycleOwner lifecycleOwner, final String sn, List<List<TimeScheduleBean>> TimeScheduleList, BaseObserver<DevSetBaseBean> observer){
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                // Gson turns the nested list into a JSON array of arrays of schedule objects under
                // TimeSchedule. An empty outer list is sent as [], and a null list is serialized
                // as the literal null.
                String content = "{\"method\":\"setConfig\",\"params\":{\"TimeSchedule\":" + new Gson().toJson(TimeScheduleList)+"}}";

                LogUtil.i(TAG, "设置警戒计划 : " + content);

                String response = MNJni.RequestAlertModeConfig(sn, content, MNDevConfigManager.SDK_TIMEOUT);
                LogUtil.i(TAG, "设置警戒计划 response : " + response);

                if (!TextUtils.isEmpty(response)) {
                    DevSetBaseBean resultObj = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(resultObj);
                } else {
                    emitter.onNext(new DevSetBaseBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
                .compose(AndroidLifecycle.<DevSetBaseBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //===============================获取报警的状态(老版本)==============
    public static void getOldAlertModeState(LifecycleOwner lifecycleOwner, final String sn, BaseObserver<AlartBean> observer){
        // The older manual-alert state comes from the associated-alarm configuration function and
        // is parsed as AlartBean. getAlertModeState reads RequestAlertModeStateConfig into
        // AlertModeStateBean instead.
        Observable.create((ObservableOnSubscribe<AlartBean>) emitter -> {
            try {
                StringBuilder setRequest = new StringBuilder();
                setRequest.append("{");
                setRequest.append("\"method\":\"" + "getConfig" + "\"");
                setRequest.append("}");

                LogUtil.i(TAG, "获取老版本手动警戒状态 : " + setRequest.toString());
                String response = MNJni.RequestAlarmAsossiatedConfig(sn, setRequest.toString(), SDK_TIMEOUT);
                LogUtil.i(TAG, "获取老版本手动警戒状态 response : " + response);

                if (!TextUtils.isEmpty(response)){
                    AlartBean resultObj = new Gson().fromJson(response, AlartBean.class);
                    emitter.onNext(resultObj);
                }else {
                    emitter.onNext(new AlartBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        }).compose(AndroidLifecycle.<AlartBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(observer);
    }

    public static void setOldAlertModeState(LifecycleOwner lifecycleOwner, final String sn, boolean enable, BaseObserver<DevSetBaseBean> observer){
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder setRequest = new StringBuilder();
                setRequest.append("{");
                setRequest.append("\"method\":\"" + "setConfig" + "\"");
                setRequest.append(",\"params\":");
                setRequest.append("{");
                // The older write uses the key ManualAlert, giving
                // {"method":"setConfig","params":{"ManualAlert":true}}. setAlertModeState instead
                // writes a boolean under state through a different native function.
                setRequest.append("\"ManualAlert\":" + enable);
                setRequest.append("}");
                setRequest.append("}");

                LogUtil.i(TAG, "设置老版本手动警戒状态 : " + setRequest.toString());
                String response = MNJni.RequestAlarmAsossiatedConfig(sn, setRequest.toString(), SDK_TIMEOUT);
                LogUtil.i(TAG, "设置老版本手动警戒状态 response : " + response);

                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean resultObj = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(resultObj);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        }).compose(AndroidLifecycle.<DevSetBaseBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
    }

    //===============================获取报警的状态===============================
    public static void getAlertModeState(LifecycleOwner lifecycleOwner, final String sn, BaseObserver<AlertModeStateBean> observer){

        // Uses an anonymous ObservableOnSubscribe instead of a lambda, with the same flow as the
        // lambda-based methods. subscribe is declared to throw Throwable, but the inner try
        // catches Exception, so ordinary failures still reach tryOnError.
        Observable.create(new ObservableOnSubscribe<AlertModeStateBean>() {
            @Override
            public void subscribe(ObservableEmitter<AlertModeStateBean> emitter) throws Throwable {
                try {
                    StringBuilder setRequest = new StringBuilder();
                    setRequest.append("{");
                    setRequest.append("\"method\":\"" + "getConfig" + "\"");
                    setRequest.append("}");

                    LogUtil.i(TAG, "获取手动警戒状态 : " + setRequest.toString());
                    String response = MNJni.RequestAlertModeStateConfig(sn, setRequest.toString(), MNDevConfigManager.SDK_TIMEOUT);
                    LogUtil.i(TAG, "获取手动警戒状态 response : " + response);

                    if (!TextUtils.isEmpty(response)){
                        AlertModeStateBean resultObj = new Gson().fromJson(response, AlertModeStateBean.class);
                        emitter.onNext(resultObj);
                    }else {
                        emitter.onNext(new AlertModeStateBean());
                    }

                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.tryOnError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(AndroidLifecycle.<AlertModeStateBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(observer);
    }

    public static void setAlertModeState(LifecycleOwner lifecycleOwner, final String sn, boolean enable, BaseObserver<DevSetBaseBean> observer){
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder setRequest = new StringBuilder();
                setRequest.append("{");
                setRequest.append("\"method\":\"" + "setConfig" + "\"");
                setRequest.append(",\"params\":");
                setRequest.append("{");
                // The state function takes the lower-case key state, so enable true gives
                // {"method":"setConfig","params":{"state":true}}.
                setRequest.append("\"state\":" + enable);
                setRequest.append("}");
                setRequest.append("}");

                LogUtil.i(TAG, "设置手动警戒 : " + setRequest.toString());
                String response = MNJni.RequestAlertModeStateConfig(sn, setRequest.toString(), SDK_TIMEOUT);
                LogUtil.i(TAG, "设置手动警戒 response : " + response);

                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean resultObj = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(resultObj);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
        .compose(AndroidLifecycle.<DevSetBaseBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);

    }
////白光灯部分
    public static void getSmartLightConfig(LifecycleOwner lifecycleOwner, String sn, BaseObserver<LightSwithBean> observer){
        Observable.create((ObservableOnSubscribe<LightSwithBean>) emitter -> {
            try{
                StringBuilder setRequest = new StringBuilder();
                setRequest.append("{");
                setRequest.append("\"method\":\"" + "getConfig" + "\"");
                setRequest.append("}");
                // This reader logs with LogUtil.d instead of LogUtil.i, so its request and reply
                // appear at debug level.
                LogUtil.d(TAG, "获取当前智能灯灯光状态 : " + setRequest.toString());
                // The smart-light control function serves this read and both force-switch writes
                // in this class. getConfig or setConfig in the request tells them apart.
                String response = MNJni.RequestSmartLightControl(sn, setRequest.toString(), SDK_TIMEOUT);
                LogUtil.d(TAG, "获取当前智能灯灯光状态 response : " + response);
                if (!TextUtils.isEmpty(response)){
                    LightSwithBean lightSwithBean = new Gson().fromJson(response, LightSwithBean.class);
                    emitter.onNext(lightSwithBean);
                }else {
                    emitter.onNext(new LightSwithBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.<LightSwithBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(observer);
    }
    public static void setSmartLightSwith(LifecycleOwner lifecycleOwner, String sn, boolean enable, BaseObserver<DevSetBaseBean> observer){
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder setRequest = new StringBuilder();
                setRequest.append("{");
                setRequest.append("\"method\":\"" + "setConfig" + "\"");
                setRequest.append(",\"params\":");
                setRequest.append("{");
                // The white light is switched through the top-level key ForceLightEnable on the
                // smart-light function. setWarnWhiteLightEnable writes WhiteLight.Enable through
                // the alert-mode function.
                setRequest.append("\"ForceLightEnable\":" + enable);
                setRequest.append("}");
                setRequest.append("}");

                LogUtil.i(TAG, "设置白光灯开关 Request ：" + setRequest.toString());
                String response = MNJni.RequestSmartLightControl(sn, setRequest.toString(), SDK_TIMEOUT);
                LogUtil.i(TAG, "设置白光灯开关 response : " + response);

                if (!TextUtils.isEmpty(response)) {
                    DevSetBaseBean resultObj = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(resultObj);
                } else {
                    emitter.onNext(new DevSetBaseBean());
                }
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
        .compose(AndroidLifecycle.<DevSetBaseBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
    }

//// 图像模式部分
    public static void getGraphicsModeConfig(LifecycleOwner lifecycleOwner, String sn, BaseObserver<GraphicsModeBean> observer){
        Observable.create((ObservableOnSubscribe<GraphicsModeBean>) emitter -> {
            try {
                StringBuilder getRequest = new StringBuilder();
                getRequest.append("{");
                getRequest.append("\"method\":\"" + "getConfig" + "\"");
                getRequest.append("}");

                LogUtil.i(TAG, "获取当前设备的图像模式 : " + getRequest.toString());
                // Reads and writes of the image mode share RequestGraphicsModeConfig, with only
                // the method field and params differing.
                String response = MNJni.RequestGraphicsModeConfig(sn, getRequest.toString(), SDK_TIMEOUT);
                LogUtil.i(TAG, "获取当前设备的图像模式 response : " + response);

                if (!TextUtils.isEmpty(response)) {
                    GraphicsModeBean resultObj = new Gson().fromJson(response, GraphicsModeBean.class);
                    emitter.onNext(resultObj);
                } else {
                    emitter.onNext(new GraphicsModeBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
                .compose(AndroidLifecycle.<GraphicsModeBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void setGraphicsModeConfig(LifecycleOwner lifecycleOwner, String sn,String graphics_type, BaseObserver<DevSetBaseBean> observer){
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder getRequest = new StringBuilder();
                getRequest.append("{");
                getRequest.append("\"method\":\"" + "setConfig" + "\"");
                getRequest.append(",\"params\":");
                getRequest.append("{");
                // graphics_type is sent as a quoted JSON string under Type, while the boolean
                // settings elsewhere in this class are sent bare.
                getRequest.append("\"Type\":\""+graphics_type+"\"");
                getRequest.append("}");
                getRequest.append("}");

                LogUtil.i(TAG, "设置当前设备的图像模式 : " + getRequest.toString());
                String response = MNJni.RequestGraphicsModeConfig(sn, getRequest.toString(), SDK_TIMEOUT);
                LogUtil.i(TAG, "设置当前设备的图像模式 response : " + response);

                if (!TextUtils.isEmpty(response)) {
                    DevSetBaseBean resultObj = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(resultObj);
                } else {
                    emitter.onNext(new DevSetBaseBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
                .compose(AndroidLifecycle.<DevSetBaseBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //外部报警部分
    public static void getExternAlarmConfig(LifecycleOwner lifecycleOwner, String sn, BaseObserver<ExternAlarmBean> observer){

        Observable.create((ObservableOnSubscribe<ExternAlarmBean>) emitter -> {
            try {
                StringBuilder setRequest = new StringBuilder();
                setRequest.append("{");
                setRequest.append("\"method\":\"" + "getConfig" + "\"");
                setRequest.append("}");

                LogUtil.i(TAG, "获取外部报警状态 : " + setRequest.toString());
                // The external alarm switch is read through RequestExternAlarmConfig and mapped
                // onto ExternAlarmBean.
                String response = MNJni.RequestExternAlarmConfig(sn, setRequest.toString(), SDK_TIMEOUT);
                LogUtil.i(TAG, "获取外部报警状态 response : " + response);
                if (!TextUtils.isEmpty(response)){
                    ExternAlarmBean externAlarmBean = new Gson().fromJson(response, ExternAlarmBean.class);
                    emitter.onNext(externAlarmBean);
                }else {
                    emitter.onNext(new ExternAlarmBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.<ExternAlarmBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(observer);
    }
    public static void setExternAlarmConfig(LifecycleOwner lifecycleOwner, String sn, boolean enable, BaseObserver<DevSetBaseBean> observer){

        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder setRequest = new StringBuilder();
                setRequest.append("{");
                setRequest.append("\"method\":\"" + "setConfig" + "\"");
                setRequest.append(",\"params\":");
                setRequest.append("{");
                // enable is written as a bare boolean under ExternAlarm, giving
                // {"method":"setConfig","params":{"ExternAlarm":true}} when switching it on.
                setRequest.append("\"ExternAlarm\":" + enable);
                setRequest.append("}");
                setRequest.append("}");

                LogUtil.i(TAG, "设置外部报警状态 : " + setRequest.toString());
                String response = MNJni.RequestExternAlarmConfig(sn, setRequest.toString(), SDK_TIMEOUT);
                LogUtil.i(TAG, "设置外部报警状态 response : " + response);

                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean resultObj = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(resultObj);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
        .compose(AndroidLifecycle.<DevSetBaseBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
    }

    //===========================图片和录像 存储部分===========================
    //获取存储状态
    public static void getTFSimpleState(LifecycleOwner lifecycleOwner, final String deviceSN, BaseObserver<TFStateBean> observer){
        Observable.create((ObservableOnSubscribe<TFStateBean>) emitter -> {
            try {
                // The storage query sends no JSON body, so this log line only marks the start of
                // the call.
                LogUtil.i(TAG, "获取存储卡状态 request : ");
                // Takes only the serial and the timeout; the reply is mapped directly onto
                // TFStateBean.
                String response = MNJni.GetTFSimpleState(deviceSN, SDK_TIMEOUT);
                LogUtil.i(TAG, "获取存储卡状态 response : " + response);

                if (!TextUtils.isEmpty(response)){
                    TFStateBean resultObj = new Gson().fromJson(response, TFStateBean.class);
                    emitter.onNext(resultObj);
                }else {
                    emitter.onNext(new TFStateBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
        .compose(AndroidLifecycle.<TFStateBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    public static void getTFVideosBitmapState(LifecycleOwner lifecycleOwner, final String deviceSN, int year, int month, BaseObserver<TfVideosBitmapBean> observer){
        Observable.create((ObservableOnSubscribe<TfVideosBitmapBean>) emitter -> {
            try{

                // year and month are sent as bare numbers, so year Y and month 3 give params
                // {"year":Y,"month":3}. The bitmap in the reply is read below as one bit per day
                // of that month.
                String content = "{\"method\":\"getConfig\",\"params\":{\"year\":"+year+",\"month\":"+month+"}}";

                String response = MNJni.RequestGetBitmapStateConfig(deviceSN, content, MNDevConfigManager.SDK_TIMEOUT);
                // No empty check precedes the parse. Gson returns null for a null or empty string,
                // so that case falls through to emitting the empty TfVideosBitmapBean.
                VideosBitmapBean resultObj = new Gson().fromJson(response, VideosBitmapBean.class);

                // A fresh bean with default fields. Only the success path sets result to true and
                // fills the day list, so every other path emits this bean unchanged.
                TfVideosBitmapBean tfVideosBitmapBean = new TfVideosBitmapBean();
                ArrayList<String> recordDayList = new ArrayList<>();
                if (resultObj != null && resultObj.isResult()){
                    if (resultObj.getParams() != null){
                        long bitmap = resultObj.getParams().getBitmap();

                        // Long.toString(bitmap, 2) writes the most significant bit first, with no
                        // leading zeros. The loop therefore walks the array from its end, so that
                        // bit 0 pairs with day 1.
                        char[] bitmapStr = Long.toString(bitmap, 2).toCharArray();//转二进制字符串
                        LogUtil.i(TAG, "获取是否存在卡录像 bitmap +> " + bitmap + " , " + Long.toString(bitmap, 2) +" , " + new Gson().toJson(bitmapStr));

                        // 最低位对应当月第1天
                        int day = 1;
                        // Trace: bitmap 5 is "101". i=2 is day 1 ('1', kept), i=1 is day 2 ('0',
                        // skipped), and i=0 is day 3 ('1', kept), so days 1 and 3 are listed.
                        // Bitmap 0 gives "0" and an empty list.
                        for (int i = bitmapStr.length - 1 ; i >= 0 ; i--,day++){
                            if ('1' == bitmapStr[i]){
                                // Each day is written as year-month-day, with month and day padded
                                // to two digits. Month 3 and day 1 give Y-03-01. The fixed locale
                                // keeps the digits ASCII.
                                String dayDesc = String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day);
                                recordDayList.add(dayDesc);
                            }
                        }

                        // Result is set to true whether or not any day matched. An empty list with
                        // result true therefore means the month was read and has no marked days.
                        tfVideosBitmapBean.setResult(true);
                        tfVideosBitmapBean.setBitmapDays(recordDayList);

                        emitter.onNext(tfVideosBitmapBean);
                    }else {
                        emitter.onNext(tfVideosBitmapBean);
                    }
                }else {
                    emitter.onNext(tfVideosBitmapBean);
                }

                emitter.onComplete();
            } catch (Exception e){
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        }).compose(AndroidLifecycle.<TfVideosBitmapBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //人员越线告警开关
    public static void getPersonCrossingLineInfo(LifecycleOwner lifecycleOwner, String sn, BaseObserver<PersonCrossingLineBean> observer){
        Observable.create((ObservableOnSubscribe<PersonCrossingLineBean>) emitter -> {
            try {
                StringBuilder setRequest = new StringBuilder();
                setRequest.append("{");
                setRequest.append("\"method\":\"" + "getConfig" + "\"");
                setRequest.append("}");

                LogUtil.i(TAG, "获取人员越线  CAlarmLineConfig : " + setRequest.toString());
                // Reads and writes of the crossing-line setting all go through
                // RequestAlarmLineConfig; this getter sends the plain getConfig.
                String response = MNJni.RequestAlarmLineConfig(sn, setRequest.toString(), SDK_TIMEOUT);
                LogUtil.i(TAG, "获取人员越线  CAlarmLineConfig response : " + response);

                if (!TextUtils.isEmpty(response)){
                    PersonCrossingLineBean resultObj = new Gson().fromJson(response, PersonCrossingLineBean.class);
                    emitter.onNext(resultObj);
                }else {
                    emitter.onNext(new PersonCrossingLineBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
        .compose(AndroidLifecycle.<PersonCrossingLineBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    public static void setPersonCrossingLineEnable(LifecycleOwner lifecycleOwner, String sn, boolean enable, BaseObserver<DevSetBaseBean> observer){
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                // Sends only Enable, leaving LineDirect and AlarmLine out of the request.
                String setRequest = "{\"method\":\"setConfig\",\"params\":{\"Enable\":"+ enable +"}}";

                LogUtil.i(TAG, "设置人员越线 CAlarmLineConfig : " + setRequest);
                String response = MNJni.RequestAlarmLineConfig(sn, setRequest, SDK_TIMEOUT);
                LogUtil.i(TAG, "设置人员越线 CAlarmLineConfig response : " + response);

                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean resultObj = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(resultObj);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
                .compose(AndroidLifecycle.<DevSetBaseBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    //人员越线绘制
    public static void setPersonCrossingLinePoint(LifecycleOwner lifecycleOwner, String sn, int lineDirect, boolean enable, ArrayList<ArrayList<DetectPointBean>> alarmLines, BaseObserver<DevSetBaseBean> observer){
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try{
                // Sends the direction, the switch and the lines in one request. Gson turns
                // alarmLines into a JSON array of point arrays, taking the point field names from
                // DetectPointBean, and an empty list sends AlarmLine as [].
                String setRequest = "{\"method\":\"setConfig\",\"params\":{\"LineDirect\":"+lineDirect+",\"Enable\":"+ enable+",\"AlarmLine\":" + new Gson().toJson(alarmLines)+"}}";

                LogUtil.i(TAG, "设置人员越线 CAlarmLineConfig : " + setRequest);
                String response = MNJni.RequestAlarmLineConfig(sn, setRequest, SDK_TIMEOUT);
                LogUtil.i(TAG, "设置人员越线 CAlarmLineConfig response : " + response);

                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean resultObj = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(resultObj);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
                .compose(AndroidLifecycle.<DevSetBaseBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getPersonAreaAlarmEnable(LifecycleOwner lifecycleOwner, String sn, BaseObserver<PersonAreaAlarmBean> observer){
        Observable.create((ObservableOnSubscribe<PersonAreaAlarmBean>) emitter -> {
            try{
                StringBuilder setRequest = new StringBuilder();
                setRequest.append("{");
                setRequest.append("\"method\":\"" + "getConfig" + "\"");
                setRequest.append("}");

                LogUtil.i(TAG, "获取人员区域 CAlarmRegionConfig : " + setRequest.toString());
                // Reads and writes of the person-area setting all go through
                // RequestAlarmRegionConfig, and the reply is mapped onto PersonAreaAlarmBean.
                String response = MNJni.RequestAlarmRegionConfig(sn, setRequest.toString(), SDK_TIMEOUT);
                LogUtil.i(TAG, "获取人员区域 CAlarmRegionConfig response : " + response);

                if (!TextUtils.isEmpty(response)){
                    PersonAreaAlarmBean resultObj = new Gson().fromJson(response, PersonAreaAlarmBean.class);
                    emitter.onNext(resultObj);
                }else {
                    emitter.onNext(new PersonAreaAlarmBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
                .compose(AndroidLifecycle.<PersonAreaAlarmBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //设置人员区域警告开关
    public static void setPersonAreaAlarmEnable(LifecycleOwner lifecycleOwner, String sn, boolean enable, BaseObserver<DevSetBaseBean> observer){

        // Unlike in the other methods, the request text is built on the calling thread before the
        // Observable is created, and the lambda captures it. It depends only on enable, so the
        // text sent is the same either way.
        String setAreaEnableRequest = "{\"method\":\"setConfig\",\"params\":{\"Enable\":"+ enable +"}}";

        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try{
                LogUtil.i(TAG, "设置人员区域 CAlarmRegionConfig : " + setAreaEnableRequest);
                String response = MNJni.RequestAlarmRegionConfig(sn, setAreaEnableRequest, SDK_TIMEOUT);
                LogUtil.i(TAG, "设置人员区域 CAlarmRegionConfig response : " + response);

                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean resultObj = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(resultObj);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
                .compose(AndroidLifecycle.<DevSetBaseBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //设置人员区域设置
    public static void setPersonAreaAlarmPoints(LifecycleOwner lifecycleOwner, String sn, int regionDirect, boolean enable, ArrayList<ArrayList<DetectPointBean>> setAreas, BaseObserver<DevSetBaseBean> observer){

        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try{
                // Same layout as setPersonCrossingLinePoint, with RegionDirect and AlarmRegion in
                // place of LineDirect and AlarmLine, sent through the region function.
                String setAreaRequest = "{\"method\":\"setConfig\",\"params\":{\"RegionDirect\":"+regionDirect+",\"Enable\":"+ enable+",\"AlarmRegion\":" + new Gson().toJson(setAreas)+"}}";

                LogUtil.i(TAG, "设置人员区域 CAlarmRegionConfig : " + setAreaRequest);
                String response = MNJni.RequestAlarmRegionConfig(sn, setAreaRequest, SDK_TIMEOUT);
                LogUtil.i(TAG, "设置人员区域 CAlarmRegionConfig response : " + response);

                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean resultObj = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(resultObj);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
                .compose(AndroidLifecycle.<DevSetBaseBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    //人员火焰 火焰告警区域是否使能
    public static void getFireAlarmAreaEnable(LifecycleOwner lifecycleOwner, String sn, BaseObserver<FireAlarmAreaBean> observer){
        Observable.create((ObservableOnSubscribe<FireAlarmAreaBean>) emitter -> {
            try{
                StringBuilder setRequest = new StringBuilder();
                setRequest.append("{");
                setRequest.append("\"method\":\"" + "getConfig" + "\"");
                setRequest.append("}");

                LogUtil.i(TAG, "获取火焰区域Enable : " + setRequest.toString());
                // The fire-area switch is read through RequestFireAlarmConfig and mapped onto
                // FireAlarmAreaBean.
                String response = MNJni.RequestFireAlarmConfig(sn, setRequest.toString(), SDK_TIMEOUT);
                LogUtil.i(TAG, "获取火焰区域Enable response : " + response);

                if (!TextUtils.isEmpty(response)){
                    FireAlarmAreaBean resultObj = new Gson().fromJson(response, FireAlarmAreaBean.class);
                    emitter.onNext(resultObj);
                }else {
                    emitter.onNext(new FireAlarmAreaBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
                .compose(AndroidLifecycle.<FireAlarmAreaBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    public static void setFireAlarmAreaEnable(LifecycleOwner lifecycleOwner, String sn, boolean enable, BaseObserver<DevSetBaseBean> observer){
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try{
                // Sends only Enable under params through the fire alarm function, in the same form
                // as the other area and line switches.
                String setAreaEnableRequest = "{\"method\":\"setConfig\",\"params\":{\"Enable\":"+ enable +"}}";

                LogUtil.i(TAG, "设置火焰区域Enable : " + setAreaEnableRequest);
                String response = MNJni.RequestFireAlarmConfig(sn, setAreaEnableRequest, SDK_TIMEOUT);
                LogUtil.i(TAG, "设置火焰区域Enable response : " + response);

                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean resultObj = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(resultObj);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
        })
                .compose(AndroidLifecycle.<DevSetBaseBean>createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
