package com.lanvorio.camera.activity.homepage.livetab

/**
 * One tab of the live page: 1 live, 2 PTZ, 3 sound and light, 4 cloud storage, 5 time machine,
 * 6 messages, 7 playback, 8 sort.
 */
class LiveTabData(var type: Int, var isSelected: Boolean = false)
