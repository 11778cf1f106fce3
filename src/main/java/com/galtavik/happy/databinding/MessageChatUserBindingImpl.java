/*
 * Binds the user chat layout. mapBindings fills 20 slots: 17 by id, one from the included feedback
 * layout, plus slot 0, the root, passed on as headerFrame, and slot 1, the include host, which is
 * kept privately as statusFrame. The included binding is local field 0. Field id 0 on it raises
 * dirty bit 0x1, while invalidateAll sets 0x2 and invalidates the child too. executeBindings
 * clears the mask and runs the child, and pending state is reported if either this mask or the
 * child has work.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.content.MessageChatRecycleView;
import com.galtavik.happy.module.chat.footer.MessageChatUserFooter;
import com.galtavik.happy.module.chat.footer.gift.MessageGiftsView;
import com.galtavik.happy.module.chat.footer.sticker.EmojisView;
import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.FloatLayout;
import com.galtavik.happy.ui.widgets.HollowLayout;

public final class MessageChatUserBindingImpl extends MessageChatUserBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 20 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // View slot 1 hosts one include named feedback_tips, whose binding is placed in slot 2.
        sIncludes.setIncludes(1, new String[]{"feedback_tips"}, new int[]{2}, new int[]{R.layout.f0});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 19 come from ids; the cast list in the private constructor reads them back by
        // these indices.
        sViewsWithIds.put(R.id.gm, 3);
        sViewsWithIds.put(R.id.vj, 4);
        sViewsWithIds.put(R.id.ec, 5);
        sViewsWithIds.put(R.id.jf, 6);
        sViewsWithIds.put(R.id.ee, 7);
        sViewsWithIds.put(R.id.jz, 8);
        sViewsWithIds.put(R.id.ed, 9);
        sViewsWithIds.put(R.id.ef, 10);
        sViewsWithIds.put(R.id.vh, 11);
        sViewsWithIds.put(R.id.jn, 12);
        sViewsWithIds.put(R.id.vf, 13);
        sViewsWithIds.put(R.id.vg, 14);
        sViewsWithIds.put(R.id.gt, 15);
        sViewsWithIds.put(R.id.gs, 16);
        sViewsWithIds.put(R.id.a78, 17);
        sViewsWithIds.put(R.id.kj, 18);
        sViewsWithIds.put(R.id.kk, 19);
    }
    // views
    private final FrameLayout statusFrame;

    public MessageChatUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MessageChatUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding, handled by onFieldChange as id 0.
        super(bindingComponent, root, 1
            , (MessageChatUserFooter) bindings[5]
            , (MessageGiftsView) bindings[9]
            , (MessageChatHeader) bindings[7]
            , (EmojisView) bindings[10]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[15]
            , (FloatLayout) bindings[6]
            , (LinearLayout) bindings[12]
            , (FrameLayout) bindings[8]
            , (HollowLayout) bindings[18]
            , (HollowLayout) bindings[19]
            , (TextBinding) bindings[2]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (FrameLayout) bindings[11]
            , (MessageChatRecycleView) bindings[4]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[17]
            );
        this.statusFrame = (FrameLayout) bindings[1];
        // Only slots 1 and 0, the views not found by id or include, get a null tag.
        this.statusFrame.setTag(null);
        this.headerFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Cascades the full invalidation to the child so that its views refresh in the same pass.
        includedStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone is enough to report this binding as pending.
        if (includedStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Nothing is stored; every id is reported as set.
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding; any other id returns false.
            case 0 :
                return onStatusChanged((TextBinding) object, fieldId);
        default:
                return false;
        }
    }

    private boolean onStatusChanged(TextBinding statusBinding, int fieldId) {
        // Only field id 0 raises 0x1; other ids leave the mask unchanged and return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        // No view here depends on the mask, so it is reset unread; the child's bindings then run
        // through executeBindingsOn.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedStatus);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
