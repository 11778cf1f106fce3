/*
 * Holds nineteen view references of a rating layout so callers reach them as fields instead of
 * looking each one up by id. The class is abstract and its constructor protected, so a concrete
 * subclass must resolve every view and hand it in. The fields are final and set once, in the order
 * of the parameter list, while the root view, the binding component and the count of observable
 * fields go straight to ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.galtavik.happy.ui.widgets.BoldTextView;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * The call rating dialog: good or bad, tags, a comment, and the reward for it.
 */
public abstract class LiveComplainBinding extends ViewDataBinding {
    public final EditText editContent;
    public final FlexboxLayout tagContainer;
    public final FrameLayout extraPanel;
    public final RoundedImageView ivAvatar;
    public final LinearLayout rateLayout;
    public final TextView tvCount;
    public final LinearLayout shortTimeLayout;
    public final TextView shortTimeTitle;
    public final TextView tvName;
    public final TextView tvDuration;
    public final TextView longTimeTitle;
    public final TextView tvRewardFly;
    public final BoldTextView btnGood;
    public final BoldTextView btnBad;
    public final FrameLayout rootLayout;
    public final ImageView btnClose;
    public final LinearLayout contentLayout;
    public final TextView tvReward;
    public final LinearLayout btnSubmit;

    /**
     * The view arguments map one-to-one, by name and position, onto the fields. Many parameters
     * share the TextView or LinearLayout type, so a subclass that passes them out of order binds
     * the wrong widget to a field without any compile error.
     */
    protected LiveComplainBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            EditText editContent,
            FlexboxLayout tagContainer,
            FrameLayout extraPanel,
            RoundedImageView ivAvatar,
            LinearLayout rateLayout,
            TextView tvCount,
            LinearLayout shortTimeLayout,
            TextView shortTimeTitle,
            TextView tvName,
            TextView tvDuration,
            TextView longTimeTitle,
            TextView tvRewardFly,
            BoldTextView btnGood,
            BoldTextView btnBad,
            FrameLayout rootLayout,
            ImageView btnClose,
            LinearLayout contentLayout,
            TextView tvReward,
            LinearLayout btnSubmit) {
        // Java requires the superclass call first; ViewDataBinding keeps the root view and sizes
        // its tracking of observable fields from localFieldCount.
        super(bindingComponent, _root, localFieldCount);
        this.editContent = editContent;
        this.tagContainer = tagContainer;
        this.extraPanel = extraPanel;
        this.ivAvatar = ivAvatar;
        this.rateLayout = rateLayout;
        this.tvCount = tvCount;
        this.shortTimeLayout = shortTimeLayout;
        this.shortTimeTitle = shortTimeTitle;
        this.tvName = tvName;
        this.tvDuration = tvDuration;
        this.longTimeTitle = longTimeTitle;
        this.tvRewardFly = tvRewardFly;
        this.btnGood = btnGood;
        this.btnBad = btnBad;
        this.rootLayout = rootLayout;
        this.btnClose = btnClose;
        this.contentLayout = contentLayout;
        this.tvReward = tvReward;
        this.btnSubmit = btnSubmit;
    }
}
