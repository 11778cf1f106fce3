package com.galtavik.happy.utility;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardHeightWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private int lastKeyboardHeight;
    public View view;
    public KeyboardVisibilityListener listener;

    public KeyboardHeightWatcher(View paramView) {
        if (paramView == null) {
            return;
        }
        this.view = paramView;
        if (this.view != null) {
            this.view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    @Override
    public final void onGlobalLayout() {
        if (view != null) {
            Rect localRect1 = new Rect();
            this.view.getWindowVisibleDisplayFrame(localRect1);
            int keyboardHeight = this.view.getHeight() - localRect1.bottom;
            if (keyboardHeight != this.lastKeyboardHeight) {
                this.lastKeyboardHeight = keyboardHeight;
                if (this.listener != null) {
                    this.listener.onVisibilityChanged(keyboardHeight > 0, keyboardHeight);
                }
            }
        }
    }

    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(boolean isVisible, int keyboardHeight);
    }
}
