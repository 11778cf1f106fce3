/*
 * Wraps the app's remote calls into RxJava chains that report back through an ApiCallback with
 * onSuccess or onFail. These calls cover user lookup, follow lists, blocking, anchor status and
 * lists, uploads, login and game launch data. Many single-value requests go through
 * handleObservable, which treats a null item as a failure, and many write-only requests go through
 * handleCompletable, which reports success with a null value. The other methods build their own
 * chains: work runs on the io scheduler, results arrive on the Android main thread, and the
 * caller's lifecycle transformer is composed in so it can end the subscription. The class keeps no
 * fields; state carried across calls lives only in the cursor array passed to
 * requestFollowingAnchors, while requestFollowAnchorJids fills one shared result object within a
 * single call.
 */
package com.galtavik.happy.module.api;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import co.weldania.core.ApiServices;
import co.weldania.core.dao.User;
import co.weldania.core.listeners.UploadProgressListener;
import co.weldania.core.types.AccountDetails;
import co.weldania.core.types.AnchorEntry;
import co.weldania.core.types.AnchorHideType;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.AnchorStatusResult;
import co.weldania.core.types.AnchorType;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.FollowCount;
import co.weldania.core.types.FollowResponse;
import co.weldania.core.types.RechargeInfo;
import co.weldania.core.types.UploadResult;
import co.weldania.core.types.WorkReport;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.model.AnchorListInfo;
import com.galtavik.happy.model.FollowListInfo;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.model.VipUser;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.discovery.HotAnchorListData;
import com.galtavik.happy.module.discovery.StarAnchorListData;
import com.galtavik.happy.module.discovery.model.AnchorInfo;
import com.galtavik.happy.module.dialog.BlockedAnchorFilter;
import com.galtavik.happy.module.game.GameAccountInfo;
import com.galtavik.happy.module.game.GameLaunchInfo;
import com.galtavik.happy.module.game.GameWebHelper;
import com.galtavik.happy.module.recentpay.RecentPayUser;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.LocaleManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * All members are static and the class has no fields, so each call builds its own independent
 * chain.
 */
public class ApiHelper {
    /**
     * Passes an empty jid, so requestUser takes its guest branch and reports
     * ApiServices.getGuestUser() instead of loading a user by jid.
     */
    public static void requestCurrentUser(LifecycleTransformer lifecycle, ApiCallback<User> callback) {
        requestUser(lifecycle, "", callback);
    }

    /**
     * Uses the jid stored by AppInfoManager, so the user is loaded through the user service; if
     * that stored jid is empty, the guest user is returned instead.
     */
    public static void requestCurrentUserFromServer(LifecycleTransformer lifecycle, ApiCallback<User> callback) {
        requestUser(lifecycle, AppInfoManager.getUserJid(), callback);
    }

    /**
     * Resolves a User from the jid inside a map step and hands the chain, with the lifecycle, to
     * RxHelper.subscribe. A null user or an error becomes onFail, and a null callback is allowed
     * and simply ignored.
     */
    public static void requestUser(LifecycleTransformer lifecycle, String userJid, ApiCallback<User> callback) {
        RxHelper.subscribe(Observable.just(userJid).map(new Function<String, User>() {
            @Override
            public User apply(String jid) throws Exception {
                // TextUtils.isEmpty treats null and empty alike, so both select the guest user.
                if (TextUtils.isEmpty(jid))
                    return ApiServices.getGuestUser();
                return ApiServices.getUserService().loadUserFromJid(jid);
            }
        }), lifecycle, new Consumer<User>() {
            @Override
            public void accept(User user) throws Exception {
                new StringBuilder("requestUser user: ").append(user);
                if (callback != null) {
                    // A null user is reported with the fixed text "user = null", so onSuccess
                    // never receives null.
                    if (user != null) callback.onSuccess(user);
                    else callback.onFail("user = null");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                new StringBuilder("requestUser: ").append(e.getMessage());
                // String.valueOf turns a null exception message into the text "null", so onFail
                // always gets a non-null string.
                if (callback != null) callback.onFail(String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * Returns a cold Observable: nothing is loaded until the caller subscribes, and the caller
     * picks the schedulers. When the user is found, it is converted to a UserProfile and emitted
     * once.
     */
    public static Observable<UserProfile> queryUser(final String userJid) {
        return Observable.just(userJid).flatMap(new Function<String, ObservableSource<UserProfile>>() {
            @Override
            public ObservableSource<UserProfile> apply(String jid) throws Exception {
                // Reads the captured userJid rather than the lambda argument; both hold the same
                // value because the chain starts from Observable.just(userJid).
                User user = ApiServices.getUserService().loadUserFromJid(userJid);
                if (user != null) {
                    return Observable.just(UserProfile.convert(user));
                }
                return null;
            }
        }, false);
    }

    public static void requestPaidUsers(LifecycleTransformer lifecycle, ApiCallback<List<RechargeInfo>> callback) {
        // The client IP from AppInfoManager is sent with the request, and the list is delivered
        // through handleObservable.
        Observable<List<RechargeInfo>> observable = ApiServices.getAnchorService().getPaidUsers(AppInfoManager.getClientIp());
        handleObservable(observable, lifecycle, callback);
    }

    public static void requestFollowingList(LifecycleTransformer lifecycle, int last, int pageSize, ApiCallback<FollowListInfo> callback) {
        handleFollowList(getFollowListObservable(true, last, pageSize), lifecycle, callback);
    }

    public static void requestFollowerList(LifecycleTransformer lifecycle, int last, int pageSize, ApiCallback<FollowListInfo> callback) {
        handleFollowList(getFollowListObservable(false, last, pageSize), lifecycle, callback);
    }

    /**
     * A true flag selects the following list and false the follower list. last is the paging
     * cursor and count the page size, and both are passed through unchanged.
     */
    private static Observable<FollowResponse> getFollowListObservable(boolean flag, int last, int count) {
        return flag ? ApiServices.getAnchorService().getFollowingList(last, count) :
                ApiServices.getAnchorService().getFollowerList(last, count);
    }

    /**
     * Loads a user for each follow entry inside the stream and drops entries whose user loads as
     * null. For example, a page of 20 entries with 2 unknown jids yields 18 VipUsers, while last
     * and hasMore are still copied from the response unchanged.
     */
    private static void handleFollowList(Observable<FollowResponse> observable, LifecycleTransformer lifecycle, ApiCallback<FollowListInfo> callback) {
        Observable<FollowListInfo> listObservable = observable.map(new Function<FollowResponse, FollowListInfo>() {
            @Override
            public FollowListInfo apply(FollowResponse followResponse) throws Exception {
                List<FollowResponse.FollowEntry> followEntries = followResponse.entries;
                List<VipUser> vipUsers = new ArrayList<>();
                for (FollowResponse.FollowEntry entry : followEntries) {
                    User user = ApiServices.getUserService().loadUserFromJid(entry.jid);
                    if (user != null) vipUsers.add(new VipUser(user, entry.vipInfo));
                }
                return new FollowListInfo(followResponse.last, followResponse.hasMore, vipUsers);
            }
        });
        handleObservable(listObservable, lifecycle, callback);
    }

    /**
     * A true flag unfollows jid and false follows it, as chosen in getFollowCompletable; success
     * is reported with a null value.
     */
    public static void requestFollow(boolean flag, LifecycleTransformer lifecycle, String jid, ApiCallback<Void> callback) {
        Completable completable = getFollowCompletable(flag, jid);
        handleCompletable(lifecycle, completable, callback);
    }

    private static Completable getFollowCompletable(boolean flag, String jid) {
        return flag ? ApiServices.getAnchorService().unFollowSomeone(jid) :
                ApiServices.getAnchorService().followSomeone(jid);
    }

    /**
     * Pushes the local user through the Completable from updateUser() and reports completion via
     * handleCompletable.
     */
    public static void updateUser(LifecycleTransformer lifecycle, ApiCallback<Void> callback) {
        handleCompletable(lifecycle, updateUser(), callback);
    }

    /**
     * The request carries the device country code and the locale string of the application
     * instance.
     */
    public static void requestWorkReport(LifecycleTransformer lifecycle, ApiCallback<List<WorkReport>> callback) {
        Observable<List<WorkReport>> observable = ApiServices.getAnchorService().getWorkReport(
                AppUtils.getCountryCode(), AppUtils.getLocaleString(MiApp.getInstance()));
        handleObservable(observable, lifecycle, callback);
    }

    /**
     * Only builds the push Completable; nothing is sent until the caller subscribes.
     */
    public static Completable updateUser() {
        return ApiServices.getUserService().pushUser();
    }

    public static void updatePrivateVideos(LifecycleTransformer lifecycle, List<AnchorVideoInfo> list, ApiCallback<Void> callback) {
        handleCompletable(lifecycle, updatePrivateVideos(list), callback);
    }

    /**
     * Like updateUser(), this only builds the Completable; the list is sent when it is subscribed.
     */
    public static Completable updatePrivateVideos(List<AnchorVideoInfo> videoInfos) {
        return ApiServices.getAnchorService()
                .updateAnchorVideo(videoInfos);
    }

    public static Observable<UploadResult> uploadFile(File file, UploadProgressListener listener) {
        // The third argument to uploadFileTo is always null from this helper.
        return ApiServices.getFileService().uploadFileTo(file, listener, null);
    }

    /**
     * Builds on the observable overload: progress goes straight to listener, while the final
     * UploadResult goes through handleObservable, which reports a null result as a failure.
     */
    public static void uploadFile(File file, LifecycleTransformer lifecycle, ApiCallback<UploadResult> callback,
                                  UploadProgressListener listener) {
        Observable<UploadResult> observable = uploadFile(file, listener);
        handleObservable(observable, lifecycle, callback);
    }

    /**
     * Fetches the anchor hide types for this client IP; updateProfileList writes the same type
     * back.
     */
    public static void requestProfileList(LifecycleTransformer lifecycle, ApiCallback<List<AnchorHideType>> callback) {
        Observable<List<AnchorHideType>> observable = ApiServices.getAnchorService()
                .getAnchorHideType(AppInfoManager.getClientIp());
        handleObservable(observable, lifecycle, callback);
    }

    public static void requestFollowCount(LifecycleTransformer lifecycle, ApiCallback<FollowCount> callback) {
        Observable<FollowCount> observable = ApiServices.getAnchorService().getFollowCount();
        handleObservable(observable, lifecycle, callback);
    }

    public static void requestBlockList(LifecycleTransformer lifecycle, ApiCallback<List<User>> callback) {
        // Each blocked jid is loaded one at a time inside the map, so the user list keeps the
        // order of the jid list and costs one load per entry.
        handleObservable(ApiServices.getBlockService().getBlockList().map(jids -> {
            List<User> users = new ArrayList<>();
            for (String jid : jids) users.add(ApiServices.getUserService().loadUserFromJid(jid));
            return users;
        }), lifecycle, callback);
    }

    public static void unblockUser(LifecycleTransformer lifecycle, String jid, ApiCallback<Void> callback) {
        handleCompletable(lifecycle, ApiServices.getBlockService().unblockUser(jid), callback);
    }

    public static void blockUser(LifecycleTransformer lifecycle, String jid, ApiCallback<Void> callback) {
        handleCompletable(lifecycle, ApiServices.getBlockService().blockUser(jid), callback);
    }

    /**
     * A synchronous check against the block service, run on whichever thread calls it;
     * requestFollowAnchorJids uses it to filter status entries.
     */
    public static boolean isBlocked(String jid) {
        return ApiServices.getBlockService().isBlocked(jid);
    }

    /**
     * Writes the given hide types for this client IP and reports completion with a null value.
     */
    public static void updateProfileList(LifecycleTransformer lifecycle, List<AnchorHideType> videoInfos, ApiCallback<Void> callback) {
        String clientIp = AppInfoManager.getClientIp();
        handleCompletable(lifecycle, ApiServices.getAnchorService()
                .setAnchorHideType(clientIp, videoInfos), callback);
    }

    public static void requestPrivateVideos(String userId, LifecycleTransformer lifecycle, ApiCallback<List<AnchorVideoInfo>> callback) {
        // An empty video list still counts as success, because handleObservable treats only a null
        // item as a failure.
        handleObservable(ApiServices.getAnchorService().getAnchorVideo(userId), lifecycle, callback);
    }

    /**
     * Cold observable that emits the profile's public video once the user loads and the converted
     * profile has a video.
     */
    public static Observable<AnchorVideoInfo> getPublicVideo(final String jid) {
        return Observable.just(jid).flatMap(new Function<String, ObservableSource<AnchorVideoInfo>>() {
            @Override
            public ObservableSource<AnchorVideoInfo> apply(String jid) throws Exception {
                User user = ApiServices.getUserService().loadUserFromJid(jid);
                if (user != null) {
                    UserProfile userProfile = UserProfile.convert(user);
                    if (userProfile != null && userProfile.getVideo() != null) {
                        return Observable.just(userProfile.getVideo());
                    }
                }
                return null;
            }
        }, false);
    }

    /**
     * Shared reply path for single-value requests. A non-null item goes to onSuccess; a null item
     * or any error goes to onFail. A null callback drops the result without error.
     */
    public static <T> void handleObservable(Observable<T> observable, LifecycleTransformer lifecycle, final ApiCallback<T> callback) {
        RxHelper.subscribe(observable, lifecycle, new Consumer<T>() {
            @Override
            public void accept(T item) throws Exception {
                if (callback != null) {
                    // A null item is reported with the fixed text "data = null", which sets it
                    // apart from errors whose own message is passed through.
                    if (item != null) callback.onSuccess(item);
                    else callback.onFail("data = null");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                new StringBuilder("handleObservable onError ").append(throwable.getMessage());
                if (callback != null) callback.onFail(String.valueOf(throwable.getMessage()));
            }
        });
    }

    /**
     * Completion is reported as onSuccess(null) because the callback type is Void. Errors pass
     * their message, and a null message becomes the text "null".
     */
    public static void handleCompletable(LifecycleTransformer lifecycle, Completable completable, final ApiCallback<Void>
            callback) {
        Action onComplete = new Action() {
            @Override
            public void run() throws Exception {
                if (callback != null) callback.onSuccess(null);
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                new StringBuilder("handleCompletable ").append(throwable.getMessage());
                if (callback != null) callback.onFail(String.valueOf(throwable.getMessage()));
            }
        };
        // Without a lifecycle there is nothing to compose, so the RxHelper overload that takes no
        // transformer is used instead.
        if (lifecycle == null) {
            RxHelper.subscribe(completable, onComplete, onError);
            return;
        }
        // With a lifecycle, work runs on io, callbacks arrive on the main thread, and the
        // lifecycle transformer can end the subscription early.
        completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(onComplete, onError);
    }

    /**
     * An empty cursor asks for the first page of the given anchor type.
     */
    public static void requestTotalAnchorJids(LifecycleTransformer lifecycle, AnchorType type, ApiCallback<List<AnchorEntry>> callback) {
        requestTotalAnchorJids(lifecycle, type, "", callback);
    }

    public static void requestTotalAnchorJids(LifecycleTransformer lifecycle, AnchorType type, String cursorId, ApiCallback<List<AnchorEntry>> callback) {
        String clientIp = AppInfoManager.getClientIp();
        // cursorId continues from an earlier page; the entries are handed back as returned,
        // without block filtering.
        Observable<List<AnchorEntry>> observable = ApiServices.getAnchorService().getAnchorList(type, clientIp, cursorId);
        handleObservable(observable, lifecycle, callback);
    }

    /**
     * Maps a follow page to AnchorInfo items with no status, one per entry. It also stores the
     * response's last cursor into lastIndexHolder[0] before the list reaches the callback.
     */
    private static void handleFollowAnchors(Observable<FollowResponse> observable, LifecycleTransformer lifecycle,
            final int[] lastIndexHolder, final ApiCallback<List<AnchorInfo>> callback) {
        Observable<List<AnchorInfo>> listObservable = observable.map(new Function<FollowResponse, List<AnchorInfo>>() {
            @Override
            public List<AnchorInfo> apply(FollowResponse followResponse) throws Exception {
                lastIndexHolder[0] = followResponse.last;
                List<FollowResponse.FollowEntry> followEntries = followResponse.entries;
                List<AnchorInfo> list = new ArrayList<>();
                for (FollowResponse.FollowEntry entry : followEntries) {
                    User user = ApiServices.getUserService().loadUserFromJid(entry.jid);
                    // Unlike handleFollowList, a null user is kept here, wrapped with a null
                    // status, so the list length equals the number of entries.
                    AnchorInfo anchorInfo = new AnchorInfo(null, user);
                    list.add(anchorInfo);
                }
                return list;
            }
        });
        handleObservable(listObservable, lifecycle, callback);
    }

    /**
     * lastIndexHolder is an in-out cursor that needs at least one element: element 0 is read as
     * the page start, then overwritten with the server's next cursor. For example, {0} with page
     * size 20 requests from 0, and a response whose last is 20 leaves {20}, so the next call
     * continues from there.
     */
    public static void requestFollowingAnchors(LifecycleTransformer lifecycle, int[] lastIndexHolder, int pageSize,
            ApiCallback<List<AnchorInfo>> callback) {
        handleFollowAnchors(getFollowListObservable(true, lastIndexHolder[0], pageSize),
                lifecycle, lastIndexHolder, callback);
    }

    /**
     * Takes no ApiCallback: onNext receives the status list, and error handling is left to
     * RxHelper.subscribe.
     */
    public static void requestAnchorStatusByJids(LifecycleTransformer<List<AnchorEntry>> lifecycle,
                                                 List<String> jids, Consumer<List<AnchorEntry>> onNext) {
        Observable<List<AnchorEntry>> observable = ApiServices.getAnchorService().getAnchorStatus(jids);
        RxHelper.subscribe(observable, lifecycle, onNext);
    }

    /**
     * Shorthand for the overload below with an empty custom status.
     */
    public static void setCurrentAnchorStatusSync(LifecycleTransformer lifecycle, AnchorStatus anchorStatus,
                                                  ApiCallback<AnchorStatusResult> callback) {
        setCurrentAnchorStatusSync(lifecycle, anchorStatus, "", callback);
    }

    /**
     * Sets the anchor status together with the client IP and delivers the server's
     * AnchorStatusResult. setCurrentAnchorStatus, by contrast, only reports completion.
     */
    public static void setCurrentAnchorStatusSync(LifecycleTransformer lifecycle, AnchorStatus anchorStatus,
            String customStatus, ApiCallback<AnchorStatusResult> callback) {
        String clientIp = AppInfoManager.getClientIp();
        Observable<AnchorStatusResult> observable =
                ApiServices.getAnchorService().setAnchorStatusWithSync(anchorStatus, clientIp, customStatus);
        handleObservable(observable, lifecycle, callback);
    }

    public static void setCurrentAnchorStatus(LifecycleTransformer lifecycle, AnchorStatus anchorStatus,
            ApiCallback<Void> callback) {
        // Shorthand for the overload below with an empty custom status.
        setCurrentAnchorStatus(lifecycle, anchorStatus, "", callback);
    }

    public static void setCurrentAnchorStatus(LifecycleTransformer lifecycle, AnchorStatus anchorStatus,
            String customStatus, ApiCallback<Void> callback) {
        String clientIp = AppInfoManager.getClientIp();
        // Sends the same status, client IP and custom status as the sync variant but expects no
        // result body.
        Completable completable = ApiServices.getAnchorService().setAnchorStatus(anchorStatus, clientIp, customStatus);
        handleCompletable(lifecycle, completable, callback);
    }

    public static void requestFollowAnchorJids(LifecycleTransformer lifecycle, int last, int pageSize,
                                               ApiCallback<AnchorListInfo> callback) {
        // result is filled in two places: last and hasMore inside the first map, and the filtered
        // list in the success consumer. onSuccess therefore receives all three set together.
        final AnchorListInfo result = new AnchorListInfo();
        getFollowListObservable(true, last, pageSize)
                .map(new Function<FollowResponse, List<String>>() {
                    @Override
                    public List<String> apply(FollowResponse response) throws Exception {
                        result.setLast(response.last);
                        result.setHasMore(response.hasMore);
                        List<String> entities = new ArrayList<>();
                        List<FollowResponse.FollowEntry> followEntries = response.entries;
                        // Collects the jids in entry order; the follow of this chain requests
                        // status for exactly this list.
                        for (int i = 0; i < followEntries.size(); i++) {
                            entities.add(followEntries.get(i).jid);
                        }
                        return entities;
                    }
                })
                .flatMap(new Function<List<String>, Observable<List<AnchorEntry>>>() {
                    @Override
                    public Observable<List<AnchorEntry>> apply(List<String> jids) throws Exception {
                        // flatMap replaces the follow page with a second request, so later steps
                        // work on the server's status entries, not on the follow entries.
                        return ApiServices.getAnchorService().getAnchorStatus(jids);
                    }
                }, false)
                .map(it -> {
                    if (it != null) {
                        for (Iterator<AnchorEntry> iterator = it.iterator(); iterator.hasNext(); ) {
                            String next = iterator.next().jid;
                            // Entries with an empty jid, or a jid the block service reports as
                            // blocked, are removed in place. For example, jids a, an empty one and
                            // b, with b blocked, leave only a.
                            if (TextUtils.isEmpty(next) || isBlocked(next)) {
                                iterator.remove();
                            }
                        }
                    }
                    return it;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<List<AnchorEntry>>() {
                    @Override
                    public void accept(List<AnchorEntry> anchorEntries) throws Exception {
                        if (callback != null) {
                            if (anchorEntries != null) {
                                result.setList(anchorEntries);
                                callback.onSuccess(result);
                            } else callback.onFail("");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from either request is reported with an empty message, just
                        // like the null-list case above.
                        if (callback != null) callback.onFail("");
                    }
                });
    }

    public static void loginXMPP(LifecycleTransformer lifecycle, String jidAndDomain, String password, ApiCallback<Void> callback) {
        AccountDetails accountDetails = new AccountDetails();
        accountDetails.type = AccountDetails.Type.Username;
        if (jidAndDomain.contains("@")) {
            accountDetails.username = jidAndDomain.substring(0, jidAndDomain.indexOf("@"));
            accountDetails.domain = jidAndDomain.substring(jidAndDomain.indexOf("@") + 1, jidAndDomain.length());
        } else accountDetails.username = jidAndDomain;
        accountDetails.password = password;
        // Authentication goes through handleCompletable, so a null lifecycle is accepted here.
        handleCompletable(lifecycle, ApiServices.getAuthService().authenticate(accountDetails), callback);
    }

    /**
     * The try only catches exceptions thrown synchronously while building or subscribing the
     * logout; those are logged and reported as a successful logout. Errors emitted later by the
     * logout Completable still arrive through onFail.
     */
    public static void logoutXMPP(LifecycleTransformer lifecycle, ApiCallback<Void> callback) {
        try {
            handleCompletable(lifecycle, ApiServices.getAuthService().logout(), callback);
        } catch (Exception e) {
            Log.w("LoginHelper", "logoutXMPP Exception " + (TextUtils.isEmpty(e.getMessage()) ? "null" : e.getMessage()));
            if (callback != null) callback.onSuccess(null);
        }
    }

    public static void disablePush(LifecycleTransformer lifecycle, ApiCallback<Void> callback) {
        // Asks the anchor service to turn push off and reports completion with a null value.
        handleCompletable(lifecycle, ApiServices.getAnchorService().disEnablePush(), callback);
    }

    /**
     * Loads each entry's user in list order on the io scheduler and calls onSuccess once per entry
     * on the main thread. The returned Disposable is the caller's to dispose. Errors are not
     * forwarded to the callback, and completion triggers nothing.
     */
    public static Disposable fetchUserOneByOne(List<AnchorEntry> anchorEntries, final ApiCallback<AnchorInfo> callback) {
        return Observable.fromIterable(anchorEntries).map(new Function<AnchorEntry, AnchorInfo>() {
            @Override
            public AnchorInfo apply(AnchorEntry anchorEntry) throws Exception {
                String jid = anchorEntry.jid;
                if (TextUtils.isEmpty(jid)) {
                    return null;
                }
                User user = ApiServices.getUserService().loadUserFromJid(jid);
                // Each AnchorInfo keeps the entry's status, the loaded user and the jid.
                return new AnchorInfo(anchorEntry.status, user, jid);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AnchorInfo>() {
                    @Override
                    public void onNext(AnchorInfo anchorInfo) {
                        new StringBuilder("fetchUserOneByOne ").append(anchorInfo.jid);
                        if (callback != null) callback.onSuccess(anchorInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        new StringBuilder("fetchUserOneByOne ").append(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Follows the same one-by-one pattern as fetchUserOneByOne, pairing each recharge record's jid
     * with its RechargeInfo and loaded user. Errors are not forwarded to the callback.
     */
    public static Disposable fetchActiveUserOneByOne(List<RechargeInfo> rechargeInfoList, final ApiCallback<RecentPayUser> callback) {
        return Observable.fromIterable(rechargeInfoList).map(new Function<RechargeInfo, RecentPayUser>() {
            @Override
            public RecentPayUser apply(RechargeInfo rechargeInfo) throws Exception {
                String jid = rechargeInfo.jid;
                if (TextUtils.isEmpty(jid)) {
                    return null;
                }
                User user = ApiServices.getUserService().loadUserFromJid(jid);
                return new RecentPayUser(jid, rechargeInfo, user);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RecentPayUser>() {
                    @Override
                    public void onNext(RecentPayUser payUser) {
                        new StringBuilder("fetchActiveUser ").append(payUser.userId);
                        if (callback != null) callback.onSuccess(payUser);
                    }

                    @Override
                    public void onError(Throwable e) {
                        new StringBuilder("fetchActiveUser ").append(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 请求游戏token
     */
    public static Disposable requestGameToken(LifecycleTransformer lifecycle, ApiCallback<String> callback) {
        // Reduces the token response to its gameToken string before delivery.
        Observable<String> observable = ApiProvider.requestGameToken(null).map(new Function<VCProto.GameTokenResponse, String>() {
            @Override
            public String apply(VCProto.GameTokenResponse gameTokenResponse) throws Exception {
                return gameTokenResponse.gameToken;
            }
        });

        // Returns the Disposable from RxHelper.subscribe so the caller can cancel. Errors reach
        // onFail as throwable.toString(), which includes the exception class, unlike the
        // getMessage text used by handleObservable.
        return RxHelper.subscribe(observable, lifecycle, new Consumer<String>() {
            @Override
            public void accept(String token) throws Exception {
                callback.onSuccess(token);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callback.onFail(throwable.toString());
            }
        });
    }

    /**
     * 请求游戏lobby页面相关信息，包括userjid，gametoken，游戏lobby地址
     */
    @SuppressLint("CheckResult")
    public static void requestGameLobbyInfo(LifecycleTransformer lifecycle, final ApiCallback<GameLaunchInfo> callback) {
        // Both source chains start from an empty jid, so each one resolves
        // ApiServices.getGuestUser() rather than loading a user by jid.
        Observable<UserProfile> userMono = Observable.just("").map(new Function<String, User>() {
            @Override
            public User apply(String userJid) throws Exception {
                if (TextUtils.isEmpty(userJid))
                    return ApiServices.getGuestUser();
                return ApiServices.getUserService().loadUserFromJid(userJid);
            }
        }).map(new Function<User, UserProfile>() {
            @Override
            public UserProfile apply(User user) throws Exception {
                return UserProfile.convert(user);
            }
        });

        // Resolves the user again on its own, then requests the account service for that user's
        // entity ID, sent as a one-element targetJid array.
        Observable<VCProto.AccountServiceResponse> accountServiceMono = Observable.just("")
                .map(new Function<String, User>() {
                    @Override
                    public User apply(String userJid) throws Exception {
                        if (TextUtils.isEmpty(userJid))
                            return ApiServices.getGuestUser();
                        return ApiServices.getUserService().loadUserFromJid(userJid);
                    }
                })
                .concatMap(new Function<User, ObservableSource<VCProto.AccountServiceResponse>>() {
                    @Override
                    public ObservableSource<VCProto.AccountServiceResponse> apply(User user) throws Exception {
                        return ApiProvider.requestAccountService(RequestParams.create()
                                .put("targetJid", new String[] {user.getEntityID()}));
                    }
                });

        // zip waits for one item from each of the four sources and combines them in argument
        // order: profile, account response, token response, lobby string. If any source fails, the
        // whole request fails through onFail.
        Observable.zip(
                userMono,
                accountServiceMono,
                ApiProvider.requestGameToken(null),
                ApiProvider.requestGameLobby(),
                new Function4<UserProfile, VCProto.AccountServiceResponse, VCProto.GameTokenResponse, String, GameLaunchInfo>() {
                    @Override
                    public GameLaunchInfo apply(UserProfile userProfile,
                                                VCProto.AccountServiceResponse response,
                                                VCProto.GameTokenResponse gameTokenResponse,
                                                String lobbyInfo) throws Exception {
                        GameLaunchInfo info = new GameLaunchInfo();
                        info.accountInfo = new GameAccountInfo();
                        info.accountInfo.id = userProfile.getJId();
                        info.accountInfo.token = gameTokenResponse.gameToken;
                        // The language code comes from LocaleManager's current locale, and the
                        // time zone name from GameWebHelper.
                        String language = LocaleManager.getInstance().getLocale().getLanguage();
                        info.accountInfo.language = language;
                        info.accountInfo.timeZone = GameWebHelper.getTimeZoneName();

                        // The gem balance is set only for status 1 with at least one account
                        // entry, and the first entry is used. Otherwise coins keeps its
                        // default value.
                        if (response != null && response.status == 1 && response.accountInfo != null && response.accountInfo.length > 0) {
                            info.accountInfo.coins = AccountManager.getGemsBalance(response.accountInfo[0]);
                        }

                        // The lobby string from requestGameLobby becomes the target URL, and the
                        // profile's avatar becomes the icon.
                        info.targetUrl = lobbyInfo;
                        info.accountInfo.icon = userProfile.getAvatarUrl();
                        return info;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<GameLaunchInfo>() {
                    @Override
                    public void accept(GameLaunchInfo info) throws Exception {
                        callback.onSuccess(info);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFail(throwable.toString());
                    }
                });
    }

    /**
     * Sends openId, phone and token as request parameters. Unlike most game and list requests
     * here, lifecycle is optional and is composed only when it is non-null.
     */
    public static void requestPhoneBinding(LifecycleTransformer lifecycle, ApiCallback<VCProto.PhoneBindingResponse> callback,
                                           String openId, String phone, String token) {

        RequestParams params = RequestParams.create();
        params.put("openId", openId);
        params.put("phone", phone);
        params.put("token", token);

        Observable<VCProto.PhoneBindingResponse> observable = ApiProvider
                .requestPhoneBinding(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // When lifecycle is null, compose is skipped and the subscription lasts until the request
        // finishes.
        if (lifecycle != null) {
            observable = observable.compose(lifecycle);
        }
        observable.subscribe(r -> {
            if (callback != null) {
                callback.onSuccess(r);
            }
        }, throwable -> {
            if (callback != null) callback.onFail(throwable.toString());
        });
    }

    @SuppressLint("CheckResult")
    public static void requestActivity(LifecycleTransformer lifecycle, ApiCallback<VCProto.ActivityResponse> callback) {
        Observable<VCProto.ActivityResponse> observable = ApiProvider
                .requestActivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        if (lifecycle != null) {
            observable = observable.compose(lifecycle);
        }
        observable.subscribe(r -> {
            if (callback != null) {
                callback.onSuccess(r);
            }
        }, throwable -> {
            if (callback != null) callback.onFail(throwable.toString());
        });
    }

    /**
     * Delivers a pair with the game token first and the game server second for channelName;
     * onSuccess fires only if both requests succeed.
     */
    public static void requestStartGameInfo(LifecycleTransformer lifecycle, ApiCallback<Pair<String, String>> callback, final String channelName) {

        Observable<String> gameTokenMono = ApiProvider.requestGameToken(null).map(new Function<VCProto.GameTokenResponse, String>() {
            @Override
            public String apply(VCProto.GameTokenResponse gameTokenResponse) throws Exception {
                return gameTokenResponse.gameToken;
            }
        });

        // 获取失败时强制刷新游戏服务器地址
        Observable<String> gameServerMono = ApiProvider.requestGameServer(channelName).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                // Only the server lookup has this fallback; a failed token request or a failed
                // forced refresh still fails the zip.
                return ApiProvider.requestGameServerForceUpdate(channelName);
            }
        });

        // zip emits one pair once both sources have emitted; the argument order fixes which value
        // is first and which is second.
        Observable.zip(gameTokenMono, gameServerMono, new BiFunction<String, String, Pair<String, String>>() {
            @Override
            public Pair<String, String> apply(String gameToken, String gameServer) throws Exception {
                return new Pair<>(gameToken, gameServer);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<Pair<String, String>>() {
                    @Override
                    public void accept(Pair<String, String> info) throws Exception {
                        callback.onSuccess(info);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFail(throwable.toString());
                    }
                });
    }

    /**
     * 请求主播列表
     */
    @SuppressLint("CheckResult")
    public static void requestAnchorListHot(LifecycleTransformer lifecycle, String language, String pageKey, int nextPageIndex,
                                            int pageSize, ApiCallback<HotAnchorListData> callback) {
        new StringBuilder("requestAnchorListHot nextPageIndex:").append(nextPageIndex).append(", pageKey:").append(pageKey);
        RequestParams params = new RequestParams();
        params.put("language", language);
        // Without a pageKey, the request asks for a first page and sends neither pageKey nor
        // nextPageIndex. With one, both are sent alongside language and pageSize.
        if (!TextUtils.isEmpty(pageKey)) {
            params.put("pageKey", pageKey);
            params.put("pageIndex", nextPageIndex);
        }
        params.put("pageSize", pageSize);

        ApiProvider.requestAnchorListHot(params)
                .map(new Function<VCProto.AnchorListHotResponse, HotAnchorListData>() {
                    @Override
                    public HotAnchorListData apply(VCProto.AnchorListHotResponse anchorListHotResponse) throws Exception {
                        // A HotAnchorListData is emitted even when the response or its anchor
                        // array is null, leaving anchors unset, so callers must handle a missing
                        // list.
                        HotAnchorListData hotListData = new HotAnchorListData();
                        if (anchorListHotResponse != null) {
                            hotListData.response = anchorListHotResponse;

                            if (anchorListHotResponse.anchorInfo != null) {
                                // BlockedAnchorFilter removes blocked anchors before the list
                                // reaches the callback, while the unfiltered response remains in
                                // response.
                                hotListData.anchors =
                                        BlockedAnchorFilter.filterBlocked(Arrays.asList(anchorListHotResponse.anchorInfo));
                            }
                        }
                        return hotListData;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<HotAnchorListData>() {
                    @Override
                    public void accept(HotAnchorListData hotListData) throws Exception {
                        callback.onSuccess(hotListData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFail(throwable.toString());
                    }
                });
    }

    @SuppressLint("CheckResult")
    public static void requestAnchorListStar(LifecycleTransformer lifecycle, String language, String pageKey, int nextPageIndex,
                                            int pageSize, ApiCallback<StarAnchorListData> callback) {
        new StringBuilder("requestAnchorListHot nextPageIndex:").append(nextPageIndex).append(", pageKey:").append(pageKey);
        // Mirrors the hot list: the same paging rules and the same block filtering, but here a
        // null callback is tolerated.
        RequestParams params = new RequestParams();
        params.put("language", language);
        if (!TextUtils.isEmpty(pageKey)) {
            params.put("pageKey", pageKey);
            params.put("pageIndex", nextPageIndex);
        }
        params.put("pageSize", pageSize);

        ApiProvider.requestAnchorListStar(params)
                .map(new Function<VCProto.AnchorListStarResponse, StarAnchorListData>() {
                    @Override
                    public StarAnchorListData apply(VCProto.AnchorListStarResponse anchorListStarResponse) throws Exception {
                        StarAnchorListData starListData = new StarAnchorListData();
                        if (anchorListStarResponse != null) {
                            starListData.response = anchorListStarResponse;

                            if (anchorListStarResponse.anchorInfo != null) {
                                starListData.anchors =
                                        BlockedAnchorFilter.filterBlocked(Arrays.asList(anchorListStarResponse.anchorInfo));
                            }
                        }
                        return starListData;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<StarAnchorListData>() {
                    @Override
                    public void accept(StarAnchorListData starListData) throws Exception {
                        if (callback != null) {
                            callback.onSuccess(starListData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.toString());
                        }
                    }
                });
    }

    /**
     * The new-anchor list uses the same paging parameters but passes the raw response through
     * without block filtering.
     */
    @SuppressLint("CheckResult")
    public static void requestAnchorListNew(LifecycleTransformer lifecycle, String language, String pageKey, int nextPageIndex,
                                             int pageSize, ApiCallback<VCProto.AnchorListNewResponse> callback) {
        new StringBuilder("requestAnchorListNew nextPageIndex:").append(nextPageIndex).append(", pageKey:").append(pageKey);
        RequestParams params = new RequestParams();
        params.put("language", language);
        if (!TextUtils.isEmpty(pageKey)) {
            params.put("pageKey", pageKey);
            params.put("pageIndex", nextPageIndex);
        }
        params.put("pageSize", pageSize);

        ApiProvider.requestAnchorListNew(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<VCProto.AnchorListNewResponse>() {
                    @Override
                    public void accept(VCProto.AnchorListNewResponse starListData) throws Exception {
                        callback.onSuccess(starListData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFail(throwable.toString());
                    }
                });
    }

    /**
     * 请求自动招呼语
     */
    public static void requestAutoGreetList(LifecycleTransformer lifecycle, String gender,
                                            ApiCallback<VCProto.UserAutoGreetResponse> callback) {
        // Requests auto-greeting texts for the given gender. Errors pass getMessage, which may be
        // null, rather than toString.
        ApiProvider.requestUserAutoGreet(gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<VCProto.UserAutoGreetResponse>() {
                    @Override
                    public void accept(VCProto.UserAutoGreetResponse response) throws Exception {
                        if (callback != null) callback.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                });
    }
}
