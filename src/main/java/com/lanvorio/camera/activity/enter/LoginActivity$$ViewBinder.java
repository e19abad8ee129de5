/*
 * Connects LoginActivity's view fields and click handling to its inflated layout. bind looks up
 * each id in source through the Finder, casts the view to the field's declared type and assigns it
 * on the target. For the 14 clickable ids it also installs a listener that forwards to
 * target.onClick, which then tells the views apart by id. unbind nulls the same 23 fields. bind
 * must run after the layout is set, because every lookup here is required and each id must already
 * exist.
 */
package com.lanvorio.camera.activity.enter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvorio.camera.R;

/**
 * T is bounded by LoginActivity so subclasses can reuse the binder. It writes the target's fields
 * directly, which works because they have no access modifier and this class is in the same
 * package.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups use findRequiredView, so a layout lacking any of these ids fails at bind time instead
   * of leaving a null field. The quoted description names the field or method involved.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each listener must be attached right after its
    // own lookup and before the next lookup overwrites view.
    View view;
    view = finder.findRequiredView(source, R.id.login_user, "field 'loginUserLay'");
    target.loginUserLay = finder.castView(view, R.id.login_user, "field 'loginUserLay'");
    view = finder.findRequiredView(source, R.id.login_pwd, "field 'loginPwdLay'");
    target.loginPwdLay = finder.castView(view, R.id.login_pwd, "field 'loginPwdLay'");
    view = finder.findRequiredView(source, R.id.login_lines, "field 'loginLines'");
    target.loginLines = finder.castView(view, R.id.login_lines, "field 'loginLines'");
    // This view is both the loginGo field and a click source, so the description mentions both.
    // The field is cast first, then the listener is set on the same view object.
    view = finder.findRequiredView(source, R.id.login_go, "field 'loginGo' and method 'onClick'");
    target.loginGo = finder.castView(view, R.id.login_go, "field 'loginGo'");
    // DebouncingOnClickListener drops a second click that arrives before the first one's reset has
    // run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view passes the clicked View itself, so target.onClick has to branch on
        // getId() to tell them apart.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_forget_lay, "field 'rlForgetLay'");
    target.rlForgetLay = finder.castView(view, R.id.rl_forget_lay, "field 'rlForgetLay'");
    view = finder.findRequiredView(source, R.id.login_users, "field 'loginUsers'");
    target.loginUsers = finder.castView(view, R.id.login_users, "field 'loginUsers'");
    view = finder.findRequiredView(source, R.id.login_phone_hint, "field 'loginPhoneHint' and method 'onClick'");
    target.loginPhoneHint = finder.castView(view, R.id.login_phone_hint, "field 'loginPhoneHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_pwds, "field 'loginPwds'");
    target.loginPwds = finder.castView(view, R.id.login_pwds, "field 'loginPwds'");
    view = finder.findRequiredView(source, R.id.login_pwd_hint, "field 'loginPwdHint' and method 'onClick'");
    target.loginPwdHint = finder.castView(view, R.id.login_pwd_hint, "field 'loginPwdHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_register, "field 'loginRegister' and method 'onClick'");
    target.loginRegister = finder.castView(view, R.id.login_register, "field 'loginRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_fogot, "field 'loginFogot' and method 'onClick'");
    target.loginFogot = finder.castView(view, R.id.login_fogot, "field 'loginFogot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The activity passes this layout to StatusBarUtil.setPaddingSmart in onCreate; it gets no
    // listener.
    view = finder.findRequiredView(source, R.id.activity_login, "field 'activityLogin'");
    target.activityLogin = finder.castView(view, R.id.activity_login, "field 'activityLogin'");
    view = finder.findRequiredView(source, R.id.login_see_more, "field 'seeMoreImage' and method 'onClick'");
    target.seeMoreImage = finder.castView(view, R.id.login_see_more, "field 'seeMoreImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_county, "field 'loginCounty' and method 'onClick'");
    target.loginCounty = finder.castView(view, R.id.login_county, "field 'loginCounty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_lo, "field 'ivLo' and method 'onClick'");
    target.ivLo = finder.castView(view, R.id.iv_lo, "field 'ivLo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_all_lay, "field 'rlAllLay'");
    target.rlAllLay = finder.castView(view, R.id.rl_all_lay, "field 'rlAllLay'");
    view = finder.findRequiredView(source, R.id.login_go_pwd, "field 'loginGoPwd' and method 'onClick'");
    target.loginGoPwd = finder.castView(view, R.id.login_go_pwd, "field 'loginGoPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_go_code, "field 'loginGoCode' and method 'onClick'");
    target.loginGoCode = finder.castView(view, R.id.login_go_code, "field 'loginGoCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_img_name, "field 'loginImgName'");
    target.loginImgName = finder.castView(view, R.id.login_img_name, "field 'loginImgName'");
    view = finder.findRequiredView(source, R.id.login_code_country_tip, "field 'loginCodeCountryTip'");
    target.loginCodeCountryTip = finder.castView(view, R.id.login_code_country_tip, "field 'loginCodeCountryTip'");
    view = finder.findRequiredView(source, R.id.ll_login_chat, "field 'llLoginChat' and method 'onClick'");
    target.llLoginChat = finder.castView(view, R.id.ll_login_chat, "field 'llLoginChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_getcode, "field 'loginGetcode' and method 'onClick'");
    target.loginGetcode = finder.castView(view, R.id.login_getcode, "field 'loginGetcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_wechat, "field 'loginWechat' and method 'onClick'");
    target.loginWechat = finder.castView(view, R.id.login_wechat, "field 'loginWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // login_qq has no matching field on the activity, so only the listener is installed here and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.login_qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears each field that bind assigned and leaves the listeners on the views; after this, any
   * use of those fields in the activity finds null.
   */
  @Override
  public void unbind(T target) {
    target.loginUserLay = null;
    target.loginPwdLay = null;
    target.loginLines = null;
    target.loginGo = null;
    target.rlForgetLay = null;
    target.loginUsers = null;
    target.loginPhoneHint = null;
    target.loginPwds = null;
    target.loginPwdHint = null;
    target.loginRegister = null;
    target.loginFogot = null;
    target.activityLogin = null;
    target.seeMoreImage = null;
    target.loginCounty = null;
    target.ivLo = null;
    target.rlAllLay = null;
    target.loginGoPwd = null;
    target.loginGoCode = null;
    target.loginImgName = null;
    target.loginCodeCountryTip = null;
    target.llLoginChat = null;
    target.loginGetcode = null;
    target.loginWechat = null;
  }
}
