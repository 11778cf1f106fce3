/*
 * Exposes a user profile layout's containers, avatar, images and text views as public final
 * fields, and declares two bound variables, a UserProfile and a ProfileClickListener. The
 * constructor builds ViewDataBinding from the component, root and local field count, then stores
 * the twelve views in parameter order. The abstract setters leave each subclass to store its
 * variable in the protected field and to mark what must be rebound.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.mine.listener.ProfileClickListener;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class BaseUserProfileBinding extends ViewDataBinding {
    /**
     * The shown subclass sets this in setProfile after registering it as an observable, and reads
     * it in executeBindings to produce the name text and the gender drawable.
     */
    protected UserProfile profile;
    /**
     * The shown subclass sets this in setMineHandler and copies it into the four click listeners
     * it attaches, which forward each click to one of its methods.
     */
    protected ProfileClickListener mineHandler;
    public final LinearLayout infoContainer;
    public final FrameLayout badgeContainer;
    public final RoundedImageView avatarView;
    public final ImageView genderImage;
    public final ImageView vipImage;
    public final LinearLayout tagContainer;
    public final TextView genderText;
    public final TextView ageText;
    public final TextView cityText;
    public final TextView signatureText;
    public final TextView followText;
    public final TextView actionText;

    protected BaseUserProfileBinding(DataBindingComponent _bindingComponent, View _root,
                                     int _localFieldCount, LinearLayout infoContainer, FrameLayout badgeContainer,
                                     RoundedImageView avatarView, ImageView genderImage, ImageView vipImage,
                                     LinearLayout tagContainer, TextView genderText, TextView ageText, TextView cityText,
                                     TextView signatureText, TextView followText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoContainer = infoContainer;
        this.badgeContainer = badgeContainer;
        this.avatarView = avatarView;
        this.genderImage = genderImage;
        this.vipImage = vipImage;
        this.tagContainer = tagContainer;
        this.genderText = genderText;
        this.ageText = ageText;
        this.cityText = cityText;
        this.signatureText = signatureText;
        this.followText = followText;
        this.actionText = actionText;
    }

    public abstract void setProfile(UserProfile profile);

    public abstract void setMineHandler(ProfileClickListener mineHandler);
}
