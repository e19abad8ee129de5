package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.AlarmsBean;

import java.util.List;

/** tag is the serial the alarms were asked for; loadMore echoes the helper's flag. */
public interface EventAlarmWithTagView {
    void onGetAlarmsSuc(List<AlarmsBean> alarms, String tag, boolean loadMore);

    void onGetAlarmsFailed(String errorCode, String tag, boolean loadMore);
}
