/*
 * Inflates a row layout with an icon, a label and a second icon, then styles it from XML
 * attributes read once in the constructor; the public setters apply the same kinds of values later
 * and skip unset ones.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.StyleAttrs;
import com.galtavik.happy.databinding.AbstractTwoIconBinding;
import com.galtavik.happy.utility.AppUtils;

public class MineItemView extends FrameLayout {

    private AbstractTwoIconBinding mBinding;

    public MineItemView(@NonNull Context context) {
        this(context, null);
    }

    public MineItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineItemView(@NonNull Context context, @Nullable AttributeSet attrs,
                        @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.go, this, true);

        // Indices 0 to 3 read icon, label text, label color and label size; -1 (or 0 for the size)
        // marks an attribute left out, which the setters below ignore.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleAttrs.MessageChatHeaderStyle.MineItemView);
        int iconResId = ta.getResourceId(0, -1);
        int labelText = ta.getResourceId(1, -1);
        int labelTextColor = ta.getResourceId(2, -1);
        int labelTextSize = ta.getInt(3, 0);
        // Without an icon attribute the icon is hidden instead of being left empty.
        if (iconResId == -1) {
            mBinding.icon.setVisibility(GONE);
        } else {
            mBinding.icon.setImageResource(iconResId);
        }
        // In right-to-left layouts the second icon is turned 180 degrees so it points the other
        // way.
        if (AppUtils.isRtl()) mBinding.secondIcon.setRotation(180);
        setLeftText(labelText);
        setLeftTextColor(labelTextColor);
        setLeftTextSize(labelTextSize);
        // Recycled only after every index has been read.
        ta.recycle();
    }

    public void setLeftText(@StringRes int textId) {
        if (textId != -1) mBinding.label.setText(textId);
    }

    public void setLeftTextColor(@ColorRes int textColorId) {
        if (textColorId != -1) {
            // getColor takes a color resource id, so the argument is a resource, not a color
            // value.
            int textColor = getResources().getColor(textColorId);
            mBinding.label.setTextColor(textColor);
        }
    }

    public void setLeftTextSize(int textSize) {
        // The size goes to TextView.setTextSize(float), which treats it as scaled pixels; zero or
        // negative leaves the label size unchanged.
        if (textSize > 0) {
            mBinding.label.setTextSize(textSize);
        }
    }
}
