package com.galtavik.happy.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Process-wide wrapper over the "configuration" SharedPreferences that adds per-key defaults and a
 * simplified change-listener API.
 */
public final class ConfigPreferences implements SharedPreferences {
    private static ConfigPreferences sInstance;
    private HashMap<String, Object> defaults = new HashMap<>();
    /**
     * Keeps each ChangeListener's adapter so it can be unregistered later; an entry also holds a
     * strong reference to the adapter.
     */
    private HashMap<ChangeListener, OnSharedPreferenceChangeListener> listeners = new HashMap<>();
    private SharedPreferences prefs;

    public interface ChangeListener {
        void onChanged(ChangedKey<?> changedKey);
    }

    /**
     * Passed to ChangeListener with the name of the key that changed.
     */
    public static final class ChangedKey<T> {
        public String key;

        public ChangedKey(String str) {
            this.key = str;
        }

        public final boolean matches(String str) {
            return this.key.equals(str);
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
            listener.onChanged(new ChangedKey<>(key));
        }
    }

    /**
     * Throws until init has run. The read is not synchronized, so init should happen before other
     * threads call this.
     */
    public static ConfigPreferences getInstance() {
        if (sInstance != null) {
            return sInstance;
        }
        throw new NullPointerException("you must init configuration before use");
    }

    /**
     * Only the first call takes effect; later calls with another provider are ignored.
     */
    public static synchronized void init(Context context, DefaultsProvider defaultsProvider) {
        if (sInstance == null) {
            // The application context is kept so the singleton does not hold on to an Activity.
            sInstance = new ConfigPreferences(context.getApplicationContext(), defaultsProvider);
        }
    }

    private ConfigPreferences(Context context, DefaultsProvider defaultsProvider) {
        this.prefs = context.getSharedPreferences("configuration", 0);
        defaultsProvider.fillDefaults(this.defaults);
    }

    public final void registerChangeListener(ChangeListener changeListener) {
        ChangeListenerAdapter changeListenerAdapter = new ChangeListenerAdapter(changeListener);
        synchronized (this.listeners) {
            // Registering the same listener twice replaces its map entry, leaving the first
            // adapter registered with no way to remove it.
            this.listeners.put(changeListener, changeListenerAdapter);
        }
        this.prefs.registerOnSharedPreferenceChangeListener(changeListenerAdapter);
    }

    public final void unregisterChangeListener(ChangeListener changeListener) {
        synchronized (this.listeners) {
            // A listener that was never registered gives a null adapter here.
            this.prefs.unregisterOnSharedPreferenceChangeListener(this.listeners.remove(changeListener));
        }
    }

    @Override
    public final boolean getBoolean(String str, boolean z) {
        return this.prefs.getBoolean(str, z);
    }

    public final boolean getBooleanDefault(String str) {
        // The key must have a Boolean default in the map, or the cast or unboxing throws.
        return this.prefs.getBoolean(str, ((Boolean) this.defaults.get(str)).booleanValue());
    }

    @Override
    public final boolean contains(String str) {
        return this.prefs.contains(str);
    }

    @Override
    public final Editor edit() {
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
    public final int getInt(String str, int i) {
        return this.prefs.getInt(str, i);
    }

    public final int getIntDefault(String str) {
        return this.prefs.getInt(str, ((Integer) this.defaults.get(str)).intValue());
    }

    @Override
    public final Map<String, ?> getAll() {
        return this.prefs.getAll();
    }

    @Override
    public final String getString(String str, String str2) {
        return this.prefs.getString(str, str2);
    }

    /** The value, or the key's default when none is stored. */
    public final String getString(String str) {
        return getStringDefault(str);
    }

    public final String getStringDefault(String str) {
        return this.prefs.getString(str, (String) this.defaults.get(str));
    }

    @Override
    public final Set<String> getStringSet(String str, Set<String> set) {
        return this.prefs.getStringSet(str, set);
    }

    public final Set<String> getStringSetDefault(String str) {
        // Returns null when the key is unset and has no default; DefaultsFiller puts no sets in
        // the map.
        return this.prefs.getStringSet(str, (Set) this.defaults.get(str));
    }

    @Override
    public final long getLong(String str, long j) {
        return this.prefs.getLong(str, j);
    }

    public final long getLongDefault(String str) {
        return this.prefs.getLong(str, ((Long) this.defaults.get(str)).longValue());
    }

    @Override
    public final float getFloat(String str, float f) {
        return this.prefs.getFloat(str, f);
    }

    /**
     * The commit methods write synchronously and return whether the write succeeded; avoid calling
     * them on the main thread for frequent writes.
     */
    public final boolean commitBoolean(String str, boolean z) {
        return this.prefs.edit().putBoolean(str, z).commit();
    }

    public final boolean commitInt(String str, int i) {
        return this.prefs.edit().putInt(str, i).commit();
    }

    public final boolean commitString(String str, String str2) {
        return this.prefs.edit().putString(str, str2).commit();
    }

    public final boolean commitStringSet(String str, Set<String> set) {
        return this.prefs.edit().putStringSet(str, set).commit();
    }

    public final boolean commitLong(String str, long j) {
        return this.prefs.edit().putLong(str, j).commit();
    }

    /** The put methods write like the commit ones; callers that ignore the result use them. */
    public final void putBoolean2(String str, boolean z) {
        commitBoolean(str, z);
    }

    public final void putInt2(String str, int i) {
        commitInt(str, i);
    }

    public final void putString2(String str, String str2) {
        commitString(str, str2);
    }

    public final void putLong2(String str, long j) {
        commitLong(str, j);
    }

    public final void putStringSet2(String str, Set<String> set) {
        commitStringSet(str, set);
    }

    public final void putBoolean(String str, boolean z) {
        commitBoolean(str, z);
    }

    public final void setBoolean(String str, boolean z) {
        commitBoolean(str, z);
    }

    public final void putInt(String str, int i) {
        commitInt(str, i);
    }

    public final void putString(String str, String str2) {
        commitString(str, str2);
    }
}
