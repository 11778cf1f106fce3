/*
 * An activity item that also receives named events through onEvent.
 */
package com.galtavik.happy.module.activities.items;

public interface ActivityEventItem extends ActivityItem {

    void onEvent(String name);
}
