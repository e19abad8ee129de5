package com.dev.config.bean;

import java.io.Serializable;

/**
 * Reply of a device config request: result is true when the device took the request, code is its status (200 ok).
 */
public class DevSetBaseBean implements Serializable {
    private boolean result;
    private int code;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
