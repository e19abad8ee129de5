/*
 * Wraps one page of alarm records in the code and msg envelope inherited from BaseBean.
 */
package com.lanvorio.camera.bean;

import java.util.List;

/** A page of cloud alarms. */
public class AlarmListAllBean extends BaseBean {
    private List<AlarmsBean> alarms;

    public List<AlarmsBean> getAlarms() {
        return alarms;
    }

    public void setAlarms(List<AlarmsBean> alarms) {
        this.alarms = alarms;
    }
}
