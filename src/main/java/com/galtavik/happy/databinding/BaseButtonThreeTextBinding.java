/*
 * Gives subclasses one Button and three TextViews of a bound layout as public final fields. The
 * constructor first passes the component, root and local field count to ViewDataBinding, then
 * stores the four views in parameter order. A subclass therefore decides which found view lands in
 * each field by the order in which it passes them.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class BaseButtonThreeTextBinding extends ViewDataBinding {
    public final Button button;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;

    protected BaseButtonThreeTextBinding(DataBindingComponent _bindingComponent, View _root,
                                         int _localFieldCount, Button button, TextView firstTextView,
                                         TextView secondTextView, TextView thirdTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
}
