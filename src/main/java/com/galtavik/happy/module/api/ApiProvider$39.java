package com.galtavik.happy.module.api;

import android.util.Log;

import io.reactivex.functions.Consumer;

final class ApiProvider$39 implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) throws Exception {
        // The stack trace string is built and dropped, so errors are swallowed with nothing
        // logged.
        Log.getStackTraceString(throwable);
    }
}
