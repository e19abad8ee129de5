package com.lanvorio.camera.bean;

/** The cloud's answer to an authorize request: the playable (signed) address. */
public class AuthorizeUrlBean extends BaseBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
