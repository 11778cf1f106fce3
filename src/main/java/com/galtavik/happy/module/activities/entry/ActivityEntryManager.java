/*
 * Builds an activity's state and its map of entries from one server response inside the
 * constructor, then starts every non-null entry. Subclasses supply the entries and decide how a
 * named entry is shown.
 */
package com.galtavik.happy.module.activities.entry;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.galtavik.happy.module.activities.enums.EntryType;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * @Description: 活动入口总管理器
 */
public abstract class ActivityEntryManager {

    public ActivityState info;

    protected ActivityConfig config;

    protected ArrayMap<EntryType, ActivityEntry> entries = new ArrayMap<>();

    public final ActivityEntry getEntry(EntryType entryType) {
        // Returns null when no entry is mapped for the type.
        return entries.containsKey(entryType) ? entries.get(entryType) : null;
    }

    public abstract void showEntry(Context context, String entryName);

    protected abstract ArrayMap<EntryType, ActivityEntry> createEntries(VCProto.ActivityResponse response);

    public ActivityEntryManager(VCProto.ActivityResponse response) {
        // createInfo runs first and also sets config. Both calls happen inside this constructor,
        // before any subclass field initializers have run.
        info = createInfo(response);
        entries = createEntries(response);
        initEntries();
    }

    protected ActivityState createInfo(VCProto.ActivityResponse response) {
        config = ActivityConfig.load();
        // A stored config for a different id is replaced by a fresh one with both shown-flags
        // false, so the flags reset per activity. For example, a saved id A with response id B
        // gives a new config. A null response id never equals the stored empty string, so it is
        // rebuilt each time.
        if (config == null || !TextUtils.equals(config.activityId, response.id)) {
            config = new ActivityConfig(response);
            ActivityConfig.save(config);
        }

        return new ActivityInfo(response);
    }

    private void initEntries() {
        for (EntryType entryType : entries.keySet()) {
            ActivityEntry entry = entries.get(entryType);
            if (entry == null) {
                continue;
            }

            entry.start();
        }
    }

}
