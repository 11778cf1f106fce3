package com.galtavik.happy.ui.widgets;

import android.graphics.drawable.Drawable;

/**
 * Another name of LinearDividerDecoration: the drawable between the rows of a linear list.
 */
public class DividerDecoration extends LinearDividerDecoration {

    /**
     * Only hands the divider on; all spacing and drawing come from LinearDividerDecoration.
     */
    public DividerDecoration(Drawable divider) {
        super(divider);
    }
}
