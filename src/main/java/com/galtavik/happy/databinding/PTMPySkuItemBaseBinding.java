/*
 * Holds the views and the bound info for one item row; the concrete binding passes the looked-up
 * flag, icon and three text views to the constructor and stores the info from setVariable.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.SkuItemFlagView;

public abstract class PTMPySkuItemBaseBinding extends ViewDataBinding {

    public final SkuItemFlagView flag;
    public final ImageView icon;
    public final TextView price;
    protected VCProto.PTMPyInfo ptmPyInfo;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Unlike SkuItemBaseBinding, subtitle comes before price in this parameter order.
     */
    protected PTMPySkuItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, SkuItemFlagView flag, ImageView icon, TextView title, TextView subtitle, TextView price) {
        super(bindingComponent, root, localFieldCount);
        this.flag = flag;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
    }
}
