/*
 * Lets the user type a password twice and submits it with third-party values taken from the
 * launching intent. The two text watchers enable the submit button, and valid() checks the input.
 * threeBindMnUserHelper then sends the bind request, and an onSucc reply of 2000 makes
 * threeLoginbyCodeHelper request login data. The onSuccLoginData reply stores the tokens, starts
 * MNJni.Login on a worker thread and opens HomeActivity. The loading dialog stays up across both
 * requests until a callback ends the flow.
 */
package com.lanvorio.camera.activity.enter;

import MNSDK.MNJni;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.HomeActivity;
import com.lanvorio.camera.R;
import com.lanvorio.camera.base.BaseActivity;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.presenter.threelogin.bean.ThirdLoginBean;
import com.lanvorio.camera.presenter.threelogin.helper.ThreeBindMnUserHelper;
import com.lanvorio.camera.presenter.threelogin.helper.ThreeLoginbyCodeHelper;
import com.lanvorio.camera.presenter.threelogin.viewinface.ThirdMNBindUserCallBack;
import com.lanvorio.camera.presenter.threelogin.viewinface.ThirdMNLoginCallBack;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.SharedPreferUtils;
import com.lanvorio.camera.utils.ToastUtils;
import com.lanvorio.camera.utils.Validate;
import com.lanvorio.camera.views.LoadingDialog;

public class ThreeInputpwdActivity extends BaseActivity implements ThirdMNBindUserCallBack, ThirdMNLoginCallBack {
    @Bind(R.id.rest_pwds_1)
    EditText restPwds1;
    @Bind(R.id.show_pwd_hint_1)
    ImageView showPwdHint1;
    @Bind(R.id.login_pwd)
    LinearLayout loginPwd;
    @Bind(R.id.rest_pwds_2)
    EditText restPwds2;
    @Bind(R.id.show_pwd_hint_2)
    ImageView showPwdHint2;

    @Bind(R.id.terms_privacy)
    TextView termsPrivacy;
    @Bind(R.id.register_login)
    Button registerLogin;
    @Bind(R.id.register_check)
    ImageView registerCheck;

    /**
     * Shown on submit and dismissed by whichever callback ends the flow; onDestroy sets it to
     * null, which is why every use is null-checked.
     */
    private LoadingDialog loadingDialog;
    /**
     * Whether each password field currently shows plain text; both fields start masked.
     */
    private boolean isEye1 = false, isEye2 = false;
    /**
     * Copied from intent extras in onCreate; any of them is null if its extra is absent, and user
     * is dereferenced on submit.
     */
    String third_party_type, activecode, mCountryCode, user;
    ThreeBindMnUserHelper threeBindMnUserHelper;
    ThreeLoginbyCodeHelper threeLoginbyCodeHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTvTitle(getString(R.string.third_code_setpwd));
        setView(R.layout.activity_three_inputpwd);

        // Each watcher tests both fields, so typing in either one refreshes the button. Both
        // trimmed lengths must be at least 6: for example, "abc123" and "abc12" give 6 and 5,
        // which leaves the button disabled with the btn_cannot background.
        restPwds1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (restPwds1.getText().toString().trim().length() >= 6
                        && restPwds2.getText().toString().trim().length() >= 6) {
                    registerLogin.setEnabled(true);
                    registerLogin.setBackgroundResource(R.mipmap.btn_normal);
                } else {
                    registerLogin.setEnabled(false);
                    registerLogin.setBackgroundResource(R.mipmap.btn_cannot);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        restPwds2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (restPwds1.getText().toString().trim().length() >= 6
                        && restPwds2.getText().toString().trim().length() >= 6) {
                    registerLogin.setEnabled(true);
                    registerLogin.setBackgroundResource(R.mipmap.btn_normal);
                } else {
                    registerLogin.setEnabled(false);
                    registerLogin.setBackgroundResource(R.mipmap.btn_cannot);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The helpers are constructed with this activity, which implements both callback
        // interfaces they report to.
        Intent intent = getIntent();
        third_party_type = intent.getStringExtra("third_party_type");
        user = intent.getStringExtra("user");
        activecode = intent.getStringExtra("activecode");
        mCountryCode = intent.getStringExtra("mCountryCode");
        loadingDialog = new LoadingDialog(this);
        threeBindMnUserHelper = new ThreeBindMnUserHelper(this);
        threeLoginbyCodeHelper = new ThreeLoginbyCodeHelper(this);
    }

    @OnClick({R.id.register_login, R.id.terms_privacy, R.id.show_pwd_hint_1, R.id.show_pwd_hint_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.show_pwd_hint_1:
                // Each tap flips between masked and plain text and swaps the eye icon to match the
                // new state.
                if (isEye1) {
                    isEye1 = false;
                    showPwdHint1.setBackgroundResource(R.mipmap.login_icon_close);
                    restPwds1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isEye1 = true;
                    showPwdHint1.setBackgroundResource(R.mipmap.login_icon_open);
                    restPwds1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the cursor, so it is placed back at
                // the end of the text.
                restPwds1.setSelection(restPwds1.getText().toString().length());
                break;
            case R.id.show_pwd_hint_2:
                if (isEye2) {
                    isEye2 = false;
                    showPwdHint2.setBackgroundResource(R.mipmap.login_icon_close);
                    restPwds2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isEye2 = true;
                    showPwdHint2.setBackgroundResource(R.mipmap.login_icon_open);
                    restPwds2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                restPwds2.setSelection(restPwds2.getText().toString().length());
                break;

            case R.id.terms_privacy:
                // A shared flag stops repeat taps from opening more than one terms screen. onStop
                // here and onPause in TermsPrivacyActivity set it back to true.
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    startActivity(new Intent(ThreeInputpwdActivity.this, TermsPrivacyActivity.class));
                }

                break;
            case R.id.register_login:
                // The button is enabled only when both lengths reach 6, but valid() still checks
                // the character rule and that the two entries match.
                if (valid()) {
                    loadingDialog.show();
                    // A user value containing '@' goes in the argument before the null, and any
                    // other value goes in the one after it, so exactly one of the two slots is
                    // filled. Both trimmed passwords are sent.
                    if (user.contains("@")) {
                        if(threeBindMnUserHelper!=null){
                            threeBindMnUserHelper.setThridBindMnUser(third_party_type,activecode,mCountryCode,user,null,
                                    restPwds1.getText().toString().trim(),restPwds2.getText().toString().trim());
                        }
                    } else {
                        if(threeBindMnUserHelper!=null){
                            threeBindMnUserHelper.setThridBindMnUser(third_party_type,activecode,mCountryCode,null,user,
                                    restPwds1.getText().toString().trim(),restPwds2.getText().toString().trim());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shows a toast and returns false at the first failed check. Validate.isNumAndChar runs on the
     * first entry only, and the second entry is then checked just by exact equality with the
     * first.
     */
    private boolean valid() {
        String pwds1 = restPwds1.getText().toString().trim();
        String pwds2 = restPwds2.getText().toString().trim();
        if (!Validate.isNumAndChar(pwds1)) {
            ToastUtils.MyToast(getResources().getString(R.string.set_request));
            return false;
        }
        if (!pwds1.equals(pwds2)) {
            ToastUtils.MyToast(getResources().getString(R.string.set_noequals));
            return false;
        }
        return true;
    }


    @Override
    public void onSucc(BaseBean baseBean) {
        if(baseBean!=null){
            int code=baseBean.getCode();
            if(code==2000){
                if(threeLoginbyCodeHelper!=null){
                    threeLoginbyCodeHelper.getMNUserbyCodeData(third_party_type);
                }
            }else if(code==5000){
                if(loadingDialog!=null)loadingDialog.dismiss();
                ToastUtils.MyToastCenter(getString(R.string.enter_code));

            }else{
                if(loadingDialog!=null)loadingDialog.dismiss();
                ToastUtils.MyToastCenter("error code" + code);
                LogUtil.i("ThreeInputpwdActivity", "error code" + code);
            }
        }
    }

    @Override
    public void onError(String msg) {
        try{
            if(loadingDialog!=null)loadingDialog.dismiss();
            ToastUtils.MyToastCenter(getString(R.string.net_err));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccLoginData(ThirdLoginBean thirdLoginBean) {
        if(thirdLoginBean!=null){
            int code=thirdLoginBean.getCode();
            switch (code){
                case 2000:
                    if(loadingDialog!=null)loadingDialog.dismiss();
                    ThirdLoginBean.DataBean dataBean=thirdLoginBean.getData();
                    String idm_token = dataBean.getAccess_token();
                    String sign_token = dataBean.getIdm_token();
                    String refreshToken = dataBean.getRefresh_code();
                    String userId = dataBean.getUser_id();
                    Constants.access_token=idm_token;
                    Constants.idm_token=sign_token;
                    Constants.USER_ID=userId;
                    Constants.userid=userId;
                    Constants.userName=user;
                    // MNJni.Login runs off the main thread with the user id, the idm token and the
                    // saved logincounty and logincode values. Those values default to SEVERDOMAIN
                    // and "US" when none are saved, and the log line joins the same values with "
                    // | ".
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String login=com.lanvorio.camera.utils.Constants.USER_ID +
                                    " | " + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", com.lanvorio.camera.utils.Constants.SEVERDOMAIN) + " | " + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", "US");
                            LogUtil.WriteLog("ThreeInputCodeActivity", "", "........ 自动登陆成功  MNJni.Login:" + login);
                            MNJni.Login(com.lanvorio.camera.utils.Constants.USER_ID, com.lanvorio.camera.utils.Constants.idm_token,
                                    SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", com.lanvorio.camera.utils.Constants.SEVERDOMAIN),
                                    SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", "US"));
                        }
                    }).start();
                    //保存之前登陆信息
                    SharedPreferences.Editor editor = SharedPreferUtils.getEditor("Info_Login");
                    // Written to the Info_Login preferences with commit, which saves synchronously
                    // before the screen changes; pwd0 and refresh_id are stored empty.
                    editor.putString("idm_token", sign_token);
                    editor.putString("access_token", idm_token);
                    editor.putString("user_id", userId);

                    editor.putString("USER_ID", userId);
                    editor.putString("refresh_id", "");
                    editor.putString("refresh_code", refreshToken);
                    editor.putString("user0", user);
                    editor.putString("pwd0", "");
                    editor.commit();

                    // Opens the home screen, asks the shared activity stack to finish the three
                    // earlier sign-in screens by class name, then closes this one.
                    startActivity(new Intent(this, HomeActivity.class));
                    BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(ThreeInputCodeActivity.class.getName());
                    BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(ThreeInputAccountActivity.class.getName());
                    BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LoginActivity.class.getName());
                    finish();
                    break;

                // 3003 picks a QQ-specific message when the third-party type is "QQ". As with 5000
                // and the default branch, the toast only appears if the dialog still exists.
                case 3003:
                    if(loadingDialog!=null){
                        loadingDialog.dismiss();
                        if("QQ".equals(third_party_type)){
                            ToastUtils.MyToastCenter(getString(R.string.third_code_isbinded_qq));
                        }else{
                            ToastUtils.MyToastCenter(getString(R.string.third_code_isbinded));
                        }

                    }
                    break;
                case 5000:
                    if(loadingDialog!=null){
                        loadingDialog.dismiss();
                        ToastUtils.MyToastCenter(getString(R.string.enter_code));
                    }
                    break;
                default:
                    if(loadingDialog!=null) {
                        loadingDialog.dismiss();
                        ToastUtils.MyToastCenter("error"+code);
                    }
                    // The default branch logs the unexpected code even when no toast was shown.
                    LogUtil.i("ThreeInputCodeActivity","onSuccLoginData default code==>" + code);
                    break;
            }
        }
    }

    @Override
    public void onErrorLoginData(String msg) {
        try{
            if(loadingDialog!=null)loadingDialog.dismiss();
            ToastUtils.MyToastCenter(getString(R.string.net_err));

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        // Sets the terms click guard back to true whenever this screen stops, which also happens
        // once TermsPrivacyActivity covers it.
        super.onStop();
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog and drops the reference so that late callbacks skip it through
        // their null checks, then calls onDestory on both helpers.
        super.onDestroy();
        if(loadingDialog!=null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if(threeBindMnUserHelper!=null)threeBindMnUserHelper.onDestory();
        if(threeLoginbyCodeHelper!=null)threeLoginbyCodeHelper.onDestory();
    }

}
