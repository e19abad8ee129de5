/*
 * Success gives the FaceGroupsBean answer; failure gives a message.
 */
package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.face.FaceGroupsBean;

public interface FaceGetGroupView {
    void onGetFaceGroupSuc(FaceGroupsBean faceGroupsBean);

    void onGetFaceGroupFailed(String msg);
}
