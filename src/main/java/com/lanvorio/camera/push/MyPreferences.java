/*
 * Lazily builds one shared instance over the app_settings preferences. Privacy-agreement consent
 * is stored through SharedPreferUtils as the string "true" or "false" under PrivacyPolicy_OK in
 * the PrivacyPolicyDlg store.
 */
package com.lanvorio.camera.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvorio.camera.utils.SharedPreferUtils;

/**
 * 一些 app 相关存储
 */
public class MyPreferences {
    private static final String KEY_PRIVACY_AGREEMENT = "privacy_agreement";
    private static final String NAME = "app_settings";
    private static volatile MyPreferences instance;
    private final SharedPreferences preferences;

    private MyPreferences(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking on the volatile field creates the instance once. The context passed
     * on any later call is ignored.
     */
    public static MyPreferences getInstance(Context context){
        if(instance == null){
            synchronized (MyPreferences.class){
                if(instance == null){
                    instance = new MyPreferences(context);
                }
            }
        }
        return instance;
    }

    /**
     * 保存用户是否同意隐私协议
     */
    public void setAgreePrivacyAgreement(boolean agree) {
        SharedPreferUtils.writeApply("PrivacyPolicyDlg", "PrivacyPolicy_OK", String.valueOf(agree));//保存隐私政策同意状态
    }

    /**
     * 获取用户是否同意了隐私协议
     */
    public boolean hasAgreePrivacyAgreement() {
        // Any value other than exactly "true", including the "false" default for a missing key,
        // reads as not agreed. privacyPolicyIsOK applies the same test.
        String agreeFlagString = SharedPreferUtils.read("PrivacyPolicyDlg", "PrivacyPolicy_OK", "false");
        return "true".equals(agreeFlagString);
    }

    public boolean privacyPolicyIsOK(){
        String status = SharedPreferUtils.read("PrivacyPolicyDlg", "PrivacyPolicy_OK", "false");
        return "true".equals(status);
    }

    public void setPrivacyPolicyIsOK(){
        SharedPreferUtils.writeApply("PrivacyPolicyDlg", "PrivacyPolicy_OK", "true");//保存隐私政策为同意状态
    }

}
