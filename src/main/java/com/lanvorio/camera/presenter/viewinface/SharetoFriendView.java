package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.ChildUsersBean;
import java.util.List;

/** Answers of SharetoFriendHelper: the users a device is shared with, and their removal. */
public interface SharetoFriendView {
    void onSucc(List<ChildUsersBean.DataBean> users);

    void onError(String error);

    void onDelUserSuc();

    void onDelUserErr(int code);
}
