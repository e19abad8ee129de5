package com.lanvorio.camera.bean;

import android.graphics.Bitmap;
import android.net.Uri;

/** A photo taken for upload: its file, the picture and the file's uri. */
public class PhotoBean {
    private String fileurl;
    private Bitmap bitmap;
    private Uri fileUri;

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }
}
