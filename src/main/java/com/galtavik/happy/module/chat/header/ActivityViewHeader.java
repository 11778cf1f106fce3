/*
 * A chat header whose back icon calls a listener set by the host instead of finishing the
 * activity, and other clicks do nothing.
 */
package com.galtavik.happy.module.chat.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ActivityViewHeader extends MessageChatHeader {
    private View.OnClickListener backClickListener;


    public ActivityViewHeader(Context context) {
        super(context);
    }

    public ActivityViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityViewHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnBackPressedListener(View.OnClickListener listener){
        backClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mChatHeaderBinding.icon.getId()) {
            // Called without a null check, so setOnBackPressedListener must run before the icon is
            // tapped.
            backClickListener.onClick(v);
        }
    }
}
