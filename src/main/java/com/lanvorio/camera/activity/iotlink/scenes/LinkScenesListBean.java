/*
 * Carries a cloud answer's list of linkage scenes on top of BaseBean's fields. Each scene holds a
 * name, image, state and its lists of triggers and actions, and is Serializable, as Intent and
 * Bundle extras require of such objects.
 */
package com.lanvorio.camera.activity.iotlink.scenes;

import com.lanvorio.camera.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/** The user's linkage scenes. */
public class LinkScenesListBean extends BaseBean {
    /**
     * No initializer, so this is null until something sets it; getScenes returns this list itself,
     * not a copy.
     */
    private List<ScenesBean> scenes;

    public List<ScenesBean> getScenes() {
        return scenes;
    }

    /**
     * One scene; the setters store the lists they are given, not copies, so later changes to those
     * lists show through the getters.
     */
    public static class ScenesBean implements Serializable {
        private String name;
        private String image;
        private int state;
        private List<ConditionsBean> conditions;
        private List<ActionsBean> actions;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public List<ConditionsBean> getConditions() {
            return conditions;
        }

        public void setConditions(List<ConditionsBean> conditions) {
            this.conditions = conditions;
        }

        public List<ActionsBean> getActions() {
            return actions;
        }

        public void setActions(List<ActionsBean> actions) {
            this.actions = actions;
        }
    }
}
