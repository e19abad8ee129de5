/*
 * Gson target for the alert mode reply. Only params.SirenInfo is mapped, and only its FileID and
 * Url, so other keys such as SirenEnable are skipped on parsing.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * Alert mode of a device with a siren; only the siren tone is read back.
 */
public class AlertModeCfgBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"SirenEnable":true,"SirenInfo":{"FileID":"1","FileType":"mp3","SirenSec":15,"Url":""}}
     */
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean implements Serializable {
        /**
         * Null when the reply has no SirenInfo.
         */
        private SirenInfoBean SirenInfo;

        public SirenInfoBean getSirenInfo() {
            return SirenInfo;
        }

        public static class SirenInfoBean implements Serializable {
            private String FileID;
            private String Url;

            public String getFileID() {
                return FileID;
            }

            public String getUrl() {
                return Url;
            }

            /**
             * The only setter, so the tone URL is the one value that can be changed on the parsed
             * object.
             */
            public void setUrl(String Url) {
                this.Url = Url;
            }
        }
    }
}
