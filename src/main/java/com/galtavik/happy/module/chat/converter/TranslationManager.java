/*
 * Holds one process-wide translation switch and applies translate states to items. The single
 * instance, made on the first getInstance call, registers itself with ConfigPreferences so that
 * translateEnabled follows the is_open_translate key. applyTranslateState is static, and the
 * translate consumers call it to record a state, notify listeners and persist the message.
 */
package com.galtavik.happy.module.chat.converter;

import android.content.SharedPreferences;
import android.text.TextUtils;

import co.weldania.core.ChatSdkManager;
import co.weldania.core.dao.DaoCore;

import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateState;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.prefs.ConfigPreferences;

public class TranslationManager implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static TranslationManager instance;
    boolean translationRunning = false;
    /**
     * Starts from the stored default of is_open_translate and is rewritten afterwards by
     * onSharedPreferenceChanged.
     */
    public boolean translateEnabled;
    String currentUserId;

    private TranslationManager() {
        ConfigPreferences.getInstance().registerOnSharedPreferenceChangeListener(this);
        this.translateEnabled = ConfigPreferences.getInstance().getBooleanDefault("is_open_translate");
        this.currentUserId = ChatSdkManager.shared().currentUserEntityID();
    }

    public static TranslationManager getInstance() {
        if (instance == null) {
            synchronized (TranslationManager.class) {
                if (instance == null) {
                    instance = new TranslationManager();
                }
            }
        }

        return instance;
    }

    /**
     * Order matters: the state is set before the listeners are told, so each onMessageUpdated call
     * sees it. The DAO update runs only when the item has a stored message.
     */
    static void applyTranslateState(TranslateMessage translateMessage, TranslateState translateState) {
        translateMessage.translateState = translateState;

        for (ChatListener chatListener : ChatManager.getInstance().getListeners().listeners) {
            chatListener.onMessageUpdated(translateMessage);
        }

        if (translateMessage.fetchMessage() != null) {
            DaoCore.daoSession.getMessageDao().update(translateMessage.fetchMessage());
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (TextUtils.equals(key, "is_open_translate")) {
            // Reads false when the key has been removed, and every change to this key is also
            // logged as on or off.
            this.translateEnabled = sharedPreferences.getBoolean(key, false);
            AnalyticsEvents.logUseTranslate(this.translateEnabled ? "on" : "off");
        }
    }
}
