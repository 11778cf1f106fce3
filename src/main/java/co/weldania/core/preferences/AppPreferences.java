/*
 * Single shared instance that opens the private "chat_sdk_preferences" file through the context
 * held by ChatSdkManager.shared(). It looks the context up on every getPreferences call rather
 * than keeping the SharedPreferences.
 */
package co.weldania.core.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import co.weldania.core.ChatSdkManager;

/**
 * The chat library's shared preferences.
 */
public class AppPreferences {

    private static final AppPreferences instance = new AppPreferences();

    public static AppPreferences share() {
        return instance;
    }

    public SharedPreferences getPreferences() {
        return ChatSdkManager.shared().context.get().getSharedPreferences("chat_sdk_preferences", Context.MODE_PRIVATE);
    }
}
