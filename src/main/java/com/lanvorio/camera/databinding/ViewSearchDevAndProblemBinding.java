/*
 * Gives typed access to the views of the search device-and-problem layout, so callers look them up
 * once instead of calling findViewById repeatedly. Both inflate overloads build the layout and
 * pass it to bind. bind finds each required child and throws as soon as one is missing. A caller
 * that already holds the root view can call bind directly. All fields are final and set only in
 * the private constructor, so every instance carries seven non-null children.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvorio.camera.R;

/**
 * A view binding class that allows more efficiently referencing the subviews in a view
 * layout.
 *
 * This class is generated and should not be modified.
 */
public final class ViewSearchDevAndProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelHistory;

  @NonNull
  public final ImageView ivKeywordArrow;

  @NonNull
  public final LinearLayout llDevLay;

  @NonNull
  public final RecyclerView recyclerDevView;

  @NonNull
  public final RelativeLayout rlTitleLay;

  @NonNull
  public final TextView tvNoSearchDev;

  @NonNull
  public final TextView tvTitle;

  private ViewSearchDevAndProblemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelHistory, @NonNull ImageView ivKeywordArrow,
      @NonNull LinearLayout llDevLay, @NonNull RecyclerView recyclerDevView,
      @NonNull RelativeLayout rlTitleLay, @NonNull TextView tvNoSearchDev,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelHistory = ivDelHistory;
    this.ivKeywordArrow = ivKeywordArrow;
    this.llDevLay = llDevLay;
    this.recyclerDevView = recyclerDevView;
    this.rlTitleLay = rlTitleLay;
    this.tvNoSearchDev = tvNoSearchDev;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchDevAndProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchDevAndProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while attaching happens in
    // the next step. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_search_dev_and_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchDevAndProblemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves this labeled block and drops to the throw below, with id still naming the
    // lookup that just failed. Only the return skips the throw.
    missingId: {
      id = R.id.iv_del_history;
      ImageView ivDelHistory = rootView.findViewById(id);
      if (ivDelHistory == null) {
        break missingId;
      }

      id = R.id.iv_keyword_arrow;
      ImageView ivKeywordArrow = rootView.findViewById(id);
      if (ivKeywordArrow == null) {
        break missingId;
      }

      id = R.id.ll_dev_lay;
      LinearLayout llDevLay = rootView.findViewById(id);
      if (llDevLay == null) {
        break missingId;
      }

      id = R.id.recycler_dev_View;
      RecyclerView recyclerDevView = rootView.findViewById(id);
      if (recyclerDevView == null) {
        break missingId;
      }

      id = R.id.rl_title_lay;
      RelativeLayout rlTitleLay = rootView.findViewById(id);
      if (rlTitleLay == null) {
        break missingId;
      }

      id = R.id.tv_no_search_dev;
      TextView tvNoSearchDev = rootView.findViewById(id);
      if (tvNoSearchDev == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewSearchDevAndProblemBinding((LinearLayout) rootView, ivDelHistory,
          ivKeywordArrow, llDevLay, recyclerDevView, rlTitleLay, tvNoSearchDev, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if iv_keyword_arrow is absent, the first lookup succeeds, id becomes
    // R.id.iv_keyword_arrow, the second break fires, and the message carries that id's full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
