/*
 * Binds a camera either by serial number and verification code or by an invite code for a shared
 * device; onCreate picks the mode once from the invite_code intent flag. In serial mode the add
 * button shows the progress overlay and sends the request through AddDevHelper, whose reply
 * arrives in onSucc or onError. After a success reply SETMainHelper gives the new device a default
 * name and the screen closes. In invite mode the invite button goes through ShareInviteBindHelper,
 * which reports back through onGetShareInviteBindSuc or onGetShareInviteBindFailed. Each result
 * callback first hides the shared overlay.
 */
package com.lanvorio.camera.activity.adddev;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvorio.camera.R;
import com.lanvorio.camera.base.BaseActivity;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.presenter.AddDevHelper;
import com.lanvorio.camera.presenter.SETMainHelper;
import com.lanvorio.camera.presenter.ShareInviteBindHelper;
import com.lanvorio.camera.presenter.viewinface.AddDevView;
import com.lanvorio.camera.presenter.viewinface.ShareInviteBindView;
import com.lanvorio.camera.presenter.viewinface.UpdateDevNameView;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.ToastUtils;
import com.lanvorio.camera.views.IsOkDialog;
import com.lanvorio.camera.widget.progress.ZProgressHUD;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加设备页面
 */
public class AddDevActivity extends BaseActivity implements AddDevView, UpdateDevNameView, ShareInviteBindView {

    @Bind(R.id.add_device)
    EditText addDevice;
    @Bind(R.id.add_code)
    EditText addCode;
    @Bind(R.id.add_adddev)
    Button addAdddev;
    @Bind(R.id.activity_add_dev)
    LinearLayout activityAddDev;
    @Bind(R.id.ed_invite_code)
    EditText edInviteCode;
    @Bind(R.id.bt_invite)
    Button btInvite;
    @Bind(R.id.ll_invite_lay)
    LinearLayout llInviteLay;
    @Bind(R.id.ll_sn_lay)
    LinearLayout llSnLay;

    /**
     * Serial read from the "sn" extra; when it is not empty it prefills the device field.
     */
    private String _sn;
    /**
     * 是否是邀请的设备
     */
    private boolean _isInvite;

    /**
     * 请求添加设备
     */
    private AddDevHelper addDevHelper;

    /**
     * Created only in serial mode; onSucc uses it to name the device after a 2000 reply, and
     * onDestroy releases it.
     */
    private SETMainHelper setMainHelper;

    /**
     * One overlay serves both requests, and every result callback hides it if it is still showing.
     */
    private ZProgressHUD zProgressHUD;

    Double mlatitude, mlongitude;
    private String maddress;
    private IsOkDialog okDialog;
    /**
     *  分享邀请，绑定用户
     */
    private ShareInviteBindHelper shareUserBindHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_add_dev);
        setLineGone();
        setTvTitle(getResources().getString(R.string.smart_three));

        // The invite flag defaults to false, so an intent without it opens the screen in serial
        // mode.
        Bundle extras = getIntent().getExtras();
        _sn = extras.getString("sn");
        _isInvite = getIntent().getBooleanExtra("invite_code",false);

        zProgressHUD = ZProgressHUD.getInstance(this);
        zProgressHUD.setMessage("");

        okDialog = new IsOkDialog(this);

        //分享邀请绑定用户
        if (_isInvite){
            // Invite mode shows only the invite-code layout and creates only the invite helper, so
            // addDevHelper and setMainHelper stay null.
            llInviteLay.setVisibility(View.VISIBLE);
            llSnLay.setVisibility(View.GONE);
            shareUserBindHelper = new ShareInviteBindHelper(this);
        }else {
            if (!_sn.equals("")) {
                addDevice.setText(_sn);
            }
            addDevHelper = new AddDevHelper(this);
            setMainHelper = new SETMainHelper("AddDevActivity",this);
            llSnLay.setVisibility(View.VISIBLE);
            llInviteLay.setVisibility(View.GONE);
        }


    }


    @OnClick({R.id.add_adddev,R.id.bt_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_adddev://添加设备
                // Serial and code must both be non-blank after trimming, and the trimmed values
                // are what get sent.
                if (TextUtils.isEmpty(addDevice.getText().toString().trim())||TextUtils.isEmpty(addCode.getText().toString().trim())) {
                    ToastUtils.MyToast(getString(R.string.add_emptynot));
                } else {
                    zProgressHUD.show();
                    // The coordinates come from the shared Constants values, not from this screen.
                    addDevHelper.addDeviceData(addDevice.getText().toString().trim(), addCode.getText().toString().trim(), 2, Constants.Lon, Constants.Lat);
                }
                break;
            case R.id.bt_invite:
                if (!TextUtils.isEmpty(edInviteCode.getText().toString().trim())){
                    zProgressHUD.show();
                    // Sends the user id held in Constants together with the trimmed invite code.
                    shareUserBindHelper.shareInviteBindUser(Constants.USER_ID,edInviteCode.getText().toString().trim());
                }else {
                    ToastUtils.MyToast(getString(R.string.share_invite_code_empty));
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each helper exists in only one mode, so both are null-checked before onDestory.
        if (setMainHelper!=null){
            setMainHelper.onDestory();
        }
        if (addDevHelper!=null){
            addDevHelper.onDestory();
        }
    }

    //添加设备接口
    @Override
    public void onSucc(BaseBean baseBean) {
        if (zProgressHUD.isShowing()){
            zProgressHUD.dismiss();
        }
        // A null bean leaves the screen open, with the overlay hidden and no message.
        if (baseBean != null) {
            // 2000 means added and 5001 means already bound. Every other code is reported as a bad
            // serial number: a reply of 4004, for example, shows the serial-failed toast and keeps
            // the screen open.
            switch (baseBean.getCode()) {
                case 2000://添加成功
                    ToastUtils.MyToast(getString(R.string.add_addsuccess));
                    // Names the device from the trimmed serial text and the default type label;
                    // finish follows at once without waiting for onReqSetNameSuccess.
                    setMainHelper.setNewDevName(addDevice.getText().toString().trim(),getString(R.string.dev_type_name));
                    finish();
                    break;
                case 5001://该设备已被绑定
                    ToastUtils.MyToast(getString(R.string.add_exit_user));
                    break;
                     //该设备不存在
                    default:
                        ToastUtils.MyToast(getString(R.string.serialNo_failed));
                        break;
            }
        }
    }

    @Override
    public void onError(String errorMeg) {
        if (zProgressHUD.isShowing()){
            zProgressHUD.dismiss();
        }
        // The helper's error text is ignored, so the user always sees the generic network message.
        ToastUtils.MyToast(getString(R.string.net_noperfect));
    }

    @Override
    public void onReqSetNameError(String errorMeg) {
        if (zProgressHUD.isShowing()){
            zProgressHUD.dismiss();
        }
    }

    @Override
    public void onReqSetNameSuccess(String errorMeg) {
        if (zProgressHUD.isShowing()){
            zProgressHUD.dismiss();
        }
    }

    @Override
    public void onGetShareInviteBindSuc() {
        if (zProgressHUD.isShowing()){
            zProgressHUD.dismiss();
        }
        okDialog.show(0,getString(R.string.add_share_dev_suc));
        // After 1000 ms the dialog closes, the string "refresh" is posted on the default EventBus
        // for any subscriber to that event, and the screen finishes. The Handler uses the looper
        // of the thread running this callback.
        new Handler().postDelayed(()->{
            okDialog.dismiss();
            EventBus.getDefault().post("refresh");
            finish();
        },1000L);
    }

    @Override
    public void onGetShareInviteBindFailed(String error) {
        if (zProgressHUD.isShowing()){
            zProgressHUD.dismiss();
        }
        // A null error falls back to the generic network message; otherwise the given text is
        // shown as it is.
        if (error == null){
            ToastUtils.MyToast(getString(R.string.net_noperfect));
        }else {
            ToastUtils.MyToast(error);
        }

    }
}
