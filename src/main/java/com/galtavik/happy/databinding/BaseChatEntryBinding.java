/*
 * Exposes the views of a chat entry layout, plus a click handler slot that a subclass binds. The
 * constructor stores the five views once ViewDataBinding has been built. setClickHandler is
 * abstract, so the subclass both stores the listener in the protected field and schedules the
 * rebind that applies it.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galtavik.happy.module.activities.view.ChatEntryView;

public abstract class BaseChatEntryBinding extends ViewDataBinding {
    /**
     * The shown subclass sets this through setClickHandler and reads it in executeBindings to
     * attach it to entryView.
     */
    protected View.OnClickListener clickHandler;
    public final ChatEntryView entryView;
    public final TextView titleText;
    public final FrameLayout frameContainer;
    public final ConstraintLayout rootLayout;
    public final View entryRoot;

    protected BaseChatEntryBinding(DataBindingComponent _bindingComponent, View _root,
                                   int _localFieldCount, ChatEntryView entryView, TextView titleText,
                                   FrameLayout frameContainer, ConstraintLayout rootLayout, View entryRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.entryView = entryView;
        this.titleText = titleText;
        this.frameContainer = frameContainer;
        this.rootLayout = rootLayout;
        this.entryRoot = entryRoot;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
