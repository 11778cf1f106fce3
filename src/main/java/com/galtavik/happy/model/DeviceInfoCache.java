/*
 * Lazily builds one snapshot of device and locale info and keeps it behind a process-wide
 * singleton: build properties, telephony data, identifiers, languages and time zone. Every public
 * getter reads through getCachedInfo, which builds the snapshot only when none exists.
 * buildCachedInfo throws on the main thread, so the first read after creation, and every read
 * after clean, must run on a background thread. Reads of an existing snapshot can run on any
 * thread. setConfigLanguage and getAndroidId(true) write into the current snapshot, and refresh or
 * clean discards those writes.
 */
package com.galtavik.happy.model;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.utility.AppUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Caches device info. If the cached info may have changed, call #refresh() or #clean().
 */
public class DeviceInfoCache {
    /**
     * Created on first call to get, with the class lock and a second null check so that concurrent
     * first calls share one instance.
     */
    private static DeviceInfoCache instance;
    /**
     * Null until the first read, and null again after clean.
     */
    private CachedInfo cachedInfo;

    private DeviceInfoCache() {
    }

    public static DeviceInfoCache get() {
        if (instance == null) {
            synchronized (DeviceInfoCache.class) {
                if (instance == null) {
                    instance = new DeviceInfoCache();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so concurrent first reads build only once. The build runs only while cachedInfo
     * is null, and on the main thread it throws the RuntimeException from buildCachedInfo.
     */
    private synchronized CachedInfo getCachedInfo() {
        if (cachedInfo == null) {
            cachedInfo = buildCachedInfo(MiApp.getInstance());
        }
        return cachedInfo;
    }

    /**
     * Rebuilds outside the instance lock and has the same background-thread rule. CachedInfo here
     * does not override toString, so the returned text is Object's class name with its hash code.
     */
    public String refresh() {
        cachedInfo = buildCachedInfo(MiApp.getInstance());
        return cachedInfo.toString();
    }

    /**
     * A thread without a looper gets null from myLooper, which never equals the main looper, so
     * such a thread counts as non-UI.
     */
    private boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * After this, the next getter or setter rebuilds the snapshot and so must not run on the main
     * thread.
     */
    public void clean() {
        if (cachedInfo != null) {
            cachedInfo = null;
        }
    }

    public String getVendor() {
        return getCachedInfo().getVendor();
    }

    public int getSdkInt() {
        return getCachedInfo().getSdkInt();
    }

    public String getProduct() {
        return getCachedInfo().getProduct();
    }

    public String getOsVersion() {
        return getCachedInfo().getOsVersion();
    }

    public int getNetworkType() {
        return getCachedInfo().getNetworkType();
    }

    public String getNetworkCountry() {
        return getCachedInfo().getNetworkCountry();
    }

    public String getNetCarrier() {
        return getCachedInfo().getNetCarrier();
    }

    public String getModel() {
        return getCachedInfo().getModel();
    }

    public String getMac() {
        return getCachedInfo().getMac();
    }

    public String getLocalLanguage() {
        return getCachedInfo().getLocalLanguage();
    }

    public String getImei() {
        return getCachedInfo().getImei();
    }

    public String getFingerprint() {
        return getCachedInfo().getFingerprint();
    }

    public String getDeviceCountry() {
        return getCachedInfo().getDeviceCountry();
    }

    public String getConfigLanguage() {
        return getCachedInfo().getConfigLanguage();
    }

    /**
     * Writes into the current snapshot and builds one first if none exists. The value lasts only
     * until the next refresh or clean.
     */
    public void setConfigLanguage(String configLanguage) {
        getCachedInfo().setConfigLanguage(configLanguage);
    }

    /**
     * With getTheTime true and an empty cached id, the id is fetched again through AppUtils and
     * written into the current snapshot. With false, the cached value is returned even when it is
     * "".
     */
    public String getAndroidId(boolean getTheTime) {
        String androidId = getCachedInfo().getAndroidId();
        if (invalid(androidId) && getTheTime) {
            androidId = checkNull(AppUtils.getDeviceId(MiApp.getInstance()));
            getCachedInfo().setAndroidId(androidId);
        }
        return androidId;
    }

    public String getTimezoneId() {
        return getCachedInfo().getTimezoneId();
    }

    /**
     * getRawOffset gives the standard offset in milliseconds without daylight saving; for example,
     * a zone at UTC+8 stores 28800000.
     */
    public int getTimezoneOffset() {
        return getCachedInfo().getTimezoneOffset();
    }

    /**
     * True for both null and "".
     */
    private boolean invalid(String s) {
        return TextUtils.isEmpty(s) || TextUtils.equals(s, "");
    }

    /**
     * Every call makes a new snapshot that replaces the old one wholesale.
     */
    private CachedInfo buildCachedInfo(Context context) {
        if (isUiThread()) {
            throw new RuntimeException("buildCachedInfo must be run on a non-ui thread");
        }

        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        CachedInfo cachedInfo = new CachedInfo();
        cachedInfo.setAndroidId(checkNull(AppUtils.getDeviceId(context)));
        cachedInfo.setConfigLanguage(checkNull(AppUtils.getLocaleString(context)));
        // With no telephony service, only networkCountry is set to "". netCarrier stays null and
        // networkType stays 0.
        if (manager != null) {
            cachedInfo.setNetCarrier(checkNull(manager.getNetworkOperatorName()));
            cachedInfo.setNetworkCountry(checkNull(manager.getNetworkCountryIso()));
            // Stored as the raw TelephonyManager network type constant, with no mapping.
            cachedInfo.setNetworkType(manager.getNetworkType());
        } else {
            cachedInfo.setNetworkCountry("");
        }
        cachedInfo.setDeviceCountry(checkNull(AppUtils.detectCountry()));
        // Build values are stored directly without checkNull, so they are exactly what the
        // platform reports.
        cachedInfo.setFingerprint(Build.FINGERPRINT);
        // The IMEI is never read; the field is always "".
        cachedInfo.setImei("");
        cachedInfo.setLocalLanguage(checkNull(Locale.getDefault().getLanguage()));
        cachedInfo.setMac(checkNull(AppUtils.getMacAddress("wlan0")));
        cachedInfo.setModel(Build.MODEL);
        cachedInfo.setOsVersion(Build.VERSION.RELEASE);
        cachedInfo.setProduct(Build.PRODUCT);
        cachedInfo.setSdkInt(Build.VERSION.SDK_INT);
        cachedInfo.setVendor(Build.MANUFACTURER);
        // Both time zone values come from Calendar's default time zone, read through two separate
        // Calendar instances.
        cachedInfo.setTimezoneId(checkNull(Calendar.getInstance().getTimeZone().getID()));
        cachedInfo.setTimezoneOffset(Calendar.getInstance().getTimeZone().getRawOffset());
        return cachedInfo;
    }

    /**
     * Maps null and "" to "" and returns anything else unchanged.
     */
    private String checkNull(String s) {
        if (TextUtils.isEmpty(s)) return "";
        return s;
    }

    /**
     * Plain mutable holder. Only buildCachedInfo creates one, and a new one replaces the old on
     * each rebuild.
     */
    class CachedInfo {
        private String vendor;
        private int sdkInt;
        private String product;
        private String osVersion;
        private int networkType;
        private String networkCountry;
        private String netCarrier;
        private String model;
        private String mac;
        private String localLanguage;
        private String imei;
        private String fingerprint;
        private String deviceCountry;
        private String configLanguage;
        private String androidId;
        private String timezoneId;
        private int timezoneOffset;

        private CachedInfo() {
        }

        public String getVendor() {
            return vendor;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }

        public int getSdkInt() {
            return sdkInt;
        }

        public void setSdkInt(int sdkInt) {
            this.sdkInt = sdkInt;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getOsVersion() {
            return osVersion;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        public int getNetworkType() {
            return networkType;
        }

        public void setNetworkType(int networkType) {
            this.networkType = networkType;
        }

        public String getNetworkCountry() {
            return networkCountry;
        }

        public void setNetworkCountry(String networkCountry) {
            this.networkCountry = networkCountry;
        }

        public String getNetCarrier() {
            return netCarrier;
        }

        public void setNetCarrier(String netCarrier) {
            this.netCarrier = netCarrier;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getLocalLanguage() {
            return localLanguage;
        }

        public void setLocalLanguage(String localLanguage) {
            this.localLanguage = localLanguage;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getFingerprint() {
            return fingerprint;
        }

        public void setFingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
        }

        public String getDeviceCountry() {
            return deviceCountry;
        }

        public void setDeviceCountry(String deviceCountry) {
            this.deviceCountry = deviceCountry;
        }

        public String getConfigLanguage() {
            return configLanguage;
        }

        public void setConfigLanguage(String configLanguage) {
            this.configLanguage = configLanguage;
        }

        public String getAndroidId() {
            return androidId;
        }

        public void setAndroidId(String androidId) {
            this.androidId = androidId;
        }

        public String getTimezoneId() {
            return timezoneId;
        }

        public void setTimezoneId(String timezoneId) {
            this.timezoneId = timezoneId;
        }

        public int getTimezoneOffset() {
            return timezoneOffset;
        }

        public void setTimezoneOffset(int timezoneOffset) {
            this.timezoneOffset = timezoneOffset;
        }
    }
}
