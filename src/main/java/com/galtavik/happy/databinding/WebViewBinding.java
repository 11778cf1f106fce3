/*
 * Binds the web page layout to AbstractWebViewBinding and puts the bound click listener on button.
 * setClickListener and invalidateAll each set a dirty bit and request a rebind. executeBindings
 * takes and clears the bits under the lock and, if either bit was set, installs the current
 * listener, which may be null. setVariable routes only id 24 to setClickListener.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.EmptyView;

public final class WebViewBinding extends AbstractWebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and slot 1 has no id entry. button is read from slot 1 and its tag
        // is cleared in the constructor, while these seven ids fill slots 2 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kd, 2);
        sViewsWithIds.put(R.id.a77, 3);
        sViewsWithIds.put(R.id.a6n, 4);
        sViewsWithIds.put(R.id.jm, 5);
        sViewsWithIds.put(R.id.i9, 6);
        sViewsWithIds.put(R.id.uk, 7);
        sViewsWithIds.put(R.id.a6c, 8);
    }

    // Bit 0x1: click listener changed; bit 0x2: full rebind requested.
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootLayout;

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields are matched by slot. For example, the Space in slot 6 (i9) becomes topSpacer, the
        // one in slot 2 (kd) becomes bottomSpacer, and webView comes from slot 5 (jm).
        super(bindingComponent, root, 0, (Button) bindings[1], (Space) bindings[6],
                (WebView) bindings[5], (Space) bindings[2], (ProgressBar) bindings[7],
                (EmptyView) bindings[8], (SwipeRefreshLayout) bindings[4], (LinearLayout) bindings[3]);
        this.button.setTag(null);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with the full-rebind bit, which executeBindings handles
            // just like a listener change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (24 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // ORs the bit so that a pending full rebind survives. After construction the flags are
            // 0x2, and this call makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setClickListener call
            // arriving after this point sets a fresh bit for the next pass, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener clears any listener already on button.
            this.button.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
