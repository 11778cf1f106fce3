/*
 * Callbacks JsBridge forwards from page JavaScript; ActivityPageActivity implements them to close,
 * navigate, show errors and log.
 */
package com.galtavik.happy.module.activities.pages;

public interface ActivityPageListener {
    void onClose();

    void onEventDetails(String url);

    void onPersonDetail(String jid);

    void onJumpMain();

    void onJumpOnline();

    void onLoadError();

    void onLogEvent();
}
