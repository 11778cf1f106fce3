/*
 * The base for request builders that turn an API name and its typed parameters into one
 * protobuf-nano request. Subclasses implement buildRequest and fill the shared device, client and
 * user parts from the three helpers, which read DeviceInfoCache, ClientInfoCache and
 * AppInfoManager at the moment of the call. Every string read from the caches passes through
 * nonNull, so a missing value is sent as an empty string.
 */
package com.galtavik.happy.module.api;

import com.google.protobuf.nano.MessageNano;
import com.galtavik.happy.model.ClientInfoCache;
import com.galtavik.happy.model.DeviceInfoCache;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * Builds a request message for an API name from its parameters, with the device, client and
 * signed-in user parts that most requests carry.
 */
abstract class absRequestBuilder<P> {

    public abstract MessageNano buildRequest(String url, P requestParam);

    protected VCProto.DeviceInfo buildDeviceInfo() {
        DeviceInfoCache cache = DeviceInfoCache.get();
        VCProto.DeviceInfo deviceInfo = new VCProto.DeviceInfo();
        // This is a constant; every other field comes from the cache.
        deviceInfo.osName = "android";
        deviceInfo.osVersion = nonNull(cache.getOsVersion());
        deviceInfo.deviceCountry = nonNull(cache.getDeviceCountry());
        deviceInfo.localLanguage = nonNull(cache.getLocalLanguage());
        deviceInfo.networkCountry = nonNull(cache.getNetworkCountry());
        deviceInfo.configLanguage = nonNull(cache.getConfigLanguage());
        deviceInfo.deviceVendor = nonNull(cache.getVendor());
        deviceInfo.deviceModel = nonNull(cache.getModel());
        deviceInfo.fingerprint = nonNull(cache.getFingerprint());
        deviceInfo.carrier = nonNull(cache.getNetCarrier());
        deviceInfo.imei = nonNull(cache.getImei());
        // The true argument goes to the cache's getAndroidId as it stands.
        deviceInfo.androidId = nonNull(cache.getAndroidId(true));
        // The sdk level and timezone offset are primitives, so they need no null guard.
        deviceInfo.sdkInt = cache.getSdkInt();
        deviceInfo.timezoneId = nonNull(cache.getTimezoneId());
        deviceInfo.timezoneOffset = cache.getTimezoneOffset();
        return deviceInfo;
    }

    protected VCProto.ClientInfo buildClientInfo() {
        ClientInfoCache cache = ClientInfoCache.get();
        VCProto.ClientInfo clientInfo = new VCProto.ClientInfo();
        clientInfo.pkgName = nonNull(cache.getPkgName());
        clientInfo.versionName = nonNull(cache.getVersionName());
        // The version code and user group id are numbers and are copied without a guard.
        clientInfo.versionCode = cache.getVersionCode();
        clientInfo.channel = nonNull(cache.getChannel());
        clientInfo.signatureMD5 = nonNull(cache.getSignatureMD5());
        clientInfo.installerPackageName = nonNull(cache.getInstallerPackageName());
        clientInfo.userGroupId = cache.getUserGroupId();
        return clientInfo;
    }

    /**
     * The signed-in user as the login answer stored it; empty before login.
     */
    protected VCProto.UserInfo buildUserInfo() {
        VCProto.UserInfo userInfo = AppInfoManager.getInstance().getUserInfo();
        // Returning a new message instead of null lets callers assign it into a request without a
        // check.
        return userInfo != null ? userInfo : new VCProto.UserInfo();
    }

    /**
     * It maps null to an empty string and passes any other value through unchanged.
     */
    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
