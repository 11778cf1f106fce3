/*
 * Binds the settings layout to AbstractSettingBinding and wires a click on the title text to
 * logOut on the bound activity. setActivity and invalidateAll each set a dirty bit and request a
 * rebind. executeBindings then takes and clears the bits under the lock, reuses or creates one
 * LogOutClickHandler pointing at the current activity, and installs it on titleText. When no
 * activity is bound, it installs null instead. setVariable routes only id 55 to setActivity.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.setting.MiSettingActivity;
import com.galtavik.happy.ui.widgets.Toolbar;

public final class SettingBinding extends AbstractSettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and slot 1 has no id entry here. titleText is read from slot 1 and
        // its tag is cleared in the constructor, while a0h and xu supply toolbar and recyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a0h, 2);
        sViewsWithIds.put(R.id.xu, 3);
    }

    // Bit 0x1: activity changed; bit 0x2: full rebind requested.
    private long mDirtyFlags = -1L;
    /**
     * Created on the first binding pass with a non-null activity and kept afterwards, so a later
     * activity only replaces its value instead of creating a new handler.
     */
    private LogOutClickHandler clickHandler;
    private final LinearLayout mRootLayout;

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[3],
                (Toolbar) bindings[2]);
        this.titleText.setTag(null);
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, replacing any earlier bits. executeBindings treats
            // this bit like an activity change because it tests both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setActivity((MiSettingActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setActivity(MiSettingActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // ORs the bit so that a pending full rebind is kept. For example, right after
            // construction the flags are 0x2, and this call makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MiSettingActivity activity = this.activity;
        LogOutClickHandler clickAndroidViewViewOnClickListenerActivityLogOutAndroidViewViewLogOutClickHandler = null;

        // Either bit triggers the work: 0x1 comes from setActivity and 0x2 from invalidateAll, so
        // the 0x3 mask catches both.
        if ((dirtyFlags & 0x3L) != 0) {
            // The handler is reused and only attached while an activity is bound.
            if (activity != null) {
                if (clickHandler == null) {
                    clickAndroidViewViewOnClickListenerActivityLogOutAndroidViewViewLogOutClickHandler = new LogOutClickHandler();
                    clickHandler = clickAndroidViewViewOnClickListenerActivityLogOutAndroidViewViewLogOutClickHandler;
                } else {
                    clickAndroidViewViewOnClickListenerActivityLogOutAndroidViewViewLogOutClickHandler = clickHandler;
                }
                clickAndroidViewViewOnClickListenerActivityLogOutAndroidViewViewLogOutClickHandler.value = activity;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When activity is null, the local handler stays null, so this call clears any click
            // listener on titleText.
            this.titleText.setOnClickListener(clickAndroidViewViewOnClickListenerActivityLogOutAndroidViewViewLogOutClickHandler);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards a click to logOut on the activity held in value, passing the clicked view. value is
     * assigned only in executeBindings, before the handler is installed.
     */
    public static final class LogOutClickHandler implements View.OnClickListener {
        MiSettingActivity value;

        @Override
        public final void onClick(View view) {
            this.value.logOut(view);
        }
    }
}
