/*
 * Wake success carries nothing; failure carries a message.
 */
package com.lanvorio.camera.presenter.viewinface;

public interface DoorWakeUpView {
    void onDooorWakeSuc();

    void onDoorWakeFailed(String msg);
}
