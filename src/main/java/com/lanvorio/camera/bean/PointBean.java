package com.lanvorio.camera.bean;

/**
 * One corner of a shape drawn over the live picture, in view pixels. position numbers the points
 * from 1 in drawing order; current marks the point the user has selected.
 */
public class PointBean {
    public float x;
    public float y;
    private int position;
    private boolean current;

    public PointBean() {
    }

    public PointBean(float x, float y, int position) {
        this.x = x;
        this.y = y;
        this.position = position;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }
}
