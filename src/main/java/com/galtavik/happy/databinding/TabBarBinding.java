/*
 * Exposes the views of a three-tab bar: a frame, three tab layouts, each with a radio button, and
 * two text labels. The subclass finds the views and passes them to the constructor, which stores
 * each in a final field so callers can wire selection and labels directly.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

public abstract class TabBarBinding extends ViewDataBinding {
    public final FrameLayout tabFrame;
    public final RadioButton radioOne;
    public final RadioButton radioThree;
    public final RadioButton radioTwo;
    public final TextView labelOne;
    public final LinearLayout tabOne;
    public final LinearLayout tabThree;
    public final LinearLayout tabTwo;
    public final TextView labelTwo;

    /**
     * The constructor takes the frame first, then the tabs, radios and labels in one, two, three
     * order. A subclass must keep that sequence.
     */
    protected TabBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout tabFrame, LinearLayout tabOne, LinearLayout tabTwo, LinearLayout tabThree, RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree, TextView labelOne, TextView labelTwo) {
        super(bindingComponent, root, localFieldCount);
        this.tabFrame = tabFrame;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }
}
