/*
 * Shows the formatted price of one store item in a list row. setVariable stores the item and ORs
 * bit 1, invalidateAll sets bit 2, and executeBindings writes currency and price through
 * LiveHelper into the title text whenever either bit is pending. The other views are only exposed
 * through the base class and are not written here.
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

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.SkuItemFlagView;
import com.galtavik.happy.module.live.LiveHelper;

public final class GPSkuItemBinding extends SkuItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final LinearLayout root;

    static {
        // The four id-mapped views fill slots 2 to 5; slot 0 is the root and slot 1 the title,
        // both found by layout tag.
        sViewsWithIds.put(R.id.mi, 2);
        sViewsWithIds.put(R.id.a1f, 3);
        sViewsWithIds.put(R.id.w7, 4);
        sViewsWithIds.put(R.id.m0, 5);
    }

    public GPSkuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GPSkuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows SkuItemBaseBinding's parameters: flag, icon, title, price, subtitle,
        // so slot 4 becomes the price view and slot 3 the subtitle.
        super(bindingComponent, root, 0, (SkuItemFlagView) bindings[5], (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit; the mask 3 in executeBindings covers it together with
            // the item bit.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 59 is the only variable; any other id returns false and changes nothing.
        if (59 == variableId) {
            this.gpInfo = (VCProto.GPInfo) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(59);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VCProto.GPInfo gpInfo = this.gpInfo;
        String priceStr = null;
        if ((dirtyFlags & 3L) != 0L) {
            String currency = null;
            String price = null;
            // A null item passes null currency and price to the formatter.
            if (gpInfo != null) {
                price = gpInfo.price;
                currency = gpInfo.currency;
            }
            priceStr = LiveHelper.formatCurrency(currency, price);
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.title, priceStr);
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
}
