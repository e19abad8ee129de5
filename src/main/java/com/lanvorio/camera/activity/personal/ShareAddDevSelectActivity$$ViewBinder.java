/*
 * Binds the four views of ShareAddDevSelectActivity from its layout and routes their clicks to the
 * activity. The QR-add and manual-entry text views go to onClick(View), and the back icon goes to
 * the no-argument onClick(). bind must run before the activity reads these fields. unbind clears
 * them so the activity no longer holds the views.
 */
package com.lanvorio.camera.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvorio.camera.R;

public class ShareAddDevSelectActivity$$ViewBinder<T extends ShareAddDevSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_qr_add, "field 'tvQrAdd' and method 'onClick'");
    target.tvQrAdd = finder.castView(view, R.id.tv_qr_add, "field 'tvQrAdd'");
    // DebouncingOnClickListener suppresses a repeated click that arrives before the previous one
    // is released, so a double tap does not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shara_manual, "field 'tvSharaManual' and method 'onClick'");
    target.tvSharaManual = finder.castView(view, R.id.tv_shara_manual, "field 'tvSharaManual'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The back icon calls the no-argument overload, which shows the leave confirmation instead
        // of going through the switch in onClick(View).
        target.onClick();
      }
    });
    // The title bar is bound without a listener; the activity reads it only to apply status bar
    // padding.
    view = finder.findRequiredView(source, R.id.activity_base_title_rl, "field 'activityBaseTitleRl'");
    target.activityBaseTitleRl = finder.castView(view, R.id.activity_base_title_rl, "field 'activityBaseTitleRl'");
  }

  @Override
  public void unbind(T target) {
    target.tvQrAdd = null;
    target.tvSharaManual = null;
    target.ivBack = null;
    target.activityBaseTitleRl = null;
  }
}
