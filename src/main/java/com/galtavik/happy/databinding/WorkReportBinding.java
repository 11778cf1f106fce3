/*
 * Binds a single text view that is also the root: its text comes from formatting the work report,
 * and its background switches between two drawables with the selected flag. Setters mark bit 0x1
 * for the report and 0x2 for selection, and invalidateAll sets 0x8. executeBindings snapshots and
 * clears these under the lock and recomputes only the values whose bits are set. The position
 * variable is stored but never marks a bit or triggers a rebind, and nothing here reads it.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.hoogo.hoogo.R;

public final class WorkReportBinding extends BaseWorkReportBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids or includes: the one slot holds the root label.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public WorkReportBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WorkReportBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable 18 is set inline rather than through a setter, with the same flag, notify
            // and rebind steps as setSelected.
            case 18 : {
                this.workReport = (co.weldania.core.types.WorkReport) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(18);
                super.requestRebind();
                return true;
            }
            case 17 : {
                // Unboxing cast: a null value throws NullPointerException.
                setSelected((boolean) variable);
                return true;
            }
            case 35 : {
                // Stored only: with no dirty bit or rebind, changing position alone leaves the
                // label as it was.
                this.position = (int) variable;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        android.graphics.drawable.Drawable labelBackground = null;
        java.lang.String labelWorkReportFormatWorkReportIndexTimeWorkReport = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.weldania.core.types.WorkReport workReport = this.workReport;
        boolean selected = this.selected;
        // 0xb covers report, selection or full rebind; for example, after setSelected(true) alone
        // the flags are 0x2, so the background is recomputed while the text is left as it was.
        if ((dirtyFlags & 0xbL) != 0) {
                if ((dirtyFlags & 0x9L) != 0) {
                    // read com.galtavik.happy.support.mvvm.utility.TextHelper.formatWorkReportIndexTime(workReport)
                    labelWorkReportFormatWorkReportIndexTimeWorkReport = com.galtavik.happy.support.mvvm.utility.TextHelper.formatWorkReportIndexTime(workReport);
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    // A full rebind with selected still false picks the ki drawable.
                    if (selected) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                    // read selected ? @drawable/ys : @drawable/ki
                    labelBackground = selected ? getDrawableFromResource(this.label, R.drawable.ys) : getDrawableFromResource(this.label, R.drawable.ki);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.label, labelBackground);
        }
        // 0x9 covers report or full rebind, so the text is set on the first pass even when no
        // report has been given.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelWorkReportFormatWorkReportIndexTimeWorkReport);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): workReport
        flag 1 (0x2L): selected
        flag 3 (0x8L): null
        flag 4 (0x10L): selected ? @drawable/ys : @drawable/ki == false
        flag 5 (0x20L): selected ? @drawable/ys : @drawable/ki == true
    flag mapping end*/
}
