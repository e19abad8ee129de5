/*
 * Dialog for picking one of four channels, 0 to 3, for a device status entry and submitting the
 * choice. showDialog opens it with a status object and a starting channel. Tapping a channel row
 * only moves the highlight and updates mChannelId, and the confirm text passes the held status and
 * the current channel to the listener before dismissing. Cancel, or a touch outside, closes it
 * without reporting anything. Views are created in onCreate, which Dialog runs on the first
 * show(), so the selection methods rely on show() having been called first.
 */
package com.lanvorio.camera.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.bean.RemoteDeviceBean;

public class NvrChangeChannelDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private Display display;

    /**
     * Selected channel; stays -1 until showDialog sets it, and is sent as-is on confirm, including
     * any out-of-range value passed to showDialog.
     */
    private int mChannelId = -1;

    TextView tvChannel0;
    ImageView ivChannel0;
    RelativeLayout rlChannel0Lay;
    TextView tvChannel1;
    ImageView ivChannel1;
    RelativeLayout rlChannel1Lay;
    TextView tvChannel2;
    ImageView ivChannel2;
    RelativeLayout rlChannel2Lay;
    TextView tvChannel3;
    ImageView ivChannel3;
    RelativeLayout rlChannel3Lay;

    TextView tvCancel;
    TextView tvConfirm;

    /**
     * Set by showDialog and handed back unchanged to the listener; nothing else here reads or
     * changes it.
     */
    RemoteDeviceBean.ParamsBean.StatusBean mStatusBean;
    private OnChannelChangedSumitListener mListener;

    /**
     * Only stores the context and display; nothing is inflated yet, so the view fields stay null
     * until the dialog is first shown.
     */
    public NvrChangeChannelDialog(@NonNull Context context) {
        super(context, R.style.Theme_dialog);

        this.context = context;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_nvr_change_channel, null);

        setContentView(view);

        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();

        WindowManager.LayoutParams lps = dialogWindow.getAttributes();

        // Only the width is set here, to 70% of the display width, truncated: 1080 px gives 756.
        lps.width =  (int)(display.getWidth() * 0.7);

        tvChannel0 = (TextView) view.findViewById(R.id.tv_channel_0);
        ivChannel0 = (ImageView) view.findViewById(R.id.iv_channel_0);
        rlChannel0Lay = (RelativeLayout) view.findViewById(R.id.rl_channel0_lay);

        tvChannel1 = (TextView) view.findViewById(R.id.tv_channel_1);
        ivChannel1 = (ImageView) view.findViewById(R.id.iv_channel_1);
        rlChannel1Lay = (RelativeLayout) view.findViewById(R.id.rl_channel1_lay);

        tvChannel2 = (TextView) view.findViewById(R.id.tv_channel_2);
        ivChannel2 = (ImageView) view.findViewById(R.id.iv_channel_2);
        rlChannel2Lay = (RelativeLayout) view.findViewById(R.id.rl_channel2_lay);

        tvChannel3 = (TextView) view.findViewById(R.id.tv_channel_3);
        ivChannel3 = (ImageView) view.findViewById(R.id.iv_channel_3);
        rlChannel3Lay = (RelativeLayout) view.findViewById(R.id.rl_channel3_lay);

        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);


        // The four rows share this class's onClick, which maps each row id to its channel number.
        rlChannel0Lay.setOnClickListener(this);
        rlChannel1Lay.setOnClickListener(this);
        rlChannel2Lay.setOnClickListener(this);
        rlChannel3Lay.setOnClickListener(this);

        // Cancel closes without calling the listener; confirm goes through submit.
        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> submit());

    }

    /**
     * The listener is optional; the dialog is dismissed whether or not anyone is told of the
     * choice.
     */
    private void submit() {
        if (mListener != null) {

            mListener.onChannelChangedSumit(mStatusBean, mChannelId);
        }
        dismiss();
    }

    public void showDialog(RemoteDeviceBean.ParamsBean.StatusBean status, int channel) {

        // show() comes first because the first show triggers onCreate and init, and calling
        // setSelectChannel before that would reach null view fields. Later calls reuse the same
        // views, so the highlight is simply reset to the given channel.
        show();
        mStatusBean = status;

        setSelectChannel(channel);
    }

    /**
     *  通道选择
     * @param channel   通道  0~3
     */
    private void setSelectChannel(int channel){

        // The id is stored before the range check, so a value outside 0 to 3 is kept for submit
        // while the rows keep their previous look.
        mChannelId = channel;

        // Exactly one row is highlighted: title_start text and the _pre image for the chosen
        // channel, gray_666666 and the plain image for the other three. For example, with channel
        // 2, rows 0, 1 and 3 turn grey.
        if (channel == 0) {
            tvChannel0.setTextColor(ContextCompat.getColor(context,R.color.title_start));
            tvChannel1.setTextColor(ContextCompat.getColor(context,R.color.gray_666666));
            tvChannel2.setTextColor(ContextCompat.getColor(context,R.color.gray_666666));
            tvChannel3.setTextColor(ContextCompat.getColor(context,R.color.gray_666666));

            ivChannel0.setImageResource(R.mipmap.nvr_channe_btn_choice_pre);
            ivChannel1.setImageResource(R.mipmap.nvr_channe_btn_choice);
            ivChannel2.setImageResource(R.mipmap.nvr_channe_btn_choice);
            ivChannel3.setImageResource(R.mipmap.nvr_channe_btn_choice);
        }
        else if (channel == 1) {
            tvChannel0.setTextColor(ContextCompat.getColor(context,R.color.gray_666666));
            tvChannel1.setTextColor(ContextCompat.getColor(context,R.color.title_start));
            tvChannel2.setTextColor(ContextCompat.getColor(context,R.color.gray_666666));
            tvChannel3.setTextColor(ContextCompat.getColor(context,R.color.gray_666666));

            ivChannel0.setImageResource(R.mipmap.nvr_channe_btn_choice);
            ivChannel1.setImageResource(R.mipmap.nvr_channe_btn_choice_pre);
            ivChannel2.setImageResource(R.mipmap.nvr_channe_btn_choice);
            ivChannel3.setImageResource(R.mipmap.nvr_channe_btn_choice);

        }
        else if (channel == 2) {
            tvChannel0.setTextColor(ContextCompat.getColor(context,R.color.gray_666666));
            tvChannel1.setTextColor(ContextCompat.getColor(context,R.color.gray_666666));
            tvChannel2.setTextColor(ContextCompat.getColor(context,R.color.title_start));
            tvChannel3.setTextColor(ContextCompat.getColor(context,R.color.gray_666666));

            ivChannel0.setImageResource(R.mipmap.nvr_channe_btn_choice);
            ivChannel1.setImageResource(R.mipmap.nvr_channe_btn_choice);
            ivChannel2.setImageResource(R.mipmap.nvr_channe_btn_choice_pre);
            ivChannel3.setImageResource(R.mipmap.nvr_channe_btn_choice);
        }
        else if (channel == 3) {
            tvChannel0.setTextColor(ContextCompat.getColor(context,R.color.gray_666666));
            tvChannel1.setTextColor(ContextCompat.getColor(context,R.color.gray_666666));
            tvChannel2.setTextColor(ContextCompat.getColor(context,R.color.gray_666666));
            tvChannel3.setTextColor(ContextCompat.getColor(context,R.color.title_start));

            ivChannel0.setImageResource(R.mipmap.nvr_channe_btn_choice);
            ivChannel1.setImageResource(R.mipmap.nvr_channe_btn_choice);
            ivChannel2.setImageResource(R.mipmap.nvr_channe_btn_choice);
            ivChannel3.setImageResource(R.mipmap.nvr_channe_btn_choice_pre);
        }
    }


    /**
     * Returns this for chaining; the listener may be set before or after showDialog, as long as it
     * is set before confirm.
     */
    public NvrChangeChannelDialog setChannelChangedSumitListener(OnChannelChangedSumitListener linstener) {

        mListener = linstener;
        return this;
    }



    @Override
    public void onClick(View view) {
        // Row taps only change the selection; nothing is reported until confirm.
        switch (view.getId()) {
            case R.id.rl_channel0_lay:
                setSelectChannel(0);
                break;

            case R.id.rl_channel1_lay:
                setSelectChannel(1);
                break;

            case R.id.rl_channel2_lay:
                setSelectChannel(2);
                break;

            case R.id.rl_channel3_lay:
                setSelectChannel(3);
                break;



        }
    }



    /**
     * Called from submit with the status given to showDialog and the channel selected at confirm
     * time.
     */
    public interface OnChannelChangedSumitListener {
        void onChannelChangedSumit(RemoteDeviceBean.ParamsBean.StatusBean statusBean, int channel);
    }

}
