/*
 * Holds a CircleIndicator, an RtlViewPager and the binding of an included emoji-unlock layout.
 * setContainedBinding marks that included binding as a child of this one, so its rebind requests
 * are routed through this parent.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class IndicatorBinding extends ViewDataBinding {
    public final CircleIndicator indicator;
    public final EmojiUnlockBinding emojiUnlock;
    public final RtlViewPager pager;
    protected IndicatorBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , CircleIndicator indicator, EmojiUnlockBinding emojiUnlock, RtlViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.emojiUnlock = emojiUnlock;
        setContainedBinding(this.emojiUnlock);
        this.pager = pager;
    }
}
