/*
 * Shows an advanced device settings screen whose one item opens the frame-rate page for the device
 * passed in the intent. onCreate builds a VideoModelManager through setListener, then asks it for
 * the device's video model while a loading dialog is shown. The callback stores the returned
 * options, closes the dialog and passes the frame rate to onVideoModelChanged. The same handler
 * also receives VideoFpsChangedEvent posts from EventBus on the main thread, so the item follows
 * frame-rate changes posted by other code. When the item is tapped, the current options and device
 * are forwarded to DevVideoFpsActivity.
 */
package com.lanvorio.camera.activity.devconfiguration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.DevSetInterface;
import com.dev.config.VideoModelManager;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.VideoOptionsBean;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SettingItemView;
import com.lanvorio.camera.R;
import com.lanvorio.camera.base.BaseActivity;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.bean.SetVideoInOptBean;
import com.lanvorio.camera.event.VideoFpsChangedEvent;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdvancedDevSettingsActivity extends BaseActivity {

    @BindView(R.id.sivVideoFpsview)
    SettingItemView sivVideoFpsview;

    /**
     * Starts as the intent's video_model extra and is replaced by the device's reply when the
     * request succeeds; this is what the frame-rate page receives.
     */
    private SetVideoInOptBean mVideoModelOption;
    private boolean enableSetVideoFps;
    private VideoModelManager videoModelManager;
    private LoadingDialog loadingDialog;
    private DevicesBean devicesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_advanced_dev_settings);
        setTvTitle(getString(R.string.tv_advanced_settings));
        EventBus.getDefault().register(this);

        // devicesBean must not be null, because getSn is called on it a few lines down.
        devicesBean = (DevicesBean) getIntent().getSerializableExtra("device_info");
        mVideoModelOption = (SetVideoInOptBean) getIntent().getSerializableExtra("video_model");
        // Must run before getVideoModel, because setListener is where videoModelManager is
        // created; swapping the order would fail with a NullPointerException.
        setListener();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        videoModelManager.getVideoModel(devicesBean.getSn());
        // The item stays hidden and disabled until onVideoModelChanged sees a positive frame rate.
        sivVideoFpsview.setRightVisibility(View.GONE);
        sivVideoFpsview.setEnabled(false);
    }

    private void setListener() {
        videoModelManager  = new VideoModelManager();
        videoModelManager.setCallback(new DevSetInterface.BaseCallback<VideoOptionsBean, DevSetBaseBean>() {
            @Override
            public void onGetDataCallback(VideoOptionsBean bean) {
                // Stays 0 on an error or empty reply, which makes onVideoModelChanged hide and
                // disable the item.
                int fps = 0;
                if (bean != null && bean.isResult() && bean.getParams() != null) {
                    mVideoModelOption = bean.getParams();
                    fps = mVideoModelOption.getFps();
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                }
                // Called directly, not posted through EventBus, so this update runs on whatever
                // thread delivers the callback.
                onVideoModelChanged(new VideoFpsChangedEvent( fps));
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
            @Override
            public void onSetDataCallback(DevSetBaseBean devSetBaseBean) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // the finished activity.
        EventBus.getDefault().unregister(this);
        if (videoModelManager != null) {
            videoModelManager.onRelease();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoModelChanged(VideoFpsChangedEvent event) {
        // Example: an event with fps 0 shows "15 fps" but leaves the item hidden and disabled,
        // because the raw value is checked below. An event with fps 25 shows "25 fps" and makes
        // the item visible and enabled.
        int fps = event.getFps();
        // Show a default frame rate when the device reports none
        if (fps <= 0) {
            fps = 15;
        }
        sivVideoFpsview.setRightText(fps + " fps");
        // The raw event value is stored, not the 15 shown, so after a failed request an option
        // taken from the intent is left with fps 0.
        if (mVideoModelOption != null) {
            mVideoModelOption.setFps(event.getFps());
        }
        if (event.getFps() <= 0) {
            sivVideoFpsview.setRightVisibility(View.GONE);
            sivVideoFpsview.setEnabled(false);
        } else {
            sivVideoFpsview.setRightVisibility(View.VISIBLE);
            sivVideoFpsview.setEnabled(true);
        }
    }
    @OnClick(R.id.sivVideoFpsview)
    public void onViewClicked() {
        // Uses the same extra keys that this screen reads in onCreate, so DevVideoFpsActivity gets
        // the device and the latest options.
        Intent intent = new Intent(this, DevVideoFpsActivity.class);
        intent.putExtra("device_info", devicesBean);
        intent.putExtra("video_model", mVideoModelOption);
        startActivity(intent);
    }
}
