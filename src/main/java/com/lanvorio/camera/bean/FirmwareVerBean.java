package com.lanvorio.camera.bean;

import java.io.Serializable;
import java.util.List;

/** Newer firmwares the cloud offers for a device (empty when it is up to date). */
public class FirmwareVerBean extends BaseBean implements Serializable {
    private List<FirmwaresBean> firmwares;

    public List<FirmwaresBean> getFirmwares() {
        return firmwares;
    }

    public void setFirmwares(List<FirmwaresBean> firmwares) {
        this.firmwares = firmwares;
    }

    /** upgrade_prompt 0 no tip, 1 red dot, 2 prompt; force_upgrade 1 forced. */
    public static class FirmwaresBean implements Serializable {
        private int upgrade_prompt;
        private int force_upgrade;
        private String version;

        public int getUpgrade_prompt() {
            return upgrade_prompt;
        }

        public int getForce_upgrade() {
            return force_upgrade;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
