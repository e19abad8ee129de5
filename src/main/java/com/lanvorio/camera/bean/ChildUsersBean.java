/*
 * Lists the users a device is shared with inside the BaseBean envelope. Each entry is Serializable
 * and gives its user_id through a getter.
 */
package com.lanvorio.camera.bean;

import java.io.Serializable;
import java.util.List;

/** The users a device is shared with. */
public class ChildUsersBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String user_id;
        private String username;

        public String getUser_id() {
            return user_id;
        }
    }
}
