/*
 * Runs a camera time-lapse recording panel: it inflates the control layout, lets the user pick a
 * record duration and an output video length, and starts or stops recording through
 * TimeMachineHelper. Callers first pass a device to setDeviceInfo. For authority 0 it checks cloud
 * storage through CloudValityHelper, and only when that reports usable storage does it fetch the
 * time machine status; other authorities just show the share layout. The picker windows, both
 * helpers and MTimerTask all report back through the listener interfaces this view implements. The
 * fields isRequesting, machineIsOpened and mTimeLeft carry state between those callbacks, and
 * release stops the timer and the helper.
 */
package com.lanvorio.camera.views;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvorio.camera.R;
import com.lanvorio.camera.activity.personal.AboutTimeMachineActivity;
import com.lanvorio.camera.activity.personal.TimeVideoActivity;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.bean.CloudValityBean;
import com.lanvorio.camera.bean.TimeMachineStatusBean;
import com.lanvorio.camera.presenter.CloudValityHelper;
import com.lanvorio.camera.presenter.TimeMachineHelper;
import com.lanvorio.camera.presenter.viewinface.CloudValityView;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.ToastUtils;
import com.lanvorio.camera.widget.MTimerTask;
import com.lanvorio.camera.widget.RuleAlertDialog;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Every callback interface listed here is wired to this instance in initView, so results from the
 * two picker windows, both helpers and the timer all land in this one view and update the same
 * fields.
 */
public class Tab_TimeVideoView extends RelativeLayout implements View.OnClickListener
        , SelectRecordTimeWindow.OnSelectedRecordTimeListener, SelectOutputTimeWindow.OnSelectedOutputTimeListener,
        TimeMachineHelper.TimeMachineSetListener, TimeMachineHelper.TimeMachineStatusListener, MTimerTask.OnTimerListener,
        CloudValityView {
    private TextView tvKnowTimeMachine;
    private TextView tvKnowTimeMachine2;
    private TextView tvGotoTimeVideo;
    private RelativeLayout rlSelectRecordTimeLay;
    private RelativeLayout rlShareLayout;
    private TextView tvRecordTime;
    private RelativeLayout rlSelcetOutputTime;
    private TextView tvOutputTime;
    private TextView tvOutputTimeName;
    private TextView tvRecordTimeName;
    /**
     * Log tag taken from the class name.
     */
    private String TAG = Tab_TimeVideoView.class.getSimpleName();
    private SelectRecordTimeWindow recordTimeWindow;
    private SelectOutputTimeWindow outputTimeWindow;
    private TimeMachineHelper machineHelper;
    /**
     * Decides what the record button does: when true a tap asks to end recording, when false a tap
     * tries to start one.
     */
    private boolean machineIsOpened = false;
    private TextView tvTimeLeft;
    /**
     * Selected record duration in seconds, default one hour (3600); onSelectRecordTime recomputes
     * it and onClick requires at least 3600 before starting.
     */
    private long recordTime = 60 * 60l;
    /**
     * Selected output video length in seconds, default 10; onClick requires at least 10 before
     * starting.
     */
    private long outVideoTime = 10l;
    private AVLoadingIndicatorView avLoadView;
    private TextView tvRecordBtn;
    /**
     * Set while a start or status request is pending; onClick ignores the record button and the
     * retry text while it is true.
     */
    private boolean isRequesting = false;
    /**
     * Seconds left in the running recording; OnTimerRun counts it down one per tick.
     */
    private long mTimeLeft = 0;
    private MTimerTask mTimerTask;
    private RelativeLayout rlReqLayout;
    private LinearLayout llMainLay;
    private TextView tvNetErr;
    private RelativeLayout rlCloudValityLay;
    private TextView tvBuyCloud;
    private CloudValityHelper cloudValityHelper;
    /**
     * Set to true once cloud storage is found usable, and never cleared in this class, so later
     * setDeviceInfo calls skip the cloud check.
     */
    private boolean cloudStorageIsUsing = false;
    DevicesBean devicesBean = null;
    private TimeVideoListener mListener;
    /**
     * The day, hour and minute picked last, handed back to the record window so it reopens on the
     * current choice.
     */
    private int recordDay = 0;
    private int recordHour = 1;
    private int recordMinute = 0;
    /**
     * The minute and second picked last, handed back to the output window.
     */
    private int outMinute = 0;
    private int outSecond = 10;

    public Tab_TimeVideoView(Context context) {
        super(context);
        initView(context);
    }

    public Tab_TimeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setTimeVideoListener(TimeVideoListener listener) {
        this.mListener = listener;
    }

    private void initView(final Context context) {
        // Inflating into this view must come first, because every findViewById below and the label
        // updates in onSelectRecordTime and onSelectOutputTime rely on the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_time_record_control, this);
        tvKnowTimeMachine = (TextView) findViewById(R.id.tv_know_time_machine);
        tvKnowTimeMachine2 = (TextView) findViewById(R.id.tv_know_time_machine_2);
        tvGotoTimeVideo = (TextView) findViewById(R.id.tv_goto_time_video);
        rlSelectRecordTimeLay = (RelativeLayout) findViewById(R.id.rl_select_record_time_lay);
        rlShareLayout = (RelativeLayout) findViewById(R.id.rl_share_layout);
        tvRecordTime = (TextView) findViewById(R.id.tv_record_time);
        rlSelcetOutputTime = (RelativeLayout) findViewById(R.id.rl_selcet_output_time);
        tvOutputTime = (TextView) findViewById(R.id.tv_output_time);
        tvOutputTimeName = (TextView) findViewById(R.id.tv_output_time_name);
        tvRecordTimeName = (TextView) findViewById(R.id.tv_record_time_name);
        tvTimeLeft = (TextView) findViewById(R.id.tv_time_left);
        avLoadView = (AVLoadingIndicatorView) findViewById(R.id.av_load_view);
        tvRecordBtn = (TextView) findViewById(R.id.tv_record_btn);
        rlReqLayout = (RelativeLayout) findViewById(R.id.rl_req_layout);
        llMainLay = (LinearLayout) findViewById(R.id.ll_main_lay);
        tvNetErr = (TextView) findViewById(R.id.tv_net_err);
        avLoadView.setIndicator("BallBeatIndicator");
        avLoadView.setIndicatorColor(ContextCompat.getColor(getContext(), R.color.title_start));
        rlCloudValityLay = (RelativeLayout) findViewById(R.id.rl_cloud_vality_lay);
        tvBuyCloud = (TextView) findViewById(R.id.tv_buy_cloud);
        tvKnowTimeMachine.setOnClickListener(this);
        tvKnowTimeMachine2.setOnClickListener(this);
        tvGotoTimeVideo.setOnClickListener(this);
        rlSelectRecordTimeLay.setOnClickListener(this);
        rlSelcetOutputTime.setOnClickListener(this);
        tvNetErr.setOnClickListener(this);
        tvRecordBtn.setOnClickListener(this);
        tvBuyCloud.setOnClickListener(this);
        cloudValityHelper = new CloudValityHelper(this);
        recordTimeWindow = new SelectRecordTimeWindow(context);
        recordTimeWindow.setSelectedRecordTimeListener(this);
        outputTimeWindow = new SelectOutputTimeWindow(context);
        outputTimeWindow.setSelectedOutputTimeListener(this);
        machineHelper = new TimeMachineHelper();
        machineHelper.setMachineSetListener(this);
        machineHelper.setTimeMachineStatusListener(this);
        // These two calls fill the labels so they match the field defaults of 3600 and 10 seconds.
        onSelectRecordTime(0, 1, 0);
        onSelectOutputTime(0, 10);
        mTimerTask = new MTimerTask(this);
        // All content blocks start hidden; setDeviceInfo and the helper callbacks choose which one
        // to show.
        llMainLay.setVisibility(GONE);
        rlReqLayout.setVisibility(GONE);
        rlCloudValityLay.setVisibility(GONE);
        tvNetErr.setVisibility(GONE);
    }

    /**
     * Builds the cloud prompt with its action phrase underlined and coloured. Type 1 uses the
     * receive strings and any other type uses the purchase strings. The action string has to occur
     * inside the full sentence, since its indexOf result is the span start.
     */
    private SpannableString getClickableSpan(int type) {
        String checkoutStr = getContext().getString(R.string.tv_no_purchased_cloud_storage);
        String showStr = getContext().getString(R.string.tv_puy_cloud_storage);
        if (type == 1) {
            checkoutStr = getContext().getString(R.string.tv_no_receive_cloud_storage);
            showStr = getContext().getString(R.string.tv_receive_cloud_storage);
        }
        int start = checkoutStr.indexOf(showStr);
        int end = start + showStr.length();
        SpannableString sp = new SpannableString(checkoutStr);
        //给指定文字设置下划线和颜色
        sp.setSpan(new UnderlineSpan(), start,
                end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.title_start)),
                start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * 请务必在生命周期内调用
     */
    public void release() {
        // Stops the countdown and lets the helper clean up; the null checks make repeated calls
        // harmless here.
        if (mTimerTask != null) mTimerTask.stopPostDelay();
        if (machineHelper != null) machineHelper.onDestory();
    }

    @Override
    public void onClick(View v) {
        // Dispatch on the tapped view id; each click target was registered in initView.
        switch (v.getId()) {
            case R.id.tv_know_time_machine:
            case R.id.tv_know_time_machine_2:
                Intent intent = new Intent(getContext(), AboutTimeMachineActivity.class);
                if (devicesBean != null)
                    intent.putExtra("devicesBean", devicesBean);
                getContext().startActivity(intent);
                break;
            case R.id.tv_goto_time_video:
                Intent intent2 = new Intent(getContext(), TimeVideoActivity.class);
                if (devicesBean != null)
                    intent2.putExtra("devicesBean", devicesBean);
                getContext().startActivity(intent2);
                break;
            case R.id.rl_select_record_time_lay:
                recordTimeWindow.showPopupWindow(recordDay, recordHour, recordMinute);
                break;
            case R.id.rl_selcet_output_time:
                outputTimeWindow.showPopupWindow(recordTime, outMinute, outSecond);
                break;
            // Retry after an error. The tag decides which request is repeated: "cloud_vality"
            // repeats the cloud check, anything else refetches the time machine status.
            case R.id.tv_net_err:
                if (devicesBean != null && !isRequesting) {
                    if ("cloud_vality".equals(this.tvNetErr.getTag())) {
                        this.avLoadView.show();
                        this.cloudValityHelper.getCloudValityData(devicesBean.getId(), 2);
                    } else {
                        this.getTimeMachineStatus();
                    }
                }
                break;
            case R.id.tv_record_btn:
                if (isRequesting) return;
                // While recording, a confirmation dialog guards the stop request; the request only
                // goes out from its positive button.
                if (machineIsOpened) {
                    new RuleAlertDialog(getContext()).builder()
                            .setCancelable(false)
                            .setTitle(getContext().getString(R.string.tip_title))
                            .setMsg(getContext().getString(R.string.tv_end_recording_reminder))
                            .setPositiveButton(getContext().getString(R.string.tv_play_off_recording),
                                    new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (avLoadView != null) {
                                                avLoadView.show();
                                            }
                                            // Stop request: both times are 0 and the third
                                            // argument is 1; the result comes back through
                                            // onSetTimeMachineSuc or onSetTimeMachineFailed.
                                            machineHelper.timeMachineSet(devicesBean.getId(),
                                                    0, 0, 1, 0);
                                        }
                                    })
                            .setNegativeButton(getContext().getString(R.string.label_cancel), null).show();
                } else {
                    isRequesting = true;
                    // The countdown is seeded now so onSetTimeMachineSuc can start the timer from
                    // it once the start succeeds.
                    mTimeLeft = recordTime;
                    // Both limits must hold. For example, 0 days, 0 hours and 30 minutes gives
                    // 1800 seconds, below 3600, so the flag is cleared and a toast asks for a
                    // valid time instead of sending a request.
                    if (recordTime >= 60 * 60 && outVideoTime >= 10l) {
                        machineHelper.timeMachineSet(devicesBean.getId(), recordTime, outVideoTime, 0, 0);
                    } else {
                        isRequesting = false;
                        ToastUtils.MyToastBottom(getContext().getString(R.string.tv_choose_right_time));
                    }
                }
                break;
            case R.id.tv_buy_cloud:
                if (mListener != null) {
                    // The tag set by setCloudValityStatus ("receive" or "buy") tells the listener
                    // which cloud action to run.
                    mListener.onBuyCloudStoragePackage((String) tvBuyCloud.getTag(), devicesBean.getId());
                }
                break;
            default:
                break;
        }
    }

    public interface TimeVideoListener {
        void onBuyCloudStoragePackage(String operationType, String deviceId);
    }

    /**
     * Entry point after construction. Only authority 0 goes through the cloud check; other
     * authorities show the share layout and hide the error and spinner without loading any status.
     */
    public void setDeviceInfo(DevicesBean devicesBean) {
        LogUtil.i(TAG, "TAG TimeMachineHelper : " + new Gson().toJson(devicesBean));
        this.devicesBean = devicesBean;
        if (this.devicesBean.getAuthority() == 0) {
            if (!cloudStorageIsUsing) {
                this.avLoadView.show();
                this.rlShareLayout.setVisibility(GONE);
                this.cloudValityHelper.getCloudValityData(this.devicesBean.getId(), 2);
            }
        } else {
            rlShareLayout.setVisibility(VISIBLE);
            tvNetErr.setVisibility(GONE);
            avLoadView.hide();
        }
    }

    /**
     * Swaps to the request layout with the spinner and starts the status fetch.
     * onTimeMachineStatusSuc or onTimeMachineStatusFailed clears isRequesting again.
     */
    public void getTimeMachineStatus() {
        llMainLay.setVisibility(GONE);
        rlReqLayout.setVisibility(VISIBLE);
        rlShareLayout.setVisibility(GONE);
        tvNetErr.setVisibility(GONE);
        avLoadView.show();
        isRequesting = true;
        machineHelper.getTimeMachineStatus(devicesBean.getId());
    }

    @Override
    public void onSelectRecordTime(int day, int hour, int minute) {
        recordDay = day;
        recordHour = hour;
        recordMinute = minute;
        // Any duration under one day and up to three hours also resets the output length to 10
        // seconds.
        if (day == 0 && hour <= 3) {
            onSelectOutputTime(0, 10);
        }
        String timeStr = "";
        if (day > 0) {
            timeStr = day + getContext().getString(R.string.tv_time_day);
        }
        // Hours are shown when non-zero, or always once a day part exists, so 1 day 0 hours keeps
        // its 0 hours part.
        if (TextUtils.isEmpty(timeStr)) {
            if (hour > 0) {
                timeStr = timeStr + hour + getContext().getString(R.string.tv_time_hour);
            }
        } else {
            timeStr = timeStr + hour + getContext().getString(R.string.tv_time_hour);
        }
        if (minute > 0) {
            timeStr = timeStr + minute + getContext().getString(R.string.tv_time_minute);
        }
        if (TextUtils.isEmpty(timeStr)) {
            timeStr = "0" + getContext().getString(R.string.tv_time_minute);
            tvRecordTime.setText(timeStr);
        } else {
            tvRecordTime.setText(timeStr);
        }
        recordTime = ((day * 24 + hour) * 60 + minute) * 60;
        LogUtil.i(TAG, timeStr + " | " + recordTime);
    }

    @Override
    public void onSelectOutputTime(int minute, int second) {
        outMinute = minute;
        outSecond = second;
        String timeStr = "";
        if (minute > 0) {
            timeStr = minute + getContext().getString(R.string.tv_time_minute);
        }
        if (second > 0) {
            timeStr = timeStr + second + getContext().getString(R.string.tv_time_second);
        }
        if (TextUtils.isEmpty(timeStr)) {
            timeStr = "0" + getContext().getString(R.string.tv_time_second);
            tvOutputTime.setText(timeStr);
        } else {
            tvOutputTime.setText(timeStr);
        }
        outVideoTime = minute * 60 + second;
        LogUtil.i(TAG, timeStr + " | " + outVideoTime);
    }

    @Override
    public void onSetTimeMachineSuc(int status) {
        if (status == 1) {
            machineIsOpened = false;
            setClickEnable(true);
            tvTimeLeft.setText("");
            tvRecordBtn.setText(getContext().getString(R.string.tv_start_recording));
            mTimerTask.stopPostDelay();
        } else {
            machineIsOpened = true;
            setClickEnable(false);
            tvRecordBtn.setText(getContext().getString(R.string.tv_end_recording));
            tvTimeLeft.setText(covertLeftTime(timeLeft(recordTime)));
            if (mTimerTask != null) {
                // Any earlier timer run is stopped before the new one is posted.
                mTimerTask.stopPostDelay();
                mTimerTask.postDelayed(1000, mTimeLeft);
            }
        }
        if (avLoadView != null) {
            avLoadView.hide();
        }
        isRequesting = false;
    }

    @Override
    public void onSetTimeMachineFailed(String message, int code) {
        if (avLoadView != null) {
            avLoadView.hide();
        }
        isRequesting = false;
        ToastUtils.MyToastBottom(getContext().getString(R.string.net_err_and_try));
    }

    /**
     * false 录制中
     */
    public void setClickEnable(boolean enable) {
        // Both branches change the same eight properties, so the two states fully replace each
        // other's look.
        if (enable) {
            rlSelectRecordTimeLay.setEnabled(true);
            rlSelcetOutputTime.setEnabled(true);
            tvRecordTime.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_666666));
            tvOutputTime.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_666666));
            tvRecordTimeName.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_666666));
            tvOutputTimeName.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_666666));
            tvRecordBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_blue_22_normal));
            tvRecordBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.title_start));
        } else {
            rlSelectRecordTimeLay.setEnabled(false);
            rlSelcetOutputTime.setEnabled(false);
            tvRecordTime.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_b7b7b7));
            tvOutputTime.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_b7b7b7));
            tvRecordTimeName.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_b7b7b7));
            tvOutputTimeName.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_b7b7b7));
            tvRecordBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_blue_22_normal));
            tvRecordBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

    @Override
    public void onTimeMachineStatusSuc(TimeMachineStatusBean bean) {
        avLoadView.hide();
        isRequesting = false;
        llMainLay.setVisibility(VISIBLE);
        rlReqLayout.setVisibility(GONE);
        rlCloudValityLay.setVisibility(GONE);
        tvNetErr.setVisibility(GONE);
        if (bean.getTime_machine() != null) {
            TimeMachineStatusBean.TimeMachineBean machineBean = bean.getTime_machine();
            // State 0 means a recording is running on the device.
            machineIsOpened = machineBean.getState() == 0;
            if (machineIsOpened) {
                setClickEnable(false);
                tvRecordBtn.setText(getContext().getString(R.string.tv_end_recording));
                long recordTime = machineBean.getRecord_time();//总时长
                mTimeLeft = machineBean.getTime_left();//剩余时长
                // The countdown resumes from the server's time_left rather than from the full
                // record time.
                mTimerTask.postDelayed(1000, mTimeLeft);
                tvTimeLeft.setText(covertLeftTime(timeLeft(mTimeLeft)));
                TimeBean timeLeft = timeLeft(machineBean.getRecord_time());
                // Refills the pickers from the server values, which also recomputes the recordTime
                // field. The output call has to come after it, because onSelectRecordTime may have
                // reset the output to 10 seconds for durations of up to three hours.
                onSelectRecordTime(timeLeft.day, timeLeft.hour, timeLeft.minute);
                TimeBean outputTime = timeLeft(machineBean.getOut_video_time());
                onSelectOutputTime(outputTime.minute, outputTime.second);
            } else {
                setClickEnable(true);
            }
        } else {
            setClickEnable(true);
        }
    }

    @Override
    public void onTimeMachineStatusFailed(String message) {
        if (avLoadView != null) {
            avLoadView.hide();
        }
        llMainLay.setVisibility(GONE);
        rlReqLayout.setVisibility(VISIBLE);
        rlCloudValityLay.setVisibility(GONE);
        tvNetErr.setVisibility(VISIBLE);
        tvNetErr.setTag("time_machine");
        isRequesting = false;
    }

    @Override
    public void onSuccCloudVality(CloudValityBean cloudValityBean, int operation) {
        if (cloudValityBean != null && cloudValityBean.getCode() == 2000) {
            if (avLoadView != null) {
                avLoadView.hide();
            }
            isRequesting = false;
            if (cloudValityBean.getStorage_received() == 0) {
                //未领取
                setCloudValityStatus(1);
            } else {
                if (cloudValityBean.getEnd_time() < System.currentTimeMillis()) {
                    //已过期
                    setCloudValityStatus(2);
                } else {
                    //可用
                    setCloudValityStatus(3);
                }
            }
        } else {
            onErrorCloudVality(cloudValityBean != null ? cloudValityBean.getMsg() : null, operation);
        }
    }

    @Override
    public void onErrorCloudVality(String message, int operation) {
        if (avLoadView != null) {
            avLoadView.hide();
        }
        setCloudValityStatus(0);
        isRequesting = false;
    }

    /**
     * 0 网络错误
     * 1 未领取
     * 2 未购买
     * 3 已购买
     */
    public void setCloudValityStatus(int status) {
        // Statuses 1 and 2 show the same cloud prompt and differ only in its text and in the tag
        // that later reaches onBuyCloudStoragePackage.
        if (status == 0) {
            //网络错误
            llMainLay.setVisibility(GONE);
            rlReqLayout.setVisibility(VISIBLE);
            tvNetErr.setVisibility(VISIBLE);
            rlCloudValityLay.setVisibility(GONE);
            tvNetErr.setTag("cloud_vality");
        } else if (status == 1) {
            llMainLay.setVisibility(GONE);
            rlReqLayout.setVisibility(GONE);
            tvNetErr.setVisibility(GONE);
            rlCloudValityLay.setVisibility(VISIBLE);
            tvBuyCloud.setTag("receive");
            tvBuyCloud.setText(getClickableSpan(1));
            // LinkMovementMethod lets the spanned text take touch input.
            tvBuyCloud.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (status == 2) {
            llMainLay.setVisibility(GONE);
            rlReqLayout.setVisibility(GONE);
            tvNetErr.setVisibility(GONE);
            rlCloudValityLay.setVisibility(VISIBLE);
            tvBuyCloud.setTag("buy");
            tvBuyCloud.setText(getClickableSpan(2));
            tvBuyCloud.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Any value other than 0, 1 or 2 falls here: storage counts as usable and the status
            // fetch starts, with retries aimed at that fetch.
            cloudStorageIsUsing = true;
            //可用
            getTimeMachineStatus();
            tvNetErr.setTag("time_machine");
        }
    }

    /**
     * 将秒数拆分为天、时、分、秒
     */
    public TimeBean timeLeft(long timeLeft) {
        // Splits seconds by division and remainder, for example 90061 gives 1 day (86400), then
        // 3661 leaves 1 hour, then 61 leaves 1 minute and 1 second.
        int day = (int) timeLeft / (24 * 3600);
        timeLeft %= 24 * 3600;
        int hour = (int) timeLeft / 3600;
        timeLeft %= 3600;
        int minute = (int) timeLeft / 60;
        int second = (int) timeLeft % 60;
        TimeBean timeBean = new TimeBean();
        timeBean.setDay(day);
        timeBean.setHour(hour);
        timeBean.setMinute(minute);
        timeBean.setSecond(second);
        return timeBean;
    }

    /**
     * Leading zero parts are dropped until the first non-zero one, and each part is padded to two
     * digits. For example 90061 seconds gives "01 01:01:01", 3599 gives "59:59", and 59 gives
     * "59". The result is substituted into the tv_time_left format string.
     */
    public String covertLeftTime(TimeBean timeBean) {
        String timeStr = "";
        int day = timeBean.getDay();
        int hour = timeBean.getHour();
        int minute = timeBean.getMinute();
        int second = timeBean.getSecond();
        LogUtil.i(TAG, "TAG timeleft ： " + day + " " + hour + ":" + minute + ":" + second);
        if (day > 0) {
            timeStr = String.format("%02d", day);
        }
        if (TextUtils.isEmpty(timeStr)) {
            if (hour > 0) {
                timeStr = String.format("%02d", hour);
            }
        } else {
            timeStr = timeStr + " " + String.format("%02d", hour);
        }
        if (TextUtils.isEmpty(timeStr)) {
            if (minute > 0) {
                timeStr = String.format("%02d", minute);
            }
        } else {
            timeStr = timeStr + ":" + String.format("%02d", minute);
        }
        if (TextUtils.isEmpty(timeStr)) {
            timeStr = String.format("%02d", second);
        } else {
            timeStr = timeStr + ":" + String.format("%02d", second);
        }
        timeStr = String.format(getContext().getString(R.string.tv_time_left), timeStr);
        return timeStr;
    }

    @Override
    public void OnTimerRun() {
        // Each tick takes off one second. At zero the recording has ended: the pickers unlock, the
        // button offers start again and ticking stops; the zero value is still shown.
        mTimeLeft -= 1;
        if (mTimeLeft <= 0) {
            setClickEnable(true);
            machineIsOpened = false;
            tvRecordBtn.setText(getContext().getString(R.string.tv_start_recording));
            if (mTimerTask != null) mTimerTask.stopPostDelay();
        }
        tvTimeLeft.setText(covertLeftTime(timeLeft(mTimeLeft)));
    }

    @Override
    public void OnTimerFinished() {
        setClickEnable(true);
    }

    /**
     * Plain holder for the parts returned by timeLeft. Its fields are package-private, so they are
     * read both through the getters and directly, as in onTimeMachineStatusSuc.
     */
    class TimeBean {
        int day;
        int hour;
        int minute;
        int second;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }
    }

}
