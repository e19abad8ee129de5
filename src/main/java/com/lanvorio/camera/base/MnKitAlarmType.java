package com.lanvorio.camera.base;

import com.prilalix.player.tools.AbilityTools;

/**
 * The alarm push bits a device can raise, from its abilities: 0x2 motion, 0x4 humanoid,
 * 0x8 occlusion, 0x10|0x20 face, 0x40 attendance, 0x100 cry, 0x200 box, 0x400 PIR, 0x800 IO,
 * 0x1000 radar, 0x2000 position shift, 0x4000 line crossing, 0x8000 area intrusion, 0x10000 fire.
 * An AI-switch device can get the humanoid, person and fire alarms from an AI package.
 */
public class MnKitAlarmType {

    public static int getAllAlarmOptionByDevice(DevicesBean dev) {
        int options = 0;
        if (AbilityTools.isSupportMotionDetection(dev)) options |= 0x2;
        if (AbilityTools.isSupportHumanDetection(dev)) options |= 0x4;
        if (AbilityTools.isSupportBlineDetect(dev)) options |= 0x8;
        if (AbilityTools.isSupportFaceRecognition(dev)) options |= 0x10 | 0x20;
        if (AbilityTools.isSupportAttendance(dev)) options |= 0x40;
        if (AbilityTools.isSupportCryDetection(dev)) options |= 0x100;
        if (AbilityTools.isSupportBoxAlarm(dev)) options |= 0x200;
        if (AbilityTools.isSupportPIRAlarm(dev)) options |= 0x400;
        if (AbilityTools.isSupportIoAlarm(dev)) options |= 0x800;
        if (AbilityTools.isSupportRadarAlarm(dev)) options |= 0x1000;
        if (AbilityTools.isSupportPositionShift(dev)) options |= 0x2000;
        if (AbilityTools.isSupportPersonCrossLineAlarm(dev)) options |= 0x4000;
        if (AbilityTools.isSupportPersonCrossAreaAlarm(dev)) options |= 0x8000;
        if (AbilityTools.isSupportFireAlarm(dev)) options |= 0x10000;
        if (AbilityTools.isSupportAiSwitch(dev)) options |= 0x4 | 0x4000 | 0x8000 | 0x10000;
        return options;
    }
}
