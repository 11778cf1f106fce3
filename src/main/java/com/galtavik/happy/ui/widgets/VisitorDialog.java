/*
 * Provides a visitor prompt dialog's content. It logs a show event on each createContentView call,
 * then inflates a data-bound layout into the public binding field. Callers reach the dialog's
 * views through that field.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.ThreeTextBinding;
import com.galtavik.happy.module.track.AnalyticsEvents;

/**
 * Visitor prompt dialog; binding is null until the content view is created.
 */
public final class VisitorDialog extends BaseDialog {

    public ThreeTextBinding binding;

    public VisitorDialog(Context context) {
        super(context);
    }

    @Override protected View createContentView(ViewGroup group) {
        AnalyticsEvents.logEvent("event_details_visitor_dialog_show");
        binding = (ThreeTextBinding) DataBindingUtil.inflate(LayoutInflater.from(group.getContext()), R.layout.eh, group, false);
        return binding.getRoot();
    }


}
