package com.galtavik.happy.ui.widgets.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * Shows a drawable at a square size of its own, whatever the drawable's intrinsic size.
 */
public class SizedDrawable extends LayerDrawable {
    private final int size;

    public SizedDrawable(Drawable drawable, int size) {
        super(new Drawable[]{drawable});
        this.size = size;
        // LayerDrawable stretches its layer to these bounds. The intrinsic sizes below make
        // layouts measure a size-by-size square.
        setBounds(0, 0, size, size);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }
}
