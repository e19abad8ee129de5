package com.lanvorio.camera.presenter.viewinface;

/** The name a user typed in the rename dialog. */
public interface NewNameBackView {
    void newNameCallBack(String newname);
}
