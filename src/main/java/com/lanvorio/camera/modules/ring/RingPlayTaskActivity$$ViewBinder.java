/*
 * Connects the views of a RingPlayTaskActivity layout to the activity's fields and sends their
 * click and touch events to two handler methods on that activity. bind looks up each view by
 * resource ID in source, casts it to its field's type, and stores it on target. Interactive views
 * then get a debounced click listener that calls target.onClick, a touch listener that calls
 * target.textViewOnClick, or both. unbind sets every field that bind assigned back to null. Every
 * lookup is required, so bind only succeeds once the layout holding all these IDs is in place.
 */
package com.lanvorio.camera.modules.ring;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvorio.camera.R;

/**
 * The bound T extends RingPlayTaskActivity lets one binder serve the activity and any subclass of
 * it. It also gives direct access to the activity's non-private view fields and its two handler
 * methods.
 */
public class RingPlayTaskActivity$$ViewBinder<T extends RingPlayTaskActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * finder decides how source is searched for views. Every lookup here is required, so the first
     * missing ID ends bind with an exception. Fields for lookups after that point are then never
     * assigned, and their listeners are never attached.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This one local is reused for every lookup. Each setOnClickListener or setOnTouchListener
        // call applies to the view found most recently, so a listener block must stay directly
        // below its own lookup and must not be moved past the next one.
        View view;
        // The description string is used only in the exception message when the ID is missing. It
        // names the field, and when listeners follow it also names the methods, so a failure
        // points at the right member.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        // castView converts the found view to the field's declared type. If the layout has a
        // different view class under this ID, the call throws instead of storing a view of the
        // wrong type.
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.linear_timeTool, "field 'linearTimeTool'");
        target.linearTimeTool = finder.castView(view, R.id.linear_timeTool, "field 'linearTimeTool'");
        view = finder.findRequiredView(source, R.id.linear_card, "field 'linearCard'");
        target.linearCard = finder.castView(view, R.id.linear_card, "field 'linearCard'");
        view = finder.findRequiredView(source, R.id.real_flow, "field 'realFlow'");
        target.realFlow = finder.castView(view, R.id.real_flow, "field 'realFlow'");
        // prevday is stored in its field and also gets a click listener. That is why its
        // description names both the field and the onClick method.
        view = finder.findRequiredView(source, R.id.prevday, "field 'prevday' and method 'onClick'");
        target.prevday = finder.castView(view, R.id.prevday, "field 'prevday'");
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances
        // and re-enables it on the next posted frame. A second tap in that window, on this view or
        // any other debounced view in this binder, is dropped, and doClick runs only for the first
        // tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click listener in this binder forwards to the same target.onClick and
                // passes the clicked view. The activity must therefore tell the buttons apart by
                // v, and any new clickable view added here needs matching handling there.
                target.onClick(v);
            }
        });
        // resultText is wired like prevday and nextday: it is stored as a field and routed to the
        // shared onClick.
        view = finder.findRequiredView(source, R.id.result_text, "field 'resultText' and method 'onClick'");
        target.resultText = finder.castView(view, R.id.result_text, "field 'resultText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.nextday, "field 'nextday' and method 'onClick'");
        target.nextday = finder.castView(view, R.id.nextday, "field 'nextday'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.real_tips, "field 'realTips'");
        target.realTips = finder.castView(view, R.id.real_tips, "field 'realTips'");
        // btnCot is one of four views in this binder that get both a click listener and a touch
        // listener. The others are btnCot2, btnFsScot and btnFullScreen2.
        view = finder.findRequiredView(source, R.id.btnCot, "field 'btnCot', method 'onClick', and method 'textViewOnClick'");
        target.btnCot = finder.castView(view, R.id.btnCot, "field 'btnCot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Android calls a touch listener before the view's own touch handling. When
        // textViewOnClick returns true, the event is consumed and the view never processes it, so
        // the click listener above does not fire for that gesture. Whether onClick runs for btnCot
        // therefore depends on what textViewOnClick returns, especially for the up event.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The boolean from textViewOnClick is passed back unchanged, so the activity
                // decides for each event whether it is consumed.
                return target.textViewOnClick(v, event);
            }
        });
        // btnCot2 repeats btnCot's pairing of click and touch listeners. The same rule applies: a
        // true from textViewOnClick suppresses the debounced click for that gesture.
        view = finder.findRequiredView(source, R.id.btnCot2, "field 'btnCot2', method 'onClick', and method 'textViewOnClick'");
        target.btnCot2 = finder.castView(view, R.id.btnCot2, "field 'btnCot2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.textViewOnClick(v, event);
            }
        });
        // btnVoice and btnVoice2 are click-only. Each gets its own debounced listener, but both
        // land in the same onClick.
        view = finder.findRequiredView(source, R.id.btnVoice, "field 'btnVoice' and method 'onClick'");
        target.btnVoice = finder.castView(view, R.id.btnVoice, "field 'btnVoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btnVoice2, "field 'btnVoice2' and method 'onClick'");
        target.btnVoice2 = finder.castView(view, R.id.btnVoice2, "field 'btnVoice2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btnVideoTape, "field 'btnVideoTape' and method 'onClick'");
        target.btnVideoTape = finder.castView(view, R.id.btnVideoTape, "field 'btnVideoTape'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btnVideoTape2, "field 'btnVideoTape2' and method 'onClick'");
        target.btnVideoTape2 = finder.castView(view, R.id.btnVideoTape2, "field 'btnVideoTape2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btnTalk, streamSetting, liveBtnSet, tipLive, thoughVideo and waitVideo below all follow
        // the same pattern: required lookup, cast, then a debounced click routed to onClick.
        view = finder.findRequiredView(source, R.id.btnTalk, "field 'btnTalk' and method 'onClick'");
        target.btnTalk = finder.castView(view, R.id.btnTalk, "field 'btnTalk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.stream_setting, "field 'streamSetting' and method 'onClick'");
        target.streamSetting = finder.castView(view, R.id.stream_setting, "field 'streamSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.live_btn_set, "field 'liveBtnSet' and method 'onClick'");
        target.liveBtnSet = finder.castView(view, R.id.live_btn_set, "field 'liveBtnSet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tip_live, "field 'tipLive' and method 'onClick'");
        target.tipLive = finder.castView(view, R.id.tip_live, "field 'tipLive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.though_video, "field 'thoughVideo' and method 'onClick'");
        target.thoughVideo = finder.castView(view, R.id.though_video, "field 'thoughVideo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.wait_video, "field 'waitVideo' and method 'onClick'");
        target.waitVideo = finder.castView(view, R.id.wait_video, "field 'waitVideo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // firmVideo, titleVideo and menuPagefooter are bound with no listener. They are only
        // stored so the activity can read or change them.
        view = finder.findRequiredView(source, R.id.firm_video, "field 'firmVideo'");
        target.firmVideo = finder.castView(view, R.id.firm_video, "field 'firmVideo'");
        view = finder.findRequiredView(source, R.id.title_video, "field 'titleVideo'");
        target.titleVideo = finder.castView(view, R.id.title_video, "field 'titleVideo'");
        view = finder.findRequiredView(source, R.id.menu_pagefooter, "field 'menuPagefooter'");
        target.menuPagefooter = finder.castView(view, R.id.menu_pagefooter, "field 'menuPagefooter'");
        // The btn_fs IDs from here on are bound as separate fields from their non-prefixed
        // counterparts. Each needs its own view in the layout, and each is matched separately in
        // onClick.
        view = finder.findRequiredView(source, R.id.btn_voice_fs_voice, "field 'btnVoiceFsVoice' and method 'onClick'");
        target.btnVoiceFsVoice = finder.castView(view, R.id.btn_voice_fs_voice, "field 'btnVoiceFsVoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_fs_video, "field 'btnFsVideo' and method 'onClick'");
        target.btnFsVideo = finder.castView(view, R.id.btn_fs_video, "field 'btnFsVideo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_fs_talkback, "field 'btnFsTalkback' and method 'onClick'");
        target.btnFsTalkback = finder.castView(view, R.id.btn_fs_talkback, "field 'btnFsTalkback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btnFsScot is the third view with both listeners. As with btnCot, its click only reaches
        // onClick for gestures that textViewOnClick does not consume.
        view = finder.findRequiredView(source, R.id.btn_fs_scot, "field 'btnFsScot', method 'onClick', and method 'textViewOnClick'");
        target.btnFsScot = finder.castView(view, R.id.btn_fs_scot, "field 'btnFsScot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each touch listener is a new anonymous instance that captures target. Several views
        // share one handler method this way, and no listener object is shared between views.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.textViewOnClick(v, event);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_fs_stream, "field 'btnFsStream' and method 'onClick'");
        target.btnFsStream = finder.castView(view, R.id.btn_fs_stream, "field 'btnFsStream'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // progressImage and line1Lay are stored only. No input from them is routed to the activity
        // by this binder.
        view = finder.findRequiredView(source, R.id.progress_image, "field 'progressImage'");
        target.progressImage = finder.castView(view, R.id.progress_image, "field 'progressImage'");
        view = finder.findRequiredView(source, R.id.line1_lay, "field 'line1Lay'");
        target.line1Lay = finder.castView(view, R.id.line1_lay, "field 'line1Lay'");
        // btnPlayBack gets only a touch listener and no click listener. All of its input goes
        // through textViewOnClick, and this binder never calls onClick for it, whatever
        // textViewOnClick returns.
        view = finder.findRequiredView(source, R.id.btnPlayBack, "field 'btnPlayBack' and method 'textViewOnClick'");
        target.btnPlayBack = finder.castView(view, R.id.btnPlayBack, "field 'btnPlayBack'");
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.textViewOnClick(v, event);
            }
        });
        // btnDynamic is touch-only like btnPlayBack. Its fullscreen counterpart,
        // btn_fs_btnDynamic, is click-only, so the two variants arrive through different handler
        // methods.
        view = finder.findRequiredView(source, R.id.btnDynamic, "field 'btnDynamic' and method 'textViewOnClick'");
        target.btnDynamic = finder.castView(view, R.id.btnDynamic, "field 'btnDynamic'");
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.textViewOnClick(v, event);
            }
        });
        // btnFullScreen is also touch-only, while btnFullScreen2 further down has both listeners
        // and btn_fs_btnFullScreen has only a click listener. Three fullscreen-related views
        // therefore reach the activity in three different ways.
        view = finder.findRequiredView(source, R.id.btnFullScreen, "field 'btnFullScreen' and method 'textViewOnClick'");
        target.btnFullScreen = finder.castView(view, R.id.btnFullScreen, "field 'btnFullScreen'");
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.textViewOnClick(v, event);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_fs_btnDynamic, "field 'btnFsBtnDynamic' and method 'onClick'");
        target.btnFsBtnDynamic = finder.castView(view, R.id.btn_fs_btnDynamic, "field 'btnFsBtnDynamic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btn_fs_btnPlayBack is click-only, unlike the touch-only btnPlayBack, so onClick sees it
        // but textViewOnClick does not.
        view = finder.findRequiredView(source, R.id.btn_fs_btnPlayBack, "field 'btnFsBtnPlayBack' and method 'onClick'");
        target.btnFsBtnPlayBack = finder.castView(view, R.id.btn_fs_btnPlayBack, "field 'btnFsBtnPlayBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btnLivePlay is the last of the four touch-only views. Its events go only to
        // textViewOnClick.
        view = finder.findRequiredView(source, R.id.btnLivePlay, "field 'btnLivePlay' and method 'textViewOnClick'");
        target.btnLivePlay = finder.castView(view, R.id.btnLivePlay, "field 'btnLivePlay'");
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.textViewOnClick(v, event);
            }
        });
        // btnFullScreen2 is the fourth and last view with both listeners. The click listener is
        // attached first and the touch listener second, and both remain active, because a view
        // holds one listener of each kind.
        view = finder.findRequiredView(source, R.id.btnFullScreen2, "field 'btnFullScreen2', method 'onClick', and method 'textViewOnClick'");
        target.btnFullScreen2 = finder.castView(view, R.id.btnFullScreen2, "field 'btnFullScreen2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // As above, a true returned here consumes the event and prevents the debounced click on
        // btnFullScreen2 for that gesture.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.textViewOnClick(v, event);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_fs_btnFullScreen, "field 'btnFsBtnFullScreen' and method 'onClick'");
        target.btnFsBtnFullScreen = finder.castView(view, R.id.btn_fs_btnFullScreen, "field 'btnFsBtnFullScreen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rulerView, flRulerContent and tvTimingVideo are stored only. Any interaction with them
        // is handled by the activity or by the views themselves, not by this binder.
        view = finder.findRequiredView(source, R.id.ruler_view, "field 'rulerView'");
        target.rulerView = finder.castView(view, R.id.ruler_view, "field 'rulerView'");
        view = finder.findRequiredView(source, R.id.fl_ruler_content, "field 'flRulerContent'");
        target.flRulerContent = finder.castView(view, R.id.fl_ruler_content, "field 'flRulerContent'");
        view = finder.findRequiredView(source, R.id.tv_timing_video, "field 'tvTimingVideo'");
        target.tvTimingVideo = finder.castView(view, R.id.tv_timing_video, "field 'tvTimingVideo'");
        // The legend view is still a required lookup, so a missing ID still throws, even though
        // the next line does no cast.
        view = finder.findRequiredView(source, R.id.v_timing_video_legend, "field 'vTimingVideoLegend'");
        // vTimingVideoLegend is typed as a plain View, so the found view is assigned directly
        // without castView. The same applies to vFamilyRemindLegend and vMotionDetectingLegend
        // below.
        target.vTimingVideoLegend = view;
        // btnRego is the only clickable view in this run of timing and reminder views. The labels
        // and legend views around it are stored only.
        view = finder.findRequiredView(source, R.id.btn_rego, "field 'btnRego' and method 'onClick'");
        target.btnRego = finder.castView(view, R.id.btn_rego, "field 'btnRego'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_family_remind, "field 'tvFamilyRemind'");
        target.tvFamilyRemind = finder.castView(view, R.id.tv_family_remind, "field 'tvFamilyRemind'");
        view = finder.findRequiredView(source, R.id.v_family_remind_legend, "field 'vFamilyRemindLegend'");
        target.vFamilyRemindLegend = view;
        view = finder.findRequiredView(source, R.id.tv_motion_detecting, "field 'tvMotionDetecting'");
        target.tvMotionDetecting = finder.castView(view, R.id.tv_motion_detecting, "field 'tvMotionDetecting'");
        view = finder.findRequiredView(source, R.id.v_motion_detecting_legend, "field 'vMotionDetectingLegend'");
        target.vMotionDetectingLegend = view;
        // wifiLive is clickable and routes to onClick. The more-arrows, talk-tip views and frame
        // that follow are stored only.
        view = finder.findRequiredView(source, R.id.wifi_live, "field 'wifiLive' and method 'onClick'");
        target.wifiLive = finder.castView(view, R.id.wifi_live, "field 'wifiLive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_left_more, "field 'ivLeftMore'");
        target.ivLeftMore = finder.castView(view, R.id.iv_left_more, "field 'ivLeftMore'");
        view = finder.findRequiredView(source, R.id.iv_right_more, "field 'ivRightMore'");
        target.ivRightMore = finder.castView(view, R.id.iv_right_more, "field 'ivRightMore'");
        view = finder.findRequiredView(source, R.id.iv_talk_audio_tip, "field 'ivTalkAudioTip'");
        target.ivTalkAudioTip = finder.castView(view, R.id.iv_talk_audio_tip, "field 'ivTalkAudioTip'");
        view = finder.findRequiredView(source, R.id.ll_istalk_tip_lay, "field 'llIstalkTipLay'");
        target.llIstalkTipLay = finder.castView(view, R.id.ll_istalk_tip_lay, "field 'llIstalkTipLay'");
        view = finder.findRequiredView(source, R.id.frame, "field 'frame'");
        target.frame = finder.castView(view, R.id.frame, "field 'frame'");
        // headerA is used as it stands; the binder only requires a view with this ID whose class
        // matches the field's type.
        view = finder.findRequiredView(source, R.id.headerA, "field 'headerA'");
        target.headerA = finder.castView(view, R.id.headerA, "field 'headerA'");
        view = finder.findRequiredView(source, R.id.activity_fun_real_player, "field 'activityFunRealPlayer'");
        target.activityFunRealPlayer = finder.castView(view, R.id.activity_fun_real_player, "field 'activityFunRealPlayer'");
        // btnBackVideo is the last view given a click listener in bind. Like the others, it is
        // handled in the shared onClick.
        view = finder.findRequiredView(source, R.id.btn_back_video, "field 'btnBackVideo' and method 'onClick'");
        target.btnBackVideo = finder.castView(view, R.id.btn_back_video, "field 'btnBackVideo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // liveTitleRl and the two realplayer text views are stored only, so the activity can
        // update them.
        view = finder.findRequiredView(source, R.id.live_title_rl, "field 'liveTitleRl'");
        target.liveTitleRl = finder.castView(view, R.id.live_title_rl, "field 'liveTitleRl'");
        view = finder.findRequiredView(source, R.id.realplayer_dataflow_txt, "field 'realplayerDataflowTxt'");
        target.realplayerDataflowTxt = finder.castView(view, R.id.realplayer_dataflow_txt, "field 'realplayerDataflowTxt'");
        view = finder.findRequiredView(source, R.id.realplayer_p2perror_txt, "field 'realplayerP2perrorTxt'");
        target.realplayerP2perrorTxt = finder.castView(view, R.id.realplayer_p2perror_txt, "field 'realplayerP2perrorTxt'");
        // The field name glView differs from the ID name gl_SurfaceViewPlay1. The description uses
        // the field name, so an error message points at glView. Because this is the last lookup,
        // glView is assigned only if every earlier required lookup succeeded.
        view = finder.findRequiredView(source, R.id.gl_SurfaceViewPlay1, "field 'glView'");
        target.glView = finder.castView(view, R.id.gl_SurfaceViewPlay1, "field 'glView'");
    }

    /**
     * unbind only clears the activity's references to its views. The listeners attached in bind
     * stay on the views, and they still hold target through the anonymous classes, so an event
     * delivered after unbind reaches handlers whose view fields are now null.
     */
    @Override
    public void unbind(T target) {
        // The nulling follows the same order as bind, with one line for each of its 60 assigned
        // fields. A field added to or removed from bind needs a matching change here.
        target.tvTitle = null;
        target.linearTimeTool = null;
        target.linearCard = null;
        target.realFlow = null;
        target.prevday = null;
        target.resultText = null;
        target.nextday = null;
        target.realTips = null;
        target.btnCot = null;
        target.btnCot2 = null;
        target.btnVoice = null;
        target.btnVoice2 = null;
        target.btnVideoTape = null;
        target.btnVideoTape2 = null;
        target.btnTalk = null;
        target.streamSetting = null;
        target.liveBtnSet = null;
        target.tipLive = null;
        target.thoughVideo = null;
        target.waitVideo = null;
        target.firmVideo = null;
        target.titleVideo = null;
        target.menuPagefooter = null;
        target.btnVoiceFsVoice = null;
        target.btnFsVideo = null;
        target.btnFsTalkback = null;
        target.btnFsScot = null;
        target.btnFsStream = null;
        target.progressImage = null;
        target.line1Lay = null;
        target.btnPlayBack = null;
        target.btnDynamic = null;
        target.btnFullScreen = null;
        target.btnFsBtnDynamic = null;
        target.btnFsBtnPlayBack = null;
        target.btnLivePlay = null;
        target.btnFullScreen2 = null;
        target.btnFsBtnFullScreen = null;
        target.rulerView = null;
        target.flRulerContent = null;
        target.tvTimingVideo = null;
        // The plain-View legend fields are cleared the same way as the cast fields. No type
        // difference matters once a field is set to null.
        target.vTimingVideoLegend = null;
        target.btnRego = null;
        target.tvFamilyRemind = null;
        target.vFamilyRemindLegend = null;
        target.tvMotionDetecting = null;
        target.vMotionDetectingLegend = null;
        target.wifiLive = null;
        target.ivLeftMore = null;
        target.ivRightMore = null;
        target.ivTalkAudioTip = null;
        target.llIstalkTipLay = null;
        target.frame = null;
        target.headerA = null;
        target.activityFunRealPlayer = null;
        target.btnBackVideo = null;
        target.liveTitleRl = null;
        target.realplayerDataflowTxt = null;
        target.realplayerP2perrorTxt = null;
        // After this line every field that bind assigns is null again. Code that reads these
        // fields between unbind and a later bind gets null, not the old views.
        target.glView = null;
    }
}
