/*
 * Maps an NVR's remote-camera answer into nested serializable objects. params holds a table, and
 * the table holds four fixed channel slots, each a CamBean with one enable flag. There is no list
 * here, so only four channels can be held, and any slot missing from the source stays null.
 */
package com.lanvorio.camera.bean;

import java.io.Serializable;

/** An NVR's table of remote cameras, one entry per channel (cam_0..cam_3). */
public class RemoteBean implements Serializable {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean implements Serializable {
        private TableBean table;

        public TableBean getTable() {
            return table;
        }

        public static class TableBean implements Serializable {
            /**
             * Each slot has only a getter and may be null, so a caller must check it before
             * calling isEnable().
             */
            private CamBean cam_0;
            private CamBean cam_1;
            private CamBean cam_2;
            private CamBean cam_3;

            public CamBean getCam_0() {
                return cam_0;
            }

            public CamBean getCam_1() {
                return cam_1;
            }

            public CamBean getCam_2() {
                return cam_2;
            }

            public CamBean getCam_3() {
                return cam_3;
            }
        }

        public static class CamBean implements Serializable {
            /**
             * The field is spelled Enable, while its accessors are isEnable and setEnable.
             * Anything that maps by field name sees Enable, and tools that use bean properties see
             * enable.
             */
            private boolean Enable;

            public boolean isEnable() {
                return Enable;
            }

            public void setEnable(boolean enable) {
                Enable = enable;
            }
        }
    }
}
