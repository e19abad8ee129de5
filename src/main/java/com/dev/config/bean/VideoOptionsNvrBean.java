package com.dev.config.bean;

/**
 * Reply of the image options of several NVR channels.
 */
public class VideoOptionsNvrBean extends DevSetBaseBean {

}
