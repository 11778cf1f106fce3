/*
 * Abstract binding of an activity entry. It holds the root frame, the content layout and the
 * breathing view, and leaves setting the click listener to a subclass.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import com.galtavik.happy.module.activities.view.ChatEntryView;

/**
 * An activity entry icon.
 */
public abstract class ActivityEntryBinding extends ViewDataBinding {
    public final FrameLayout rootView;
    public final ConstraintLayout contentLayout;
    public final ChatEntryView breathingView;
    /**
     * Declared here for subclasses to hold whatever setClickListener receives.
     */
    protected View.OnClickListener mClickListener;

    /**
     * localFieldCount goes straight to ViewDataBinding; the three views are stored as given, not
     * looked up.
     */
    protected ActivityEntryBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            FrameLayout rootView,
            ConstraintLayout contentLayout,
            ChatEntryView breathingView) {
        super(bindingComponent, _root, localFieldCount);
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.breathingView = breathingView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
