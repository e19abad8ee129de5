package com.views.graphics;

/** A corner of the shape drawn on a GraphicsView: the app's point bean under this module's name. */
public class PointBean extends com.lanvorio.camera.bean.PointBean {
}
