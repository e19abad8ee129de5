/*
 * Gives typed access to the search history layout. bind finds the tag flow layout and two image
 * views under the given root. It uses the root itself as rlKeywordSearch, so that field and
 * getRoot return the same object. inflate hands the new root to bind, which throws a
 * NullPointerException naming the first missing child.
 */
package com.lanvorio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvorio.camera.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * A view binding class that allows more efficiently referencing the subviews in a view
 * layout.
 *
 * This class is generated and should not be modified.
 */
public final class ViewSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flKeywordFlowLay;

  @NonNull
  public final ImageView ivDelKeyword;

  @NonNull
  public final ImageView ivKeywordArrow;

  /**
   * Not looked up by id. bind assigns the root view here, so this is the same LinearLayout as
   * rootView.
   */
  @NonNull
  public final LinearLayout rlKeywordSearch;

  private ViewSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flKeywordFlowLay, @NonNull ImageView ivDelKeyword,
      @NonNull ImageView ivKeywordArrow, @NonNull LinearLayout rlKeywordSearch) {
    this.rootView = rootView;
    this.flKeywordFlowLay = flKeywordFlowLay;
    this.ivDelKeyword = ivDelKeyword;
    this.ivKeywordArrow = ivKeywordArrow;
    this.rlKeywordSearch = rlKeywordSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order. If both fl_keyword_flow_Lay and iv_del_keyword are absent,
    // only fl_keyword_flow_Lay is reported.
    missingId: {
      id = R.id.fl_keyword_flow_Lay;
      TagFlowLayout flKeywordFlowLay = rootView.findViewById(id);
      if (flKeywordFlowLay == null) {
        break missingId;
      }

      id = R.id.iv_del_keyword;
      ImageView ivDelKeyword = rootView.findViewById(id);
      if (ivDelKeyword == null) {
        break missingId;
      }

      id = R.id.iv_keyword_arrow;
      ImageView ivKeywordArrow = rootView.findViewById(id);
      if (ivKeywordArrow == null) {
        break missingId;
      }

      // No lookup happens here, and id is left unchanged. A root that is not a LinearLayout fails
      // with a ClassCastException rather than the missing-view error.
      LinearLayout rlKeywordSearch = (LinearLayout) rootView;

      return new ViewSearchHistoryBinding((LinearLayout) rootView, flKeywordFlowLay, ivDelKeyword,
          ivKeywordArrow, rlKeywordSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Control reaches this line only through a break, so id always names the view whose lookup
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
