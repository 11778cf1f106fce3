/*
 * Single-method contract: implementers supply refresh(), which takes no arguments and returns
 * nothing.
 */
package com.galtavik.happy.base;

public interface Refreshable {
    void refresh();
}
