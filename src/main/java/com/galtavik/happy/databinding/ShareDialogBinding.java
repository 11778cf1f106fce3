package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import com.galtavik.happy.ui.widgets.ShareDialog;

/**
 * The share dialog: one button per app to share to; each button's tag is its position in the app arrays.
 */
public abstract class ShareDialogBinding extends ViewDataBinding {
    public final LinearLayout root;
    /**
     * Null until a subclass assigns it in setListener.
     */
    protected ShareDialog.OnShareActionListener mListener;

    protected ShareDialogBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            LinearLayout root) {
        super(bindingComponent, _root, localFieldCount);
        this.root = root;
    }

    public abstract void setListener(ShareDialog.OnShareActionListener listener);
}
