/*
 * An abstract binding for a rating dialog: a close image, five star images, an animated icon, an
 * avatar, a title, a submit text and a hint, all public for the dialog code to use.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The rating dialog: five stars and a submit button.
 */
public abstract class ProfileSettingsBinding extends ViewDataBinding {
    public final ImageView closeButton;
    /**
     * The stars are declared, and passed, in the order 5, 3, 2, 1, 4, not by number.
     */
    public final ImageView star5;
    public final ImageView star3;
    public final ImageView star2;
    public final ImageView star1;
    public final ImageView star4;
    public final ImageView animatedIcon;
    public final ImageView avatarImage;
    public final TextView titleText;
    public final TextView submitButton;
    public final TextView hintText;

    /**
     * Views are assigned by position, so a subclass must pass them in this exact parameter order,
     * including the unsorted star order.
     */
    protected ProfileSettingsBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            ImageView closeButton,
            ImageView star5,
            ImageView star3,
            ImageView star2,
            ImageView star1,
            ImageView star4,
            ImageView animatedIcon,
            ImageView avatarImage,
            TextView titleText,
            TextView submitButton,
            TextView hintText) {
        super(bindingComponent, _root, localFieldCount);
        this.closeButton = closeButton;
        this.star5 = star5;
        this.star3 = star3;
        this.star2 = star2;
        this.star1 = star1;
        this.star4 = star4;
        this.animatedIcon = animatedIcon;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.hintText = hintText;
    }
}
