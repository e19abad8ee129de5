/*
 * Binds the twelve views of TakePhotoActivity from its layout: the preview surface, result image,
 * title and footer layouts, buttons and captions. Clicks on five of them are routed to
 * onClick(View): btn_capture, btn_recapture, btn_ok, btn_back and iv_switch. The other views are
 * plain field bindings. findRequiredView is used for every id, so a layout missing any of them
 * fails when bind runs rather than later. unbind nulls all twelve fields so the activity no longer
 * holds the views.
 */
package com.lanvorio.camera.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.customize.takephoto.view.MaskSurfaceView;
import com.lanvorio.camera.R;

public class TakePhotoActivity$$ViewBinder<T extends TakePhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView returns the surface as MaskSurfaceView, the custom camera view whose mask size the
    // activity sets in onCreate.
    view = finder.findRequiredView(source, R.id.surface_view, "field 'surfaceView'");
    target.surfaceView = finder.castView(view, R.id.surface_view, "field 'surfaceView'");
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.title_lay_1, "field 'titleLay1'");
    target.titleLay1 = finder.castView(view, R.id.title_lay_1, "field 'titleLay1'");
    // The capture button both fills btnCapture and forwards its clicks; the activity tells the
    // five buttons apart by switching on the view id.
    view = finder.findRequiredView(source, R.id.btn_capture, "field 'btnCapture' and method 'onClick'");
    target.btnCapture = finder.castView(view, R.id.btn_capture, "field 'btnCapture'");
    // Debouncing drops a repeated click that arrives before the previous one is released, so a
    // fast double tap does not trigger two captures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_recapture, "field 'btnRecapture' and method 'onClick'");
    // btn_recapture is declared as a TextView in the activity, so castView returns it as that
    // type, not as a Button.
    target.btnRecapture = finder.castView(view, R.id.btn_recapture, "field 'btnRecapture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back icon shares onClick(View) with the other buttons; what it does depends on whether
    // the activity is in capture or review mode.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // iv_switch forwards its clicks to onClick(View), where they switch between cameras through
    // CameraHelper.
    view = finder.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = finder.castView(view, R.id.iv_switch, "field 'ivSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_lay, "field 'titleLay'");
    target.titleLay = finder.castView(view, R.id.title_lay, "field 'titleLay'");
    view = finder.findRequiredView(source, R.id.tv_view_1, "field 'tvView1'");
    target.tvView1 = finder.castView(view, R.id.tv_view_1, "field 'tvView1'");
    view = finder.findRequiredView(source, R.id.tv_view_2, "field 'tvView2'");
    target.tvView2 = finder.castView(view, R.id.tv_view_2, "field 'tvView2'");
  }

  @Override
  public void unbind(T target) {
    // Every bound field is reset, including the ones without listeners; the listeners set in bind
    // stay attached to the views.
    target.surfaceView = null;
    target.imageView = null;
    target.titleLay1 = null;
    target.btnCapture = null;
    target.btnRecapture = null;
    target.btnOk = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.ivSwitch = null;
    target.titleLay = null;
    target.tvView1 = null;
    target.tvView2 = null;
  }
}
