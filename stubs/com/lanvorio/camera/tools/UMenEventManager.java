package com.lanvorio.camera.tools;

import com.lanvorio.camera.utils.LogUtil;

/**
 * Stand-in for the app's analytics reporter (it counts taps for an analytics service that cannot
 * be had here): each event is only logged.
 */
public class UMenEventManager {
    private static void event(String name) {
        LogUtil.i("UMenEventManager", name);
    }

    public static void setClickSetAlarmHeight() {
        event("click_set_alarm_height");
    }

    public static void setClickSetAlarmMoveSwitch() {
        event("click_set_alarm_move_switch");
    }

    public static void setClickSetAlarmHumanSwitch() {
        event("click_set_alarm_human_switch");
    }

    public static void setClickSetAlarmPirSwitch() {
        event("click_set_alarm_pir_switch");
    }
}
