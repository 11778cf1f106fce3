/*
 * Mutable holder for one particle's step, opacity, radius, angle and center point. All fields are
 * public with no accessors, and toString lists each of them under the label "Point".
 */
package com.galtavik.happy.random;

public class Particle {
    public float dx = 0.8f;// 增加值, 0.8f
    public int alpha = 255;// 透明度, 0~255
    public float radius = 0;// 半径值
    public int angle;// 角度
    public int centerX;// 中心点X
    public int centerY;// 中心点Y

    @Override
    public String toString() {
        return "Point{" +
                "dx=" + dx +
                ", alpha=" + alpha +
                ", radius=" + radius +
                ", angle=" + angle +
                ", centerX=" + centerX +
                ", centerY=" + centerY +
                '}';
    }
}
