package com.lanvorio.camera.bean.face;

import java.io.Serializable;

/** One face library group of the user. */
public class GroupsBean implements Serializable {
    private String group_id;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
}
