/*
 * Binds one product to a card layout. setVariable stores the product (bit 1) or the listener (bit
 * 2), ORs the bit and requests a rebind, while invalidateAll sets bit 4 for a full pass.
 * executeBindings takes and clears the bits, writes the rank icon, count and formatted price, and
 * on a full pass attaches the click handlers that route card and price clicks to onPositionClick
 * and on to the listener.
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
import com.galtavik.happy.module.billing.fpay.MiFTProductsActivity;
import com.galtavik.happy.module.live.LiveHelper;

public final class FTProductBinding extends FTProductBaseBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 4 and 5 are located by id; the others come from layout tags, which the
     * constructor then clears.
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

    public FTProductBinding(DataBindingComponent bindingComponent, View root) {
        // The six-slot array from mapBindings is unpacked by index, so the slot count, the id map
        // and the casts must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FTProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes the base icon, slot 4 the container and slot 3 the price text.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (FrameLayout) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.icon2 = (ImageView) bindings[1];
        this.icon2.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // Position 2 is the price text and position 1 the card, matching the cases in
        // onPositionClick.
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since bit 4 already makes every branch of executeBindings
            // run.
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
        boolean variableSet = true;
        // The product has no public setter, so this branch is the only way to bind it; it marks
        // bit 1 and schedules a rebind.
        if (59 == variableId) {
            this.ftProduct = (VCProto.FTProduct) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(59);
            super.requestRebind();
        } else if (2 != variableId) {
            variableSet = false;
        } else {
            setListener((MiFTProductsActivity.FTProductListener) variable);
        }
        return variableSet;
    }

    @Override
    public final void setListener(MiFTProductsActivity.FTProductListener listener) {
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
            // Swapping the flags out under the lock lets a setter running on another thread leave
            // its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int xRankDrawable = 0;
        VCProto.FTProduct ftProduct = this.ftProduct;
        String countStr = null;
        String priceStr = null;
        // bit 0: product changed, bit 2: full rebind
        if ((dirtyFlags & 5L) != 0L) {
            int count = 0;
            VCProto.IabSku iabSku = null;
            String currency = null;
            String price = null;
            if (ftProduct != null) {
                price = ftProduct.price;
                iabSku = ftProduct.iabSku;
                currency = ftProduct.currency;
            }
            // With no sku, count and priority stay 0; for example a product whose sku has counts
            // 500 shows the text 500.
            if (iabSku != null) {
                xRankDrawable = iabSku.priority;
                count = iabSku.counts;
            }
            priceStr = LiveHelper.formatCurrency(currency, price);
            xRankDrawable = LiveHelper.getRankDrawable(xRankDrawable);
            countStr = String.valueOf(count);
        }
        // Handlers are set only on a full pass; they read the listener field at click time, so
        // replacing the listener needs no rebind.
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
                // A null listener drops the click; a null product is passed on unchanged.
                MiFTProductsActivity.FTProductListener listener1 = this.listener;
                VCProto.FTProduct ftProduct1 = this.ftProduct;
                listenerIsNotNull = listener1 != null;
                if (listenerIsNotNull) {
                    listener1.onProductClick(ftProduct1);
                    return;
                }
                return;
            case 2:
                MiFTProductsActivity.FTProductListener listener2 = this.listener;
                VCProto.FTProduct ftProduct2 = this.ftProduct;
                listenerIsNotNull = listener2 != null;
                if (listenerIsNotNull) {
                    listener2.onProductClick(ftProduct2);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }
}
