package com.galtavik.happy.module.live;

import io.reactivex.functions.Consumer;

/**
 * Ends the match manager's loading state when fetching anchors fails, so the next call retries.
 */
public final class AnchorLoadErrorConsumer implements Consumer<Throwable> {
    private final AnchorMatchManager manager;

    public AnchorLoadErrorConsumer(AnchorMatchManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Throwable throwable) {
        // The previous anchor list stays as it was; only the loading flag is reset.
        manager.loadingAnchors.set(false);
    }
}
