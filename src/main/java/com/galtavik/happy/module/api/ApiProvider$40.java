package com.galtavik.happy.module.api;

import io.reactivex.functions.Action;

/**
 * Completion action with an empty body; it does nothing.
 */
final class ApiProvider$40 implements Action {
    @Override
    public final void run() throws Exception {
    }
}
