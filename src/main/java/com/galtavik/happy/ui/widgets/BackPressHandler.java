/*
 * Declares one back-press callback that returns a boolean.
 */
package com.galtavik.happy.ui.widgets;

public interface BackPressHandler {

    boolean onBackPressed();
}
