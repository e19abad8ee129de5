/*
 * One SDKVideoController is built in the constructor and reused for every alarm this dialog shows.
 * showAlarmPlay fills it in and registers with the SDK video processor, so task status and frames
 * reach this dialog. Dismissing unregisters and destroys the controller's tasks. The controller
 * calls back through VideoControlImpl for play, pause, resume, screen size, close and download,
 * and this dialog answers by driving the controller or the SDK task behind it.
 */
package com.lanvorio.camera.widget.media;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.R;
import com.lanvorio.camera.bean.AlarmsBean;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.DateUtil;
import com.lanvorio.camera.utils.ToastUtils;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.OnDownloadListener;

import java.io.File;
import java.nio.ByteBuffer;

import MNSDK.MNJni;
import MNSDK.MNVideoProcessor;
import MNSDK.inface.IMNVideoFace;

/**
 * Shows one cloud alarm in an SDKVideoController: its picture, device and time; an alarm with a
 * video plays it as a device-SDK cloud task, the controller following the task's states.
 */
public class PlayCloudAlarmDlg extends Dialog implements SDKVideoController.VideoControlImpl, IMNVideoFace {
    private final SDKVideoController controller;
    /**
     * Must be set by showAlarmPlay before the controller asks to play, because onVideoPlay reads
     * it.
     */
    private AlarmsBean alarm;

    public PlayCloudAlarmDlg(Context context) {
        super(context);
        setContentView(R.layout.dlg_cloud_alarm);
        // the controller measures itself against its activity
        controller = new SDKVideoController(context);
        ((LinearLayout) findViewById(R.id.ll_alarm_video)).addView(controller);
        controller.setMediaControl(this);
        // Undoes what showAlarmPlay set up, so the same dialog can be shown again for another
        // alarm, and registration happens again on each show.
        setOnDismissListener(d -> {
            MNVideoProcessor.getInstance().unregister(this);
            controller.destroyTasks();
        });
    }

    public void showAlarmPlay(AlarmsBean bean) {
        alarm = bean;
        controller.setDevData(bean.getDevName());
        controller.setMPreviewImg(bean.getImageUrl());
        ((TextView) findViewById(R.id.tv_alarm_time)).setText(DateUtil.getStringDateByLong(bean.getAlarmTime(), DateUtil.DEFAULT_FORMAT));
        // Registered before show, so the status of a task started from the dialog is not missed.
        MNVideoProcessor.getInstance().register(this);
        show();
    }

    @Override
    public void onVideoPlay(SDKVideoController c) {
        // A null or empty video URL marks a picture-only alarm.
        if (alarm.getVideoUrl() == null || alarm.getVideoUrl().isEmpty()) {
            // a picture alarm: nothing to play
            c.setPausePlayState();
            return;
        }
        // Hands the URL to the controller, which creates the task whose context OnTaskStatus and
        // OnVideoDataByte then filter on.
        c.startPlayVedio(alarm.getVideoUrl(), 0);
    }

    @Override
    public void onReSumeVideoPlay(SDKVideoController c) {
        // Resume and pause act directly on the controller's current task context through the SDK.
        MNJni.StartTask(c.getlVideoTaskContext());
    }

    @Override
    public void onVideoPause(SDKVideoController c) {
        MNJni.StopTask(c.getlVideoTaskContext());
    }

    @Override
    public void onSceenExpand(SDKVideoController c) {
        c.onExpandSceen();
    }

    @Override
    public void onSceenShrink(SDKVideoController c) {
        c.onShrinkSceen();
    }

    @Override
    public void onCloseControl() {
        // Dismissing also runs the dismiss listener's cleanup.
        dismiss();
    }

    /** Saves the alarm video in the album folder. */
    @Override
    public void onDownVideo(String video, int allSize, String deviceName) {
        // The toast appears before the download starts. The file goes under the app-name folder of
        // Constants.ImagePath and is named by the current time to the second, followed by the
        // device name.
        ToastUtils.MyToastCenter(getContext().getString(R.string.dy_redy));
        File file = new File(Constants.ImagePath + getContext().getString(R.string.app_name),
                DateUtil.getCurrentStringDate("yyyyMMddHHmmss") + deviceName + ".mp4");
        OkHttpUtils.getInstance().download(video, file, new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File f) {
                // Download callbacks come on the HTTP thread, so toasts are posted to the main
                // handler. They use the application context, which outlives the dialog.
                BaseApplication.mainHandler.post(() -> ToastUtils.MyToastCenter(BaseApplication.getContext().getString(R.string.dy_succ)));
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                BaseApplication.mainHandler.post(() -> ToastUtils.MyToastCenter(BaseApplication.getContext().getString(R.string.dy_down_error)));
            }
        });
    }

    @Override
    public void alwaysShowController() {
    }

    @Override
    public void OnTaskStatus(long lTaskContext, long id, int taskStatus, float fEffectiveFPS) {
        // Status arrives on an SDK thread. The task check runs on the main thread, so statuses of
        // an older or other task are dropped.
        BaseApplication.mainHandler.post(() -> {
            if (lTaskContext != controller.getlVideoTaskContext()) return;
            // RUNNING ends the loading state and shows playing, CONNECT_FAILED ends playback with
            // a toast, and every other status is ignored. Values are compared by enum ordinal.
            if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                controller.readyPlayFinished();
                controller.setPlayState();
            } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal()) {
                controller.playVideoFinished();
                ToastUtils.MyToast(getContext().getString(R.string.net_noperfect));
            }
        });
    }

    @Override
    public void OnVideoDataByte(long taskContext, int taskType, long startTime, int codecId, byte[] b1, int dataLen,
                                byte[] yBytes, byte[] uBytes, byte[] vBytes, int yStride, int uvStride, int videoWidth,
                                int videoHeight, int captureTime, int alarmType, int gwDirection, int serial,
                                int hour, int minute, int second, int year, int month, long recvTimeMs, long decryptTimeMs) {
        // Only frames of the controller's current task are passed on, on the calling thread
        // without posting. ByteBuffer.wrap shares the arrays rather than copying them.
        if (taskContext == controller.getlVideoTaskContext()) {
            controller.startPlayVideo(videoWidth, videoHeight, ByteBuffer.wrap(yBytes), ByteBuffer.wrap(uBytes), ByteBuffer.wrap(vBytes), startTime);
        }
    }

    /**
     * Audio and session events are not used by this dialog.
     */
    @Override
    public void OnAudioDataByte(long taskContext, int taskType, long startTime, byte[] data, int dataLen, int flags) {
    }

    @Override
    public void OnSessionCtrl(long sessionContext, int ctrlType, int result, String message, int extra) {
    }
}
