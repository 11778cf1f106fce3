/*
 * An abstract data-binding base for the filter panel. It holds seven views as public final fields
 * and two bound variables, a MatchBar filter and an int position, as protected fields. Subclasses
 * must implement setFilter and setPosition. In FilterPanelBinding these setters write the field,
 * mark it dirty and request a rebind, and executeBindings then reads the fields to pick the row
 * backgrounds and listeners.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.random.MatchBar;

public abstract class FilterPanelBindingBase extends ViewDataBinding {

    public final TextView titleView;
    public final LinearLayout firstOption;
    public final LinearLayout secondOption;
    public final LinearLayout thirdOption;
    public final LinearLayout fourthOption;
    public final TextView footerView;
    public final TextView headerView;

    /**
     * May be null. Subclass code checks it for null before use.
     */
    protected MatchBar filter;

    /**
     * Defaults to 0 before any setPosition call. In FilterPanelBinding, values 0, 1 and 2 each
     * select one option row.
     */
    protected int position;

    protected FilterPanelBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleView
            , LinearLayout firstOption
            , LinearLayout secondOption
            , LinearLayout thirdOption
            , LinearLayout fourthOption
            , TextView footerView
            , TextView headerView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.footerView = footerView;
        this.headerView = headerView;
    }

    /**
     * Implementations are expected to store the value and schedule a rebind. FilterPanelBinding
     * also notifies observers of property 67.
     */
    public abstract void setPosition(int position);

    public abstract void setFilter(MatchBar filter);
}
