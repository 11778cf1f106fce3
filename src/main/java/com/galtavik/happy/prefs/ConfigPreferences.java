/*
 * Process-wide wrapper around the private SharedPreferences file "configuration". init must run
 * before getInstance, which throws until then; the constructor asks a DefaultsProvider to fill a
 * defaults map used by the *Default getters. Standard SharedPreferences calls are delegated
 * unchanged, and every commit and put method writes synchronously through its own editor.
 * ChangeListeners are wrapped in adapters kept in a map so they can be unregistered later.
 */
package com.galtavik.happy.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigPreferences implements SharedPreferences {
    /**
     * Written once under the class lock in init; getInstance reads it without locking.
     */
    private static ConfigPreferences sInstance;
    private HashMap<String, Object> defaults = new HashMap<>();
    /**
     * Maps each ChangeListener to its adapter so unregister finds the same adapter object;
     * SharedPreferences holds listeners weakly, so this map also keeps the adapters reachable.
     */
    private HashMap<ChangeListener, OnSharedPreferenceChangeListener> listeners = new HashMap<>();
    private SharedPreferences prefs;

    public interface ChangeListener {
        void onChanged(ChangedKey<?> changedKey);
    }

    public static final class ChangedKey<T> {
        public String key;

        public ChangedKey(String key) {
            this.key = key;
        }

        /**
         * String.equals returns false for a null argument.
         */
        public final boolean matches(String key) {
            return this.key.equals(key);
        }
    }

    public interface DefaultsProvider {
        void fillDefaults(Map<String, Object> map);
    }

    // Forwards SharedPreferences change callbacks to a ChangeListener.
    static final class ChangeListenerAdapter implements OnSharedPreferenceChangeListener {
        private ChangeListener listener;

        public ChangeListenerAdapter(ChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
            // A fresh ChangedKey is made per change, and the preferences argument is dropped.
            listener.onChanged(new ChangedKey<>(key));
        }
    }

    public static ConfigPreferences getInstance() {
        if (sInstance != null) {
            return sInstance;
        }
        throw new NullPointerException("you must init configuration before use");
    }

    /**
     * Synchronized so concurrent first calls build one instance; later calls keep the first
     * instance and ignore their provider. The application context is stored so the singleton does
     * not hold an activity.
     */
    public static synchronized void init(Context context, DefaultsProvider defaultsProvider) {
        if (sInstance == null) {
            sInstance = new ConfigPreferences(context.getApplicationContext(), defaultsProvider);
        }
    }

    private ConfigPreferences(Context context, DefaultsProvider defaultsProvider) {
        this.prefs = context.getSharedPreferences("configuration", Context.MODE_PRIVATE);
        // Filled here, and this class does not change the map afterwards.
        defaultsProvider.fillDefaults(this.defaults);
    }

    public final void registerChangeListener(ChangeListener changeListener) {
        ChangeListenerAdapter changeListenerAdapter = new ChangeListenerAdapter(changeListener);
        synchronized (this.listeners) {
            // Registering the same listener twice replaces its map entry, so unregister later
            // removes only the newer adapter from the preferences.
            this.listeners.put(changeListener, changeListenerAdapter);
        }
        this.prefs.registerOnSharedPreferenceChangeListener(changeListenerAdapter);
    }

    public final void unregisterChangeListener(ChangeListener changeListener) {
        synchronized (this.listeners) {
            // For a listener that was never registered, remove returns null and null is passed on.
            this.prefs.unregisterOnSharedPreferenceChangeListener(this.listeners.remove(changeListener));
        }
    }

    @Override
    public final boolean getBoolean(String key, boolean defValue) {
        return this.prefs.getBoolean(key, defValue);
    }

    /**
     * Returns the stored value, else the default: with nothing stored, "first_login_app" gives
     * true. A key missing from defaults throws NullPointerException on unboxing, and a non-Boolean
     * default throws ClassCastException.
     */
    public final boolean getBooleanDefault(String key) {
        return this.prefs.getBoolean(key, ((Boolean) this.defaults.get(key)).booleanValue());
    }

    @Override
    public final boolean contains(String key) {
        return this.prefs.contains(key);
    }

    @Override
    public final Editor edit() {
        // Writes made through this editor reach the same file, so registered adapters are notified
        // of them too.
        return this.prefs.edit();
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.prefs.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.prefs.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public final int getInt(String key, int defValue) {
        return this.prefs.getInt(key, defValue);
    }

    public final int getIntDefault(String key) {
        // "main_monitor_interval" gives 30 until an int is stored.
        return this.prefs.getInt(key, ((Integer) this.defaults.get(key)).intValue());
    }

    @Override
    public final Map<String, ?> getAll() {
        return this.prefs.getAll();
    }

    @Override
    public final String getString(String key, String defValue) {
        return this.prefs.getString(key, defValue);
    }

    /** The value, or the key's default when none is stored. */
    public final String getString(String key) {
        return getStringDefault(key);
    }

    public final String getStringDefault(String key) {
        // A key missing from defaults makes the fallback null.
        return this.prefs.getString(key, (String) this.defaults.get(key));
    }

    @Override
    public final Set<String> getStringSet(String key, Set<String> defValue) {
        return this.prefs.getStringSet(key, defValue);
    }

    public final Set<String> getStringSetDefault(String key) {
        // Needs a Set default; otherwise the fallback is null when nothing is stored.
        return this.prefs.getStringSet(key, (Set) this.defaults.get(key));
    }

    @Override
    public final long getLong(String key, long defValue) {
        return this.prefs.getLong(key, defValue);
    }

    public final long getLongDefault(String key) {
        // The default must be boxed as a Long, not an Integer, or the cast fails.
        return this.prefs.getLong(key, ((Long) this.defaults.get(key)).longValue());
    }

    @Override
    public final float getFloat(String key, float defValue) {
        return this.prefs.getFloat(key, defValue);
    }

    public final boolean commitBoolean(String key, boolean value) {
        // Each commit opens its own editor and writes synchronously on the calling thread,
        // returning commit's success flag.
        return this.prefs.edit().putBoolean(key, value).commit();
    }

    public final boolean commitInt(String key, int value) {
        return this.prefs.edit().putInt(key, value).commit();
    }

    public final boolean commitString(String key, String value) {
        return this.prefs.edit().putString(key, value).commit();
    }

    public final boolean commitStringSet(String key, Set<String> value) {
        return this.prefs.edit().putStringSet(key, value).commit();
    }

    public final boolean commitLong(String key, long value) {
        return this.prefs.edit().putLong(key, value).commit();
    }

    /** The put methods write like the commit ones; callers that ignore the result use them. */
    public final void putBoolean2(String key, boolean value) {
        commitBoolean(key, value);
    }

    public final void putInt2(String key, int value) {
        commitInt(key, value);
    }

    public final void putString2(String key, String value) {
        commitString(key, value);
    }

    public final void putLong2(String key, long value) {
        commitLong(key, value);
    }

    public final void putStringSet2(String key, Set<String> value) {
        commitStringSet(key, value);
    }

    /**
     * putBoolean, setBoolean, putInt and putString also commit at once and drop the result, unlike
     * an Editor's put.
     */
    public final void putBoolean(String key, boolean value) {
        commitBoolean(key, value);
    }

    public final void setBoolean(String key, boolean value) {
        commitBoolean(key, value);
    }

    public final void putInt(String key, int value) {
        commitInt(key, value);
    }

    public final void putString(String key, String value) {
        commitString(key, value);
    }
}
