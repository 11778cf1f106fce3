/*
 * Groups a floating view, the WindowManager handling it, and an attached flag.
 */
package com.galtavik.happy.base;

import android.view.View;
import android.view.WindowManager;

public final class FloatWindowHolder {
    public boolean attached;
    public View floatingView;
    public WindowManager windowManager;
}
