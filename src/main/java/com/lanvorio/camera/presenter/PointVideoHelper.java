package com.lanvorio.camera.presenter;

/**
 * Helper of the detection-area screens (declared there as a field; none of its members is called
 * in this build).
 */
public class PointVideoHelper {
}
