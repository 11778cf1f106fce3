package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.hoogo.hoogo.R;

/** The loading layer included in the payment pages: its root and its text. */
public class LoadingLayoutBinding extends PlainViewBinding {
    public final TextView loadingText;

    public LoadingLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // This searches only below root, which must not be null. The field is null if there is no
        // loading_text view.
        loadingText = root.findViewById(R.id.loading_text);
    }
}
