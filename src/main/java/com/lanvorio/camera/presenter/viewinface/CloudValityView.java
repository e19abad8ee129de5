package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.CloudValityBean;

/** Answers of CloudValityHelper; id is the package type asked for. */
public interface CloudValityView {
    void onSuccCloudVality(CloudValityBean bean, int id);

    void onErrorCloudVality(String error, int id);
}
