package com.dev.config.bean;

/**
 * Custom work mode of a low-power device; response keeps the raw reply.
 */
public class MHWorkModeBean extends DevSetBaseBean {
    private String response;

    public void setResponse(String response) {
        this.response = response;
    }
}
