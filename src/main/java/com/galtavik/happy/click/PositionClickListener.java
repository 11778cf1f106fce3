/*
 * Turns a view click into a callback call that also carries a position fixed when the listener is
 * built, so one callback can serve many views, each with its own listener.
 */
package com.galtavik.happy.click;

import android.view.View;

/**
 * A {@link View.OnClickListener} that forwards the click together with a fixed position.
 */
public final class PositionClickListener implements View.OnClickListener {

    final PositionClickCallback callback;
    final int position;

    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The position passed is the one captured in the constructor, not read from the clicked
        // view.
        callback.onPositionClick(position, v);
    }

    public interface PositionClickCallback {
        void onPositionClick(int position, View view);
    }
}
