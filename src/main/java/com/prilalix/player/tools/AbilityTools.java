package com.prilalix.player.tools;

import com.lanvorio.camera.base.DevicesBean;

/** What a device can do, from the abilities the cloud lists for it. */
public class AbilityTools {

    /** Runs on a battery (sleeps between uses and must be woken). */
    public static boolean isBatteryDev(DevicesBean dev) {
        return dev != null && dev.getSupport_ability() != null && dev.getSupport_ability().getBatteryAbility() == 1;
    }

    /** Connects over a 4G SIM card (its data plan is bought in the shop). */
    public static boolean isFourGEnable(DevicesBean dev) {
        return dev != null && dev.getSupport_ability() != null && dev.getSupport_ability().getFourGAbility() == 1;
    }
}
