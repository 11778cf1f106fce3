/*
 * Binds a FrameLayout holding an AppCompatImageButton to three values: an image resource index, a
 * selected flag and a size count. Each setter stores its value, sets its own dirty bit (index 0x1,
 * selected 0x2, count 0x4), notifies the matching property id and requests a rebind. invalidateAll
 * sets 0x8, which stands for everything. executeBindings takes and clears the bits under the lock,
 * then updates only the properties whose inputs changed: container width from selected, button
 * size from count, and image from index.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.galtavik.happy.support.mvvm.bindingadapter.ViewSizeBindingAdapter;

public final class ToggleImageButtonBinding extends ViewModelBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, mapBindings finds both views by their binding tags and fills the 2 slots
     * requested below.
     */
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags = -1L;

    /**
     * @param root 绑定的根控件
     */
    public ToggleImageButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private ToggleImageButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, bindings[0] != null ? FrameLayout.class.cast(bindings[0]) : null);
        {
            container.setTag(null);
        }
        imageButton = bindings[1] != null ? AppCompatImageButton.class.cast(bindings[1]) : null;
        {
            imageButton.setTag(null);
        }
        // 设置绑定的view
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if((dirtyFlags != (0))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is part of all three masks in executeBindings, so a full invalidation
            // reapplies every view property.
            dirtyFlags = (0x8);
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Each id is matched to the setter that notifies the same id. A null or wrongly typed
            // variable fails on the cast or the unboxing.
            case 60 : {
                // 传递对应值
                setIndex(((Integer) (variable)).intValue());
                return true;
            }
            case 31 : {
                // 传递对应值
                setSelected(((Boolean) (variable)).booleanValue());

                return true;
            }
            case 30 : {
                // 传递对应值
                setCount(((Integer) (variable)).intValue());

                return true;
            }
        }
        return false;
    }

    @Override
    public final void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public final void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    // 执行属性变化
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int Index = this.mIndex;
        boolean Selected = this.mSelected;
        int Count = this.mCount;
        int containerSize = 0;
        // Mask 0xa combines the selected bit 0x2 with the full-invalidation bit 0x8.
        long selectedFlags = dirtyFlags & 0xaL;

        if (selectedFlags != 0) {
            if (selectedFlags != 0) {
                if (Selected) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // 选中时为 WRAP_CONTENT(-2)，否则为 MATCH_PARENT(-1)
            containerSize = Selected ? -2 : -1;
        }

        // containerSize stays 0 unless selectedFlags was nonzero, and this check uses the same
        // mask, so the default of 0 is never applied.
        if (((0xaL & dirtyFlags) != 0)) {
            ViewSizeBindingAdapter.setLayoutWidth(this.container, containerSize);
        }
        // Example: after setCount(48) alone the flags are 0x4. 0x4 & 0xc is nonzero, so the button
        // becomes 48 by 48. 0x4 & 0xa and 0x4 & 0x9 are zero, so the container width and the image
        // stay as they were.
        if (((0xcL & dirtyFlags) != 0)) {
            ViewSizeBindingAdapter.setLayoutWidth(this.imageButton, Count);
            ViewSizeBindingAdapter.setLayoutHeight(this.imageButton, Count);
        }
        if (((0x9L & dirtyFlags) != 0)) {
            this.imageButton.setImageResource(Index);
        }
    }

    private final android.support.v7.widget.AppCompatImageButton imageButton;
}
