/*
 * Binds a UserRankItem onto a ranked user row. The item's card supplies the avatar URL, the VIP
 * flag for the VIP icon and the nickname. The item's own rank number is shown as text in the level
 * view. setVariable marks bit 0 and requests a rebind, and invalidateAll sets bit 1.
 * executeBindings takes and clears both bits under the lock, then writes the four views when
 * either is set.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.rank.UserRankItem;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class RankUserBindingImpl extends RankUserBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // These ids fill slots 5 to 7. Slots 1 to 4 come from binding tags and slot 0 is the root,
        // eight slots in all.
        sViewsWithIds.put(R.id.lj, 5);
        sViewsWithIds.put(R.id.a3j, 6);
        sViewsWithIds.put(R.id.lh, 7);
    }

    public RankUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RankUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields this way: 0 container, 1 level, 2 avatar, 3 VIP icon, 4 nickname, 5
        // badge, 6 title, 7 crown.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (RoundedImageView) bindings[2], (ImageView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[6]);
        this.container.setTag(null);
        this.avatar.setTag(null);
        this.vipIcon.setTag(null);
        this.nickname.setTag(null);
        this.level.setTag(null);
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
        // Any other id returns false and changes nothing.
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
        String nickname = null;
        String stringUserLevel = null;
        boolean isVip = false;
        if ((dirtyFlags & 3) != 0) {
            VCProto.UserVCard userVCard=null;
            // Stays 0 when no item is set, so the level view then reads "0".
            int userRank = 0;
            if(item!=null) {
                userVCard = item.card;
                userRank = item.rank;
            }
            // The card is read only when present. A missing card leaves no avatar, no nickname and
            // isVip false, even when the item still carries a rank.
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

            // For example, rank 3 becomes "3". This runs whether or not an item was set.
            stringUserLevel= String.valueOf(userRank);
            // VISIBLE only when a card reports isVip; otherwise GONE.
            vipVisibility= isVip ? View.VISIBLE : View.GONE;
        }
        // The first pass after construction (flags 2) also passes this check, so all four views
        // are written before any item arrives.
        if ((dirtyFlags & 3) != 0) {
            ImageBindingAdapter.loadImage(this.avatar, userAvatar);
            this.vipIcon.setVisibility(vipVisibility);
            TextViewBindingAdapter.setText(this.nickname,nickname);
            TextViewBindingAdapter.setText(this.level, stringUserLevel);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
