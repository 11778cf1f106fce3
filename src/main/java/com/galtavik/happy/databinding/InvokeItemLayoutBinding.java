/*
 * Looks up six child views by resource id with findViewById once the PlainViewBinding base is
 * built, and exposes them as public final fields instead of mapping them through mapBindings.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;

/** Binding of layout invoke_item_layout: one payment choice row. */
public class InvokeItemLayoutBinding extends PlainViewBinding {
    public final CheckBox checkBox;
    public final ImageView image;
    public final TextView bonus;
    public final View bonusContainer;
    public final View badge;
    public final View label;

    public InvokeItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null when an id is missing from the inflated layout, so any of
        // these six fields can be null.
        checkBox = root.findViewById(R.id.check_box);
        image = root.findViewById(R.id.image);
        bonus = root.findViewById(R.id.bonus);
        bonusContainer = root.findViewById(R.id.bonus_container);
        badge = root.findViewById(R.id.badge);
        label = root.findViewById(R.id.label);
    }
}
