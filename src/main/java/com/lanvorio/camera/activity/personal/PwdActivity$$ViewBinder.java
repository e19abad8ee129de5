/*
 * Binds the password screen's two text inputs and its submit button to the activity, and routes
 * button clicks to the activity's no-argument onClick. The click listener is debouncing, so
 * near-simultaneous taps invoke the handler only once. Unbind nulls all three fields.
 */
package com.lanvorio.camera.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvorio.camera.R;

public class PwdActivity$$ViewBinder<T extends PwdActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.pwdPwds = (EditText) finder.castView(
        finder.findRequiredView(source, R.id.pwd_pwds, "field 'pwdPwds'"), R.id.pwd_pwds, "field 'pwdPwds'");
    target.pwdYespwd = (EditText) finder.castView(
        finder.findRequiredView(source, R.id.pwd_yespwd, "field 'pwdYespwd'"), R.id.pwd_yespwd, "field 'pwdYespwd'");
    View view;
    // A single lookup supplies both the field value and the view that receives the click listener.
    view = finder.findRequiredView(source, R.id.pwd_go, "field 'pwdGo' and method 'onClick'");
    target.pwdGo = (Button) finder.castView(view, R.id.pwd_go, "field 'pwdGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.pwdPwds = null;
    target.pwdYespwd = null;
    target.pwdGo = null;
  }
}
