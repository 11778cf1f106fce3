/*
 * Item callback that also exposes a refresh method with no arguments.
 */
package com.galtavik.happy.module.chat.model;

public interface RefreshableCallback extends ItemCallback{
    void refresh();
}
