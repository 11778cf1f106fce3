/*
 * Base binding for a status row with an icon and four text views for title, time, name and status.
 * It declares no bindable variables, so it only stores the views its subclass locates, and callers
 * set their content directly.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractStatusBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView nameText;
    public final TextView statusText;

    protected AbstractStatusBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView icon
            , TextView titleText
            , TextView timeText
            , TextView nameText
            , TextView statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.statusText = statusText;
    }
}
