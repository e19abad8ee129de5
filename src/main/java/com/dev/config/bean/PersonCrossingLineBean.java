/*
 * Holds a person line-crossing reply: an enable flag, a LineDirect value and AlarmLine, a list of
 * lines each given as an ordered list of DetectPointBean points, with the result flag inherited
 * from DevSetBaseBean.
 */
package com.dev.config.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonCrossingLineBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"Enable":true,"LineDirect":0,"AlarmLine":[[{"X":8000,"Y":8191},{"X":8000,"Y":2000},{"X":8000,"Y":2667}],[{"X":1366,"Y":2667},{"X":2000,"Y":3000},{"X":4000,"Y":3000},{"X":1000,"Y":3000}]]}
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
         * LineDirect : 0
         * AlarmLine : [[{"X":8000,"Y":8191},{"X":8000,"Y":2000},{"X":8000,"Y":2667}],[{"X":1366,"Y":2667},{"X":2000,"Y":3000},{"X":4000,"Y":3000},{"X":1000,"Y":3000}]]
         */

        private boolean Enable;
        private int LineDirect;
        /**
         * Lines may have different point counts, 3 and 4 in the sample; field names must stay as
         * they are because Gson matches them to the JSON keys.
         */
        private ArrayList<ArrayList<DetectPointBean>> AlarmLine;

        public void setLineDirect(int LineDirect) {
            this.LineDirect = LineDirect;
        }

        public int getLineDirect() {
            return LineDirect;
        }

        public void setEnable(boolean Enable) {
            this.Enable = Enable;
        }

        public boolean isEnable() {
            return Enable;
        }

        public void setAlarmLine(ArrayList<ArrayList<DetectPointBean>> AlarmLine) {
            this.AlarmLine = AlarmLine;
        }

        public ArrayList<ArrayList<DetectPointBean>> getAlarmLine() {
            return AlarmLine;
        }
    }
}
