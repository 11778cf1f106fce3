package com.galtavik.happy.utility.customtab;

/**
 * Told when a tab of a SlidingTabLayout is selected, or selected again.
 */
public interface TabSelectListener {
    /**
     * Both callbacks do nothing by default, so a listener overrides only the one it needs.
     */
    default void onTabSelect(int position) {
    }

    default void onTabReselect(int position) {
    }
}
