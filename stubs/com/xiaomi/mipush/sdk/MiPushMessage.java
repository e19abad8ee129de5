package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for MiPush's message: title, content, custom key/values; passThrough 1 = not shown. */
public class MiPushMessage implements Serializable {
    /**
     * This holds no message id or description, unlike MiPush's message, which also offers
     * getMessageId and getDescription.
     */
    private String title;
    private String content;
    private int passThrough;
    private HashMap<String, String> extra = new HashMap<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPassThrough() {
        return passThrough;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = new HashMap<>(extra);
    }

    @Override
    public String toString() {
        return "MiPushMessage{title=" + title + ", content=" + content + ", passThrough=" + passThrough + ", extra=" + extra + "}";
    }
}
