package com.galtavik.happy.module.api;

import android.util.Log;

import io.reactivex.functions.Consumer;

final class ApiProvider$42 implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) throws Exception {
        // The trace text is computed and thrown away, so the throwable is consumed without output.
        Log.getStackTraceString(throwable);
    }
}
