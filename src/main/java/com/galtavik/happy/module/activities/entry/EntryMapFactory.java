/*
 * Builds the entries for one activity, keyed by entry type, from its state and its saved
 * shown-flags config.
 */
package com.galtavik.happy.module.activities.entry;

import android.util.ArrayMap;

import com.galtavik.happy.module.activities.enums.EntryType;

/**
 * 活动入口集合抽象工厂。
 */
public interface EntryMapFactory {
    ArrayMap<EntryType, ActivityEntry> createEntries(ActivityState info, final ActivityConfig config);
}
