/*
 * Holds the user's emergency contacts inside the BaseBean envelope. Each entry has an id, which
 * can be set, and a contact name and phone, which can only be read.
 */
package com.lanvorio.camera.bean;

import java.io.Serializable;
import java.util.List;

/** The user's emergency contacts. */
public class ContactPersonsBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Entries are Serializable so the list can be put into Intent extras or object streams.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String linkman;
        private String phone;
        private String desc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getPhone() {
            return phone;
        }
    }
}
