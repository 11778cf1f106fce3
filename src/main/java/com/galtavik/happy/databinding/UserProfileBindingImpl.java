/*
 * Binds a user profile to its layout. The user's display name and country name go into two text
 * views, its avatar URL goes into the rounded image, and a press animator is attached to the
 * action button. Setting the user registers it for change notifications. Each setter or
 * notification sets a bit in dirtyFlags and requests a rebind, and executeBindings then reads and
 * clears the bits and updates only the views whose bits are set. All views are found through
 * layout tags, because no ID map is given.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter2;
import com.galtavik.happy.support.mvvm.utility.ImageSize;
import com.galtavik.happy.support.mvvm.utility.TextHelper;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;
import com.galtavik.happy.utility.ViewAnimationHelper;

public final class UserProfileBindingImpl extends UserProfileBinding3 {
    private static final ViewDataBinding.IncludedLayouts includedBindings = null;
    /**
     * Null, so mapBindings finds every view by its layout tag, not by ID.
     */
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bit 1 means the user was replaced or changed as a whole, bit 4 means user field 20 changed,
     * bit 8 means field 50 changed, and bit 16 means a full refresh.
     */
    private long dirtyFlags;
    private final TextView mboundView3;
    private final FrameLayout mboundView4;
    private final TextView nameText;

    public UserProfileBindingImpl(DataBindingComponent paramE, View paramView) {
        this(paramE, paramView, mapBindings(paramE, paramView, 5, includedBindings, viewsWithIds));
    }

    private UserProfileBindingImpl(DataBindingComponent paramE, View paramView, Object[] paramArrayOfObject) {
        // Declares one observed slot, which is used for the user. Slot 1 is the avatar and slot 4
        // the action button.
        super(paramE, paramView, 1, (RoundedImageView) paramArrayOfObject[1], (StateAnimatorButton) paramArrayOfObject[4]);
        this.dirtyFlags = -1;
        this.avatarImage.setTag(null);
        this.actionButton.setTag(null);
        this.mboundView4 = (FrameLayout) paramArrayOfObject[0];
        this.mboundView4.setTag(null);
        this.nameText = (TextView) paramArrayOfObject[2];
        this.nameText.setTag(null);
        this.mboundView3 = (TextView) paramArrayOfObject[3];
        this.mboundView3.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is the full-refresh bit. Every mask tested in executeBindings includes it, so all
            // views update.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int paramInt, Object paramObject) {
        // Returns false for any id other than 77 and 27, which tells the caller that this layout
        // has no such variable.
        if (77 == paramInt) {
            setUser((UserProfile) paramObject);
            return true;
        }
        if (27 == paramInt) {
            // Stores the flag without marking any view dirty. A null value throws a
            // NullPointerException when it is unboxed.
            this.enabled = (Boolean) paramObject;
            return true;
        }
        return false;
    }

    @Override
    public final void setUser(UserProfile paramUserProfile) {
        // Moves observed slot 0 from the previous user to this one, so later property changes on
        // the new user arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, paramUserProfile);
        this.user = paramUserProfile;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // Only slot 0 is registered, so changes reported for any other slot are ignored.
        if (paramInt1 != 0) {
            return false;
        }
        return onChangeUser((UserProfile) paramObject, paramInt2);
    }

    private boolean onChangeUser(UserProfile paramUserProfile, int paramInt) {
        // Field id 0 means the whole user changed and sets bit 1, which refreshes the name,
        // country and avatar. Id 20 sets bit 4 for the avatar only, id 50 sets bit 8 for the
        // country only, and any other id returns false and causes no rebind.
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        if (paramInt == 20) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        if (paramInt == 50) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long l4;
        synchronized (this) {
            // Takes the flags and clears them under the lock, so a change that arrives while the
            // views are updating sets new bits and triggers another pass instead of being lost.
            l4 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserProfile localUserProfile = this.user;
        String str2 = null;
        String str3;
        String str1;
        // 0x1D combines bits 1, 4, 8 and 16. For example, a change to field 50 gives flags 8,
        // which passes this test and 0x19 but fails 0x11 and 0x15, so only the country text is
        // recomputed and set.
        if ((0x1D & l4) != 0L) {
            str3 = null;
            if ((l4 & 0x11) != 0L) {
                str3 = TextHelper.formatDisplayName(localUserProfile);
            }
            str1 = null;
            if ((l4 & 0x19) != 0L) {
                String str5 = null;
                // When the user is null, str5 stays null and is still passed to getCountryName.
                if (localUserProfile != null) {
                    str5 = localUserProfile.getCountryCode();
                }
                str1 = TextHelper.getCountryName(str5);
            }
            if ((l4 & 0x15) != 0L) {
                if (localUserProfile != null) {
                    str2 = localUserProfile.getAvatarUrl();
                }
            }
        } else {
            str1 = null;
            str3 = null;
        }
        // Runs on bits 1, 4 or 16. The avatar loads from str2, which stays null when the user is
        // null, with a placeholder drawable and a minimum size read from a dimension resource.
        if ((l4 & 0x15) != 0L) {
            Drawable localDrawable = getDrawableFromResource(this.avatarImage, R.drawable.w3);
            ImageBindingAdapter2.loadImage(this.avatarImage, str2, localDrawable, null, ImageSize.createAtLeastSize((int) this.avatarImage.getResources().getDimension(R.dimen.ec)), null, null, null, null);
        }
        // Bit 16 is set only by invalidateAll, so the press animator is installed at construction
        // and on later full invalidations, not when the user changes.
        if ((l4 & 0x10) != 0L) {
            this.actionButton.setStateListAnimatorCompat(ViewAnimationHelper.getPressAnimator());
        }
        if ((l4 & 0x11) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, str3);
        }
        if ((l4 & 0x19) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, str1);
        }
    }
}
