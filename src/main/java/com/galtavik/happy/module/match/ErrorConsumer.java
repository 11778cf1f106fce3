package com.galtavik.happy.module.match;

import io.reactivex.functions.Consumer;

/**
 * Receives load failures; its body is empty, so a failure never changes the repository's value.
 */
final class ErrorConsumer implements Consumer {
    final AnchorMatchRepository repository;

    ErrorConsumer(AnchorMatchRepository agentMatchRepository) {
        this.repository = agentMatchRepository;
    }

    @Override
    public final void accept(Object obj) throws Exception {
    }
}
