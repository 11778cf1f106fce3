/*
 * Drives a progress bar and the fade of the second image from the selected and loading flags. Each
 * setter stores its value, sets its dirty bit, notifies observers of the property and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and applies only the view
 * changes those bits reach. A change to selected alone updates the image alpha, while a change to
 * either flag recomputes the progress bar's visibility.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ProgressStateBindingImpl extends ProgressStateBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: selected changed, bit 1: loading changed, bit 2: full rebind
    private long mDirtyFlags;
    private final FrameLayout root;
    private final ProgressBar progressBar;

    static {
        // Only slots 3 to 5 are listed by id; slots 1 and 2, the second image and the progress
        // bar, are located by mapBindings through their binding tags, which the constructor then
        // clears.
        sViewsWithIds.put(R.id.a1f, 3);
        sViewsWithIds.put(R.id.o9, 4);
        sViewsWithIds.put(R.id.nv, 5);
    }

    public ProgressStateBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ProgressStateBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes firstImage, secondImage, thirdImage and label in that order, here
        // slots 5, 1, 4 and 3.
        super(bindingComponent, view, 0, (ImageView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.secondImage.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 9 goes to setSelected and id 25 to setLoading, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false. The value is cast to Boolean and
        // unboxed, so null or a non-Boolean value throws.
        boolean handled = true;
        switch (variableId) {
            case 9:
                setSelected(((Boolean) variable).booleanValue());
                break;
            case 25:
                setLoading(((Boolean) variable).booleanValue());
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public final void setSelected(boolean selected) {
        // The field is written before the dirty bit and the rebind request, so the pass that
        // follows reads the new value.
        this.mSelected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int visibility;
        float alpha;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both flags are read once after the flags are taken, so a setter call made during this
        // pass sets fresh bits for the next pass.
        boolean selected = this.mSelected;
        boolean loading = this.mLoading;
        // Mask 5 covers bit 0 or bit 2, a selected change or a full refresh. Example: selected
        // true gives an alpha of 0.5 and false gives 1.0; the 0.0 branches run only when mask 5 is
        // clear, and then no alpha is applied.
        if ((5 & dirtyFlags) != 0) {
            if ((5 & dirtyFlags) != 0) {
                if ((128 & dirtyFlags) != 0) {
                    if (selected) {
                        dirtyFlags |= 16;
                    } else {
                        dirtyFlags |= 8;
                    }
                }
                if ((5 & dirtyFlags) != 0) {
                    if (selected) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                if (selected) {
                    alpha = 0.5f;
                } else {
                    alpha = 1.0f;
                }
            } else {
                alpha = 0.0f;
            }
        } else {
            alpha = 0.0f;
        }
        // Bits 8 to 256 are set only on the local copy; of these, only 128, which is set when
        // loading is false, is read again below.
        if ((7 & dirtyFlags) != 0) {
            if ((7 & dirtyFlags) != 0) {
                if (loading) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            visibility = loading ? 8 : 0;
        } else {
            visibility = 0;
        }
        if ((128 & dirtyFlags) != 0) {
            if ((128 & dirtyFlags) != 0) {
                if (selected) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((5 & dirtyFlags) != 0) {
                if (selected) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            visibility = selected ? 0 : 8;
        }
        // This block runs whenever mask 7 is set and overwrites every earlier visibility choice.
        // The value applied is GONE (8) while loading; otherwise it is VISIBLE (0) when selected
        // and GONE when not. Example: loading false with selected true gives 0, and loading true
        // gives 8 whatever selected is.
        if ((dirtyFlags & 7) != 0) {
            if (loading) {
                visibility = 8;
            } else {
                visibility = selected ? 0 : 8;
            }
        }
        // View.setAlpha exists from API level 11, so older builds skip the fade.
        if ((5 & dirtyFlags) != 0 && getBuildSdkInt() >= 11) {
            this.secondImage.setAlpha(alpha);
        }
        if ((7 & dirtyFlags) != 0) {
            this.progressBar.setVisibility(visibility);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
