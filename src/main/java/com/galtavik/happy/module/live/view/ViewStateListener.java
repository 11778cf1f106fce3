/*
 * Callbacks reporting a widget's visibility, opening, closing, reset and string selection.
 */
package com.galtavik.happy.module.live.view;

public interface ViewStateListener {
    void onVisibilityChanged(boolean isShow);

    void onOpen();

    void onSelect(String v);

    void onClose();

    void onReset();
}
