/*
 * Binds the contact-us layout: it finds a toolbar, four text views and the root LinearLayout by
 * id, and keeps a MiContactUsActivity reference for the layout's variable. invalidateAll sets bit
 * 2 and requests a rebind, and hasPendingBindings reports any set bit until the next pass. Setting
 * the activity changes neither the flags nor the views.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.setting.contact.MiContactUsActivity;
import com.galtavik.happy.ui.widgets.Toolbar;

/**
 * The activity variable is stored but used by no expression, so executeBindings() only clears the dirty bits.
 */
public final class ContactUsBinding extends ContactUsActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps five view ids to slots 1 to 5; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final LinearLayout container;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.a0h, 1);
        sViewsWithIds.put(R.id.i5, 2);
        sViewsWithIds.put(R.id.i6, 3);
        sViewsWithIds.put(R.id.a7b, 4);
        sViewsWithIds.put(R.id.a7c, 5);
    }

    private ContactUsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the toolbar and slots 2 to 5 are the text views, passed in slot order.
        super(bindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[3], (Toolbar) bindings[1], (TextView) bindings[4], (TextView) bindings[5]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public ContactUsBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root plus the five views mapped by id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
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
        // Only variable id 55 is accepted. The value is cast to MiContactUsActivity, so a value of
        // another type throws ClassCastException.
        if (55 != variableId) {
            return false;
        }
        setActivity((MiContactUsActivity) variable);
        return true;
    }

    @Override
    public final void setActivity(MiContactUsActivity activity) {
        // No dirty bit is set and no rebind is requested, so hasPendingBindings gives the same
        // answer before and after this call.
        this.activity = activity;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
