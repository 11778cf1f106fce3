/*
 * A full-size frame that shows an image from a URL and can cover it with a second overlay view
 * that marks the emoji tab as locked.
 */
package com.galtavik.happy.module.chat.footer.sticker.help;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.ImageUrlBaseBinding;

public class EmojiTabView extends FrameLayout {

    private ImageUrlBaseBinding mBinding;

    public EmojiTabView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The layout is attached to this frame here, and bindData and updateEmojiLock read
        // mBinding afterwards, so both depend on the constructor having run init.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.k5, this, true);
    }

    public void bindData(String url, boolean lock) {
        mBinding.setUrl(url);
        mBinding.secondView.setVisibility(lock ? VISIBLE : GONE);
    }

    public void updateEmojiLock(boolean lock) {
        mBinding.secondView.setVisibility(lock ? VISIBLE : GONE);
    }
}
