/*
 * Holds app-wide settings in one lazily created instance, stored in the SharedPreferences placed
 * in prefs. Every read and write goes through getPref and putPref, which return the default or do
 * nothing while prefs is null. getUuid finds a device id by trying prefs, a system setting and a
 * serialized map in public external storage in turn, and writes a new id back to all three when
 * none has one. getLanguage picks the chat language from the ping config, a user preference or the
 * device locale, and resets the three FAQ database keys when the locale-derived value changes.
 * setChatTimeStamp stores a stamp and tells the chat session when it changes.
 */
package com.miraro.chatbot.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.miraro.chatbot.message.TimeStampEvent;
import com.miraro.chatbot.session.ChatState;
import com.miraro.chatbot.session.ChatSession;
import com.miraro.chatbot.utils.StringUtils;
import com.miraro.chatbot.view.ActivityTracker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

public final class ChatSettings {

    private static ChatSettings instance;

    /**
     * Must be assigned before use; while it is null, getPref returns the given default and putPref
     * drops the write.
     */
    public SharedPreferences prefs;

    /**
     * Directory type passed to Environment.getExternalStoragePublicDirectory when the elva_data
     * file is read and written.
     */
    public String directoryType;

    /**
     * Static, so every caller shares it; it is 200 until setCacheLimit replaces it.
     */
    private static int cacheLimit = 200;

    public static void setCacheLimit(int limit) {
        cacheLimit = limit;
    }

    public static int getCacheLimit() {
        return cacheLimit;
    }

    private ChatSettings() {
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static ChatSettings getInstance() {
        if (ChatSettings.instance == null) {
            ChatSettings.instance = new ChatSettings();
        }
        return ChatSettings.instance;
    }

    /**
     * In-memory copy of the map kept in the elva_data file; it is loaded from the file once, and
     * after a new id is made it holds the ELVA_UUID entry that is written back.
     */
    private HashMap<String, Serializable> uuidCache;

    // Looks the UUID up in prefs, system settings and the cache file; creates and stores a new one otherwise
    public final String getUuid() {
        String uuid = this.getPref("suuid", "");
        if (hasText(uuid)) {
            return uuid;
        }
        Activity activity = ActivityTracker.getCurrentActivity();
        // Each settings call is wrapped in a catch of any Throwable, so a null activity or a
        // refused settings access just moves on to the next source.
        try {
            uuid = Settings.System.getString(activity.getContentResolver(), "elvaUuid");
            if (hasText(uuid)) {
                return uuid;
            }
        } catch (Throwable t) {
            //Ignore
        }
        // The file is read only while the cache is still null; a failed read leaves it null, so
        // the next call tries the file again.
        if (uuidCache == null) {
            uuidCache = this.loadUuidFromFile();
        }
        if (uuidCache != null) {
            uuid = (String) uuidCache.get("ELVA_UUID");
            if (hasText(uuid)) {
                return uuid;
            }
        }
        // A random UUID with its hyphens removed, which leaves 32 hex characters.
        uuid = UUID.randomUUID().toString().replaceAll("-", "");
        try {
            Settings.Secure.putString(activity.getContentResolver(), "elvaUuid", uuid);
        } catch (Throwable t) {
            //Ignore
        }
        this.putPref("suuid", uuid);
        if (uuidCache == null) {
            uuidCache = new HashMap<String, java.io.Serializable>();
        }

        uuidCache.put("ELVA_UUID", uuid);

        // The map is written only when the directory is writable; otherwise the new id is kept
        // only in prefs and, if that write worked, the settings entry.
        File dir = Environment.getExternalStoragePublicDirectory(directoryType);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (dir.canWrite()) {
            File file = new File(dir, "elva_data");
            ObjectOutputStream oos = null;
            try {
                // Replaces the whole file with the current map; a failure is printed and the id is
                // still returned.
                oos = new ObjectOutputStream(new FileOutputStream(file));
                oos.writeObject(uuidCache);
            } catch (Throwable ex) {
                ex.printStackTrace();
            } finally {
                if (oos != null) {
                    try {
                        oos.close();
                    } catch (IOException ioex) {
                        //Ignore
                    }
                }
            }
        }
        return uuid;
    }

    private static boolean hasText(String str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * Returns null when the directory can't be read, the file is absent or reading throws
     * anything.
     */
    private HashMap loadUuidFromFile() {
        HashMap map = null;
        ObjectInputStream ois = null;
        try {
            File dir = Environment.getExternalStoragePublicDirectory(directoryType);
            if (dir.canRead()) {
                File file = new File(dir, "elva_data");
                if (file.exists()) {
                    ois = new ObjectInputStream(new FileInputStream(file)) {
                        @Override
                        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                            String name = desc.getName();
                            // Only HashMap and String may be deserialized; any other class in the
                            // stream throws, and the outer catch turns that into a null result.
                            if (!HashMap.class.getName().equals(name) && !String.class.getName().equals(name)) {
                                throw new InvalidClassException(name, "Unexpected class in uuid cache");
                            }
                            return super.resolveClass(desc);
                        }
                    };
                    map = (HashMap) ois.readObject();
                }
            }
        } catch (Throwable ex) {
            //Ignore
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException ioex) {
                    //Ignore
                }
            }
        }
        return map;
    }

    public final void setChatTimeStamp(String stamp) {
        String stored = this.getPref("gm_chat_time_stamp", "");
        // Writes the stamp and posts a TimeStampEvent only when it differs from the stored one; an
        // empty stored value always counts as a change, so passing "" twice sends the event both
        // times.
        if (TextUtils.isEmpty(stored) || !stored.equals(stamp)) {
            this.putPref("gm_chat_time_stamp", stamp);
            TimeStampEvent ev = new TimeStampEvent(stamp);
            ChatSession.getInstance().sendEvent(ev);
        }
    }

    public final String getAppId() {
        return this.getPref("appId", "");
    }

    public final void resetFaqDbKey() {
        this.putPref("faqDbKey", "0");
    }

    public final void resetFaqYyDbKey() {
        this.putPref("faqYYDbKey", "0");
    }

    public final void resetFaqFormDbKey() {
        this.putPref("faqDbKeyForm", "0");
    }

    private String getUserLanguage() {
        return this.getPref("userLanguage", "");
    }

    private String getLocalLanguage() {
        return this.getPref("localLanguage", "");
    }

    public final String getLanguage() {
        // Order of sources: ping config, then the userLanguage pref, then the device locale, then
        // "en"; a value from the pref or the locale is also copied into the ping config.
        String language = ChatState.getInstance().pingConfig.language;
        if (TextUtils.isEmpty(language)) {
            language = getUserLanguage();
            if (TextUtils.isEmpty(language)) {
                language = Locale.getDefault().toString();
                if (TextUtils.isEmpty(language)) {
                    language = "en";
                }
                // For example, a device locale of in_ID becomes id_ID before it is cached or
                // saved.
                if (language.equals("in_ID")) {
                    language = "id_ID";
                }
                ChatState.getInstance().pingConfig.language = language;
                // Only the locale path compares against the saved localLanguage; with en_US saved
                // and a new locale of id_ID, it stores id_ID and sets all three FAQ keys to "0".
                if (!StringUtils.isSame(language, getLocalLanguage())) {
                    this.putPref("localLanguage", language);
                    resetFaqDbKey();
                    resetFaqYyDbKey();
                    resetFaqFormDbKey();
                }
            } else {
                ChatState.getInstance().pingConfig.language = language;
            }
        }
        return language;
    }

    public final void putPref(String key, String value) {
        if (this.prefs != null) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString(key, value);
            // commit writes the change synchronously before returning.
            editor.commit();
        }
    }

    public final String getPref(String key, String value) {
        if (this.prefs != null) {
            return this.prefs.getString(key, value);
        }
        return value;
    }
}
