/*
 * Gathers the callback contracts through which the device config managers deliver replies on the
 * main thread. BaseCallback is the generic get/set pair used by BaseSetting subclasses; the other
 * interfaces are specific to one feature each. In interfaces with ...Err methods, the managers
 * call the success method only when they saw a true result. The plain pairs receive the parsed
 * bean, or null, without that check.
 */
package com.dev.config;

import com.dev.config.bean.AlarmCloudRecordBean;
import com.dev.config.bean.AlarmCloudRecordNvrBean;
import com.dev.config.bean.BlineDetectBean;
import com.dev.config.bean.DetectRegion;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.ExternAlarmBean;
import com.dev.config.bean.FaceDetectBean;
import com.dev.config.bean.FaceDetectNvrBean;
import com.dev.config.bean.LocationMobileBean;
import com.dev.config.bean.MotionDetectBean;
import com.dev.config.bean.MotionDetectNvrBean;
import com.dev.config.bean.PIRAlarmBean;
import com.dev.config.bean.VideoOptionsBean;
import com.dev.config.bean.VideoOptionsNvrBean;
import com.dev.config.bean.WakeAlarmBean;

/**
 * 设备配置回调. Every callback runs on the main thread.
 */
public interface DevSetInterface {

    /** Get and set replies of a BaseSetting manager; a null bean means the device gave no reply. */
    interface BaseCallback<G, S> {
        /**
         * G is the bean type of a read reply, for example HumenDetectBean.
         */
        void onGetDataCallback(G bean);

        /**
         * S is the bean type of a write reply; its result field tells whether the device accepted
         * the write.
         */
        void onSetDataCallback(S bean);
    }

    interface WakeAlarmConfigCallBack {
        void onGetWakeAlarmConfig(WakeAlarmBean bean);

        void onSetWakeAlarmConfig(DevSetBaseBean bean);
    }

    interface VideoInOptionsCallBack {
        void onVideoOptionsBack(VideoOptionsBean bean);

        void onVideoOptionsBackErr();

        void onSetVideoOptionsBack(DevSetBaseBean bean);

        void onSetVideoOptionsBackErr();

        void onNvrVideoOptionsBack(VideoOptionsNvrBean bean);

        void onNvrVideoOptionsBackErr();

        void onSetNvrVideoOptionsBack(DevSetMoreBaseBean bean);

        void onSetNvrVideoOptionsBackErr();
    }

    interface DetectRegionCallBack {
        /**
         * Receives null when the device gave no reply or an unreadable one.
         */
        void onGetDetectRegionBack(DetectRegion detectRegion);

        void onSetDetectRegionBack(DevSetBaseBean devSetBaseBean);
    }

    interface BlindDetectDataCallBack {
        void onGetBlindDetectData(BlineDetectBean bean);

        void onSetBlindDetectData(DevSetBaseBean bean);
    }

    interface LocationMobileCallBack {
        void onLocationMobileBack(LocationMobileBean bean);

        /**
         * Failed reads and failed writes both arrive here, so the call alone does not say which
         * one failed.
         */
        void onLocationMobileErr();

        /**
         * Carries no bean; a write counts as done only when its result was true.
         */
        void onLocationMobileSet();
    }

    interface FaceDetectCallBack {
        void onFaceDetectBack(FaceDetectBean bean);

        /**
         * Called for a missing reply or a false result.
         */
        void onFaceDetectBackErr();

        void onSetFaceDetectBack(DevSetBaseBean bean);

        void onSetFaceDetectBackErr();

        void onNvrFaceDetectBack(FaceDetectNvrBean bean);

        void onNvrFaceDetectBackErr();

        void onSetNvrFaceDetectBack(DevSetMoreBaseBean bean);

        void onSetNvrFaceDetectBackErr();
    }

    interface MotionDetectCallBack {
        void onMotionDetectBack(MotionDetectBean bean);

        /**
         * Called for a missing reply or a false result.
         */
        void onMotionDetectBackErr();

        void onSetMotionDetectBack(DevSetBaseBean bean);

        void onSetMotionDetectBackErr();

        void onNvrMotionDetectBack(MotionDetectNvrBean bean);

        void onNvrMotionDetectBackErr();

        void onSetNvrMotionDetectBack(DevSetMoreBaseBean bean);

        void onSetNvrMotionDetectBackErr();
    }

    interface AlarmCloudRecordCallBack {
        void onAlarmCloudRecordBack(AlarmCloudRecordBean bean);

        /**
         * Called when the read reply is missing, its result is false or it has no params.
         */
        void onAlarmCloudRecordBackErr();

        void onSetAlarmCloudRecordBack(DevSetBaseBean bean);

        /**
         * Called for a missing reply or a false result.
         */
        void onSetAlarmCloudRecordBackErr();

        void onNvrAlarmCloudRecordBack(AlarmCloudRecordNvrBean bean);

        void onNvrAlarmCloudRecordBackErr();

        /**
         * Receives the multi-channel reply of an NVR write.
         */
        void onSetNvrAlarmCloudRecordBack(DevSetMoreBaseBean bean);

        void onSetNvrAlarmCloudRecordBackErr();
    }

    interface ExternAlarmConfigCallBack {
        /**
         * Receives the read reply, null when none came.
         */
        void getExternAlarmConfig(ExternAlarmBean bean);

        void setExternAlarmConfig(DevSetBaseBean bean);
    }

    interface PIRAlarmConfigCallBack {
        /**
         * Receives the read reply, null when none came.
         */
        void getPIRAlarmConfig(PIRAlarmBean bean);

        void setPIRAlarmConfig(DevSetBaseBean bean);
    }
}
