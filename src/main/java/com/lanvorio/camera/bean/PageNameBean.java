package com.lanvorio.camera.bean;

import java.util.List;

/** The names of the cloud storage packages a device can take. */
public class PageNameBean extends BaseBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
