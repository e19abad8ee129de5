/*
 * Holds the server's notices and adverts as two nested lists. The bean has a list of ListBean, and
 * each ListBean has its own list of AdvertsBean entries. Each entry carries a title and content, a
 * link with its int type, a resource path, id and version, and an end time. Reaching one advert
 * takes two steps, getList() then getAdverts(), and either list is null when the answer lacks it.
 * Only title, content and resource_path can be changed after the object is filled.
 */
package com.lanvorio.camera.bean;

import java.io.Serializable;
import java.util.List;

/** Server notices and adverts (home marquee and banner). */
public class SplashGuideBean extends BaseBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private List<AdvertsBean> adverts;

        public List<AdvertsBean> getAdverts() {
            return adverts;
        }

        public static class AdvertsBean implements Serializable {
            private String title;
            private String content;
            private String resource_href;
            private int href_type;
            private String resource_path;
            /**
             * This is a long, so values beyond the int range, such as epoch milliseconds, are kept
             * without overflow.
             */
            private long end_time;
            private String resource_id;
            private String resource_ver;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getResource_href() {
                return resource_href;
            }

            public int getHref_type() {
                return href_type;
            }

            public String getResource_path() {
                return resource_path;
            }

            public void setResource_path(String resource_path) {
                this.resource_path = resource_path;
            }

            public long getEnd_time() {
                return end_time;
            }

            public String getResource_id() {
                return resource_id;
            }

            public String getResource_ver() {
                return resource_ver;
            }
        }
    }
}
