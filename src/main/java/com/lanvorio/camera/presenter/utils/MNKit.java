package com.lanvorio.camera.presenter.utils;

import com.lanvorio.camera.utils.Constants;

import java.util.HashMap;
import java.util.Map;

/** What every cloud request carries. */
public class MNKit {
    /** The app's key and secret and the signed-in user's token. */
    public static Map<String, String> getBaseHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("app_key", "YOUR_APP_KEY");
        header.put("app_secret", "YOUR_APP_SECRET");
        header.put("access_token", Constants.access_token);
        return header;
    }
}
