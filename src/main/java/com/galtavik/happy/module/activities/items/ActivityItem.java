/*
 * Contract for items that bind to a view and report an int enabled state.
 */
package com.galtavik.happy.module.activities.items;

import android.view.View;

/**
 * 数据基类
 */

public interface ActivityItem {

    void bindView(View view);

    int isEnabled();
}
