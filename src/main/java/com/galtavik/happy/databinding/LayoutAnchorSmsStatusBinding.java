/*
 * Abstract binding base that holds nineteen views as public final fields: one progress text, six
 * progress line views, four income texts, and a dot and a line view for each level. A subclass
 * maps the inflated views and passes them in constructor order. The constructor only stores them
 * after the ViewDataBinding base is built.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * The anchor's message income progress: six steps and four income levels.
 */
public abstract class LayoutAnchorSmsStatusBinding extends ViewDataBinding {
    /**
     * Only this field and the four income fields are typed as TextView; the rest are plain Views,
     * so setting text on them needs a cast.
     */
    public final TextView progressText;
    /**
     * progressLine1 to progressLine6 are separate fields with no array behind them, so code that
     * touches all six must name each one.
     */
    public final View progressLine1;
    public final View progressLine2;
    public final View progressLine3;
    public final View progressLine4;
    public final View progressLine5;
    public final View progressLine6;
    public final TextView level1Income;
    public final TextView level2Income;
    public final TextView level3Income;
    public final TextView level4Income;
    /**
     * Each level has a dot and a line view, paired by number with the matching levelN income text.
     */
    public final View level1Dot;
    public final View level1Line;
    public final View level2Dot;
    public final View level2Line;
    public final View level3Dot;
    public final View level3Line;
    public final View level4Dot;
    public final View level4Line;

    /**
     * Nineteen view parameters follow localFieldCount. LayoutAnchorSmsStatusBinding2 passes
     * binding slots 1 to 19 in exactly this order, so reordering parameters of the same type would
     * swap views without any compile error.
     */
    protected LayoutAnchorSmsStatusBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            TextView progressText,
            View progressLine1,
            View progressLine2,
            View progressLine3,
            View progressLine4,
            View progressLine5,
            View progressLine6,
            TextView level1Income,
            TextView level2Income,
            TextView level3Income,
            TextView level4Income,
            View level1Dot,
            View level1Line,
            View level2Dot,
            View level2Line,
            View level3Dot,
            View level3Line,
            View level4Dot,
            View level4Line) {
        super(bindingComponent, _root, localFieldCount);
        this.progressText = progressText;
        this.progressLine1 = progressLine1;
        this.progressLine2 = progressLine2;
        this.progressLine3 = progressLine3;
        this.progressLine4 = progressLine4;
        this.progressLine5 = progressLine5;
        this.progressLine6 = progressLine6;
        this.level1Income = level1Income;
        this.level2Income = level2Income;
        this.level3Income = level3Income;
        this.level4Income = level4Income;
        this.level1Dot = level1Dot;
        this.level1Line = level1Line;
        this.level2Dot = level2Dot;
        this.level2Line = level2Line;
        this.level3Dot = level3Dot;
        this.level3Line = level3Line;
        this.level4Dot = level4Dot;
        this.level4Line = level4Line;
    }
}
