/*
 * Binds the set-password screen's views to the activity: the two password inputs, the top bar, the
 * root layout, and four clickable views. The submit button, the back arrow and both visibility
 * toggles all share the activity's onClick(View). The clicked view is passed through, so that
 * method can tell them apart by id. Every click listener is debouncing, and unbind nulls all eight
 * fields.
 */
package com.lanvorio.camera.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvorio.camera.R;

public class SetPwdActivity$$ViewBinder<T extends SetPwdActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.pwd = (EditText) finder.castView(
        finder.findRequiredView(source, R.id.pwd, "field 'pwd'"), R.id.pwd, "field 'pwd'");
    target.repwd = (EditText) finder.castView(
        finder.findRequiredView(source, R.id.repwd, "field 'repwd'"), R.id.repwd, "field 'repwd'");
    View view;
    view = finder.findRequiredView(source, R.id.sub, "field 'sub' and method 'onClick'");
    target.sub = (Button) finder.castView(view, R.id.sub, "field 'sub'");
    // Passing p0 on lets onClick switch on the view id. The three click bindings below do the
    // same.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused for each clickable binding, and each gets its own
    // listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two layout containers are bound as fields only and take no clicks.
    target.setpwdTop = (RelativeLayout) finder.castView(
        finder.findRequiredView(source, R.id.setpwd_top, "field 'setpwdTop'"), R.id.setpwd_top, "field 'setpwdTop'");
    target.activitySetPwd = (LinearLayout) finder.castView(
        finder.findRequiredView(source, R.id.activity_set_pwd, "field 'activitySetPwd'"), R.id.activity_set_pwd, "field 'activitySetPwd'");
    view = finder.findRequiredView(source, R.id.login_pwd_hint, "field 'loginPwdHint' and method 'onClick'");
    target.loginPwdHint = (ImageView) finder.castView(view, R.id.login_pwd_hint, "field 'loginPwdHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_confirm_pwd_hint, "field 'loginConfirmPwdHint' and method 'onClick'");
    target.loginConfirmPwdHint = (ImageView) finder.castView(view, R.id.login_confirm_pwd_hint, "field 'loginConfirmPwdHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all eight view fields, including those bound mainly for their click handlers.
   */
  @Override public void unbind(T target) {
    target.pwd = null;
    target.repwd = null;
    target.sub = null;
    target.ivBack = null;
    target.setpwdTop = null;
    target.activitySetPwd = null;
    target.loginPwdHint = null;
    target.loginConfirmPwdHint = null;
  }
}
