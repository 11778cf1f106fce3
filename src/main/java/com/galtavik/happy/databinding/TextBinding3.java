/*
 * Binds a row with a rounded avatar, an icon and a label: the avatar gets the current user's
 * avatar URL from LiveHelper, and the label gets the text set through setText. setVariable with id
 * 1 delegates to setText, which stores the string, sets bit 1, notifies listeners and schedules a
 * rebind. invalidateAll() sets bit 2. executeBindings() clears the bits under the lock, reloads
 * the avatar only on bit 2 and rewrites the label on either bit. The icon is found by id and left
 * unbound.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class TextBinding3 extends TextBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout root;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // The icon view with id R.id.n2 goes to slot 3. Slots 1 and 2, the avatar and the label,
        // have their tags cleared in the constructor.
        viewsWithIds.put(R.id.n2, 3);
    }

    public TextBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private TextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
        );
        this.avatar.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces a pending bit 1, but the label is still rewritten, since
            // executeBindings() tests bits 1 and 2 together.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String text = this.text;
        // Example: setText("hi") leaves the flags at 1, so only the label changes to "hi". A null
        // text clears the label.
        if ((dirtyFlags & 2) != 0) {
            ImageBindingAdapter.loadImage(this.avatar, LiveHelper.getCurrentUserAvatarUrl());
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
