/*
 * Orders alarms newest first.
 */
package com.lanvorio.camera.utils;

import com.lanvorio.camera.bean.AlarmsBean;

import java.util.Comparator;

/** Newest alarm first. */
public class AlarmsComparator implements Comparator<AlarmsBean> {
    @Override
    public int compare(AlarmsBean a, AlarmsBean b) {
        // The arguments are swapped so later times sort first; Long.compare avoids the overflow a
        // subtraction could hit.
        return Long.compare(b.getAlarmTime(), a.getAlarmTime());
    }
}
