/*
 * Holds app-wide session state (main info, user info and account info) in a lazily built
 * singleton. Main and user info are kept in ResponseCache, so the constructor can restore them on
 * start. Each setter ignores a value equal to the stored one; otherwise it stores the value,
 * persists it where applicable and notifies the matching listener set. The session starts when
 * notifyReadyListeners runs: the internal ready listener then fetches main info, registers the
 * push token and loads the user profile. refreshMainInfo re-arms itself on the main-thread handler
 * using the server TTL, recharge events reload the account, and the getters and static helpers
 * read from copies made by mergeNano.
 */
package com.galtavik.happy.module.account;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import co.weldania.core.ApiServices;
import co.weldania.core.events.EventType;
import co.weldania.core.types.AnchorStatus;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.google.protobuf.nano.MessageNano;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto.AccountInfo;
import com.galtavik.happy.module.api.protocol.nano.VCProto.BlockInfo;
import com.galtavik.happy.module.api.protocol.nano.VCProto.ComponentInfo;
import com.galtavik.happy.module.api.protocol.nano.VCProto.MainInfoResponse;
import com.galtavik.happy.module.api.protocol.nano.VCProto.MaterialCategory;
import com.galtavik.happy.module.api.protocol.nano.VCProto.RewardSMSInfo;
import com.galtavik.happy.module.api.protocol.nano.VCProto.RewardSMSStatus;
import com.galtavik.happy.module.api.protocol.nano.VCProto.UserAccount;
import com.galtavik.happy.module.api.protocol.nano.VCProto.UserInfo;
import com.galtavik.happy.module.billing.coin.pre.PaymentChannelManager;
import com.galtavik.happy.module.download.DownloadManager;
import com.galtavik.happy.module.home.tabconfig.TabConfigCache;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.support.rx.ErrorConsumer;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.ResponseCache;
import com.galtavik.happy.utility.ResponseCallback;
import com.galtavik.happy.utility.VideoLog;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Registered as a ConfigPreferences change listener so that a new push token can be sent once the
 * session is ready.
 */
public class AppInfoManager implements ConfigPreferences.ChangeListener {

  /**
   * Volatile so that the double-checked locking in getInstance publishes a fully built manager.
   */
  private static volatile AppInfoManager instance;

  private final String mainInfoCacheKey = "main_info_cache";

  private final String userInfoCacheKey = "user_info_cache";

  private final String accountInfoCacheKey = "account_info_cache";

  /**
   * Bound to the app's main looper and used only to schedule the periodic main info refresh.
   */
  private final Handler mainHandler;

  /**
   * Set true in onReady and false in resetSession; onChanged checks it to decide whether a token
   * change is sent now.
   */
  private AtomicBoolean sessionReady = new AtomicBoolean(false);

  /**
   * A LinkedHashSet notifies in registration order and drops duplicate registrations; the same
   * holds for the other listener sets.
   */
  private Set<ReadyListener> readyListeners = new LinkedHashSet<>();

  private Set<Object> resetListeners = new LinkedHashSet<>();

  private Set<UserInfoListener> userInfoListeners = new LinkedHashSet<>();

  private Set<AccountInfoListener> accountInfoListeners = new LinkedHashSet<>();

  private Set<Object> pendingListeners = new LinkedHashSet<>();

  private Set<MainInfoListener> mainInfoListeners = new LinkedHashSet<>();

  private java.util.Set<UserProfileListener> userProfileListeners = new LinkedHashSet<>();

  /**
   * Held only in memory; unlike main and user info it is never written to ResponseCache, so it is
   * empty after a restart until it is loaded again.
   */
  private AccountInfo accountInfo;

  private MainInfoResponse mainInfo;

  private UserInfo userInfo;

  /**
   * Written by ProfileLoadCallback on a successful load and read back by both profile callbacks;
   * it stays null until the first load succeeds.
   */
  public UserProfile userProfile;

  private AppInfoManager() {
    // Field initializers, including readyListener and mainInfoListener, run before this body, so
    // both already exist when they are added below.
    mainHandler = new Handler(MiApp.getInstance().getMainLooper());

    try {
      byte[] mainInfoCache = ResponseCache.getInstance().get(mainInfoCacheKey);
      // An empty array is what saveMainInfo writes for null, so it is treated as no cache; a parse
      // failure leaves mainInfo null.
      if (mainInfoCache != null && mainInfoCache.length > 0) {
        mainInfo = MainInfoResponse.parseFrom(mainInfoCache);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      byte[] userInfoCache = ResponseCache.getInstance().get(userInfoCacheKey);
      // As with main info above, an empty cached array means no cache; any parse failure
      // is swallowed silently.
      if (userInfoCache != null && userInfoCache.length > 0) {
        userInfo = UserInfo.parseFrom(userInfoCache);
      }
    } catch (Exception e) {

    }

    // Registering here means the singleton receives every preference change for the life of the
    // process.
    ConfigPreferences.getInstance().registerChangeListener(this);

    // The internal listeners are added first, so they run before any listener registered later.
    readyListeners.add(readyListener);

    mainInfoListeners.add(mainInfoListener);

    subscribeNetWorkEvent();
  }

  private void subscribeNetWorkEvent() {
    // Every ReCharge event on the SDK bus reloads account info with no callback, so only the
    // account listeners hear the result, through setAccountInfo.
    ApiServices.getEventBus()
        .sourceOnMain()
        .filter(co.weldania.core.events.Event.ofTypes(EventType.ReCharge))
        .subscribe(o -> loadAccountInfo(null), throwable -> {
          new StringBuilder("subscribeNetWorkEvent:").append(Log.getStackTraceString(throwable));
        });
  }

  public static AppInfoManager getInstance() {
    // The outer check avoids locking once the instance exists; the inner check stops two threads
    // from both building it.
    if (instance == null) {
      synchronized (AppInfoManager.class) {
        if (instance == null) {
          instance = new AppInfoManager();
        }
      }
    }

    return instance;
  }

  /**
   * Free message count; 10 when no main info is available.
   */
  public final int getFreeMsgs() {
    MainInfoResponse mainInfo = getMainInfo();
    if (mainInfo != null) {
      return mainInfo.freeMsgs;
    } else {
      return 10;
    }
  }

  public final MainInfoResponse getMainInfo() {
    // Returns a separate copy, so callers can change the result without touching the stored info;
    // the result is null only when no info is held.
    return mergeNano(new MainInfoResponse(), this.mainInfo);
  }

  public final void loadMainInfo(final ResponseCallback<MainInfoResponse> callback) {
    MainInfoResponse mainInfo = getMainInfo();

    // Only status 1 counts as usable; a missing info or any other status goes to the network, and
    // the callback then hears from refreshMainInfo.
    if (mainInfo != null && mainInfo.status == 1) {
      callback.onResponse(mainInfo);
      return;
    }

    refreshMainInfo(callback);
  }

  public final void setMainInfo(final MainInfoResponse mainInfo) {

    // These preferences are written before the equality check, so they are refreshed even when the
    // info itself is unchanged.
    if (mainInfo != null) {
      if (mainInfo.veegoTabInfo != null) {
        ConfigPreferences.getInstance().putBoolean2("enable_match", mainInfo.veegoTabInfo.enableMatch);
        ConfigPreferences.getInstance().putBoolean2("enable_discover", mainInfo.veegoTabInfo.enableDiscover);
      }

      ConfigPreferences.getInstance().putBoolean2("enable_sight", mainInfo.sight);
    }

    // Runs for null as well, and ahead of the early return below.
    ReviewState.updateForReview(mainInfo);

    // messageNanoEquals compares message content, so a refresh that returns identical data skips
    // caching and notification.
    if (MessageNano.messageNanoEquals(this.mainInfo, mainInfo)) return;

    this.mainInfo = mainInfo;

    saveMainInfo();

    notifyMainInfoListeners(mainInfo);

    // Reads the field just assigned, so clearing main info also clears the client IP.
    XMPPCallManager.shared().setClientIP(
        this.mainInfo == null ? null : this.mainInfo.clientIp
    );

    // The monitor settings are written only when autoReport is present; otherwise the earlier
    // preference values stay.
    if (mainInfo != null && mainInfo.autoReport != null) {
      ConfigPreferences.getInstance().putString2("main_monitor_status",
          mainInfo.autoReport.enable ? "on" : "off");
      ConfigPreferences.getInstance().putInt2("main_monitor_interval",
          mainInfo.autoReport.interval);
      ConfigPreferences.getInstance().putInt2("main_monitor_quality",
          mainInfo.autoReport.quality);
      ConfigPreferences.getInstance().putInt2("main_monitor_firstframe",
          mainInfo.autoReport.firstFrame);
    }
  }

  private void saveMainInfo() {
    // Null is stored as an empty array, which the constructor reads back as no cache.
    ResponseCache.getInstance().put(mainInfoCacheKey,
        mainInfo == null ? new byte[0] : MainInfoResponse.toByteArray(mainInfo));
  }

  public final UserInfo getUserInfo() {
    return mergeNano(new UserInfo(), userInfo);
  }

  public final void setUserInfo(final UserInfo userInfo) {
    // An equal value returns early, so neither the cache nor the listeners are touched.
    if (MessageNano.messageNanoEquals(this.userInfo, userInfo)) return;

    this.userInfo = userInfo;

    saveUserInfo();

    notifyUserInfoListeners(userInfo);

    notifyRoleChange(userInfo);
  }

  private void notifyRoleChange(UserInfo userInfo) {
    if (userInfo != null && userInfo.role != this.userInfo.role) notifyPending(userInfo.role);
  }

  private synchronized void notifyUserInfoListeners(UserInfo userInfo) {
    for (UserInfoListener listener : userInfoListeners) {
      listener.onUserInfoChanged(userInfo);
    }
  }

  private void saveUserInfo() {
    ResponseCache.getInstance().put(userInfoCacheKey,
        this.userInfo == null ? new byte[0] : MessageNano.toByteArray(this.userInfo));
  }

  /**
   * Returns 0 when no user info is held.
   */
  public final int getRole() {
    UserInfo userInfo = getUserInfo();
    if (userInfo != null) {
      return userInfo.role;
    } else {
      return 0;
    }
  }

  public final AccountInfo getAccountInfo() {
    return mergeNano(new AccountInfo(), this.accountInfo);
  }

  /**
   * Returns null when there is no account info, or when it carries no userAccount.
   */
  public static UserAccount getUserAccount() {
    AccountInfo accountInfo = getInstance().getAccountInfo();
    if (accountInfo != null) return accountInfo.userAccount;
    return null;
  }

  /**
   * With no main info, reading the field throws, and that case returns -1.
   */
  public final int getPrimeRequireGems() {
    try {
      return getMainInfo().primeRequireGems;
    } catch (Exception e) {
      return -1;
    }
  }

  /**
   * True only when account info, its userAccount and the paid flag are all present.
   */
  public final boolean isPaid() {
    AccountInfo accountInfo = getAccountInfo();
    if (accountInfo == null) return false;
    UserAccount account = accountInfo.userAccount;
    if (account == null) return false;
    return account.paid;
  }

  public final int[] getPrivacyMsgPrice() {
    MainInfoResponse mainInfo = getMainInfo();
    return mainInfo != null ? mainInfo.privacyMsgPrice : null;
  }

  public final void setAccountInfo(final AccountInfo info) {
    // Not persisted, unlike the other setters; listeners receive the stored field, which may be
    // null.
    if (MessageNano.messageNanoEquals(this.accountInfo, info)) return;

    this.accountInfo = info;

    notifyAccountInfoListeners();
  }

  public final Disposable loadAccountInfo(
      final ResponseCallback<AccountInfo> callback) {
    // Without a user there is no jid to send, so no request is made and the callback is never
    // called; the caller receives null.
    if (userInfo == null) return null;

    // The single jid is sent in a one-element array, and only the first account in the reply is
    // used.
    RequestParams params = RequestParams.create()
        .put("targetJid", new String[]{userInfo.jid})
        .put("action", AppConstants.levelOne);

    return RxHelper.subscribe(ApiProvider.requestAccountService(params), response -> {
      // A reply counts only with status 1 and at least one account; otherwise the callback gets
      // null and the stored account stays as it was.
      if (response != null
          && response.status == 1
          && response.accountInfo != null
          && response.accountInfo.length > 0) {
        setAccountInfo(response.accountInfo[0]);
        if (callback != null) {
          callback.onResponse(response.accountInfo[0]);
        }
      } else {
        if (callback != null) {
          callback.onResponse(null);
        }
      }
    }, new ErrorConsumer() {
      @Override
      public void accept(Object o) throws Exception {
        // Rx hands the error to accept, which forwards it to onError, so the callback also hears
        // of failures, with null.
        onError((Throwable) o);
      }

      @Override
      public void onError(Throwable throwable) throws Exception {
        super.onError(throwable);
        if (callback != null) {
          callback.onResponse(null);
        }
      }
    });
  }

  /**
   * Shares the instance lock with the add and remove methods, so registration cannot run while
   * another thread iterates.
   */
  private synchronized void notifyAccountInfoListeners() {
    for (AccountInfoListener listener : accountInfoListeners) {
      listener.onChange(accountInfo);
    }
  }

  // The pending listeners are iterated but nothing is called on them.
  private synchronized void notifyPending(int status) {
    for (Object listener : pendingListeners) {
    }
  }

  public final synchronized void notifyReadyListeners() {
    for (ReadyListener listener : readyListeners) {
      listener.onReady();
    }
  }

  private synchronized void notifyMainInfoListeners(MainInfoResponse response) {
    if (response != null) {
      // The tab config is saved from languageInfo before any listener runs, and only for non-null
      // info.
      TabConfigCache.saveTabConfig(response.languageInfo);
    }
    try {
      for (MainInfoListener listener : mainInfoListeners) {
        listener.onMainInfoChanged(response);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void logout() {
    // Each setter notifies its listeners with null when a value was held, and null main and user
    // info are cached as empty arrays, so nothing is restored on the next start.
    setUserInfo(null);
    setMainInfo(null);
    setAccountInfo(null);
    UnitPriceCache.getInstance().clearPrices();
    // Clearing sessionReady stops onChanged from sending token changes until the next onReady.
    resetSession();
  }

  private synchronized void resetSession() {
    sessionReady.set(false);
    for (Object listener : resetListeners) {
    }
  }

  /**
   * Returns a copy of {@code source} merged into {@code dest}, or {@code source} itself when either is null
   * or the merge fails.
   */
  private static <R extends MessageNano> R mergeNano(R dest, R source) {
    if (dest == null || source == null) return source;

    try {
      // Serializing the source and merging the bytes into a fresh message yields an independent
      // copy.
      return MessageNano.mergeFrom(dest, MessageNano.toByteArray(source));
    } catch (IOException e) {
      e.printStackTrace();
    }

    return source;
  }

  /**
   * Kept in a field so that removeCallbacks can cancel the pending instance before a new one is
   * posted.
   */
  private Runnable refreshTask = () -> refreshMainInfo(null);

  public final void refreshMainInfo(final ResponseCallback<MainInfoResponse> callback) {
    RxHelper.subscribe(ApiProvider.requestMainInfo(), response -> {
      DownloadManager downloader = DownloadManager.getInstance();
      // Read before setMainInfo replaces the field, so the downloader compares the new categories
      // with the ones held before.
      MainInfoResponse cachedInfo = getMainInfo();
      try {
        // Both responses must pass isResponseFailed; an exception from the downloader is logged
        // and does not stop the update.
        if (!DownloadManager.isResponseFailed(response) && !DownloadManager.isResponseFailed(cachedInfo)) {
          MaterialCategory[] serverCategories = response.materialCategories;
          MaterialCategory[] cachedCategories = cachedInfo.materialCategories;
          downloader.exec(serverCategories, cachedCategories);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Only a status 1 reply replaces main, account and component info; other replies still
      // reschedule and reach the callback.
      if (response != null && response.status == 1) {
        setMainInfo(response);
        setAccountInfo(response.accountInfo);
        setComponentInfo(response.componentInfo);
      }

      // Removing first keeps a single refresh pending. ttl is in minutes: a ttl of 30 posts the
      // next run 1,800,000 ms ahead, while no info or a ttl of 0 or less falls back to 120
      // minutes, 7,200,000 ms.
      mainHandler.removeCallbacks(refreshTask);
      mainHandler.postDelayed(refreshTask, TimeUnit.MINUTES.toMillis(
          mainInfo != null && mainInfo.ttl > 0 ? mainInfo.ttl : 2 * 60));

      if (callback != null) {
        callback.onResponse(response);
      }
    }, new ErrorConsumer() {
      @Override
      public void accept(Object o) throws Exception {
        onError((Throwable) o);
      }

      @Override
      public void onError(Throwable throwable) throws Exception {
        super.onError(throwable);
        // On failure the cached copy is re-applied when it has status 1, which restores account
        // and component info from it; the callback gets that copy, or null.
        MainInfoResponse mainInfo = getMainInfo();
        if (mainInfo != null && mainInfo.status == 1) {
          setMainInfo(mainInfo);
          setAccountInfo(mainInfo.accountInfo);
          setComponentInfo(mainInfo.componentInfo);
        }

        // Errors reschedule too, so refreshing continues under the same TTL rule after a network
        // failure.
        mainHandler.removeCallbacks(refreshTask);
        mainHandler.postDelayed(refreshTask, TimeUnit.MINUTES.toMillis(
            AppInfoManager.this.mainInfo != null && AppInfoManager.this.mainInfo.ttl > 0 ?
                AppInfoManager.this.mainInfo.ttl : 2 * 60));

        if (callback != null) {
          callback.onResponse(mainInfo);
        }
      }
    });
  }

  // Listeners

  private ReadyListener readyListener = new ReadyListener() {
    @Override
    public void onReady() {
      // Set first, so a token change that arrives during the setup below is also sent.
      sessionReady.set(true);

      refreshMainInfo(null);

      registerPushToken();

      // The profile is loaded from the current user's jid; with a null callback, a success only
      // updates userProfile and the profile listeners, and a failure is only logged.
      RxHelper.subscribe(Observable.just(AppInfoManager.this.getUserInfo().jid)
              .map(new ProfileConverter(AppInfoManager.this)),
          new ProfileLoadCallback(AppInfoManager.this, null),
          new ProfileLoadErrorCallback(AppInfoManager.this, null));

      UnitPriceCache.getInstance().requestUnitPrice();

      // Payment channels are requested for the currency stored under gp_currency.
      PaymentChannelManager.getInstance()
          .requestChannels(ConfigPreferences.getInstance()
              .getStringDefault("gp_currency"));
    }
  };

  public final synchronized void notifyUserProfileListeners(UserProfile profile) {
    try {
      for (UserProfileListener listener : userProfileListeners) {
        listener.onUserProfileChanged(profile);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Added in the constructor; it acts only on main info with status 1.
   */
  private MainInfoListener mainInfoListener = new MainInfoListener() {
    @Override
    public void onMainInfoChanged(MainInfoResponse mainInfo) {
      // 下载资源
      if (mainInfo == null || mainInfo.status != 1) return;
      // Effect lists are prepared only for anchor accounts and only on Wi-Fi; in any other case
      // nothing happens until the next change.
      if (!isAnchor()) return;
      DownloadManager downloader = DownloadManager.getInstance();
      if (AppUtils.isWifiConnected(MiApp.getInstance())) {
        downloader.initEffectDownloadLists();
      }
    }
  };

  /**
   * Reads the field directly rather than a copy, and gives an empty string when there is no work
   * info.
   */
  public final String getManagerJid() {
    if (mainInfo != null && mainInfo.workInfo != null) {
      return mainInfo.workInfo.managerJid;
    } else {
      return "";
    }
  }

  /**
   * Static and shared, so isForReview starts at most three refreshes in the whole process while
   * main info is missing.
   */
  private static int retryCount = 3;

  private void registerPushToken() {
    String fcmToken = ConfigPreferences.getInstance()
        .getStringDefault("fcm_push_token");
    // Without a token no request is made; onChanged calls this again once a token is stored.
    if (TextUtils.isEmpty(fcmToken)) return;

    // Both success and failure are ignored; a failed attempt is only repeated when the token
    // changes or the session becomes ready again.
    ApiServices.getAnchorService()
        .enablePush(fcmToken, AppUtils.getLocaleString(MiApp.getInstance()),
            "com.example.app", 4)
        .subscribe(() -> {
        }, throwable -> {
        });
  }

  @Override
  public final void onChanged(ConfigPreferences.ChangedKey<?> key) {
    // Only the push token key matters, and only while the session is ready; a token stored earlier
    // is sent by onReady.
    if (key != null && key.matches("fcm_push_token") && sessionReady.get()) {
      registerPushToken();
    }
  }

  /**
   * Null is ignored, and adding the same listener twice keeps a single entry; the other add and
   * remove methods follow the same rules.
   */
  public final synchronized void addAccountInfoListener(AccountInfoListener listener) {
    if (listener != null) {
      accountInfoListeners.add(listener);
    }
  }

  public final synchronized void removeAccountInfoListener(AccountInfoListener listener) {
    if (listener != null) {
      accountInfoListeners.remove(listener);
    }
  }

  public final synchronized void addUserInfoListener(UserInfoListener listener) {
    if (listener != null) {
      userInfoListeners.add(listener);
    }
  }

  public final synchronized void removeUserInfoListener(UserInfoListener listener) {
    if (listener != null) {
      userInfoListeners.remove(listener);
    }
  }

  public final synchronized void addMainInfoListener(MainInfoListener listener) {
    if (listener != null) {
      mainInfoListeners.add(listener);
    }
  }

  public final synchronized void removeMainInfoListener(MainInfoListener listener) {
    if (listener != null) {
      mainInfoListeners.remove(listener);
    }
  }

  public final synchronized void addUserProfileListener(UserProfileListener listener) {
    if (listener != null) {
      userProfileListeners.add(listener);
    }
  }

  public final synchronized void removeUserProfileListener(UserProfileListener listener) {
    if (listener != null) {
      userProfileListeners.remove(listener);
    }
  }

  // Helpers

  public static boolean isAnchorJid(String jid) {
    // An anchor is recognised only by a jid beginning with anchor; a null jid is not an anchor.
    return jid != null && jid.startsWith("anchor");
  }

  public static String getUserJid() {
    UserInfo userInfo = getInstance().getUserInfo();
    // Gives an empty string instead of null, both for a missing user and for a missing jid.
    if (userInfo == null) return "";
    return userInfo.jid != null ? userInfo.jid : "";
  }

  public static boolean isAnchor() {
    UserInfo userInfo = getInstance().getUserInfo();
    return userInfo != null && isAnchorJid(userInfo.jid);
  }

  public static int getRewardIncome(int level) {
    MainInfoResponse mainInfo = AppInfoManager.getInstance().getMainInfo();
    if (mainInfo != null && mainInfo.rewardSMSInfo != null) {
      // Returns the income of the first entry whose level matches, or 0 if none does; for example,
      // entries {level 1, income 5} and {level 2, income 10} give 10 for level 2.
      for (RewardSMSInfo rewardSMSInfo : mainInfo.rewardSMSInfo) {
        if (rewardSMSInfo.level == level) {
          return rewardSMSInfo.income;
        }
      }
    }
    return 0;
  }

  public static boolean isRewardReached(RewardSMSStatus rewardSMSStatus) {
    // Both fields must match exactly; a null argument throws.
    return rewardSMSStatus.level == 4 && rewardSMSStatus.status == 3;
  }

  public static int getRewardLevel(int income) {
    MainInfoResponse mainInfo = AppInfoManager.getInstance().getMainInfo();
    if (mainInfo != null && mainInfo.rewardSMSInfo != null) {
      for (RewardSMSInfo rewardSMSInfo : mainInfo.rewardSMSInfo) {
        // The reverse lookup of getRewardIncome; when several entries share an income, the
        // earliest one decides the level.
        if (rewardSMSInfo.income == income) {
          return rewardSMSInfo.level;
        }
      }
    }
    return 0;
  }

  public static String getClientIp() {
    // Gives an empty string when there is no main info or it carries no client IP.
    String clientIp = AppInfoManager.getInstance().getMainInfo() != null ? AppInfoManager
        .getInstance().getMainInfo().clientIp : null;
    return clientIp == null ? "" : clientIp;
  }

  public static boolean isForReview() {
    MainInfoResponse mainInfo = AppInfoManager.getInstance().getMainInfo();
    // With main info present, its sight flag decides; otherwise each of up to three calls starts
    // an asynchronous refresh, and this call still answers from ReviewState.
    if (mainInfo != null) {
      VideoLog.w("从MainInfo中获取 forReview = " + mainInfo.sight);
      return mainInfo.sight;
    } else if (retryCount > 0) {
      retryCount--;
      getInstance().refreshMainInfo(null);
    }
    VideoLog.w("从Holder中获取 forReview = " + ReviewState.forReview);
    return ReviewState.forReview;
  }

  public static boolean isAuthorized() {
    MainInfoResponse mainInfo = AppInfoManager.getInstance().getMainInfo();
    // Only an authorizationType of exactly 1 counts as authorized.
    return mainInfo != null && mainInfo.authorizationType
        == 1;
  }

  public static boolean canEditWork() {
    // Returns false unless the user is an anchor and work info exists; after that, an edit status
    // of 0 or -1 allows editing.
    if (!isAnchor() || AppInfoManager.getInstance().getMainInfo() == null
        || AppInfoManager.getInstance().getMainInfo().workInfo == null) {
      return false;
    }
    int editStatus = getInstance().getMainInfo().workInfo.editStatus;
    return editStatus == 0 || editStatus == -1;
  }

  public static boolean isManualRechargeEnabled() {
    MainInfoResponse mainInfo = AppInfoManager.getInstance().getMainInfo();
    return mainInfo != null && mainInfo.manualRechargeEnable;
  }


  public static boolean isPrimeFeaturesEnabled() {
    MainInfoResponse mainInfo = AppInfoManager.getInstance().getMainInfo();
    return mainInfo != null && mainInfo.primeFeaturesEnable == 1;
  }

  public static BlockInfo getBlockInfo() {
    MainInfoResponse mainInfo = AppInfoManager.getInstance().getMainInfo();
    return mainInfo == null ? null : mainInfo.blockInfo;
  }

  public static boolean isBlocked() {
    BlockInfo blockInfo = getBlockInfo();
    return blockInfo != null && blockInfo.isBlocked;
  }

  /**
   * Returns 0 when no main info is held.
   */
  public static long getServerTime() {
    MainInfoResponse mainInfo = AppInfoManager.getInstance().getMainInfo();
    if (mainInfo == null) {
      return 0;
    }

    return mainInfo.serverTime;
  }

  private static int getAnchorStatusCode() {
    return ConfigPreferences.getInstance().getIntDefault("anchor_status");
  }

  public static AnchorStatus getAnchorStatus() {
    int anchorStatusCode = getAnchorStatusCode();
    // Only code 0 means offline; any other stored value, including the 1 written by
    // setAnchorStatus, reads back as idle.
    if (anchorStatusCode == 0) {
      return AnchorStatus.offline;
    } else {
      return AnchorStatus.idle;
    }
  }

  public static void setAnchorStatus(AnchorStatus status) {
    // Offline stores 0 and every other status stores 1, so statuses other than offline all read
    // back as idle.
    int randomValue = status.equals(AnchorStatus.offline) ? 0 : 1;

    ConfigPreferences.getInstance().putInt2("anchor_status", randomValue);
  }

  public static boolean isAnchorOffline() {
    return getAnchorStatusCode() == 0;
  }

  public static void setComponentInfo(ComponentInfo info) {
    Bundle bundle = null;

    // A null info sends nothing, so the chat SDK meta stays as it was.
    if (info == null) {
      bundle = null;
    } else {
      bundle = new Bundle();
      // Each domain goes under a fixed key; hubDomain feeds both the video service and the match
      // video service.
      bundle.putString("xmpp_video_service", info.hubDomain);
      bundle.putString("xmpp_push_service", info.pushDomain);
      bundle.putString("xmpp_follow_service", info.followDomain);
      bundle.putString("xmpp_report_service", info.reportDomain);
      bundle.putString("xmpp_upload_service", info.uploadDomain);
      bundle.putString("xmpp_help_service", info.helpDomain);
      bundle.putString("xmpp_anchorlist_service", info.anchorlistDomain);
      bundle.putString("xmpp_anchorvideo_service", info.anchorvideoDomain);
      bundle.putString("xmpp_pubsub_service", info.centerPubsubDomain);
      bundle.putString("xmpp_pubsub_node", info.helpNode);
      bundle.putString("xmpp_gift_service", info.giftDomain);
      bundle.putString("xmpp_ejabberd_upload_service", info.uploadEjabberdFileDomain);
      bundle.putString("xmpp_pay_help_service", info.payHelpDomain);
      bundle.putString("xmpp_user_list_service", info.userListDomain);
      bundle.putString("xmpp_trumpet_node", info.trumpetNode);
      bundle.putString("xmpp_match_service", info.matchDomain);
      bundle.putString("xmpp_match_video_service", info.hubDomain);
    }

    if (bundle == null) return;

    co.weldania.core.ChatSdkManager.shared().setMeta(bundle);
  }
}
