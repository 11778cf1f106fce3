/*
 * Wraps an activity response and builds the main-page and chat-screen entry objects from it, each
 * only when that section is present. The presence flags are computed once in the constructor.
 * isReady reports the main section and isEnabled the chat section, so callers should check them
 * first, because the matching getter returns null otherwise.
 */
package com.galtavik.happy.module.activities.entry3;

import com.galtavik.happy.module.activities.entry.ActivityEntryProvider;
import com.galtavik.happy.module.activities.entry.ActivityHost;
import com.galtavik.happy.module.activities.entry.ActivityInfo;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class ActivityEntries extends ActivityInfo implements ActivityEntryProvider, ActivityHost {

    private boolean hasMainEntry = false;
    private boolean hasChatEntry = false;

    private MainEntry mainEntry = null;
    private ChatEntry chatEntry = null;

    public ActivityEntries(VCProto.ActivityResponse response) {
        super(response);
        hasMainEntry = response.mainEntryInfo!=null;
        hasChatEntry = response.chatEntryInfo!=null;
        // MainEntry and ChatEntry read the nested info without null checks, so they are built only
        // behind these flags.
        mainEntry = hasMainEntry ? new MainEntry(response) : null;
        chatEntry = hasChatEntry ? new ChatEntry(response) : null;
    }

    @Override
    public final boolean isReady() {
        return hasMainEntry;
    }

    @Override
    public final boolean isEnabled() {
        return hasChatEntry;
    }

    @Override
    public final MainEntry getMainEntry() {
        return mainEntry;
    }

    @Override
    public final ChatEntry getChatEntry() {
        return chatEntry;
    }
}
