/*
 * Exposes three text views as public final fields, stored in the constructor after the root and
 * the observed-field count go to ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ThreeTextBindingBase extends ViewDataBinding {

    /**
     * Filled from slot 1 in ThreeTextBinding2; secondText comes from slot 2 and thirdText from
     * slot 3.
     */
    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    protected ThreeTextBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root_, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
