package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.AutoRefreshBean;

/** The answer of the SMS-code sign-in: the same tokens and refresh pair as a refresh. */
public class CodeToLoginBean extends AutoRefreshBean {
}
