/*
 * Callback the scenes presenter uses to hand back the scene list or an error message.
 */
package com.lanvorio.camera.activity.iotlink.scenes;

public interface LinkScenesView {

    void linkScenesSuccess(LinkScenesListBean linkScenesListBean);

    void linkScenesFail(String msg);

}
