/*
 * Binds the anchor chat layout. mapBindings fills 21 slots: 18 found by id, one filled from the
 * included status layout, and the two remaining slots, which are the root and the view hosting the
 * include. The only observed field is that included binding, as local field 0. A change it reports
 * with field id 0 sets dirty bit 0x1, while invalidateAll sets 0x2 and also invalidates the child.
 * executeBindings clears the mask and runs the child's bindings, and hasPendingBindings checks
 * both this mask and the child.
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
import com.galtavik.happy.module.chat.footer.MessageChatAnchorFooter;
import com.galtavik.happy.module.chat.footer.gift.MessageGiftsView;
import com.galtavik.happy.module.chat.footer.sticker.EmojisView;
import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.FloatLayout;
import com.galtavik.happy.ui.widgets.HollowLayout;

public final class MessageChatAnchorBindingImpl extends MessageChatAnchorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 21 is the total slot count and matches the mapBindings call below.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // View slot 1 hosts a single include named layout_anchor_sms_status, whose binding is
        // placed in slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_anchor_sms_status"}, new int[]{2}, new int[]{R.layout.hb});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 20 are looked up by id; each number must match the index used in the cast
        // list of the private constructor.
        sViewsWithIds.put(R.id.wl, 3);
        sViewsWithIds.put(R.id.vj, 4);
        sViewsWithIds.put(R.id.ec, 5);
        sViewsWithIds.put(R.id.zz, 6);
        sViewsWithIds.put(R.id.jf, 7);
        sViewsWithIds.put(R.id.ee, 8);
        sViewsWithIds.put(R.id.jz, 9);
        sViewsWithIds.put(R.id.ed, 10);
        sViewsWithIds.put(R.id.ef, 11);
        sViewsWithIds.put(R.id.vh, 12);
        sViewsWithIds.put(R.id.jn, 13);
        sViewsWithIds.put(R.id.vf, 14);
        sViewsWithIds.put(R.id.vg, 15);
        sViewsWithIds.put(R.id.gt, 16);
        sViewsWithIds.put(R.id.gs, 17);
        sViewsWithIds.put(R.id.a78, 18);
        sViewsWithIds.put(R.id.ki, 19);
        sViewsWithIds.put(R.id.kl, 20);
    }

    public MessageChatAnchorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MessageChatAnchorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which onFieldChange handles as id 0 for the included status binding.
        super(bindingComponent, root, 1
            , (MessageChatAnchorFooter) bindings[5]
            , (MessageGiftsView) bindings[10]
            , (MessageChatHeader) bindings[8]
            , (EmojisView) bindings[11]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[16]
            , (FloatLayout) bindings[7]
            , (LinearLayout) bindings[13]
            , (FrameLayout) bindings[9]
            , (HollowLayout) bindings[19]
            , (LinearLayout) bindings[20]
            , (LayoutAnchorSmsStatusBinding) bindings[2]
            , (ImageView) bindings[14]
            , (TextView) bindings[15]
            , (FrameLayout) bindings[12]
            , (MessageChatRecycleView) bindings[4]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[6]
            , (ImageView) bindings[18]
            );
        // Slots 1 and 0 are the two views found neither by id nor through the include, and only
        // they get a null tag.
        this.rootLayout.setTag(null);
        this.bottomFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Also forces the child to rebind fully, so a parent invalidation refreshes the status
        // layout too.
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
        // A child with queued work keeps this binding pending even when its own mask is zero.
        if (includedStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables exist; every id is reported as set and the value is dropped.
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one; any other id returns false without touching the mask.
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((LayoutAnchorSmsStatusBinding) object, fieldId);
        default:
                return false;
        }
    }

    private boolean onStatusChanged(LayoutAnchorSmsStatusBinding statusBinding, int fieldId) {
        // Only field id 0 raises 0x1 and returns true; any other id from the child returns false
        // and leaves this mask untouched.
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
        // The mask is cleared without being read because no view in this layout depends on it; the
        // child's own bindings then run through executeBindingsOn.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedStatus);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
