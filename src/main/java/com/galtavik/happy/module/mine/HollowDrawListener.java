package com.galtavik.happy.module.mine;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.galtavik.happy.ui.widgets.HollowLayout;

/**
 * Cuts the guide overlay's hole as the fixed rectangle computed in refreshUi. It does not follow
 * later layout changes.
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
        canvas.drawRect(this.hollowRect, paint);
    }
}
