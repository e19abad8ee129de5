/*
 * Owners configure the tile (device, model, listeners) and issue task commands. sdkCall puts every
 * SDK command on a queue that runs them one after another on the app thread pool. The SDK answers
 * through IMNVideoFace, and each status of the current task is mapped to tips and buttons and
 * passed on to the listeners. taskContext is the shared state: it is written only inside queued
 * calls and read on any thread to filter callbacks. startLive registers with the video processor
 * and finishControl unregisters.
 */
package com.prilalix.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.R;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.databinding.PrilalixPlayControlBinding;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.views.StartdevLive;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;

import MNSDK.MNJni;
import MNSDK.MNVideoProcessor;
import MNSDK.inface.IMNVideoFace;

/**
 * One live-video tile: it links the device, runs a real-play task on one device channel through
 * the device SDK (prepare, configure, start, pause, resume, destroy) and shows the task's state
 * (connecting, playing, paused, offline, failed) with its tip, buttons and frame rate. Decoded
 * frames are not drawn: the surface of the layout stands where they would be.
 * SDK calls run in order, off the main thread; states come back on the main thread.
 */
public class PrilaLixPlayControl extends FrameLayout implements IMNVideoFace {
    /** getTaskStatus() while the control has no task. */
    public static final int MNTS_NO_TASK = 404;

    private final PrilalixPlayControlBinding binding;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** SDK calls waiting to run, in order, one at a time on the app's thread pool. */
    private final ArrayDeque<Runnable> sdkCalls = new ArrayDeque<>();
    /**
     * True from the moment a queued call is handed to the pool until the queue is found empty;
     * guarded by this object's monitor.
     */
    private boolean sdkCallRunning;
    /**
     * 0 means no task. It is volatile because it is written on pool threads and read on the main
     * and SDK threads.
     */
    private volatile long taskContext;
    private DevicesBean mDevice;
    private int mChannelId;
    /**
     * Defaults to 1 (sub stream), so the retry button uses that stream until startLive or
     * setStream changes it.
     */
    private int mStream = 1;
    /**
     * Echoed back in every MNNvrControlLinstener call so the listener can tell the tiles apart.
     */
    private int mArea;
    private MNControlAction.MN_VIDEO mVideoModel = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE;
    private MNNvrControlLinstener mNvrLinstener;
    private MNPlayControlLinstener mPlayLinstener;
    private LiveStatusLinstener mLiveStatusLinstener;
    /**
     * 0 means no first tap is waiting for its pair.
     */
    private long lastClickTime;
    /**
     * Posted with a delay on the first tap and removed if a second tap comes in time, so a double
     * tap never also yields a single click.
     */
    private final Runnable singleClick = () -> {
        if (mNvrLinstener != null) mNvrLinstener.onSingleClick(mArea);
    };

    public PrilaLixPlayControl(Context context) {
        this(context, null);
    }

    public PrilaLixPlayControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PrilalixPlayControlBinding.inflate(LayoutInflater.from(context), this, true);
        binding.mainFrameLay.setOnClickListener(v -> onTileClick());
        binding.mainFrameLay.setOnLongClickListener(v -> {
            if (mNvrLinstener != null) mNvrLinstener.onLongClick(mArea);
            return true;
        });
        // Retry restarts the task with the last stream requested.
        binding.btnRego.setOnClickListener(v -> startLive(mStream));
        binding.toolPlay.setOnClickListener(v -> mnts_Resume());
        binding.btnAddChannel.setOnClickListener(v -> {
            if (mNvrLinstener != null) mNvrLinstener.addIpcForChannel(mChannelId);
        });
        // Runs with the default LIVE model, so the tool bar starts visible; setVideoModel does not
        // re-apply it, so call setToolActions after changing the model.
        setToolActions();
    }

    /** A second tap within the double-tap time is a double click; a lone tap is a single click. */
    private void onTileClick() {
        long now = SystemClock.uptimeMillis();
        // With a timeout T of 300 ms, a tap at 1000 and another at 1200 make a double click and
        // cancel the pending single click. A third tap at 1500 finds lastClickTime at 0 and starts
        // a new pair. A long press returns true, so no click follows it.
        if (lastClickTime != 0 && now - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
            lastClickTime = 0;
            mainHandler.removeCallbacks(singleClick);
            if (mNvrLinstener != null) mNvrLinstener.onDoubleClick(mArea);
        } else {
            lastClickTime = now;
            mainHandler.postDelayed(singleClick, ViewConfiguration.getDoubleTapTimeout());
        }
    }

    /**
     * Only stores the values; a running task keeps its old device and channel until startLive.
     */
    public void setDeviceInfo(DevicesBean device, int channel) {
        mDevice = device;
        mChannelId = channel;
    }

    public int getChannelId() {
        return mChannelId;
    }

    /** Shows the device's (or channel's) last picture until the video runs. */
    public void showPerPic(DevicesBean device) {
        binding.ivLiveImage.setVisibility(VISIBLE);
        // With no logo the image view is shown with whatever it held before.
        if (device != null && device.getLogo() != null && !device.getLogo().isEmpty()) {
            Glide.with(getContext()).load(device.getLogo()).into(binding.ivLiveImage);
        }
    }

    public void setVideoModel(MNControlAction.MN_VIDEO videoModel) {
        mVideoModel = videoModel;
    }

    /** The tool bar belongs to a single camera's view and to a full-screen NVR tile. */
    public void setToolActions() {
        boolean tools = mVideoModel == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE || mVideoModel == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL;
        binding.llScreenToolsLay.setVisibility(tools ? VISIBLE : GONE);
    }

    public void setToolVisibility() {
        // Toggles between visible and gone; an invisible bar becomes visible.
        binding.llScreenToolsLay.setVisibility(binding.llScreenToolsLay.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void setMNNvrControlLinstener(MNNvrControlLinstener linstener, int area) {
        mNvrLinstener = linstener;
        mArea = area;
    }

    public void setPlayControlLinstener(MNPlayControlLinstener linstener) {
        mPlayLinstener = linstener;
    }

    public void setLiveStatusLinstener(LiveStatusLinstener linstener) {
        mLiveStatusLinstener = linstener;
    }

    public void showScreenshotAnimation(boolean show) {
        binding.ivScreenshot.setVisibility(show ? VISIBLE : GONE);
    }

    /** The stream switch (main / sub stream) is offered on a single camera's view. */
    public void setISSwitch(boolean isSwitch) {
        binding.ivSwitchStreamScreen.setVisibility(isSwitch ? VISIBLE : GONE);
    }

    /** isSplit: shown among four tiles (no data-flow text); isShown: the surface is kept. */
    public void setSufferViewState(boolean isSplit, boolean isShown) {
        // Split and shown keeps the surface without the frame-rate text, shown alone keeps both,
        // and not shown hides both.
        binding.glsfView.setVisibility(isShown ? VISIBLE : GONE);
        binding.realplayerDataflowTxt.setVisibility(!isSplit && isShown ? VISIBLE : GONE);
    }

    public void setVisibleV(int visibility) {
        setVisibility(visibility);
    }

    public void setRender() {
        binding.glsfView.requestLayout();
    }

    public String getTipTagTip() {
        // Empty once the task is running, because RUNNING clears the tip.
        return binding.tvTipmsg.getText().toString();
    }

    // ---------------------------------------------------------------- device link and task

    private synchronized void sdkCall(Runnable call) {
        // Each call is wrapped so that its end, even by an exception, starts the next one, which
        // keeps the queue first in, first out with one call at a time.
        sdkCalls.offer(() -> {
            try {
                call.run();
            } finally {
                nextSdkCall();
            }
        });
        // When a call is already running, the new one waits for that call's finally block to start
        // it.
        if (!sdkCallRunning) nextSdkCall();
    }

    /**
     * Synchronized with sdkCall so adding and taking calls cannot race. Queuing A while idle runs
     * A, and B queued meanwhile waits. When A ends, B is taken; when B ends, the empty poll clears
     * the running flag, so the next sdkCall starts at once.
     */
    private synchronized void nextSdkCall() {
        Runnable next = sdkCalls.poll();
        sdkCallRunning = next != null;
        if (next != null) BaseApplication.threadPool.execute(next);
    }

    public void linkToStartTask(String sn, boolean isShareDev) {
        // Queued, so in setLinkToStartTask the link runs before the task commands that startLive
        // queues next.
        sdkCall(() -> StartdevLive.goLink(sn, isShareDev));
    }

    /** Links the device (shared devices as shared) and starts the channel's live video. */
    public void setLinkToStartTask(DevicesBean device, int channel, int stream) {
        setDeviceInfo(device, channel);
        // A nonzero authority is passed as a shared device.
        linkToStartTask(device.getSn(), device.getAuthority() != 0);
        startLive(stream);
    }

    /** Starts (or restarts) live video of the device channel on stream 0 (main) or 1 (sub). */
    public void startLive(int stream) {
        // Stored even without a device, so a later retry uses it.
        mStream = stream;
        DevicesBean device = mDevice;
        // With no device nothing is registered or queued.
        if (device == null) return;
        // Registered before the task is prepared, so the first statuses of the new task are
        // received.
        MNVideoProcessor.getInstance().register(this);
        sdkCall(() -> {
            // The previous task is destroyed first, so the control never holds more than one task.
            destroyTask();
            long context = MNJni.PrepareTask(new MNJni.MNTaskType(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_REALPLAY.ordinal()), 0);
            // Published before configuring and starting, so the new task's statuses pass the
            // filter in OnTaskStatus. The device is fixed when startLive is called, but mChannelId
            // is read when this queued call runs.
            taskContext = context;
            MNJni.ConfigRealplayTask(context, device.getSn(), mChannelId, stream);
            MNJni.StartTask(context);
        });
    }

    /** Switches a running task to stream 0 (main) or 1 (sub). */
    public void setStream(int stream) {
        mStream = stream;
        DevicesBean device = mDevice;
        sdkCall(() -> {
            // Without a task or a device the switch is only remembered in mStream for the next
            // start.
            if (taskContext != 0 && device != null) MNJni.ConfigRealplayTask(taskContext, device.getSn(), mChannelId, stream);
        });
    }

    public int getTaskStatus() {
        long context = taskContext;
        // Asks the SDK directly on the calling thread, outside the queue, so a pending command may
        // not have run yet.
        return context == 0 ? MNTS_NO_TASK : MNJni.GetTaskStatus(context);
    }

    public void mnts_Paused() {
        // taskContext is read when the queued call runs, so the pause applies to whichever task is
        // current then.
        sdkCall(() -> MNJni.PauseTask(taskContext));
    }

    public void mnts_Resume() {
        sdkCall(() -> MNJni.ResumeTask(taskContext));
    }

    /** The pause of a 4G device's view after five minutes without a touch: tap play to go on. */
    public void mnts_FivePaused() {
        // The same pause as mnts_Paused; the PAUSED tip then shows the play button, which resumes.
        mnts_Paused();
    }

    public void releaseTask() {
        // Queued, so the destroy runs after any start still waiting in the queue.
        sdkCall(this::destroyTask);
    }

    private void destroyTask() {
        long context = taskContext;
        if (context != 0) {
            // Once the context is cleared, later statuses of the destroyed task fail the filter
            // and are dropped.
            MNJni.DestroyTask(context);
            taskContext = 0;
        }
    }

    /** Stops listening to the SDK; the control is done. */
    public void finishControl() {
        // The task is not destroyed here, so call releaseTask as well to end it.
        MNVideoProcessor.getInstance().unregister(this);
        mNvrLinstener = null;
        mPlayLinstener = null;
        mLiveStatusLinstener = null;
    }

    public void destroyCache() {
        // Drops every pending post, including a waiting single click and status updates not yet
        // shown.
        mainHandler.removeCallbacksAndMessages(null);
        binding.ivLiveImage.setImageDrawable(null);
    }

    /** Keeps the running tile's picture as the channel's cover (Constants.CachesPath/sn_channel.jpg). */
    public void setDevPic() {
        // Nothing is saved without a device or before the control has been laid out.
        if (mDevice == null || getWidth() == 0 || getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // The view is drawn on the calling thread, while compressing and writing run on the SDK
        // queue, off the main thread and in order with other commands. A device with serial S on
        // channel 2 is saved as S_2.jpg.
        draw(new Canvas(bitmap));
        File file = new File(Constants.CachesPath, mDevice.getSn() + "_" + mChannelId + ".jpg");
        sdkCall(() -> {
            file.getParentFile().mkdirs();
            // Write failures are ignored, and the cover is simply not updated.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (Exception ignored) {
            }
        });
    }

    // ---------------------------------------------------------------- states shown

    public void mntsStateConnecting() {
        showTip(R.string.task_connecting, true, null);
    }

    public void mntsStateDeviceOffline() {
        showTip(R.string.task_offline, false, binding.btnRego);
    }

    public void nvrChannalIdHadIpc() {
        // Hides the tip only when it was the no-camera tip with its add button, so other tips stay
        // visible.
        if (binding.btnAddChannel.getVisibility() == VISIBLE) binding.llPlayTip.setVisibility(GONE);
        binding.btnAddChannel.setVisibility(GONE);
    }

    public void nvrChannalIdNullIpc() {
        showTip(R.string.task_no_ipc, false, binding.btnAddChannel);
    }

    /**
     * At most one of the three buttons is shown, or none when button is null; the spinner shows
     * only while connecting.
     */
    private void showTip(int tip, boolean progress, View button) {
        binding.llPlayTip.setVisibility(VISIBLE);
        binding.tvTipmsg.setText(tip);
        binding.pbProgress.setVisibility(progress ? VISIBLE : GONE);
        binding.btnRego.setVisibility(button == binding.btnRego ? VISIBLE : GONE);
        binding.btnAddChannel.setVisibility(button == binding.btnAddChannel ? VISIBLE : GONE);
        binding.toolPlay.setVisibility(button == binding.toolPlay ? VISIBLE : GONE);
    }

    @Override
    public void OnTaskStatus(long lTaskContext, long id, int taskStatus, float fEffectiveFPS) {
        // The filter runs on the SDK thread before posting, and the work after it on the main
        // thread.
        if (lTaskContext != taskContext) return;
        mainHandler.post(() -> {
            // The int status is turned into the enum by ordinal.
            MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t[] codes = MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.values();
            switch (codes[taskStatus]) {
                case MNTS_CONNECTING:
                    mntsStateConnecting();
                    break;
                case MNTS_RUNNING:
                    binding.llPlayTip.setVisibility(GONE);
                    binding.tvTipmsg.setText("");
                    binding.ivLiveImage.setVisibility(GONE);
                    // The frame rate is rounded for the text, so 24.6 fps shows as 25.
                    binding.realplayerDataflowTxt.setText(getContext().getString(R.string.task_fps, Math.round(fEffectiveFPS)));
                    break;
                case MNTS_PAUSED:
                    showTip(R.string.task_paused, false, binding.toolPlay);
                    break;
                case MNTS_STOPPED:
                case MNTS_DESTROYED:
                    showTip(R.string.task_finished, false, null);
                    // When the task stops or is destroyed, the last picture is shown again in
                    // place of the video.
                    binding.ivLiveImage.setVisibility(VISIBLE);
                    break;
                case MNTS_DEVICE_OFFLINE:
                    mntsStateDeviceOffline();
                    break;
                case MNTS_CONNECT_FAILED:
                    showTip(R.string.task_connect_failed, false, binding.btnRego);
                    break;
                default:
                    break;
            }
            // Listeners get every status of the current task, including ones the switch leaves
            // unhandled.
            if (mLiveStatusLinstener != null) mLiveStatusLinstener.onLiveStatus(taskStatus);
            if (mPlayLinstener != null) mPlayLinstener.onTaskStatus(this, taskStatus);
        });
    }

    /**
     * Frames, audio and session events are not used by this control.
     */
    @Override
    public void OnVideoDataByte(long taskContext, int taskType, long startTime, int codecId, byte[] b1, int dataLen, byte[] yBytes, byte[] uBytes, byte[] vBytes, int yStride, int uvStride, int videoWidth, int videoHeight, int captureTime, int alarmType, int gwDirection, int serial, int hour, int minute, int second, int year, int month, long recvTimeMs, long decryptTimeMs) {
    }

    @Override
    public void OnAudioDataByte(long taskContext, int taskType, long startTime, byte[] data, int dataLen, int flags) {
    }

    @Override
    public void OnSessionCtrl(long sessionContext, int ctrlType, int result, String message, int extra) {
    }
}
