/*
 * Holds typed references to the views of a profile-editing screen, plus the bound UserProfile and
 * MenuClickListener variables. A concrete subclass finds each view in the inflated layout and
 * passes it to the constructor, which only assigns fields; no binding logic runs here. The
 * abstract setters are where a subclass takes new values for the two public variables.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.mine.listener.MenuClickListener;
import com.galtavik.happy.ui.widgets.AlbumPublicVideoView;
import com.galtavik.happy.ui.widgets.AlbumVideoView;
import com.galtavik.happy.ui.widgets.AlbumView;
import com.galtavik.happy.ui.widgets.ProfileRadioGroup;
import com.galtavik.happy.ui.widgets.Toolbar;
import com.galtavik.happy.ui.widgets.UserItemHintView;
import com.galtavik.happy.ui.widgets.UserItemView;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class EditProfileBinding extends ViewDataBinding {
    public final AlbumView albumView;
    public final AlbumPublicVideoView albumPublicVideoView;
    public final RoundedImageView avatarView;
    public final LinearLayout layoutContainer;
    public final ProfileRadioGroup radioGroup;
    /**
     * Not final, unlike the view fields, so it can be replaced after construction; it starts null
     * because the constructor never assigns it.
     */
    protected UserProfile profile;
    public final AlbumVideoView albumVideoView;
    public final Toolbar toolbar;
    public final TextView textViewTitle;
    public final TextView textViewSubtitle;

    public final UserItemView userItemAge;
    public final UserItemView userItemGender;
    public final UserItemView userItemHeight;
    public final UserItemView userItemJob;
    public final UserItemView userItemLocation;
    public final UserItemView userItemNickname;
    public final UserItemHintView userItemHintView;
    protected MenuClickListener viewModel;
    protected UserProfile.Birthday birthday;

    /**
     * The parameter order is not the field order: nickname comes before age, and the album video
     * view comes before the public album video view. A subclass must pass views in exactly this
     * order. Swapping two arguments of the same type, such as two UserItemViews, still compiles
     * but stores the wrong view in a field. localFieldCount goes to ViewDataBinding, which sizes
     * its tracking of observed variables from it.
     */
    protected EditProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AlbumView albumView, RoundedImageView avatarView, LinearLayout layoutContainer, ProfileRadioGroup radioGroup, AlbumVideoView albumVideoView, AlbumPublicVideoView albumPublicVideoView, Toolbar toolbar, TextView textViewTitle, TextView textViewSubtitle, UserItemView userItemNickname, UserItemView userItemAge, UserItemView userItemGender, UserItemView userItemHeight, UserItemView userItemJob, UserItemView userItemLocation, UserItemHintView userItemHintView) {
        super(bindingComponent, root, localFieldCount);
        this.albumView = albumView;
        this.avatarView = avatarView;
        this.layoutContainer = layoutContainer;
        this.radioGroup = radioGroup;
        this.albumVideoView = albumVideoView;
        this.albumPublicVideoView = albumPublicVideoView;
        this.toolbar = toolbar;
        this.textViewTitle = textViewTitle;
        this.textViewSubtitle = textViewSubtitle;
        this.userItemNickname = userItemNickname;
        this.userItemAge = userItemAge;
        this.userItemGender = userItemGender;
        this.userItemHeight = userItemHeight;
        this.userItemJob = userItemJob;
        this.userItemLocation = userItemLocation;
        this.userItemHintView = userItemHintView;
    }

    /**
     * The subclass decides how the profile reaches the views and whether null is accepted.
     */
    public abstract void setProfile(UserProfile userProfile);

    /**
     * The listener is kept in the protected viewModel field space of the subclass; this class
     * declares only the contract.
     */
    public abstract void setViewModel(MenuClickListener menuClickListener);
}
