package com.lanvorio.camera.tools;

import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

/** The time-out timers of the upgrades started from the device list, by serial. */
public class DevListMapTimerTaskManager {
    private static final DevListMapTimerTaskManager INSTANCE = new DevListMapTimerTaskManager();
    private final Map<String, Timer> tasks = new ConcurrentHashMap<>();

    public static DevListMapTimerTaskManager getInstance() {
        return INSTANCE;
    }

    public void removeTask(String sn) {
        Timer timer = tasks.remove(sn);
        if (timer != null) timer.cancel();
    }
}
