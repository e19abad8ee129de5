package com.lanvorio.camera.bean.face;

import java.io.Serializable;

/** One registered face photo of a person. */
public class FacesBean implements Serializable {
    private String image_url;

    public String getImage_url() {
        return image_url;
    }
}
