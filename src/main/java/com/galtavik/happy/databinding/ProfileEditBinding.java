/*
 * Binds the profile edit layout. The constructor maps four slots and registers one observable
 * local field, which onFieldChange routes to onChangeUserProfile. Whole-object changes to that
 * field set dirty bit 1, and invalidateAll sets bit 4; executeBindings clears both without
 * touching any view. setVariable stores the view model and user profile directly, without setting
 * dirty flags or requesting a rebind.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.mine.listener.MenuClickListener;
import com.galtavik.happy.ui.widgets.Toolbar;

public final class ProfileEditBinding extends ProfileEditBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // All three child views are found by id: the toolbar in slot 1, the edit text in slot 2
        // and the title in slot 3. Slot 0 is the LinearLayout root.
        sparseIntArray.put(R.id.a0h, 1);
        sViewsWithIds.put(R.id.im, 2);
        sViewsWithIds.put(R.id.a2j, 3);
    }

    public ProfileEditBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the observed UserProfile.
        super(bindingComponent, view, 1, (EditText) bindings[2], (Toolbar) bindings[1], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing is the whole pass; no view reads userProfile or viewModel here.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered; any other id returns false, so no rebind is
        // requested.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeUserProfile((UserProfile) object, fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 55 takes a MenuClickListener and id 77 a UserProfile; a value of the wrong type fails
        // the cast with a ClassCastException.
        if (55 == variableId) {
            this.viewModel = (MenuClickListener) variable;
        } else if (77 != variableId) {
            return false;
        } else {
            this.userProfile = (UserProfile) variable;
        }
        return true;
    }

    private boolean onChangeUserProfile(UserProfile userProfile, int fieldId) {
        // fieldId 0 means the whole object changed. Any other fieldId returns false and leaves the
        // flags alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
