/*
 * Lets a user enter a new password twice, submits it through SetPwdHelper, and returns to the
 * login screen on success. The username, a code, a mode flag and a country code arrive as intent
 * extras. The submit button is enabled only while both inputs are non-empty, and tapping it
 * validates the pair before any request is made. SetPwdHelper answers through the SetPwdView
 * callbacks, which dismiss the progress dialog and then either save the credentials and open
 * login, or re-enable the button. The activity registers itself in an application-wide activity
 * stack on create and removes itself on destroy.
 */
package com.lanvorio.camera.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.R;
import com.lanvorio.camera.activity.enter.LoginActivity;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.presenter.SetPwdHelper;
import com.lanvorio.camera.presenter.viewinface.SetPwdView;
import com.lanvorio.camera.utils.CodeProperties;
import com.lanvorio.camera.utils.StatusBarUtil;
import com.lanvorio.camera.utils.StatusUtils;
import com.lanvorio.camera.utils.ToastUtils;
import com.lanvorio.camera.utils.Validate;
import com.lanvorio.camera.widget.progress.ZProgressHUD;

public class SetPwdActivity extends Activity implements SetPwdView {
    private static final String TAG = "SetPwdActivity";
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.pwd)
    EditText pwd;
    @Bind(R.id.repwd)
    EditText repwd;
    @Bind(R.id.sub)
    Button sub;
    @Bind(R.id.setpwd_top)
    RelativeLayout setpwdTop;
    @Bind(R.id.activity_set_pwd)
    LinearLayout activitySetPwd;
    @Bind(R.id.login_pwd_hint)
    ImageView loginPwdHint;
    @Bind(R.id.login_confirm_pwd_hint)
    ImageView loginConfirmPwdHint;
    private String username;
    private String country_code;

    /**
     * Set only by valid() when both inputs match. It is then sent to the helper and, on success,
     * saved to preferences.
     */
    private String password;
    /**
     * Track whether each input currently shows its text in plain form. Both start masked.
     */
    private boolean isEye = false;
    private boolean isConfirmEye = false;

    private SetPwdHelper setPwdHelper;

    /**
     * Taken from the "code" extra and passed unchanged as the last setPwd argument.
     */
    private String yanzheng;

    /**
     * Read from the "isMobile" extra. When true, username goes in the second setPwd argument;
     * otherwise it goes in the first.
     */
    private boolean is_email;

    private ZProgressHUD progressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        // Binding must run before anything touches the views, such as setPaddingSmart on setpwdTop
        // and the text watchers added below.
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusBarUtil.setPaddingSmart(this, setpwdTop);
        // Paired with removeActivity in onDestroy.
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        initIntent();
        progressHUD = ZProgressHUD.getInstance(this);
        progressHUD.setMessage(getString(R.string.task_load));
        progressHUD.setSpinnerType(2);
        // Both watchers apply the same rule: submit is enabled only while neither input is empty,
        // so typing into pwd while repwd is empty keeps it disabled. This watcher sets mipmap
        // backgrounds, while the one on repwd sets drawable backgrounds, so the button's look
        // depends on which field changed last.
        pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                if (pwd.getText().toString().length() > 0 && repwd.getText().toString().length() > 0) {
                    sub.setEnabled(true);
                    sub.setBackgroundResource(R.mipmap.login_btn_clickable);
                } else {
                    sub.setEnabled(false);
                    sub.setBackgroundResource(R.mipmap.login_btn_unclickable);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2,
                                          int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        });

        repwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

                if (pwd.getText().toString().length() > 0 && repwd.getText().toString().length() > 0) {
                    sub.setEnabled(true);
                    sub.setBackgroundResource(R.drawable.icon_lodin);
                } else {
                    sub.setEnabled(false);
                    sub.setBackgroundResource(R.drawable.icon_no_lodin);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2,
                                          int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        });
    }

    private void initIntent() {
        // getExtras() is used without a null check, so the launching intent must carry extras.
        username = getIntent().getExtras().getString("userName");
        yanzheng = getIntent().getExtras().getString("code");
        is_email = getIntent().getExtras().getBoolean("isMobile");
        // Falls back to "86" when the extra is absent.
        country_code = getIntent().getExtras().getString("country_code", "86");
        setPwdHelper = new SetPwdHelper(this);
    }


    @OnClick({R.id.iv_back, R.id.login_pwd_hint, R.id.sub, R.id.login_confirm_pwd_hint})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.login_pwd_hint:
                // Toggles between masked and plain display. The icon reflects the state after the
                // tap.
                if (isEye) {
                    isEye = false;
                    loginPwdHint.setBackgroundResource(R.mipmap.login_icon_close);
                    pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isEye = true;
                    loginPwdHint.setBackgroundResource(R.mipmap.login_icon_look);
                    pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Changing the transformation method resets the cursor, so it is moved back to the
                // end of the text.
                pwd.setSelection(pwd.getText().toString().length());
                break;
            case R.id.iv_back:
                finish();
                // The back arrow exits with the same close animation used after a successful
                // change.
                overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);
                break;

            case R.id.login_confirm_pwd_hint:
                if (isConfirmEye) {
                    isConfirmEye = false;
                    loginConfirmPwdHint.setBackgroundResource(R.mipmap.login_icon_close);
                    repwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isConfirmEye = true;
                    loginConfirmPwdHint.setBackgroundResource(R.mipmap.login_icon_look);
                    repwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                repwd.setSelection(repwd.getText().toString().length());
                break;
            case R.id.sub:
                // valid() also stores the password sent below. When it fails, it has already shown
                // a toast and nothing is sent.
                if (valid()) {
                    if (is_email) {
                        progressHUD.show();
                        setPwdHelper.setPwd(null, username, password, country_code, yanzheng);
                    } else {
                        progressHUD.show();
                        setPwdHelper.setPwd(username, null, password, country_code, yanzheng);
                    }
                    // The button stays disabled while the request is pending, unless the user
                    // edits a field, which re-runs the watchers.
                    sub.setEnabled(false);
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (setPwdHelper != null) {
            setPwdHelper.onDestory();
        }
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    /**
     * Only the first input goes through Validate.isNumAndChar, and the second only has to equal
     * it. When the first check fails, the mismatch message is never shown. Each failure shows
     * exactly one toast. password changes only on success, so a failed attempt keeps whatever
     * value it held before.
     */
    private boolean valid() {
        String et_pwd = pwd.getText().toString();
        String et_repwd = repwd.getText().toString();
        boolean verif = true;
        if (!Validate.isNumAndChar(et_pwd)) {
            ToastUtils.MyToast(getResources().getString(R.string.set_request));
            verif = false;
        } else {
            if (et_pwd.equals(et_repwd)) {
                verif = true;
                password = et_pwd;
            } else {
                ToastUtils.MyToast(getResources().getString(R.string.set_noequals));
                verif = false;
            }
        }
        return verif;
    }

    @Override
    public void onSetPwdSucc(BaseBean baseBean) {
        progressHUD.dismiss();
        if (baseBean != null) {
            // 2000 is the only code handled as success. Any other code is turned into a message by
            // CodeProperties.
            if (baseBean.getCode() == 2000) {
                Log.i(TAG, "-- onSucc 2000 --");
                ToastUtils.MyToast(getResources().getString(R.string.set_succ));
                // Saves the username and new password under "user0" and "pwd0" in the private
                // Info_Login preferences. apply() writes them in the background.
                SharedPreferences sp = this.getSharedPreferences("Info_Login", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("user0", username);
                editor.putString("pwd0", password);
                editor.apply();
                goSuccLogin();
            } else {
                ToastUtils.MyToast(CodeProperties.getErrorStr(this, baseBean.getCode()));
            }
        }
    }

    private void goSuccLogin() {
        Log.i(TAG, "-- goSuccLogin --");
        Intent intent = new Intent(this, LoginActivity.class);
        // Tells the login screen it was reached with isRegister set to true.
        intent.putExtra("isRegister", true);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_close);
    }

    @Override
    public void onSetPwdError(String message) {
        // Shows a fixed network message instead of the message argument, then re-enables submit so
        // the user can try again.
        ToastUtils.MyToast(getResources().getString(R.string.net_noperfect));
        sub.setEnabled(true);
        progressHUD.dismiss();
    }
}
