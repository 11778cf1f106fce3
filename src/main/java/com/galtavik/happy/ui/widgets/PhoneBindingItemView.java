/*
 * Inflates a row with an icon and left and right labels, then styles it from six XML attributes in
 * the constructor; the right label's text is only set through setRightText.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.StyleAttrs;
import com.galtavik.happy.databinding.AbstractFourViewBinding;

public class PhoneBindingItemView extends FrameLayout {
  private AbstractFourViewBinding mBinding;

  public PhoneBindingItemView(Context context) {
    this(context, null);
  }

  public PhoneBindingItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PhoneBindingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mBinding =
        DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gq, this, true);

    TypedArray ta =
        context.obtainStyledAttributes(attrs, StyleAttrs.MessageChatHeaderStyle.PhoneBindingItemView);
    // Indices 0 to 5 hold icon, left text, left color, left size, right color and right size; -1
    // marks an unset resource and 0 an unset size.
    int iconResId = ta.getResourceId(0, -1);
    int labelText = ta.getResourceId(1, -1);
    int labelTextColor = ta.getResourceId(2, -1);
    // getDimension returns pixels, e.g. 16sp at a scale of 2 becomes 32, so the inner setters pass
    // COMPLEX_UNIT_PX to keep that size rather than scaling it again.
    float labelTextSize = ta.getDimension(3, 0);

    int rightLabelTextColor = ta.getResourceId(4, -1);
    float rightLabelTextSize = ta.getDimension(5, 0);
    if (iconResId == -1) {
      mBinding.icon.setVisibility(GONE);
    } else {
      mBinding.icon.setImageResource(iconResId);
    }

    setLeftText(labelText);
    setLeftTextColor(labelTextColor);
    setLeftTextSizeInner(labelTextSize);

    setRightTextColor(rightLabelTextColor);
    setRightTextSizeInner(rightLabelTextSize);
    ta.recycle();
  }

  private void setRightTextColor(int rightLabelTextColor) {
    if (rightLabelTextColor != -1) {
      // getColor takes a color resource id, so the argument is a resource, not a color value.
      int textColor = getResources().getColor(rightLabelTextColor);
      mBinding.secondLabel.setTextColor(textColor);
    }
  }

  public void setLeftText(@StringRes int textId) {
    // Ignores -1, the value used for a missing attribute.
    if (textId != -1) mBinding.firstLabel.setText(textId);
  }

  public void setRightText(String text) {
    mBinding.secondLabel.setText(text);
  }

  public void setLeftTextColor(@ColorRes int textColorId) {
    if (textColorId != -1) {
      int textColor = getResources().getColor(textColorId);
      mBinding.firstLabel.setTextColor(textColor);
    }
  }

  /**
   * The public setters use TextView's default unit, scaled pixels, so setLeftTextSize(16) gives
   * 16sp, while the attribute value reaches the label already in pixels.
   */
  public void setLeftTextSize(float textSize) {
    if (textSize > 0) {
      mBinding.firstLabel.setTextSize(textSize);
    }
  }

  private void setLeftTextSizeInner(float textSize) {
    if (textSize > 0) {
      mBinding.firstLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
  }

  private void setRightTextSizeInner( float textSize) {
    if (textSize > 0) {
      mBinding.secondLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
  }

  public void setRightTextSize(float textSize) {
    if (textSize > 0) {
      mBinding.secondLabel.setTextSize(textSize);
    }
  }
}
