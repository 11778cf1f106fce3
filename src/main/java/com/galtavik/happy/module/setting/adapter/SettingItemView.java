/*
 * A single settings row: a FrameLayout that inflates an image-and-text layout into itself and sets
 * its label on each bind.
 */
package com.galtavik.happy.module.setting.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.ImageTextBinding;

public class SettingItemView extends FrameLayout {
    private ImageTextBinding mBinding;

    public SettingItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // a row as wide as its list, not as its text
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // attachToRoot true puts the inflated layout inside this view, so the row is the holder's
        // itemView and mBinding reaches label.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.h0, this, true);
    }

    /**
     * Only the text changes on bind; whatever image the layout holds stays as inflated.
     */
    public void bindData(String text) {
        mBinding.label.setText(text);
    }
}
