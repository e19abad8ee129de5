package com.lanvorio.camera.widget.media;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.bean.AlarmsBean;
import com.lanvorio.camera.utils.DateUtil;
import com.lanvorio.camera.utils.GlideUtil;

/** Shows one cloud alarm: its picture, the device and the time. */
public class PlayCloudAlarmDlg extends Dialog {

    public PlayCloudAlarmDlg(Context context) {
        super(context);
        setContentView(R.layout.dlg_cloud_alarm);
        findViewById(R.id.tv_alarm_close).setOnClickListener(v -> dismiss());
    }

    public void showAlarmPlay(AlarmsBean bean) {
        ((TextView) findViewById(R.id.tv_alarm_dev)).setText(bean.getDevName());
        ((TextView) findViewById(R.id.tv_alarm_time)).setText(DateUtil.getStringDateByLong(bean.getAlarmTime(), DateUtil.DEFAULT_FORMAT));
        GlideUtil.getInstance().load(getContext(), (ImageView) findViewById(R.id.iv_alarm_pic), bean.getImageUrl());
        show();
    }
}
