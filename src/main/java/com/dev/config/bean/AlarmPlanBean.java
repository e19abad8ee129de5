/*
 * Holds an alarm plan reply as Gson reads it: a result flag plus params with an alarm type, a list
 * of sub-type integers and a nested schedule of Begin/End time pairs.
 */
package com.dev.config.bean;

import com.google.gson.annotations.JsonAdapter;
import com.lanvorio.camera.adapter.IntArrayTypeAdapter;

import java.io.Serializable;
import java.util.List;

public class AlarmPlanBean implements Serializable {

    /**
     * Fixed so serialized instances stay compatible; changing it makes forms serialized before the
     * change unreadable.
     */
    private static final long serialVersionUID = -5982033034301550825L;

    /**
     * result : true
     * params : {"AlarmType":0,"AlarmSubType":[1,1,1,1],"TimeSchedule":[[{"Begin":"00:00:00","End":"00:00:00"}]]}
     */

    private boolean result;
    private ParamsBean params;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean implements Serializable {

        private static final long serialVersionUID = 324325847204787588L;

        /**
         * AlarmType : 0
         * AlarmSubType : [1,1,1,1]
         * TimeSchedule : [[{"Begin":"00:00:00","End":"00:00:00"}]]
         */

        private int AlarmType;
        /**
         * Read and written through IntArrayTypeAdapter rather than Gson's default list handling.
         */
        @JsonAdapter(IntArrayTypeAdapter.class)
        private List<Integer> AlarmSubType;
        /**
         * The list-of-lists follows the sample's nesting [[{Begin,End}]]; field names match the
         * JSON keys exactly, since Gson maps them by field name.
         */
        private List<List<TimeScheduleBean>> TimeSchedule;

        public void setAlarmType(int AlarmType) {
            this.AlarmType = AlarmType;
        }

        public int getAlarmType() {
            return AlarmType;
        }

        public void setAlarmSubType(List<Integer> AlarmSubType) {
            this.AlarmSubType = AlarmSubType;
        }

        public List<Integer> getAlarmSubType() {
            return AlarmSubType;
        }

        public List<List<TimeScheduleBean>> getTimeSchedule() {
            return TimeSchedule;
        }

        public void setTimeSchedule(List<List<TimeScheduleBean>> TimeSchedule) {
            this.TimeSchedule = TimeSchedule;
        }
    }
}
