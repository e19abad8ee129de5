package com.lanvorio.camera.modules.event.views;

import com.lanvorio.camera.bean.AlarmsBean;

/** The alarm-detail screen behind its list: sound for the clip about to play, and full screen in and out. */
public interface MsgDetailCallBack {
    void getAudioOutput(AlarmsBean alarmsBean);

    void onShrik();

    void onExpend();
}
