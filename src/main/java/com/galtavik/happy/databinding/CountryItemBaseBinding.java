/*
 * Holds the flag image and the name text of a country row, plus the FTCountry shown and the
 * CountryPickerModel whose item listener receives taps. Subclasses implement setListener to store
 * the model.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.fpay.MiFTCountryActivity.CountryPickerModel;

public abstract class CountryItemBaseBinding extends ViewDataBinding {
    protected VCProto.FTCountry country;
    public final ImageView flag;
    protected CountryPickerModel listener;
    public final TextView nameText;

    /**
     * Implementations store the model in listener, where click handling reads it.
     */
    public abstract void setListener(CountryPickerModel countryPickerModel);

    protected CountryItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView flag, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.flag = flag;
        this.nameText = nameText;
    }
}
