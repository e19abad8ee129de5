package com.dev.config.bean;

/**
 * Reply of the battery state query.
 */
public class DeviceBatteryBean extends DevSetBaseBean {

}
