/*
 * Binds a layout with no variables whose only bound content is an included binding. The
 * constructor casts nine slots from mapBindings() into the superclass fields. invalidateAll() and
 * hasPendingBindings() pass through to the include, and onFieldChange() sets bit 0x1 when the
 * include changes. executeBindings() clears the local flags and runs the include.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.hoogo.hoogo.R;

public final class ListLoadingBindingImpl extends ListLoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 10 matches the count passed to mapBindings(). Slot 1 hosts the include, whose binding lands
        // in slot 2, and the named ids fill slots 3 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"learn_more_content"}, new int[] {2}, new int[] {R.layout.hx});
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // These slots feed the constructor: 3 is the container, 4 messageText, 5 iconView, 6
        // viewSwitcher, 7 titleText, 8 recyclerView and 9 progressBar.
        sViewsWithIds.put(R.id.qc, 3);
        sViewsWithIds.put(R.id.a1f, 4);
        sViewsWithIds.put(R.id.mh, 5);
        sViewsWithIds.put(R.id.a6s, 6);
        sViewsWithIds.put(R.id.gv, 7);
        sViewsWithIds.put(R.id.vj, 8);
        sViewsWithIds.put(R.id.uk, 9);
    }

    private final CardView cardView;
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public ListLoadingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ListLoadingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 matches the single local field id 0 that onFieldChange() handles.
        super(bindingComponent, root, 1, (TextView) bindings[7],
                (BaseButtonBinding) bindings[2], (ImageView) bindings[5], (RelativeLayout) bindings[3],
                (ProgressBar) bindings[9], (RecyclerView) bindings[8],
                (TextView) bindings[4], (ViewSwitcher) bindings[6]);
        // Every bit starts set, so hasPendingBindings() reports work before invalidateAll() runs.
        dirtyFlags = -1;
        // Slot 0 is the outer CardView root and slot 1 is the RelativeLayout that hosts the
        // include, so both tags are cleared before setRootTag().
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        rootLayout = (RelativeLayout) bindings[1];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // invalidateAll() uses bit 0x2, while an include change uses 0x1. executeBindings()
            // tests neither and clears both alike.
            dirtyFlags = 2;
        }
        // The include is invalidated too, so its own pending state is set before
        // executeBindingsOn() reaches it.
        learnMore.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The include is asked only after the lock is released, so this monitor is not held during
        // that call.
        if (learnMore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLearnMoreContentChanged((BaseButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onLearnMoreContentChanged(BaseButtonBinding LearnMoreContent, int fieldId) {
        // Only field id 0 on the include counts. Other field ids return false and leave the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no bound values, so clearing the flags is the only local work before the
        // include goes to executeBindingsOn().
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(learnMore);
    }
}
