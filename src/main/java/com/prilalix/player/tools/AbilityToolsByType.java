package com.prilalix.player.tools;

import com.lanvorio.camera.base.DevicesBean;

/**
 * Device checks by the device's chip family (support_ability.chipType).
 */
public class AbilityToolsByType {

    /** XM-chip devices: their humanoid detection and motion tracking exclude each other. */
    public static boolean isXMType(DevicesBean dev) {
        return dev != null && dev.getSupport_ability() != null && "XM".equals(dev.getSupport_ability().getChipType());
    }
}
