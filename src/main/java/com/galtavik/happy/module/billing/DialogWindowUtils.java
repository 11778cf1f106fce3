/*
 * Helpers for an activity that may run as a partial window: one reads a launch flag from its
 * intent, defaulting to false, the other sizes the window and pins it to the bottom.
 */
package com.galtavik.happy.module.billing;

import android.app.Activity;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

import com.galtavik.happy.utility.AppUtils;

public final class DialogWindowUtils {

  public static boolean isWindowMode(Activity activity) {
    Intent intent = activity.getIntent();
    boolean windowMode = false;
    if (intent != null) {
      windowMode = intent.getBooleanExtra("windowMode", false);
    }
    return windowMode;
  }

  public static void setupWindowLayout(Activity activity) {
    WindowManager wm = activity.getWindowManager();
    Display d = wm.getDefaultDisplay();
    WindowManager.LayoutParams p = activity.getWindow().getAttributes();
    // 80% of screen height, truncated by the cast: 1920 pixels gives 1536.
    p.height = (int) (AppUtils.getScreenHeight() * 0.8);
    p.width = AppUtils.getScreenWidth();
    activity.getWindow().setAttributes(p);
    activity.getWindow().setGravity(Gravity.BOTTOM);
  }
}
