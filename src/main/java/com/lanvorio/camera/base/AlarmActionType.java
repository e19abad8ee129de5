/*
 * Converts between three forms of alarm push settings: a push list of alarm type and sub type
 * numbers, the ACTION_ENUM values, and an integer bit mask. alarmType2ActionEnum reads a push list
 * into enum values. dev2ActionEnum derives the enum values a device supports from AbilityTools
 * checks, and getAlarmPushconfig builds a push list from the bit mask. The methods are static and
 * share no state. A push list built by getAlarmPushconfig maps back through alarmType2ActionEnum
 * to the enum values matching the set bits.
 */
package com.lanvorio.camera.base;

import android.util.Log;

import com.prilalix.player.tools.AbilityTools;
import com.lanvorio.camera.bean.DevpushConfigBean;

import java.util.ArrayList;
import java.util.List;

public class AlarmActionType {

    /**
     * NULL is the value alarmType2ActionEnum returns alone for a missing or empty push list.
     */
    public enum ACTION_ENUM {
        NULL, // 未知, default
        ALARM_ALL, // 所有报警类型
        ALARM_MOTION, // 移动侦测
        ALARM_HUMANOID, // 人形检测
        ALARM_OCCLUSION, // 遮挡报警
        ALARM_FACE, // 人脸识别
        ALARM_ATTENDANCE,  // 考勤
        ALARM_DOORBEER_CALL, // 门铃
        ALARM_CRY, // 哭声报警
        ALARM_SAFE_BOX,  // 箱体报警
        ALARM_PIR, // 人体红外报警
        ALARM_IO, // 外部IO报警
        ALARM_SIT_SHIFT; /*位置变化报警*/
    }

    /**
     * Entries are mapped in order. Type 3 yields up to two values from its sub types, and type 17
     * counts only with sub type 1. Unrecognized types add nothing, so a non-empty list can still
     * return an empty result, and duplicate entries produce duplicate values.
     */
    public static List<ACTION_ENUM> alarmType2ActionEnum(List<DevpushConfigBean.PushconfigBean.PushListBean> pushconfig) {
        List<ACTION_ENUM> alarmType = new ArrayList<>();

        // A null or empty list gives a one-element list holding NULL, which differs from the empty
        // result of a list with only unknown types.
        if (pushconfig == null || pushconfig.size() == 0) {
            alarmType.add(ACTION_ENUM.NULL);
        } else {
            for (DevpushConfigBean.PushconfigBean.PushListBean push :pushconfig) {
                if (push.getAlarmType() == 1) {
                    //外部IO报警
                    alarmType.add(ACTION_ENUM.ALARM_IO);
                }else if (push.getAlarmType() == 3) {
                    // 人脸识别
                    if (push.getSubAlarmType().contains(3) || push.getSubAlarmType().contains(4)) {
                        // Sub types 3 and 4 both mean face recognition; having both still adds
                        // FACE once.
                        alarmType.add(ACTION_ENUM.ALARM_FACE);
                    }
                    // 考勤检测
                    if (push.getSubAlarmType().contains(5)) {
                        // Checked separately from face, so sub types [3, 5] give both FACE and
                        // ATTENDANCE.
                        alarmType.add(ACTION_ENUM.ALARM_ATTENDANCE);
                    }
                }else if (push.getAlarmType() == 8) {
                    // 移动侦测
                    alarmType.add(ACTION_ENUM.ALARM_MOTION);
                } else if (push.getAlarmType() == 10) {
                    // 门铃来电提醒
                    alarmType.add(ACTION_ENUM.ALARM_DOORBEER_CALL);
                } else if (push.getAlarmType() == 11) {
                    // 人形检测
                    alarmType.add(ACTION_ENUM.ALARM_HUMANOID);
                } else if (push.getAlarmType() == 12) {
                    // 哭声报警
                    alarmType.add(ACTION_ENUM.ALARM_CRY);
                } else if (push.getAlarmType() == 13) {
                    // 遮挡报警
                    alarmType.add(ACTION_ENUM.ALARM_OCCLUSION);
                } else if (push.getAlarmType() == 14) {
                    // 人体红外报警
                    alarmType.add(ACTION_ENUM.ALARM_PIR);
                } else if (push.getAlarmType() == 256) {
                    // 箱体报警
                    alarmType.add(ACTION_ENUM.ALARM_SAFE_BOX);
                } else if (push.getAlarmType() == 17 && push.getSubAlarmType().contains(1)) {
                    // 位置变化报警
                    alarmType.add(ACTION_ENUM.ALARM_SIT_SHIFT);
                }
            }
        }
        return alarmType;
    }

    /**
     * 设备能力转报警推送状态开关
     */
    public static List<ACTION_ENUM> dev2ActionEnum(DevicesBean dev) {

        // Every ability check runs independently, so the result lists the supported kinds in this
        // fixed order. For a device with none of these abilities the list is empty, not NULL.
        List<ACTION_ENUM> alarmType = new ArrayList<>();

        // 移动侦测
        if (AbilityTools.isSupportMotionDetection(dev)) {
            alarmType.add(ACTION_ENUM.ALARM_MOTION);
        }

        // 门铃来电提醒
        if (AbilityTools.isSupportIncomingCall(dev)) {
            alarmType.add(ACTION_ENUM.ALARM_DOORBEER_CALL);
        }

        // 人形检测
        if (AbilityTools.isSupportHumanDetection(dev)) {
            alarmType.add(ACTION_ENUM.ALARM_HUMANOID);
        }

        //  遮挡报警
        if (AbilityTools.isSupportBlineDetect(dev)) {
            alarmType.add(ACTION_ENUM.ALARM_OCCLUSION);
        }

        // 人脸识别
        if (AbilityTools.isSupportFaceRecognition(dev)) {
            alarmType.add(ACTION_ENUM.ALARM_FACE);
        }

        // 哭声报警
        if (AbilityTools.isSupportCryDetection(dev)) {
            alarmType.add(ACTION_ENUM.ALARM_CRY);
        }

        // 箱体报警
        if (AbilityTools.isSupportBoxAlarm(dev)) {
            alarmType.add(ACTION_ENUM.ALARM_SAFE_BOX);
        }

        // 考勤检测
        if (AbilityTools.isSupportAttendance(dev)) {
            alarmType.add(ACTION_ENUM.ALARM_ATTENDANCE);
        }

        // 外部IO报警
        if (AbilityTools.isSupportIoAlarm(dev)) {
            alarmType.add(ACTION_ENUM.ALARM_IO);
        }

        // 人体红外检测
        if (AbilityTools.isSupportPIRAlarm(dev)) {
            alarmType.add(ACTION_ENUM.ALARM_PIR);
        }

        // 位置变化报警
        if (AbilityTools.isSupportPositionShift(dev)) {
            alarmType.add(ACTION_ENUM.ALARM_SIT_SHIFT);
        }

        return alarmType;
    }


    /**
     * Builds one push entry per alarm group whose bit is set, in the fixed order below. Bits not
     * tested here are ignored, and 0 gives an empty list. For example, 0x32 sets 0x10, 0x20 and
     * 0x02, giving a type 3 entry with sub types [3, 4] followed by a type 8 entry with sub type
     * [0].
     */
    public static List<DevpushConfigBean.PushconfigBean.PushListBean> getAlarmPushconfig(int pushBit) {
        List<DevpushConfigBean.PushconfigBean.PushListBean> mAlarmList = new ArrayList<>();
        // The three face-related bits share a single type 3 entry whose sub type list holds 3, 4
        // and 5 for the bits that are set, so 0x50 gives sub types [3, 5].
        if ((pushBit & 0x10) == 0x10 || (pushBit & 0x20) == 0x20 || (pushBit & 0x40) == 0x40) {
            Log.i("setPushConfig", "人脸识别");
            DevpushConfigBean.PushconfigBean.PushListBean pushList = new DevpushConfigBean.PushconfigBean.PushListBean();
            List<Integer> subAlarm = new ArrayList<>();
            if ((pushBit & 0x10) == 0x10) {
                subAlarm.add(3);
            }

            if ((pushBit & 0x20) == 0x20) {
                subAlarm.add(4);
            }

            if ((pushBit & 0x40) == 0x40) {
                // 考勤
                subAlarm.add(5);
            }

            pushList.setAlarmType(3);
            pushList.setSubAlarmType(subAlarm);
            mAlarmList.add(pushList);
        }

        // Motion detection is the only group sent with sub type 0.
        if ((pushBit & 0x02) == 0x02) { // 移动侦测
            Log.i("setPushConfig", "移动侦测");
            List<Integer> subAlarm = new ArrayList<>();
            DevpushConfigBean.PushconfigBean.PushListBean pushList = new DevpushConfigBean.PushconfigBean.PushListBean();
            pushList.setAlarmType(8);
            subAlarm.add(0);
            pushList.setSubAlarmType(subAlarm);
            mAlarmList.add(pushList);
        }

        // Doorbell and box alarms list several sub types at once: 1 to 3 here and 1 to 5 for
        // 0x200. One bit therefore turns on all of them.
        if ((pushBit & 0x80) == 0x80) {
            Log.i("setPushConfig", "门铃来电提醒");
            List<Integer> subAlarm = new ArrayList<>();
            DevpushConfigBean.PushconfigBean.PushListBean pushList = new DevpushConfigBean.PushconfigBean.PushListBean();
            pushList.setAlarmType(10);
            subAlarm.add(1);
            subAlarm.add(2);
            subAlarm.add(3);
            pushList.setSubAlarmType(subAlarm);
            mAlarmList.add(pushList);
        }

        // Humanoid, occlusion, cry, PIR, IO and position entries each carry the single sub type 1.
        if ((pushBit & 0x04) == 0x04) {
            Log.i("setPushConfig", "人形检测");
            List<Integer> subAlarm = new ArrayList<>();
            DevpushConfigBean.PushconfigBean.PushListBean pushList = new DevpushConfigBean.PushconfigBean.PushListBean();
            pushList.setAlarmType(11);
            subAlarm.add(1);
            pushList.setSubAlarmType(subAlarm);
            mAlarmList.add(pushList);
        }

        if ((pushBit & 0x08) == 0x08) {
            Log.i("setPushConfig", "遮挡报警");
            List<Integer> subAlarm = new ArrayList<>();
            DevpushConfigBean.PushconfigBean.PushListBean pushList = new DevpushConfigBean.PushconfigBean.PushListBean();
            pushList.setAlarmType(13);
            subAlarm.add(1);
            pushList.setSubAlarmType(subAlarm);
            mAlarmList.add(pushList);
        }

        //处理哭声报警
        if ((pushBit & 0x100) == 0x100) {
            Log.i("setPushConfig", "哭声报警");
            List<Integer> subAlarm = new ArrayList<>();
            DevpushConfigBean.PushconfigBean.PushListBean pushList = new DevpushConfigBean.PushconfigBean.PushListBean();
            pushList.setAlarmType(12);
            subAlarm.add(1);
            pushList.setSubAlarmType(subAlarm);
            mAlarmList.add(pushList);
        }
        // 箱体报警
        if ((pushBit & 0x200) == 0x200) {
            Log.i("setPushConfig", "箱体报警");
            List<Integer> subAlarm = new ArrayList<>();
            DevpushConfigBean.PushconfigBean.PushListBean pushList = new DevpushConfigBean.PushconfigBean.PushListBean();
            subAlarm.add(1);
            subAlarm.add(2);
            subAlarm.add(3);
            subAlarm.add(4);
            subAlarm.add(5);
            pushList.setAlarmType(256);
            pushList.setSubAlarmType(subAlarm);
            mAlarmList.add(pushList);
        }

        // PIR 人体红外报警
        if ((pushBit & 0x400) == 0x400) {
            Log.i("setPushConfig", "PIR 人体红外报警");
            List<Integer> subAlarm = new ArrayList<>();
            DevpushConfigBean.PushconfigBean.PushListBean pushList = new DevpushConfigBean.PushconfigBean.PushListBean();
            pushList.setAlarmType(14);
            subAlarm.add(1);
            pushList.setSubAlarmType(subAlarm);
            mAlarmList.add(pushList);
        }

        //外部IO报警
        if ((pushBit & 0x800) == 0x800) {
            Log.i("setPushConfig", "外部IO报警");
            List<Integer> subAlarm = new ArrayList<>();
            DevpushConfigBean.PushconfigBean.PushListBean pushList = new DevpushConfigBean.PushconfigBean.PushListBean();
            subAlarm.add(1);
            pushList.setAlarmType(1);
            pushList.setSubAlarmType(subAlarm);
            mAlarmList.add(pushList);
        }
        // Type 17 with sub type 1 is exactly what alarmType2ActionEnum requires for a position
        // shift, so this entry reads back as ALARM_SIT_SHIFT.
        if ((pushBit & 0x1000) == 0x1000) {
            Log.i("setPushConfig", "设备位置变化报警");
            List<Integer> subAlarm = new ArrayList<>();
            DevpushConfigBean.PushconfigBean.PushListBean pushList = new DevpushConfigBean.PushconfigBean.PushListBean();
            subAlarm.add(1);
            pushList.setAlarmType(17);
            pushList.setSubAlarmType(subAlarm);
            mAlarmList.add(pushList);
        }

        // A new list is created on every call, so callers may change it without affecting later
        // results.
        return mAlarmList;
    }
}
