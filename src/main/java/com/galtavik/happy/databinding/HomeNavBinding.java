/*
 * Binds the home navigation layout, casting a FrameLayout root and seven id-mapped views into
 * BaseHomeNavBinding's fields. The static table fixes the slot numbers, and the private
 * constructor reorders them into the parent's parameter order. For example, slot 2 becomes
 * bottomNavigation and slot 7 becomes countDownView. With no variables or expressions, the binding
 * tracks a single dirty bit: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.CountDownView;
import com.galtavik.happy.ui.widgets.EnhanceBottomNavigationViewEx;
import com.galtavik.happy.ui.widgets.HollowLayout;
import com.galtavik.happy.ui.widgets.animtebtn.SelectableButtonLayout;

public final class HomeNavBinding extends BaseHomeNavBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final FrameLayout mRootView;

    static {
        sViewsWithIds.put(R.id.jg, 1);
        sViewsWithIds.put(R.id.d2, 2);
        sViewsWithIds.put(R.id.za, 3);
        sViewsWithIds.put(R.id.ki, 4);
        sViewsWithIds.put(R.id.a0e, 5);
        sViewsWithIds.put(R.id.a0d, 6);
        sViewsWithIds.put(R.id.e0, 7);
    }

    public HomeNavBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the seven mapped ids plus the root at slot 0; adding an id to the table requires
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HomeNavBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view found for that id is of another class,
        // so the layout's view types and these casts must agree.
        super(bindingComponent, root, 0
                , (EnhanceBottomNavigationViewEx) bindings[2], (CountDownView) bindings[7], (FrameLayout) bindings[1],
                (HollowLayout) bindings[4], (SelectableButtonLayout) bindings[3], (ImageView) bindings[6],
                (LinearLayout) bindings[5]);
        mRootView = (FrameLayout) bindings[0];
        mRootView.setTag(null);
        setRootTag(root);
        // The first pending-bindings check after construction returns true, because invalidateAll
        // sets the bit and requests a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock that executeBindings holds while zeroing the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
