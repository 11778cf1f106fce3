/*
 * A single callback for an item tap, receiving the tapped View.
 */
package com.galtavik.happy.module.mine.listener;

import android.view.View;

public interface ViewClickListener {
    void onItemClick(View view);
}
