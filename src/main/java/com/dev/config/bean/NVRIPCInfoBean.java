/*
 * Holds an NVR reply listing its channels: the inherited result and code plus a list of
 * ChannelBean entries, each pairing a channel number with its own result flag. In the sample,
 * channel 0 reports true and channel 1 reports false.
 */
package com.dev.config.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Online state of the cameras on an NVR's channels.
 */
public class NVRIPCInfoBean extends DevSetBaseBean {

    /**
     * result : true
     * params : [{"channel":0,"result":true},{"channel":1,"result":false}]
     */
    private List<ChannelBean> params;

    public List<ChannelBean> getParams() {
        return params;
    }

    public void setParams(List<ChannelBean> params) {
        this.params = params;
    }

    public static class ChannelBean implements Serializable {
        private int channel;
        /**
         * A per-channel flag, separate from the inherited overall result, that defaults to false.
         */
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
