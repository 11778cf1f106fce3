/*
 * Binds a url string to an image layout by loading it with Glide into firstView. setUrl, or
 * setVariable, stores the url, sets dirty bit 1 and requests a rebind, while invalidateAll sets
 * bit 2. executeBindings clears the flags under the lock and starts the load when either bit is
 * set. secondView is resolved but gets no binding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hoogo.hoogo.R;

public final class GlideImageBinding extends DualImageBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only o5 is found by id, in slot 2; slot 1, firstView, is found by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout container;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.o5, 2);
    }

    public GlideImageBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root container, firstView and secondView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private GlideImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes firstView and slot 2 becomes secondView; slot 0 is kept as container
        // below.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        this.firstView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        // Only variable id 66 is accepted; any other id returns false, and a value that is not a
        // String fails the cast.
        if (66 != variableId) {
            return false;
        }
        setUrl((String) variable);
        return true;
    }

    @Override
    public final void setUrl(String string) {
        this.url = string;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String thisUrl = this.url;
        // Mask 3 covers the url bit and the full-rebind bit, so the first pass after construction
        // loads the url even while it is still null.
        if ((dirtyFlags & 3) != 0) {
            ImageView firstView = this.firstView;
            Glide.with(firstView.getContext()).load(thisUrl).into(firstView);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
