/*
 * Two activity kinds: none, or a gift activity.
 */
package com.galtavik.happy.module.activities.enums;

public enum ActivityType {
    ACTIVITY_TYPE_NONE,
    ACTIVITY_TYPE_GIFT;
}
