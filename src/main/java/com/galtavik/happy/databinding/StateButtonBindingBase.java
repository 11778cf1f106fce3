/*
 * Base holding the views of a state button layout as public final fields: the StateAnimatorButton,
 * an icon, a title and a subtitle. The constructor assigns them in that parameter order and
 * forwards localFieldCount. StateButtonBinding2 passes in the views it found by id.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;

public abstract class StateButtonBindingBase extends ViewDataBinding{

    public final StateAnimatorButton button;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    protected StateButtonBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , StateAnimatorButton button
            , ImageView icon
            , TextView title
            , TextView subtitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

}
