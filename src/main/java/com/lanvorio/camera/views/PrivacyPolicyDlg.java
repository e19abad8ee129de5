/*
 * Shows a privacy-policy prompt: a message with one underlined, colored, clickable stretch, plus
 * cancel and OK buttons. Clicking either button records the choice in isOk and dismisses the
 * dialog. onDismiss then reports the choice to the listener and stores it as the string "true" or
 * "false", which privacyPolicyIsOK later reads back. onShow clears the choice first, so a
 * dismissal without OK, such as by the back key, counts as cancel. The listener must be set before
 * dismissal, since with no listener nothing is reported or stored.
 */
package com.lanvorio.camera.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.R;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.SharedPreferUtils;

/**
 * 隐私协议dialog
 */
public class PrivacyPolicyDlg extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnShowListener {
    private Display display;
    private TextView tvPrivacyPolicy;
    private TextView tvCancel;
    private TextView tvOk;

    private OnPrivacyPolicyLinstener mLinstener;
    /**
     * Set true only by the OK button. onDismiss reads it to choose which callback runs and which
     * flag value is written.
     */
    private boolean isOk = false;

    public PrivacyPolicyDlg(@NonNull Context context) {
        super(context, R.style.loading_dialog);
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        initView(context);
    }

    public PrivacyPolicyDlg setOnPrivacyPolicyLinstener(OnPrivacyPolicyLinstener linstener) {
        mLinstener = linstener;
        return this;
    }

    /**
     * Any stored value other than exactly "true", or no stored value, yields false.
     */
    public static boolean privacyPolicyIsOK() {
        return "true".equals(SharedPreferUtils.read("PrivacyPolicyDlg", "PrivacyPolicy_OK", "false"));
    }

    public static void setPrivacyPolicyIsOK() {
        SharedPreferUtils.write("PrivacyPolicyDlg", "PrivacyPolicy_OK", "true");
    }

    private void initView(Context context) {
        View privacyPolicyPclicyLayout = LayoutInflater.from(context).inflate(R.layout.dlg_privacy_pclicy, null);
        setContentView(privacyPolicyPclicyLayout);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Both sides come from the display width, so the dialog is square; a 1080-pixel-wide
        // display gives 972 by 972.
        params.width = (int) (display.getWidth() * 0.9);
        params.height = (int) (display.getWidth() * 0.9);
        setCanceledOnTouchOutside(false);

        tvPrivacyPolicy = privacyPolicyPclicyLayout.findViewById(R.id.tv_privacy_policy);
        tvCancel = privacyPolicyPclicyLayout.findViewById(R.id.tv_cancel);
        tvOk = privacyPolicyPclicyLayout.findViewById(R.id.tv_ok);

        tvPrivacyPolicy.setText(getClickableSpan());
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());  //让TextView可点击

        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        this.setOnShowListener(this);
        this.setOnDismissListener(this);
    }

    /**
     * 给一段文字中的一部分加下划线，部分点击可进行操作
     * @return 用于控件的显示
     */
    private SpannableString getClickableSpan() {
        //返回一个SpannableString对象
        String privacyPolicy = BaseApplication.getInstance().getString(R.string.tv_privacy_policy_msg);
        // The span starts at the first start marker and ends one character past the start of the
        // second end marker. For example, a start marker at 10 and end markers at 20 and 30 give
        // the range 10 to 31, with 31 excluded. The message must contain the start marker and the
        // end marker twice; otherwise indexOf yields -1 and setSpan rejects the range.
        int startPosi = privacyPolicy.indexOf(BaseApplication.getInstance().getString(R.string.tv_privacy_policy_start));
        int endPosi1 = privacyPolicy.indexOf(BaseApplication.getInstance().getString(R.string.tv_privacy_policy_end));
        // Searching from endPosi1 + 1 skips the first end marker so that the second one is found.
        int endPosi2 = privacyPolicy.indexOf(BaseApplication.getInstance().getString(R.string.tv_privacy_policy_end), endPosi1 + 1);
        int endPosi = endPosi2 + 1;

        //1.将需要设置的文字组成字符串s;
        SpannableString msp = new SpannableString(privacyPolicy);
        //2.设置下划线
        msp.setSpan(new UnderlineSpan(), startPosi, endPosi, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //3.设置ClickableSpan　设置点击事件
        msp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // With no listener, clicking the link does nothing.
                if (mLinstener == null) {
                    return;
                }

                mLinstener.onGotoPrivacyPolicy();
            }

        }, startPosi, endPosi, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //4.设置局部颜色
        msp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.title_start)), startPosi, endPosi, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return msp;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        LogUtil.i("PrivacyPolicyDlg", "== onShow ==");
        // Reset on every show so that a choice from an earlier showing does not carry over.
        isOk = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LogUtil.i("PrivacyPolicyDlg", "== onDismiss ==");
        if (mLinstener == null) {
            return;
        }

        // On OK the listener runs before the flag is written; on cancel the flag is written first.
        if (isOk) {
            mLinstener.onPrivacyPolicyOk();
            SharedPreferUtils.writeApply("PrivacyPolicyDlg", "PrivacyPolicy_OK", "true");
        } else {
            SharedPreferUtils.writeApply("PrivacyPolicyDlg", "PrivacyPolicy_OK", "false");
            mLinstener.onPrivacyPolicyCancel();
        }

    }

    @Override
    public void onClick(View v) {
        // Views other than these two leave isOk unchanged, but every click still dismisses the
        // dialog.
        switch (v.getId()) {
            case R.id.tv_cancel:
                isOk = false;
                break;

            case R.id.tv_ok:
                isOk = true;
                break;
        }

        dismiss();
    }

    /**
     * Callbacks for the link click and for the final accept or cancel result, which onDismiss
     * delivers.
     */
    public interface OnPrivacyPolicyLinstener {
        void onGotoPrivacyPolicy();

        void onPrivacyPolicyOk();

        void onPrivacyPolicyCancel();

    }
}
