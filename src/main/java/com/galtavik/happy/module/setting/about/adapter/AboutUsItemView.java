/*
 * A single about-list row: a FrameLayout that inflates a label layout into itself and replaces the
 * label text on each bind.
 */
package com.galtavik.happy.module.setting.about.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.IconLabelBinding;

public class AboutUsItemView extends FrameLayout {
    private IconLabelBinding mBinding;

    public AboutUsItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // a row as wide as its list, not as its text
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // attachToRoot true places the inflated layout inside this FrameLayout, so the row itself
        // serves as the holder's itemView and mBinding reaches labelText.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.g4, this, true);
    }

    /**
     * Called on every bind, recycled rows included, so it always overwrites the previous row's
     * text.
     */
    public void bindData(String text) {
        mBinding.labelText.setText(text);
    }
}
