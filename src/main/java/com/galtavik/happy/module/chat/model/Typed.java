/*
 * Common type for list entries, each exposing an integer view type through getViewType.
 */
package com.galtavik.happy.module.chat.model;

public interface Typed {

    /**
     * viewType
     */
    int getViewType();
}
