package com.dev.config;

/**
 * A device config manager that holds a callback: onRelease drops it, so replies that come later
 * are not delivered.
 */
public interface BaseReqManager {
    void onRelease();
}
