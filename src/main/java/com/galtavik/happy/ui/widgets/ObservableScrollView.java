package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll change to one listener.
 */
public class ObservableScrollView extends ScrollView {

  private OnScrollChangedListener onScrollChangedListener = null;

  public ObservableScrollView(Context context) {
    super(context);
  }

  public ObservableScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setOnScrollChangedListener(OnScrollChangedListener listener) {
    this.onScrollChangedListener = listener;
  }

  /**
   * This is called to notify the client about scrolling
   * within scroll view
   *
   * @param l -- left
   * @param t -- top
   * @param oldl -- old left
   * @param oldt -- old top
   */
  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);

    // With no listener set, scroll changes are ignored.
    if (onScrollChangedListener != null) {
      onScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
    }
  }

  public interface OnScrollChangedListener {
    void onScrollChanged(ObservableScrollView who, int l, int t, int oldl, int oldt);
  }
}
