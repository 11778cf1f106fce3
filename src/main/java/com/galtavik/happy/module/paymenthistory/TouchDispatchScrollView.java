/*
 * A ScrollView subclass whose constructors, touch interception and detach handling all hand off to
 * ScrollView, so it scrolls just like ScrollView. It also declares an empty TouchCallback
 * interface and a field of that type.
 */
package com.galtavik.happy.module.paymenthistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class TouchDispatchScrollView extends ScrollView {

    private TouchCallback callback;

    public void setCallback(TouchCallback callback) {
    }

    public TouchDispatchScrollView(Context context) {
        super(context);
    }

    public TouchDispatchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchDispatchScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    public interface TouchCallback {
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
