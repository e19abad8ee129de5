/*
 * Answers capability questions about a device by reading one integer flag per feature from its
 * ability record. Every check goes through ability(), so a null device and a device with no
 * ability record are handled in one place. A flag counts as supported only when it equals exactly
 * 1, so 0, 2 or -1 all read as unsupported. The methods are static and keep no state, so they can
 * be called in any order and from any thread that owns the bean.
 */
package com.prilalix.player.tools;

import com.lanvorio.camera.base.DevicesBean;

/**
 * What a device can do, read from the support_ability the server lists with it (1 = supported).
 * A device without ability information supports none of them.
 */
public class AbilityTools {

    /**
     * Single null gate for every check: yields null both for a null device and for a device whose
     * getSupport_ability() returns null, and callers turn that null into their own fallback.
     */
    private static DevicesBean.SupportAbilityBean ability(DevicesBean dev) {
        return dev == null ? null : dev.getSupport_ability();
    }

    /** Whether the device speaks the newer config protocol; defValue when it does not say. */
    public static boolean isNewProtocol(DevicesBean dev, boolean defValue) {
        // Unlike the other checks, a missing ability record does not mean false here: the caller's
        // defValue is returned, so the same device can read as new or old protocol depending on
        // the call site's default.
        DevicesBean.SupportAbilityBean a = ability(dev);
        // With a record present, defValue is ignored; a flag of 0 gives false even if defValue is
        // true.
        return a == null ? defValue : a.getNewProtocolAbility() == 1;
    }

    public static boolean isBatteryDev(DevicesBean dev) {
        DevicesBean.SupportAbilityBean a = ability(dev);
        // The && short-circuits, so getBatteryAbility() is only read when the record exists; the
        // same pattern guards every check below.
        return a != null && a.getBatteryAbility() == 1;
    }

    /**
     * Low power has no flag of its own: it is answered by the battery flag, so a battery device
     * always counts as low power and changing one check changes both.
     */
    public static boolean isLowPowerDev(DevicesBean dev) {
        return isBatteryDev(dev);
    }

    public static boolean isFourGEnable(DevicesBean dev) {
        DevicesBean.SupportAbilityBean a = ability(dev);
        return a != null && a.getFourGAbility() == 1;
    }

    public static boolean isSupportAiSwitch(DevicesBean dev) {
        DevicesBean.SupportAbilityBean a = ability(dev);
        return a != null && a.getAiSwitchAbility() == 1;
    }

    public static boolean isSupportMotionDetection(DevicesBean dev) {
        DevicesBean.SupportAbilityBean a = ability(dev);
        return a != null && a.getMotionDetectAbility() == 1;
    }

    public static boolean isSupportAlarmTimePlan(DevicesBean dev) {
        DevicesBean.SupportAbilityBean a = ability(dev);
        return a != null && a.getAlarmPlanAbility() == 1;
    }

    public static boolean isSupportFaceRecognition(DevicesBean dev) {
        DevicesBean.SupportAbilityBean a = ability(dev);
        return a != null && a.getFaceAbility() == 1;
    }

    public static boolean isSupportBlineDetect(DevicesBean dev) {
        DevicesBean.SupportAbilityBean a = ability(dev);
        return a != null && a.getBlineAbility() == 1;
    }

    public static boolean isSupportHumanDetection(DevicesBean dev) {
        DevicesBean.SupportAbilityBean a = ability(dev);
        return a != null && a.getHumanDetectAbility() == 1;
    }

    public static boolean isSupportDirectionTrack(DevicesBean dev) {
        DevicesBean.SupportAbilityBean a = ability(dev);
        return a != null && a.getDirectionTrackAbility() == 1;
    }

    public static boolean isSupportFireAlarm(DevicesBean dev) {
        DevicesBean.SupportAbilityBean a = ability(dev);
        return a != null && a.getFireAlarmAbility() == 1;
    }

    public static boolean isSupportPersonCrossLineAlarm(DevicesBean dev) {
        DevicesBean.SupportAbilityBean a = ability(dev);
        return a != null && a.getCrossLineAbility() == 1;
    }

    public static boolean isSupportPersonCrossAreaAlarm(DevicesBean dev) {
        DevicesBean.SupportAbilityBean a = ability(dev);
        return a != null && a.getCrossAreaAbility() == 1;
    }

    public static boolean isSupportPositionShift(DevicesBean dev) {
        DevicesBean.SupportAbilityBean a = ability(dev);
        return a != null && a.getPositionShiftAbility() == 1;
    }

    public static boolean isSupportRadarAlarm(DevicesBean dev) {
        DevicesBean.SupportAbilityBean a = ability(dev);
        return a != null && a.getRadarAbility() == 1;
    }

    public static boolean isSupportPIRAlarm(DevicesBean dev) {
        DevicesBean.SupportAbilityBean a = ability(dev);
        return a != null && a.getPirAbility() == 1;
    }

    public static boolean isSupportAttendance(DevicesBean dev) {
        DevicesBean.SupportAbilityBean a = ability(dev);
        return a != null && a.getAttendanceAbility() == 1;
    }

    public static boolean isSupportAlarmArea(DevicesBean dev) {
        DevicesBean.SupportAbilityBean a = ability(dev);
        return a != null && a.getAlarmAreaAbility() == 1;
    }

    public static boolean isSupportCryDetection(DevicesBean dev) {
        DevicesBean.SupportAbilityBean a = ability(dev);
        return a != null && a.getCryAbility() == 1;
    }

    public static boolean isSupportBoxAlarm(DevicesBean dev) {
        DevicesBean.SupportAbilityBean a = ability(dev);
        return a != null && a.getBoxAlarmAbility() == 1;
    }

    public static boolean isSupportIoAlarm(DevicesBean dev) {
        DevicesBean.SupportAbilityBean a = ability(dev);
        return a != null && a.getIoAlarmAbility() == 1;
    }

    public static boolean isSupportIncomingCall(DevicesBean dev) {
        DevicesBean.SupportAbilityBean a = ability(dev);
        // Last check of the same shape; a new ability needs its own getter on SupportAbilityBean
        // and a method following this null-then-equals-1 pattern.
        return a != null && a.getIncomingCallAbility() == 1;
    }
}
