/*
 * Success gives the whole alarm list answer; failure gives a message.
 */
package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.AlarmListAllBean;

public interface EventAlarmView {
    void onGetAlarmsSuc(AlarmListAllBean alarmListBean);

    void onGetAlarmsFailed(String message);
}
