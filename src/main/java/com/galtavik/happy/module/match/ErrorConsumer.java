package com.galtavik.happy.module.match;

import com.galtavik.happy.support.resource.Resource;

import io.reactivex.functions.Consumer;

/**
 * Publishes a load failure as an ERROR value, which the observer shows as the load-fail view.
 */
final class ErrorConsumer implements Consumer {
    final AnchorMatchRepository repository;

    ErrorConsumer(AnchorMatchRepository agentMatchRepository) {
        this.repository = agentMatchRepository;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        repository.setValue(new Resource<>(Resource.Status.ERROR, null, ((Throwable) obj).getMessage()));
    }
}
