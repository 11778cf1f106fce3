/*
 * Inflates an item layout into this frame and shows an unread count on its subtitle, hiding the
 * subtitle while nothing is unread.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.AbstractAvatarBinding;

public class MgrMsgItemView extends FrameLayout {
  private AbstractAvatarBinding mBinding;

  public MgrMsgItemView(Context context) {
    this(context, null);
  }

  public MgrMsgItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MgrMsgItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mBinding =
        DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.lg, this, true);
    // Starts hidden until a count is supplied.
    updateUnread(0);
  }

  /**
   * Zero or negative counts clear and hide the subtitle; counts above 99 are capped in the text,
   * so 7 shows "7" and 150 shows "99+".
   */
  public void updateUnread(int count) {
    if (count <= 0) {
      mBinding.subtitle.setText("");
      mBinding.subtitle.setVisibility(GONE);
    } else {
      mBinding.subtitle.setText(count > 99 ? "99+" : String.valueOf(count));
      mBinding.subtitle.setVisibility(VISIBLE);
    }
  }
}
