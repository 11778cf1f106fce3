package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

/**
 * Binding for a four-view row. Its views are handed up to ImageTextRowBindingBase in the order
 * that class's constructor expects.
 */
@SuppressWarnings("unused")
public final class ImageTextPairBinding extends ImageTextRowBindingBase {

    /**
     * There are no included layouts, so mapBindings fills slots only from tags and the id map
     * below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below and shared by every instance.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The number paired with each id must match the bindings index cast in the private
        // constructor. For example, id mi is paired with 1 and bindings[1] is cast to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mi, 1);
        sViewsWithIds.put(R.id.a1f, 2);
        // Slot 3 (ty) is passed to the super call before slot 2 (a1f), so the map order is not the
        // parameter order.
        sViewsWithIds.put(R.id.ty, 3);
    }

    /**
     * All bits start set, so hasPendingBindings() reports pending work from construction until executeBindings() clears the
     * flags.
     */
    private long mDirtyFlags = -1L;

    public ImageTextPairBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 passed here is one more than the highest index used below (3). Index 0 is the
        // layout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageTextPairBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array is read by index. The root LinearLayout at index 0 is passed as the
        // container argument.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Only container, slot 0, has its tag cleared here; slots 1 to 3 come from the id map.
        container.setTag(null);

        // The super call has already assigned the fields, so container is set before its tag is
        // cleared.
        this.setRootTag(root);
        // invalidateAll runs last so the first rebind request comes after the fields and the root
        // tag are set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // invalidateAll() replaces every pending bit with the single bit 0x1 under the lock, then calls requestRebind()
        // outside it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any non-zero flag value counts as pending. The lock makes the read consistent with invalidateAll()
        // and executeBindings().
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        // This clears all flags, so hasPendingBindings() returns false until invalidateAll() runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 local fields, so no field change is ever handled here.
        return false;
    }
}
