package com.lanvorio.camera.tools;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A set of device serials under an id (the id of a serial is the serial itself). */
public class SnMapTools {
    private final Map<String, String> snMap = new ConcurrentHashMap<>();

    public static String getId(String sn) {
        return sn;
    }

    public void add(String id, String sn) {
        if (id != null && sn != null) snMap.put(id, sn);
    }

    /** The serial stored under id, or null. */
    public String getSn(String id) {
        return id == null ? null : snMap.get(id);
    }

    public void removeSn(String id) {
        if (id != null) snMap.remove(id);
    }
}
