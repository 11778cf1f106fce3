/*
 * Single-video form of the video album grid: it keeps the parent's thumbnail loading, options and
 * player launch, but hides the count text and caps the grid at one video.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.DoubleImageBinding;

public class AlbumPublicVideoView extends AlbumVideoView {
    
    public AlbumPublicVideoView(Context context) {
        super(context);
        init();
    }
    
    public AlbumPublicVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public AlbumPublicVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    /**
     * Runs after the base constructor has inflated the layout, so the count view it hides already
     * exists.
     */
    private void init() {
        hideCountText();
    }
    
    @Override
    protected void setLockVisible(DoubleImageBinding binding, boolean isVisible) {
        // Ignores isVisible, so no item and not the add button ever shows the right image.
        binding.rightImage.setVisibility(View.GONE);
    }
    
    @Override
    protected int getHintTextRes() {
        return R.string.ib;
    }
    
    @Override
    protected int getMaxCount() {
        return 1;
    }
    
    @Override
    protected int getTitleRes() {
        return R.string.ia;
    }
    
    @Override
    protected boolean isEnableDeleteAll() {
        return true;
    }
}
