/*
 * Wraps the view tree of R.layout.markerview_item, whose root must be a RelativeLayout, and
 * exposes its two TextViews as final fields. Both inflate overloads build the tree and pass it to
 * bind, which finds each child by id and throws if one is absent, so a built instance never holds
 * a null field.
 */
package com.lanvorio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvorio.camera.R;

public final class MarkerviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvChart1;

  @NonNull
  public final TextView tvChartMonth;

  private MarkerviewItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvChart1,
      @NonNull TextView tvChartMonth) {
    this.rootView = rootView;
    this.tvChart1 = tvChart1;
    this.tvChartMonth = tvChartMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params. Attaching is done
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.markerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before it searches, so after a break id names the view that was not
    // found. For example, with tv_chart_1 present and tv_chart_month absent, the message carries
    // the resource name of tv_chart_month.
    missingId: {
      id = R.id.tv_chart_1;
      TextView tvChart1 = (TextView) rootView.findViewById(id);
      if (tvChart1 == null) {
        break missingId;
      }

      id = R.id.tv_chart_month;
      TextView tvChartMonth = (TextView) rootView.findViewById(id);
      if (tvChartMonth == null) {
        break missingId;
      }

      return new MarkerviewItemBinding((RelativeLayout) rootView, tvChart1, tvChartMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
