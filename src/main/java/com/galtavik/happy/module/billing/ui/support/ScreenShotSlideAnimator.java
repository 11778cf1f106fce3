/*
 * Slides the screenshot preview panel horizontally, either in from the right screen edge to where
 * it sits or out from there back to the edge. The owner posts it onto the UI thread. It runs a 500
 * ms decelerating integer animation and hands itself to its update and end listeners, so they can
 * read the owner, the view and the direction.
 */
package com.galtavik.happy.module.billing.ui.support;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.galtavik.happy.MiApp;

public final class ScreenShotSlideAnimator implements Runnable {
    public final ShowSupportView owner;
    public final View screenShot;
    public final boolean show;

    public  ScreenShotSlideAnimator(ShowSupportView owner, View screenShot, boolean show) {
        this.owner = owner;
        this.screenShot = screenShot;
        this.show = show;
    }

    @Override
    public final void run() {

        ShowSupportView viewGoSole = owner;
        View view = screenShot;
        // Visibility 0 is VISIBLE; the panel is made visible for both directions so the slide-out
        // is seen as well.
        view.setVisibility(0);

        int xStart;
        int xEnd;
        if (show) {
            // Remember the view's original x the first time it is shown
            if (viewGoSole.initXPoint == 0) {
                viewGoSole.initXPoint = (int) view.getX();
            }
            // The slide-in starts at the screen width, just off the right edge; for example, width
            // 1080 and x 700 animate 1080 down to 700.
            xStart = MiApp.instance.getResources().getDisplayMetrics().widthPixels;
            xEnd = (int) view.getX();
        } else {
            xStart = (int) view.getX();
            xEnd = MiApp.instance.getResources().getDisplayMetrics().widthPixels;
        }
        ValueAnimator posAnim = ValueAnimator.ofInt(xStart, xEnd);
        posAnim.addUpdateListener(new ScreenShotSlideUpdateListener(this));

        posAnim.addListener(new ScreenShotSlideListener(this));
        posAnim.setDuration(500);
        posAnim.setInterpolator(new DecelerateInterpolator());
        posAnim.start();
    }
}
