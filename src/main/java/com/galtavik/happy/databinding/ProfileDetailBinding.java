/*
 * Declares the view references and bound variables for a profile detail screen. Concrete
 * subclasses locate each view in the inflated layout and pass it to the constructor, which stores
 * it in a public final field, so callers reach views without lookups. The profile and listener
 * variables are protected and start null. Subclasses assign them and push their values into the
 * views when the binding rebinds. Only setProfile is declared abstract here, so this class offers
 * no public typed setter for the listener.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.mine.listener.ProfileClickListener;
import com.galtavik.happy.ui.widgets.BannerLayout;
import com.galtavik.happy.ui.widgets.ChatBarView;
import com.galtavik.happy.ui.widgets.CountDownView;
import com.galtavik.happy.ui.widgets.DetailGiftsView;
import com.galtavik.happy.ui.widgets.DetailToolbar;
import com.galtavik.happy.ui.widgets.DetailVideoView;
import com.galtavik.happy.ui.widgets.HollowLayout;
import com.galtavik.happy.ui.widgets.ObservableScrollView;
import com.galtavik.happy.ui.widgets.ShimmerLayout;
import com.galtavik.happy.ui.widgets.UserItemView;

public abstract class ProfileDetailBinding extends ViewDataBinding {
    public final BannerLayout bannerLayout;
    public final CardView cardView;
    public final ChatBarView chatBarView;
    public final ConstraintLayout constraintLayoutBottom;
    public final ConstraintLayout constraintLayoutTop;
    public final CountDownView countDownView;
    public final DetailGiftsView detailGiftsView;
    public final DetailToolbar detailToolbar;
    public final DetailVideoView detailVideoView;
    public final FrameLayout frameLayoutBottom;
    public final FrameLayout frameLayoutTop;
    public final HollowLayout hollowLayout;
    public final ImageView imageViewAvatar;
    public final ImageView imageViewBadge;

    public final ImageView imageViewClose;
    public final ImageView imageViewCover;

    public final ImageView imageViewEdit;
    public final ImageView imageViewLevel;
    public final ImageView imageViewPlay;
    public final ImageView imageViewVip;

    public final ObservableScrollView scrollView;
    /**
     * Unlike the views, this field and the listener below are mutable and null until a subclass
     * assigns them. Code that reads them has to handle a profile or listener that has not been set
     * yet.
     */
    protected UserProfile profile;
    protected ProfileClickListener listener;
    public final LinearLayout linearLayoutInfo;
    public final LinearLayout linearLayoutTags;
    public final ShimmerLayout shimmerLayoutAvatar;
    public final ShimmerLayout shimmerLayoutBody;
    public final ShimmerLayout shimmerLayoutName;
    public final View viewDivider;
    public final View viewSeparator;

    public final TextView textViewAbout;
    public final TextView textViewAge;
    public final TextView textViewEducation;
    public final TextView textViewGender;

    public final TextView textViewHeight;
    public final TextView textViewHobby;
    public final TextView textViewJob;
    public final TextView textViewLocation;
    public final TextView textViewName;
    public final TextView textViewTalent;
    public final TextView textViewWeight;
    public final UserItemView userItemView;

    /**
     * Views arrive positionally, in an order unrelated to the field declarations: the video view
     * comes first and the user item view last. Many parameters share a type such as ImageView or
     * TextView. A subclass that passes two of them swapped still compiles but stores the wrong
     * view in a field, so the argument order in the subclass must follow this list exactly.
     */
    protected ProfileDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, DetailVideoView detailVideoView, BannerLayout bannerLayout, ChatBarView chatBarView, CountDownView countDownView, ConstraintLayout constraintLayoutTop, ConstraintLayout constraintLayoutBottom, CardView cardView, DetailGiftsView detailGiftsView, FrameLayout frameLayoutTop, FrameLayout frameLayoutBottom, HollowLayout hollowLayout, ImageView imageViewAvatar, ImageView imageViewCover, ShimmerLayout shimmerLayoutAvatar, ImageView imageViewEdit, ImageView imageViewClose, ImageView imageViewPlay, ImageView imageViewVip, ImageView imageViewLevel, ShimmerLayout shimmerLayoutName, ImageView imageViewBadge, LinearLayout linearLayoutTags, LinearLayout linearLayoutInfo, ObservableScrollView scrollView, ShimmerLayout shimmerLayoutBody, View viewDivider, DetailToolbar detailToolbar, View viewSeparator, TextView textViewGender, TextView textViewAge, TextView textViewHeight, TextView textViewWeight, TextView textViewJob, TextView textViewEducation, TextView textViewName, TextView textViewTalent, TextView textViewAbout, TextView textViewHobby, TextView textViewLocation, UserItemView userItemView) {
        // localFieldCount is forwarded to ViewDataBinding, which sizes its tracking of observable
        // variables from it. The subclass in this package passes 1, for the profile.
        super(bindingComponent, root, localFieldCount);
        // Assignment order here is irrelevant, since the fields are independent; only the
        // parameter order above is a contract.
        this.detailVideoView = detailVideoView;
        this.bannerLayout = bannerLayout;
        this.chatBarView = chatBarView;
        this.countDownView = countDownView;
        this.constraintLayoutTop = constraintLayoutTop;
        this.constraintLayoutBottom = constraintLayoutBottom;
        this.cardView = cardView;
        this.detailGiftsView = detailGiftsView;
        this.frameLayoutTop = frameLayoutTop;
        this.frameLayoutBottom = frameLayoutBottom;
        this.hollowLayout = hollowLayout;
        this.imageViewAvatar = imageViewAvatar;
        this.imageViewCover = imageViewCover;
        this.shimmerLayoutAvatar = shimmerLayoutAvatar;
        this.imageViewEdit = imageViewEdit;
        this.imageViewClose = imageViewClose;
        this.imageViewPlay = imageViewPlay;
        this.imageViewVip = imageViewVip;
        this.imageViewLevel = imageViewLevel;
        this.shimmerLayoutName = shimmerLayoutName;
        this.imageViewBadge = imageViewBadge;
        this.linearLayoutTags = linearLayoutTags;
        this.linearLayoutInfo = linearLayoutInfo;
        this.scrollView = scrollView;
        this.shimmerLayoutBody = shimmerLayoutBody;
        this.viewDivider = viewDivider;
        this.detailToolbar = detailToolbar;
        this.viewSeparator = viewSeparator;
        this.textViewGender = textViewGender;
        this.textViewAge = textViewAge;
        this.textViewHeight = textViewHeight;
        this.textViewWeight = textViewWeight;
        this.textViewJob = textViewJob;
        this.textViewEducation = textViewEducation;
        this.textViewName = textViewName;
        this.textViewTalent = textViewTalent;
        this.textViewAbout = textViewAbout;
        this.textViewHobby = textViewHobby;
        this.textViewLocation = textViewLocation;
        this.userItemView = userItemView;
    }

    /**
     * The subclass in this package registers the profile for property callbacks, marks it dirty
     * and requests a rebind.
     */
    public abstract void setProfile(UserProfile userProfile);
}
