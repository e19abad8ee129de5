/*
 * Connects AddDevActivity's fields to the views in its layout and sends clicks on two buttons to
 * its onClick. bind looks up each view by id with findRequiredView, casts it to the field's type
 * and stores it on the target. unbind clears the same eight fields so that the activity no longer
 * holds the views. The description string passed with each lookup names the field in the error
 * ButterKnife raises when a required view is absent.
 */
package com.lanvorio.camera.activity.adddev;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvorio.camera.R;

public class AddDevActivity$$ViewBinder<T extends AddDevActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_device, "field 'addDevice'");
    target.addDevice = finder.castView(view, R.id.add_device, "field 'addDevice'");
    view = finder.findRequiredView(source, R.id.add_code, "field 'addCode'");
    target.addCode = finder.castView(view, R.id.add_code, "field 'addCode'");
    // This one lookup serves both the addAdddev field and the click binding, so the listener is
    // set on the same view that was just stored.
    view = finder.findRequiredView(source, R.id.add_adddev, "field 'addAdddev' and method 'onClick'");
    target.addAdddev = finder.castView(view, R.id.add_adddev, "field 'addAdddev'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has handled
    // the first, so a quick double tap sends only one add request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_add_dev, "field 'activityAddDev'");
    target.activityAddDev = finder.castView(view, R.id.activity_add_dev, "field 'activityAddDev'");
    view = finder.findRequiredView(source, R.id.ed_invite_code, "field 'edInviteCode'");
    target.edInviteCode = finder.castView(view, R.id.ed_invite_code, "field 'edInviteCode'");
    view = finder.findRequiredView(source, R.id.bt_invite, "field 'btInvite' and method 'onClick'");
    target.btInvite = finder.castView(view, R.id.bt_invite, "field 'btInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_invite_lay, "field 'llInviteLay'");
    target.llInviteLay = finder.castView(view, R.id.ll_invite_lay, "field 'llInviteLay'");
    view = finder.findRequiredView(source, R.id.ll_sn_lay, "field 'llSnLay'");
    target.llSnLay = finder.castView(view, R.id.ll_sn_lay, "field 'llSnLay'");
  }

  /**
   * Clears exactly the fields that bind set; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.addDevice = null;
    target.addCode = null;
    target.addAdddev = null;
    target.activityAddDev = null;
    target.edInviteCode = null;
    target.btInvite = null;
    target.llInviteLay = null;
    target.llSnLay = null;
  }
}
