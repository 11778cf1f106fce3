/*
 * Callback that receives a single Typed list entry through onItem.
 */
package com.galtavik.happy.module.chat.model;

public interface ItemCallback {
    void onItem(Typed t);
}
