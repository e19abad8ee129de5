package com.dev.config.bean;

import java.io.Serializable;
import java.util.List;

/** Channel presence of an NVR (code 415: not supported). */
public class NVRIPCInfoBean implements Serializable {
    private boolean result;
    private int code;
    private List<ChannelBean> params;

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

    public List<ChannelBean> getParams() {
        return params;
    }

    public void setParams(List<ChannelBean> params) {
        this.params = params;
    }

    public static class ChannelBean implements Serializable {
        private int channel;
        private boolean result;

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }
}
