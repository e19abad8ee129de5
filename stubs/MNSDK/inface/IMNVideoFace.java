package MNSDK.inface;

/** Stand-in (device SDK): receives the media tasks' data and status. */
public interface IMNVideoFace {
    void OnVideoDataByte(long taskContext, int taskType, long startTime, int codecId,
                         byte[] b1, int dataLen, byte[] yBytes, byte[] uBytes,
                         byte[] vBytes, int yStride, int uvStride, int videoWidth,
                         int videoHeight, int captureTime, int alarmType, int gwDirection, int serial,
                         int hour, int minute, int second, int year, int month,
                         long recvTimeMs, long decryptTimeMs);

    void OnAudioDataByte(long taskContext, int taskType, long startTime, byte[] data, int dataLen, int flags);

    void OnSessionCtrl(long sessionContext, int ctrlType, int result, String message, int extra);

    void OnTaskStatus(long lTaskContext, long id, int taskStatus, float fEffectiveFPS);
}
