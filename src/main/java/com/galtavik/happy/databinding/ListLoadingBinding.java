/*
 * Abstract binding base exposing eight parts of an inflated layout as public final fields. Seven
 * are views, among them a ViewSwitcher, a ProgressBar and a RecyclerView, and one is an included
 * binding, learnMore.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public abstract class ListLoadingBinding extends ViewDataBinding {
    public final TextView titleText;
    public final BaseButtonBinding learnMore;
    public final ImageView iconView;
    public final RelativeLayout container;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView messageText;
    public final ViewSwitcher viewSwitcher;

    protected ListLoadingBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     TextView titleText, BaseButtonBinding learnMore,
                                     ImageView iconView, RelativeLayout container,
                                     ProgressBar progressBar, RecyclerView recyclerView,
                                     TextView messageText, ViewSwitcher viewSwitcher) {
        super(bindingComponent, root, localFieldCount);
        // Fields are assigned only after the library constructor has run, and none of them is
        // reassigned later.
        this.titleText = titleText;
        this.learnMore = learnMore;
        // The include is passed to setContainedBinding() right after assignment and before the other views are set.
        setContainedBinding(this.learnMore);
        // The remaining fields are plain views, so only the included binding is handed to
        // setContainedBinding().
        this.iconView = iconView;
        this.container = container;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.messageText = messageText;
        this.viewSwitcher = viewSwitcher;
    }
}
