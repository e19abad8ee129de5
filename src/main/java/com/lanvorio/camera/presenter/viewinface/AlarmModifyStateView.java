/*
 * Success gives the changed alarm's id; failure gives a message.
 */
package com.lanvorio.camera.presenter.viewinface;

public interface AlarmModifyStateView {
    void onModifyStateSuc(String alarmId);

    void onModifyStateFailed(String msg);
}
