package com.lanvorio.camera.bean;

import java.io.Serializable;

/** The envelope of every cloud answer: 2000 ok, 3000 token expired, 5000-range errors. */
public class BaseBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
