/*
 * Describes one day-plan period as Gson maps it: the JSON keys Begin, End, RecordType and Enable
 * become startTime, endTime, recordType and enable.
 */
package com.dev.config.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One period of a day plan: {"Begin":"08:00:00","End":"19:59:59"}.
 */
public class TimeScheduleBean implements Serializable {
    /**
     * The annotation, not the field name, sets the JSON key, so the Java field can be renamed
     * without changing the wire format.
     */
    @SerializedName("Begin")
    private String startTime;
    /**
     * Times stay text such as "19:59:59", and nothing here parses them or checks that Begin comes
     * before End.
     */
    @SerializedName("End")
    private String endTime;
    /**
     * Absent from the sample period, so it stays 0 when a reply leaves it out.
     */
    @SerializedName("RecordType")
    private int recordType;
    @SerializedName("Enable")
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }
}
