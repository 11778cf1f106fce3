package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hoogo.hoogo.R;

/**
 * Binding for an image with a progress bar under a FrameLayout root.
 */
@SuppressWarnings("unused")
public final class ProgressBinding extends AbstractProgressBinding2 {

    private static final ViewDataBinding.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // xr is paired with 1 (the progress bar) and xn with 2 (the image). These numbers must
        // match the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xr, 1);
        sViewsWithIds.put(R.id.xn, 2);
    }

    private final FrameLayout root;

    private long mDirtyFlags = -1L;

    public ProgressBinding(android.databinding.e bindingComponent, View root) {
        // The 3 is the highest index used (2) plus one.
        this(bindingComponent, root, a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProgressBinding(android.databinding.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ContentLoadingProgressBar) bindings[1]
        );
        // The field hides the root constructor parameter, so this.root is the cast bindings[0].
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);

        this.a(root);
        d();
    }

    @Override
    public final void d() {
        synchronized (this) {
            // This replaces all pending bits with 0x1 and then calls f() outside the lock.
            mDirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean a(int variableId, Object variable) {
        // Every variable id is reported as accepted, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void c() {
        // This clears all flags, so e() returns false until d() runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
