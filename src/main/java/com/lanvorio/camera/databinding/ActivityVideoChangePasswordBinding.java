/*
 * Gives typed access to the views of the activity_video_change_password layout, whose root must be
 * a LinearLayout. inflate builds the tree from R.layout.activity_video_change_password, and bind
 * then finds each required child by id, stopping at the first one that is absent. Only a fully
 * resolved set of views reaches the private constructor. Every field is final and non-null once an
 * instance exists.
 */
package com.lanvorio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvorio.camera.R;

public final class ActivityVideoChangePasswordBinding implements ViewBinding {
    /**
     * Layout root, reachable only through getRoot and typed by the LinearLayout cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields are in alphabetical order by name, and the constructor parameters and bind's argument
     * list use the same order.
     */
    @NonNull
    public final Button btGetCerifyCode;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText edHint;

    @NonNull
    public final EditText edPwdCode1;

    @NonNull
    public final EditText edPwdCode2;

    @NonNull
    public final EditText edPwdVerifyOld;

    @NonNull
    public final EditText edVerifyCode;

    @NonNull
    public final ImageView ivHintClear;

    @NonNull
    public final ImageView ivHintView;

    @NonNull
    public final ImageView ivPwdCode1;

    @NonNull
    public final ImageView ivPwdCode2;

    @NonNull
    public final ImageView ivPwdVerifyOld;

    @NonNull
    public final ImageView ivPwdVerifyOldShow;

    @NonNull
    public final ImageView ivShowCode2;

    @NonNull
    public final ImageView ivShowPwdCode1;

    @NonNull
    public final ImageView ivUserName;

    @NonNull
    public final ImageView ivVerifyCode;

    /**
     * Typed LinearLayout despite the rl prefix, matching the local read in bind for
     * R.id.rl_msm_verify_lay.
     */
    @NonNull
    public final LinearLayout rlMsmVerifyLay;

    @NonNull
    public final RelativeLayout rlPwdVerifyLay;

    @NonNull
    public final TextView tvUserName;

    /**
     * Private, so bind is the only way to create an instance. Many parameters share the EditText
     * or ImageView type, so two of them swapped by position still compile but wire fields to the
     * wrong views.
     */
    private ActivityVideoChangePasswordBinding(@NonNull LinearLayout rootView,
        @NonNull Button btGetCerifyCode, @NonNull Button btnConfirm, @NonNull EditText edHint,
        @NonNull EditText edPwdCode1, @NonNull EditText edPwdCode2, @NonNull EditText edPwdVerifyOld,
        @NonNull EditText edVerifyCode, @NonNull ImageView ivHintClear, @NonNull ImageView ivHintView,
        @NonNull ImageView ivPwdCode1, @NonNull ImageView ivPwdCode2, @NonNull ImageView ivPwdVerifyOld,
        @NonNull ImageView ivPwdVerifyOldShow, @NonNull ImageView ivShowCode2,
        @NonNull ImageView ivShowPwdCode1, @NonNull ImageView ivUserName, @NonNull ImageView ivVerifyCode,
        @NonNull LinearLayout rlMsmVerifyLay, @NonNull RelativeLayout rlPwdVerifyLay,
        @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.btGetCerifyCode = btGetCerifyCode;
        this.btnConfirm = btnConfirm;
        this.edHint = edHint;
        this.edPwdCode1 = edPwdCode1;
        this.edPwdCode2 = edPwdCode2;
        this.edPwdVerifyOld = edPwdVerifyOld;
        this.edVerifyCode = edVerifyCode;
        this.ivHintClear = ivHintClear;
        this.ivHintView = ivHintView;
        this.ivPwdCode1 = ivPwdCode1;
        this.ivPwdCode2 = ivPwdCode2;
        this.ivPwdVerifyOld = ivPwdVerifyOld;
        this.ivPwdVerifyOldShow = ivPwdVerifyOldShow;
        this.ivShowCode2 = ivShowCode2;
        this.ivShowPwdCode1 = ivShowPwdCode1;
        this.ivUserName = ivUserName;
        this.ivVerifyCode = ivVerifyCode;
        this.rlMsmVerifyLay = rlMsmVerifyLay;
        this.rlPwdVerifyLay = rlPwdVerifyLay;
        this.tvUserName = tvUserName;
    }

    /**
     * Returns the root as LinearLayout, narrowing the ViewBinding return type so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes are ignored and nothing is
     * attached.
     */
    @NonNull
    public static ActivityVideoChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag stays false so the inflater returns the layout root; when attaching
        // itself it would return parent, which bind cannot use.
        View root = inflater.inflate(R.layout.activity_video_change_password, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a tree whose root is a LinearLayout holding every id below. findViewById returns the
     * first matching view in the root's subtree, so a duplicated id binds whichever occurrence is
     * reached first.
     */
    @NonNull
    public static ActivityVideoChangePasswordBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Setting id before each lookup lets the error path report the exact view that failed.
            // For example, a layout without btn_confirm breaks at the second check with id equal
            // to R.id.btn_confirm.
            id = R.id.bt_getCerify_code;
            Button btGetCerifyCode = rootView.findViewById(id);
            if (btGetCerifyCode == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.ed_hint;
            EditText edHint = rootView.findViewById(id);
            if (edHint == null) {
                break missingId;
            }

            // Ids ending in _1 and _2 are distinct entries, each bound to its own field; swapping
            // the constants would swap the two EditText fields silently.
            id = R.id.ed_pwd_code_1;
            EditText edPwdCode1 = rootView.findViewById(id);
            if (edPwdCode1 == null) {
                break missingId;
            }

            id = R.id.ed_pwd_code_2;
            EditText edPwdCode2 = rootView.findViewById(id);
            if (edPwdCode2 == null) {
                break missingId;
            }

            id = R.id.ed_pwd_verify_old;
            EditText edPwdVerifyOld = rootView.findViewById(id);
            if (edPwdVerifyOld == null) {
                break missingId;
            }

            id = R.id.ed_verify_code;
            EditText edVerifyCode = rootView.findViewById(id);
            if (edVerifyCode == null) {
                break missingId;
            }

            id = R.id.iv_hint_clear;
            ImageView ivHintClear = rootView.findViewById(id);
            if (ivHintClear == null) {
                break missingId;
            }

            id = R.id.iv_hint_view;
            ImageView ivHintView = rootView.findViewById(id);
            if (ivHintView == null) {
                break missingId;
            }

            id = R.id.iv_pwd_code_1;
            ImageView ivPwdCode1 = rootView.findViewById(id);
            if (ivPwdCode1 == null) {
                break missingId;
            }

            id = R.id.iv_pwd_code_2;
            ImageView ivPwdCode2 = rootView.findViewById(id);
            if (ivPwdCode2 == null) {
                break missingId;
            }

            id = R.id.iv_pwd_verify_old;
            ImageView ivPwdVerifyOld = rootView.findViewById(id);
            if (ivPwdVerifyOld == null) {
                break missingId;
            }

            id = R.id.iv_pwd_verify_old_show;
            ImageView ivPwdVerifyOldShow = rootView.findViewById(id);
            if (ivPwdVerifyOldShow == null) {
                break missingId;
            }

            id = R.id.iv_show_code_2;
            ImageView ivShowCode2 = rootView.findViewById(id);
            if (ivShowCode2 == null) {
                break missingId;
            }

            id = R.id.iv_show_pwd_code_1;
            ImageView ivShowPwdCode1 = rootView.findViewById(id);
            if (ivShowPwdCode1 == null) {
                break missingId;
            }

            id = R.id.iv_user_name;
            ImageView ivUserName = rootView.findViewById(id);
            if (ivUserName == null) {
                break missingId;
            }

            id = R.id.iv_verify_code;
            ImageView ivVerifyCode = rootView.findViewById(id);
            if (ivVerifyCode == null) {
                break missingId;
            }

            id = R.id.rl_msm_verify_lay;
            LinearLayout rlMsmVerifyLay = rootView.findViewById(id);
            if (rlMsmVerifyLay == null) {
                break missingId;
            }

            id = R.id.rl_pwd_verify_lay;
            RelativeLayout rlPwdVerifyLay = rootView.findViewById(id);
            if (rlPwdVerifyLay == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            // The LinearLayout cast is the only check on the root's class and throws
            // ClassCastException for any other root, after every child was found.
            return new ActivityVideoChangePasswordBinding((LinearLayout) rootView, btGetCerifyCode,
                    btnConfirm, edHint, edPwdCode1, edPwdCode2, edPwdVerifyOld, edVerifyCode,
                    ivHintClear, ivHintView, ivPwdCode1, ivPwdCode2, ivPwdVerifyOld, ivPwdVerifyOldShow,
                    ivShowCode2, ivShowPwdCode1, ivUserName, ivVerifyCode, rlMsmVerifyLay,
                    rlPwdVerifyLay, tvUserName);
        }
        // Runs only after a break. getResourceName turns id into package:type/entry form, for
        // example com.lanvorio.camera:id/btn_confirm, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the @NonNull promise of bind and both inflate methods; callers never
        // receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
