/*
 * Session states; MiLiveActivity acts only on CALL and RING from its intent.
 */
package com.galtavik.happy.module.live;

public enum ConverState {
    MATCHING,
    CONNECTING,
    CONVERSATION,
    CALL,
    RING,
    NORMAL
}
