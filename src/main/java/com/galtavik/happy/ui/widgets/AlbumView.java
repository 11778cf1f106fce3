/*
 * Picture album grid over the shared base whose item data is a String path: thumbnails load into
 * the left image, the right image marks the cover, and the first option opens the picture display
 * with the tapped view. It holds up to five pictures.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.PairImageBinding;
import com.galtavik.happy.module.display.MiDisplayPictureActivity;
import com.galtavik.happy.utility.ImageLoader;

public class AlbumView extends AlbumViewBase<PairImageBinding, String> {
    
    public AlbumView(Context context) {
        super(context);
    }
    
    public AlbumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public AlbumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    protected void setAddButtonResource(PairImageBinding binding) {
        binding.leftImage.setImageResource(R.drawable.pc);
    }
    
    @Override
    protected void setItemBitmap(PairImageBinding binding, String localPath) {
        ImageLoader.loadImage(binding.leftImage, localPath);
    }
    
    @Override
    protected void setCoverVisible(PairImageBinding binding, boolean isVisible) {
        // Shown only where the base passes true: index 0 after reordering, or an item added while
        // it is the only one.
        binding.rightImage.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
    
    @Override
    protected void setLockVisible(PairImageBinding binding, boolean isVisible) {
    
    }
    
    @Override
    protected void viewItem(View view, String data) {
        MiDisplayPictureActivity.start(getContext(), view, "message_picture", data);
        
    }
    
    @Override
    protected boolean isEnableDeleteAll() {
        // False makes the base hide the delete and set-cover options when one picture remains, so
        // the last picture stays.
        return false;
    }
    
    @Override
    protected int getHintTextRes() {
        return R.string.i1;
    }
    
    @Override
    protected int getItemArrayRes() {
        return R.array.c;
    }
    
    @Override
    protected int getItemViewRes() {
        return R.layout.l1;
    }
    
    @Override
    protected int getMaxCount() {
        return 5;
    }
}
