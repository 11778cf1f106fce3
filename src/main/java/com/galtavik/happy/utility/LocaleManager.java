/*
 * Tracks two locales for the app. The system locale is refreshed by a receiver for the system
 * locale change broadcast. The app locale is an optional choice stored under "user_locale", where
 * no value means follow the system. getInstance lazily builds one shared manager on the
 * application context. reapplyConfigLocale reloads the stored choice, writes the resulting locale
 * into the app resources' configuration and broadcasts it. getLocale returns the app locale when
 * set, else the system locale, and wrapContext makes a context whose resources use a given locale.
 */
package com.galtavik.happy.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.prefs.ConfigPreferences;

import java.util.List;
import java.util.Locale;

/**
 * 管理 app 的显示语言
 */
public final class LocaleManager {

    private static LocaleManager instance;

    /**
     * Registered in the constructor; it refreshes systemLocale, which updateLocale falls back to
     * when no app locale is chosen.
     */
    private BroadcastReceiver localeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
                // "ACTION_LOCALE_CHANGED" 接收用户的语言变化事件 （当使用系统语言时，系统语言变化时，触发该事件）
                systemLocale = getSystemLocale();
                if (null != listeners && listeners.size() > 0) {
                    for (Object listener : listeners) {
                    }
                }
                new StringBuilder("ACTION_LOCALE_CHANGED:").append(systemLocale.getLanguage());
            }
        }
    };

    /**
     * The outer null test skips the lock once the manager exists; the inner test stops two threads
     * that both saw null from each creating one.
     */
    public static LocaleManager getInstance() {
        if (instance == null) {
            synchronized (LocaleManager.class) {
                if (instance == null) {
                    instance = new LocaleManager(MiApp.getInstance());
                }
            }
        }
        return instance;
    }

    private Context context;

    /**
     * 系统语言
     */
    public Locale systemLocale;
    /**
     * app内部语言
     * null代表用户选择手机系统语言
     */
    public Locale appLocale;

    List<Object> listeners;

    private LocaleManager(Context context) {
        // The application context is kept so the shared manager does not hold on to an activity; a
        // null argument falls back to MiApp's instance.
        this.context = null != context ? context.getApplicationContext() : MiApp.getInstance();
        systemLocale = getSystemLocale();
        // Both locales are read before the receiver is registered, so they are already set when
        // the first broadcast can arrive.
        appLocale = getLocaleFromConfig();
        new StringBuilder("mSystemLocale:").append(systemLocale.getLanguage());
        this.context.registerReceiver(this.localeReceiver, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
    }

    static Locale getSystemLocale() {
        Locale systemLocale;
        // API 24 and above use the first entry of the locale preference list; older versions use
        // the JVM default locale.
        if (Build.VERSION.SDK_INT >= 24) {
            systemLocale = LocaleList.getDefault().get(0);
        } else {
            systemLocale = Locale.getDefault();
        }
        return systemLocale;
    }

    /**
     * app内部切换语言
     *
     * @param newLocale 语言
     */
    private boolean updateLocale(Locale newLocale) {
        Locale locale = null;
        // A non-null locale becomes the app locale; null clears it and applies the current
        // systemLocale instead.
        if (null != newLocale) {
            // 设置 app内部语言为用户选中的 语言
            this.appLocale = newLocale;
            locale = newLocale;
        } else {
            // 设置 app内部语言为null，代表跟随手机系统语言
            locale = systemLocale;
            this.appLocale = null;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        configuration.setLocale(locale);
        // Changes the configuration of the stored context's resources, so later lookups through
        // those resources use the new locale.
        resources.updateConfiguration(configuration, displayMetrics);

        // 语言更换生效后，发送广播
        Intent intent = new Intent("ACTION_APP_LANGUAGE_CHANGED");
        // Receivers get only the language code, such as "en", with no country part.
        intent.putExtra("EXTRA_LOCALE_LANGUAGE", locale.getLanguage());
        MiApp.getInstance().sendBroadcast(intent);

        notifyLocaleListeners(locale);
        new StringBuilder("updateLocale() originalLocale:").append(configuration.locale).append(" newLocale:")
                .append(locale.getLanguage());
        return true;
    }

    /**
     * 得到app中已设置的 "用户选中的语言" ，可以是null（代表跟随系统语言）
     *
     * @return Locale 如果返回null，则用户选中的是跟随手机系统语言
     */
    private static Locale getLocaleFromConfig() {
        // A null or empty stored value gives a null locale, which means following the system
        // language.
        String localeLanguage = ConfigPreferences.getInstance().getStringDefault("user_locale");
        Locale locale = null;
        if (!TextUtils.isEmpty(localeLanguage)) {
            // 无论是区域语言（未在Locale中列出的）还是系统支持的语言，Locale都能完成构造
            locale = new Locale(localeLanguage);
        }
        new StringBuilder("getLocaleFromConfig():").append(locale != null ? locale.getLanguage() : null);
        return locale;
    }

    /**
     * 重新应用app内用户设置的语言
     */
    public final void reapplyConfigLocale() {
        Locale locale = getLocaleFromConfig();
        // Always calls updateLocale, so the configuration is rewritten and the broadcast sent even
        // when the stored choice has not changed.
        updateLocale(locale);
    }

    /**
     * Static and independent of the manager's state; the returned context resolves resources for
     * the given locale, and the passed context itself is not replaced.
     */
    public static Context wrapContext(Context context, Locale locale) {
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the locale list is also set, so its single entry is the given locale.
            config.setLocales(new LocaleList(locale));
        }
        return context.createConfigurationContext(config);
    }

    private void notifyLocaleListeners(Locale locale) {
        if (null == listeners || listeners.size() <= 0) {
            return;
        }
        for (Object listener : listeners) {
        }
    }

    public final Locale getLocale() {
        // A null appLocale means the user follows the system, so the system locale kept current by
        // the receiver is returned.
        return appLocale == null ? systemLocale : appLocale;
    }
}
