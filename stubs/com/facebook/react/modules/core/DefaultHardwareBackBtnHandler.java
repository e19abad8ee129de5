package com.facebook.react.modules.core;

/** Stand-in for React Native's back handler: the host's own back action when JS does not take the press. */
public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
