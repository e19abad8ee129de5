package com.prilalix.player.tools;

import com.lanvorio.camera.base.DevicesBean;

/**
 * Setting checks of the live page.
 */
public class SettingSupportTools {

    /** A PTZ head that turns in 8 directions (else 4). */
    public static boolean isSupport8directions(DevicesBean dev) {
        return dev != null && dev.getSupport_ability() != null && dev.getSupport_ability().getPtz8DirectionAbility() == 1;
    }
}
