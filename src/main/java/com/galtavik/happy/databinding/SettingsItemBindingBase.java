/*
 * An abstract binding for a call's waiting panel. It exposes eighteen views: the cover and blurred
 * background, the avatar and icon, the country row with flag and text, the name, age, status and
 * description texts, a SwitchBox, and the result view with its text. A concrete binding passes
 * them in once, and the call screen code reads the public fields.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.galtavik.happy.ui.widgets.SwitchBox;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorRoundedImageView;

/**
 * The waiting panel of a call: the partner's cover, avatar, name and country, and the result.
 */
public abstract class SettingsItemBindingBase extends ViewDataBinding {
    /**
     * The result container; its message goes in resultText.
     */
    public final LinearLayout resultView;
    public final ConstraintLayout coverView;
    public final View backgroundView;
    /**
     * A rounded image view from the app's widgets that animates on state changes.
     */
    public final StateAnimatorRoundedImageView iconView;
    public final ImageView blurredBackground;
    public final ImageView countryFlag;
    public final ImageView avatarView;
    public final ImageView closeView;
    /**
     * This row holds countryFlag and countryText.
     */
    public final LinearLayout countryRow;
    public final SwitchBox switchBox;
    public final TextView actionButton;
    public final TextView nameText;
    public final TextView hintText;
    public final TextView resultText;
    public final TextView countryText;
    public final TextView statusText;
    public final TextView ageText;
    public final TextView descriptionText;

    /**
     * The parameters give hintText, nameText and actionButton in that order, which differs from
     * the field order; values go by name, but a subclass must pass them in parameter order.
     */
    protected SettingsItemBindingBase(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            LinearLayout resultView,
            ConstraintLayout coverView,
            View backgroundView,
            StateAnimatorRoundedImageView iconView,
            ImageView blurredBackground,
            ImageView countryFlag,
            ImageView avatarView,
            ImageView closeView,
            LinearLayout countryRow,
            SwitchBox switchBox,
            TextView hintText,
            TextView nameText,
            TextView actionButton,
            TextView resultText,
            TextView countryText,
            TextView statusText,
            TextView ageText,
            TextView descriptionText) {
        super(bindingComponent, _root, localFieldCount);
        this.resultView = resultView;
        this.coverView = coverView;
        this.backgroundView = backgroundView;
        this.iconView = iconView;
        this.blurredBackground = blurredBackground;
        this.countryFlag = countryFlag;
        this.avatarView = avatarView;
        this.closeView = closeView;
        this.countryRow = countryRow;
        this.switchBox = switchBox;
        this.actionButton = actionButton;
        this.nameText = nameText;
        this.hintText = hintText;
        this.resultText = resultText;
        this.countryText = countryText;
        this.statusText = statusText;
        this.ageText = ageText;
        this.descriptionText = descriptionText;
    }
}
