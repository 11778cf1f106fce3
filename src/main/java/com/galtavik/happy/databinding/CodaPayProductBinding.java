/*
 * Binds one payment product to a card layout. Each setter stores its value, ORs a dirty bit (1 for
 * info, 2 for listener) and requests a rebind, while invalidateAll sets bit 4 for a full pass.
 * executeBindings takes and clears the bits, then writes the rank icon, count and formatted price.
 * Clicks on the card and the price text return through onPositionClick, which hands the current
 * info to the listener.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.click.PositionClickListener;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.MiCodaPayProductsActivity;
import com.galtavik.happy.module.live.LiveHelper;

public final class CodaPayProductBinding extends CodaPayProductBaseBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids mapped to slots 4 and 5 of the binding array; slots 0 to 3 are found by their layout
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final CardView cardView;
    private final TextView countText;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags;
    private final ImageView icon2;

    static {
        sViewsWithIds.put(R.id.xx, 4);
        sViewsWithIds.put(R.id.tz, 5);
    }

    public CodaPayProductBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array that the private constructor unpacks by index, so
        // slot numbers and casts must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CodaPayProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (FrameLayout) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.cardView = (CardView) bindings[0];
        // Clearing the tags drops the markers mapBindings used to find these views.
        this.cardView.setTag(null);
        this.icon2 = (ImageView) bindings[1];
        this.icon2.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // The position numbers pick the case in onPositionClick: 1 for the card, 2 for the price
        // text.
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: bit 4 alone makes both branches of executeBindings run.
            this.mDirtyFlags = 4L;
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
        // Id 59 goes to the info setter and id 2 to the listener setter; any other id returns
        // false, telling the caller this layout has no such variable.
        if (59 == variableId) {
            setCodaPInfo((VCProto.CodaPInfo) variable);
            return true;
        } else if (2 != variableId) {
            return false;
        } else {
            setListener((MiCodaPayProductsActivity.CodaPayProductListener) variable);
            return true;
        }
    }

    @Override
    public final void setCodaPInfo(VCProto.CodaPInfo codaPInfo) {
        this.codaPInfo = codaPInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final void setListener(MiCodaPayProductsActivity.CodaPayProductListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under one lock keeps any bit a setter sets during this pass for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int xRankDrawable = 0;
        VCProto.CodaPInfo codaPInfo = this.codaPInfo;
        String countStr = null;
        String priceStr = null;
        // bit 0: product info changed, bit 2: full rebind
        if ((dirtyFlags & 5L) != 0L) {
            int count = 0;
            VCProto.IabSku iabSku = null;
            String currency = null;
            String price = null;
            // A null info or sku leaves count and priority at 0, so the count text reads 0 and the
            // rank drawable is looked up for 0.
            if (codaPInfo != null) {
                price = codaPInfo.price;
                iabSku = codaPInfo.iabSku;
                currency = codaPInfo.currency;
            }
            if (iabSku != null) {
                xRankDrawable = iabSku.priority;
                count = iabSku.counts;
            }
            priceStr = LiveHelper.formatCurrency(currency, price);
            xRankDrawable = LiveHelper.getRankDrawable(xRankDrawable);
            countStr = String.valueOf(count);
        }
        // Setting only the listener (bit 2) matches neither mask, so no view changes; the new
        // listener is picked up at click time.
        if ((dirtyFlags & 4L) != 0L) {
            this.cardView.setOnClickListener(this.mCallback1);
            this.price.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 5L) != 0L) {
            this.icon2.setImageResource(xRankDrawable);
            TextViewBindingAdapter.setText(this.countText, countStr);
            TextViewBindingAdapter.setText(this.price, priceStr);
        }
    }

    @Override
    public final void onPositionClick(int position, View v) {
        boolean listenerIsNotNull;
        switch (position) {
            case 1:
                // Listener and info are read when the click happens; with no listener the click is
                // dropped, and a null info is passed on as is.
                MiCodaPayProductsActivity.CodaPayProductListener listener1 = this.listener;
                VCProto.CodaPInfo codaPInfo1 = this.codaPInfo;
                listenerIsNotNull = listener1 != null;
                if (listenerIsNotNull) {
                    listener1.onProductClick(codaPInfo1);
                    return;
                }
                return;
            case 2:
                MiCodaPayProductsActivity.CodaPayProductListener listener2 = this.listener;
                VCProto.CodaPInfo codaPInfo2 = this.codaPInfo;
                listenerIsNotNull = listener2 != null;
                if (listenerIsNotNull) {
                    listener2.onProductClick(codaPInfo2);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // The binding observes no fields, so a field change never needs a rebind.
        return false;
    }
}
