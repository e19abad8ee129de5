/*
 * Success hands over the base answer with its code and message; failure passes only an error text.
 */
package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.BaseBean;

/** Answers of DevOrderUpdateHelper. */
public interface DevOrderUpdateView {
    void onDevOrderUpdateSuc(BaseBean baseBean);

    void onDevOrderUpdateErr(String err);
}
