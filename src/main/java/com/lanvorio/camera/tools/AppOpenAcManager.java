/*
 * Opens an advert's shop link: the three public methods differ only in the shop package they pass
 * to open, which tries the link in that app and otherwise shows it in AdWebActivity.
 */
package com.lanvorio.camera.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lanvorio.camera.activity.homepage.AdWebActivity;

/**
 * Opens a shop link of an advert in the shop's own app when it is installed, otherwise in the
 * advert web page.
 */
public class AppOpenAcManager {

    public static void openTaoBaoApp(int hrefType, Activity act, String title, String href) {
        open(hrefType, act, title, href, "com.taobao.taobao");
    }

    public static void openJingDongApp(int hrefType, Activity act, String title, String href) {
        open(hrefType, act, title, href, "com.jingdong.app.mall");
    }

    public static void openPinDuoDuoApp(int hrefType, Activity act, String title, String href) {
        open(hrefType, act, title, href, "com.xunmeng.pinduoduo");
    }

    private static void open(int hrefType, Activity act, String title, String href, String shopPackage) {
        // Without an activity nothing can be started, so the call does nothing.
        if (act == null) return;
        Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse(href)).setPackage(shopPackage);
        // resolveActivity gives null when no installed activity of that package handles the link,
        // for example when the shop app is absent, and then the web page is used.
        if (app.resolveActivity(act.getPackageManager()) != null) {
            act.startActivity(app);
            return;
        }
        Intent intent = new Intent(act, AdWebActivity.class);
        intent.putExtra("resource_href", href);
        intent.putExtra("title", title);
        act.startActivity(intent);
    }
}
