/*
 * Shows a User on a card. setUser, called directly or through setVariable with id 77, stores the
 * user, sets dirty bit 0x1, notifies observers and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings takes and clears the bits under the lock, reads the name and avatar URL
 * through the User getters, loads the URL into the avatar and writes the name into statusText.
 * nameText is located by id but never written here.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.weldania.core.dao.User;

import com.hoogo.hoogo.R;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class UserCardBindingImpl extends UserCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only slot 3 is found by id; slots 0 to 2 come from layout tags, which the constructor
        // clears on frame, avatar and statusText.
        viewsWithIds.put(R.id.a2k, 3);
    }

    private long dirtyFlags = -1;

    public UserCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    /**
     * Slot 3, the id-matched view, becomes nameText, and tagged slot 2 becomes statusText.
     */
    private UserCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[0],
                (RoundedImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.frame.setTag(null);
        this.avatar.setTag(null);
        this.statusText.setTag(null);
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
        if (77 == variableId) {
            setUser((User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setUser(User User) {
        this.mUser = User;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of id 77 are notified, then requestRebind schedules executeBindings to apply
        // the new user.
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear happen in one lock, so a setUser during this pass sets a new bit for
        // a later pass rather than being erased.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        User user = mUser;
        String userName = null;
        String userAvatarURL = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null user leaves both strings null, so the loader gets a null URL and
                // statusText gets null text, and no getter is called on null.
                if (user != null) {
                    // read User.name
                    userName = user.getName();
                    // read User.avatarURL
                    userAvatarURL = user.getAvatarURL();
                }
        }
        // Runs on either bit: a new user (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.avatar, userAvatarURL);
            TextViewBindingAdapter.setText(this.statusText, userName);
        }
    }
}
