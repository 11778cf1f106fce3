/*
 * An abstract binding for a dialog showing a title and a message, kept as public text view fields.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;
import com.galtavik.happy.ui.widgets.ShareDialog;

/**
 * A dialog with a title and a message.
 */
public abstract class TwoTextBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView messageText;
    /**
     * A share-action listener field for subclasses; this class only declares it.
     */
    protected ShareDialog.OnShareActionListener mListener;

    protected TwoTextBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            TextView titleText,
            TextView messageText) {
        super(bindingComponent, _root, localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
