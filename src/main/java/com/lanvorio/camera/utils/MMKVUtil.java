package com.lanvorio.camera.utils;

/** Small key/value settings of the app. */
public class MMKVUtil {
    private static final String FILE = "mmkv_settings";

    public static void putString(String key, String value) {
        SharedPreferUtils.write(FILE, key, value);
    }
}
