/*
 * Maps each device sn to a stored cover image address inside the BaseBean envelope. BaseBean is
 * already Serializable, so the extra implements clause changes nothing.
 */
package com.lanvorio.camera.bean;

import java.io.Serializable;
import java.util.List;

/** The stored cover pictures (last cloud snapshot) of the user's devices. */
public class CoverStoreBean extends BaseBean implements Serializable {
    private List<CoversBean> covers;

    public List<CoversBean> getCovers() {
        return covers;
    }

    public static class CoversBean implements Serializable {
        private String sn;
        private String image_url;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
