/*
 * Callback run on each listener when notifyReadyListeners is called.
 */
package com.galtavik.happy.module.account;

public interface ReadyListener {
    void onReady();
}
