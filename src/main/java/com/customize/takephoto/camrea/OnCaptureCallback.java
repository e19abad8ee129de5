package com.customize.takephoto.camrea;

/** The result of CameraHelper.tackPicture: whether a photo was saved, and its file. */
public interface OnCaptureCallback {
    void onCapture(boolean isSuccess, String filepath);
}
