/*
 * Orders area entries by sort letter and pinyin: "@" sorts before every other entry, "#" after
 * every other, and two entries sharing either marker compare equal.
 */
package com.lanvorio.camera.views;

import com.lanvorio.camera.bean.CountryCodeBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CountryCodeBean.AreasBean> {
    @Override
    public int compare(CountryCodeBean.AreasBean dateBean, CountryCodeBean.AreasBean dateBean1) {

        //这里主要是用来对 # 和 @ 进行处理
        if (dateBean.getSortLetters().equals(dateBean1.getSortLetters())
                && (dateBean.getSortLetters().equals("@") || dateBean.getSortLetters().equals("#"))) {
            return 0;
        }
        if ( dateBean.getSortLetters().equals("@")
                || dateBean1.getSortLetters().equals("#") ) {

            return -1;
        } else if (dateBean.getSortLetters().equals("#")
                || dateBean1.getSortLetters().equals("@")) {
            return 1;
        } else {

            // Neither entry has a marker, so String.compareTo on pinyin decides, e.g. "beijing"
            // before "shanghai"; the sort letters are not compared here.
            return dateBean.getPinyin()
                    .compareTo(dateBean1.getPinyin());
        }
    }
}
