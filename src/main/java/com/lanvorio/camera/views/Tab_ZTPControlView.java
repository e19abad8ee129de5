/*
 * Turns this view into the pan-tilt control panel of the live page: a joystick whose moves are
 * passed to an OnZTPControlLinstener, press-and-release buttons for resetting the angle and for
 * collection, and a toggle for motion tracking on the device. setDeviceInfo must be called before
 * the panel works, because it decides from the device's authority whether the controls or a
 * no-permission layout show, and it picks 8-way or 4-way joystick handling. The tracking toggle
 * keeps its state in the button's tag ("on"/"off"), which LocationMobileConfigManager callbacks
 * write and onClick reads. A loading dialog stays up from each set request until a callback
 * dismisses it.
 */
package com.lanvorio.camera.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.config.DevSetInterface;
import com.dev.config.LocationMobileConfigManager;
import com.dev.config.bean.LocationMobileBean;
import com.kongqw.rockerlibrary.view.RockerView;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.tools.SettingSupportTools;
import com.lanvorio.camera.R;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.tools.AuthorityManager;
import com.lanvorio.camera.widget.MTimer;

/**
 * @ClassName: Tab_ZTPControlView
 * @Description: (上下左右控制)
 */
public class Tab_ZTPControlView extends RelativeLayout implements View.OnTouchListener, MTimer.OnMTimerListener, View.OnClickListener, DevSetInterface.LocationMobileCallBack {

    private TextView tvResetAngle, tvLiveTabBtnCruise, collection;
    private RelativeLayout ptzLay, tlNoPermissionLay;
    private OnZTPControlLinstener mControlLinstener;
    /**
     * Gate for the collection button: cleared on each accepted press and set back only when
     * collectionTimer reports it has finished, so presses in between are ignored.
     */
    private boolean enableCollection = true;
    /**
     * Created in initView with this view as its listener, so its finish callback lands in
     * OnMTimerFinished.
     */
    private MTimer collectionTimer;
    private LoadingDialog loadingDialog;
    private FrameLayout rvRockerViewBg;
    private RockerView rvRockerView;
    /**
     * Created in setDeviceInfo when the device supports direction tracking, otherwise lazily on
     * the first toggle click.
     */
    protected LocationMobileConfigManager locationMobileConfigManager;
    /**
     * Null until setDeviceInfo runs; onClick checks it before sending any request.
     */
    private DevicesBean mDeviceInfo;

    /**
     * Both constructors share initView, so the layout and listeners exist whether the view is
     * built in code or inflated from XML.
     */
    public Tab_ZTPControlView(Context context) {
        super(context);
        initView(context);
    }


    public Tab_ZTPControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates the panel layout into this view, looks up its children and wires them: the reset
     * and collection buttons go through onTouch so they can show a pressed state, while the
     * tracking button goes through onClick.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_ptz_control, this);
        tlNoPermissionLay = findViewById(R.id.tl_no_permission_lay);
        ptzLay = findViewById(R.id.ptz_lay);
        tvResetAngle = findViewById(R.id.tv_reset_angle);
        tvLiveTabBtnCruise = findViewById(R.id.tv_live_tab_btn_cruise);
        collection = findViewById(R.id.collection);
        rvRockerViewBg = findViewById(R.id.fl_rockerview_bg);
        rvRockerView = findViewById(R.id.rv_rockerView);
        tvResetAngle.setOnTouchListener(this);
        collection.setOnTouchListener(this);
        tvLiveTabBtnCruise.setOnClickListener(this);
        collectionTimer = new MTimer(this);
        loadingDialog = new LoadingDialog(getContext());
    }


    /**
     * Registers the joystick listener, with 8 meaning eight-way handling and any other value
     * meaning four directions rotated by 45 degrees. Both branches follow the same protocol:
     * onZTPStart when a drag begins, onZTPControl with each new direction, and DIRECTION_CENTER
     * when it ends, so the receiver always sees a stop after a move.
     */
    public void setRockerViewLinstener(int type) {
        // With state-change callbacks the direction is reported when it changes rather than
        // continuously.
        rvRockerView.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        if (type == 8) {
            rvRockerView.setOnShakeListener(RockerView.DirectionMode.DIRECTION_8, new RockerView.OnShakeListener() {
                @Override
                public void onStart() {
                    if (mControlLinstener != null) {
                        mControlLinstener.onZTPStart();
                    }
                }

                @Override
                public void direction(RockerView.Direction direction) {
                    if (direction == RockerView.Direction.DIRECTION_UP) {
                        // 上
                        rvRockerViewBg.setBackgroundResource(R.mipmap.e_yuntai_rocker_bg_top);
                    } else if (direction == RockerView.Direction.DIRECTION_LEFT) {
                        // 左
                        rvRockerViewBg.setBackgroundResource(R.mipmap.e_yuntai_rocker_bg_left);
                    } else if (direction == RockerView.Direction.DIRECTION_RIGHT) {
                        // 右
                        rvRockerViewBg.setBackgroundResource(R.mipmap.e_yuntai_rocker_bg_right);
                    } else if (direction == RockerView.Direction.DIRECTION_DOWN) {
                        // 下
                        rvRockerViewBg.setBackgroundResource(R.mipmap.e_yuntai_rocker_bg_under);
                    } else if (direction == RockerView.Direction.DIRECTION_UP_LEFT) {
                        //左上
                        rvRockerViewBg.setBackgroundResource(R.mipmap.e_yuntai_rocker_bg_upleft);
                    } else if (direction == RockerView.Direction.DIRECTION_DOWN_LEFT) {
                        // 左下
                        rvRockerViewBg.setBackgroundResource(R.mipmap.e_yuntai_rocker_bg_uplower);
                    } else if (direction == RockerView.Direction.DIRECTION_UP_RIGHT) {
                        // 右上
                        rvRockerViewBg.setBackgroundResource(R.mipmap.e_yuntai_rocker_bg_rightup);
                    } else if (direction == RockerView.Direction.DIRECTION_DOWN_RIGHT) {
                        // 右下
                        rvRockerViewBg.setBackgroundResource(R.mipmap.e_yuntai_rocker_bg_rightlower);
                    }
                    // Forwarded even when no background matches, so the receiver sees every
                    // direction.
                    if (mControlLinstener != null) {
                        mControlLinstener.onZTPControl(direction);
                    }
                }

                @Override
                public void onFinish() {
                    // Resets the highlight to the neutral eight-way background before sending the
                    // stop.
                    rvRockerViewBg.setBackgroundResource(R.mipmap.e_yuntai_rocker_bg);
                    if (mControlLinstener != null) {
                        mControlLinstener.onZTPControl(RockerView.Direction.DIRECTION_CENTER);
                    }
                }
            });
        } else {
            // Four-way mode uses the live_ image set, separate from the eight-way e_ set.
            rvRockerView.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {
                @Override
                public void onStart() {
                    if (mControlLinstener != null) {
                        mControlLinstener.onZTPStart();
                    }
                }

                @Override
                public void direction(RockerView.Direction direction) {
                    if (direction == RockerView.Direction.DIRECTION_UP) {
                        // 上
                        rvRockerViewBg.setBackgroundResource(R.mipmap.live_yuntai_rocker_bg_up);
                    } else if (direction == RockerView.Direction.DIRECTION_LEFT) {
                        // 左
                        rvRockerViewBg.setBackgroundResource(R.mipmap.live_yuntai_rocker_bg_left);
                    } else if (direction == RockerView.Direction.DIRECTION_RIGHT) {
                        // 右
                        rvRockerViewBg.setBackgroundResource(R.mipmap.live_yuntai_rocker_bg_right);
                    } else if (direction == RockerView.Direction.DIRECTION_DOWN) {
                        // 下
                        rvRockerViewBg.setBackgroundResource(R.mipmap.live_yuntai_rocker_bg_down);
                    }
                    // A direction without its own image here leaves the last background showing
                    // but is still forwarded.
                    if (mControlLinstener != null) {
                        mControlLinstener.onZTPControl(direction);
                    }
                }

                @Override
                public void onFinish() {
                    // Resets to the neutral four-way background before sending the stop.
                    rvRockerViewBg.setBackgroundResource(R.mipmap.live_yuntai_rocker_bg);
                    if (mControlLinstener != null) {
                        mControlLinstener.onZTPControl(RockerView.Direction.DIRECTION_CENTER);
                    }
                }
            });
        }


    }


    /**
     * Handles both touch buttons as press-then-release: ACTION_DOWN shows the highlighted text
     * colour and icon, and ACTION_UP restores them and fires the listener callback. It returns
     * true for every event it does not refuse, so the release also comes back here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.collection:
                    // While the gate is closed the press is left unconsumed and nothing changes,
                    // so collection cannot be fired again until the timer ends.
                    if (!enableCollection) {
                        return false;
                    }
                    enableCollection = false;
                    // Stopping first means the 2000 countdown always starts from the latest
                    // accepted press.
                    collectionTimer.stopTimer();
                    collectionTimer.startTimer(2000);
                    collection.setTextColor(getResources().getColor(R.color.title_start));
                    collection.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_yuntai_list_btn_collect_pre, 0, 0);

                    break;
                case R.id.tv_reset_angle:
                    tvResetAngle.setTextColor(getResources().getColor(R.color.title_start));
                    tvResetAngle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_yuntai_list_btn_reset_pre, 0, 0);
                    break;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.collection:
                    collection.setTextColor(getResources().getColor(R.color.login_int));
                    collection.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_yuntai_list_btn_collect, 0, 0);
                    if (mControlLinstener != null) {
                        mControlLinstener.onCollection();
                    }
                    break;
                case R.id.tv_reset_angle:
                    tvResetAngle.setTextColor(getResources().getColor(R.color.login_int));
                    tvResetAngle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_yuntai_list_btn_reset, 0, 0);
                    if (mControlLinstener != null) {
                        mControlLinstener.onResetAngle();
                    }
                    break;
            }
        }
        return true;
    }

    /**
     * Applies a device to the panel. An authority of 0, or one that AuthorityManager says grants
     * pan-tilt control, shows the controls; otherwise only the no-permission layout shows and no
     * joystick listener is registered. A device that supports direction tracking also starts a
     * fetch of its tracking config by serial number, and the reply arrives in
     * onLocationMobileBack.
     */
    public void setDeviceInfo(DevicesBean devicesBean) {
        mDeviceInfo = devicesBean;
        if ((mDeviceInfo.getAuthority() == 0) || (AuthorityManager.hadPTZControlAuthority(mDeviceInfo.getAuthority()))) {
            ptzLay.setVisibility(VISIBLE);
            tlNoPermissionLay.setVisibility(GONE);
            if (SettingSupportTools.isSupport8directions(mDeviceInfo)) {
                // The neutral eight-way image is set here because the layout's own default is used
                // for the four-way case.
                rvRockerViewBg.setBackgroundResource(R.mipmap.e_yuntai_rocker_bg);
                setRockerViewLinstener(8);
            } else {
                setRockerViewLinstener(4);
            }
            if (AbilityTools.isSupportDirectionTrack(mDeviceInfo)) {
                locationMobileConfigManager = new LocationMobileConfigManager(this);
                locationMobileConfigManager.getLocationMobileConfig(mDeviceInfo.getSn());
                tvLiveTabBtnCruise.setVisibility(VISIBLE);
            } else {
                tvLiveTabBtnCruise.setVisibility(GONE);
            }
        } else {
            ptzLay.setVisibility(GONE);
            tlNoPermissionLay.setVisibility(VISIBLE);
        }
        // Runs on every call, whatever the authority result, and removes itself after the first
        // layout that reports a positive size.
        rvRockerViewBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int leftHeight = ptzLay.getHeight();
                // Both sizes come from getHeight, so the background becomes a square with the
                // laid-out height as its side; a 300 px high background gets 300 x 300.
                int width = rvRockerViewBg.getHeight();
                int height = rvRockerViewBg.getHeight();
                if (width > 0 && height > 0) {
                    // make the rocker background square once it has been laid out
                    rvRockerViewBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) rvRockerViewBg.getLayoutParams();
                    param.width = width;
                    param.height = width;
                    rvRockerViewBg.setLayoutParams(param);
                }
            }
        });
    }

    /**
     * Keeps a single listener; a new call replaces the old one, and null silences all callbacks.
     */
    public void setOnZTPControlLinstener(OnZTPControlLinstener linstener) {
        mControlLinstener = linstener;
    }

    /**
     * Reopens the collection gate that onTouch closed; the index is not used.
     */
    @Override
    public void OnMTimerFinished(int index) {
        enableCollection = true;
    }


    /**
     * Asks the device to flip motion tracking: a tag of "on" requests false and "off" requests
     * true. With any other tag, such as no tag at all before a config reply, the click does
     * nothing. The tag is not changed here; onLocationMobileSet flips it after the request
     * completes.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_live_tab_btn_cruise) {
            // The tag is stored as an Object, so it is cast to read the string.
            String status = (String) tvLiveTabBtnCruise.getTag();
            if ("on".equals(status)) {
                if (locationMobileConfigManager == null) {
                    locationMobileConfigManager = new LocationMobileConfigManager(this);
                }
                if (mDeviceInfo != null) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                        locationMobileConfigManager.setLocationMobileConfig(mDeviceInfo.getSn(), false);
                    }
                }

            } else if ("off".equals(status)) {
                if (locationMobileConfigManager == null) {
                    locationMobileConfigManager = new LocationMobileConfigManager(this);
                }
                if (mDeviceInfo != null) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                        locationMobileConfigManager.setLocationMobileConfig(mDeviceInfo.getSn(), true);
                    }
                }
            }


        }
    }


    /**
     * Shows the device's reported tracking state: true sets tag "on" with the highlighted icon and
     * colour, and false sets "off" with the plain ones.
     */
    @Override
    public void onLocationMobileBack(LocationMobileBean locationMobileBean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (locationMobileBean.getParams().isMotionTrack()) {
            tvLiveTabBtnCruise.setTag("on");
            tvLiveTabBtnCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_yuntai_list_btn_mobile_pre, 0, 0);
            tvLiveTabBtnCruise.setTextColor(getResources().getColor(R.color.title_start));
        } else {
            tvLiveTabBtnCruise.setTag("off");
            tvLiveTabBtnCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_yuntai_list_btn_mobile, 0, 0);
            tvLiveTabBtnCruise.setTextColor(getResources().getColor(R.color.login_int));
        }
    }

    /**
     * Only closes the dialog; the tag and look stay as they were, so the button keeps showing its
     * last known state.
     */
    @Override
    public void onLocationMobileErr() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Flips the button after a set request completes, assuming the value requested in onClick took
     * effect: "off" becomes "on" and any other tag, including none, becomes "off".
     */
    @Override
    public void onLocationMobileSet() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Object status = tvLiveTabBtnCruise.getTag();
        if ("off".equals(status)) {
            tvLiveTabBtnCruise.setTag("on");
            tvLiveTabBtnCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_yuntai_list_btn_mobile_pre, 0, 0);
            tvLiveTabBtnCruise.setTextColor(getResources().getColor(R.color.title_start));
        } else {
            tvLiveTabBtnCruise.setTag("off");
            tvLiveTabBtnCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_yuntai_list_btn_mobile, 0, 0);
            tvLiveTabBtnCruise.setTextColor(getResources().getColor(R.color.login_int));
        }

    }


    /**
     * Callbacks from the panel: onZTPStart when a joystick drag begins, onZTPControl with each
     * direction and then DIRECTION_CENTER at the end, onResetAngle and onCollection when their
     * buttons are released.
     */
    public interface OnZTPControlLinstener {
        void onZTPStart();

        void onZTPControl(RockerView.Direction direction);

        void onResetAngle();

        void onCollection();
    }


}
