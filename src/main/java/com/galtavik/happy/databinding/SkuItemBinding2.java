/*
 * Concrete binding for a SKU row rooted in a FrameLayout. setSkuItem stores the item, sets bit 0x2
 * and requests a rebind. executeBindings then snapshots and clears the flags under the lock. When
 * the item bit or the full-rebind bit 0x4 is set, it derives a title, a price and a discount label
 * and writes them to three text views. The flag view and titleText come from ids and are not
 * written here.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.billing.SkuItemFlagView;
import com.galtavik.happy.module.live.LiveHelper;

public final class SkuItemBinding2 extends SkuItemBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the two id-addressed views are listed, in slots 4 and 5. Slots 1 to 3 hold the text
        // views written by executeBindings and slot 0 is the root, for an array of 6.
        sViewsWithIds.put(R.id.oy, 4);
        sViewsWithIds.put(R.id.m0, 5);
    }

    private final FrameLayout mRootLayout;
    private long mDirtyFlags;

    public SkuItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 6, sIncludedLayouts, sViewsWithIds));
    }

    private SkuItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0
                , (SkuItemFlagView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]

        );
        this.mDirtyFlags = -1L;
        this.mRootLayout = (FrameLayout) bindings[0];

        this.mRootLayout.setTag(null);
        // The three text views written by executeBindings have their binding tags cleared along
        // with the root's.
        this.priceText.setTag(null);
        this.monthsText.setTag(null);
        this.discountText.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-rebind bit and overwrites any pending 0x2. executeBindings
            // reacts to 0x2 and 0x4 the same way, so the pending item change is still applied.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 14 goes through setSkuItem so that the change is flagged and a rebind is
            // requested.
            case 14: {
                setSkuItem((SkuItem) variable);
                return true;
            }
            // Id 52 stores the position directly and requests no rebind; the unboxing cast throws
            // a NullPointerException if the value is null.
            case 52: {
                position = (Integer) variable;
                return true;
            }        }
        return false;
    }

    @Override
    public final void setSkuItem(SkuItem skuItem) {
        this.skuItem = skuItem;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SkuItem skuItem = this.skuItem;
        java.lang.String skuItemTitle = (String) null;
        int skuItemMonths = 0;
        java.lang.String skuItemPrice = (String) null;
        boolean skuItemMonthsIntGt1 = false;
        java.lang.String skuItemDiscount = (String) null;
        // bit 0x2: skuItem changed, bit 0x4: full rebind
        if ((dirtyFlags & 6) != 0) {
            // A null item leaves the price null and the months at 0, and the title is still
            // requested from LiveHelper.getSkuTitle with the null item.
            if (skuItem != null) {
                skuItemPrice = skuItem.getPrice();
                skuItemMonths = skuItem.getMonths();
            }
            skuItemTitle = LiveHelper.getSkuTitle(skuItem);
            // Example: an item with 3 months gives true and selects the first discount string; 1
            // or 0 months, including a null item, selects the second.
            skuItemMonthsIntGt1 = skuItemMonths > 1;
            if ((dirtyFlags & 6) != 0) {
                if (skuItemMonthsIntGt1) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (skuItemMonthsIntGt1) {
                // The string is read through the discount view's resources, so it follows that
                // view's context configuration.
                java.lang.String discountResOgSkuDiscount = discountText.getResources().getString(R.string.y9);
                skuItemDiscount = discountResOgSkuDiscount;
            } else {
                java.lang.String discountResOdSkuDiscount = discountText.getResources().getString(R.string.od);
                skuItemDiscount = discountResOdSkuDiscount;
            }
        }
        if ((dirtyFlags & 6) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, skuItemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.monthsText, skuItemPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, skuItemDiscount);
        }
    }


}
