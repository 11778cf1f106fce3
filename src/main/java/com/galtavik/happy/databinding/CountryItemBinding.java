/*
 * Binds a country row. The country (variable 54) sets the flag image and the upper-cased country
 * code, and the listener (variable 2) receives the country when the row is tapped. Dirty bit 1
 * marks the country, bit 2 the listener and bit 4 a full invalidation. executeBindings rebinds the
 * flag and the text for bits 1 or 4, and sets the click listener only for bit 4. onPositionClick
 * reads both fields at tap time, so a listener change needs no view update.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.click.PositionClickListener;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.fpay.MiFTCountryActivity.CountryPickerModel;
import com.galtavik.happy.module.mine.edit.CountryFlags;

public final class CountryItemBinding extends CountryItemBaseBinding implements PositionClickListener.PositionClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    /**
     * Click callback, made once in the constructor and attached to the root row on the first bind.
     */
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1;
    private final LinearLayout root;

    private CountryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.flag.setTag(null);
        // The LinearLayout root is kept here because the base class declares no field for it.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Wraps this binding with the number 1; onPositionClick ignores both the number and the
        // view.
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public CountryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, all found without a viewIds table: slot 0 is the root row, slot 1 the flag
        // and slot 2 the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (54 == variableId) {
            this.country = (VCProto.FTCountry) variable;
            synchronized (this) {
                // Bit 1 marks the country as changed.
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(54);
            super.requestRebind();
        } else if (2 != variableId) {
            return false;
        } else {
            setListener((CountryPickerModel) variable);
        }
        return true;
    }

    @Override
    public final void setListener(CountryPickerModel Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 2 has no view step in executeBindings; it only makes the binding pending.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long countryCodeCopy;
        String countryCodeUpperCase;
        String countryCode;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setter that runs during the
            // bind leaves its bit for the next pass.
            countryCodeCopy = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VCProto.FTCountry country = this.country;
        countryCodeUpperCase = null;
        int countryFlagRes = 0;
        // Mask 5 is the country bit plus the invalidation bit, so either one makes the flag and
        // the name be recomputed.
        long countryDirty = 5 & countryCodeCopy;
        if (countryDirty != 0) {
            // Example: a countryCode of "fr" gives the text "FR". A null country or a null code
            // leaves the text null and passes null to CountryFlags.getFlagResId.
            countryCode = country != null ? country.countryCode : null;
            if (countryCode != null) {
                countryCodeUpperCase = countryCode.toUpperCase();
            }
            countryFlagRes = CountryFlags.getFlagResId(countryCode);
        }
        if (countryDirty != 0) {
            this.flag.setImageResource(countryFlagRes);
            TextViewBindingAdapter.setText(this.nameText, countryCodeUpperCase);
        }
        // The click listener is set only on a full invalidation, because mCallback1 never changes.
        if ((4 & countryCodeCopy) != 0) {
            this.root.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final void onPositionClick(int position, View v) {
        int hasListener = 0;
        VCProto.FTCountry country = this.country;
        CountryPickerModel listener = this.listener;
        if (listener != null) {
            hasListener = 1;
        }
        // A null listener or a null itemClickListener makes the tap do nothing; the country passed
        // on is null if none was set.
        if (hasListener != 0 && listener.itemClickListener != null) {
            listener.itemClickListener.onItemClick(country);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
