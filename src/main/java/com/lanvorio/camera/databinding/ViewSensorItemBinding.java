/*
 * Wraps a layout holding a single RecyclerView inside a RelativeLayout root. inflate builds the
 * layout and passes its root to bind. bind finds the recycler or throws a NullPointerException
 * naming its id.
 */
package com.lanvorio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
public final class ViewSensorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView sensorRecycler;

  private ViewSensorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView sensorRecycler) {
    this.rootView = rootView;
    this.sensorRecycler = sensorRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSensorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params without attaching it. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_sensor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSensorItemBinding bind(@NonNull View rootView) {
    // A missing view is reported by its resource name.
    int id;
    // Unlike the multi-view bind methods, id is assigned only on the failure path. The compiler
    // accepts the read below because a break is the only way to reach it, and the break follows
    // the assignment.
    missingId: {
      RecyclerView sensorRecycler = rootView.findViewById(R.id.sensor_recycler);
      if (sensorRecycler == null) {
        id = R.id.sensor_recycler;
        break missingId;
      }
      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ViewSensorItemBinding((RelativeLayout) rootView, sensorRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
