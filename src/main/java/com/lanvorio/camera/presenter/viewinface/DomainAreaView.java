/*
 * Success gives the DomainAreaBean answer; failure gives a text.
 */
package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.DomainAreaBean;

public interface DomainAreaView {
    void onSuccDomainAreaData(DomainAreaBean domainAreaBean);

    void onErrorDomainArea(String s);
}
