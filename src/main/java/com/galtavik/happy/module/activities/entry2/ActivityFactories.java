/*
 * Default factories: the state factory wraps a response in ActivityEntries, and the entry-map
 * factory builds a main entry and a chat entry from that state. The two work as a pair, since the
 * entry-map factory casts the state it receives back to ActivityEntries.
 */
package com.galtavik.happy.module.activities.entry2;

import android.util.ArrayMap;

import com.galtavik.happy.module.activities.entry.ActivityConfig;
import com.galtavik.happy.module.activities.entry.ActivityEntry;
import com.galtavik.happy.module.activities.entry.ActivityState;
import com.galtavik.happy.module.activities.entry.ActivityStateFactory;
import com.galtavik.happy.module.activities.entry.EntryMapFactory;
import com.galtavik.happy.module.activities.entry3.ActivityEntries;
import com.galtavik.happy.module.activities.enums.EntryType;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class ActivityFactories {
    public static final class DefaultStateFactory implements ActivityStateFactory {
        @Override
        public final ActivityState create(VCProto.ActivityResponse response) {
            return new ActivityEntries(response);
        }
    }

    public static final class DefaultEntryMapFactory implements EntryMapFactory {
        @Override
        public final ArrayMap<EntryType, ActivityEntry> createEntries(final ActivityState info,
                                                                      final ActivityConfig config) {
            ArrayMap<EntryType, ActivityEntry> entryMap = new ArrayMap<>();

            // info must be an ActivityEntries, as DefaultStateFactory returns; any other
            // ActivityState makes this cast throw ClassCastException.
            ActivityEntries activityEntries = (ActivityEntries) info;

            // Fully qualified because the imported abstract ActivityEntry from the entry package
            // shadows this package's class of the same simple name.
            ActivityEntry mainEntryPresenter = new com.galtavik.happy.module.activities.entry2.ActivityEntry(activityEntries, config);
            entryMap.put(EntryType.ENTRY_TYPE_MAIN, mainEntryPresenter);

            ChatEntryPresenter chatEntryPresenter = new ChatEntryPresenter(activityEntries, config);
            entryMap.put(EntryType.ENTRY_TYPE_CHAT, chatEntryPresenter);

            return entryMap;
        }
    }
}
