/*
 * Abstract binding that holds the views of a three-place podium. For each place it holds a badge,
 * crown, frame, rounded avatar, level image, name and a second text view, plus one shared divider.
 * The constructor stores every view as given and passes localFieldCount to ViewDataBinding.
 * Binding logic and the selected flag are left to subclasses.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

/**
 * The top three of a rank: avatar, name, badge and score of each; selected switches their borders.
 */
public abstract class AvatarGridBindingBase extends ViewDataBinding {
    /**
     * Badge images, one per place, first to third.
     */
    public final ImageView firstBadge;
    public final ImageView secondBadge;
    public final ImageView thirdBadge;
    /**
     * Crown images, one per place.
     */
    public final ImageView firstCrown;
    public final ImageView secondCrown;
    public final ImageView thirdCrown;
    /**
     * Frame images, one per place.
     */
    public final ImageView firstFrame;
    public final ImageView secondFrame;
    public final ImageView thirdFrame;
    /**
     * Avatar images, the only fields typed RoundedImageView.
     */
    public final RoundedImageView firstAvatar;
    public final RoundedImageView secondAvatar;
    public final RoundedImageView thirdAvatar;
    /**
     * Level images, one per place.
     */
    public final ImageView firstLevel;
    public final ImageView secondLevel;
    public final ImageView thirdLevel;
    /**
     * Name text, one per place.
     */
    public final TextView firstName;
    public final TextView secondName;
    public final TextView thirdName;
    /**
     * A second text view per place besides the name; the place comes last in these names, unlike
     * the other fields.
     */
    public final TextView avatarFirst;
    public final TextView avatarSecond;
    public final TextView avatarThird;
    /**
     * A single divider for the whole grid, typed as a plain View.
     */
    public final View divider;
    /**
     * Not set by the constructor, so it starts false until a subclass changes it.
     */
    protected boolean selected;

    /**
     * Expects 22 views in field order: badges, crowns, frames, avatars, levels, names, the second
     * text views, then the divider. Swapping two views of the same type still compiles but binds
     * the wrong place.
     */
    protected AvatarGridBindingBase(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            ImageView firstBadge,
            ImageView secondBadge,
            ImageView thirdBadge,
            ImageView firstCrown,
            ImageView secondCrown,
            ImageView thirdCrown,
            ImageView firstFrame,
            ImageView secondFrame,
            ImageView thirdFrame,
            RoundedImageView firstAvatar,
            RoundedImageView secondAvatar,
            RoundedImageView thirdAvatar,
            ImageView firstLevel,
            ImageView secondLevel,
            ImageView thirdLevel,
            TextView firstName,
            TextView secondName,
            TextView thirdName,
            TextView avatarFirst,
            TextView avatarSecond,
            TextView avatarThird,
            View divider) {
        // The superclass is built first; each view is then stored unchanged in its field.
        super(bindingComponent, _root, localFieldCount);
        this.firstBadge = firstBadge;
        this.secondBadge = secondBadge;
        this.thirdBadge = thirdBadge;
        this.firstCrown = firstCrown;
        this.secondCrown = secondCrown;
        this.thirdCrown = thirdCrown;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.firstAvatar = firstAvatar;
        this.secondAvatar = secondAvatar;
        this.thirdAvatar = thirdAvatar;
        this.firstLevel = firstLevel;
        this.secondLevel = secondLevel;
        this.thirdLevel = thirdLevel;
        this.firstName = firstName;
        this.secondName = secondName;
        this.thirdName = thirdName;
        this.avatarFirst = avatarFirst;
        this.avatarSecond = avatarSecond;
        this.avatarThird = avatarThird;
        this.divider = divider;
    }
}
