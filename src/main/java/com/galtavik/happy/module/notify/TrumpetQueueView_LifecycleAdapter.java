/*
 * Routes lifecycle events to TrumpetQueueView: ON_START calls start and ON_STOP calls stop. ON_ANY
 * dispatches and all other events do nothing.
 */
package com.galtavik.happy.module.notify;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class TrumpetQueueView_LifecycleAdapter implements GeneratedAdapter {
  final TrumpetQueueView view;

  TrumpetQueueView_LifecycleAdapter(TrumpetQueueView view) {
    this.view = view;
  }

  @Override
  public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // With no logger the call always goes through; with one, it runs only when the logger
      // approves that method name.
      if (!hasLogger || logger.approveCall("start", 1)) {
        view.start();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("stop", 1)) {
        view.stop();
      }
      return;
    }
  }
}
