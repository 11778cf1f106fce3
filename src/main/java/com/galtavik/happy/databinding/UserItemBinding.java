/*
 * Binds one user to a list row. setUser stores the user, ORs bit 1 and requests a rebind, and
 * invalidateAll sets bit 2 for a full pass. When either bit is pending, executeBindings reads the
 * user's fields, picks a gender drawable and a bio text with a placeholder for an empty about-me,
 * and writes them to the views kept by UserProfileBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.weldania.core.dao.User;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.ShimmerLayout;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class UserItemBinding extends UserProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // Twelve ids fill slots 5 to 16; slots 0 to 4 are the tagged views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.a5j, 5);
        sViewsWithIds.put(R.id.xv, 6);
        sViewsWithIds.put(R.id.oa, 7);
        sViewsWithIds.put(R.id.pg, 8);
        sViewsWithIds.put(R.id.m7, 9);
        sViewsWithIds.put(R.id.a10, 10);
        sViewsWithIds.put(R.id.pi, 11);
        sViewsWithIds.put(R.id.nw, 12);
        sViewsWithIds.put(R.id.qw, 13);
        sViewsWithIds.put(R.id.pm, 14);
        sViewsWithIds.put(R.id.mm, 15);
        sViewsWithIds.put(R.id.co, 16);
    }

    public UserItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 17-slot array, and the constructor's casts must match each slot's
        // view type and base-class parameter position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private UserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[16], (FrameLayout) bindings[0], (ImageView) bindings[9],
                (ImageView) bindings[15], (ImageView) bindings[12], (ImageView) bindings[7], (TextView) bindings[1], (LinearLayout) bindings[8],
                (LinearLayout) bindings[11], (LinearLayout) bindings[14], (LinearLayout) bindings[13], (ShimmerLayout) bindings[6], (TextView) bindings[10],
                (TextView) bindings[3], (TextView) bindings[4], (RoundedImageView) bindings[5], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.name.setTag(null);
        this.distance.setTag(null);
        this.bio.setTag(null);
        this.lastSeen.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; bit 2 satisfies the mask 3 in executeBindings, so a full pass
            // writes all four views.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean hasVariable = true;
        // Id 12 is the only variable; any other id returns false.
        if (12 == variableId) {
            setUser((User) variable);
        } else {
            hasVariable = false;
        }
        return hasVariable;
    }

    @Override
    public final void setUser(User user) {
        this.user = user;
        synchronized (this) {
            // Locked so the bit cannot be lost while executeBindings swaps the flags out.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String entityID = null;
        Drawable drawableGender = null;
        User user = this.user;
        String aboutMe = null;
        String userName = null;
        boolean isAboutMeEmpty = false;
        // bit 0: user changed, bit 1: full rebind
        if ((dirtyFlags & 3L) != 0L) {
            int userGender = 0;
            // With a null user every field stays null and the gender stays 0.
            if (user != null) {
                aboutMe = user.getAboutMe();
                entityID = user.getEntityID();
                userName = user.getName();
                userGender = user.getGender();
            }
            // TextUtils.isEmpty is true for both null and an empty string, so either gets the
            // placeholder.
            isAboutMeEmpty = TextUtils.isEmpty(aboutMe);
            // Only a gender value of 2 selects drawable kh; every other value, including 0 for a
            // null user, selects kf.
            boolean gMale = userGender == 2;
            if ((dirtyFlags & 3L) != 0L) {
                if (isAboutMeEmpty) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (gMale) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // getDrawableFromResource loads the drawable through the given view's context.
            drawableGender = getDrawableFromResource(this.distance, gMale ? R.drawable.kh : R.drawable.kf);
        }
        String stringAbout = null;
        if ((dirtyFlags & 3L) != 0L) {
            // For example an about-me of an empty string shows the string resource hi, while any
            // non-empty text is shown as is.
            stringAbout = isAboutMeEmpty ? this.bio.getResources().getString(R.string.hi) : aboutMe;
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.name, entityID);
            ViewBindingAdapter.setBackground(this.distance, drawableGender);
            TextViewBindingAdapter.setText(this.bio, stringAbout);
            TextViewBindingAdapter.setText(this.lastSeen, userName);
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }
}
