/*
 * Screen for choosing how to add a shared device: scan a QR code or type a pairing code by hand.
 * After ButterKnife binds the views in onCreate, onClick(View) takes one of two paths. Manual
 * entry launches AddDevActivity with the invite_code extra. QR entry goes through getPermission,
 * so the camera permission is granted before AddQRcodeActivity opens, and both paths finish this
 * screen. The back icon and the hardware back key both show a confirmation dialog whose cancel
 * action closes the screen. The static instance field holds the live activity between onCreate and
 * onDestroy.
 */
package com.lanvorio.camera.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvorio.camera.R;
import com.lanvorio.camera.activity.adddev.AddDevActivity;
import com.lanvorio.camera.activity.adddev.AddQRcodeActivity;
import com.lanvorio.camera.dialog.CustomDialog;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.StatusBarUtil;
import com.lanvorio.camera.utils.StatusUtils;
import com.lanvorio.camera.widget.PermissionUtil;
import com.lanvorio.camera.widget.RuleAlertDialog;
import com.yanzhenjie.permission.AndPermission;

public class ShareAddDevSelectActivity extends Activity {

    @Bind(R.id.tv_qr_add)
    TextView tvQrAdd;
    @Bind(R.id.tv_shara_manual)
    TextView tvSharaManual;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.activity_base_title_rl)
    RelativeLayout activityBaseTitleRl;
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever this screen has been
     * destroyed.
     */
    public static ShareAddDevSelectActivity instance;
    private CustomDialog customDialog;
    private PermissionUtil permissionUtill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_add_dev_select_activity);
        // Binding has to come before setPaddingSmart, which reads activityBaseTitleRl and would
        // otherwise get null.
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusBarUtil.setPaddingSmart(this, activityBaseTitleRl);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }


    @OnClick({R.id.tv_qr_add, R.id.tv_shara_manual})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_qr_add://扫描二维码获取配对码
                // Below API 23, permissions are granted at install time, so the scanner opens
                // directly. From 23 on, the camera permission is requested at runtime first.
                if (Build.VERSION.SDK_INT < 23) {
                    startActivity(new Intent(this, AddQRcodeActivity.class));
                    this.finish();
                } else {
                    getPermission();
                }
                break;
            case R.id.tv_shara_manual://手动输入配对码添加
                Intent intent = new Intent(this, AddDevActivity.class);
                // The boolean extra invite_code set to true marks this AddDevActivity launch as
                // coming from the share flow.
                intent.putExtra("invite_code", true);
                startActivity(intent);
                this.finish();
                break;
        }
    }

    public void getPermission() {
        // Requests CAMERA through AndPermission. When it is granted, the scanner opens and this
        // screen finishes. When it is denied, each denied permission is sorted into one of the two
        // static lists in PermissionUtil and one dialog is shown.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CAMERA")
                .onGranted(permissions -> {
                    startActivity(new Intent(this, AddQRcodeActivity.class));
                    this.finish();
                })
                .onDenied(permissions -> {
                    // The lists are static and shared, so they are emptied first to drop entries
                    // left by an earlier request.
                    if (PermissionUtil.refusedPers.size() > 0) {
                        PermissionUtil.refusedPers.clear();
                    }
                    if (PermissionUtil.caterPers.size() > 0) {
                        PermissionUtil.caterPers.clear();
                    }
                    for (String s : permissions) {
                        // A permission denied with "don't ask again" goes to refusedPers; any
                        // other denial goes to caterPers and can still be asked for again.
                        if (AndPermission.hasAlwaysDeniedPermission(this, s)) {
                            LogUtil.i("AddMultiDevActivity", "狠狠拒绝 ： " + s);
                            PermissionUtil.refusedPers.add(s);
                        } else {
                            LogUtil.i("AddMultiDevActivity", "欲拒还迎 ： " + s);
                            PermissionUtil.caterPers.add(s);
                        }
                    }
                    // Re-askable denials take priority. The positive button calls getPermission
                    // again, so the prompt can repeat until the permission is granted or the user
                    // picks the negative button.
                    if (PermissionUtil.caterPers.size() > 0) {//用户拒绝了除不再询问以外的权限
                        new RuleAlertDialog(this).builder().setCancelable(false).setTitle(null)
                                .setMsg(
                                        "[" + getString(R.string.app_name) + "] " + getString(R.string.permission_tip) + "\r\n" +
                                                PermissionUtil.transformText(this, PermissionUtil.caterPers))
                                .setPositiveButton(getString(R.string.authorize_now), v -> getPermission())
                                .setNegativeButton(getString(R.string.next_time_say), null).show();
                    } else if (PermissionUtil.refusedPers.size() > 0) {//用户拒绝了权限，并且选择了不再询问
                        // Only permanent denials are left here, so asking again would not prompt.
                        // The positive button sends the user to the permission settings instead.
                        new RuleAlertDialog(this).builder().setCancelable(false).setTitle(null)
                                .setMsg(getString(R.string.permission_refused_tip1) +
                                        getString(R.string.app_name) + getString(R.string.permission_refused_tip2) + "\r\n" +
                                        PermissionUtil.transformText(this, PermissionUtil.refusedPers))
                                .setPositiveButton(getString(R.string.go_to_settings),
                                        v -> PermissionUtil.toPermissionSetting(this))
                                .setNegativeButton(getString(R.string.next_time_say), null).show();
                    }
                }).start();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        initDialog();
    }




    /**
     * Creates the leave dialog on the first call and reuses it afterwards; its cancel listener
     * dismisses it and finishes the activity. The isFinishing check keeps show from running on a
     * screen that is already closing.
     */
    private void initDialog() {
        if (customDialog == null) {
            customDialog = new CustomDialog(this, 3, new CustomDialog.onBtnCancelListener() {

                @Override
                public void onCancel() {
                    customDialog.dismiss();
                    ShareAddDevSelectActivity.this.finish();
                }
            });
            if (!isFinishing()) {
                customDialog.show();
            }
        } else {
            if (!isFinishing()) {
                customDialog.show();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The dialog is shown, but the event still reaches super, so the default back handling is
        // not suppressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            initDialog();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Adds nothing to the default handling; the camera result is delivered through the
        // AndPermission callbacks in getPermission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
