/*
 * A FrameLayout that shows one cloud recording (video or image) with a GL video surface, a seek
 * bar that only displays progress, and play, pause, screen-size and download buttons. Button
 * clicks update the visible state and then go to a VideoControlImpl callback, which must be set
 * first. startPlayVedio starts a native cloud-alarm task under a lock and stores its handle in
 * lVideoTaskContext. Decoded YUV frames reach GLFrameRenderer through startPlayVideo, and PCM
 * audio goes to an AudioTrack that initAudio creates. destroyTasks tears down the tasks and the
 * audio track, and playVideoFinished calls it.
 */
package com.lanvorio.camera.widget.media;

import MNSDK.MNJni;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.OnDownloadListener;
import com.prilalix.player.opengl.GLFrameRenderer;
import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.HomeActivity;
import com.lanvorio.camera.R;
import com.lanvorio.camera.tools.TimeTools;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.DateUtil;
import com.lanvorio.camera.utils.GlideUtil;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.ToastUtils;

import java.io.File;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SDKVideoController extends FrameLayout implements SDKVideoPlayState, View.OnClickListener {
    private final String TAG = SDKVideoController.class.getSimpleName();
    private Context mContext;
    private LinearLayout controllerLay;//全部控制器布局
    private ImageView preview_view; //显示预览
    private ImageView mPlayImg; //开始播放按钮
    private SeekBar mProgressSeekBar; //进度条
    private ImageView playImag;
    private ImageView pauseImage;
    private TextView downloadSpeed; // 下载速度
    private TextView playedTime; // 当前播放时间
    private TextView playallTime; // 视频总时长
    private ImageView mExpandImg; // 全屏
    private ImageView mShrinkImg; // 半屏
    private ImageView closeControl; // 返回
    private GLSurfaceView glsvView;
    private FrameLayout glsvFrame;
    private ProgressBar progressBar;
    private LinearLayout playSidebar;
    /**
     * Scale for the seek bar: a fractional progress is multiplied by this to get an integer
     * position, so 0.37 becomes 37, and played time is totalTime times that position divided by
     * this value.
     */
    private static final int SEEKBAR_BASE_NUM = 100;
    private ImageView dy_down;
    private TextView tvDevName;
    private ImageView dy_logo;
    /**
     * Raw duration last passed to setTotalTime; setProgressBar and playVideoFinished derive the
     * played-time text from it.
     */
    private long totalTime = 0;
    private GLFrameRenderer renderer;
    private VideoControlImpl mMediaControl;

    /**
     * Created lazily by initAudio and only while null; destroyTasks stops, releases and nulls it
     * so the next initAudio builds a fresh one.
     */
    private AudioTrack _audioPlayer = null;

    /**
     * Guards creation and destruction of lVideoTaskContext so a start and a destroy on different
     * threads cannot act on the handle at the same time.
     */
    private Lock mVideoTaskLock = new ReentrantLock();
    /**
     * Native task handle; 0 means no task. startPlayVedio creates a task only when this is 0, and
     * destroyTasks resets it to 0 only when DestroyTask returns 0.
     */
    private long lVideoTaskContext = 0;
    private long lVoiceTalkTaskContext = 0;
    private String vedioUrl = "";
    private String devSn = "";
    /**
     * Set by setPostion and returned by getMPos; this class never interprets it.
     */
    private int mPos = 0;
    /**
     * Main-thread handler used to show toasts from download listener callbacks and from the
     * lock-timeout branch.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * videoSize and mVideoUrl are recorded by startPlayVedio and later handed to onDownVideo by
     * the download button.
     */
    int videoSize;
    String path;
    String mVideoUrl;
    /**
     * The download button branches on this: setMPreviewImg sets 2 and startPlayVedio sets 1.
     */
    int cloudType = 1;//1视频，2图片
    String devNames;
    /**
     * Image address set by setMPreviewImg; an empty or null value makes the image download click
     * do nothing.
     */
    String imgeUrl;

    public enum PageType {
        EXPAND,
        SHRINK,
    }

    public enum PlayState {
        PLAY,
        PAUSE,
    }

    public enum ProgressState {
        START,
        DOING,
        STOP,
    }

    /**
     * All three constructors go through initView, so views are inflated and wired the same way
     * from code or XML.
     */
    public SDKVideoController(Context context) {
        super(context);
        initView(context);
    }

    public SDKVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SDKVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        mContext = context;
        // Inflates the layout into this view; every findViewById below depends on ids in that
        // layout.
        inflate(context, R.layout.sdk_video_control, this);
        controllerLay = (LinearLayout) findViewById(R.id.controller_lay);
        preview_view = (ImageView) findViewById(R.id.preview_view);
        mPlayImg = (ImageView) findViewById(R.id.start_play_btn);
        mProgressSeekBar = findViewById(R.id.progress_bar);
        playImag = findViewById(R.id.play);
        pauseImage = (ImageView) findViewById(R.id.pause);
        downloadSpeed = (TextView) findViewById(R.id.download_speed);
        playedTime = (TextView) findViewById(R.id.played_time);
        playallTime = (TextView) findViewById(R.id.playall_time);
        mExpandImg = (ImageView) findViewById(R.id.expand);
        mShrinkImg = (ImageView) findViewById(R.id.shrink);
        closeControl = findViewById(R.id.close_control);
        glsvFrame= (FrameLayout) findViewById(R.id.glsv_event_flay);
        glsvView = (GLSurfaceView) findViewById(R.id.glsv_event_lay);
        progressBar = findViewById(R.id.ready_play);
        playSidebar = findViewById(R.id.play_sidebar);
        dy_logo = findViewById(R.id.dy_logo);
        dy_down = findViewById(R.id.from_down);
        tvDevName = findViewById(R.id.from_dev);
        // The speed text and the sidebar stay hidden until playback state methods show them.
        downloadSpeed.setVisibility(View.GONE);
        playSidebar.setVisibility(View.GONE);
        // Must run after the views are bound, because initData configures glsvView and attaches
        // listeners to these fields.
        initData();
    }
    /**
     * The name is shown on screen and also appended to the file names built for downloads. The
     * logo is picked from the static HomeActivity.devType: 2 selects the doorbell icon, and any
     * other value selects the other icon.
     */
    public void setDevData(String name){
        devNames = name;
        tvDevName.setText(name);
        if( HomeActivity.devType==2){
            dy_logo.setImageResource(R.mipmap.dynamic_play_icon_doorbell);
        } else {
            dy_logo.setImageResource(R.mipmap.dynamic_play_icon_n2);
        }
    }
    /**
     * @Title: initData
     * @Description: 初始化数据
     **/
    private void initData() {

        renderer = new GLFrameRenderer();
        //设置版本
        glsvView.setEGLContextClientVersion(2);
        //设置Renderer
        glsvView.setRenderer(renderer);
        // setRenderMode has to follow setRenderer. WHEN_DIRTY draws only on requestRender, which
        // startPlayVideo calls once per frame.
        glsvView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        // Consumes every touch so the user cannot drag the seek bar; it only reflects progress
        // pushed through setProgressBar.
        mProgressSeekBar.setOnTouchListener((view, i) -> true);
        mPlayImg.setOnClickListener(this);
        playImag.setOnClickListener(this);
        pauseImage.setOnClickListener(this);
        mShrinkImg.setOnClickListener(this);
        mExpandImg.setOnClickListener(this);
        closeControl.setOnClickListener(this);
        dy_down.setOnClickListener(this);
        progressBar.setMax(100);
        // Starts in the smaller layout with the start button visible; getSize inside onShrinkSceen
        // needs mContext to be an Activity.
        onShrinkSceen();
        setPausePlayState();
    }
    /**
     * Builds a name from the current date-time string, the device name and ".bmp"; if setDevData
     * was never called, Java string concatenation inserts "null".
     */
    private String getNameFromUrl() {
        String strData=DateUtil.getCurrentStringDate(DateUtil.DEFAULT_DATE_TIME_FORMAT);
        return strData+devNames+".bmp";
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // With no callback set, every click is ignored, including download.
        if (mMediaControl == null)
            return;
        if (view.getId() == R.id.start_play_btn) {
            // readyPlay switches to the loading state before the callback starts the real work.
            readyPlay();
            mMediaControl.onVideoPlay(this);
        } else if (view.getId() == R.id.pause) { // 暂停
            pausePlayVideo();
            mMediaControl.onVideoPause(this);
        } else if (view.getId() == R.id.expand) { // 半屏--->全屏
            mMediaControl.onSceenExpand(this);
        } else if (view.getId() == R.id.shrink) { // 全屏--->半屏
            mMediaControl.onSceenShrink(this);
        } else if (view.getId() == R.id.close_control) { //回退
            mMediaControl.onCloseControl();
        } else if (view.getId() == R.id.play) {// 播放
            readyPlay();
            mMediaControl.onReSumeVideoPlay(this);
        }else if (view.getId() == R.id.from_down) {// 下载
            // Image mode downloads the picture here, and video mode hands the download to the
            // callback.
            if(cloudType==2){
                if(imgeUrl==null||"".equals(imgeUrl)){
                    return;
                }
                ToastUtils.MyToastCenter(BaseApplication.getContext().getString(R.string.dy_redy));
                // Target folder is Constants.ImagePath plus the app name, created on first use.
                String localUrl = Constants.ImagePath+mContext.getString(R.string.app_name);
                File fs = new File(localUrl);
                if (!fs.exists()) {
                    fs.mkdirs();
                }
                String picPath = localUrl + "/" + getNameFromUrl();
                final File downloadFile = new File(picPath);
                //        将新的文件下载到指定的文件夹
                OkHttpUtils.getInstance().download(imgeUrl, downloadFile, new OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        LogUtil.i(TAG, "OkHttpUtils 下载图片成功");
                        //    刷新相册
                        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));

                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.MyToastCenter(BaseApplication.getContext().getString(R.string.dy_succ));
                            }
                        });
                    }

                    @Override
                    public void onDownloading(int progress) {
                        LogUtil.i(TAG, "OkHttpUtils 下载图片中"+progress);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }

                    @Override
                    public void onDownloadFailed() {
                        LogUtil.i(TAG, "OkHttpUtils 下载视图片失败");
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.MyToastCenter(BaseApplication.getContext().getString(R.string.dy_down_error));
                            }
                        });
                    }
                });
            }else{
                // Nothing happens until startPlayVedio has recorded a non-empty URL.
                if(mVideoUrl==null||"".equals(mVideoUrl)){
                    return;
                }
                mMediaControl.onDownVideo(mVideoUrl,videoSize,devNames);
            }

        }
    }
    /**
     * Returns a full path in the app's image folder: a 14-digit yyyyMMddHHmmss timestamp, then the
     * device name, then ".bmp", and the folder is created if missing.
     */
    public String getFileName(){
        Calendar cale = null;
        cale = Calendar.getInstance();
        Date dateStart = cale.getTime();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
        String timeName = sdf.format(dateStart);// 当期日期
        String temp_month = (cale.get(Calendar.MONTH) + 1) < 10 ? "0"
                + (cale.get(Calendar.MONTH) + 1) : (cale.get(Calendar.MONTH) + 1)
                + "";
        String localUrl = Constants.ImagePath+mContext.getString(R.string.app_name)+File.separator;
        File fs = new File(localUrl);
        if (!fs.exists()) {
            fs.mkdirs();
        }
        String path = localUrl +timeName+devNames+ ".bmp";
        return path;
    }
    /**
     * Puts the controller into image mode (cloudType 2) and loads the picture into the preview
     * with Glide.
     */
    public void setMPreviewImg(String url){
        imgeUrl = url;
        cloudType = 2;
        LogUtil.i("ii","setMPreviewImg=="+url);
        preview_view.setVisibility(View.VISIBLE);
        GlideUtil.getInstance().load(mContext, preview_view, url);
    }
    public void setMPreviewGone(){
        preview_view.setVisibility(View.GONE);
    }

    public void setMediaControl(VideoControlImpl mediaControl) {
        mMediaControl = mediaControl;
    }

    public void setVedioUrl(String url) {
        vedioUrl = url;
    }

    public void setDevSn(String devsn) {
        devSn = devsn;
    }

    public void setPostion(int pos) {
        mPos = pos;
    }

    public int getMPos() {
        return mPos;
    }

    public void setDownloadSpeed(long speed) {
        // For example, 128 is shown as "↓128KB/s"; the view starts hidden and readyPlay hides it
        // again.
        downloadSpeed.setText("↓" + speed + "KB/s");
    }

    /**
     * Stores the raw value for later progress maths and shows it formatted as mm:ss; the local
     * String shadows the field only inside this method.
     */
    public void setTotalTime(long time) {
        totalTime = time;
        String totalTime = TimeTools.sTimeToString("mm:ss", time);
        playallTime.setText(totalTime);
    }

    /**
     * Worked example: totalTime 120 and progress 0.567 give times 56 after truncation and played
     * time 120*56/100 = 67. A progress above 1 pushes played time past the total, which the log
     * below reports.
     */
    public void setProgressBar(float progress) {
        int times = (int) (progress * SEEKBAR_BASE_NUM);
        mProgressSeekBar.setProgress(times);
        // Multiplies before dividing in long arithmetic, so the integer division does not drop the
        // position to 0.
        long mplayedTime = totalTime * times/SEEKBAR_BASE_NUM;
        LogUtil.i(TAG, "=============setProgressBar===========");
        LogUtil.i(TAG, "totalTime   : "+totalTime);
        LogUtil.i(TAG, "mplayedTime : "+mplayedTime);
        if (totalTime < mplayedTime)
            LogUtil.i(TAG, "mplayedTime : totalTime < mplayedTime"+(mplayedTime-totalTime));
        LogUtil.i(TAG, "progress : "+times);
        String vidoeTime = TimeTools.sTimeToString("mm:ss", mplayedTime);
        LogUtil.i(TAG, "vidoeTime : "+vidoeTime);
        playedTime.setText(vidoeTime);
    }

    @Override
    public void readyPlay() {
        mPlayImg.setVisibility(View.GONE);
        playImag.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        pauseImage.setVisibility(VISIBLE);

        downloadSpeed.setVisibility(View.GONE);
    }

    @Override
    public void readyPlayFinished() {
        // Loading is done, so the spinner is swapped for the control sidebar.
        progressBar.setVisibility(View.GONE);
        playSidebar.setVisibility(View.VISIBLE);
    }

    @Override
    public void startPlayVideo(int width, int height, ByteBuffer y, ByteBuffer u, ByteBuffer v, long timestamp) {
        try{
            renderer.update( width , height);
            renderer.update(y,u,v);
            glsvView.requestRender();
        }catch (Exception e){
            e.printStackTrace();
            LogUtil.i("SDKVideoControllerVideo",e.toString());

        }
        return;
    }

    @Override
    public void pausePlayVideo() {
        mPlayImg.setVisibility(View.GONE);
        playImag.setVisibility(View.VISIBLE);
        pauseImage.setVisibility(View.GONE);
        downloadSpeed.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }


    @Override
    public void playVideoFinished() {
        destroyTasks();
        mProgressSeekBar.setProgress(SEEKBAR_BASE_NUM);
        String vidoeTime = TimeTools.sTimeToString("mm:ss", totalTime * SEEKBAR_BASE_NUM / SEEKBAR_BASE_NUM);
        playedTime.setText(vidoeTime);
        setPausePlayState();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 全屏播放
     */
    public void onExpandSceen() {
        // Swaps the expand icon for the shrink icon and lets the controller fill its parent in
        // both directions.
        mExpandImg.setVisibility(View.GONE);
        mShrinkImg.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        controllerLay.setLayoutParams(lp);
        changeMatrix();
    }

    /**
     * Reads the current display size in pixels; mContext must be an Activity or the cast throws
     * ClassCastException.
     */
    private  int[] getSize() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;  //宽度像素
        int heightPixels = dm.heightPixels; // 高度像素
        return new int[]{widthPixels, heightPixels};
    }


    /**
     * 半屏播放
     */
    public void onShrinkSceen() {
        mExpandImg.setVisibility(View.VISIBLE);
        mShrinkImg.setVisibility(View.GONE);
        int[] wid_height = getSize();
        // Reuses the existing layout params so their type matches what the parent layout expects.
        ViewGroup.LayoutParams lp = controllerLay.getLayoutParams();
        lp.height = wid_height[1] / 3;
        lp.width = wid_height[0] ;
        controllerLay.setLayoutParams(lp);
        changeMatrix();
    }


    /**
     * Always sets the renderer's scaleBase to 0.4. When Constants.deviceType is -1 it sets
     * _is180Open to 1 and rebuilds the matrix, and the check skips the rebuild if the flag is
     * already 1.
     */
    public void changeMatrix() {
        if(renderer == null)
            return;
        renderer.scaleBase = 0.4f;
        if(Constants.deviceType == -1) {
            if (renderer._is180Open != 1) {
                renderer._is180Open = 1;
                renderer.changeMatrix();
            }
        }
    }


    /**
     * Callback that receives user actions; each action that passes the controller lets the
     * receiver tell which instance raised it.
     */
    public interface VideoControlImpl {
        /**
         * 视频播放
         */
        void onVideoPlay(SDKVideoController controller);


        /**
         * 视频继续播放
         */
        void onReSumeVideoPlay(SDKVideoController controller);

        /**
         * 视频暂停
         */
        void onVideoPause(SDKVideoController controller);

        /**
         * 扩大播放(半屏-->全屏)
         */
        void onSceenExpand(SDKVideoController controller);

        /**
         * 缩小播放 (全屏-->半屏)
         */
        void onSceenShrink(SDKVideoController controller);

        /**
         * 推出播放
         */
        void onCloseControl();
        /**
         * 下载视频
         */
        void onDownVideo(String video, int allSize, String deviceName);

        public void alwaysShowController();
    }


    @Override
    public void initAudio() {
        if (null == _audioPlayer ) {
            LogUtil.i(TAG, "OnAudioData playAudio onCreate : -------------------1-----1");
            int bufferSizeInBytes = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            _audioPlayer = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes, AudioTrack.MODE_STREAM);
            _audioPlayer.play();
        }
    }




    @Override
    public void playAudio(byte[] pcmData, int channel, int length) {
        LogUtil.i(TAG, "--- playAudio --- 1");
        if (_audioPlayer != null && _audioPlayer.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            LogUtil.i(TAG, "--- playAudio --- 2");
            try {
                _audioPlayer.write(pcmData, 0, length);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void pauseAudio() {

    }

    public void startPlayVedio(String url, int allSize
    ){
        LogUtil.i(TAG,"startPlayVedio=="+url);
        videoSize = allSize;
        cloudType = 1;
        mVideoUrl = url;
        LogUtil.i(TAG,mVideoUrl);
        try {
            if (mVideoTaskLock.tryLock(100, TimeUnit.MILLISECONDS)) {
                if (0 == lVideoTaskContext) {
                    MNJni.MNTaskType taskType = new MNJni.MNTaskType(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_CLOUD_ALARM.ordinal());
                    MNJni.MNOutputDataType outputDataType = new MNJni.MNOutputDataType(MNJni.MNOutputDataType.MN_OUTPUT_DATA_TYPE.MODT_FFMPEG_YUV420.ordinal());
                    MNJni.MNCloudTaskType taskCloudType = new MNJni.MNCloudTaskType(MNJni.MNCloudTaskType.MN_CLOUD_TASK_TYPE.MCTT_PLAY.ordinal());
                    lVideoTaskContext = MNJni.PrepareTask(taskType, 0);
                    MNJni.ConfigCloudAlarmTask(lVideoTaskContext,
                            mVideoUrl,
                            0, videoSize, outputDataType, taskCloudType);
                    MNJni.StartTask(lVideoTaskContext);
                }
                mVideoTaskLock.unlock();
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.MyToast(mContext.getString(R.string.net_noperfect));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the native handle, or 0 while no video task exists.
     */
    public long getlVideoTaskContext() {
        return lVideoTaskContext;
    }
    /**
     * Waiting state: the spinner replaces the start button and the sidebar is hidden.
     */
    public void waitingPlay(){
        mPlayImg.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        playSidebar.setVisibility(View.GONE);
    }
    /**
     * Idle state used at startup and after playback ends: the start and play buttons are shown,
     * and the spinner and sidebar are hidden.
     */
    public void setPausePlayState(){
        mPlayImg.setVisibility(View.VISIBLE);
        pauseImage.setVisibility(View.GONE);
        playImag.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        playSidebar.setVisibility(View.GONE);
    }
    /**
     * Playing state: it also hides the preview image so the GL surface shows through.
     */
    public void setPlayState(){
        mPlayImg.setVisibility(View.GONE);
        playImag.setVisibility(View.GONE);
        pauseImage.setVisibility(View.VISIBLE);
        preview_view.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        playSidebar.setVisibility(View.VISIBLE);
    }

    /**
     * Uses tryLock without waiting, so if another thread holds the lock the video task is left
     * running and its handle kept. A DestroyTask return other than 0 also keeps the handle, which
     * stops startPlayVedio from creating a new task.
     */
    public void destroyTasks(){
        if(lVideoTaskContext != 0){
            boolean isLock = mVideoTaskLock.tryLock();
            if (isLock) {
                try {
                    int iRet = MNJni.DestroyTask(lVideoTaskContext);
                    if (iRet == 0) {
                        lVideoTaskContext = 0;
                    }
                } finally {
                    mVideoTaskLock.unlock();
                }
            }
        }
        // The voice-talk handle is destroyed without the lock and cleared only when DestroyTask
        // returns 0.
        if (lVoiceTalkTaskContext != 0) {
            int iRet = MNJni.DestroyTask(lVoiceTalkTaskContext);
            if (iRet == 0) {
                lVoiceTalkTaskContext = 0;
            }
        }

        // Stops and releases the track and nulls the field so initAudio can create a new one;
        // exceptions here are ignored.
        if(_audioPlayer != null){
            try {
                _audioPlayer.stop();
                _audioPlayer.release();
                _audioPlayer = null;
            }catch (Exception e){

            }
        }
    }


}
