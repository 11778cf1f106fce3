/*
 * An abstract binding for a two-option popup, exposing the charm and tycoon option texts.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * The popup that switches between the charm and the tycoon rank.
 */
public abstract class RankPopupBinding extends ViewDataBinding {
    public final TextView charmOption;
    public final TextView tycoonOption;

    /**
     * A subclass must pass the charm option first and the tycoon option second.
     */
    protected RankPopupBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            TextView charmOption,
            TextView tycoonOption) {
        super(bindingComponent, _root, localFieldCount);
        this.charmOption = charmOption;
        this.tycoonOption = tycoonOption;
    }
}
