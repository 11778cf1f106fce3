/*
 * Binds one url string to an avatar layout and loads the image into firstView through
 * ImageBindingAdapter.setImageUrl. setUrl, or setVariable, stores the url, sets dirty bit 1 and
 * requests a rebind, while invalidateAll sets bit 2 for a full pass. executeBindings takes and
 * clears the flags under the object lock, then loads the image when either bit is set. The
 * constructor maps the root and three views and ends with invalidateAll, so the first pass always
 * runs.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;

public final class AvatarImageBinding2 extends ImageUrlBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views reached only by id, keyed to their slot in the bindings array: go goes to slot 2 and
     * a4z to slot 3, while slot 1 is found by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout container2;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.go, 2);
        sViewsWithIds.put(R.id.a4z, 3);
    }

    public AvatarImageBinding2(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root, the tagged image and the two views mapped by id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private AvatarImageBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 becomes container, slot 1 firstView and slot 3 secondView. Only firstView carries
        // a bound expression, so only its tag and the root's are cleared.
        super(bindingComponent, view, 0, (FrameLayout) bindings[2], (ImageView) bindings[1], (ImageView) bindings[3]);
        this.firstView.setTag(null);
        this.container2 = (FrameLayout) bindings[0];
        this.container2.setTag(null);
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
        // Only variable id 66 is accepted; any other id returns false and changes nothing. A value
        // that is not a String fails the cast.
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
        // Mask 3 covers bit 1 (url set) and bit 2 (full rebind), so the first pass after
        // construction passes the url on even while it is still null.
        if ((dirtyFlags & 3) != 0) {
            ImageBindingAdapter.setImageUrl(this.firstView, thisUrl);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no field change
        // triggers a rebind.
        return false;
    }
}
