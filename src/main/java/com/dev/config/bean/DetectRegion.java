/*
 * Gson target for a channel's motion alarm region. params holds the switch and a list of polygons,
 * each a list of X/Y points, and DetectRegionManager serializes the same nested lists when
 * writing. Field names are the JSON keys, so Enable and Region must keep their capitalisation.
 */
package com.dev.config.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Motion alarm region of one channel: polygons of points in a 1920x1080 grid.
 */
public class DetectRegion extends DevSetBaseBean {

    /**
     * result : true
     * params : {"Enable":true,"Region":[[{"X":100,"Y":100},{"X":900,"Y":100},{"X":900,"Y":700}]]}
     */
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean implements Serializable {
        private boolean Enable;
        /**
         * The outer list holds the polygons and each inner list one polygon's points in order;
         * null when the reply has no Region.
         */
        private ArrayList<ArrayList<RegionBean>> Region;

        public boolean isEnable() {
            return Enable;
        }

        public void setEnable(boolean Enable) {
            this.Enable = Enable;
        }

        public ArrayList<ArrayList<RegionBean>> getRegion() {
            return Region;
        }

        public void setRegion(ArrayList<ArrayList<RegionBean>> Region) {
            this.Region = Region;
        }

        /**
         * Has the same fields as DetectPointBean but is a separate type, so a list of one cannot
         * be passed where the other is expected.
         */
        public static class RegionBean implements Serializable {
            private int X;
            private int Y;

            public int getX() {
                return X;
            }

            public void setX(int X) {
                this.X = X;
            }

            public int getY() {
                return Y;
            }

            public void setY(int Y) {
                this.Y = Y;
            }
        }
    }
}
