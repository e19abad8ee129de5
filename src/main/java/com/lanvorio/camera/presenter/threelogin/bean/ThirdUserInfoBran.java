/*
 * Answer of the third-party user lookup in ThreeMNGetMNUerHelper. A null data block, like any code
 * other than 2000, makes that helper report a new account.
 */
package com.lanvorio.camera.presenter.threelogin.bean;

import com.lanvorio.camera.bean.BaseBean;

/** The account bound to a third-party identity. */
public class ThirdUserInfoBran extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String phone;
        private String email;
        private String open_id;
        private String last_area_code;
        /**
         * ThreeMNGetMNUerHelper compares this with the stored login region to choose between the
         * same-region and other-region callbacks.
         */
        private String last_domain_name;

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getOpen_id() {
            return open_id;
        }

        public String getLast_area_code() {
            return last_area_code;
        }

        public String getLast_domain_name() {
            return last_domain_name;
        }
    }
}
