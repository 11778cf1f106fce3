/*
 * Profile row with an optional icon that inflates its layout into itself and applies styled
 * attributes by index to two dividers, the badge, the avatar image, the title's text, color and
 * size, and the right subtitle's color and text. Missing resource ids come back as -1, which each
 * setter ignores. Unlike UserItemHintView, index 8 drives the badge and the right text lives in
 * subtitleText.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.StyleAttrs;
import com.galtavik.happy.databinding.ProfileHeaderBaseBinding;

/**
 * 用户头像item
 */
public class UserItemView extends FrameLayout {

    private ProfileHeaderBaseBinding mBinding;

    public UserItemView(Context context) {
        this(context, null);
    }

    public UserItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.lr, this, true);

        TypedArray array = context.obtainStyledAttributes(attrs, StyleAttrs.MessageChatHeaderStyle.UserItemView);
        boolean isShowBottomDivider = array.getBoolean(9, false);
        boolean isShowDivider = array.getBoolean(7, true);
        boolean isShowBadge = array.getBoolean(8, true);
        // With no icon resource the avatar is hidden instead of showing an empty image.
        int iconResid = array.getResourceId(1, -1);
        int textStrResid = array.getResourceId(2, -1);
        int textColorResid = array.getResourceId(3, -1);
        // Read as a dimension already converted to whole pixels, e.g. 16dp at density 2 gives 32.
        float textSize = array.getDimensionPixelOffset(4, 0);
        int rightColor = array.getResourceId(6, -1);
        String rightText = array.getString(5);

        mBinding.dividerBottom.setVisibility(isShowBottomDivider ? VISIBLE : GONE);
        mBinding.divider.setVisibility(isShowDivider ? VISIBLE : GONE);
        mBinding.badge.setVisibility(isShowBadge ? VISIBLE : GONE);

        if (iconResid == -1) {
            mBinding.avatar.setVisibility(GONE);
        } else {
            mBinding.avatar.setImageResource(iconResid);
        }
        setLeftText(textStrResid);
        setLeftTextColor(textColorResid);
        setLeftTextSize(textSize);
        setRightTextColor(rightColor);
        setRightText(rightText);

        array.recycle();

        // Overrides any background given in XML.
        setBackgroundResource(R.drawable.et);
    }

    public void setLeftText(@StringRes int resId) {
        if (resId != -1) {
            mBinding.titleText.setText(resId);
        }
    }

    public void setLeftTextColor(@ColorRes int resid) {
        if (resid != -1) {
            int color = getResources().getColor(resid);
            mBinding.titleText.setTextColor(color);
        }
    }

    public void setLeftTextSize(float textSize) {
        if (textSize > 0) {
            // COMPLEX_UNIT_PX keeps the pixel value from the attribute from being scaled again as
            // sp.
            mBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public TextView getRightTextView() {
        // Forces the subtitle visible, then returns it so its text can be set directly.
        mBinding.subtitleText.setVisibility(VISIBLE);
        return mBinding.subtitleText;
    }

    public void setRightInvisible() {
        // INVISIBLE hides the badge but keeps its layout space.
        mBinding.badge.setVisibility(View.INVISIBLE);
    }

    /**
     * null时 隐藏小红点
     */
    public void setRightText(String text) {
        // Null and empty both hide the subtitle; any other text shows it.
        if (TextUtils.isEmpty(text)) {
            mBinding.subtitleText.setVisibility(GONE);
        } else {
            mBinding.subtitleText.setVisibility(VISIBLE);
            mBinding.subtitleText.setText(text);
        }

    }

    public void setRightTextColor(@ColorRes int resid) {
        if (resid != -1) {
            int color = getResources().getColor(resid);
            mBinding.subtitleText.setTextColor(color);
        }
    }

}
