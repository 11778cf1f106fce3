/*
 * Maps an API name to its URL using a signed API directory from the control-center service, kept
 * in a file cache for CACHE_PERIOD. getApiUrlByName runs a chain on a single-thread scheduler.
 * First getApisResponse takes the cached response or fetches one with a request built from device
 * and client info. Then parseApisResponse checks the status, verifies the signature against a
 * bundled certificate, caches fresh data and takes the first group, and parseApiGroup picks the
 * named URL. The request helpers continue on the io scheduler with the caller's work,
 * apisForceUpdate skips the cache read, and failures surface as GetApiException with a numeric
 * code.
 */
package com.galtavik.happy.module.api;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.model.ClientInfoCache;
import com.galtavik.happy.model.DeviceInfoCache;
import com.galtavik.happy.module.api.protocol.GetApiException;
import com.galtavik.happy.module.api.protocol.nano.ControlCenter;
import com.galtavik.happy.utility.FileCache;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ApiClient {
    /**
     * The cached directory counts as fresh for 12 hours after the cache file was last written.
     */
    public static final long CACHE_PERIOD = TimeUnit.HOURS.toMillis(12);

    /**
     * Seed value for the lookup chain and, after md5, the file name under which the directory
     * response is cached.
     */
    public static final String CONTROL_CENTER_RESPONSE = "control_center_response_veego";
    public static final String API_NAME_LOGIN = "login";

    public static final String API_NAME_BI = "events";
    public static final String API_NAME_CHECK_REGISTER = "checkRegister";
    public static final String API_NAME_VCARD = "get_vcard";
    public static final String API_NAME_UPDATE_VCARD = "update_vcard";
    public static final String API_NAME_SIGNOUT = "signout";
    public static final String API_NAME_TRANSLATE = "translate";
    public static final String API_NAME_USER_PWD_LOGIN = "usr_pwd_login";

    public static final String API_NAME_UPDATE = "update_version";

    public static final String API_NAME_PAYMENT_CHANNELS = "payment_channels";
    public static final String API_NAME_NEW_PAYMENT_CHANNELS = "new_ayment_channels";
    public static final String API_NAME_UNIT_PRICE = "unit_price";

    public static final String API_NAME_IAB_VERIFY = "iab_verify";

    public static final String API_NAME_FORTUMO_WEB_ORDER = "fpay_web_create_order";
    public static final String API_NAME_FORTUMO_CONFIRMATION = "fpay-confirm";

    public static final String API_NAME_PAYTM_ORDER = "paytm_create_order";

    public static final String API_NAME_CODA_PAY_ORDER = "codapay_create_orders";

    public static final String API_NAME_PAYTM_VERIFY = "paytm_confirm";

    public static final String API_NAME_GPAY_CREATE_ORDER = "gpay_create_order";


    public static final String API_NAME_RECORD_PROFILE_UPDATE = "record_profile_update";

    public static final String API_NAME_MAIN_INFO = "main_info";

    public static final String API_NAME_ANCHOR_LIST_HOT = "anchor_list_home_v2";
    public static final String API_NAME_ANCHOR_LIST_NEW = "anchor_list_new";
    public static final String API_NAME_ANCHOR_LIST_STAR = "anchor_list_star";

    public static final String API_NAME_REWARD = "reward";

    public static final String API_NAME_AMPLITUDE_EVENTS = "events";
    public static final String API_NAME_ACCOUNT_SERVICE = "account_info";

    public static final String API_NAME_DEDUCTION_INVITE = "deduction_invite";

    public static final String API_NAME_UNLOCK_MESSAGE = "unlock_private";

    public static final String API_NAME_PHONE_BINDING = "phone_binding";
    public static final String API_NAME_VPB_DEAL = "vpb_deal";
    public static final String API_NAME_GAME_TOKEN = "get_game_token";
    public static final String API_NAME_GAME_LOBBY = "game_lobby";
    public static final String API_NAME_GAME_SERVER_RESPONSE = "game_apis";
    public static final String API_NAME_RANK = "rank";

    public static final String API_NAME_MIGRATE_REQUEST = "version_migrate";
    public static final String API_NAME_MIGRATE_CODE = "get_migrate_code";

    public static final String API_NAME_COMPLAIN = "complain";

    public static final String API_NAME_WORK_INFO = "check_work_info";
    public static final String API_NAME_CONFIRM_WORK = "confirm_work";

    public static final String API_MATCH_ANCHOR = "match_anchor_list_hot";
    public static final String API_USER_AUTO_GREET = "user_auto_greet";

    public static final String API_MAINTENANCE_STATUS = "maintenance_status";
    public static final String API_NAME_ACTIVITY = "ranking_activity";

    public static final String API_PRIZE_REQUEST = "get_draw_prize";
    public static final String API_DRAW_ACTIVITY = "draw_activity";
    public static final String API_RECHARGE_PRIZE = "get_recharge_prizes";

    public static final String API_NAME_REWARD_SMS_ANCHOR = "reward_sms_anchor";
    public static final String API_NAME_REWARD_SMS_USER = "reward_sms_user";
    public static final String API_NAME_REWARD_SMS_STATUS = "reward_sms_status";

    /**
     * One thread serves every lookup, so cache checks, the network fetches started on it and cache
     * writes from concurrent calls run one after another.
     */
    private static Scheduler sGetApiScheduler = Schedulers.from(Executors.newSingleThreadExecutor());

    private static boolean getTestUrls = false;

    /**
     * Resolves apiName to its URL, then switches to the io scheduler and passes the URL to the
     * handler, whose Observable supplies the result; a lookup failure ends the stream with that
     * error.
     */
    public static <T> Observable<T> requestApi(final String apiName, Function<String, Observable<T>> onApiFetchedHandler) {
        return getApiUrlByName(apiName).observeOn(Schedulers.io()).flatMap(onApiFetchedHandler, false);
    }

    /**
     * Same as requestApi, but the directory is always refetched from the network and the cache is
     * rewritten.
     */
    public static <T> Observable<T> requestApiForceUpdate(final String apiName, Function<String, Observable<T>> onApiFetchedHandler) {
        return apisForceUpdate(apiName).observeOn(Schedulers.io()).flatMap(onApiFetchedHandler, false);
    }

    /**
     * The resolved URL is discarded; the lookup only gates subscription to the given observable,
     * which starts once the name is found.
     */
    public static <T> Observable<T> requestApis(final String apiName, final Observable<T> observable) {
        return getApiUrlByName(apiName).observeOn(Schedulers.io()).flatMap(new Function<String, Observable<T>>() {
            @Override
            public Observable<T> apply(String s) throws Exception {
                return observable;
            }
        }, false);
    }

    /**
     * The makeCache flag is shared by the stages of this chain: getApisResponse clears it on a
     * cache hit so that parseApisResponse does not write the same data back.
     */
    public static Observable<String> getApiUrlByName(String name) {
        final AtomicBoolean makeCache = new AtomicBoolean(true);
        return Observable.just(CONTROL_CENTER_RESPONSE)
                .flatMap(n -> getApisResponse(n, makeCache), false)
                .map(response -> parseApisResponse(response, makeCache))
                .map(response -> parseApiGroup(response, name))
                .subscribeOn(sGetApiScheduler);
    }

    public static Observable<String> apisForceUpdate(String name) {
        final AtomicBoolean makeCache = new AtomicBoolean(true);

        return Observable.just(CONTROL_CENTER_RESPONSE)
                .flatMap((n) -> apisForceUpdateResponse(), false)
                .map((response) -> parseApisResponse(response, makeCache))
                .map((response) -> parseApiGroup(response, name))
                .subscribeOn(sGetApiScheduler);
    }

    /**
     * Returns the cached response when it is younger than CACHE_PERIOD and parses cleanly;
     * otherwise returns the control-center call built from current device and client info.
     */
    private static Observable<ControlCenter.GetApisResponse> getApisResponse(String name, AtomicBoolean makeCache) {
        ControlCenter.GetApisResponse response = checkControlCenterCache(name);
        if (response == null) {
            return CCRepository.getCCApi().getAPIs(buildGetApisRequest());
        } else {
            makeCache.set(false);
            return Observable.just(response);
        }
    }

    private static Observable<ControlCenter.GetApisResponse> apisForceUpdateResponse() {
        return CCRepository.getCCApi().getAPIs(buildGetApisRequest());
    }

    /**
     * Only status 1 is success; any other status throws with code -1, and a verified list with no
     * groups throws with code -4.
     */
    private static ControlCenter.ApiGroup parseApisResponse(ControlCenter.GetApisResponse response, AtomicBoolean makeCache) {
        switch (response.status) {
            case 1:
                ControlCenter.ApiGroupList apiGroupList = getApisGroupFromResponse(response);
                if (apiGroupList != null && apiGroupList.groups != null && apiGroupList.groups.length > 0) {
                    if (makeCache.get()) {
                        // Caches the whole signed response rather than the parsed groups, so a
                        // later cache hit passes through signature verification again.
                        FileCache.getInstance().write(FileCache.md5(CONTROL_CENTER_RESPONSE), MessageNano.toByteArray(response));
                    }
                    // Only the first group is used; any later groups are ignored.
                    return apiGroupList.groups[0];
                } else {
                    throw new GetApiException("api group not found", -4);
                }
            default:
                throw new GetApiException("server status code:" + response.status, -1);
        }
    }

    /**
     * Linear scan by exact name, where the first match wins and a missing name throws with code
     * -5; TextUtils.equals also treats two nulls as equal.
     */
    private static String parseApiGroup(ControlCenter.ApiGroup apiGroup, String name) {
        if (apiGroup != null && apiGroup.apis != null && apiGroup.apis.length > 0) {
            for (ControlCenter.Api api : apiGroup.apis) {
                if (TextUtils.equals(name, api.name)) {
                    return api.url;
                }
            }
        }
        throw new GetApiException("apiName:" + name + " not found in ApiGroup", -5);
    }

    /**
     * Looks for the cache file named by the md5 of the given name and returns null whenever a
     * fetch is needed.
     */
    private static ControlCenter.GetApisResponse checkControlCenterCache(String name) {
        // check cache
        FileCache fileCache = FileCache.getInstance();
        String fileMd5 = FileCache.md5(name);
        File cacheFile = new File(fileCache.dir, fileMd5);
        long lastModify = cacheFile.lastModified();
        // A missing file reports lastModified 0 and so counts as stale. Example: a file written 13
        // h ago exceeds the 12 h period and forces a fetch, while one written 2 h ago is read and
        // parsed.
        boolean needUpdate = lastModify <= 0 || System.currentTimeMillis() - lastModify >= CACHE_PERIOD; // cache not exists or timeout
        if (!needUpdate) {
            try {
                return ControlCenter.GetApisResponse.parseFrom(fileCache.read(name));
            } catch (Exception e) {
                // An unreadable or corrupt cache is treated like a miss, so the caller falls back
                // to the network.
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Rebuilds an RSA key from the given key's X.509 encoding and checks a SHA1withRSA signature
     * over data; returns false on mismatch, and a non-RSA key makes generatePublic throw.
     */
    public static boolean verify(byte[] data, PublicKey publicKey, byte[] sign) throws Exception {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey.getEncoded());
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey pubKey = keyFactory.generatePublic(keySpec);

        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initVerify(pubKey);
        signature.update(data);

        return signature.verify(sign);
    }

    /**
     * The stream is closed in the finally block whether certificate parsing succeeds or not.
     */
    public static X509Certificate readPublicKey(InputStream inputStream) throws IOException, GeneralSecurityException {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            return (X509Certificate) certificateFactory.generateCertificate(inputStream);
        } finally {
            inputStream.close();
        }
    }

    /**
     * The group list is parsed only from the exact bytes whose signature matched the certificate
     * bundled in the app assets; any exception on this path is rethrown as GetApiException.
     */
    public static ControlCenter.ApiGroupList getApisGroupFromResponse(ControlCenter.GetApisResponse getApisResponse) throws GetApiException {
        try {
            X509Certificate x509Certificate = readPublicKey(MiApp.getInstance().getAssets().open("cert.x509.pem"));
            byte[] groupListArray = getApisResponse.apiGroupListBytes;
            boolean verifyServerApis = verify(groupListArray, x509Certificate.getPublicKey(), getApisResponse.sign);
            if (verifyServerApis) {
                return ControlCenter.ApiGroupList.parseFrom(groupListArray);
            } else {
                throw new GetApiException("verify server data failed:", -3);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new GetApiException("unknown exception:" + e.getMessage(), 0);
        }
    }

    /**
     * Builds a new DeviceInfo on each call by copying the current values from DeviceInfoCache.
     */
    public static ControlCenter.DeviceInfo buildDeviceInfo() {
        DeviceInfoCache infoCache = DeviceInfoCache.get();
        ControlCenter.DeviceInfo deviceInfo = new ControlCenter.DeviceInfo();
        deviceInfo.androidId = infoCache.getAndroidId(true);
        deviceInfo.configLanguage = infoCache.getConfigLanguage();
        deviceInfo.deviceCountry = infoCache.getDeviceCountry();
        deviceInfo.fingerprint = infoCache.getFingerprint();
        deviceInfo.imei = infoCache.getImei();
        deviceInfo.localLanguage = infoCache.getLocalLanguage();
        deviceInfo.mac = infoCache.getMac();
        deviceInfo.model = infoCache.getModel();
        deviceInfo.netCarrier = infoCache.getNetCarrier();
        deviceInfo.networkCountry = infoCache.getNetworkCountry();
        deviceInfo.networkType = infoCache.getNetworkType();
        deviceInfo.product = infoCache.getProduct();
        deviceInfo.sdkInt = infoCache.getSdkInt();
        deviceInfo.vendor = infoCache.getVendor();
        return deviceInfo;
    }

    public static ControlCenter.ClientInfo buildClientInfo() {
        ClientInfoCache cache = ClientInfoCache.get();
        ControlCenter.ClientInfo clientInfo = new ControlCenter.ClientInfo();
        clientInfo.channel = cache.getChannel();
        clientInfo.fileMD5 = cache.getFileMD5();
        clientInfo.pkgName = cache.getPkgName();
        clientInfo.signatureMD5 = cache.getSignatureMD5();
        clientInfo.versionCode = cache.getVersionCode();
        clientInfo.versionName = cache.getVersionName();
        return clientInfo;
    }

    /**
     * Request body for the directory call, rebuilt on every network fetch so that device and
     * client values are current.
     */
    public static ControlCenter.GetApisRequest buildGetApisRequest() {
        ControlCenter.GetApisRequest request = new ControlCenter.GetApisRequest();
        request.clientInfo = buildClientInfo();
        request.deviceInfo = buildDeviceInfo();
        return request;
    }
}
