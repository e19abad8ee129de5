/*
 * Shows a doorbell device's ring screen. The layout comes from getTargetLayout, and the device
 * arrives as the serializable intent extra device_info, whose name becomes the title. Clicks go to
 * onClick, where only the back button does anything: it closes the screen.
 */
package com.lanvorio.camera.modules.ring;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.base.TargetActivity;

/**
 * The doorbell ring screen; its own code is not part of this project. It holds the views its
 * committed binder binds and shows the device it was opened for; its back button closes it.
 */
public class RingPlayTaskActivity extends TargetActivity {
    TextView tvTitle;
    View linearTimeTool;
    View linearCard;
    View realFlow;
    View prevday;
    View resultText;
    View nextday;
    View realTips;
    View btnCot;
    View btnCot2;
    View btnVoice;
    View btnVoice2;
    View btnVideoTape;
    View btnVideoTape2;
    View btnTalk;
    View streamSetting;
    View liveBtnSet;
    View tipLive;
    View thoughVideo;
    View waitVideo;
    View firmVideo;
    View titleVideo;
    View menuPagefooter;
    View btnVoiceFsVoice;
    View btnFsVideo;
    View btnFsTalkback;
    View btnFsScot;
    View btnFsStream;
    View progressImage;
    View line1Lay;
    View btnPlayBack;
    View btnDynamic;
    View btnFullScreen;
    View btnFsBtnDynamic;
    View btnFsBtnPlayBack;
    View btnLivePlay;
    View btnFullScreen2;
    View btnFsBtnFullScreen;
    View rulerView;
    View flRulerContent;
    View tvTimingVideo;
    View btnRego;
    View tvFamilyRemind;
    View tvMotionDetecting;
    View wifiLive;
    View ivLeftMore;
    View ivRightMore;
    View ivTalkAudioTip;
    View llIstalkTipLay;
    View frame;
    View headerA;
    View activityFunRealPlayer;
    View btnBackVideo;
    View liveTitleRl;
    View realplayerDataflowTxt;
    View realplayerP2perrorTxt;
    View glView;
    View vTimingVideoLegend;
    View vFamilyRemindLegend;
    View vMotionDetectingLegend;

    @Override
    protected int getTargetLayout() {
        return R.layout.activity_ring_play_task;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, the title keeps whatever the layout shows. tvTitle must already be
        // bound when super.onCreate returns, since it is used right after.
        DevicesBean device = (DevicesBean) getIntent().getSerializableExtra("device_info");
        if (device != null) {
            tvTitle.setText(device.getDev_name());
        }
    }

    /**
     * Compares by identity with the bound back-button view; clicks from any other view fall
     * through with no effect.
     */
    public void onClick(View view) {
        if (view == btnBackVideo) {
            finish();
        }
    }

    /**
     * Always returns false, reporting the event as not handled.
     */
    public boolean textViewOnClick(View view, MotionEvent event) {
        return false;
    }
}
