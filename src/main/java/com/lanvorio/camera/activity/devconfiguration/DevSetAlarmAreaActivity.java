/*
 * Lets the user draw an alarm detection polygon over a live video preview of one device and saves
 * it to that device. On start it requests the stored region through DetectRegionManager. It also
 * waits for the first layout pass to compute the scale between the 1920x1080 coordinate space and
 * screen pixels. Whichever of these two finishes second draws the stored polygon. The live task
 * starts from a polling timer, and drawing stays disabled until the stream reports it is running.
 * Complete checks the polygon, converts it back to reference coordinates, puts it in the static
 * list shared with DevSetAlarmActivity, and sends it, with the reply shown as a toast.
 */
package com.lanvorio.camera.activity.devconfiguration;

import MNSDK.MNJni;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.config.DetectRegionManager;
import com.dev.config.DevSetInterface;
import com.dev.config.bean.DetectRegion;
import com.dev.config.bean.DevSetBaseBean;
import com.prilalix.player.LiveStatusLinstener;
import com.prilalix.player.MNControlAction;
import com.prilalix.player.PrilaLixPlayControl;
import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.R;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.DensityUtil;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.ToastUtils;
import com.lanvorio.camera.views.LoadingDialog;
import com.lanvorio.camera.widget.MTimerTask;
import com.lanvorio.camera.widget.RuleAlertDialog;
import com.views.graphics.GraphicsView;
import com.views.graphics.PointBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DevSetAlarmAreaActivity extends AppCompatActivity implements DevSetInterface.DetectRegionCallBack {

    private String TAG = DevSetAlarmAreaActivity.class.getSimpleName();
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_complete)
    RelativeLayout rlComplete;
    @Bind(R.id.rl_clear)
    RelativeLayout rlClear;
    @Bind(R.id.rl_del_point)
    RelativeLayout rlDelPoint;
    @Bind(R.id.graphicsView)
    GraphicsView graphicsView;
    @Bind(R.id.rl_set_area_lay)
    RelativeLayout rlSetAreaLay;
    @Bind(R.id.rl_main_lay)
    RelativeLayout rlMainLay;
    /**
     * Used only in onDestroy, to release the player off the main thread.
     */
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    /**
     * 视屏监控
     */
    @Bind(R.id.mn_play_control)
    PrilaLixPlayControl mnPlayControl;

    private LoadingDialog loadingDialog;

    private DevicesBean deviceBean;
    private RelativeLayout.LayoutParams frameParams;
    private float screenHeight, screenWidth;

    /**
     * Reference size in which region coordinates are stored; screen pixels divided by it give
     * xRatio and yRatio.
     */
    private float height = 1080, width = 1920;
    private boolean isFrist = true;

    private DetectRegionManager detectRegionManager;

    private DetectRegion mDetectRegion = null;
    /**
     * Multiply a reference coordinate to get a screen pixel, divide to go back; both stay 1 until
     * resetAreaSize runs.
     */
    private float xRatio = 1, yRatio = 1;

    private MTimerTask mTimer;
    /**
     * resetAreaSizeFinished together with a non-null mDetectRegion lets the later of layout or
     * region reply draw the stored polygon, whatever the order.
     */
    private boolean getDectRegionFinished = false, resetAreaSizeFinished = false;

    /**
     * Never reset, so the connection-failure dialog appears at most once per activity instance.
     */
    private boolean dlgIsShow = false;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_set_alarm_area);
        // Must come before any field access such as rlSetAreaLay below, since the view fields are
        // null until bound.
        ButterKnife.bind(this);
        //去掉Activity上面的状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        frameParams = (RelativeLayout.LayoutParams) rlSetAreaLay.getLayoutParams();
        deviceBean = (DevicesBean) getIntent().getSerializableExtra("deviceBean");
        setBackground(deviceBean);
        loadingDialog = new LoadingDialog(this);
        detectRegionManager = new DetectRegionManager(this);

        // Stays visible until onGetDetectRegionBack dismisses it; this activity was passed to the
        // manager and implements its callback.
        loadingDialog.show();
        detectRegionManager.getDetectRegion(deviceBean.getSn(), 0);
    }

    /**
     * 初始化视频预览并开始连接设备
     */
    public void setBackground(DevicesBean mDevice) {
        //页面加载完成后动态设置区域大小，保证区域位置正确
        rlMainLay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass and the listener is never removed, so
                // the flag limits resetAreaSize to the first pass.
                if (isFrist) {
                    isFrist = false;
                    resetAreaSize();
                }
            }
        });
        // Drawing stays off until the stream reports RUNNING, so the user cannot place points over
        // a preview that is not playing.
        graphicsView.setEnabled(false);
        mnPlayControl.setDeviceInfo(mDevice, 0);
        mnPlayControl.showPerPic(mDevice);
        mnPlayControl.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_ALARM_AREA);
        mnPlayControl.setLiveStatusLinstener(new LiveStatusLinstener() {
            @Override
            public void onLiveStatus(int nLiveStatus) {
                if (nLiveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal()) {
                    LogUtil.i(TAG, "OnTaskStatus 准备就绪...");
                } else if (nLiveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal()) {
                    LogUtil.i(TAG, "OnTaskStatus 正在获取视频...");
                } else if (nLiveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                    LogUtil.i(TAG, "OnTaskStatus 正在播放视频...");
                    graphicsView.setEnabled(true);
                } else if (nLiveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()) {
                    LogUtil.i(TAG, "OnTaskStatus 视频播放结束啦");
                } else if (nLiveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal()) {
                    LogUtil.i(TAG, "OnTaskStatus 任务已销毁...");
                } else if (nLiveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal() || nLiveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal()) {
                    LogUtil.i(TAG, "OnTaskStatus 设备不在线...");
                    LogUtil.i(TAG, "OnTaskStatus 连接失败，请重试...");
                    // Offline and connect-failed can both arrive; this guard keeps a second
                    // failure dialog from stacking on the first.
                    if (dlgIsShow) {
                        return;
                    }
                    dlgIsShow = true;
                    graphicsView.setEnabled(false);
                    showOpenLiveFiailedDlg();
                } else if (nLiveStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                    LogUtil.i(TAG, "OnTaskStatus 暂停....");
                }
            }
        });
        mnPlayControl.mntsStateConnecting();

        /*------------------------------------------开始任务----------------------------------------*/
        mTimer = new MTimerTask(new MTimerTask.OnTimerListener() {
            boolean isStopAction = false;// 用来判断是否终止
            int i = 0;

            @Override
            public void OnTimerRun() {
                LogUtil.i(TAG, "----- ADM OnTimerRun " + i++ + "------");
                if (Constants.IDM_STATUS == 1) {//代表 ： 在线
                    LogUtil.WriteLog(TAG, deviceBean.getSn(), "==== IDM 本来在线啦 ====");
                    mnPlayControl.setLinkToStartTask(deviceBean, 0, 1);
                    isStopAction = true;
                    mTimer.stopPostDelay();
                }
            }

            @Override
            public void OnTimerFinished() {
                if (!isStopAction) {
                    LogUtil.WriteLog(TAG, deviceBean.getSn(), "==== IDM 等待超时啦，都不在线 ====");
                    mnPlayControl.setLinkToStartTask(deviceBean, 0, 1);
                }
            }
        });
        mTimer.postDelayed(100, 50);
        graphicsView.setDottedLine(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.stopPostDelay();
        }
        // Teardown runs on the pool thread in the order release task, finish control, destroy
        // cache, so the player shutdown does not block the main thread.
        cachedThreadPool.execute(() -> {
            if (mnPlayControl != null) {
                mnPlayControl.releaseTask();
                mnPlayControl.finishControl();
                mnPlayControl.destroyCache();
            }
        });
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    /**
     * 获取控件动态设置区域大小（保证区域位置正确）
     */
    private void resetAreaSize() {
        //手机屏幕的宽高（像素）
        DisplayMetrics displayMetrics = DensityUtil.getDisplayMetrics(this);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // Example: a 2340x1080 screen gives xRatio 2340/1920 = 1.21875 and yRatio 1080/1080 = 1.
        xRatio = screenWidth / width;
        yRatio = screenHeight / height;

        resetAreaSizeFinished = true;

        // The region reply may already have arrived; in that case it was stored but not drawn, so
        // it is drawn now.
        if (null != mDetectRegion) {
            setOldAlarmArea();
        }
    }

    /**
     * 画原配置的区域
     */
    private void setOldAlarmArea() {
        ArrayList<PointBean> arrayList = new ArrayList<>();
        // Only a successful reply with at least one region is drawn, and only its first region; a
        // failed or empty reply leaves the view unchanged.
        if (mDetectRegion != null && mDetectRegion.isResult() && mDetectRegion.getParams() != null
                && mDetectRegion.getParams().getRegion() != null && mDetectRegion.getParams().getRegion().size() != 0) {
            List<DetectRegion.ParamsBean.RegionBean> regionBeans = mDetectRegion.getParams().getRegion().get(0);
            for (int i = 0; i < regionBeans.size(); i++) {
                DetectRegion.ParamsBean.RegionBean regionBean = regionBeans.get(i);
                PointBean bean = new PointBean();
                // Example: stored x 960 with xRatio 1.21875 is drawn at pixel 1170.
                bean.setX(regionBean.getX() * xRatio);
                bean.setY(regionBean.getY() * yRatio);
                // Point positions are numbered from 1 in list order.
                bean.setPosition(i + 1);
                arrayList.add(bean);
            }
            graphicsView.setPointBeans(arrayList);
            graphicsView.setDottedLine(false);
        }
    }

    public void finishActivity() {
        finish();
    }

    /**
     * 视频连接失败提示
     */
    public void showOpenLiveFiailedDlg() {
        new RuleAlertDialog(this).builder()
                .setTitle(getString(R.string.notifyTitle))
                .setMsg(getString(R.string.tv_poor_network_cannot_save_alarm_area))
                .setNegativeButton(getString(R.string.sever_know), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishActivity();
                    }
                }).setNegativeBtnColor(ContextCompat.getColor(this, R.color.style_blue_2_color))
                .setCancelable(false).show();
    }

    /**
     * 区域连线交叉提示
     */
    public void showLineCrossingDlg() {
        new RuleAlertDialog(this).builder()
                .setTitle(getString(R.string.notifyTitle))
                .setMsg(getString(R.string.tv_crossover_tip))
                .setNegativeButton(getString(R.string.sever_know), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setNegativeBtnColor(ContextCompat.getColor(this, R.color.style_blue_2_color))
                .setCancelable(false).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key leaves at once, the same as the back icon, without saving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.iv_back, R.id.rl_complete, R.id.rl_clear, R.id.rl_del_point})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.rl_complete:
                // Fewer than three points cannot enclose an area, so a toast is shown and nothing
                // is sent.
                if (graphicsView.getPointBeans().size() < 3) {
                    ToastUtils.MyToastBottom(getString(R.string.tv_not_set_alarm_area));
                    return;
                }

                // If any edges cross, a dialog is shown and nothing is saved.
                if (graphicsView.checkIntersect()) {
                    showLineCrossingDlg();//提示线是否交叉
                } else {
                    //进行保存操作
                    DevSetAlarmActivity.areaPointList.clear();
                    ArrayList<PointBean> beans = graphicsView.getPointBeans();
                    if (null != beans && beans.size() >= 3) {
                        ArrayList<DetectRegion.ParamsBean.RegionBean> pointList = new ArrayList<>();
                        for (PointBean bean : beans) {
                            DetectRegion.ParamsBean.RegionBean regionBean = new DetectRegion.ParamsBean.RegionBean();
                            // Reverse of setOldAlarmArea: pixel 1170 / 1.21875 = 960, rounded to
                            // the nearest integer.
                            regionBean.setX(Math.round((bean.getX() / xRatio)));
                            regionBean.setY(Math.round(bean.getY() / yRatio));
                            pointList.add(regionBean);
                        }
                        DevSetAlarmActivity.areaPointList.add(pointList);
                    }

                    if (DevSetAlarmActivity.areaPointList.size() != 0) {
                        if (null != loadingDialog) {
                            loadingDialog.show();
                        }
                        // The loading dialog shown here is dismissed in onSetDetectRegionBack,
                        // whether the save succeeds or fails.
                        detectRegionManager.setDetectRegion(deviceBean.getSn(), true, 0, DevSetAlarmActivity.areaPointList);
                    }
                }
                break;
            case R.id.rl_clear:
                // Clears the drawn points, so Complete will then show the not-set toast until
                // three points are drawn again.
                graphicsView.clearGraphics();
                break;
            case R.id.rl_del_point:
                // Only switches the drawing view's touch mode; the point is removed by the view's
                // own touch handling.
                graphicsView.setTouchAction(GraphicsView.TOUCH_ACTION.DEL_POINT);
                break;
        }
    }

    @Override
    public void onGetDetectRegionBack(DetectRegion detectRegion) {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }

        // A failed reply is still stored, but setOldAlarmArea checks isResult and draws nothing
        // from it.
        if (null == detectRegion || !detectRegion.isResult()) {
            ToastUtils.MyToastBottom(getString(R.string.net_err_and_try));
        }

        mDetectRegion = detectRegion;

        // If the first layout has not happened yet, resetAreaSize draws the region once the ratios
        // are known.
        if (resetAreaSizeFinished) {
            setOldAlarmArea();
        }
    }

    @Override
    public void onSetDetectRegionBack(DevSetBaseBean devSetBaseBean) {
        if (devSetBaseBean != null && devSetBaseBean.isResult()) {
            ToastUtils.MyToastBottom(getString(R.string.settings_suc));
            // After a successful save the view leaves dotted-line mode, as it does after a stored
            // region is drawn.
            graphicsView.setDottedLine(false);
        } else {
            ToastUtils.MyToastBottom(getString(R.string.settings_failed));
        }
        // Dismissed on both outcomes, so the dialog shown by Complete never stays up after a
        // reply.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }
}
