package com.dev.config.bean;

import java.io.Serializable;

/**
 * Recording days of a month: bit 0 of bitmap is day 1.
 */
public class VideosBitmapBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"bitmap":5}
     */
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean implements Serializable {
        private long bitmap;

        public long getBitmap() {
            return bitmap;
        }

        public void setBitmap(long bitmap) {
            this.bitmap = bitmap;
        }
    }
}
