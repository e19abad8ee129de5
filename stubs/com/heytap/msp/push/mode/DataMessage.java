package com.heytap.msp.push.mode;

/** Stand-in for OPPO/HeyTap push's data message: its content. */
public class DataMessage {
    private final String content;

    public DataMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "DataMessage{content=" + content + "}";
    }
}
