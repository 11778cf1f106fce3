/*
 * Holds the views of a titled pager layout (a LinearLayout container, title and subtitle TextViews
 * and an RtlViewPager) as public final fields assigned once in the constructor. It declares no
 * variables, so callers set text and adapters on the views directly.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class TitleTabBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView title;
    public final TextView subtitle;
    public final RtlViewPager pager;
    protected TitleTabBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout container, TextView title, TextView subtitle, RtlViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.pager = pager;
    }
}
