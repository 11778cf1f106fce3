package com.galtavik.happy.module.mine;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.galtavik.happy.ui.widgets.HollowLayout;

/**
 * Cuts the guide overlay's hole as the fixed rectangle computed in refreshUi, in screen coordinates, so it is moved
 * by where the overlay lies on the screen. It does not follow later layout changes.
 */
final class HollowDrawListener implements HollowLayout.HollowDrawer {
    final AnchorDetailFragment fragment;
    final RectF hollowRect;

    HollowDrawListener(AnchorDetailFragment fragment, RectF rectF) {
        this.fragment = fragment;
        this.hollowRect = rectF;
    }

    @Override
    public void drawHollow(Canvas canvas, Paint paint) {
        int[] at = new int[2];
        fragment.binding.hollowLayout.getLocationOnScreen(at);
        canvas.translate(-at[0], -at[1]);
        canvas.drawRect(this.hollowRect, paint);
    }
}
