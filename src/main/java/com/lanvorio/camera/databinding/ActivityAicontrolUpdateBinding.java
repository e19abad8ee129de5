/*
 * Binds the activity_aicontrol_update layout, rooted in a LinearLayout, to seventeen typed view
 * fields. These are the live_title_rl bar with btn_back and tv_title, and the images
 * activity_gif_giv, iv_up, iv_up1 and iv_complete. There are also the dev_ai_old, dev_ai_future
 * and dev_goup texts, the dev_loading block with its content and tip, the dev_tip_up and ll_tip
 * areas, tv_desc, and a SaundProgressBar. inflate builds the tree and bind checks and collects
 * every view. The private constructor stores them in final fields, so none can be swapped later.
 */
package com.lanvorio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvorio.camera.R;
import com.prilalix.views.SaundProgressBar;

/**
 * A view binding class that allows more efficiently referencing the subviews in a view
 * layout.
 *
 * This class is generated and should not be modified.
 */
public final class ActivityAicontrolUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityGifGiv;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView devAiFuture;

  @NonNull
  public final TextView devAiOld;

  @NonNull
  public final TextView devGoup;

  @NonNull
  public final LinearLayout devLoading;

  @NonNull
  public final TextView devLoadingContent;

  @NonNull
  public final TextView devLoadingTip;

  @NonNull
  public final LinearLayout devTipUp;

  /**
   * This is declared as the library's SaundProgressBar. The view at dev_up_pro must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SaundProgressBar devUpPro;

  @NonNull
  public final ImageView ivComplete;

  /**
   * ivUp and ivUp1 are two separate ImageViews, bound from iv_up and iv_up1. bind requires both.
   */
  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final ImageView ivUp1;

  @NonNull
  public final RelativeLayout liveTitleRl;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ActivityAicontrolUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityGifGiv, @NonNull ImageView btnBack, @NonNull TextView devAiFuture,
      @NonNull TextView devAiOld, @NonNull TextView devGoup, @NonNull LinearLayout devLoading,
      @NonNull TextView devLoadingContent, @NonNull TextView devLoadingTip,
      @NonNull LinearLayout devTipUp, @NonNull SaundProgressBar devUpPro,
      @NonNull ImageView ivComplete, @NonNull ImageView ivUp, @NonNull ImageView ivUp1,
      @NonNull RelativeLayout liveTitleRl, @NonNull LinearLayout llTip, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityGifGiv = activityGifGiv;
    this.btnBack = btnBack;
    this.devAiFuture = devAiFuture;
    this.devAiOld = devAiOld;
    this.devGoup = devGoup;
    this.devLoading = devLoading;
    this.devLoadingContent = devLoadingContent;
    this.devLoadingTip = devLoadingTip;
    this.devTipUp = devTipUp;
    this.devUpPro = devUpPro;
    this.ivComplete = ivComplete;
    this.ivUp = ivUp;
    this.ivUp1 = ivUp1;
    this.liveTitleRl = liveTitleRl;
    this.llTip = llTip;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAicontrolUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller places getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAicontrolUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root, which bind needs, rather than the
    // parent. Attaching is then done here only when asked. A null parent with attachToParent true
    // fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_aicontrol_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAicontrolUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out on null. If dev_loading_tip were absent,
    // the break would leave id equal to R.id.dev_loading_tip. The seven views found before it
    // would be discarded, and the throw below would report that one id.
    missingId: {
      id = R.id.activity_gif_giv;
      ImageView activityGifGiv = rootView.findViewById(id);
      if (activityGifGiv == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.dev_ai_future;
      TextView devAiFuture = rootView.findViewById(id);
      if (devAiFuture == null) {
        break missingId;
      }

      id = R.id.dev_ai_old;
      TextView devAiOld = rootView.findViewById(id);
      if (devAiOld == null) {
        break missingId;
      }

      id = R.id.dev_goup;
      TextView devGoup = rootView.findViewById(id);
      if (devGoup == null) {
        break missingId;
      }

      id = R.id.dev_loading;
      LinearLayout devLoading = rootView.findViewById(id);
      if (devLoading == null) {
        break missingId;
      }

      id = R.id.dev_loading_content;
      TextView devLoadingContent = rootView.findViewById(id);
      if (devLoadingContent == null) {
        break missingId;
      }

      id = R.id.dev_loading_tip;
      TextView devLoadingTip = rootView.findViewById(id);
      if (devLoadingTip == null) {
        break missingId;
      }

      id = R.id.dev_tip_up;
      LinearLayout devTipUp = rootView.findViewById(id);
      if (devTipUp == null) {
        break missingId;
      }

      id = R.id.dev_up_pro;
      // findViewById searches rootView and its descendants. A view of another class under this id
      // throws ClassCastException here rather than producing a null.
      SaundProgressBar devUpPro = rootView.findViewById(id);
      if (devUpPro == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = rootView.findViewById(id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.iv_up1;
      ImageView ivUp1 = rootView.findViewById(id);
      if (ivUp1 == null) {
        break missingId;
      }

      id = R.id.live_title_rl;
      RelativeLayout liveTitleRl = rootView.findViewById(id);
      if (liveTitleRl == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seventeen lookups succeeded to reach this line. The cast still requires the root
      // itself to be a LinearLayout.
      return new ActivityAicontrolUpdateBinding((LinearLayout) rootView, activityGifGiv, btnBack,
          devAiFuture, devAiOld, devGoup, devLoading, devLoadingContent, devLoadingTip, devTipUp,
          devUpPro, ivComplete, ivUp, ivUp1, liveTitleRl, llTip, tvDesc, tvTitle);
    }
    // getResourceName turns the stored int id back into a package:type/entry name. For example,
    // com.lanvorio.camera:id/tv_desc appears in the message when tv_desc was the first view
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
