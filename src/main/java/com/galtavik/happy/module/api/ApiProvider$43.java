package com.galtavik.happy.module.api;

import io.reactivex.functions.Action;

/**
 * Empty completion action; completing the stream triggers nothing.
 */
final class ApiProvider$43 implements Action {
    @Override
    public final void run() throws Exception {
    }
}
