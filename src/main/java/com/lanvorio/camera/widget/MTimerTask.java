package com.lanvorio.camera.widget;

/** A repeating timer task (the home page only declares one). */
public class MTimerTask {
}
