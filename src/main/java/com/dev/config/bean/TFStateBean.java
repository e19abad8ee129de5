package com.dev.config.bean;

/**
 * Reply of the TF card state query.
 */
public class TFStateBean extends DevSetBaseBean {

}
