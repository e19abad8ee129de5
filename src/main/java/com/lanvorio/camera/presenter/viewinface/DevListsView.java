package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.DevListSortBean;

public interface DevListsView {
    void onSuccDevListSortData(DevListSortBean listsBean);

    /** errCode is the server code ("3000" token expired) or the network error text. */
    void onErrorDevListsData(String errCode);
}
