/*
 * Binds a user card to an AnchorInfo (variable 73) and a User (variable 12). Dirty bit 1 marks the
 * item, bit 2 the user and bit 4 a full invalidation. executeBindings writes the item's distance
 * into ageText and the user's name into statusText, each only when its own bit or the invalidation
 * bit is set, so setting one value leaves the other view untouched.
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

import co.weldania.core.dao.User;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.discovery.model.AnchorInfo;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class UserCardBinding2 extends UserCardBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Slots 3 to 10 come from these ids. mapBindings finds slot 0 (the root) and slots 1 and 2
        // (ageText and statusText, the two views that executeBindings writes) without the table.
        viewIds.put(R.id.a5j, 3);
        viewIds.put(R.id.pg, 4);
        viewIds.put(R.id.m7, 5);
        viewIds.put(R.id.a10, 6);
        viewIds.put(R.id.ob, 7);
        viewIds.put(R.id.pm, 8);
        viewIds.put(R.id.mm, 9);
        viewIds.put(R.id.a1p, 10);
    }

    public UserCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    private UserCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: icon comes from slot 5, badgeIcon from 9,
        // titleText from 7, infoRow from 4, detailRow from 8, ageText from 1, genderText from 6,
        // distanceText from 10, photo from 3 and statusText from 2.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (ImageView) bindings[5], (ImageView) bindings[9], (TextView) bindings[7], (LinearLayout) bindings[4], (LinearLayout) bindings[8], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[10], (RoundedImageView) bindings[3], (TextView) bindings[2]);
        this.root.setTag(null);
        this.ageText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 on its own makes both the item mask and the user mask non-zero, so the first
            // bind fills both texts.
            this.mDirtyFlags = 4;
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
        if (73 == variableId) {
            setItem((AnchorInfo) variable);
        } else if (12 != variableId) {
            // Ids other than 73 and 12 return false and leave both fields unchanged.
            return false;
        } else {
            setUser((User) variable);
        }
        return true;
    }

    @Override
    public final void setItem(AnchorInfo Item) {
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of this binding hear about property 73 before the rebind is scheduled.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public final void setUser(User User) {
        this.user = User;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long itemDistanceAndUserNameCopy;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setter that runs during the
            // bind leaves its bit for the next pass.
            itemDistanceAndUserNameCopy = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AnchorInfo item = this.item;
        User user = this.user;
        String userName = null;
        long itemDirty = 5 & itemDistanceAndUserNameCopy;
        // Example: after setItem alone (flags 1), itemDirty is 1 and userDirty is 0, so only
        // ageText is rewritten. The text is String.valueOf of item.distance, with 0L used when
        // item is null.
        String itemDistanceJavaLangString = itemDirty != 0 ? String.valueOf(item != null ? item.distance : 0L) : null;
        long userDirty = 6 & itemDistanceAndUserNameCopy;
        // A null user leaves userName null, and that null is still written to statusText when bit
        // 2 or bit 4 is set.
        if (userDirty != 0 && user != null) {
            userName = user.getName();
        }
        if (itemDirty != 0) {
            TextViewBindingAdapter.setText(this.ageText, itemDistanceJavaLangString);
        }
        if (userDirty != 0) {
            TextViewBindingAdapter.setText(this.statusText, userName);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
