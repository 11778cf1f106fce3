/*
 * Reports a state change: enabled and rendered flags plus a type.
 */
package com.galtavik.happy.module.live;

public interface StatusListener {
    void onStateChanged(boolean enable, boolean rendered, int type);
}
