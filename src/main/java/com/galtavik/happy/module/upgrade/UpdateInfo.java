/*
 * Holds one self-update result: the server's version and migrate details in ServerInfo plus local
 * flags, converted to and from JSON text for preferences. ServerInfo can also travel in a Parcel.
 * toJson and fromJson must agree on keys. fromJson requires notifyUpdate, downloadId, downloadType
 * and jk_ismigrate and returns null if any is absent or the text is empty, while serverInfo is
 * optional. ServerInfo's parcel constructor reads its fields in exactly the order writeToParcel
 * writes them.
 */
package com.galtavik.happy.module.upgrade;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p><b>描述:</b></p>
 * <p>
 * Update帮助类
 */
@SuppressWarnings({"DefaultFileTemplate", "unused"})
public final class UpdateInfo {

    // Null when no server details were stored, or when ServerInfo.fromJson failed on the cached
    // text.
    public ServerInfo serverInfo;

    // Set to true for each update built from a fresh server response.
    boolean notifyUpdate;

    // Carried through JSON unchanged; these default to 0 for a new instance.
    private long downloadId;
    private int downloadType;

    // Kept both as the migrate flag in memory and under the jk_ismigrate key in JSON.
    public boolean isMigrate;

    public UpdateInfo() {
    }

    // info must be non-null because its fields are read directly. On a JSONException, the keys
    // added so far are still returned. Without serverInfo, a fresh instance gives
    // {"notifyUpdate":true,"downloadId":0,"downloadType":0,"jk_ismigrate":false}.
    public static String toJson(UpdateInfo info) {
        JSONObject data = new JSONObject();
        try {
            if (info.serverInfo != null) {
                data.put("serverInfo", ServerInfo.toJson(info.serverInfo));
            }
            data.put("notifyUpdate", info.notifyUpdate);
            data.put("downloadId", info.downloadId);
            data.put("downloadType", info.downloadType);
            data.put("jk_ismigrate", info.isMigrate);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }


    public static UpdateInfo fromJson(String str) {
        // Null and empty text both return null, which the caller treats as "no cached update".
        if (TextUtils.isEmpty(str)) return null;
        UpdateInfo info = null;
        try {
            JSONObject data = new JSONObject(str);

            // getBoolean, getLong and getInt throw when a key is missing or of the wrong type, so
            // text without jk_ismigrate, for example, gives null rather than a partial object.
            boolean notifyUpdate = data.getBoolean("notifyUpdate");
            long downloadId = data.getLong("downloadId");
            int downloadType = data.getInt("downloadType");
            boolean ismigrate = data.getBoolean("jk_ismigrate");

            info = new UpdateInfo();
            info.notifyUpdate = notifyUpdate;
            info.downloadId = downloadId;
            info.downloadType = downloadType;
            info.isMigrate = ismigrate;

            // optJSONObject returns null when the key is absent or not an object, leaving
            // serverInfo null.
            JSONObject serverInfoJson = data.optJSONObject("serverInfo");

            if (serverInfoJson != null) {
                info.serverInfo = ServerInfo.fromJson(serverInfoJson);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    @Override
    public final String toString() {
        // isMigrate is not included in this text.
        return "[downloadId:" + downloadId + " notifyUpdate:" + notifyUpdate + " downloadType:" + downloadType + "] serverInfo-->" + serverInfo;
    }

    @SuppressWarnings("DefaultFileTemplate")
    public static class ServerInfo implements Parcelable {
        /**
         * Parcelable needs this static CREATOR to rebuild ServerInfo objects and arrays from a
         * Parcel.
         */
        public static final Creator<ServerInfo> CREATOR = new Creator<ServerInfo>() {
            @Override
            public ServerInfo createFromParcel(Parcel in) {
                return new ServerInfo(in);
            }

            @Override
            public ServerInfo[] newArray(int size) {
                return new ServerInfo[size];
            }
        };
        public int versionCode;
        String versionName;
        public String downloadUrl;
        int downloadSize;
        String title;
        public String description;
        public boolean isForceUpgrade;
        /**
         * MiUpgradeIntentService reads 0 as a dialog and 1 or 2 as a notification.
         */
        int displayType;

        public String migrateDownUrl;
        public String migrateDescription;
        public String scheme;
        public String pkgName;
        public String appName;

        public ServerInfo() {
        }

        /**
         * Reads must match writeToParcel field for field; reordering either side shifts every
         * later value.
         */
        protected ServerInfo(Parcel in) {
            versionCode = in.readInt();
            versionName = in.readString();
            downloadUrl = in.readString();
            downloadSize = in.readInt();
            title = in.readString();
            description = in.readString();
            isForceUpgrade = in.readByte() != 0;
            displayType = in.readInt();
            migrateDownUrl = in.readString();
            migrateDescription = in.readString();
            scheme = in.readString();
            pkgName = in.readString();
            appName = in.readString();
        }

        /**
         * Any exception during put is caught, and the fields put so far are returned.
         */
        public static JSONObject toJson(ServerInfo info) {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("versionCode", info.versionCode);
                jsonObject.put("versionName", info.versionName);
                jsonObject.put("downloadUrl", info.downloadUrl);
                jsonObject.put("downloadSize", info.downloadSize);

                jsonObject.put("title", info.title);
                jsonObject.put("description", info.description);
                jsonObject.put("isForceUpgrade", info.isForceUpgrade);
                jsonObject.put("displayType", info.displayType);

                jsonObject.put("jk_migrate_description", info.migrateDescription);
                jsonObject.put("jk_migrate_downUrl", info.migrateDownUrl);
                jsonObject.put("jk_app_name", info.appName);
                jsonObject.put("jk_scheme", info.scheme);
                jsonObject.put("jk_pkgname", info.pkgName);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

        /**
         * Since null strings are never written, a null versionName, downloadUrl, title or
         * description makes getString throw, and this returns null. Callers then see
         * serverInfo as null. Missing migrate, scheme, package and app name fields read as null.
         */
        public static ServerInfo fromJson(JSONObject data) {
            ServerInfo info = null;
            try {
                int versionCode = data.getInt("versionCode");
                String ver = data.getString("versionName");
                String downloadUrl = data.getString("downloadUrl");
                int downloadSize = data.getInt("downloadSize");
                String title = data.getString("title");
                String description = data.getString("description");
                boolean isForceUpgrade = data.getBoolean("isForceUpgrade");
                int updateType = data.getInt("displayType");

                // These use optString with a null fallback, so their absence never fails the
                // parse, unlike the eight keys above.
                String jk_migrate_description = data.optString("jk_migrate_description", null);
                String jk_migrate_downUrl = data.optString("jk_migrate_downUrl", null);
                String jk_scheme = data.optString("jk_scheme", null);
                String jk_pkgname = data.optString("jk_pkgname", null);
                String jk_app_name = data.optString("jk_app_name", null);

                info = new ServerInfo();
                info.versionCode = versionCode;
                info.versionName = ver;
                info.downloadUrl = downloadUrl;
                info.downloadSize = downloadSize;

                info.title = title;
                info.description = description;
                info.isForceUpgrade = isForceUpgrade;
                info.displayType = updateType;

                info.migrateDescription = jk_migrate_description;
                info.migrateDownUrl = jk_migrate_downUrl;
                info.scheme = jk_scheme;
                info.pkgName = jk_pkgname;
                info.appName = jk_app_name;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return info;
        }

        @Override
        public int describeContents() {
            // 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(versionCode);
            dest.writeString(versionName);
            dest.writeString(downloadUrl);
            dest.writeInt(downloadSize);
            dest.writeString(title);
            dest.writeString(description);
            // The boolean is stored as byte 1 or 0, and the constructor reads any non-zero byte
            // back as true.
            dest.writeByte((byte) (isForceUpgrade ? 1 : 0));
            dest.writeInt(displayType);
            dest.writeString(migrateDownUrl);
            dest.writeString(migrateDescription);
            dest.writeString(scheme);
            dest.writeString(pkgName);
            dest.writeString(appName);
        }
    }
}
