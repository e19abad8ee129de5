/*
 * Gives the account's last domain name and area code as strings, plus a full region record shaped
 * like CountryCodeBean's entries, all read-only and inside the BaseBean envelope.
 */
package com.lanvorio.camera.bean;

/** The region an account last signed in to. */
public class DomainAreaBean extends BaseBean {
    private String last_domain_name;
    private String last_area_code;
    private CountryCodeBean.AreasBean area;

    public String getLast_domain_name() {
        return last_domain_name;
    }

    public String getLast_area_code() {
        return last_area_code;
    }

    public CountryCodeBean.AreasBean getArea() {
        return area;
    }
}
