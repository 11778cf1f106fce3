package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.TripleTextBinding;

/**
 * Dialog whose content is a three-text layout; contentBinding is null until the base constructor
 * has called createContentView.
 */
public final class ActionDialog extends BaseDialog {
    public TripleTextBinding contentBinding;

    public ActionDialog(Context context) {
        super(context);
    }

    @Override
    protected final View createContentView(ViewGroup parent) {
        // Inflated without attaching to the parent, because the base class adds it.
        contentBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dv, parent, false);
        return contentBinding.root;
    }
}
