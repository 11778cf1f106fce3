/*
 * Renders the card of an AnchorRankItem into a rank list view. setRankItem, called directly or
 * through setVariable with id 12, stores the item, raises dirty bit 0x1, notifies observers and
 * requests a rebind; invalidateAll raises bit 0x2. executeBindings snapshots and clears the bits
 * under the lock, then loads the card's avatar URL into the avatar and puts its nickname into the
 * subtitle. Unlike RankItemBindingImpl, no rank number is written.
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
import com.galtavik.happy.module.rank.AnchorRankItem;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class RankListBindingImpl extends RankListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 3 to 7 are found by id; slots 0 to 2 come from layout tags, so exactly those three
        // views (container, avatar, subtitle) have their tags cleared.
        viewsWithIds.put(R.id.li, 3);
        viewsWithIds.put(R.id.ku, 4);
        viewsWithIds.put(R.id.qw, 5);
        viewsWithIds.put(R.id.nw, 6);
        viewsWithIds.put(R.id.a1b, 7);
    }

    /**
     * Bit 0x1 means the rank item changed and bit 0x2 means full invalidation; the initial -1 is
     * replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public RankListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private RankListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[0],
                (ImageView) bindings[4],
                (RoundedImageView) bindings[1],
                (ImageView) bindings[3],
                (ImageView) bindings[6],
                (LinearLayout) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[2]);
        this.container.setTag(null);
        this.avatar.setTag(null);
        this.subtitle.setTag(null);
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
        // setVariable delegates here, so both entry points share the same flag and notification
        // steps; any other id returns false.
        if (12 == variableId) {
            setRankItem((AnchorRankItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setRankItem(AnchorRankItem RankItem) {
        // Accepts null; executeBindings then hands null to both the image loader and the subtitle.
        this.mRankItem = RankItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing under one lock means a setRankItem during this pass leaves its bit
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AnchorRankItem rankItem = mRankItem;
        String rankItemCardNickName = null;
        String rankItemCardAvatarUrl = null;
        VCProto.AnchorVCard rankItemCard = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The card is read only when an item exists, and its fields only when a card
                // exists, so a missing item or card leaves both strings null rather than throwing.
                if (rankItem != null) {
                    // read RankItem.card
                    rankItemCard = rankItem.card;
                }


                if (rankItemCard != null) {
                    // read RankItem.card.nickName
                    rankItemCardNickName = rankItemCard.nickName;
                    // read RankItem.card.avatarUrl
                    rankItemCardAvatarUrl = rankItemCard.avatarUrl;
                }
        }
        // Same mask as above, so the views are written only on passes where the values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.avatar, rankItemCardAvatarUrl);
            TextViewBindingAdapter.setText(this.subtitle, rankItemCardNickName);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
