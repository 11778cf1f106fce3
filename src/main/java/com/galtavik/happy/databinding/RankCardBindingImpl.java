/*
 * Binds a UserRankItem onto a ranking card. The item's card supplies an avatar URL for the photo,
 * a VIP flag that shows or hides the VIP badge, and a nickname for the rank text view. setVariable
 * stores the item, marks bit 0 dirty and requests a rebind. executeBindings takes and clears the
 * flags under the lock, then updates the three views when bit 0 or the invalidate-all bit 1 is
 * set.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.rank.UserRankItem;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class RankCardBindingImpl extends RankCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Views found by these ids fill slots 4 to 7. Slots 1 to 3 are found by binding tags and
        // slot 0 is the root, eight slots in all.
        sViewsWithIds.put(R.id.li, 4);
        sViewsWithIds.put(R.id.ku, 5);
        sViewsWithIds.put(R.id.qw, 6);
        sViewsWithIds.put(R.id.a3j, 7);
    }

    public RankCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields this way: 0 container, 1 photo, 2 VIP badge, 3 rank, 4 icon, 5
        // crown, 6 actions, 7 title. Only the root and the tag-mapped views have their tags
        // cleared below.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (ImageView) bindings[5], (RoundedImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[6], (TextView) bindings[3], (TextView) bindings[7]);
        this.container.setTag(null);
        this.photo.setTag(null);
        this.vipBadge.setTag(null);
        this.rank.setTag(null);
        setRootTag(root);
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
        // Any other id is refused without touching the item or the flags.
        if (12 != variableId) {
            return false;
        }
        this.item = (UserRankItem) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserRankItem item = this.item;
        String userAvatar = null;
        int vipVisibility = 0;
        String nickname=null;
        boolean isVip=false;
        if ((dirtyFlags & 3) != 0) {
            VCProto.UserVCard userVCard=null;
            if(item!=null)
                userVCard = item.card;
            if(userVCard!=null){
                isVip=userVCard.isVip;
                nickname=userVCard.nickName;
                userAvatar = userVCard.avatarUrl;
            }

            if ((dirtyFlags & 3) != 0) {
                if(isVip) {
                    dirtyFlags |= 8;
                }else{
                    dirtyFlags |= 4;
                }
            }
            // A card with isVip true gives VISIBLE; false, or no card at all, gives GONE.
            vipVisibility= isVip? View.VISIBLE : View.GONE;

        }
        // Uses the same mask, so the first pass after construction (flags 2) writes these views
        // even when no item has been set.
        if ((dirtyFlags & 3) != 0) {
            ImageBindingAdapter.loadImage(this.photo, userAvatar);
            this.vipBadge.setVisibility(vipVisibility);
            TextViewBindingAdapter.setText(this.rank,nickname);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
