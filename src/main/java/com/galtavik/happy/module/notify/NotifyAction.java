/*
 * Each constant holds a fixed string key, and toString returns that key instead of the constant
 * name. So anything that prints or compares the value as text sees the key, for example
 * ACTION_CALL prints as action_call.
 */
package com.galtavik.happy.module.notify;

public enum NotifyAction {
  ACTION_CALL("action_call"),
  ACTION_CONVERSATION("action_conversation"),
  ACTION_ONLINE("action_online"),
  ACTION_TOP_GIVER("action_top_giver"),
  ACTION_CHARMING("action_charming"),
  ACTION_AIHELP("action_aihelp"),

  // xmpp
  XMPP_ACTION_MESSAGE_ADD("xmpp_notify_meage_add"),
  XMPP_ACTION_ANCHOR_ONLINE("xmpp_notify_anchor_online"),
  XMPP_ACTION_CHARMING("xmpp_notify_charming"),
  XMPP_ACTION_TOP_GIVER("xmpp_notify_top_giver"),
  VIDEO_CHAT_CONTINUE("video_chat_continue"),
  XMPP_ACTION_ANCHOR_MISSED_CALL("xmpp_action_anchor_missed_call");

  private final String key;

  NotifyAction(String key) {
    this.key = key;
  }

  @Override
  public final String toString() {
    return key;
  }
}
