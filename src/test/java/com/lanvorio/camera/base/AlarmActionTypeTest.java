/*
 * Checks that AlarmActionType.dev2ActionEnum, given the seeded device LV10000000000001, includes
 * the humanoid alarm and leaves out the cry alarm, so cry support is not implied by human
 * detection.
 */
package com.lanvorio.camera.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvorio.camera.SeededDevices;

import org.junit.Test;

import java.util.List;

public class AlarmActionTypeTest {
    @Test
    public void cryAlarmFollowsTheCryAbilityNotHumanDetection() {
        // the seeded camera detects human shapes but not crying
        List<AlarmActionType.ACTION_ENUM> alarms = AlarmActionType.dev2ActionEnum(SeededDevices.device("LV10000000000001"));
        assertTrue(alarms.contains(AlarmActionType.ACTION_ENUM.ALARM_HUMANOID));
        assertFalse(alarms.contains(AlarmActionType.ACTION_ENUM.ALARM_CRY));
    }
}
