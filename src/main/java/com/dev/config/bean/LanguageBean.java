/*
 * Holds the voice prompt language reply: the inherited result and code plus params with a language
 * string such as "English".
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * Language of the device voice prompts.
 */
public class LanguageBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"language":"English"}
     */
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean implements Serializable {
        /**
         * Null until filled, and there is no setter for it.
         */
        private String language;

        public String getLanguage() {
            return language;
        }
    }
}
