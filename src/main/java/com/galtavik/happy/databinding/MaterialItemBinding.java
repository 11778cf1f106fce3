/*
 * Binds a material tile, with a thumbnail, a check mark, a badge and a progress bar inside a
 * container, driven by five booleans and a VCProto.Material. Each setter stores its value, sets
 * its own dirty bit (loading 1, empty 2, material 4, checked 8, editable 16, disabled 32) and
 * requests a rebind, while invalidateAll sets bit 64 for a full pass. executeBindings takes and
 * clears the bits under the lock, works out each view property from the variables whose bits are
 * set, and writes only those properties. Bits from 128 up are set only in its local copy, to
 * record which branch was taken.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter2;
import com.galtavik.happy.support.mvvm.utility.ImageHelper;
import com.galtavik.happy.support.mvvm.utility.ImageSize;

public final class MaterialItemBinding extends MaterialBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final AppCompatImageView badgeView;
    private final AppCompatImageView checkView;
    private final FrameLayout container;
    /**
     * Starts as all bits set so nothing reads as clean before the constructor's invalidateAll() narrows it to
     * the full-rebind bit.
     */
    private long mDirtyFlags = -1;
    private final ProgressBar progressView;
    private final AppCompatImageView thumbView;

    static {
        sIncludes = null;
        // No view is found by id; all five, the root included, are located by tag.
        sViewsWithIds = null;
    }

    public MaterialItemBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: container, thumbView, checkView, badgeView and progressView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private MaterialItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.thumbView = (AppCompatImageView) bindings[1];
        this.thumbView.setTag(null);
        this.checkView = (AppCompatImageView) bindings[2];
        this.checkView.setTag(null);
        this.badgeView = (AppCompatImageView) bindings[3];
        this.badgeView.setTag(null);
        this.progressView = (ProgressBar) bindings[4];
        this.progressView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is the full-rebind bit, one above the six variable bits, so every mask in
            // executeBindings that contains it matches on the first pass.
            this.mDirtyFlags = 64;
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
        // The boolean variables are unboxed, so passing null for ids 9, 25, 47, 53 or 22 throws
        // NullPointerException. An unknown id returns false.
        if (9 == variableId) {
            setLoading(((Boolean) variable).booleanValue());
        } else if (25 == variableId) {
            setEmpty(((Boolean) variable).booleanValue());
        } else if (69 == variableId) {
            // Material has no setter override here, so this branch stores it and marks bit 4
            // itself.
            this.material = (VCProto.Material) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(69);
            super.requestRebind();
        } else if (47 == variableId) {
            setChecked(((Boolean) variable).booleanValue());
        } else if (53 == variableId) {
            setEditable(((Boolean) variable).booleanValue());
        } else if (22 != variableId) {
            return false;
        } else {
            setDisabled(((Boolean) variable).booleanValue());
        }
        return true;
    }

    @Override
    public final void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setEmpty(boolean empty) {
        this.empty = empty;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void setEditable(boolean editable) {
        this.editable = editable;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public final void setDisabled(boolean disabled) {
        this.disabled = disabled;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each variable is read once into a local after the lock is released, and every decision
        // below uses these copies.
        boolean loading = this.loading;
        boolean empty = this.empty;
        VCProto.Material material = this.material;
        boolean checked = this.checked;
        float alpha = 0.0f;
        boolean editable = this.editable;
        boolean disabled = this.disabled;
        // Mask 65 is loading or full rebind; it gives the thumbnail alpha, 0.5 while loading and
        // 1.0 otherwise.
        if ((dirtyFlags & 65) != 0) {
            if ((dirtyFlags & 8388608) != 0) {
                if (loading) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            if ((dirtyFlags & 65) != 0) {
                if (loading) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            if ((dirtyFlags & 524288) != 0) {
                if (loading) {
                    dirtyFlags |= 4194304;
                } else {
                    dirtyFlags |= 2097152;
                }
            }
            alpha = loading ? 0.5f : 1.0f;
        }
        // Mask 67 adds empty. A non-empty item sets branch bits 524288 and 8388608, and an empty
        // one sets 1048576 and 16777216; the visibility code below reads these bits.
        long emptyDirtyFlags = dirtyFlags & 67;
        if (emptyDirtyFlags != 0) {
            if (empty) {
                dirtyFlags = dirtyFlags | 1048576 | 16777216;
            } else {
                dirtyFlags = dirtyFlags | 524288 | 8388608;
            }
        }
        Drawable containerImpl = null;
        // Mask 68 is material or full rebind. A null material gives a null url rather than an
        // exception.
        String url = (dirtyFlags & 68) != 0 && material != null ? material.thumbUrl : null;
        // Mask 104 is checked, disabled or full rebind. An unchecked item sets 128, which controls
        // the badge visibility worked out further down.
        long checkedDirtyFlags = dirtyFlags & 104;
        if (checkedDirtyFlags != 0) {
            if (checked) {
                dirtyFlags |= 256;
            } else {
                dirtyFlags |= 128;
            }
        }
        // Mask 80 is editable or full rebind: editable picks drawable ic for the container
        // background, and otherwise ly.
        if ((dirtyFlags & 80) != 0) {
            if ((80 & dirtyFlags) != 0) {
                if (editable) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            if (editable) {
                containerImpl = getDrawableFromResource(this.container, R.drawable.ic);
            } else {
                containerImpl = getDrawableFromResource(this.container, R.drawable.ly);
            }
        }
        int badgeImageRes;
        // Mask 96 is disabled or full rebind: disabled picks badge image a4c, and otherwise a4s.
        if ((dirtyFlags & 96) != 0) {
            if ((96 & dirtyFlags) != 0) {
                if (disabled) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((dirtyFlags & 128) != 0) {
                if (disabled) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 131072;
                }
            }
            badgeImageRes = disabled ? R.drawable.a4c : R.drawable.a4s;
        } else {
            badgeImageRes = 0;
        }
        int progressVisibility;
        int checkViewVisibility;
        // 8912896 is 524288 | 8388608, so this block runs only when the empty check above ran and
        // found empty false.
        if ((dirtyFlags & 8912896) != 0) {
            if ((dirtyFlags & 8388608) != 0) {
                if (loading) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            if ((dirtyFlags & 65) != 0) {
                if (loading) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            if ((dirtyFlags & 524288) != 0) {
                if (loading) {
                    dirtyFlags |= 4194304;
                } else {
                    dirtyFlags |= 2097152;
                }
            }
            // For a non-empty item, the progress bar shows (0) while loading and hides (8)
            // otherwise; the check view is the reverse, 8 while loading and 0 otherwise.
            progressVisibility = (dirtyFlags & 8388608) != 0 && !loading ? 8 : 0;
            checkViewVisibility = (dirtyFlags & 524288) != 0 && loading ? 8 : 0;
        } else {
            checkViewVisibility = 0;
            progressVisibility = 0;
        }
        int badgeViewVisibility;
        // Bit 128 means the item was found unchecked; in that case the badge is hidden unless the
        // item is disabled.
        if ((dirtyFlags & 128) != 0) {
            if ((96 & dirtyFlags) != 0) {
                if (disabled) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((128 & dirtyFlags) != 0) {
                if (disabled) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 131072;
                }
            }
            badgeViewVisibility = !disabled ? 8 : 0;
        } else {
            badgeViewVisibility = 0;
        }
        long badgeDirtyFlags = dirtyFlags & 104;
        // Whenever the badge is rewritten, a checked item gets a visible badge, and an unchecked
        // one keeps the value from above, so it shows only when disabled.
        if (badgeDirtyFlags == 0 || checked) {
            badgeViewVisibility = 0;
        }
        long visibilityDirtyFlags = 67 & dirtyFlags;
        int progressViewVisibility;
        // An empty item hides both the check view and the progress bar whatever loading is. Trace:
        // empty false with loading true gives check 8 and progress 0; empty false with loading
        // false gives check 0 and progress 8; empty true gives 8 for both.
        if (visibilityDirtyFlags != 0) {
            if (empty) {
                checkViewVisibility = 8;
            }
            progressViewVisibility = empty ? 8 : progressVisibility;
        } else {
            checkViewVisibility = 0;
            progressViewVisibility = 0;
        }
        if ((80 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.container, containerImpl);
        }
        // View.setAlpha needs API level 11
        if ((65 & dirtyFlags) != 0 && getBuildSdkInt() >= 11) {
            this.thumbView.setAlpha(alpha);
        }
        if ((68 & dirtyFlags) != 0) {
            // This reloads only on material or full rebind. The a4b drawable is resolved against
            // thumbView, and the size is at least ImageHelper.getFilterItemSize().
            ImageBindingAdapter2.loadImage(this.thumbView, url, getDrawableFromResource(this.thumbView, R.drawable.a4b), null, ImageSize.createAtLeastSize(ImageHelper.getFilterItemSize()), null, null, null, null);
        }
        // Both views are written together because both depend on loading and empty.
        if (visibilityDirtyFlags != 0) {
            this.checkView.setVisibility(checkViewVisibility);
            this.progressView.setVisibility(progressViewVisibility);
        }
        if (badgeDirtyFlags != 0) {
            this.badgeView.setVisibility(badgeViewVisibility);
        }
        if ((dirtyFlags & 96) != 0) {
            this.badgeView.setImageResource(badgeImageRes);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
