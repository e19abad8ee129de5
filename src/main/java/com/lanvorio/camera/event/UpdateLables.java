package com.lanvorio.camera.event;

/** Posted when a label (device group) or its devices changed, so lists of labels reload. */
public class UpdateLables {
}
