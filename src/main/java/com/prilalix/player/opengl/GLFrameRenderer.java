package com.prilalix.player.opengl;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the YUV frame renderer of the player views: decoded video is not drawn here (no
 * video renderer is rebuilt). It takes the frames and matrix settings it is handed and clears
 * the surface black.
 */
public class GLFrameRenderer implements GLSurfaceView.Renderer {
    /** Zoom base of the picture. */
    public float scaleBase = 1f;
    /** 1 when the picture is turned by 180 degrees. */
    public int _is180Open;

    public void update(int width, int height) {
    }

    public void update(ByteBuffer y, ByteBuffer u, ByteBuffer v) {
    }

    public void changeMatrix() {
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
