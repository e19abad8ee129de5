package com.lanvorio.camera.bean;

/** Answer to adding an emergency contact: its id. */
public class ContactAddBean extends BaseBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
