/*
 * Inflates or binds the R.layout.prilalix_cloud_play_control tree and collects its views into one
 * immutable holder. Both inflate overloads end in bind, which walks the ids in a fixed sequence,
 * stops at the first one it cannot find and reports it by resource name. The root must be a
 * LinearLayout, and it also fills prilalixPalycontrolLay, so that field and getRoot refer to one
 * object.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvorio.camera.R;

/**
 * Holds typed references to the views of R.layout.prilalix_cloud_play_control. Once built, every
 * field is non-null, because bind throws rather than leave one unset.
 */
public final class PrilalixCloudPlayControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GLSurfaceView glsfView;

  @NonNull
  public final ImageView ivRealplayerBackscreen;

  @NonNull
  public final ImageView ivRealplayerFullscreen;

  @NonNull
  public final FrameLayout prilalixFramlayout;

  /**
   * Not looked up by id: bind assigns the root view itself, so this is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout prilalixPalycontrolLay;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView realplayerDataflowTxt;

  @NonNull
  public final TextView tvTipmsg;

  private PrilalixCloudPlayControlBinding(@NonNull LinearLayout rootView,
      @NonNull GLSurfaceView glsfView, @NonNull ImageView ivRealplayerBackscreen,
      @NonNull ImageView ivRealplayerFullscreen, @NonNull FrameLayout prilalixFramlayout,
      @NonNull LinearLayout prilalixPalycontrolLay, @NonNull ProgressBar pbProgress,
      @NonNull TextView realplayerDataflowTxt, @NonNull TextView tvTipmsg) {
    this.rootView = rootView;
    this.glsfView = glsfView;
    this.ivRealplayerBackscreen = ivRealplayerBackscreen;
    this.ivRealplayerFullscreen = ivRealplayerFullscreen;
    this.prilalixFramlayout = prilalixFramlayout;
    this.prilalixPalycontrolLay = prilalixPalycontrolLay;
    this.pbProgress = pbProgress;
    this.realplayerDataflowTxt = realplayerDataflowTxt;
    this.tvTipmsg = tvTipmsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrilalixCloudPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a parent, and the root is
    // left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrilalixCloudPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the inflated root and not the parent.
    // Attaching happens below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.prilalix_cloud_play_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrilalixCloudPlayControlBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it still holds the id of the view
    // that failed. Falling out of the block is the only way to reach the throw.
    missingId: {
      id = R.id.glsf_view;
      // If a view with this id exists but is not a GLSurfaceView, the cast throws
      // ClassCastException here instead of the NullPointerException below.
      GLSurfaceView glsfView = (GLSurfaceView) rootView.findViewById(id);
      if (glsfView == null) {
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

      id = R.id.prilalix_framlayout;
      FrameLayout prilalixFramlayout = (FrameLayout) rootView.findViewById(id);
      if (prilalixFramlayout == null) {
        break missingId;
      }

      // There is no lookup or null check at this step, because the root passed in is cast and
      // reused. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout prilalixPalycontrolLay = (LinearLayout) rootView;

      id = R.id.pb_progress;
      ProgressBar pbProgress = (ProgressBar) rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.realplayer_dataflow_txt;
      TextView realplayerDataflowTxt = (TextView) rootView.findViewById(id);
      if (realplayerDataflowTxt == null) {
        break missingId;
      }

      id = R.id.tv_tipmsg;
      TextView tvTipmsg = (TextView) rootView.findViewById(id);
      if (tvTipmsg == null) {
        break missingId;
      }

      return new PrilalixCloudPlayControlBinding((LinearLayout) rootView, glsfView,
          ivRealplayerBackscreen, ivRealplayerFullscreen, prilalixFramlayout, prilalixPalycontrolLay,
          pbProgress, realplayerDataflowTxt, tvTipmsg);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into its full
    // package:type/entry name. For example, when only tv_tipmsg is absent, the message ends with
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
