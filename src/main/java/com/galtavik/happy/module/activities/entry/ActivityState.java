/*
 * Read-only view of an activity's status, gift id and dialog title url.
 */
package com.galtavik.happy.module.activities.entry;

/**
 * @Description: 活动状态值
 */
public interface ActivityState {

    int getStatus();

    String getGiftId();

    String getDialogTitleUrl();
}
