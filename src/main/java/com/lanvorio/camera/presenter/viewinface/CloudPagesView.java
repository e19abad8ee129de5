/*
 * Success hands over the PageNameBean answer; failure passes only an error text.
 */
package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.PageNameBean;

/** Answers of CloudPagesHelper. */
public interface CloudPagesView {
    void getCloudPagesSuc(PageNameBean bean);

    void getCloudPagesFailed(String error);
}
