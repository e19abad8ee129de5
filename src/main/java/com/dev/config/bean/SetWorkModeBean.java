package com.dev.config.bean;

import java.io.Serializable;

/**
 * Custom work mode sent as the params of setConfig.
 */
public class SetWorkModeBean implements Serializable {
    private int WorkMode;
}
