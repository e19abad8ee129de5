package com.lanvorio.camera.adapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Hands data too large for an Intent from one screen to the next, by key. */
public class CloudDateHolder {
    private static final CloudDateHolder INSTANCE = new CloudDateHolder();
    private final Map<String, Object> data = new ConcurrentHashMap<>();

    public static CloudDateHolder getInstance() {
        return INSTANCE;
    }

    public void setData(String key, Object value) {
        data.put(key, value);
    }

    public Object getData(String key) {
        return data.get(key);
    }
}
