package com.meizu.cloud.pushsdk.platform.message;

/** Stand-in for Meizu push's registration result: the push id (token). */
public class RegisterStatus {
    private final String pushId;

    public RegisterStatus(String pushId) {
        this.pushId = pushId;
    }

    public String getPushId() {
        return pushId;
    }
}
