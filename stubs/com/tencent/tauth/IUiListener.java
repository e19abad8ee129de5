package com.tencent.tauth;

/** Stand-in (QQ sign-in SDK, not served): the result of a QQ sign-in. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
