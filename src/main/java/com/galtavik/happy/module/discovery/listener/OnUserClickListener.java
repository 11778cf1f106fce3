/*
 * Declares no methods; item views only store an instance of it passed to registerClickListener.
 */
package com.galtavik.happy.module.discovery.listener;

public interface OnUserClickListener {
}
