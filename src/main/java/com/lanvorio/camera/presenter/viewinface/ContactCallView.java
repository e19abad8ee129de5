/*
 * Four pairs of success and failure calls. Adding and listing contacts return their own beans,
 * while deleting and updating return only the base answer. Every failure method takes a single
 * string parameter.
 */
package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.bean.ContactAddBean;
import com.lanvorio.camera.bean.ContactPersonsBean;

/** Answers of ContactCallHelper (the failures carry no text). */
public interface ContactCallView {
    void onAddContactSuc(ContactAddBean bean);

    void onAddContactFailed(String error);

    void onGetAllListSuc(ContactPersonsBean bean);

    void onGetAllListErr(String error);

    void onDelContactSuc(BaseBean bean);

    void onDelContactFailed(String error);

    void onUpdateContactSuc(BaseBean bean);

    void onUpdateContactFailed(String error);
}
