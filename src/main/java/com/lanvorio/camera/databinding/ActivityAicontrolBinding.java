/*
 * Binds the activity_aicontrol layout, whose root is a LinearLayout, to typed fields. These are an
 * ai_use section with a RecyclerView, and an ai_using section with an icon and using_content,
 * using_name, using_update and using_ver texts. inflate builds the view tree and passes it to
 * bind, which looks up every required view by id. The private constructor only stores what bind
 * found. Every field is final, so a binding stays tied to the one tree it was built from.
 */
package com.lanvorio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
public final class ActivityAicontrolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aiUse;

  /**
   * This is the layout's only list view, and it shows nothing until a layout manager and adapter
   * are set on it.
   */
  @NonNull
  public final RecyclerView aiUseRv;

  @NonNull
  public final LinearLayout aiUsing;

  @NonNull
  public final TextView usingContent;

  @NonNull
  public final ImageView usingIcon;

  @NonNull
  public final TextView usingName;

  @NonNull
  public final TextView usingUpdate;

  @NonNull
  public final TextView usingVer;

  private ActivityAicontrolBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aiUse,
      @NonNull RecyclerView aiUseRv, @NonNull LinearLayout aiUsing, @NonNull TextView usingContent,
      @NonNull ImageView usingIcon, @NonNull TextView usingName, @NonNull TextView usingUpdate,
      @NonNull TextView usingVer) {
    this.rootView = rootView;
    this.aiUse = aiUse;
    this.aiUseRv = aiUseRv;
    this.aiUsing = aiUsing;
    this.usingContent = usingContent;
    this.usingIcon = usingIcon;
    this.usingName = usingName;
    this.usingUpdate = usingUpdate;
    this.usingVer = usingVer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAicontrolBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a root with no parent; the caller must add getRoot() to a window or view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAicontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false, so the inflater returns the layout's own root rather than the
    // parent. Attaching is done by hand below. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_aicontrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAicontrolBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the block, id names the first view not
    // found in the order written. Views already found are dropped.
    missingId: {
      id = R.id.ai_use;
      LinearLayout aiUse = rootView.findViewById(id);
      if (aiUse == null) {
        break missingId;
      }

      id = R.id.ai_use_rv;
      RecyclerView aiUseRv = rootView.findViewById(id);
      if (aiUseRv == null) {
        break missingId;
      }

      id = R.id.ai_using;
      LinearLayout aiUsing = rootView.findViewById(id);
      if (aiUsing == null) {
        break missingId;
      }

      id = R.id.using_content;
      TextView usingContent = rootView.findViewById(id);
      if (usingContent == null) {
        break missingId;
      }

      id = R.id.using_icon;
      ImageView usingIcon = rootView.findViewById(id);
      if (usingIcon == null) {
        break missingId;
      }

      id = R.id.using_name;
      TextView usingName = rootView.findViewById(id);
      if (usingName == null) {
        break missingId;
      }

      id = R.id.using_update;
      TextView usingUpdate = rootView.findViewById(id);
      if (usingUpdate == null) {
        break missingId;
      }

      id = R.id.using_ver;
      TextView usingVer = rootView.findViewById(id);
      if (usingVer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ActivityAicontrolBinding((LinearLayout) rootView, aiUse, aiUseRv, aiUsing,
          usingContent, usingIcon, usingName, usingUpdate, usingVer);
    }
    // getResourceName gives the package:type/entry form. For example, a missing using_icon is
    // reported as com.lanvorio.camera:id/using_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
