package com.dev.config.bean;

import java.util.ArrayList;

/**
 * Days of a month ("yyyy-MM-dd") that have recordings on the TF card.
 */
public class TfVideosBitmapBean extends DevSetBaseBean {
    private ArrayList<String> bitmapDays;

    public ArrayList<String> getBitmapDays() {
        return bitmapDays;
    }

    public void setBitmapDays(ArrayList<String> bitmapDays) {
        this.bitmapDays = bitmapDays;
    }
}
