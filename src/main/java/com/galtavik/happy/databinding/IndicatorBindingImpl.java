/*
 * Builds an IndicatorBinding over a FrameLayout root that includes a child layout, and keeps the
 * child's binding in step with its own. invalidateAll, hasPendingBindings and executeBindings each
 * pass through to emojiUnlock, so the child refreshes whenever the parent does. onFieldChange
 * watches the child binding as local field 0 and sets dirty bit 0x1 when it reports field 0; bit
 * 0x2 means a full refresh.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class IndicatorBindingImpl extends IndicatorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside the view at slot 0, and its binding is placed in slot 1, which
        // the constructor casts to EmojiUnlockBinding.
        sIncludes.setIncludes(0, new String[]{"layout_emoji_unlock"}, new int[]{1}, new int[]{R.layout.hd});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a6i, 2);
        sViewsWithIds.put(R.id.ek, 3);
    }
    // views
    private final FrameLayout root;
    private long dirtyFlags = -1L;

    public IndicatorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IndicatorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, leaving room for the single observed object at local field
        // id 0.
        super(bindingComponent, root, 1
            , (CircleIndicator) bindings[3]
            , (EmojiUnlockBinding) bindings[1]
            , (RtlViewPager) bindings[2]
            );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh here also redraws the included layout.
        emojiUnlock.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own flags are
        // clear.
        if (emojiUnlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing anything.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEmojiUnlockChanged((EmojiUnlockBinding) object, fieldId);
        }
        return false;
    }
    private boolean onEmojiUnlockChanged(EmojiUnlockBinding EmojiUnlock, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(this.emojiUnlock);
    }
}
