/*
 * Adapts a list of alarm messages to ListView rows that show a preview image, device name and
 * alarm time, plus play controls for rows that have a video URL. Clicking a row's play button
 * tears down any running task and records that row as the current position and holder. It then
 * asks the helper for authorization and the callback for audio output. startPlayVedio creates a
 * native cloud-alarm task under a lock, and decoded YUV frames and PCM audio come back through
 * playVideo and playAudio. Those calls draw through the renderer and AudioTrack held by the
 * adapter. The current position, current holder, renderer and task handle are shared by all of
 * these methods.
 */
package com.lanvorio.camera.modules.event.adpter;

import MNSDK.MNJni;

import android.app.Activity;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.prilalix.player.opengl.GLFrameRenderer;
import com.lanvorio.camera.R;
import com.lanvorio.camera.bean.AlarmsBean;
import com.lanvorio.camera.modules.event.adpter.holder.MsgDetailItemHolder;
import com.lanvorio.camera.modules.event.views.MsgDetailCallBack;
import com.lanvorio.camera.presenter.AuthorizeUrlsHelper;
import com.lanvorio.camera.tools.TimeTools;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.DateUtil;
import com.lanvorio.camera.utils.GlideUtil;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.ToastUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class MsgDetailAdapter extends BaseAdapter
{
	private Context _mContext;
	private LayoutInflater inflater;
	private ListView _mListView;
	private MsgDetailCallBack _mCallBack;
	/**
	 * Index into _mDatas of the row chosen by the last play click, or -1 when no row is playing.
	 */
	private int _mCurrentPostion = -1;
	private boolean isPlaying = false;
	private GLFrameRenderer _mRenderer;
	/**
	 * Progress bar maximum, so progress values run from 0 to 100 as a percentage of the clip.
	 */
	private static final int SEEKBAR_BASE_NUM = 100;
	/**
	 * Holder of the row last clicked. It is only assigned in MyOnclick.onClick, and readyPlay,
	 * setPlayState and the screen-size methods dereference it without a null check, so they need a
	 * click first.
	 */
	private MsgDetailItemHolder _mCurrentHolder;
	private AuthorizeUrlsHelper _mReqHelper;
	/**
	 * Size of the row's GL frame, captured on the first play click, which revertListSceen uses to
	 * restore the frame after full screen.
	 */
	private int _itemWidth = 0;
	private int _itemHeight = 0;
	private int _sceenWidth = 0;;
	private int _sceenHeight = 0;
	/**
	 * Row that should start playing on its own. It is consumed by the first MyOnclick built for
	 * that position.
	 */
	private int mDefaultPlayPos = -1;
	private List<AlarmsBean> _mDatas = new ArrayList<AlarmsBean>();
	private AudioTrack _audioPlayer = null;
	/**
	 * Guards creation and destruction of lVideoTaskContext so startPlayVedio and destroyTasks do
	 * not interleave.
	 */
	private Lock mVideoTaskLock = new ReentrantLock();
	/**
	 * Native task handle; 0 means no video task exists.
	 */
	private long lVideoTaskContext = 0l;
	private long lVoiceTalkTaskContext = 0l;
	private static final String TAG = MsgDetailAdapter.class.getSimpleName();
	private boolean _isFullSceen = false;
	/**
	 * Runs the toast and the delayed auto-play on the UI thread.
	 */
	Handler mainHandler = new Handler(Looper.getMainLooper());
	
	/**
	 * The context is cast to Activity, so passing any other Context throws ClassCastException. The
	 * screen size is read only here.
	 */
	public MsgDetailAdapter(Context context, ListView listview,
			AuthorizeUrlsHelper reqHelper, MsgDetailCallBack callBack)
	{
		this._mContext = context;
		this._mCallBack = callBack;
		this._mListView = listview;
		this._mReqHelper = reqHelper;
		inflater = LayoutInflater.from(context);
		mDefaultPlayPos = -1;
		// 获取屏幕尺寸
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((Activity) _mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		_sceenHeight = displayMetrics.heightPixels;
		_sceenWidth = displayMetrics.widthPixels;
	}
	/**
	 * The list is copied, so later changes to the caller's list do not reach the adapter. current
	 * becomes the auto-play row, and rebinding it in getView schedules its click.
	 */
	public void setDatas(List<AlarmsBean> lists,int current) {
		_mDatas.clear();
		_mDatas.addAll(lists);
		mDefaultPlayPos = current;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return _mDatas.size();
	}
	@Override
	public Object getItem(int position) {
		return _mDatas.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Only visible rows have child views, so the child index is the offset from the first visible
	 * position. For example, with first visible 5, index 7 maps to child 2.
	 */
	public void updataItem(int index,ListView list) {
		int visibleFirstIndex = list.getFirstVisiblePosition();
        int visibleLastIndex = list.getLastVisiblePosition();
        if(index < visibleFirstIndex || index > visibleLastIndex ){
            // if  touch not visible item,the retun view is null!
            return ;
        }
        int visibleIndex = index - visibleFirstIndex;
        View view = list.getChildAt(visibleIndex);
        MsgDetailItemHolder holder = (MsgDetailItemHolder)view.getTag();
        holder.previewImg.setVisibility(View.VISIBLE);;
        holder.playBtnView.setVisibility(View.VISIBLE);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MsgDetailItemHolder mViewHolder=null;
		if(convertView==null){
			convertView = inflater.inflate(R.layout.msg_detail_item, null);
			mViewHolder = new MsgDetailItemHolder(convertView);
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder = (MsgDetailItemHolder) convertView.getTag();
		}
		final AlarmsBean mMsg=_mDatas.get(position);
		final int mPosition=position;
		GlideUtil.getInstance().load(_mContext, mViewHolder.previewImg,mMsg.getImageUrl());
		mViewHolder.from_where.setText(mMsg.getDevName());
		mViewHolder.log_time.setText(DateUtil.getStringDateByLong(mMsg.getAlarmTime(), DateUtil.DEFAULT_FORMAT));
		// 如果有录像回放
		if (mMsg.getVideoUrl() != null &&!mMsg.getVideoUrl().equals(""))
		{
			// Clip length is end minus start, and the same value scales the played-time label in
			// setProgressBar.
			long vTotalTime = mMsg.getVEndTime() - mMsg.getVStartTime();
			String vTime = TimeTools.sTimeToString("mm:ss", vTotalTime);
			mViewHolder.progressBar.setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true;// 消费触摸事件，禁止拖动进度条
				}
			});
			mViewHolder.vTotalTime = vTotalTime;
			mViewHolder.progressBar.setMax(SEEKBAR_BASE_NUM);
			mViewHolder.progressBar.setProgress(0);
			// playState lives on the bean, so a recycled view shows the right controls for
			// whichever message it is rebound to.
			if (mMsg.playState == true) {
				mViewHolder.playBtnView.setVisibility(View.GONE);
				mViewHolder.playBtnState.setImageResource(R.drawable.video_pause);
				mViewHolder.playSidebar.setVisibility(View.VISIBLE);
			}else{
				mViewHolder.playBtnState.setImageResource(R.drawable.video_play);
				mViewHolder.readyPlay.setVisibility(View.GONE);
				mViewHolder.previewImg.setVisibility(View.VISIBLE);
				mViewHolder.playBtnView.setVisibility(View.VISIBLE);
				mViewHolder.playSidebar.setVisibility(View.GONE);
			}
			mViewHolder.playedTime.setText("00:00");
			mViewHolder.allTime.setText(vTime);
			// A fresh listener is built on every bind. Its constructor may schedule the auto-play
			// click when this position equals mDefaultPlayPos.
			mViewHolder.playBtnView.setOnClickListener(new MyOnclick(mViewHolder, mPosition));
			mViewHolder.minimumSceenBtn.setOnClickListener(new MyFullSceenOnclick(mMsg));
			// Only the current row shows its GL surface, so a recycled view never carries another
			// row's video surface.
			if (_mCurrentPostion == mPosition) {
				mViewHolder.glsvView.setVisibility(View.VISIBLE);
			}else {
				mViewHolder.glsvView.setVisibility(View.GONE);
			}
		}else{
			mViewHolder.previewImg.setVisibility(View.VISIBLE);
			mViewHolder.playBtnView.setVisibility(View.GONE);
			mViewHolder.playSidebar.setVisibility(View.GONE);
		}
		return convertView;
	}
	/**
	 * Becomes true after the first play click, and stays true because _mCurrentHolder is never
	 * cleared afterwards.
	 */
	public boolean getPauseState() {
		return _mCurrentHolder != null;
	}
	/**
	 * speed is already in KB, as playVideo divides by 1024 before calling.
	 */
	public void updataDownloadSpeed(long speed) {
		if (null == _mCurrentHolder || null == _mCurrentHolder.downloadSpeed) return ;
		_mCurrentHolder.downloadSpeed.setText("↓"+speed+"KB"+"/s");
	}
	public void setProgressBar(float subProgressBarNum) {
		// The fraction is scaled and truncated; 0.257 gives 25. With vTotalTime 60, the played
		// time is 60*25/100 = 15.
		int tmp = (int) (subProgressBarNum * SEEKBAR_BASE_NUM);   
		if (_mCurrentHolder != null) {
			_mCurrentHolder.progressBar.setProgress(tmp);
			String playedTime = TimeTools.sTimeToString("mm:ss", _mCurrentHolder.vTotalTime*tmp/SEEKBAR_BASE_NUM);
			_mCurrentHolder.playedTime.setText(playedTime);
		}
	}
	public void playVideo(int nWidth, int nHeight, ByteBuffer y, ByteBuffer u, ByteBuffer v, long speed) {
		// _mRenderer is set in setPlayState and nulled in destroyTasks, so frames arriving before
		// playback starts or after teardown are dropped.
		if (_mRenderer == null || _mCurrentHolder.glsvView == null) return ;
		LogUtil.i(TAG, "playVideo : " + String.format("nWidth = %d, nHeight = %d : y = %s , u = %s , v = %s ",nWidth,nHeight,y.toString(),u.toString(),v.toString()));
		_mRenderer.update(nWidth, nHeight);
		_mRenderer.update(y, u, v);
		_mCurrentHolder.glsvView.requestRender();
		// Bytes become KB by integer division, so 2048 shows as 2 and values under 1024 show as 0.
		if (speed > 0) updataDownloadSpeed(speed/1024);
	}

	public void playAudio(byte[] datas, int checkNum, int nLen) {
		// Data is written only while the track is playing. Samples before playAudio() creates it,
		// or after destroyTasks releases it, are discarded.
		if(_audioPlayer != null && _audioPlayer.getPlayState() == AudioTrack.PLAYSTATE_PLAYING)
			_audioPlayer.write(datas, 0, nLen);
	}
	
	public void startPlayVedio(String videoUrl,int channel){
		LogUtil.i(TAG, videoUrl);
		try {
			// If the lock is not free within 100 ms, for example while destroyTasks holds it, no
			// task is started and a network toast is shown instead.
			if(mVideoTaskLock.tryLock(100, TimeUnit.MILLISECONDS))
			{
				// A task is created only when none exists, so repeated calls while one is running
				// do nothing.
				if(0l == lVideoTaskContext)
				{
					
					MNJni.MNTaskType.MNAV_TASK_TYPE_t taskType = MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_CLOUD_ALARM;
					// YUV420 output matches the y, u and v planes that playVideo hands to the
					// renderer.
					MNJni.MNOutputDataType outputDataType = new MNJni.MNOutputDataType(MNJni.MNOutputDataType.MN_OUTPUT_DATA_TYPE.MODT_FFMPEG_YUV420.ordinal());
					MNJni.MNCloudTaskType mnCloudTaskType = new MNJni.MNCloudTaskType(MNJni.MNCloudTaskType.MN_CLOUD_TASK_TYPE.MCTT_PLAY.ordinal());
					// The task must be prepared, then configured, then started, in that order.
					lVideoTaskContext = MNJni.PrepareTask(new MNJni.MNTaskType(taskType.ordinal()), 0l);
					MNJni.ConfigCloudAlarmTask(lVideoTaskContext, videoUrl, 0, channel, outputDataType, mnCloudTaskType);
					MNJni.StartTask(lVideoTaskContext);
				}
				mVideoTaskLock.unlock();
			}else {
				mainHandler.post(new Runnable() {
			        @Override
			        public void run() {
			        	ToastUtils.MyToast(_mContext.getString(R.string.net_noperfect));
			        }
			    });
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public long getlVideoTaskContext() {
		return lVideoTaskContext;
	}
	
	public int getCurrentPostion() {
		return _mCurrentPostion;
	}
	public boolean getPlayState() {
		return isPlaying;
	}
	public boolean getSceenState() {
		return _isFullSceen;
	}
	
	/**
	 * Shows the loading indicator on the current row; it needs a prior click to have set
	 * _mCurrentHolder.
	 */
	public void  readyPlay(){
		_mCurrentHolder.readyPlay.setVisibility(View.VISIBLE);
	}
	public void  readyPlayFinished(){
		_mCurrentHolder.readyPlay.setVisibility(View.GONE);
	}
	public void gotoFullSceen() {
		LogUtil.d(TAG, "全屏");
		_isFullSceen = true;
		_mCurrentHolder.minimumSceenBtn.setImageResource(R.drawable.video_shrink);
		// Screen height is passed as the frame width and screen width as its height.
		adjustWidthHeight(_mCurrentHolder.glsvFrame, _sceenHeight, _sceenWidth);
		// Posted so the selection runs after the layout change has been applied.
		_mListView.post(new Runnable() {  
            @Override  
            public void run() {  
            	_mListView.requestFocusFromTouch();
            	_mListView.setSelection(_mCurrentPostion);
            }  
        });  
	}
	
	public void revertListSceen() {
		_isFullSceen = false;
		_mCurrentHolder.minimumSceenBtn.setImageResource(R.drawable.video_expand);
		adjustWidthHeight(_mCurrentHolder.glsvFrame, _itemWidth, _itemHeight);
		_mListView.post(new Runnable() {  
            @Override  
            public void run() {  
            	_mListView.requestFocusFromTouch();
            	int offset=_mCurrentPostion;
            	// Selects the row above the current one when there is one. Current 3 selects 2;
            	// position 0 stays 0.
            	if (_mCurrentPostion>0) {
            		offset--;
				}
            	_mListView.setSelection(offset);
            }  
        });  
	}
	
	/**
	 * The view's layout params must be LinearLayout.LayoutParams, or the cast throws.
	 */
	private void adjustWidthHeight(View view,int width,int height){   
	    LinearLayout.LayoutParams para;   
	    para=(LinearLayout.LayoutParams) view.getLayoutParams();   
	    para.width = width;   
	    para.height = height;
	    view.setLayoutParams(para);   
	}   
	
	
	
	/**
	 * Consumes every touch so the view it is attached to ignores gestures.
	 */
	private class MyOnTouchListener implements View.OnTouchListener {

		MsgDetailItemHolder mViewHolder;

		public MyOnTouchListener(MsgDetailItemHolder mViewHolder) {
			this.mViewHolder = mViewHolder;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return true;
		}
	}
	public void changeMatrix(){
		// scaleBase is always reset. The 180 matrix is rebuilt only for deviceType -1, and only
		// when the flag is not already 1, so repeated calls do not rebuild it again.
		if (_mRenderer == null) return;
		_mRenderer.scaleBase = 0.4f;
		if (Constants.deviceType==-1){
			if (_mRenderer._is180Open != 1) {
				_mRenderer._is180Open = 1;
				_mRenderer.changeMatrix();
			}
		}
	};
	
	/**
	 * Clears the bean's playState and the current position, then rebinds rows so the stopped row
	 * shows its preview and play button again.
	 */
	public void setStopPlayState(){
		isPlaying = false;
		if  (_mCurrentHolder!=null) {
			_mCurrentHolder.playBtnState.setImageResource(R.drawable.video_pause);
			_mCurrentHolder.playSidebar.setVisibility(View.GONE);
		}
		
		if (_mCurrentPostion != -1){
			_mDatas.get(_mCurrentPostion).playState = isPlaying;
			_mCurrentPostion = -1;
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Needs _mCurrentHolder to be set. Taking its renderer here is what lets playVideo start
	 * drawing frames.
	 */
	public void setPlayState(){
		_mCurrentHolder.playBtnState.setImageResource(R.drawable.video_play);
		isPlaying = true;
		if (_mCurrentPostion != -1){
			_mDatas.get(_mCurrentPostion).playState = isPlaying;
		}
		notifyDataSetChanged();
		_mCurrentHolder.glsvView.setVisibility(View.VISIBLE);
		_mCurrentHolder.glsvView.clearAnimation();
		_mCurrentHolder.playBtnView.setVisibility(View.GONE);
		_mCurrentHolder.previewImg.setVisibility(View.GONE);
		_mRenderer = _mCurrentHolder.renderer;
		_mCurrentHolder.playSidebar.setVisibility(View.VISIBLE);
	};
	public void playAudio(){
		// The track is created once, as 8 kHz mono 16-bit PCM with the minimum buffer size. Later
		// calls do nothing until destroyTasks releases it.
		if (_audioPlayer == null){
			LogUtil.i(TAG, "OnAudioData playAudio onCreate : -------------------------" );
			int bufferSizeInBytes = AudioTrack.getMinBufferSize(8000,
							AudioFormat.CHANNEL_OUT_MONO,
							AudioFormat.ENCODING_PCM_16BIT);
			_audioPlayer = new AudioTrack(AudioManager.STREAM_MUSIC,  
									8000,
									AudioFormat.CHANNEL_OUT_MONO, 
									AudioFormat.ENCODING_PCM_16BIT,
									bufferSizeInBytes, AudioTrack.MODE_STREAM);
			_audioPlayer.play();
		}
	}
	

	public void destroyTasks() {
        //销毁Video播放任务
     	mVideoTaskLock.lock();
     	// The handle is reset only when the native destroy returns 0. Doing this under the lock
     	// keeps startPlayVedio from seeing a half-torn-down task.
     	if( 0 == MNJni.DestroyTask(lVideoTaskContext) ){
     		lVideoTaskContext = 0l;
     	}
     	_mRenderer = null;
     	mVideoTaskLock.unlock();
     	
     	if( 0 == MNJni.DestroyTask(lVoiceTalkTaskContext) ){
     		lVoiceTalkTaskContext = 0l;
     	}
     	// Stopping and releasing the track here lets the next playAudio() call build a new one.
     	if (_audioPlayer != null) {
     		_audioPlayer.stop();
     		_audioPlayer.release();
     		_audioPlayer = null;
     	}
	}
	
	public class MyOnclick implements View.OnClickListener {
		private int mPosition;
		private MsgDetailItemHolder mHHolder;

		/**
		 * Only the first holder bound at mDefaultPlayPos triggers auto-play, because the field is
		 * reset right away.
		 */
		public MyOnclick(MsgDetailItemHolder mViewHolder, int mPosition) {
			this.mPosition = mPosition;
			this.mHHolder = mViewHolder;
			if (mDefaultPlayPos==mPosition) {
				mDefaultPlayPos = -1;
				// After 800 ms onClick runs with a null view, which it never reads.
				mainHandler.postDelayed(() -> {
                    onClick(null);
                },800);
			}
		}

		@Override
		public void onClick(View v) {
			// The old task and the old row's state must be cleared before the current position and
			// holder switch. Otherwise the old bean would keep playState true.
			destroyTasks();
			setStopPlayState();
			_mCurrentPostion = mPosition;
			_mCurrentHolder = mHHolder;
			readyPlay();
			// The frame size is captured once, on the first click, before any full-screen resize
			// changes it.
			if (_itemHeight == 0 || _itemWidth == 0 )
			{
				 _itemWidth = mHHolder.glsvFrame.getWidth();
				 _itemHeight = mHHolder.glsvFrame.getHeight();
			}
			final AlarmsBean mMsg=_mDatas.get(mPosition);
			if (mMsg.getVideoUrl() == null || "".equals(mMsg.getVideoUrl()))
				return;
			//请求播放Authorize
			_mReqHelper.getAuthorize(mMsg.getVideoUrl(),mMsg.getChannelNo());
			// Audio output is requested for the same message whose video authorization was just
			// requested.
			_mCallBack.getAudioOutput(mMsg);
		}
	}
	
	public class MyFullSceenOnclick implements View.OnClickListener {
		private AlarmsBean mMsg;

		public MyFullSceenOnclick(AlarmsBean mMsg) {
			this.mMsg = mMsg;
		}
		
		@Override
		public void onClick(View v) {
			if (_isFullSceen)
				_mCallBack.onShrik();
			else 
				_mCallBack.onExpend();
		}
	}
}
