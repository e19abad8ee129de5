/*
 * Carries access and idm tokens, a user id and a refresh id and code on top of BaseBean's code and
 * msg. With getters only, its values come solely from whatever fills the fields.
 */
package com.lanvorio.camera.bean;

public class AutoRefreshBean extends BaseBean {
    private String access_token;
    private String idm_token;
    private String user_id;
    private String refresh_id;
    private String refresh_code;

    public String getAccess_token() {
        return access_token;
    }

    public String getIdm_token() {
        return idm_token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getRefresh_id() {
        return refresh_id;
    }

    public String getRefresh_code() {
        return refresh_code;
    }
}
