/*
 * Turns the R.layout.prilalix_play_control tree into one holder of typed, non-null view
 * references. inflate builds the tree without attaching it through the inflater, optionally adds
 * it to the parent, then defers to bind. bind resolves each id in turn, casts the result to the
 * declared type and stops at the first id it cannot resolve. The instance is created only after
 * every lookup has succeeded, so callers never see a partly filled binding. The root must be a
 * LinearLayout and also fills prilalixPalyControlLay.
 */
package com.lanvorio.camera.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kongqw.rockerlibrary.view.RockerView;
import com.prilalix.decrypt.SecretLayout;
import com.prilalix.views.LineProgressbar;
import com.lanvorio.camera.R;

/**
 * Holds typed references to the views of R.layout.prilalix_play_control. Every field is non-null
 * once built, since bind throws on the first view it cannot find.
 */
public final class PrilalixPlayControlBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to LinearLayout, and handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alarmVideoLay;

  @NonNull
  public final ImageView btnAddChannel;

  @NonNull
  public final ImageView btnRego;

  @NonNull
  public final FrameLayout flRockerviewScreenBg;

  @NonNull
  public final FrameLayout framePasswordLoadingLay;

  @NonNull
  public final GLSurfaceView glsfView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivCaptureScreen;

  /**
   * Declared as TextView, so the view under iv_choose_alart must be a TextView or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivChooseAlart;

  @NonNull
  public final ImageView ivLiveImage;

  @NonNull
  public final ImageView ivRealplayerBackscreen;

  @NonNull
  public final ImageView ivRealplayerFullscreen;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final ImageView ivSoundScreen;

  @NonNull
  public final ImageView ivSwitchStreamScreen;

  @NonNull
  public final ImageView ivTfPlay;

  @NonNull
  public final ImageView ivVideoTape;

  @NonNull
  public final LinearLayout llFourg;

  @NonNull
  public final LinearLayout llPlayTip;

  @NonNull
  public final LinearLayout llScreenToolsLay;

  @NonNull
  public final FrameLayout mainFrameLay;

  @NonNull
  public final FrameLayout prilalixFramlayout;

  /**
   * Never searched for by id: bind passes the root view here, so it cannot be missing once the
   * root cast succeeds.
   */
  @NonNull
  public final LinearLayout prilalixPalyControlLay;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RelativeLayout playSidebar;

  @NonNull
  public final TextView realplayerDataflowMo;

  @NonNull
  public final TextView realplayerDataflowTxt;

  /**
   * Typed as SecretLayout, so the view under rl_SecretLayout must be that class or a subclass of
   * it.
   */
  @NonNull
  public final SecretLayout rlSecretLayout;

  /**
   * The same rule holds for RockerView: bind casts whatever view carries rv_rockerView_screen to
   * this type.
   */
  @NonNull
  public final RockerView rvRockerViewScreen;

  @NonNull
  public final ImageView screenDown;

  @NonNull
  public final ImageView screenDownLeft;

  @NonNull
  public final ImageView screenDownRight;

  @NonNull
  public final ImageView screenLeft;

  @NonNull
  public final ImageView screenRight;

  @NonNull
  public final ImageView screenUp;

  @NonNull
  public final ImageView screenUpLeft;

  @NonNull
  public final ImageView screenUpRight;

  @NonNull
  public final ImageView toolExpand;

  @NonNull
  public final ImageView toolPlay;

  /**
   * Typed as LineProgressbar rather than the ProgressBar used for pbProgress, so the view under
   * tool_SeekBar must be a LineProgressbar or a subclass.
   */
  @NonNull
  public final LineProgressbar toolSeekBar;

  /**
   * tvHoldAndTalkScreen and tvPhoneTalkScreen are ImageViews, so the layout must place ImageViews
   * under those ids.
   */
  @NonNull
  public final ImageView tvHoldAndTalkScreen;

  @NonNull
  public final ImageView tvPhoneTalkScreen;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvRec;

  @NonNull
  public final TextView tvTipmsg;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field is ever null. Arguments are positional and many share ImageView as their type, so
   * swapping two of them still compiles but binds the wrong view.
   */
  private PrilalixPlayControlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alarmVideoLay, @NonNull ImageView btnAddChannel,
      @NonNull ImageView btnRego, @NonNull FrameLayout flRockerviewScreenBg,
      @NonNull FrameLayout framePasswordLoadingLay, @NonNull GLSurfaceView glsfView,
      @NonNull ImageView ivAudio, @NonNull ImageView ivCaptureScreen, @NonNull TextView ivChooseAlart,
      @NonNull ImageView ivLiveImage, @NonNull ImageView ivRealplayerBackscreen,
      @NonNull ImageView ivRealplayerFullscreen, @NonNull ImageView ivScreenshot,
      @NonNull ImageView ivSoundScreen, @NonNull ImageView ivSwitchStreamScreen,
      @NonNull ImageView ivTfPlay, @NonNull ImageView ivVideoTape, @NonNull LinearLayout llFourg,
      @NonNull LinearLayout llPlayTip, @NonNull LinearLayout llScreenToolsLay,
      @NonNull FrameLayout mainFrameLay, @NonNull FrameLayout prilalixFramlayout,
      @NonNull LinearLayout prilalixPalyControlLay, @NonNull ProgressBar pbProgress,
      @NonNull RelativeLayout playSidebar, @NonNull TextView realplayerDataflowMo,
      @NonNull TextView realplayerDataflowTxt, @NonNull SecretLayout rlSecretLayout,
      @NonNull RockerView rvRockerViewScreen, @NonNull ImageView screenDown,
      @NonNull ImageView screenDownLeft, @NonNull ImageView screenDownRight,
      @NonNull ImageView screenLeft, @NonNull ImageView screenRight, @NonNull ImageView screenUp,
      @NonNull ImageView screenUpLeft, @NonNull ImageView screenUpRight,
      @NonNull ImageView toolExpand, @NonNull ImageView toolPlay,
      @NonNull LineProgressbar toolSeekBar, @NonNull ImageView tvHoldAndTalkScreen,
      @NonNull ImageView tvPhoneTalkScreen, @NonNull TextView tvPlayTime, @NonNull TextView tvRec,
      @NonNull TextView tvTipmsg) {
    this.rootView = rootView;
    this.alarmVideoLay = alarmVideoLay;
    this.btnAddChannel = btnAddChannel;
    this.btnRego = btnRego;
    this.flRockerviewScreenBg = flRockerviewScreenBg;
    this.framePasswordLoadingLay = framePasswordLoadingLay;
    this.glsfView = glsfView;
    this.ivAudio = ivAudio;
    this.ivCaptureScreen = ivCaptureScreen;
    this.ivChooseAlart = ivChooseAlart;
    this.ivLiveImage = ivLiveImage;
    this.ivRealplayerBackscreen = ivRealplayerBackscreen;
    this.ivRealplayerFullscreen = ivRealplayerFullscreen;
    this.ivScreenshot = ivScreenshot;
    this.ivSoundScreen = ivSoundScreen;
    this.ivSwitchStreamScreen = ivSwitchStreamScreen;
    this.ivTfPlay = ivTfPlay;
    this.ivVideoTape = ivVideoTape;
    this.llFourg = llFourg;
    this.llPlayTip = llPlayTip;
    this.llScreenToolsLay = llScreenToolsLay;
    this.mainFrameLay = mainFrameLay;
    this.prilalixFramlayout = prilalixFramlayout;
    this.prilalixPalyControlLay = prilalixPalyControlLay;
    this.pbProgress = pbProgress;
    this.playSidebar = playSidebar;
    this.realplayerDataflowMo = realplayerDataflowMo;
    this.realplayerDataflowTxt = realplayerDataflowTxt;
    this.rlSecretLayout = rlSecretLayout;
    this.rvRockerViewScreen = rvRockerViewScreen;
    this.screenDown = screenDown;
    this.screenDownLeft = screenDownLeft;
    this.screenDownRight = screenDownRight;
    this.screenLeft = screenLeft;
    this.screenRight = screenRight;
    this.screenUp = screenUp;
    this.screenUpLeft = screenUpLeft;
    this.screenUpRight = screenUpRight;
    this.toolExpand = toolExpand;
    this.toolPlay = toolPlay;
    this.toolSeekBar = toolSeekBar;
    this.tvHoldAndTalkScreen = tvHoldAndTalkScreen;
    this.tvPhoneTalkScreen = tvPhoneTalkScreen;
    this.tvPlayTime = tvPlayTime;
    this.tvRec = tvRec;
    // All fields are final and assigned once here, so a binding keeps pointing at the same views
    // for its whole life. A newly inflated tree needs a new binding.
    this.tvTipmsg = tvTipmsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as prilalixPalyControlLay.
    return rootView;
  }

  @NonNull
  public static PrilalixPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root gets no layout params from a
    // parent and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrilalixPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View equal to the inflated root rather
    // than the parent. bind needs that, because it casts this view to LinearLayout. A non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.prilalix_play_control, parent, false);
    // addView is called on parent without a check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere. That view must be a LinearLayout containing every id
   * below, and findViewById checks the view itself and then its descendants.
   */
  @NonNull
  public static PrilalixPlayControlBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the long chain of lookups a single exit: any missing view breaks out
    // with id still set to that view's id, and only full success returns from inside. Adding a
    // field means adding a step here in the same pattern and an argument to the constructor.
    missingId: {
      // When several views are missing, only the first in this sequence is reported, since the
      // block exits at the first null.
      id = R.id.alarm_video_lay;
      LinearLayout alarmVideoLay = (LinearLayout) rootView.findViewById(id);
      if (alarmVideoLay == null) {
        break missingId;
      }

      id = R.id.btn_add_channel;
      ImageView btnAddChannel = (ImageView) rootView.findViewById(id);
      if (btnAddChannel == null) {
        break missingId;
      }

      id = R.id.btn_rego;
      ImageView btnRego = (ImageView) rootView.findViewById(id);
      if (btnRego == null) {
        break missingId;
      }

      id = R.id.fl_rockerview_screen_bg;
      FrameLayout flRockerviewScreenBg = (FrameLayout) rootView.findViewById(id);
      if (flRockerviewScreenBg == null) {
        break missingId;
      }

      id = R.id.frame_password_loading_lay;
      FrameLayout framePasswordLoadingLay = (FrameLayout) rootView.findViewById(id);
      if (framePasswordLoadingLay == null) {
        break missingId;
      }

      // A view found under glsf_view that is not a GLSurfaceView raises ClassCastException here
      // before any null check.
      id = R.id.glsf_view;
      GLSurfaceView glsfView = (GLSurfaceView) rootView.findViewById(id);
      if (glsfView == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = (ImageView) rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_capture_screen;
      ImageView ivCaptureScreen = (ImageView) rootView.findViewById(id);
      if (ivCaptureScreen == null) {
        break missingId;
      }

      // The cast runs before the null check, but casting null does not throw, so an absent view
      // still reaches the check and breaks normally.
      id = R.id.iv_choose_alart;
      TextView ivChooseAlart = (TextView) rootView.findViewById(id);
      if (ivChooseAlart == null) {
        break missingId;
      }

      id = R.id.iv_live_image;
      ImageView ivLiveImage = (ImageView) rootView.findViewById(id);
      if (ivLiveImage == null) {
        break missingId;
      }

      id = R.id.iv_realplayer_backscreen;
      ImageView ivRealplayerBackscreen = (ImageView) rootView.findViewById(id);
      if (ivRealplayerBackscreen == null) {
        break missingId;
      }

      id = R.id.iv_realplayer_fullscreen;
      ImageView ivRealplayerFullscreen = (ImageView) rootView.findViewById(id);
      if (ivRealplayerFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_screenshot;
      ImageView ivScreenshot = (ImageView) rootView.findViewById(id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.iv_sound_screen;
      ImageView ivSoundScreen = (ImageView) rootView.findViewById(id);
      if (ivSoundScreen == null) {
        break missingId;
      }

      id = R.id.iv_switch_stream_screen;
      ImageView ivSwitchStreamScreen = (ImageView) rootView.findViewById(id);
      if (ivSwitchStreamScreen == null) {
        break missingId;
      }

      id = R.id.iv_tf_play;
      ImageView ivTfPlay = (ImageView) rootView.findViewById(id);
      if (ivTfPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_tape;
      ImageView ivVideoTape = (ImageView) rootView.findViewById(id);
      if (ivVideoTape == null) {
        break missingId;
      }

      id = R.id.ll_fourg;
      LinearLayout llFourg = (LinearLayout) rootView.findViewById(id);
      if (llFourg == null) {
        break missingId;
      }

      id = R.id.ll_play_tip;
      LinearLayout llPlayTip = (LinearLayout) rootView.findViewById(id);
      if (llPlayTip == null) {
        break missingId;
      }

      id = R.id.ll_screen_tools_lay;
      LinearLayout llScreenToolsLay = (LinearLayout) rootView.findViewById(id);
      if (llScreenToolsLay == null) {
        break missingId;
      }

      id = R.id.main_frame_lay;
      FrameLayout mainFrameLay = (FrameLayout) rootView.findViewById(id);
      if (mainFrameLay == null) {
        break missingId;
      }

      id = R.id.prilalix_framlayout;
      FrameLayout prilalixFramlayout = (FrameLayout) rootView.findViewById(id);
      if (prilalixFramlayout == null) {
        break missingId;
      }

      // Not a lookup: the root is cast and reused, so this step sets no id and has no break.
      LinearLayout prilalixPalyControlLay = (LinearLayout) rootView;

      // pb_progress is checked after the root step, so a missing pb_progress is reported only when
      // every earlier id was found.
      id = R.id.pb_progress;
      ProgressBar pbProgress = (ProgressBar) rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.play_sidebar;
      RelativeLayout playSidebar = (RelativeLayout) rootView.findViewById(id);
      if (playSidebar == null) {
        break missingId;
      }

      id = R.id.realplayer_dataflow_mo;
      TextView realplayerDataflowMo = (TextView) rootView.findViewById(id);
      if (realplayerDataflowMo == null) {
        break missingId;
      }

      id = R.id.realplayer_dataflow_txt;
      TextView realplayerDataflowTxt = (TextView) rootView.findViewById(id);
      if (realplayerDataflowTxt == null) {
        break missingId;
      }

      // Some ids here use mixed case, such as rl_SecretLayout, rv_rockerView_screen and
      // tool_SeekBar. R.id names must match the layout's ids exactly, case included.
      id = R.id.rl_SecretLayout;
      SecretLayout rlSecretLayout = (SecretLayout) rootView.findViewById(id);
      if (rlSecretLayout == null) {
        break missingId;
      }

      id = R.id.rv_rockerView_screen;
      RockerView rvRockerViewScreen = (RockerView) rootView.findViewById(id);
      if (rvRockerViewScreen == null) {
        break missingId;
      }

      // Eight screen_* ids follow and each is required. A layout that drops any one of them makes
      // bind throw, naming that id.
      id = R.id.screen_down;
      ImageView screenDown = (ImageView) rootView.findViewById(id);
      if (screenDown == null) {
        break missingId;
      }

      id = R.id.screen_down_left;
      ImageView screenDownLeft = (ImageView) rootView.findViewById(id);
      if (screenDownLeft == null) {
        break missingId;
      }

      id = R.id.screen_down_right;
      ImageView screenDownRight = (ImageView) rootView.findViewById(id);
      if (screenDownRight == null) {
        break missingId;
      }

      id = R.id.screen_left;
      ImageView screenLeft = (ImageView) rootView.findViewById(id);
      if (screenLeft == null) {
        break missingId;
      }

      id = R.id.screen_right;
      ImageView screenRight = (ImageView) rootView.findViewById(id);
      if (screenRight == null) {
        break missingId;
      }

      id = R.id.screen_up;
      ImageView screenUp = (ImageView) rootView.findViewById(id);
      if (screenUp == null) {
        break missingId;
      }

      id = R.id.screen_up_left;
      ImageView screenUpLeft = (ImageView) rootView.findViewById(id);
      if (screenUpLeft == null) {
        break missingId;
      }

      id = R.id.screen_up_right;
      ImageView screenUpRight = (ImageView) rootView.findViewById(id);
      if (screenUpRight == null) {
        break missingId;
      }

      id = R.id.tool_expand;
      ImageView toolExpand = (ImageView) rootView.findViewById(id);
      if (toolExpand == null) {
        break missingId;
      }

      id = R.id.tool_play;
      ImageView toolPlay = (ImageView) rootView.findViewById(id);
      if (toolPlay == null) {
        break missingId;
      }

      id = R.id.tool_SeekBar;
      LineProgressbar toolSeekBar = (LineProgressbar) rootView.findViewById(id);
      if (toolSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_hold_and_talk_screen;
      ImageView tvHoldAndTalkScreen = (ImageView) rootView.findViewById(id);
      if (tvHoldAndTalkScreen == null) {
        break missingId;
      }

      id = R.id.tv_phone_talk_screen;
      ImageView tvPhoneTalkScreen = (ImageView) rootView.findViewById(id);
      if (tvPhoneTalkScreen == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = (TextView) rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_rec;
      TextView tvRec = (TextView) rootView.findViewById(id);
      if (tvRec == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every id resolved.
      id = R.id.tv_tipmsg;
      TextView tvTipmsg = (TextView) rootView.findViewById(id);
      if (tvTipmsg == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly, including the root passed twice: once
      // here as rootView and once as prilalixPalyControlLay.
      return new PrilalixPlayControlBinding((LinearLayout) rootView, alarmVideoLay, btnAddChannel,
          btnRego, flRockerviewScreenBg, framePasswordLoadingLay, glsfView, ivAudio,
          ivCaptureScreen, ivChooseAlart, ivLiveImage, ivRealplayerBackscreen,
          ivRealplayerFullscreen, ivScreenshot, ivSoundScreen, ivSwitchStreamScreen, ivTfPlay,
          ivVideoTape, llFourg, llPlayTip, llScreenToolsLay, mainFrameLay, prilalixFramlayout,
          prilalixPalyControlLay, pbProgress, playSidebar, realplayerDataflowMo,
          realplayerDataflowTxt, rlSecretLayout, rvRockerViewScreen, screenDown, screenDownLeft,
          screenDownRight, screenLeft, screenRight, screenUp, screenUpLeft, screenUpRight, toolExpand,
          toolPlay, toolSeekBar, tvHoldAndTalkScreen, tvPhoneTalkScreen, tvPlayTime, tvRec,
          tvTipmsg);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into its full
    // package:type/entry name for the message; for example, with only tv_rec absent the message
    // ends in that entry. getResourceName throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding an unrelated view fails on its first absent id, alarm_video_lay, unless that view
    // happens to contain it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
