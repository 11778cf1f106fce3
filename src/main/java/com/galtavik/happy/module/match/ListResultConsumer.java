/*
 * Publishes a mapped list as a SUCCESS value, but only when isStale(version) is false and the list
 * is non-null. Otherwise a superseded load leaves the current value untouched.
 */
package com.galtavik.happy.module.match;

import com.galtavik.happy.support.resource.Resource;

import io.reactivex.functions.Consumer;

import java.util.List;

final class ListResultConsumer implements Consumer {
    final AnchorMatchRepository repository;
    final int version;

    ListResultConsumer(AnchorMatchRepository agentMatchRepository, int newVersion) {
        this.repository = agentMatchRepository;
        this.version = newVersion;
    }

    @Override
    public final void accept(Object r) throws Exception {
        List<AnchorMatchItem> result = (List<AnchorMatchItem>) r;
        if (!repository.isStale(version) && result != null) {
            repository.setValue(Resource.success(result));
        }
    }
}
