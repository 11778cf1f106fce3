/*
 * Subinterface of ItemCallback that adds no methods of its own.
 */
package com.galtavik.happy.module.chat.model;

public interface ItemListener extends ItemCallback{
}
