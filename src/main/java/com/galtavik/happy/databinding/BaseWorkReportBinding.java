/*
 * Holds the label view and the work report, selected and position variables that a subclass fills
 * and binds; only the selected flag has a public abstract setter here.
 */
package com.galtavik.happy.databinding;

import android.view.View;

public abstract class BaseWorkReportBinding extends android.databinding.ViewDataBinding {

    // views
    public final android.widget.TextView label;
    // variables
    protected co.weldania.core.types.WorkReport workReport;
    protected boolean selected;
    protected int position;

    protected BaseWorkReportBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView label
        ) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }
    public abstract void setSelected(boolean selected);
}
