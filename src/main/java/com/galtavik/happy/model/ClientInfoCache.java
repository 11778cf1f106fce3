/*
 * Lazily builds one snapshot of app-level client info and keeps it behind a process-wide
 * singleton. Every public getter reads through getCachedInfo, which builds the snapshot on first
 * use and rebuilds it whenever needUpdate is set, then clears the flag. Channel, package name,
 * version and debug are literal values. The device bucket, the hashes and the installer name come
 * from AppUtils and the package manager. Strings set through checkNull turn null or empty results
 * into "".
 */
package com.galtavik.happy.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.utility.AppUtils;

/**
 * 缓存AppInfo
 * If the cached info may have changed, call #refresh() or #setNeedUpdate(true).
 */
public class ClientInfoCache {

    /**
     * Created on first call to get, with the class lock and a second null check so that concurrent
     * first calls share one instance.
     */
    private static ClientInfoCache instance;
    private CachedInfo cachedInfo;
    /**
     * Set true to force a rebuild on the next read; getCachedInfo resets it to false after
     * rebuilding.
     */
    private boolean needUpdate = false;

    private ClientInfoCache() {
    }

    public static ClientInfoCache get() {
        if (instance == null) {
            synchronized (ClientInfoCache.class) {
                if (instance == null) {
                    instance = new ClientInfoCache();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized on the instance so a build and the flag reset happen together for concurrent
     * readers. Every public getter passes through here.
     */
    private synchronized CachedInfo getCachedInfo() {
        if (cachedInfo == null || needUpdate) {
            cachedInfo = buildCachedInfo(MiApp.getInstance());
            needUpdate = false;
        }
        return cachedInfo;
    }

    /**
     * Rebuilds at once, outside the instance lock, and leaves needUpdate as it is, so a pending
     * flag still causes one more rebuild on the next read.
     */
    public void refresh() {
        cachedInfo = buildCachedInfo(MiApp.getInstance());
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public String getChannel() {
        return getCachedInfo().getChannel();
    }

    public String getFileMD5() {
        return getCachedInfo().getFileMD5();
    }

    public String getPkgName() {
        return getCachedInfo().getPkgName();
    }

    public String getSignatureMD5() {
        return getCachedInfo().getSignatureMD5();
    }

    public int getVersionCode() {
        return getCachedInfo().getVersionCode();
    }

    public String getVersionName() {
        return getCachedInfo().getVersionName();
    }

    public boolean isDebug() {
        return getCachedInfo().isDebug();
    }

    public String getInstallerPackageName() {
        return getCachedInfo().getInstallerPackageName();
    }

    public int getUserGroupId() {
        return getCachedInfo().getUserGroupId();
    }
    /**
     * Builds a fresh snapshot on every call; the result is never merged with the previous one, so
     * values written into the old snapshot by getSignatureMD5(true) are dropped.
     */
    private CachedInfo buildCachedInfo(Context context) {
        CachedInfo info = new CachedInfo();

        info.setUserGroupId(AppUtils.getDeviceBucket(context));
        info.setChannel("B1");
        info.setPkgName("com.hoogo.hoogo");
        info.setVersionCode(4);
        info.setVersionName("1.0.3652");
        PackageManager manager = context.getPackageManager();
        try {
            // If the package lookup or hashing throws, the trace is printed and fileMD5 stays
            // null. getFileMD5 can therefore return null, while fields set through checkNull never
            // do.
            info.setFileMD5(checkNull(AppUtils.getApkHash(manager.getPackageInfo(context.getPackageName(), 0))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        info.setSignatureMD5(checkNull(AppUtils.getAppSignatureHash(MiApp.getInstance())));
        // The installer is looked up for the literal package name rather than for
        // context.getPackageName().
        info.setInstallerPackageName(checkNull(manager.getInstallerPackageName("com.hoogo.hoogo")));
        info.setDebug(false);
        return info;
    }

    /**
     * Maps null and "" to "" and returns anything else unchanged; for example null gives "" and
     * "abc" gives "abc".
     */
    private String checkNull(String s) {
        if (TextUtils.isEmpty(s)) return "";
        return s;
    }

    /**
     * With getTheTime true and an empty cached hash, the hash is computed again and written into
     * the current snapshot. With false, the cached value is returned as is, even when it is "".
     */
    public String getSignatureMD5(boolean getTheTime) {
        String hashStr = getCachedInfo().getSignatureMD5();
        if (invalid(hashStr) && getTheTime) {
            hashStr = checkNull(AppUtils.getAppSignatureHash(MiApp.getInstance()));
            getCachedInfo().setSignatureMD5(hashStr);
        }
        return hashStr;
    }

    /**
     * True for both null and "".
     */
    private boolean invalid(String s) {
        return TextUtils.isEmpty(s) || TextUtils.equals(s, "");
    }

    /**
     * Plain mutable holder. Only buildCachedInfo creates one, and a new one replaces the old on
     * each rebuild.
     */
    class CachedInfo {
        private String channel;
        private String fileMD5;
        private String pkgName;
        private String signatureMD5;
        private int versionCode;
        private String versionName;
        private boolean debug;
        private String installerPackageName;
        private int userGroupId;

        private CachedInfo() {
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getFileMD5() {
            return fileMD5;
        }

        public void setFileMD5(String fileMD5) {
            this.fileMD5 = fileMD5;
        }

        public String getPkgName() {
            return pkgName;
        }

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }

        public String getSignatureMD5() {
            return signatureMD5;
        }

        public void setSignatureMD5(String signatureMD5) {
            this.signatureMD5 = signatureMD5;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public boolean isDebug() {
            return debug;
        }

        public void setDebug(boolean debug) {
            this.debug = debug;
        }

        public String getInstallerPackageName() {
            return installerPackageName;
        }

        public void setInstallerPackageName(String installerPackageName) {
            this.installerPackageName = installerPackageName;
        }

        public void setUserGroupId(int userGroupId) {
            this.userGroupId = userGroupId;
        }

        public int getUserGroupId() {
            return userGroupId;
        }

        @Override
        public String toString() {
            return "CachedInfo{" +
                    ", channel='" + channel + '\'' +
                    ", fileMD5='" + fileMD5 + '\'' +
                    ", pkgName='" + pkgName + '\'' +
                    ", signatureMD5='" + signatureMD5 + '\'' +
                    ", versionCode=" + versionCode +
                    ", versionName='" + versionName + '\'' +
                    ", installerPackageName=" + installerPackageName +
                    ", userGroupId=" + userGroupId +
                    ", debug=" + debug +
                    '}';
        }
    }

}
