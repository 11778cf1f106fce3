/*
 * Animator evaluator that moves a point along a cubic Bezier curve from the start value to the end
 * value, bent by two fixed control points.
 */
package com.galtavik.happy.ui.widgets;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public final class BezierEvaluator implements TypeEvaluator {
    PointF control1;
    PointF control2;
    @Override
    public final Object evaluate(float time, Object startValue, Object endValue) {
        PointF p0 = (PointF) startValue;
        PointF p3 = (PointF) endValue;
        float f = 1.0F - time;
        PointF point = new PointF();
        // Bernstein weights (1-t)³, 3(1-t)²t, 3(1-t)t², t³; at t = 0.5 they are 0.125, 0.375,
        // 0.375 and 0.125.
        point.x = p0.x * f * f * f + this.control1.x * 3.0F * f * f * time + this.control2.x * 3.0F * f * time * time + p3.x * time * time * time;
        point.y = p0.y * f * f * f + this.control1.y * 3.0F * f * f * time + this.control2.y * 3.0F * f * time * time + p3.y * time * time * time;
        return point;
    }

    public BezierEvaluator(PointF control1, PointF control2) {
        this.control1 = control1;
        this.control2 = control2;
    }
}
