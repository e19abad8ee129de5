package com.views.graphics;

/** A corner of the shape drawn on a GraphicsView, in view pixels; position numbers it from 1. */
public class PointBean {
    private float x;
    private float y;
    private int position;
    private boolean current;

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
