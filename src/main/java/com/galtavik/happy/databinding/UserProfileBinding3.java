/*
 * Holds the avatar view and action button of a user profile layout, plus the two values it binds:
 * the user and an enabled flag. setUser is abstract, so the subclass decides how the user is
 * observed and how the views refresh.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;

public abstract class UserProfileBinding3 extends ViewDataBinding {
    public final RoundedImageView avatarImage;
    public final StateAnimatorButton actionButton;
    protected boolean enabled;
    protected UserProfile user;

    protected UserProfileBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount, RoundedImageView avatarImage, StateAnimatorButton actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.actionButton = actionButton;
    }

    public abstract void setUser(UserProfile userProfile);
}
