/*
 * Profile row view that inflates its layout into itself and configures it from styled attributes
 * read by index: visibility of two dividers and the avatar, a left label's text, color and size,
 * the badge's color and text, and a title hint. Resource-id attributes default to -1, which every
 * setter treats as unset and ignores, so the same setters can be called later to change one part.
 * The row background is fixed at the end of construction.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.StyleAttrs;
import com.galtavik.happy.databinding.ProfileInfoBaseBinding;

/**
 * 用户item
 */
public class UserItemHintView extends FrameLayout {

    private ProfileInfoBaseBinding mBinding;

    public UserItemHintView(Context context) {
        this(context, null);
    }

    public UserItemHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserItemHintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // attachToRoot is true, so the layout's views become children of this FrameLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.ls, this, true);

        TypedArray array = context.obtainStyledAttributes(attrs, StyleAttrs.MessageChatHeaderStyle.UserItemView);
        boolean isShowBottomDivider = array.getBoolean(9, false);
        boolean isShowDivider = array.getBoolean(7, true);
        // Index 8 drives the avatar view here, while the right text drives the badge.
        boolean isShowBadge = array.getBoolean(8, true);
        // Read and discarded; index 1 has no effect on this view.
        array.getResourceId(1, -1);
        int textStrResid = array.getResourceId(2, -1);
        int textColorResid = array.getResourceId(3, -1);
        // Read as a plain integer; setLeftTextSize passes it to TextView.setTextSize, which treats
        // it as scaled pixels (sp).
        int textSize = array.getInt(4, 0);
        int rightColor = array.getResourceId(6, -1);
        String rightText = array.getString(5);
        int hintResid = array.getResourceId(0, -1);

        mBinding.dividerBottom.setVisibility(isShowBottomDivider ? VISIBLE : GONE);
        mBinding.divider.setVisibility(isShowDivider ? VISIBLE : GONE);
        mBinding.avatar.setVisibility(isShowBadge ? VISIBLE : GONE);

        setLeftText(textStrResid);
        setLeftTextColor(textColorResid);
        setLeftTextSize(textSize);
        setRightTextColor(rightColor);
        setRightText(rightText);
        setHintText(hintResid);

        // Recycled only after all values are read; rightText is already a String, so it outlives
        // the array.
        array.recycle();

        // Replaces any background set through XML attributes.
        setBackgroundResource(R.drawable.et);
    }

    public void setLeftText(@StringRes int resId) {
        if (resId != -1) {
            mBinding.subtitleText.setText(resId);
        }
    }

    public void setLeftTextColor(@ColorRes int resid) {
        if (resid != -1) {
            int color = getResources().getColor(resid);
            mBinding.subtitleText.setTextColor(color);
        }
    }

    public void setLeftTextSize(int textSize) {
        // Zero or negative keeps the layout's own size.
        if (textSize > 0) {
            mBinding.subtitleText.setTextSize(textSize);
        }
    }

    public TextView getRightTextView() {
        // Forces the badge visible, then returns it for direct editing.
        mBinding.badge.setVisibility(VISIBLE);
        return mBinding.badge;
    }

    public void setRightInvisible() {
        // INVISIBLE keeps the avatar's space in the layout, unlike GONE.
        mBinding.avatar.setVisibility(View.INVISIBLE);
    }

    /**
     * null时 隐藏小红点
     */
    public void setRightText(String text) {
        if (TextUtils.isEmpty(text)) {
            mBinding.badge.setVisibility(GONE);
        } else {
            mBinding.badge.setVisibility(VISIBLE);
            mBinding.badge.setText(text);
        }

    }

    public void setHintText(@StringRes int resId) {
        if (resId != -1) {
            mBinding.titleText.setText(resId);
        }
    }

    public void setRightTextColor(@ColorRes int resid) {
        if (resid != -1) {
            int color = getResources().getColor(resid);
            mBinding.badge.setTextColor(color);
        }
    }
}
