/*
 * Shows a plain User in the same h6 layout and the same height as the anchor card, but without the
 * status, age, flag or shimmer handling. bindData sets the binding's user and loads the first
 * album photo through Glide, or clears the photo when there is none.
 */
package com.galtavik.happy.module.discovery.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import co.weldania.core.dao.User;

import com.bumptech.glide.Glide;
import com.hoogo.hoogo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.UserProfileBinding;
import com.galtavik.happy.module.discovery.listener.OnUserClickListener;

/**
 * Cell that shows a plain User in the same layout and size as AnchorItemView.
 */
public class UserItemView extends FrameLayout implements View.OnClickListener {

    private UserProfileBinding mBinding;
    private User mUserInfo;
    private OnUserClickListener mOnUserClickListener;

    public UserItemView(Context context) {
        super(context);
        init();
    }

    public void init() {
        ViewGroup.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UserSizeProvider.getInstance().computerUserItemPhotoHeight());
        // Uses the same UserSizeProvider height as AnchorItemView, so both kinds of cell line up
        // in one grid.
        this.setLayoutParams(layoutParams);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.h6, this, true);
    }

    public void registerClickListener(OnUserClickListener listener) {
        this.setOnClickListener(this);
        mOnUserClickListener = listener;
    }

    public void bindData(User user) {
        mUserInfo = user;
        mBinding.setUser(user);

        // A non-null user must have a non-null album list here. The image is loaded as a bitmap
        // through an application-scoped Glide request.
        if (user != null && user.getAlbums().size() > 0) {
            Glide.with(MiApp.getInstance())
                    .asBitmap()
                    .load(user.getAlbums().get(0))
                    .into(mBinding.photo);
        }
        else {
            // Clearing the Glide request and the bitmap stops a reused cell from showing, or later
            // receiving, the previous user's photo.
            Glide.with(MiApp.getInstance()).clear(mBinding.photo);
            mBinding.photo.setImageBitmap(null);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
