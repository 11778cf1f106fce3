/*
 * Video album grid over the shared base: item data is an AnchorVideoInfo, its thumbnail loads into
 * the left image, the right image marks items as locked, and the first option opens the video
 * player. It holds up to eight videos, and delete and set-cover stay offered even for the last
 * one.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import co.weldania.core.types.AnchorVideoInfo;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.DoubleImageBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.mine.MiVideoActivity;
import com.galtavik.happy.utility.ImageLoader;

public class AlbumVideoView extends AlbumViewBase<DoubleImageBinding, AnchorVideoInfo> {
    
    public AlbumVideoView(Context context) {
        super(context);
    }
    
    public AlbumVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public AlbumVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    protected void setAddButtonResource(DoubleImageBinding binding) {
        binding.leftImage.setImageResource(R.drawable.pd);
    
    }
    
    @Override
    protected void setItemBitmap(DoubleImageBinding binding, String localPath) {
        ImageLoader.loadImage(binding.leftImage, localPath);
    }
    
    /**
     * Left empty, so no cover marker shows, even though set-cover still reorders the items.
     */
    @Override
    protected void setCoverVisible(DoubleImageBinding binding, boolean isVisible) {
    
    }
    
    @Override
    protected void setLockVisible(DoubleImageBinding binding, boolean isVisible) {
        // The base passes true for added items and false for the add button, so only real items
        // show the right image.
        binding.rightImage.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
    
    @Override
    protected void viewItem(View view, AnchorVideoInfo data) {
        // Sends the tapped item's data together with the current user's jid and the "edit" mode
        // string.
        MiVideoActivity.startVideo(getContext(), data, AppInfoManager.getInstance().getUserInfo().jid, "edit", null);
    }
    
    @Override
    protected int getHintTextRes() {
        return R.string.i_;
    }
    
    @Override
    protected int getItemArrayRes() {
        return R.array.d;
    }
    
    @Override
    protected int getItemViewRes() {
        return R.layout.l2;
    }
    
    @Override
    protected int getMaxCount() {
        // TODO: CHECK SIZE
        return 8;
    }
    
    @Override
    protected int getTitleRes() {
        return R.string.i9;
    }
    
    @Override
    protected boolean isEnableDeleteAll() {
        return true;
    }
}
