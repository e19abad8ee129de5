/*
 * Holds the label list under data, with each DataBean pairing a groupId and a groupName. Both
 * levels have setters, so entries can be changed locally without a new answer. data stays null
 * when the answer carried no list.
 */
package com.lanvorio.camera.bean.devgroup;

import com.lanvorio.camera.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

/** The user's device labels (groups). */
public class DevGroupsBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String groupId;
        private String groupName;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
