/*
 * A ScrollView that refuses every touch event, so neither it nor its children respond to touches.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class NoFocusScrollView extends ScrollView {

  public NoFocusScrollView(Context context) {
    super(context);
  }

  public NoFocusScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NoFocusScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public NoFocusScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Returning false without calling super tells the parent the gesture was not handled, so later
    // events of that gesture are not sent here.
    return false;
  }
}
