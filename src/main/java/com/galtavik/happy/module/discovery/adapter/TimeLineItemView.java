/*
 * Minimal list cell that inflates the text_value layout and shows one time string through its data
 * binding.
 */
package com.galtavik.happy.module.discovery.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.TextValueBinding;

public class TimeLineItemView extends FrameLayout{

    private TextValueBinding mBinding;


    public TimeLineItemView(Context context) {
        super(context);
        init();
    }

    public void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.text_value, this, true);
    }

    /**
     * The string is handed to the binding's text variable as given.
     */
    public void bindData(String time) {
        mBinding.setText(time);
    }
}
