/*
 * Drives a FrameLayout holding an icon, an image and a progress bar from two boolean states.
 * setSelected and setChecked each store a value, set bit 1 or bit 2 in the dirty word, notify the
 * property and request a rebind; setVariable routes ids 9 and 25 to them and writes ids 69 and 53
 * into fields. executeBindings takes a snapshot of the flags and clears them under the lock. It
 * then derives the icon alpha and the visibility of the image and the progress bar, and applies
 * only the parts whose bits were set.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class MaterialBindingImpl extends MaterialBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all four slots come from mapBindings alone, and each one is cast and has its
     * tag cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout containerLayout;
    private final AppCompatImageView imageView;
    private final ProgressBar progressBar;
    /**
     * -1 sets every bit, so hasPendingBindings is true even before invalidateAll narrows the word
     * to 16.
     */
    private long mDirtyFlags = -1L;

    public MaterialBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private MaterialBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1]);
        // icon is the parent's field taken from slot 1. Clearing each tag here and below leaves
        // the views untagged once mapping is done.
        icon.setTag(null);
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.imageView = (AppCompatImageView) bindings[2];
        this.imageView.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone satisfies both the 17 and 19 masks in executeBindings, so a full
            // invalidation recomputes the alpha and both visibilities.
            mDirtyFlags = 16L;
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
        // Ids 9 and 25 go through the setters so that the dirty bit, change notification and
        // rebind request all happen. An unrecognised id returns false.
        if (9 == variableId) {
            setSelected(((Boolean) variable).booleanValue());
        } else if (25 == variableId) {
            setChecked(((Boolean) variable).booleanValue());
        } else if (69 == variableId) {
            this.material = (VCProto.Material) variable;
        } else if (53 == variableId) {
            this.enabled = (Boolean) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSelected(boolean Selected) {
        this.checked = Selected;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setChecked(boolean Checked) {
        // Stores into enabled. Bit 2 falls inside mask 19, so the next rebind recomputes both
        // visibilities but not the alpha.
        this.enabled = Checked;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    // Dirty bits: 1 = selected changed, 2 = checked changed, 16 = everything invalidated.
    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during the rest of this
            // method marks a new pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean checked = this.checked;
        boolean enable = this.enabled;
        float alphaFromState = 0;
        int ProgressBarVISIBLE = 0;
        int ImageViewVISIBLE = 0;
        // Bits 32 and above are set only in this local copy, to record which branch was taken;
        // they never go back into mDirtyFlags.
        if ((j & 17) != 0) {
            if ((j & 8192) != 0) {

                if (checked) {
                    j |= 64;
                } else {
                    j |= 32;
                }
            }
            if ((j & 17) != 0) {

                if (checked) {
                    j |= 256;
                } else {
                    j |= 128;
                }
            }
            if ((j & 512) != 0) {

                if (checked) {
                    j |= 4096;
                } else {
                    j |= 2048;
                }
            }
            // For example, checked true gives 0.5 and checked false gives 1.0.
            alphaFromState = checked ? 0.5f : 1.0f;
        }
        // A disabled state records bits 512 and 8192, which select the checked-dependent
        // visibilities below; an enabled state records 1024 and 16384.
        if ((j & 19) != 0) {

            if (enable) {

                j |= 1024;
                j |= 16384;
            } else {

                j |= 512;
                j |= 8192;
            }
        }
        if ((j & 8704) != 0) {
            if ((j & 8192) != 0) {
                if (checked) {
                    j |= 64;
                } else {
                    j |= 32;
                }
            }
            if ((j & 17) != 0) {

                if (checked) {
                    j |= 256;
                } else {
                    j |= 128;
                }
            }
            if ((j & 512) != 0) {

                if (checked) {
                    j |= 4096;
                } else {
                    j |= 2048;
                }
            }

            // Worked case after invalidateAll (j = 16) with enabled false and checked true: j
            // gains 512 and 8192, so the progress bar is VISIBLE and the image GONE. With checked
            // false, the result is the reverse.
            ProgressBarVISIBLE = ((j & 8192) != 0) ? (checked ? View.VISIBLE : View.GONE) : View.VISIBLE;

            ImageViewVISIBLE = ((j & 512) != 0) ? (checked ? View.GONE : View.VISIBLE) : View.VISIBLE;
        }

        if ((19 & j) != 0) {

            // When enabled is true, both views end up GONE whatever checked holds.
            ImageViewVISIBLE = enable ? View.GONE : ImageViewVISIBLE;

            ProgressBarVISIBLE = enable ? View.GONE : ProgressBarVISIBLE;
        }

        if ((17 & j) != 0) {
            // View.setAlpha exists from API 11, so older builds skip the alpha change.
            if (getBuildSdkInt() >= 11) {
                icon.setAlpha(alphaFromState);
            }
        }

        // Visibility is applied only when bit 1, 2 or 16 was pending, matching the mask used to
        // compute it.
        if ((19 & j) != 0) {

            this.imageView.setVisibility(ImageViewVISIBLE);
            this.progressBar.setVisibility(ProgressBarVISIBLE);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
