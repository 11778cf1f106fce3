/*
 * Marks whether a message kind is sent, received, or neither.
 */
package com.galtavik.happy.module.chat.content.adapter.model;

public enum MessageDirection {
    DirectionSend,
    DirectionReceive,
    DirectionNone
}
