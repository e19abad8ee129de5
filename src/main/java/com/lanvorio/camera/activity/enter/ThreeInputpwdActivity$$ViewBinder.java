/*
 * Connects ThreeInputpwdActivity to its layout. bind looks up each view by id in the source and
 * casts it into the matching target field. It also hooks four of those views to the target's
 * onClick. unbind clears the fields so the activity no longer holds the views.
 */
package com.lanvorio.camera.activity.enter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvorio.camera.R;

public class ThreeInputpwdActivity$$ViewBinder<T extends ThreeInputpwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so each of these
    // views must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.rest_pwds_1, "field 'restPwds1'");
    target.restPwds1 = finder.castView(view, R.id.rest_pwds_1, "field 'restPwds1'");
    view = finder.findRequiredView(source, R.id.show_pwd_hint_1, "field 'showPwdHint1' and method 'onClick'");
    target.showPwdHint1 = finder.castView(view, R.id.show_pwd_hint_1, "field 'showPwdHint1'");
    // ButterKnife's debouncing listener drops a click that comes too soon after one already
    // handled, then forwards the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_pwd, "field 'loginPwd'");
    target.loginPwd = finder.castView(view, R.id.login_pwd, "field 'loginPwd'");
    view = finder.findRequiredView(source, R.id.rest_pwds_2, "field 'restPwds2'");
    target.restPwds2 = finder.castView(view, R.id.rest_pwds_2, "field 'restPwds2'");
    view = finder.findRequiredView(source, R.id.show_pwd_hint_2, "field 'showPwdHint2' and method 'onClick'");
    target.showPwdHint2 = finder.castView(view, R.id.show_pwd_hint_2, "field 'showPwdHint2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.register_login, "field 'registerLogin' and method 'onClick'");
    target.registerLogin = finder.castView(view, R.id.register_login, "field 'registerLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // registerCheck is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.register_check, "field 'registerCheck'");
    target.registerCheck = finder.castView(view, R.id.register_check, "field 'registerCheck'");
    view = finder.findRequiredView(source, R.id.terms_privacy, "field 'termsPrivacy' and method 'onClick'");
    target.termsPrivacy = finder.castView(view, R.id.terms_privacy, "field 'termsPrivacy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the same eight fields that bind set; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.restPwds1 = null;
    target.showPwdHint1 = null;
    target.loginPwd = null;
    target.restPwds2 = null;
    target.showPwdHint2 = null;
    target.registerLogin = null;
    target.registerCheck = null;
    target.termsPrivacy = null;
  }
}
