/*
 * A mutable pair of integer coordinates, read and written through getX/getY and setX/setY.
 */
package com.torderio.het.model;

/**
 * @descption 点位
 */
public class PointModel {
    private int pointX;
    private int pointY;
    public PointModel(int x, int y) {
        this.pointX = x;
        this.pointY = y;
    }

    public int getX() {
        return pointX;
    }

    public int getY() {
        return pointY;
    }

    public void setX(int x) {
        this.pointX = x;
    }

    public void setY(int y) {
        this.pointY = y;
    }

    @Override
    public String toString() {
        return "PointModel{" +
                "x=" + pointX +
                ", y=" + pointY +
                '}';
    }
}
