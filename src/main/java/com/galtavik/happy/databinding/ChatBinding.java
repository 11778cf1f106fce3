/*
 * Binds the chat layout through fifteen slots: the root, two views that host includes (slots 1 and
 * 2), the two included child bindings (slots 3 and 4), and ten id-mapped views (slots 5–14). The
 * constructor casts these into BaseChatBinding's fields, keeps the two child bindings privately
 * and registers them as contained bindings. invalidateAll, hasPendingBindings and executeBindings
 * each handle this binding's own flags and then pass through to both children. A change pending
 * only in a child therefore still counts as pending here. The only variable, id 36, is stored in
 * prime without scheduling a rebind.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.header.MessageChatHeader;

public final class ChatBinding extends BaseChatBinding {

    /**
     * Size 15 matches the slot count given to mapBindings. Each setIncludes entry gives the slot
     * of the hosting view, the include tag, the slot for the child binding and its layout
     * resource.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray sViewsWithIds;
    private final StatusBaseBinding becomePrimeCardLayout;
    private final PrimeActivityBottomBinding primeActivityBottom;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootView;

    static {
        sIncludes.setIncludes(1, new String[]{"become_prime_card_layout"}, new int[]{3}, new int[]{R.layout.bg});
        sIncludes.setIncludes(2, new String[]{"prime_activity_bottom_default"}, new int[]{4}, new int[]{R.layout.jn});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ti, 5);
        sViewsWithIds.put(R.id.ye, 6);
        sViewsWithIds.put(R.id.ya, 7);
        sViewsWithIds.put(R.id.id, 8);
        sViewsWithIds.put(R.id.ie, 9);
        sViewsWithIds.put(R.id.vj, 10);
        sViewsWithIds.put(R.id.yb, 11);
        sViewsWithIds.put(R.id.ke, 12);
        sViewsWithIds.put(R.id.cz, 13);
        sViewsWithIds.put(R.id.ur, 14);
    }

    public ChatBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ChatBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[8], (TextView) bindings[9]
                , (MessageChatHeader) bindings[12], (ConstraintLayout) bindings[5], (TextView) bindings[14]
                , (ConstraintLayout) bindings[2], (RecyclerView) bindings[10], (Space) bindings[7], (Space) bindings[11],
                (Space) bindings[6], (FrameLayout) bindings[1]);
        mRootView = (ConstraintLayout) bindings[0];
        mRootView.setTag(null);
        becomePrimeCardLayout = (StatusBaseBinding) bindings[3];
        setContainedBinding(becomePrimeCardLayout);
        primeActivityBottom = (PrimeActivityBottomBinding) bindings[4];
        setContainedBinding(primeActivityBottom);
        // Slots 1 and 2 are not in sViewsWithIds, so mapBindings found them by their tags; those
        // tags are cleared here as the root's is.
        listLayout.setTag(null);
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is this class's full-invalidate flag; the children keep their own flags, so
            // each is invalidated separately below.
            mDirtyFlags = 2;
        }
        becomePrimeCardLayout.invalidateAll();
        primeActivityBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked under the lock, and the children are checked
            // after it is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (becomePrimeCardLayout.hasPendingBindings()) {
            return true;
        }
        if (primeActivityBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 36:
                // Unboxes the argument directly, so a null value throws NullPointerException and a
                // non-Boolean throws ClassCastException here.
                prime = (Boolean) variable;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The children are executed even though this binding has no expressions of its own, so
        // their pending changes apply whenever this one is rebound.
        executeBindingsOn(becomePrimeCardLayout);
        executeBindingsOn(primeActivityBottom);
    }
}
