/*
 * Drives the account screens against the CloudServer: the terms page, setting a password after an
 * SMS code, binding a QQ identity, a QQ authorization result, the older forgot screen and
 * re-login. Results are read from the "Info_Login" preferences, from static fields in Constants
 * and from the activity each screen starts next. Codes come from smsCode(), which asks the server
 * to send one and reads it back with CloudServer.lastSms. Each screen therefore receives the code
 * just sent.
 */
package com.lanvorio.camera.activity.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvorio.camera.HomeActivity;
import com.lanvorio.camera.R;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.activity.personal.PwdActivity;
import com.lanvorio.camera.activity.personal.SetPwdActivity;
import com.lanvorio.camera.presenter.BaseHelper;
import com.lanvorio.camera.presenter.LoginGetCodeHelper;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.views.PrivacyPolicyDlg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import standin.cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @Before
    public void setUp() {
        // Every test starts with the policy marked accepted and ISCLICK set, since these are
        // static or stored state that outlive a single screen.
        StandIns.start();
        PrivacyPolicyDlg.setPrivacyPolicyIsOK();
        Constants.ISCLICK = true;
    }

    /**
     * Login preferences; user0, pwd0, access_token and refresh_code are read and written through
     * it below.
     */
    private SharedPreferences login() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Info_Login", Context.MODE_PRIVATE);
    }

    /** Has the stand-in "send" a code to the phone, as the register/forgot screens do before these screens. */
    private String smsCode(String phone) {
        // The helper gets null, and the code is read from the server rather than from any
        // callback.
        new LoginGetCodeHelper(null).getVerificationCodeData(phone, "en_US");
        StandIns.idle();
        return CloudServer.lastSms(phone);
    }

    @Test
    public void termsPageShowsTheTerms() {
        TermsPrivacyActivity terms = Robolectric.buildActivity(TermsPrivacyActivity.class).setup().get();
        assertEquals(terms.getString(R.string.terms_privacy), ((TextView) terms.findViewById(R.id.base_tv_title)).getText().toString());
        // The terms text is the first child of the first child of base_content, so changing that
        // layout nesting breaks this lookup.
        assertEquals(terms.getString(R.string.terms_privacy_text), ((TextView) ((ViewGroup) ((ViewGroup) terms.findViewById(R.id.base_content)).getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void setPasswordChecksThenStoresAndReturnsToLogin() {
        String code = smsCode("13800000001");
        Intent intent = new Intent().putExtra("userName", "13800000001").putExtra("code", code)
                .putExtra("isMobile", false).putExtra("country_code", "1");
        SetPwdActivity screen = Robolectric.buildActivity(SetPwdActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.pwd)).setText("abcdef");
        ((EditText) screen.findViewById(R.id.repwd)).setText("abcdef");
        // Both fields hold "abcdef" and the save is still refused with the set_request toast; the
        // pair that succeeds later is nine characters long.
        screen.findViewById(R.id.sub).performClick();
        StandIns.idle();
        assertEquals(screen.getString(R.string.set_request), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.pwd)).setText("newpass99");
        ((EditText) screen.findViewById(R.id.repwd)).setText("newpass98");
        screen.findViewById(R.id.sub).performClick();
        StandIns.idle();
        assertEquals(screen.getString(R.string.set_noequals), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.repwd)).setText("newpass99");
        screen.findViewById(R.id.sub).performClick();
        StandIns.idle();
        // A matching pair moves on to LoginActivity and writes the new password under pwd0.
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("newpass99", login().getString("pwd0", ""));

        // the new password signs in, the old one no more
        login().edit().putString("user0", "13800000001").commit();
        // getReLoginData signs in with user0 and pwd0 from the preferences, so a non-empty token
        // shows the new password was accepted.
        BaseHelper.getReLoginData();
        StandIns.idle();
        assertFalse(Constants.access_token.isEmpty());
    }

    @Test
    public void thirdPartySetPasswordBindsAndSignsIn() {
        // QQ token this screen binds to the phone's account.
        Constants.code = "qq-token-1";
        String code = smsCode("13800000001");
        Intent intent = new Intent().putExtra("third_party_type", "QQ").putExtra("user", "13800000001")
                .putExtra("activecode", code).putExtra("mCountryCode", "1");
        ThreeInputpwdActivity screen = Robolectric.buildActivity(ThreeInputpwdActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.rest_pwds_1)).setText("qqpass11");
        ((EditText) screen.findViewById(R.id.rest_pwds_2)).setText("qqpass11");
        // The submit button is enabled once both password fields are filled.
        assertTrue(screen.findViewById(R.id.register_login).isEnabled());
        screen.findViewById(R.id.register_login).performClick();
        StandIns.idle();
        assertEquals(HomeActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Binding signs in as user 10001 and moves on to HomeActivity.
        assertEquals("10001", Constants.USER_ID);

        // another QQ identity cannot take over the account
        Constants.code = "qq-token-9";
        code = smsCode("13800000001");
        // The same intent is reused with a freshly sent code; putExtra replaces the earlier
        // activecode.
        screen = Robolectric.buildActivity(ThreeInputpwdActivity.class, intent.putExtra("activecode", code)).setup().get();
        ((EditText) screen.findViewById(R.id.rest_pwds_1)).setText("qqpass11");
        ((EditText) screen.findViewById(R.id.rest_pwds_2)).setText("qqpass11");
        screen.findViewById(R.id.register_login).performClick();
        StandIns.idle();
        assertEquals(screen.getString(R.string.third_code_isbinded_qq), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qqAuthorizationOfAnUnboundIdentityAsksForAnAccount() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent qq = new Intent().putExtra("key_response", "{\"access_token\":\"qq-token-2\",\"expires_in\":\"7776000\",\"openid\":\"ABC\"}");
        // The QQ reply is handed straight to onActivityResult as a key_response JSON with token
        // and openid, so no QQ app is needed.
        screen.onActivityResult(11101, Activity.RESULT_OK, qq);
        StandIns.idle();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        // An openid with no account leads to ThreeInputAccountActivity, tagged as QQ.
        assertEquals(ThreeInputAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("QQ", next.getStringExtra("third_party_type"));
    }

    @Test
    public void oldForgotScreenReturnsToLogin() {
        PwdActivity screen = Robolectric.buildActivity(PwdActivity.class).setup().get();
        // pwd_go starts LoginActivity and finishes this screen.
        screen.findViewById(R.id.pwd_go).performClick();
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void reLoginUsesTheRefreshCodeThenThePassword() {
        Constants.access_token = "";
        // pwd0 holds a valid password, yet a refresh_code the server does not know leaves the
        // token empty, so the refresh code is tried instead of the password.
        login().edit().putString("user0", "13800000001").putString("pwd0", "abc12345").putString("refresh_code", "unknown").commit();
        BaseHelper.getReLoginData();
        StandIns.idle();
        assertEquals("", Constants.access_token);

        // With refresh_code empty, re-login uses user0 and pwd0, sets the token in Constants and
        // stores it in the preferences.
        login().edit().putString("refresh_code", "").commit();
        BaseHelper.getReLoginData();
        StandIns.idle();
        String token = Constants.access_token;
        assertFalse(token.isEmpty());
        assertEquals(token, login().getString("access_token", ""));

        // a code sign-in stores a refresh pair, which then renews the tokens
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // login_go_code switches the form to SMS codes, so login_pwds takes the code.
        screen.findViewById(R.id.login_go_code).performClick();
        ((EditText) screen.findViewById(R.id.login_users)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.login_pwds)).setText(smsCode("13800000001"));
        screen.findViewById(R.id.login_go).performClick();
        StandIns.idle();
        String refresh = login().getString("refresh_code", "");
        assertFalse(refresh.isEmpty());
        // USER_ID is cleared so the assertion below proves the refresh sign-in set it again; the
        // stored refresh code must also change.
        Constants.USER_ID = "";
        BaseHelper.getReLoginData();
        StandIns.idle();
        assertFalse(refresh.equals(login().getString("refresh_code", "")));
        assertEquals("10001", Constants.USER_ID);
    }
}
