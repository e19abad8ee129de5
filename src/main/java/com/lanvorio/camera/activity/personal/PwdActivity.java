/*
 * Shows a screen with two password inputs, titled with the login_forgot string. Its button opens
 * the login screen and closes this one without reading what was typed.
 */
package com.lanvorio.camera.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvorio.camera.R;
import com.lanvorio.camera.activity.enter.LoginActivity;
import com.lanvorio.camera.base.BaseActivity;

public class PwdActivity extends BaseActivity {


    @Bind(R.id.pwd_pwds)
    EditText pwdPwds;
    @Bind(R.id.pwd_yespwd)
    EditText pwdYespwd;
    @Bind(R.id.pwd_go)
    Button pwdGo;

    public PwdActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_pwd);
        setLineGone();
        setTvTitle(getString(R.string.login_forgot));
    }


    @OnClick(R.id.pwd_go)
    public void onClick() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes this screen from the back stack, so pressing Back on the login screen
        // does not return here.
        finish();
    }


}
