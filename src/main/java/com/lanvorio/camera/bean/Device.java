package com.lanvorio.camera.bean;

/** A device handed to the action sheet (which reads nothing of it). */
public class Device {
}
