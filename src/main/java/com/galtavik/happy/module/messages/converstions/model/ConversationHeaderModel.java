package com.galtavik.happy.module.messages.converstions.model;

/**
 * The header row on top of the reward conversation list; it opens the recent-pay users.
 */
public class ConversationHeaderModel {
}
