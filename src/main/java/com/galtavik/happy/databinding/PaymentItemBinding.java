/*
 * Holds six views of one payment row as final fields filled by a subclass through the protected
 * constructor: an icon, a name, a bonus background, badge and text, and a selection CheckBox.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A payment channel row.
 */
public abstract class PaymentItemBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final TextView tvName;
    public final View bonusBackground;
    public final ImageView bonusBadge;
    public final TextView tvBonus;
    public final CheckBox cbSelected;

    /**
     * bonusBackground is typed as a plain View, so any widget fits it. PrePaymentItemLayoutBinding
     * passes bindings[1] to bindings[6] in this order.
     */
    protected PaymentItemBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            ImageView ivIcon,
            TextView tvName,
            View bonusBackground,
            ImageView bonusBadge,
            TextView tvBonus,
            CheckBox cbSelected) {
        super(bindingComponent, _root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.bonusBackground = bonusBackground;
        this.bonusBadge = bonusBadge;
        this.tvBonus = tvBonus;
        this.cbSelected = cbSelected;
    }
}
