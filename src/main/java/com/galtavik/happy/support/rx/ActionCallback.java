package com.galtavik.happy.support.rx;

import io.reactivex.functions.Action;

/**
 * Completion callback of a subscription; does nothing unless overridden.
 */
public class ActionCallback implements Action {

    /**
     * Empty so it can be passed wherever an Action is required and nothing should happen.
     */
    @Override
    public void run() throws Exception {
    }
}
