package com.galtavik.happy.module.live;

import co.weldania.core.types.AnchorEntry;
import co.weldania.core.types.AnchorStatus;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Keeps the idle anchors of a fetched list in the match manager and ends its loading state.
 */
public final class AnchorListLoadedConsumer implements Consumer<List<AnchorEntry>> {
    private final AnchorMatchManager manager;

    public AnchorListLoadedConsumer(AnchorMatchManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(List<AnchorEntry> entries) {
        // The list is cleared and refilled under its own lock, so openAnchorList never copies a
        // half-built list.
        synchronized (manager.anchors) {
            manager.anchors.clear();
            for (AnchorEntry entry : entries) {
                // Anchors in any other status are left out.
                if (entry.status == AnchorStatus.idle) manager.anchors.add(entry.jid);
            }
        }
        // The flag is reset only after the list is in place.
        manager.loadingAnchors.set(false);
    }
}
