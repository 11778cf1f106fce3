/*
 * Holds two text views, firstText and secondText, in constructor order as an abstract base
 * binding. CardTextBinding supplies them from slots 1 and 2 and implements the rebinding methods.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

public abstract class TextPairBinding3 extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;

    protected TextPairBinding3(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
