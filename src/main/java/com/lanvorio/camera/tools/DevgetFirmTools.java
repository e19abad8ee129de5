package com.lanvorio.camera.tools;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** The serial each firmware query was made for, by the query's id. */
public class DevgetFirmTools {
    private static final DevgetFirmTools INSTANCE = new DevgetFirmTools();
    private static final AtomicInteger nextId = new AtomicInteger();
    private final Map<Integer, String> snMap = new ConcurrentHashMap<>();

    public static DevgetFirmTools getInstance() {
        return INSTANCE;
    }

    /** A new query id. */
    public static int getId() {
        return nextId.incrementAndGet();
    }

    public void add(int id, String sn) {
        snMap.put(id, sn);
    }

    public String getSn(int id) {
        return snMap.get(id);
    }
}
