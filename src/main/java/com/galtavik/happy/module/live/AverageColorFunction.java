/*
 * Adapts LiveHelper.computeAverageColor into an RxJava mapping step, turning a bitmap into its
 * translucent average color.
 */
package com.galtavik.happy.module.live;

import android.graphics.Bitmap;

final class AverageColorFunction implements io.reactivex.functions.Function<Bitmap, Integer> {
    AverageColorFunction() {
    }

    @Override
    public final Integer apply(Bitmap bitmap) {
        return LiveHelper.computeAverageColor(bitmap);
    }
}
