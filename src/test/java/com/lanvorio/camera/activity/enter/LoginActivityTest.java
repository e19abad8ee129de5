/*
 * Drives LoginActivity against the CloudServer. It covers password and SMS-code sign-in, refused
 * input, the saved-account popup, choosing a region and the privacy dialog. It also covers the
 * third-party buttons, the register and forgot links and the server-upgrade dialog. Each test
 * builds the screen with open(), then types into fields and clicks through click(), which runs
 * queued work after each click. Outcomes are read from toasts, dialogs, the next started activity,
 * the "Info_Login" preferences and static Constants fields.
 */
package com.lanvorio.camera.activity.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvorio.camera.HomeActivity;
import com.lanvorio.camera.R;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.views.PrivacyPolicyDlg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The screen under test; open() replaces it, so type() and click() act on the most recently
     * opened screen.
     */
    private LoginActivity activity;

    @Before
    public void setUp() {
        StandIns.start();
        PrivacyPolicyDlg.setPrivacyPolicyIsOK();
        // These flags are static, so they are set before every test and each test starts from the
        // same values.
        Constants.isCountryClick = false;
        Constants.ISCLICK = true;
    }

    /**
     * Builds and resumes a new LoginActivity, then runs queued work so anything shown on open,
     * such as the privacy dialog, is in place.
     */
    private LoginActivity open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StandIns.idle();
        return activity;
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks the view, then runs queued work so server replies land before the next assertion.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        StandIns.idle();
    }

    /**
     * Login preferences where sign-in stores user0, access_token and refresh_code.
     */
    private SharedPreferences login() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Info_Login", Context.MODE_PRIVATE);
    }

    @Test
    public void passwordLoginReachesHomeAndStoresTheLogin() {
        open();
        type(R.id.login_users, "13800000001");
        type(R.id.login_pwds, "abc12345");
        click(R.id.login_go);
        // Password sign-in starts HomeActivity, finishes the login screen and stores the user, the
        // token and USER_ID 10001.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("13800000001", login().getString("user0", ""));
        assertFalse(login().getString("access_token", "").isEmpty());
        assertEquals("10001", Constants.USER_ID);
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() {
        open();
        type(R.id.login_users, "13800000001");
        type(R.id.login_pwds, "wrong999");
        click(R.id.login_go);
        assertEquals(activity.getString(R.string.account_error), ShadowToast.getTextOfLatestToast());
        // No activity is started after a wrong password.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());

        type(R.id.login_pwds, "");
        // The button is enabled by hand so the click reaches the empty-field check and yields
        // Err_USER_NULL.
        activity.findViewById(R.id.login_go).setEnabled(true);
        click(R.id.login_go);
        assertEquals(activity.getString(R.string.Err_USER_NULL), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsCodeIsSentThenSignsIn() {
        open();
        click(R.id.login_go_code);
        type(R.id.login_users, "13800000001");
        // login_getcode sends the code, shows code_send and disables itself.
        click(R.id.login_getcode);
        assertEquals(activity.getString(R.string.code_send), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.login_getcode).isEnabled());
        String code = CloudServer.lastSms("13800000001");
        assertNotNull(code);

        // Types a code that cannot match: "111111" if the sent code is "000000", otherwise
        // "000000".
        type(R.id.login_pwds, "000000".equals(code) ? "111111" : "000000");
        click(R.id.login_go);
        assertEquals(activity.getString(R.string.login_error_code), ShadowToast.getTextOfLatestToast());

        type(R.id.login_pwds, code);
        click(R.id.login_go);
        assertEquals(HomeActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A code sign-in leaves a non-empty refresh_code.
        assertFalse(login().getString("refresh_code", "").isEmpty());
    }

    @Test
    public void smsCodeForUnknownNumberOpensRegister() {
        open();
        click(R.id.login_go_code);
        type(R.id.login_users, "13999999999");
        // A number without an account makes the code request open RegisterActivity, with the
        // number as userPhone.
        click(R.id.login_getcode);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13999999999", next.getStringExtra("userPhone"));
    }

    @Test
    public void savedAccountsArePickedAndDeleted() {
        open();
        type(R.id.login_users, "13800000001");
        type(R.id.login_pwds, "abc12345");
        click(R.id.login_go);
        // The first sign-in saved the account, so this second screen lists it in the saved-account
        // popup.
        open();
        click(R.id.login_see_more);
        // The popup is read from the private popupWindow field by reflection, so renaming that
        // field breaks this test.
        PopupWindow popup = org.robolectric.util.ReflectionHelpers.getField(activity, "popupWindow");
        ListView list = (ListView) popup.getContentView();
        assertEquals(1, list.getAdapter().getCount());
        // getView builds a fresh row for position 0; clicking it fills login_users with the saved
        // user.
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals("13800000001", ((EditText) activity.findViewById(R.id.login_users)).getText().toString());

        click(R.id.login_see_more);
        // list still refers to the ListView read above; the row's delete icon removes the account
        // from the adapter and from the serialized UserDatas store.
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_user_delete).performClick();
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(com.lanvorio.camera.modules.login.models.UserDatas.readSerializableObject().getUserDatas().isEmpty());
    }

    @Test
    public void regionChoiceRoundTripAndDomainMismatch() {
        open();
        click(R.id.login_county);
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        CountryCodeActivity countries = Robolectric.buildActivity(CountryCodeActivity.class, pick).setup().get();
        ListView list = countries.findViewById(R.id.lv_country);
        // Item 1 of the country list is expected to be China with code 86, passed back in the
        // result intent.
        Shadows.shadowOf(list).performItemClick(1);
        Intent result = Shadows.shadowOf(countries).getResultIntent();
        // Robolectric does not carry a result between activities, so it is handed to the login
        // screen by hand.
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("China", ((TextView) activity.findViewById(R.id.login_county)).getText().toString());
        assertEquals("86", ((TextView) activity.findViewById(R.id.login_code_country_tip)).getText().toString());

        // the account lives in the US region, not in the one just chosen
        Constants.isCountryClick = false;
        type(R.id.login_users, "13800000001");
        type(R.id.login_pwds, "abc12345");
        click(R.id.login_go);
        // Signing in to an account from another region opens this dialog; tv_coutry_old keeps the
        // account's region, stores its host as logincounty and goes on to HomeActivity.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.tv_coutry_old).performClick();
        StandIns.idle();
        assertEquals("us.cloud.example", RuntimeEnvironment.getApplication()
                .getSharedPreferences(Constants.LOGINFILENAME, Context.MODE_PRIVATE).getString("logincounty", ""));
        assertEquals(HomeActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyDialogAcceptCancelAndLink() {
        // Clearing the PrivacyPolicyDlg preferences removes the acceptance, so open() shows the
        // dialog again.
        RuntimeEnvironment.getApplication().getSharedPreferences("PrivacyPolicyDlg", Context.MODE_PRIVATE).edit().clear().commit();
        open();
        Dialog dlg = ShadowDialog.getLatestDialog();
        assertTrue(dlg.isShowing());
        dlg.findViewById(R.id.tv_ok).performClick();
        StandIns.idle();
        assertTrue(PrivacyPolicyDlg.privacyPolicyIsOK());

        RuntimeEnvironment.getApplication().getSharedPreferences("PrivacyPolicyDlg", Context.MODE_PRIVATE).edit().clear().commit();
        open();
        TextView policy = ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_policy);
        android.text.Spanned text = (android.text.Spanned) policy.getText();
        // Calls the first clickable span in the policy text directly, which opens
        // TermsPrivacyActivity.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(policy);
        assertEquals(TermsPrivacyActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Cancelling finishes the login screen and leaves the policy unaccepted.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        StandIns.idle();
        assertTrue(activity.isFinishing());
        assertFalse(PrivacyPolicyDlg.privacyPolicyIsOK());
    }

    @Test
    public void thirdPartyButtonsReportAppsNotInstalled() {
        open();
        // Robolectric has no WeChat or QQ app installed, so each button only shows its
        // not-installed toast.
        click(R.id.login_wechat);
        assertEquals(activity.getString(R.string.third_code_nowechat), ShadowToast.getTextOfLatestToast());
        click(R.id.login_qq);
        assertEquals(activity.getString(R.string.third_code_noqq), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerAndForgotOpenTheirScreens() {
        open();
        click(R.id.login_register);
        assertEquals(RegisterActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // ISCLICK is set again before the forgot click, as in setUp.
        Constants.ISCLICK = true;
        click(R.id.login_fogot);
        Intent forgot = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgotActivity.class.getName(), forgot.getComponent().getClassName());
        // The forgot intent builds ForgotActivity, whose title must read login_forgot.
        ForgotActivity screen = Robolectric.buildActivity(ForgotActivity.class, forgot).setup().get();
        assertEquals(activity.getString(R.string.login_forgot), ((TextView) screen.findViewById(R.id.base_tv_title)).getText().toString());
    }

    @Test
    public void serverUpgradeShowsTheStatusDialog() {
        open();
        // With upgrading set, sign-in shows a dialog whose message view is the first child of the
        // parent that holds tv_ok.
        CloudServer.upgrading = true;
        type(R.id.login_users, "13800000001");
        type(R.id.login_pwds, "abc12345");
        click(R.id.login_go);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.server_updating), ((TextView) ((ViewGroup) dialog.findViewById(R.id.tv_ok).getParent()).getChildAt(0)).getText().toString());
    }
}
