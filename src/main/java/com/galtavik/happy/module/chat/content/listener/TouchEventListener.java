/*
 * Callback that receives raw touch events as MotionEvent objects.
 */
package com.galtavik.happy.module.chat.content.listener;

import android.view.MotionEvent;

/**
 * Class Note: 触屏事件监听
 */
public interface TouchEventListener {

    void onTouchEvent(MotionEvent motionEvent);
}
