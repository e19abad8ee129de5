package com.facebook.react.modules.core;

/** Stand-in for React Native's handler of a back press the JavaScript side does not take. */
public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
