package com.dev.config.bean;

import java.io.Serializable;

/**
 * One point of an alarm line or region, in device coordinates: {"X":8000,"Y":8191}.
 */
public class DetectPointBean implements Serializable {
    private int X;
    private int Y;

    public int getX() {
        return X;
    }

    public void setX(int X) {
        this.X = X;
    }

    public int getY() {
        return Y;
    }

    public void setY(int Y) {
        this.Y = Y;
    }
}
