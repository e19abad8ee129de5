package com.lanvorio.camera.bean;

import java.io.Serializable;
import java.util.List;

/** The regions of assets/json/code_json.json. */
public class CountryCodeBean extends BaseBean {
    private List<AreasBean> areas;

    public List<AreasBean> getAreas() {
        return areas;
    }

    public static class AreasBean implements Serializable {
        /** country code, e.g. "US" */
        private String nc;
        /** server domain of the region */
        private String domain;
        private String cn_name;
        private String en_name;
        /** telephone area code, e.g. "1" */
        private String ac;
        /** first letter of the sorted name: "@" on top, "#" last, otherwise A-Z */
        private String sortLetters;
        private String pinyin;

        public String getNc() {
            return nc;
        }

        public String getDomain() {
            return domain;
        }

        public String getCn_name() {
            return cn_name;
        }

        public String getEn_name() {
            return en_name;
        }

        public String getAc() {
            return ac;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }
    }
}
