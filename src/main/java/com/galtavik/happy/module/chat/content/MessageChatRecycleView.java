/*
 * A RecyclerView with a vertical LinearLayoutManager that can suspend its own touch handling for
 * one gesture. After setAllowDispatcher(false), a down event is passed to the TouchEventListener
 * and every event is consumed without reaching RecyclerView's scrolling. The next up or cancel
 * switches dispatching back on by itself.
 */
package com.galtavik.happy.module.chat.content;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galtavik.happy.module.chat.content.listener.TouchEventListener;

public class MessageChatRecycleView extends RecyclerView {
    /**
     * true lets touches reach RecyclerView's normal handling; false blocks them until the gesture
     * ends.
     */
    private boolean isAllowDispatcher = true;
    private TouchEventListener onFooterOutSideTouchListener;
    private LinearLayoutManager mLinearLayoutManager;

    public MessageChatRecycleView(Context context) {
        super(context);
        init();
    }

    public MessageChatRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageChatRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setAllowDispatcher(boolean isAllowDispatcher) {
        this.isAllowDispatcher = isAllowDispatcher;
    }

    public void setTouchEventListener(TouchEventListener onFooterOutSideTouchListener) {
        this.onFooterOutSideTouchListener = onFooterOutSideTouchListener;
    }

    private void init() {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the down of a blocked gesture is forwarded, so the listener hears once per
                // gesture.
                if (!isAllowDispatcher && onFooterOutSideTouchListener != null)
                    onFooterOutSideTouchListener.onTouchEvent(e);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Since the flag is true again, the return below passes this same up or cancel on
                // to super.onTouchEvent.
                if (!isAllowDispatcher) isAllowDispatcher = true;
                break;
        }
        // While dispatching is blocked the event is consumed without scrolling the list.
        return !isAllowDispatcher || super.onTouchEvent(e);
    }
}
