package com.lanvorio.camera;

import MNSDK.MNJni;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvorio.camera.activity.enter.LoginActivity;
import com.lanvorio.camera.presenter.BaseHelper;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.SharedPreferUtils;

/**
 * The launcher (splash): with a stored login it restores the session, refreshes it in the
 * background (BaseHelper.getReLoginData) and opens the home screen; otherwise the sign-in screen.
 * Extras it was started with (a tapped push: push_info, push_state, device_info, FromRingActivity)
 * are handed on.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServerApi.setHost();
        String accessToken = SharedPreferUtils.read("Info_Login", "access_token", "");
        Intent intent;
        if (!"".equals(accessToken)) {
            Constants.access_token = accessToken;
            Constants.idm_token = SharedPreferUtils.read("Info_Login", "idm_token", "");
            Constants.USER_ID = SharedPreferUtils.read("Info_Login", "USER_ID", "");
            Constants.userid = SharedPreferUtils.read("Info_Login", "user_id", "");
            Constants.userName = SharedPreferUtils.read("Info_Login", "user0", "");
            BaseApplication.threadPool.execute(() -> MNJni.Login(Constants.USER_ID, Constants.idm_token,
                    SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN),
                    SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC)));
            BaseHelper.getReLoginData();
            intent = new Intent(this, HomeActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
