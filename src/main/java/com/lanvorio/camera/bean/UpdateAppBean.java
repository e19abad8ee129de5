package com.lanvorio.camera.bean;

/** The newest app version (0-0-0 form) and where to get it. */
public class UpdateAppBean extends BaseBean {
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
