/*
 * Holds a person-area alarm reply: an enable flag, a RegionDirect value and AlarmRegion, a list of
 * regions each given as an ordered list of DetectPointBean points, on top of the result flag from
 * DevSetBaseBean.
 */
package com.dev.config.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonAreaAlarmBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"Enable":true,"RegionDirect":1,"AlarmRegion":[[{"X":1,"Y":1},{"X":2,"Y":2},{"X":2,"Y":3},{"X":1,"Y":3}],[{"X":1,"Y":1},{"X":2,"Y":2},{"X":2,"Y":3},{"X":1,"Y":3},{"X":1,"Y":1},{"X":2,"Y":2},{"X":2,"Y":3},{"X":1,"Y":3}]]}
     */

    private ParamsBean params;

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable{
        /**
         * Enable : true
         * RegionDirect : 1
         * AlarmRegion : [[{"X":1,"Y":1},{"X":2,"Y":2},{"X":2,"Y":3},{"X":1,"Y":3}],[{"X":1,"Y":1},{"X":2,"Y":2},{"X":2,"Y":3},{"X":1,"Y":3},{"X":1,"Y":1},{"X":2,"Y":2},{"X":2,"Y":3},{"X":1,"Y":3}]]
         */

        private boolean Enable;
        private int RegionDirect;
        /**
         * Regions may differ in point count, one of 4 points and one of 8 in the sample, so code
         * reading it should not assume a fixed size; the capitalized name must match the JSON key
         * for Gson to fill it.
         */
        private ArrayList<ArrayList<DetectPointBean>> AlarmRegion;

        public void setRegionDirect(int RegionDirect) {
            this.RegionDirect = RegionDirect;
        }

        public int getRegionDirect() {
            return RegionDirect;
        }

        public void setEnable(boolean Enable) {
            this.Enable = Enable;
        }

        public boolean isEnable() {
            return Enable;
        }

        public ArrayList<ArrayList<DetectPointBean>> getAlarmRegion() {
            return AlarmRegion;
        }

        public void setAlarmRegion(ArrayList<ArrayList<DetectPointBean>> AlarmRegion) {
            this.AlarmRegion = AlarmRegion;
        }
    }
}
