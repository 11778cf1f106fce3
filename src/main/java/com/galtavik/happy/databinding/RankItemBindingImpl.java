/*
 * Renders an AnchorRankItem into a ranking row. setVariable stores the item, sets dirty bit 0x1,
 * notifies observers and requests a rebind, while invalidateAll sets bit 0x2 for a full refresh.
 * executeBindings later takes and clears the bits under the lock, reads the item's card and rank,
 * and writes the avatar URL, nickname and rank text into the avatar, subtitle and rank views. The
 * remaining views are located but never written here.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.rank.AnchorRankItem;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class RankItemBindingImpl extends RankItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 4 to 8 are found by id; slots 0 to 3 come from layout tags, which is why exactly
        // those four views get setTag(null) in the constructor.
        viewsWithIds.put(R.id.lj, 4);
        viewsWithIds.put(R.id.j3, 5);
        viewsWithIds.put(R.id.nw, 6);
        viewsWithIds.put(R.id.a1b, 7);
        viewsWithIds.put(R.id.lh, 8);
    }

    /**
     * Bit 0x1 means the rank item changed and bit 0x2 means everything was invalidated;
     * executeBindings treats both alike by testing the mask 0x3.
     */
    private long dirtyFlags = -1;

    public RankItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private RankItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[0],
                (FrameLayout) bindings[5],
                (RoundedImageView) bindings[2],
                (ImageView) bindings[8],
                (ImageView) bindings[4],
                (ImageView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[1]);
        this.container.setTag(null);
        this.avatar.setTag(null);
        this.subtitle.setTag(null);
        this.rank.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 12 is the only id accepted here, and the same id is passed to notifyPropertyChanged; any
        // other id returns false and leaves state unchanged.
        if (12 == variableId) {
            this.mRankItem = (AnchorRankItem) variable;
            // The bit is set under the lock before the rebind is requested, so the scheduled pass
            // sees the change.
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared in one synchronized step, so a setVariable that arrives
        // during this pass sets a fresh bit and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AnchorRankItem rankItem = mRankItem;
        String rankItemCardNickName = null;
        String rankItemCardAvatarUrl = null;
        String rankItemRank = null;
        VCProto.AnchorVCard rankItemCard = null;
        int rankItemRank1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the card stays null and the rank stays 0, so the row shows "0"
                // and null goes to both the image loader and the subtitle; a rank of 3 becomes
                // "3".
                if (rankItem != null) {
                    // read RankItem.card
                    rankItemCard = rankItem.card;
                    // read RankItem.rank
                    rankItemRank1 = rankItem.rank;
                }
                // read RankItem.rank as text
                rankItemRank = String.valueOf(rankItemRank1);


                if (rankItemCard != null) {
                    // read RankItem.card.nickName
                    rankItemCardNickName = rankItemCard.nickName;
                    // read RankItem.card.avatarUrl
                    rankItemCardAvatarUrl = rankItemCard.avatarUrl;
                }
        }
        // This check repeats the one above, so views are written on exactly the passes where the
        // values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.avatar, rankItemCardAvatarUrl);
            TextViewBindingAdapter.setText(this.subtitle, rankItemCardNickName);
            TextViewBindingAdapter.setText(this.rank, rankItemRank);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
