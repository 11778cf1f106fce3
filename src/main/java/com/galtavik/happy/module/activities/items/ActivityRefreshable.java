/*
 * Contract for something that can start a refresh and report whether one is running.
 */
package com.galtavik.happy.module.activities.items;

/**
 * 可刷新
 */

public interface ActivityRefreshable {

    void refresh();

    boolean isRefreshing();
}
