/*
 * Binds a text string to the textView of a single-text layout through
 * TextViewBindingAdapter.setText. setText, or setVariable, stores the text, sets dirty bit 1 and
 * requests a rebind. executeBindings clears the flags under the lock and writes the text when bit
 * 1 or the full-rebind bit is set.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TextUrlBinding extends TextUrlBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // No view is reached by id alone; both views are found by tag.
        sViewsWithIds = null;
    }

    public TextUrlBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: container in slot 0 and textView in slot 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private TextUrlBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[0], (TextView) bindings[1]);
        this.container.setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full rebind and bit 1 the text; executeBindings() applies the text for either.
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
        // Only variable id 65 is accepted. The value is cast to String and may be null.
        if (65 != variableId) {
            return false;
        }
        setText((String) variable);
        return true;
    }

    @Override
    public final void setText(String string) {
        this.text = string;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String thisText = this.text;
        if ((3 & dirtyFlags) != 0) {
            // This also runs on the first pass, so the text view is set even while text is still
            // null.
            TextViewBindingAdapter.setText(this.textView, thisText);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }
}
