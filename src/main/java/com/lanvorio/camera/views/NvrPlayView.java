package com.lanvorio.camera.views;

import MNSDK.MNJni;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.prilalix.player.MNControlAction;
import com.prilalix.player.MNNvrControlLinstener;
import com.prilalix.player.MNPlayControlLinstener;
import com.prilalix.player.PrilaLixPlayControl;
import com.lanvorio.camera.R;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.bean.NvrIpcStateBean;
import com.lanvorio.camera.bean.RemoteBean;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hosts up to four PrilaLixPlayControl tiles for one device. It switches between a 2x2 split view
 * and a single full-screen tile, and mirrors which tile is selected to an
 * OnChannelChangedListener. Tiles are addressed by area id 1–4; each tile separately holds a
 * device channel id (0-based for NVR channels).
 */
public class NvrPlayView extends FrameLayout implements MNNvrControlLinstener {
    private String TAG = NvrPlayView.class.getSimpleName();
    @Bind(R.id.h_view_line)
    View hViewLine;
    @Bind(R.id.v_view_line)
    View vViewLine;
    @Bind(R.id.mn_play_control_1)
    PrilaLixPlayControl mnPlayControl1;
    @Bind(R.id.tv_dev_name_1)
    TextView              tvDevName1;
    @Bind(R.id.rl_channel_1)
    RelativeLayout        rlChannel1;
    @Bind(R.id.mn_play_control_2)
    PrilaLixPlayControl mnPlayControl2;
    @Bind(R.id.tv_dev_name_2)
    TextView              tvDevName2;
    @Bind(R.id.rl_channel_2)
    RelativeLayout        rlChannel2;
    @Bind(R.id.mn_play_control_3)
    PrilaLixPlayControl mnPlayControl3;
    @Bind(R.id.tv_dev_name_3)
    TextView              tvDevName3;
    @Bind(R.id.rl_channel_3)
    RelativeLayout        rlChannel3;
    @Bind(R.id.mn_play_control_4)
    PrilaLixPlayControl mnPlayControl4;
    @Bind(R.id.tv_dev_name_4)
    TextView              tvDevName4;
    @Bind(R.id.rl_channel_4)
    RelativeLayout        rlChannel4;
    @Bind(R.id.parent_lay)
    RelativeLayout        parentLay;
    @Bind(R.id.iv_screen_touch)
    ImageView             ivScreenTouch;
    @Bind(R.id.fl_main_lay)
    FrameLayout           flMainLay;
    private OnChannelChangedListener mChannelChangedListener;

    /**
     * True while all four tiles are shown. onDoubleClick flips it, and reStartLive uses it to
     * choose which tiles to restart.
     */
    private boolean   is4Screen = true;
    /**
     * Area id (1–4) of the selected tile, not a device channel id. It starts at 1 so tile 1 is
     * selected before any click.
     */
    private int       mCurrentAreaId;
    DevicesBean mDeviceInfo;
    private MNPlayControlLinstener mnPlayControlLinstener;
    private boolean audioIsOpen  = false;
    private boolean talkIsOpen   = false;
    private boolean recordIsOpen = false;
    /**
     * Link, release and finish calls go through this pool so they run off the calling thread.
     * Tasks may run concurrently, and the caller does not wait for them.
     */
    public ExecutorService threadPool = Executors.newCachedThreadPool();

    public NvrPlayView(Context context) {
        super(context);
        initView(context);
    }

    public NvrPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setOnChannelChangedListener(OnChannelChangedListener channelChangedListener) {
        this.mChannelChangedListener = channelChangedListener;
    }

    private void initView(Context context) {
        mCurrentAreaId = 1;
        LayoutInflater.from(context).inflate(R.layout.item_nvr_play_view, this);
        ButterKnife.bind(this);
        mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
        mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
        mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
        mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
        // The numbers passed here are the area ids that come back in
        // onSingleClick/onDoubleClick/onLongClick. They must stay 1–4 to match the branches in
        // those methods.
        mnPlayControl1.setMNNvrControlLinstener(this, 1);
        mnPlayControl2.setMNNvrControlLinstener(this, 2);
        mnPlayControl3.setMNNvrControlLinstener(this, 3);
        mnPlayControl4.setMNNvrControlLinstener(this, 4);
        mnPlayControl1.showScreenshotAnimation(false);
        mnPlayControl2.showScreenshotAnimation(false);
        mnPlayControl3.showScreenshotAnimation(false);
        mnPlayControl4.showScreenshotAnimation(false);
    }

    /**
     * The parent must accept RelativeLayout.LayoutParams, since those are what is set here.
     */
    public void setLayout(int pixPix,int pixPiy){
        setLayoutParams(new RelativeLayout.LayoutParams(pixPix, pixPiy));
    }

    public void setPlayControlLinstener(MNPlayControlLinstener playControlLinstener) {
        this.mnPlayControlLinstener = playControlLinstener;
        mnPlayControl1.setPlayControlLinstener(mnPlayControlLinstener);
        mnPlayControl2.setPlayControlLinstener(mnPlayControlLinstener);
        mnPlayControl3.setPlayControlLinstener(mnPlayControlLinstener);
        mnPlayControl4.setPlayControlLinstener(mnPlayControlLinstener);
    }

    /**
     * Selects a tile: notifies the listener with that tile's control and device channel id, then
     * highlights only that tile. Clicking the already selected area does nothing, so the listener
     * is not notified twice.
     */
    @Override
    public void onSingleClick(int channelId) {
        if (mCurrentAreaId == channelId) return;
        mCurrentAreaId = channelId;
        if (null != mChannelChangedListener) {
            int cunnetChannelId;
            if (mCurrentAreaId == 1) {
                cunnetChannelId = mnPlayControl1.getChannelId();
                mChannelChangedListener.onChannelChanned(mnPlayControl1, cunnetChannelId);
            } else if (mCurrentAreaId == 2) {
                cunnetChannelId = mnPlayControl2.getChannelId();
                mChannelChangedListener.onChannelChanned(mnPlayControl2, cunnetChannelId);
            } else if (mCurrentAreaId == 3) {
                cunnetChannelId = mnPlayControl3.getChannelId();
                mChannelChangedListener.onChannelChanned(mnPlayControl3, cunnetChannelId);
            } else {
                cunnetChannelId = mnPlayControl4.getChannelId();
                mChannelChangedListener.onChannelChanned(mnPlayControl4, cunnetChannelId);
            }
        }
        // Only ids 1–4 change backgrounds; any other id leaves the previous highlight in place.
        if (mCurrentAreaId == 1) {
            rlChannel1.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_blue_normal));
            rlChannel2.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
            rlChannel3.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
            rlChannel4.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
        } else if (mCurrentAreaId == 2) {
            rlChannel1.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
            rlChannel2.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_blue_normal));
            rlChannel3.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
            rlChannel4.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
        } else if (mCurrentAreaId == 3) {
            rlChannel1.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
            rlChannel2.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
            rlChannel3.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_blue_normal));
            rlChannel4.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
        } else if (mCurrentAreaId == 4) {
            rlChannel1.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
            rlChannel2.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
            rlChannel3.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
            rlChannel4.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_blue_normal));
        }
    }

    private boolean   isScrrenChanging = false;
    /**
     * Posts the debounce reset on the main thread, the same thread that reads the flag in
     * onDoubleClick.
     */
    private Handler mainHandler       = new Handler(Looper.getMainLooper());

    /**
     * Toggles between split view and full screen for the clicked tile. Entering full screen hides
     * the other three tiles and both divider lines, then switches the tile to stream 0. Leaving
     * restores all four tiles on stream 1.
     */
    @Override
    public void onDoubleClick(int channelId) {
        LogUtil.i(TAG, "======================== onDoubleClick ==========================");
        LogUtil.i(TAG, "onDoubleClick : mnPlayControl1.getTaskStatus() :" + mnPlayControl1.getTaskStatus());
        LogUtil.i(TAG, "onDoubleClick : mnPlayControl2.getTaskStatus() :" + mnPlayControl2.getTaskStatus());
        LogUtil.i(TAG, "onDoubleClick : mnPlayControl3.getTaskStatus() :" + mnPlayControl3.getTaskStatus());
        LogUtil.i(TAG, "onDoubleClick : mnPlayControl4.getTaskStatus() :" + mnPlayControl4.getTaskStatus());
        // Double taps within 300 ms of the last accepted one are dropped. The flag is set before
        // the audio/talk/record checks below, so a refused attempt also blocks for 300 ms.
        if (isScrrenChanging) return;
        isScrrenChanging = true;
        mainHandler.postDelayed(()-> isScrrenChanging = false,300);
        // Runs before any tile visibility changes in both directions.
        setRender(); //全屏和分屏切换时刷新surfaceView
        if (is4Screen) {
            // Called first so the listener sees the clicked tile as current. The blue highlight it
            // sets is then replaced with the dark one for the full-screen tile.
            onSingleClick(channelId);
            if (channelId == 1) {
                rlChannel1.setVisibility(VISIBLE);
                rlChannel1.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
                rlChannel2.setVisibility(GONE);
                rlChannel3.setVisibility(GONE);
                rlChannel4.setVisibility(GONE);
                // Only the clicked tile keeps the second flag true; the other three get
                // false/false.
                mnPlayControl1.setSufferViewState(false, true);
                mnPlayControl2.setSufferViewState(false, false);
                mnPlayControl3.setSufferViewState(false, false);
                mnPlayControl4.setSufferViewState(false, false);
                mnPlayControl2.setVisibleV(GONE);
                mnPlayControl3.setVisibleV(GONE);
                mnPlayControl4.setVisibleV(GONE);
                hViewLine.setVisibility(GONE);
                vViewLine.setVisibility(GONE);
                mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL);
                mnPlayControl1.showScreenshotAnimation(true);
                mnPlayControl1.setStream(0);
            } else if (channelId == 2) {
                rlChannel1.setVisibility(GONE);
                rlChannel2.setVisibility(VISIBLE);
                rlChannel2.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
                rlChannel3.setVisibility(GONE);
                rlChannel4.setVisibility(GONE);
                mnPlayControl1.setSufferViewState(false, false);
                mnPlayControl2.setSufferViewState(false, true);
                mnPlayControl3.setSufferViewState(false, false);
                mnPlayControl4.setSufferViewState(false, false);
                mnPlayControl1.setVisibleV(GONE);
                mnPlayControl3.setVisibleV(GONE);
                mnPlayControl4.setVisibleV(GONE);
                hViewLine.setVisibility(GONE);
                vViewLine.setVisibility(GONE);
                mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL);
                mnPlayControl2.showScreenshotAnimation(true);
                mnPlayControl2.setStream(0);
            } else if (channelId == 3) {
                rlChannel1.setVisibility(GONE);
                rlChannel2.setVisibility(GONE);
                rlChannel3.setVisibility(VISIBLE);
                rlChannel3.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
                rlChannel4.setVisibility(GONE);
                mnPlayControl1.setSufferViewState(false, false);
                mnPlayControl2.setSufferViewState(false, false);
                mnPlayControl3.setSufferViewState(false, true);
                mnPlayControl4.setSufferViewState(false, false);
                mnPlayControl1.setVisibleV(GONE);
                mnPlayControl2.setVisibleV(GONE);
                mnPlayControl4.setVisibleV(GONE);
                hViewLine.setVisibility(GONE);
                vViewLine.setVisibility(GONE);
                mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL);
                mnPlayControl3.showScreenshotAnimation(true);
                mnPlayControl3.setStream(0);
            } else if (channelId == 4) {
                rlChannel1.setVisibility(GONE);
                rlChannel2.setVisibility(GONE);
                rlChannel3.setVisibility(GONE);
                rlChannel4.setVisibility(VISIBLE);
                rlChannel4.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
                mnPlayControl1.setSufferViewState(false, false);
                mnPlayControl2.setSufferViewState(false, false);
                mnPlayControl3.setSufferViewState(false, false);
                mnPlayControl4.setSufferViewState(false, true);
                mnPlayControl1.setVisibleV(GONE);
                mnPlayControl2.setVisibleV(GONE);
                mnPlayControl3.setVisibleV(GONE);
                hViewLine.setVisibility(GONE);
                vViewLine.setVisibility(GONE);
                mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL);
                mnPlayControl4.showScreenshotAnimation(true);
                mnPlayControl4.setStream(0);
            }
            mCurrentAreaId = channelId;
            is4Screen = false;
            // true is sent on entering full screen, so the value is the opposite of is4Screen.
            if (null != mChannelChangedListener)
                mChannelChangedListener.onNvrScreenChanned(true);
        } else {
            // Leaving full screen is refused while audio, talk or recording is active. Each shows
            // its own toast, and the screen stays full.
            if (audioIsOpen) {
                ToastUtils.MyToastBottom(getContext().getString(R.string.task_audio_playing));
                return;
            }
            if (talkIsOpen) {
                ToastUtils.MyToastBottom(getContext().getString(R.string.task_tolking));
                return;
            }
            if (recordIsOpen) {
                ToastUtils.MyToastBottom(getContext().getString(R.string.task_revideoing));
                return;
            }
            // Re-selects the tile so the listener and highlight follow it back into split view.
            onSingleClick(channelId);
            mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            mnPlayControl1.setToolActions();
            mnPlayControl2.setToolActions();
            mnPlayControl3.setToolActions();
            mnPlayControl4.setToolActions();
            mnPlayControl1.showScreenshotAnimation(false);
            mnPlayControl2.showScreenshotAnimation(false);
            mnPlayControl3.showScreenshotAnimation(false);
            mnPlayControl4.showScreenshotAnimation(false);
            mnPlayControl1.setSufferViewState(true, true);
            mnPlayControl2.setSufferViewState(true, true);
            mnPlayControl3.setSufferViewState(true, true);
            mnPlayControl4.setSufferViewState(true, true);
            // Per tile: a paused task is resumed and set to stream 1, and a running task only
            // switches to stream 1. Any other status starts live on 1, except status 404, which
            // leaves the tile untouched. Tiles 2–4 follow the same rule.
            if (mnPlayControl1.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                mnPlayControl1.mnts_Resume();
                mnPlayControl1.setStream(1);
            } else if (mnPlayControl1.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                mnPlayControl1.setStream(1);
            } else if (mnPlayControl1.getTaskStatus() != 404) {
                mnPlayControl1.startLive(1);
            }
            if (mnPlayControl2.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                mnPlayControl2.mnts_Resume();
                mnPlayControl2.setStream(1);
            } else if (mnPlayControl2.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                mnPlayControl2.setStream(1);
            } else if (mnPlayControl2.getTaskStatus() != 404) {
                mnPlayControl2.startLive(1);
            }
            if (mnPlayControl3.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                mnPlayControl3.mnts_Resume();
                mnPlayControl3.setStream(1);
            } else if (mnPlayControl3.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                mnPlayControl3.setStream(1);
            } else if (mnPlayControl3.getTaskStatus() != 404) {
                mnPlayControl3.startLive(1);
            }
            if (mnPlayControl4.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                mnPlayControl4.mnts_Resume();
                mnPlayControl4.setStream(1);
            } else if (mnPlayControl4.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                mnPlayControl4.setStream(1);
            } else if (mnPlayControl4.getTaskStatus() != 404) {
                mnPlayControl4.startLive(1);
            }
            mnPlayControl1.setVisibleV(VISIBLE);
            mnPlayControl2.setVisibleV(VISIBLE);
            mnPlayControl3.setVisibleV(VISIBLE);
            mnPlayControl4.setVisibleV(VISIBLE);
            if (mCurrentAreaId == 1) {
                rlChannel1.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_blue_normal));
                rlChannel2.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
                rlChannel3.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
                rlChannel4.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
            } else if (mCurrentAreaId ==2) {
                rlChannel1.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
                rlChannel2.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_blue_normal));
                rlChannel3.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
                rlChannel4.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
            } else if (mCurrentAreaId == 3) {
                rlChannel1.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
                rlChannel2.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
                rlChannel3.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_blue_normal));
                rlChannel4.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
            }else if (mCurrentAreaId == 4) {
                rlChannel1.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
                rlChannel2.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
                rlChannel3.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_dark_normal));
                rlChannel4.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bd_blue_normal));
            }
            // Dividers and all four tiles become visible only after every tile has been restarted
            // or resumed.
            hViewLine.setVisibility(VISIBLE);
            vViewLine.setVisibility(VISIBLE);
            rlChannel1.setVisibility(VISIBLE);
            rlChannel2.setVisibility(VISIBLE);
            rlChannel3.setVisibility(VISIBLE);
            rlChannel4.setVisibility(VISIBLE);
            is4Screen = true;
            // false is sent on returning to the split view.
            if (null != mChannelChangedListener)
                mChannelChangedListener.onNvrScreenChanned(false);
        }
    }

    /**
     * A long press only selects the tile; it never changes the layout.
     */
    @Override
    public void onLongClick(int channelId) {
        onSingleClick(channelId);
    }

    /**
     * Forwarded only when a listener is set; otherwise the request is dropped.
     */
    @Override
    public void addIpcForChannel(int channelId) {
        if (null!=mChannelChangedListener){
            LogUtil.i(TAG,"==== addIpcForChannel ===" + channelId);
            mChannelChangedListener.addIpcForChannel(channelId);
        }
    }

    /**
     * Connects the device by serial on the pool thread, so it returns before linking finishes.
     * Each branch queries the link status again, so the status can change between checks.
     */
    public void linkToStartTask(final String sn, final boolean isShareDev) {
        LogUtil.i(TAG, "linkToStartTask : " + sn + " , " + isShareDev);
        threadPool.execute(() -> {
            //开启任务
            LogUtil.WriteLog(TAG, sn, "==== 当前连接状态 ===" + MNJni.GetDeviceLinkStatus(sn));
            // No session exists: link, then record the serial in Constants.DEVLIST once. If it is
            // already present, it is not added again.
            if (MNJni.GetDeviceLinkStatus(sn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal()) {
                //未连接
                LogUtil.WriteLog(TAG, sn, "连接状态 == MNP2P_SESSION_STATUS_UNEXIST， isShareDev = ：" + isShareDev + ", 去连接设备...");
                MNJni.LinkToDevice(sn, isShareDev);
                if (!Constants.DEVLIST.contains(sn)) {
                    Constants.DEVLIST.add(sn);
                }
            } else if (MNJni.GetDeviceLinkStatus(sn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKING.ordinal()) {
                //连接中，正在连接
            } else if (MNJni.GetDeviceLinkStatus(sn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal()) {
                //连接成功
            } else if (MNJni.GetDeviceLinkStatus(sn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_FAILED.ordinal()) {
                //连接失败
                LogUtil.WriteLog(TAG, sn, "连接状态 == MNP2P_SESSION_STATUS_FAILED， isShareDev = ：" + isShareDev + ", 去连接设备...");
                // A failed session is destroyed before relinking, so the new link replaces it
                // instead of sitting beside it.
                MNJni.DestroyLink(sn);
                MNJni.LinkToDevice(sn, isShareDev);
                if (!Constants.DEVLIST.contains(sn)) {
                    Constants.DEVLIST.add(sn);
                }
            }
        });
    }

    /**
     * Loads the device into the tiles. With isStartLive false, each tile only shows the connecting
     * state and no stream is started.
     */
    public void setDeviceInfo(DevicesBean mDeviceInfo, boolean isStartLive) {
        // Must be set before getNvrChannelImage, which reads the channel images from this field.
        this.mDeviceInfo = mDeviceInfo;
        // Builds one bean per NVR channel 0–3 into tiles 1–4. Each bean copies serial and
        // authority and takes its own channel image.
        if (mDeviceInfo.getType() == 4) { //类型4为NVR
            //四个通道
            DevicesBean channelBean0 = new DevicesBean();
            channelBean0.setType(4);
            channelBean0.setChannels(0);
            channelBean0.setSn(mDeviceInfo.getSn());
            // The name is the parent name plus the 1-based channel number, e.g. "Hall" becomes
            // "Hall1" for channel 0.
            channelBean0.setDev_name(mDeviceInfo.getDev_name() + "1");
            channelBean0.setAuthority(mDeviceInfo.getAuthority());
            channelBean0.setLogo(getNvrChannelImage(0));
            mnPlayControl1.setDeviceInfo(channelBean0, 0);
            mnPlayControl1.showPerPic(channelBean0);
            mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            if (isStartLive)
                mnPlayControl1.startLive(1);
            else
                mnPlayControl1.mntsStateConnecting();

            DevicesBean channelBean1 = new DevicesBean();
            channelBean1.setType(4);
            channelBean1.setChannels(1);
            channelBean1.setSn(mDeviceInfo.getSn());
            channelBean1.setDev_name(mDeviceInfo.getDev_name() + "2");
            channelBean1.setAuthority(mDeviceInfo.getAuthority());
            channelBean1.setLogo(getNvrChannelImage(1));
            mnPlayControl2.setDeviceInfo(channelBean1, 1);
            mnPlayControl2.showPerPic(channelBean1);
            mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            if (isStartLive)
                mnPlayControl2.startLive(1);
            else
                mnPlayControl2.mntsStateConnecting();

            DevicesBean channelBean2 = new DevicesBean();
            channelBean2.setType(4);
            channelBean2.setChannels(2);
            channelBean2.setSn(mDeviceInfo.getSn());
            channelBean2.setDev_name(mDeviceInfo.getDev_name() + "3");
            channelBean2.setAuthority(mDeviceInfo.getAuthority());
            channelBean2.setLogo(getNvrChannelImage(2));
            mnPlayControl3.setDeviceInfo(channelBean2, 2);
            mnPlayControl3.showPerPic(channelBean2);
            mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            if (isStartLive)
                mnPlayControl3.startLive(1);
            else
                mnPlayControl3.mntsStateConnecting();

            DevicesBean channelBean3 = new DevicesBean();
            channelBean3.setType(4);
            channelBean3.setChannels(3);
            channelBean3.setSn(mDeviceInfo.getSn());
            channelBean3.setDev_name(mDeviceInfo.getDev_name() + "4");
            channelBean3.setAuthority(mDeviceInfo.getAuthority());
            channelBean3.setLogo(getNvrChannelImage(3));
            mnPlayControl4.setDeviceInfo(channelBean3, 3);
            mnPlayControl4.showPerPic(channelBean3);
            mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            if (isStartLive)
                mnPlayControl4.startLive(1);
            else
                mnPlayControl4.mntsStateConnecting();
            LogUtil.i("NvrPlayView", "0 channelId: " + channelBean0.getChannels() + ", 1 channelId: " + channelBean1.getChannels()
                    + ", 2 channelId: " + channelBean2.getChannels() + ", 3 channelId: " + channelBean3.getChannels());
            LogUtil.i("NvrPlayView", "0 channelId: " + channelBean0.getChannels() + " , logo : " + channelBean0.getLogo());
            LogUtil.i("NvrPlayView", "1 channelId: " + channelBean1.getChannels() + " , logo : " + channelBean1.getLogo());
            LogUtil.i("NvrPlayView", "2 channelId: " + channelBean2.getChannels() + " , logo : " + channelBean2.getLogo());
            LogUtil.i("NvrPlayView", "3 channelId: " + channelBean3.getChannels() + " , logo : " + channelBean3.getLogo());
        } else {
            // A non-NVR device is forced onto channel 0 and shown only in tile 1, with a
            // transparent background and no dividers.
            mDeviceInfo.setChannels(0);
            mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE);
            mnPlayControl1.setISSwitch(true);
            mnPlayControl2.setVisibleV(GONE);
            mnPlayControl3.setVisibleV(GONE);
            mnPlayControl4.setVisibleV(GONE);
            hViewLine.setVisibility(GONE);
            vViewLine.setVisibility(GONE);
            rlChannel1.setVisibility(VISIBLE);
            rlChannel1.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.transparent));
            rlChannel2.setVisibility(GONE);
            rlChannel3.setVisibility(GONE);
            rlChannel4.setVisibility(GONE);
            mnPlayControl1.setDeviceInfo(mDeviceInfo, 0);
            mnPlayControl1.showPerPic(mDeviceInfo);
            mnPlayControl1.setVisibleV(VISIBLE);
            if (isStartLive) {
                // Authority 0 links as not shared; any other value links as shared.
                mnPlayControl1.linkToStartTask(mDeviceInfo.getSn(), mDeviceInfo.getAuthority() == 0 ? false : true);
                mnPlayControl1.startLive(0);
            } else {
                mnPlayControl1.mntsStateConnecting();
            }
        }
        // The listener is always told tile 1 / channel 0 and split mode (false), whatever the
        // device type.
        if (null != mChannelChangedListener) {
            mChannelChangedListener.onChannelChanned(mnPlayControl1, 0);
            mChannelChangedListener.onNvrScreenChanned(false);
        }
    }

    /**
     * Assigns channel beans to tiles in list order and labels each tile, without starting any
     * stream. Entries after the fourth are ignored. With fewer than four, the remaining tiles keep
     * their earlier content.
     */
    public void setNvrIpcPerImage(DevicesBean mDeviceInfo, ArrayList<Integer> list) {
        this.mDeviceInfo = mDeviceInfo;
        LogUtil.i(TAG, "setNvrIpcPerImage : " + new Gson().toJson(list));
        int i = 0;
        for (int channelId : list) {
            DevicesBean channelBean = new DevicesBean();
            channelBean.setType(4);
            channelBean.setChannels(channelId);
            channelBean.setSn(mDeviceInfo.getSn());
            // A channel id of 5 gives the parent name plus "6" and a tile label of "6".
            channelBean.setDev_name(mDeviceInfo.getDev_name() + (channelId + 1));
            channelBean.setAuthority(mDeviceInfo.getAuthority());
            channelBean.setLogo(getNvrChannelImage(channelId));
            if (0 == i) {
                mnPlayControl1.setDeviceInfo(channelBean, channelId);
                mnPlayControl1.showPerPic(channelBean);
                mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
                tvDevName1.setText("" + (channelId+1));
            } else if (1 == i) {
                mnPlayControl2.setDeviceInfo(channelBean, channelId);
                mnPlayControl2.showPerPic(channelBean);
                mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
                tvDevName2.setText("" + (channelId+1));
            } else if (2 == i) {
                mnPlayControl3.setDeviceInfo(channelBean, channelId);
                mnPlayControl3.showPerPic(channelBean);
                mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
                tvDevName3.setText("" + (channelId+1));
            } else if (3 == i) {
                mnPlayControl4.setDeviceInfo(channelBean, channelId);
                mnPlayControl4.showPerPic(channelBean);
                mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
                tvDevName4.setText("" + (channelId+1));
            }
            i++;
        }
    }

    /**
     * Same tile assignment as setNvrIpcPerImage, but starts live on stream 1 for each filled tile
     * and leaves labels unchanged.
     */
    public void setDeviceInfo(DevicesBean mDeviceInfo, ArrayList<Integer> list) {
        this.mDeviceInfo = mDeviceInfo;
        int i = 0;
        for (int channelId : list) {
            DevicesBean channelBean = new DevicesBean();
            channelBean.setType(4);
            channelBean.setChannels(channelId);
            channelBean.setSn(mDeviceInfo.getSn());
            channelBean.setDev_name(mDeviceInfo.getDev_name() + (channelId + 1));
            channelBean.setAuthority(mDeviceInfo.getAuthority());
            channelBean.setLogo(getNvrChannelImage(channelId));
            if (0 == i) {
                mnPlayControl1.setDeviceInfo(channelBean, channelId);
                mnPlayControl1.showPerPic(channelBean);
                mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
                mnPlayControl1.startLive(1);
            } else if (1 == i) {
                mnPlayControl2.setDeviceInfo(channelBean, channelId);
                mnPlayControl2.showPerPic(channelBean);
                mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
                mnPlayControl2.startLive(1);
            } else if (2 == i) {
                mnPlayControl3.setDeviceInfo(channelBean, channelId);
                mnPlayControl3.showPerPic(channelBean);
                mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
                mnPlayControl3.startLive(1);
            } else if (3 == i) {
                mnPlayControl4.setDeviceInfo(channelBean, channelId);
                mnPlayControl4.showPerPic(channelBean);
                mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
                mnPlayControl4.startLive(1);
            }
            i++;
        }
        // Reports channel 0 for tile 1 even when the first list entry is another channel.
        if (null != mChannelChangedListener)
            mChannelChangedListener.onChannelChanned(mnPlayControl1, 0);
    }

    /**
     * Like setDeviceInfo(bean, true), except the non-NVR path links before loading the tile. It
     * also sends no onNvrScreenChanned.
     */
    public void setDeviceInfo(DevicesBean mDeviceInfo) {
        this.mDeviceInfo = mDeviceInfo;
        if (mDeviceInfo.getType() == 4) { //类型4为NVR
            //四个通道
            DevicesBean channelBean0 = new DevicesBean();
            channelBean0.setType(4);
            channelBean0.setChannels(0);
            channelBean0.setSn(mDeviceInfo.getSn());
            channelBean0.setDev_name(mDeviceInfo.getDev_name() + "1");
            channelBean0.setAuthority(mDeviceInfo.getAuthority());
            channelBean0.setLogo(getNvrChannelImage(0));
            mnPlayControl1.setDeviceInfo(channelBean0, 0);
            mnPlayControl1.showPerPic(channelBean0);
            mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            mnPlayControl1.startLive(1);

            DevicesBean channelBean1 = new DevicesBean();
            channelBean1.setType(4);
            channelBean1.setChannels(1);
            channelBean1.setSn(mDeviceInfo.getSn());
            channelBean1.setDev_name(mDeviceInfo.getDev_name() + "2");
            channelBean1.setAuthority(mDeviceInfo.getAuthority());
            channelBean1.setLogo(getNvrChannelImage(1));
            mnPlayControl2.setDeviceInfo(channelBean1, 1);
            mnPlayControl2.showPerPic(channelBean1);
            mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            mnPlayControl2.startLive(1);

            DevicesBean channelBean2 = new DevicesBean();
            channelBean2.setType(4);
            channelBean2.setChannels(2);
            channelBean2.setSn(mDeviceInfo.getSn());
            channelBean2.setDev_name(mDeviceInfo.getDev_name() + "3");
            channelBean2.setAuthority(mDeviceInfo.getAuthority());
            channelBean2.setLogo(getNvrChannelImage(2));
            mnPlayControl3.setDeviceInfo(channelBean2, 2);
            mnPlayControl3.showPerPic(channelBean2);
            mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            mnPlayControl3.startLive(1);

            DevicesBean channelBean3 = new DevicesBean();
            channelBean3.setType(4);
            channelBean3.setChannels(3);
            channelBean3.setSn(mDeviceInfo.getSn());
            channelBean3.setDev_name(mDeviceInfo.getDev_name() + "4");
            channelBean3.setAuthority(mDeviceInfo.getAuthority());
            channelBean3.setLogo(getNvrChannelImage(3));
            mnPlayControl4.setDeviceInfo(channelBean3, 3);
            mnPlayControl4.showPerPic(channelBean3);
            mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            mnPlayControl4.startLive(1);
        } else {
            mDeviceInfo.setChannels(0);
            mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE);
            mnPlayControl1.setISSwitch(true);
            mnPlayControl2.setVisibleV(GONE);
            mnPlayControl3.setVisibleV(GONE);
            mnPlayControl4.setVisibleV(GONE);
            hViewLine.setVisibility(GONE);
            vViewLine.setVisibility(GONE);
            rlChannel1.setVisibility(VISIBLE);
            rlChannel1.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.transparent));
            rlChannel2.setVisibility(GONE);
            rlChannel3.setVisibility(GONE);
            rlChannel4.setVisibility(GONE);
            mnPlayControl1.linkToStartTask(mDeviceInfo.getSn(), mDeviceInfo.getAuthority() == 0 ? false : true);
            mnPlayControl1.setDeviceInfo(mDeviceInfo, 0);
            mnPlayControl1.showPerPic(mDeviceInfo);
            mnPlayControl1.setVisibleV(VISIBLE);
            mnPlayControl1.startLive(0);
        }
        if (null != mChannelChangedListener)
            mChannelChangedListener.onChannelChanned(mnPlayControl1, 0);
    }

    /**
     * Returns the image URL of the first entry whose channel_no equals the given channel. Returns
     * null when the list is null or nothing matches. mDeviceInfo must already be set.
     */
    public String getNvrChannelImage(int i) {
        List<DevicesBean.ChannelImagesBean> channelImagesBeans = mDeviceInfo.getChannel_images();
        if (null == channelImagesBeans) return null;
        for (DevicesBean.ChannelImagesBean channelImages : channelImagesBeans) {
            if (channelImages.getChannel_no() == i) {
                return channelImages.getImage_url();
            }
        }
        return null;
    }

    /**
     * Reconnects and restarts live video for the current layout, then re-announces the selected
     * tile and layout to the listener.
     */
    public void reStartLive() { //重新依次开启视频
        LogUtil.i(TAG, "reStartLive : " + mnPlayControl1.getTaskStatus() + " , " + mnPlayControl2.getTaskStatus() + " , " + mnPlayControl3.getTaskStatus()
                + " , " + mnPlayControl4.getTaskStatus());
        // Linking runs on the pool, so the startLive calls below may start before the link attempt
        // completes.
        linkToStartTask(mDeviceInfo.getSn(), mDeviceInfo.getAuthority() == 0 ? false : true);
        // Split view re-applies the model, click listeners and animation setting before starting
        // all four tiles on stream 1. Here no tile's status is checked first.
        if (is4Screen) {
            LogUtil.i(TAG, "---reStartLive start Time :" + System.currentTimeMillis());
            mnPlayControl1.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            mnPlayControl2.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            mnPlayControl3.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            mnPlayControl4.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE);
            mnPlayControl1.setMNNvrControlLinstener(this, 1);
            mnPlayControl2.setMNNvrControlLinstener(this, 2);
            mnPlayControl3.setMNNvrControlLinstener(this, 3);
            mnPlayControl4.setMNNvrControlLinstener(this, 4);
            mnPlayControl1.showScreenshotAnimation(false);
            mnPlayControl2.showScreenshotAnimation(false);
            mnPlayControl3.showScreenshotAnimation(false);
            mnPlayControl4.showScreenshotAnimation(false);
            LogUtil.i(TAG, "---reStartLive --- Time :" + System.currentTimeMillis());
            mnPlayControl1.startLive(1);
            mnPlayControl2.startLive(1);
            mnPlayControl3.startLive(1);
            mnPlayControl4.startLive(1);
            LogUtil.i(TAG, "---reStartLive end Time :" + System.currentTimeMillis());
        } else {
            // Full screen restarts only the selected tile on stream 0, and skips it when its
            // status is 404.
            if (mCurrentAreaId == 1) {
                if (mnPlayControl1.getTaskStatus() != 404) {
                    mnPlayControl1.startLive(0);
                }
            } else if (mCurrentAreaId == 2) {
                if (mnPlayControl2.getTaskStatus() != 404) {
                    mnPlayControl2.startLive(0);
                }
            } else if (mCurrentAreaId == 3) {
                if (mnPlayControl3.getTaskStatus() != 404) {
                    mnPlayControl3.startLive(0);
                }
            } else if (mCurrentAreaId == 4) {
                if (mnPlayControl4.getTaskStatus() != 404) {
                    mnPlayControl4.startLive(0);
                }
            }
        }
        if (null != mChannelChangedListener) {
            int cunnetChannelId;
            if (mCurrentAreaId == 1) {
                cunnetChannelId = mnPlayControl1.getChannelId();
                mChannelChangedListener.onChannelChanned(mnPlayControl1, cunnetChannelId);
            } else if (mCurrentAreaId == 2) {
                cunnetChannelId = mnPlayControl2.getChannelId();
                mChannelChangedListener.onChannelChanned(mnPlayControl2, cunnetChannelId);
            } else if (mCurrentAreaId == 3) {
                cunnetChannelId = mnPlayControl3.getChannelId();
                mChannelChangedListener.onChannelChanned(mnPlayControl3, cunnetChannelId);
            } else {
                cunnetChannelId = mnPlayControl4.getChannelId();
                mChannelChangedListener.onChannelChanned(mnPlayControl4, cunnetChannelId);
            }
            // Sends true when in full screen, matching onDoubleClick.
            mChannelChangedListener.onNvrScreenChanned(!is4Screen);
        }
    }

    /**
     * Each tile is released in its own pool task. The four may finish in any order, after this
     * method returns.
     */
    public void releaseTask() {
        LogUtil.i(TAG, "releaseTask : " + mnPlayControl1.getTaskStatus() + " , " + mnPlayControl2.getTaskStatus() + " , " +
                mnPlayControl3.getTaskStatus() + " , " + mnPlayControl4.getTaskStatus());
        threadPool.execute(()-> mnPlayControl1.releaseTask());
        threadPool.execute(()-> mnPlayControl2.releaseTask());
        threadPool.execute(()-> mnPlayControl3.releaseTask());
        threadPool.execute(()-> mnPlayControl4.releaseTask());
    }

    public void resumeTask() {
        LogUtil.i(TAG, "pauseTask : " + mnPlayControl1.getTaskStatus() + " , " + mnPlayControl2.getTaskStatus() + " , " + mnPlayControl3.getTaskStatus()
                + " , " + mnPlayControl4.getTaskStatus());
        // Tiles whose status is 404 are skipped; the rest are resumed.
        if (mnPlayControl1.getTaskStatus() != 404) {
            mnPlayControl1.mnts_Resume();
        }
        if (mnPlayControl2.getTaskStatus() != 404) {
            mnPlayControl2.mnts_Resume();
        }
        if (mnPlayControl3.getTaskStatus() != 404) {
            mnPlayControl3.mnts_Resume();
        }
        if (mnPlayControl4.getTaskStatus() != 404) {
            mnPlayControl4.mnts_Resume();
        }
    }

    /**
     * Tiles whose status is 404 are skipped; the rest are paused.
     */
    public void pauseTask() {
        LogUtil.i(TAG, "pauseTask : " + mnPlayControl1.getTaskStatus() + " , " + mnPlayControl2.getTaskStatus() + " , " + mnPlayControl3.getTaskStatus()
                + " , " + mnPlayControl4.getTaskStatus());
        if (mnPlayControl1.getTaskStatus() != 404) {
            mnPlayControl1.mnts_Paused();
        }
        if (mnPlayControl2.getTaskStatus() != 404) {
            mnPlayControl2.mnts_Paused();
        }
        if (mnPlayControl3.getTaskStatus() != 404) {
            mnPlayControl3.mnts_Paused();
        }
        if (mnPlayControl4.getTaskStatus() != 404) {
            mnPlayControl4.mnts_Paused();
        }
    }

    /**
     * Per tile, release and finish run in one task, so finishControl always follows that tile's
     * releaseTask. The four tiles still run independently of each other.
     */
    public void onRelease() {
        LogUtil.i(TAG, "onRelease : " + mnPlayControl1.getTaskStatus() + " , " + mnPlayControl2.getTaskStatus() + " , " + mnPlayControl3.getTaskStatus()
                + " , " + mnPlayControl4.getTaskStatus());
        threadPool.execute(() -> {
            mnPlayControl1.releaseTask();
            mnPlayControl1.finishControl();
        });
        threadPool.execute(() -> {
            mnPlayControl2.releaseTask();
            mnPlayControl2.finishControl();
        });
        threadPool.execute(() -> {
            mnPlayControl3.releaseTask();
            mnPlayControl3.finishControl();
        });
        threadPool.execute(() -> {
            mnPlayControl4.releaseTask();
            mnPlayControl4.finishControl();
        });
    }

    /**
     * Only tiles whose task is running take a device picture.
     */
    public void setPic() {
        if (null != mnPlayControl1 && mnPlayControl1.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
            mnPlayControl1.setDevPic();
        }
        if (null != mnPlayControl2 && mnPlayControl2.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
            mnPlayControl2.setDevPic();
        }
        if (null != mnPlayControl3 && mnPlayControl3.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
            mnPlayControl3.setDevPic();
        }
        if (null != mnPlayControl4 && mnPlayControl4.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
            mnPlayControl4.setDevPic();
        }
    }

    public void setToolVisibility() {
        mnPlayControl1.setToolVisibility();
        mnPlayControl2.setToolVisibility();
        mnPlayControl3.setToolVisibility();
        mnPlayControl4.setToolVisibility();
    }

    /**
     * Each state entry goes to the tile whose current channel id matches. The first match in tile
     * order 1–4 wins, and entries matching no tile are ignored.
     */
    public void setNvrIpcInfo(ArrayList<NvrIpcStateBean> nvrIpcStateBeans) {
        for (NvrIpcStateBean nvrIpcStateBean : nvrIpcStateBeans) {
            if (nvrIpcStateBean.getChannelId() == mnPlayControl1.getChannelId()) {
                if (nvrIpcStateBean.isEnable()) {
                    // Enabled with netLogin 0 shows the tile offline; enabled with any other value
                    // marks a camera present. Disabled marks the channel as having no camera.
                    if (nvrIpcStateBean.getNetLogin() == 0) {
                        mnPlayControl1.mntsStateDeviceOffline();
                    } else {
                        mnPlayControl1.nvrChannalIdHadIpc();
                    }
                } else {
                    mnPlayControl1.nvrChannalIdNullIpc();
                }
            } else if (nvrIpcStateBean.getChannelId() == mnPlayControl2.getChannelId()) {
                if (nvrIpcStateBean.isEnable()) {
                    if (nvrIpcStateBean.getNetLogin() == 0) {
                        mnPlayControl2.mntsStateDeviceOffline();
                    } else {
                        mnPlayControl2.nvrChannalIdHadIpc();
                    }
                } else {
                    mnPlayControl2.nvrChannalIdNullIpc();
                }
            } else if (nvrIpcStateBean.getChannelId() == mnPlayControl3.getChannelId()) {
                if (nvrIpcStateBean.isEnable()) {
                    if (nvrIpcStateBean.getNetLogin() == 0) {
                        mnPlayControl3.mntsStateDeviceOffline();
                    } else {
                        mnPlayControl3.nvrChannalIdHadIpc();
                    }
                } else {
                    mnPlayControl3.nvrChannalIdNullIpc();
                }
            } else if (nvrIpcStateBean.getChannelId() == mnPlayControl4.getChannelId()) {
                if (nvrIpcStateBean.isEnable()) {
                    if (nvrIpcStateBean.getNetLogin() == 0) {
                        mnPlayControl4.mntsStateDeviceOffline();
                    } else {
                        mnPlayControl4.nvrChannalIdHadIpc();
                    }
                } else {
                    mnPlayControl4.nvrChannalIdNullIpc();
                }
            }
        }

    }

    /**
     * cam_0..cam_3 map to tiles 1..4 by position, not by the tiles' channel ids. A null cam entry
     * leaves its tile unchanged.
     */
    public void setNvrIpcInfo(RemoteBean remoteBean) {
        if (remoteBean == null)
            return;
        if (remoteBean.getParams() == null)
            return;
        if (remoteBean.getParams().getTable() == null)
            return;
        RemoteBean.ParamsBean.TableBean tableBean = remoteBean.getParams().getTable();
        if (tableBean == null) return;
        if (tableBean.getCam_0() != null) {
            if (tableBean.getCam_0().isEnable()) {
                mnPlayControl1.nvrChannalIdHadIpc();
            } else {
                mnPlayControl1.nvrChannalIdNullIpc();
            }
        }
        if (tableBean.getCam_1() != null) {
            if (tableBean.getCam_1().isEnable()) {
                mnPlayControl2.nvrChannalIdHadIpc();
            } else {
                mnPlayControl2.nvrChannalIdNullIpc();
            }
        }
        if (tableBean.getCam_2() != null) {
            if (tableBean.getCam_2().isEnable()) {
                mnPlayControl3.nvrChannalIdHadIpc();
            } else {
                mnPlayControl3.nvrChannalIdNullIpc();
            }
        }
        if (tableBean.getCam_3() != null) {
            if (tableBean.getCam_3().isEnable()) {
                mnPlayControl4.nvrChannalIdHadIpc();
            } else {
                mnPlayControl4.nvrChannalIdNullIpc();
            }
        }
    }

    //全屏和分屏切换时刷新surfaceView
    public void setRender() {
        // Called in onDoubleClick before tile visibility changes, on all four tiles including
        // hidden ones.
        mnPlayControl1.setRender();
        mnPlayControl2.setRender();
        mnPlayControl3.setRender();
        mnPlayControl4.setRender();
    }

    /**
     * The three flags below are read only when leaving full screen, where any true value blocks
     * the switch.
     */
    public void audioIsChanged(boolean audioIsChanged) {
        audioIsOpen = audioIsChanged;
    }

    public void talkIsChanged(boolean talkIsChanged) {
        talkIsOpen = talkIsChanged;
    }

    public void recordIsChanged(boolean recordIsChanged) {
        recordIsOpen = recordIsChanged;
    }

    /**
     * Callbacks from NvrPlayView, all made on the thread that drove the click or call.
     */
    public interface OnChannelChangedListener {
        /**
         * Receives the selected tile's control and its device channel id, not its area id.
         */
        void onChannelChanned(PrilaLixPlayControl playControl, int channelId);

        /**
         * Despite the parameter name, true means full screen was entered and false means the split
         * view is shown.
         */
        void onNvrScreenChanned(boolean is4Screen);

        void addIpcForChannel(int channelId);
    }

}
