package com.lanvorio.camera.bean;

/** A contact of the note dialog (which reads nothing of it). */
public class ContactPersonBean {
}
