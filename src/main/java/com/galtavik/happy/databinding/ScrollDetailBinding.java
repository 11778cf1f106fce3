/*
 * Binds a scrolling profile layout to ProfileDetailBinding2, showing the title in the status text
 * and switching the action row between two looks based on the selected flag. setTitle and
 * setSelected each set their own dirty bit, notify the property and request a rebind, and
 * invalidateAll sets a third bit that covers everything. executeBindings takes a locked snapshot
 * of the bits and reads both variables. It then updates the status text for title changes and the
 * action row's background, clickability, label and text colour for selection changes.
 */
package com.galtavik.happy.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ScrollDetailBinding extends ProfileDetailBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the title changed, bit 2 that selection changed, and bit 4 a full invalidate.
     * The field starts at -1 until the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1;
    /**
     * Root scroll view from slot 0; the base class has no field for it.
     */
    private final ScrollView scrollView;

    static {
        // Slots 1 to 3 (status text, action layout, action text) are missing from this map.
        // mapBindings finds them by their layout tags, which the constructor clears.
        sViewsWithIds.put(R.id.a52, 4);
        sViewsWithIds.put(R.id.a5c, 5);
        sViewsWithIds.put(R.id.a5a, 6);
        sViewsWithIds.put(R.id.a5_, 7);
        sViewsWithIds.put(R.id.a5b, 8);
        sViewsWithIds.put(R.id.rw, 9);
        sViewsWithIds.put(R.id.a58, 10);
        sViewsWithIds.put(R.id.a59, 11);
        sViewsWithIds.put(R.id.a56, 12);
    }
    public ScrollDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ScrollDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[9], (ImageView) bindings[4], (TextView) bindings[1], (RelativeLayout) bindings[2], (TextView) bindings[3], (ProgressBar) bindings[12], (RelativeLayout) bindings[10], (TextView) bindings[11], (ProgressBar) bindings[7], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[5]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.statusText.setTag(null);
        this.actionLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 63 is the title and id 71 the selected flag; other ids return false. A non-Boolean
        // for id 71 throws ClassCastException, and null throws NullPointerException on unboxing.
        if (63 == variableId) {
            setTitle((String) variable);
        } else if (71 != variableId) {
            variableSet = false;
        } else {
            setSelected(((Boolean) variable).booleanValue());
        }
        return variableSet;
    }

    @Override
    public final void setTitle(String title) {
        // The field is written before the dirty bit so the rebind that follows reads the new
        // title.
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public final void setSelected(boolean selected) {
        // Sets bit 2, which only the action-row block in executeBindings tests.
        this.mSelected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        int colorFromResource;
        boolean flag;
        String label;
        String buttonLabel = null;
        Drawable item;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both variables are read after the snapshot, so any value set before it is used even if
        // its bit arrived in an earlier pass.
        label = this.mTitle;
        boolean selected = this.mSelected;
        // Mask 6 covers a selection change (2) or a full invalidate (4); the label, drawable,
        // clickability and colour are all derived inside this block.
        if ((dirtyFlags & 6) != 0) {
            if ((dirtyFlags & 6) != 0) {
                if (selected) {
                    dirtyFlags = ((dirtyFlags | 16) | 64) | 256;
                } else {
                    dirtyFlags = ((dirtyFlags | 8) | 32) | 128;
                }
            }
            Resources resources;
            int i;
            TextView textView;
            int i2;
            String label2;
            // Example: after setSelected(true) the snapshot is 2. The label comes from
            // R.string.lm, the background from R.drawable.m1, the colour from R.color.gv, and the
            // row becomes non-clickable. With false, R.string.x8, R.drawable.lz and R.color.h9 are
            // used and the row is clickable.
            if (selected) {
                resources = this.actionText.getResources();
                i = R.string.lm;
                label2 = resources.getString(i);
            } else {
                resources = this.actionText.getResources();
                i = R.string.x8;
                label2 = resources.getString(i);
            }
            RelativeLayout relativeLayout;
            if (selected) {
                relativeLayout = this.actionLayout;
                i = R.drawable.m1;
                item = getDrawableFromResource(relativeLayout, i);
            } else {
                relativeLayout = this.actionLayout;
                i = R.drawable.lz;
                item = getDrawableFromResource(relativeLayout, i);
            }
            // The action row accepts clicks only while not selected.
            boolean buttonClickable = !selected;
            if (selected) {
                textView = this.actionText;
                i2 = R.color.gv;
                colorFromResource = getColorFromResource(textView, i2);
            } else {
                textView = this.actionText;
                i2 = R.color.h9;
                colorFromResource = getColorFromResource(textView, i2);
            }
            buttonLabel = label2;
            flag = buttonClickable;
        } else {
            // These defaults are never applied, because the apply step below also requires bit 2
            // or 4.
            colorFromResource = 0;
            flag = false;
            item = null;
        }
        // Mask 5 is title (1) or full (4). Example: setTitle alone gives a snapshot of 1, so only
        // the status text is updated and the action row is left as it was.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.statusText, label);
        }
        if ((dirtyFlags & 6) != 0) {
            // All four properties are written together, so the row's look never mixes the selected
            // and unselected states.
            ViewBindingAdapter.setBackground(this.actionLayout, item);
            this.actionLayout.setClickable(flag);
            TextViewBindingAdapter.setText(this.actionText, buttonLabel);
            this.actionText.setTextColor(colorFromResource);
        }
    }
}
