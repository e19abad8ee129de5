/*
 * Wraps one pushconfig object whose only value is the pushenable int. That value has no setter, so
 * it is only read. getPushconfig() is null when the answer lacks the object.
 */
package com.lanvorio.camera.bean;

import java.io.Serializable;

/** The user's push switch (pushenable 1 on, 0 off). */
public class UserPushconfigBean extends BaseBean implements Serializable {
    private PushconfigBean pushconfig;

    public PushconfigBean getPushconfig() {
        return pushconfig;
    }

    public void setPushconfig(PushconfigBean pushconfig) {
        this.pushconfig = pushconfig;
    }

    public static class PushconfigBean implements Serializable {
        private int pushenable;

        public int getPushenable() {
            return pushenable;
        }
    }
}
