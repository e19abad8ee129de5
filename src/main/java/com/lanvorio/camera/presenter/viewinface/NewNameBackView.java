package com.lanvorio.camera.presenter.viewinface;

/** Receives the name typed into the rename dialog. */
public interface NewNameBackView {
    void newNameCallBack(String newname);
}
