/*
 * Static helpers that read resources, configuration and system services through
 * MiApp.getInstance() or a passed Context. They cover unit conversion, screen size, layout
 * direction, network state, date formatting, device and country ids, package lookups and MD5
 * hashes. Only the date pattern is kept; each SimpleDateFormat is created per call. Package, hash
 * and interface lookups turn their failures into "" or null instead of throwing.
 */
package com.galtavik.happy.utility;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.prefs.ConfigPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Device, locale, network and unit helpers.
 */
public final class AppUtils {
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private AppUtils() {
    }

    /**
     * Uses the application context's display metrics, for callers that have no Context at hand.
     */
    public static int dpToPx(int dp) {
        return dpToPx(MiApp.getInstance(), dp);
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds half up: at density 1.5, 10dp gives 15 and 3dp gives 4.5, which becomes 5.
        return Math.round(dpToPxFloat(context, dp));
    }

    public static float dpToPxFloat(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    public static int pxToSp(Context context, float px) {
        // Divides by scaledDensity, which includes the user's font scale. At 3.0, 42px gives 14sp.
        return Math.round(px / context.getResources().getDisplayMetrics().scaledDensity);
    }

    public static int getScreenWidth() {
        return MiApp.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return MiApp.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    /** Whether the app's locale lays out right to left. */
    public static boolean isRtl() {
        Configuration configuration = MiApp.getInstance().getResources().getConfiguration();
        // Reads the app resources' configuration, so it follows the locale applied to the app, not
        // any passed context.
        return configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // True only when the active network is Wi-Fi. A connected Wi-Fi that is not the active
        // network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String formatDateTime(long millis) {
        // Uses the device's default zone. Locale.US keeps ASCII digits whatever the app locale. A
        // new formatter per call avoids sharing one across threads, since SimpleDateFormat is not
        // thread-safe.
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).format(new Date(millis));
    }

    public static String formatDateTimeGmt(long millis) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(millis));
    }

    /**
     * The clock already counts from the epoch in UTC, so no conversion is needed.
     */
    public static long getUtcTimeMillis() {
        return System.currentTimeMillis();
    }

    /** The zone's offset from GMT, such as "GMT+05:30". */
    public static String getGmtOffsetCode() {
        // The offset at this instant includes daylight saving. 19800000 ms gives 330 minutes,
        // which is "GMT+05:30". -12600000 ms gives -210, then abs 210, which is "GMT-03:30".
        int minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        return String.format(Locale.US, "GMT%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null id becomes "", so getHardwareId and getDeviceBucket always receive a string.
        return id == null ? "" : id;
    }

    public static String getHardwareId(Context context) {
        return FileCache.md5(getDeviceId(context));
    }

    /** A stable bucket 0..99 of this device, for grouping users. */
    public static int getDeviceBucket(Context context) {
        // The remainder keeps the hash's sign, -99..99, and abs folds it into 0..99. A hashCode of
        // -1234 gives -34, then 34. The same id always lands in the same bucket.
        return Math.abs(getDeviceId(context).hashCode() % 100);
    }

    /** The advertising id last stored under "google_ad_id". */
    public static String getCachedValue(Context context) {
        // Returns "" when nothing is stored.
        return ConfigPreferences.getInstance().getString("google_ad_id", "");
    }

    /** Upper-case country of the SIM, else of the network, else of the locale. */
    public static String detectCountry() {
        // Tries the SIM first. An empty or null value falls through to the network, which is asked
        // only if the manager exists.
        TelephonyManager tm = (TelephonyManager) MiApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm == null ? null : tm.getSimCountryIso();
        if (TextUtils.isEmpty(country) && tm != null) {
            country = tm.getNetworkCountryIso();
        }
        if (TextUtils.isEmpty(country)) {
            // Last resort is the default locale. If all three are empty the result is "".
            country = Locale.getDefault().getCountry();
        }
        // Locale.US keeps the upper-casing from being changed by a locale such as Turkish.
        return country == null ? "" : country.toUpperCase(Locale.US);
    }

    public static String getCountryCode() {
        return detectCountry();
    }

    /** Language and country of the app's locale, such as "en_US". */
    public static String getLocaleString(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Returns just the language when the locale has no country, such as "fr".
        return TextUtils.isEmpty(locale.getCountry()) ? locale.getLanguage() : locale.getLanguage() + "_" + locale.getCountry();
    }

    public static Context createLocaleContext(Context base) {
        return LocaleManager.wrapContext(base, LocaleManager.getSystemLocale());
    }

    public static String getFormattedString(Context context, int resId) {
        // The resource string gets the app name as its first format argument.
        return context.getString(resId, context.getString(com.hoogo.hoogo.R.string.app_name));
    }

    public static boolean isTestBuild() {
        // Any debuggable build counts as a test build.
        return (MiApp.getInstance().getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName) != null;
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            // Flags 0 asks for basic info only. A package that is not installed yields null.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isActivityDestroyed(Activity activity) {
        // Null counts as destroyed, so callers can pass an activity that may be absent.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** MD5 of the app's first signing certificate, upper-case hex. */
    public static String getAppSignatureHash(Context context) {
        try {
            // Only the first signature is hashed. No signatures, or any exception, gives "".
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            Signature signature = info.signatures[0];
            return hex(MessageDigest.getInstance("MD5").digest(signature.toByteArray()));
        } catch (Exception e) {
            return "";
        }
    }

    /** MD5 of the installed APK file. */
    public static String getApkHash(PackageInfo info) {
        if (info == null || info.applicationInfo == null || info.applicationInfo.sourceDir == null) {
            return "";
        }
        // Reads the APK in 8 KB chunks, so it is never loaded whole. Try-with-resources closes the
        // stream even when hashing fails.
        try (InputStream in = new FileInputStream(new File(info.applicationInfo.sourceDir))) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            return hex(digest.digest());
        } catch (Exception e) {
            return "";
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Each byte becomes two upper-case digits: 0x0A gives "0A". A 16-byte MD5 makes 32
            // characters.
            sb.append(String.format(Locale.US, "%02X", b));
        }
        return sb.toString();
    }

    /** Hardware address of the named interface, such as "wlan0", or "" when it has none. */
    public static String getMacAddress(String interfaceName) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Names match case-insensitively and the first match wins. An interface with no
                // hardware address gives "".
                if (ni.getName().equalsIgnoreCase(interfaceName)) {
                    byte[] mac = ni.getHardwareAddress();
                    if (mac == null) {
                        return "";
                    }
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        if (sb.length() > 0) {
                            sb.append(':');
                        }
                        // Bytes are colon-separated, so six bytes make 17 characters, such as
                        // "0A:1B:2C:3D:4E:5F".
                        sb.append(String.format(Locale.US, "%02X", b));
                    }
                    return sb.toString();
                }
            }
        } catch (Exception ignored) {
        }
        // Also returned when no interface matches or listing the interfaces throws.
        return "";
    }
}
