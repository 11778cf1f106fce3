/*
 * Binds a layout with three avatar views and a container whose backgrounds switch on one Boolean
 * variable, and it also exposes many other image, text and view slots. The constructor asks
 * mapBindings to find the views, hands each slot to the base class by index, clears the tags on
 * the bound views and marks everything dirty. setVariable stores the flag and sets dirty bit 0x1.
 * executeBindings later takes and clears the dirty bits under the object's lock, then applies four
 * backgrounds chosen by the flag.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class AvatarGridBinding extends AvatarGridBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indices in the array filled by mapBindings. Slots 0 to 4 are not
     * listed here; mapBindings fills them from the views' binding tags, which is why the
     * constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.a62, 5);
        sViewsWithIds.put(R.id.l7, 6);
        sViewsWithIds.put(R.id.l8, 7);
        sViewsWithIds.put(R.id.l9, 8);
        sViewsWithIds.put(R.id.m_, 9);
        sViewsWithIds.put(R.id.ma, 10);
        sViewsWithIds.put(R.id.mb, 11);
        sViewsWithIds.put(R.id.l2, 12);
        sViewsWithIds.put(R.id.l3, 13);
        sViewsWithIds.put(R.id.l4, 14);
        sViewsWithIds.put(R.id.l_, 15);
        sViewsWithIds.put(R.id.la, 16);
        sViewsWithIds.put(R.id.lb, 17);
        sViewsWithIds.put(R.id.a2t, 18);
        sViewsWithIds.put(R.id.a2u, 19);
        sViewsWithIds.put(R.id.a2v, 20);
        sViewsWithIds.put(R.id.nx, 21);
        sViewsWithIds.put(R.id.ny, 22);
        sViewsWithIds.put(R.id.nz, 23);
    }

    /**
     * Root-side constraint layout whose background follows the selected flag, alongside the three
     * avatars.
     */
    private final ConstraintLayout constraintLayout;

    private final FrameLayout frameLayout;

    /**
     * Bit 0x1 means the selected variable changed and bit 0x2 means a full invalidate. It starts
     * at -1, so every bit is set until the first pass. It is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public AvatarGridBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 24 is the slot count, one more than the highest index (23) in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private AvatarGridBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the widget type the base constructor expects, in its parameter order;
        // a slot of another type fails with ClassCastException here. A local field count of 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[15]
                , (ImageView) bindings[16]
                , (ImageView) bindings[17]
                , (RoundedImageView) bindings[9]
                , (RoundedImageView) bindings[10]
                , (RoundedImageView) bindings[11]
                , (ImageView) bindings[21]
                , (ImageView) bindings[22]
                , (ImageView) bindings[23]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[5]
        );
        this.frameLayout = (FrameLayout) bindings[0];
        // Clears the binding marker tag now that the view is captured in a field.
        this.frameLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.avatarFirst.setTag(null);
        this.avatarSecond.setTag(null);
        this.avatarThird.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Called last so the first pass only runs once every field above is assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidate bit; executeBindings tests the mask 0x3, so either
            // this bit or the variable bit triggers the same full refresh.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still set; this binding has no included child bindings
            // to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 15 is the selected flag; any other id returns false so the caller knows it
        // was not handled here.
        if (15 == variableId) {
            this.selected = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(15);
            // Schedules executeBindings to run later rather than running it now.
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        Drawable avatarSecondBorderDrawable = null;
        Drawable avatarSecondAndroidDrawableU5 = null;
        Drawable avatarFirstAvatarBorderDrawableSelectedSelectedAvatarFirstAndroidDrawableU0 = null;
        Drawable backgroundHistoryBorderDrawableSelectedOvalImgEditProBorderRing2Background1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                // These extra bits record which branch the flag took, on the local copy only; the
                // tests below look only at 0x3.
                if (selected) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            // Each drawable is loaded against the view it is later applied to;
            // avatarSecondBorderDrawable, for example, is loaded for avatarThird and set on it.
            // With selected true each avatar gets u0 and the container gets q3; with false they
            // get u4 and q4.
            avatarSecondAndroidDrawableU5 = selected ? getDrawableFromResource(avatarSecond, R.drawable.u0) : getDrawableFromResource(avatarSecond, R.drawable.u4);
            avatarFirstAvatarBorderDrawableSelectedSelectedAvatarFirstAndroidDrawableU0 = selected ? getDrawableFromResource(avatarFirst, R.drawable.u0) : getDrawableFromResource(avatarFirst, R.drawable.u4);
            avatarSecondBorderDrawable = selected ? getDrawableFromResource(avatarThird, R.drawable.u0) : getDrawableFromResource(avatarThird, R.drawable.u4);
            backgroundHistoryBorderDrawableSelectedOvalImgEditProBorderRing2Background1 = selected ? getDrawableFromResource(constraintLayout, R.drawable.q3) : getDrawableFromResource(constraintLayout, R.drawable.q4);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // On the first pass the flags are -1 or 2, so this block always runs once after
            // construction.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.constraintLayout, backgroundHistoryBorderDrawableSelectedOvalImgEditProBorderRing2Background1);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.avatarFirst, avatarFirstAvatarBorderDrawableSelectedSelectedAvatarFirstAndroidDrawableU0);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.avatarSecond, avatarSecondAndroidDrawableU5);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.avatarThird, avatarSecondBorderDrawable);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (count 0), so no field change
        // can trigger a rebind.
        return false;
    }

}
