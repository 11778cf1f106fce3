/*
 * Gathers the app's chat services behind static accessors. It holds one shared event bus and one
 * instance each of the auth, user, thread, anchor and block services, plus an upload handler made
 * on first use. It also keeps the current user's jid, which stays null until setCurrentUser gives
 * one and which logout clears. The current user is looked up again on every call through
 * UserService, which reads the local database and, for a jid it has not stored yet, the user's
 * vCard on the XMPP server. ThreadService stores each outgoing message, sends it as a chat stanza
 * with a meta extension and then posts messageAdded on the bus; media sends upload their files
 * first. AnchorService wraps XMPPIQManager calls in Rx emitters, and BlockService keeps a local
 * copy of the server's block list.
 */
package co.weldania.core;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.events.Event;
import co.weldania.core.events.EventBus;
import co.weldania.core.threads.ThreadType;
import co.weldania.core.types.AccountDetails;
import co.weldania.core.types.AnchorEntry;
import co.weldania.core.types.AnchorHideType;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.AnchorStatusResult;
import co.weldania.core.types.AnchorType;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.FollowCount;
import co.weldania.core.types.FollowResponse;
import co.weldania.core.types.MessageSendProgress;
import co.weldania.core.types.RechargeInfo;
import co.weldania.core.types.WebIQResult;
import co.weldania.core.types.WorkReport;
import co.weldania.xmpp.XMPPIQManager;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.XMPPReconnectionManager;
import co.weldania.xmpp.XMPPUploadHandler;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.packet.StanzaError;
import org.jivesoftware.smackx.blocking.BlockingCommandManager;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.joda.time.DateTime;
import org.json.JSONObject;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * The chat services the app calls: the event bus, the current user, login, users, threads and
 * messages, the anchor and match requests, blocking and uploads, all served over XMPP.
 */
public class ApiServices {

    /**
     * The single bus that ThreadService and UserService post to; eventBus(), getEventBus() and
     * events() all return this same instance.
     */
    private static final EventBus eventBus = new EventBus();
    private static final AuthService authService = new AuthService();
    private static final UserService userService = new UserService();
    private static final ThreadService threadService = new ThreadService();
    private static final AnchorService anchorService = new AnchorService();
    private static final BlockService blockService = new BlockService();
    /**
     * Created on first use by getFileService rather than at class load, so no upload handler
     * exists until something uploads.
     */
    private static XMPPUploadHandler fileService;
    /**
     * Bare key for who is signed in: null means nobody, and every currentUser() call resolves it
     * afresh through loadUserFromJid.
     */
    private static String currentUserEntityID;

    public static EventBus eventBus() {
        return eventBus;
    }

    public static EventBus getEventBus() {
        return eventBus;
    }

    public static EventBus events() {
        return eventBus;
    }

    public static User currentUser() {
        // Each call goes through the synchronized loadUserFromJid, so the first call for a jid
        // that is not stored yet can block on a vCard request to the server.
        return currentUserEntityID == null ? null : userService.loadUserFromJid(currentUserEntityID);
    }

    public static User getCurrentUser() {
        return currentUser();
    }

    public static void setCurrentUser(String entityID) {
        currentUserEntityID = entityID;
    }

    /**
     * The signed-in user, for callers that ask with no jid.
     */
    public static User getGuestUser() {
        // Returns the same user as currentUser(), including null when no jid is set.
        return currentUser();
    }

    public static AuthService getAuthentication() {
        return authService;
    }

    public static AuthService getAuthService() {
        return authService;
    }

    public static UserService getUserService() {
        return userService;
    }

    public static ThreadService getThreads() {
        return threadService;
    }

    public static AnchorService getAnchorService() {
        return anchorService;
    }

    public static BlockService getBlockService() {
        return blockService;
    }

    /**
     * Synchronized on the class, so two threads asking at the same time for the first time still
     * share one handler.
     */
    public static synchronized XMPPUploadHandler getFileService() {
        if (fileService == null) {
            fileService = new XMPPUploadHandler();
        }
        return fileService;
    }

    /**
     * Login, logout and the logged-in state.
     */
    public static class AuthService {

        public Completable authenticate(AccountDetails details) {
            // Details without a domain log in against "localhost".
            String domain = details.domain != null ? details.domain : "localhost";
            return XMPPManager.shared().login(details.username, details.password, domain);
        }

        public Completable logout() {
            // The jid is cleared only after the XMPP logout returns; if that logout throws, the
            // Completable errors and currentUserEntityID stays set.
            return Completable.fromAction(() -> {
                XMPPManager.shared().logout();
                currentUserEntityID = null;
            });
        }

        public boolean isAuthenticated() {
            return XMPPManager.shared().isConnectedAndAuthenticated();
        }

        public void reconnect() {
            XMPPReconnectionManager.share().forceDoReconnect();
        }

        public String getCurrentUserEntityID() {
            return currentUserEntityID;
        }

        public User currentUserModel() {
            return currentUser();
        }

        public User loadUserFromJid(String jid) {
            return userService.loadUserFromJid(jid);
        }
    }

    /**
     * Users as stored locally, their profiles kept on the chat server as vcard-temp cards.
     */
    public static class UserService {

        /**
         * The stored user of that jid, created on first use from the user's card on the chat server;
         * left unstored while that card cannot be fetched, so that a later load fetches it again.
         */
        public synchronized User loadUserFromJid(String jid) {
            // Opens the database from ChatSdkManager's context if needed; without this, the
            // DaoCore lookup below would find daoSession null.
            DataHelper.prepare();
            User user = DaoCore.fetchEntityWithEntityID(User.class, jid);
            // The method is synchronized, so two callers that miss the same jid at once cannot
            // both insert it; the second finds the row the first stored.
            if (user == null) {
                User fetched = fromCard(new User(jid));
                user = fetched != null ? DaoCore.createEntity(fetched) : new User(jid);
            }
            return user;
        }

        /**
         * Fills the user's profile from their card on the chat server, if they have one there;
         * null if the card could not be fetched.
         */
        private static User fromCard(User user) {
            // When offline, the user comes back holding only its jid, and loadUserFromJid stores
            // it like that; later loads find that row and so do not fetch the card.
            if (!XMPPManager.shared().isConnectedAndAuthenticated()) {
                return user;
            }
            try {
                // loadVCard is a blocking round trip to the server; the jid is first reduced by
                // bareJid and then parsed as a bare entity jid.
                VCard card = VCardManager.getInstanceFor(XMPPManager.shared().getConnection())
                        .loadVCard(JidCreate.entityBareFrom(XMPPManager.shared().bareJid(user.getEntityID())));
                user.setName(card.getNickName());
                user.setAboutMe(card.getField("DESC"));
                user.setDateOfBirth(card.getField("BDAY"));
                user.setCountryCode(card.getAddressFieldHome("CTRY"));
                user.setAvatarURL(card.getField("AVATAR"));
                // A missing GENDER gives 0. Text that is not a number throws
                // NumberFormatException, which the final catch takes: the fields above stay
                // filled, the rest stay unset and the user is still returned.
                user.setGender(card.getField("GENDER") == null ? 0 : Integer.parseInt(card.getField("GENDER")));
                user.setTalent(card.getField("TALENT"));
                user.setWelcome(card.getField("WELCOME"));
                user.setAlbumsJson(card.getField("ALBUMS"));
                user.setVideoJson(card.getField("VIDEO"));
            } catch (XMPPException.XMPPErrorException e) {
                // Only item_not_found counts as "no card" and keeps the user. Any other stanza
                // error, or one with no error element, returns null, so the user is not stored and
                // is fetched again next time.
                if (e.getStanzaError() == null || e.getStanzaError().getCondition() != StanzaError.Condition.item_not_found) {
                    return null;
                }
                // no card: the user has not given a profile yet
            } catch (SmackException | InterruptedException e) {
                // Connection failures and interruption also give null, so the lookup is retried on
                // the next load.
                return null;
            } catch (Exception e) {
                // no card: the user has not given a profile yet
            }
            return user;
        }

        /**
         * Saves the current user's profile, locally and as the user's card on the chat server.
         */
        public Completable pushUser() {
            // No subscribeOn here, so the database write and the blocking vCard save run on
            // whatever thread subscribes.
            return Completable.fromAction(() -> {
                User user = currentUser();
                if (user != null) {
                    // The local row is written first. If saveVCard then fails, the Completable
                    // errors with the local copy already changed and no event posted.
                    DaoCore.updateEntity(user);
                    VCardManager.getInstanceFor(XMPPManager.shared().getConnection()).saveVCard(card(user));
                    // The event goes out only after both saves succeed; with no current user
                    // nothing happens and the Completable still completes.
                    eventBus.source().onNext(Event.userMetaUpdated(user));
                }
            });
        }

        /**
         * The user's profile as a card: vcard-temp's own fields where it has one, the others by name.
         */
        private static VCard card(User user) {
            VCard card = new VCard();
            card.setNickName(user.getName());
            card.setField("DESC", user.getAboutMe());
            card.setField("BDAY", user.getDateOfBirth());
            card.setAddressFieldHome("CTRY", user.getCountryCode());
            card.setField("AVATAR", user.getAvatarURL());
            // Gender is always written as a decimal string, which is the form fromCard parses back
            // with Integer.parseInt.
            card.setField("GENDER", String.valueOf(user.getGender()));
            card.setField("TALENT", user.getTalent());
            card.setField("WELCOME", user.getWelcome());
            card.setField("ALBUMS", user.getAlbumsJson());
            card.setField("VIDEO", user.getVideoJson());
            return card;
        }
    }

    /**
     * Threads and their messages; messages are stored and then sent as XMPP chat messages whose
     * payload travels in a meta extension.
     */
    public static class ThreadService {

        /**
         * Element name and namespace of the extension that carries a message's meta JSON on every
         * stanza that send builds.
         */
        public static final String META_ELEMENT = "meta";
        public static final String META_NAMESPACE = "chat:meta";

        public Single<Thread> createThread(String name, List<User> users) {
            return Single.create((SingleOnSubscribe<Thread>) e -> {
                // Keeps the last user in the list that is not the local user. For example, users
                // [me, alice@host] give the thread entityID "alice@host", so each peer has one
                // thread whatever name is passed.
                User other = null;
                for (User user : users) {
                    if (!user.isMe()) {
                        other = user;
                    }
                }
                // With no other user in the list, the name itself becomes the entityID that later
                // calls look the thread up by.
                String entityID = other != null ? other.getEntityID() : name;
                // An existing thread is returned unchanged, so name and users are applied only
                // when the thread is first created.
                Thread thread = DaoCore.fetchEntityWithEntityID(Thread.class, entityID);
                if (thread == null) {
                    thread = new Thread();
                    thread.setEntityID(entityID);
                    thread.setName(name);
                    thread.setType(ThreadType.Private1to1);
                    thread.setCreationDate(new DateTime());
                    for (User user : users) {
                        thread.addUser(user);
                    }
                    if (currentUser() != null) {
                        thread.addUser(currentUser());
                    }
                    DaoCore.createEntity(thread);
                }
                e.onSuccess(thread);
            }).subscribeOn(Schedulers.single());
        }

        public Completable deleteThread(Long threadId) {
            return Completable.fromAction(() -> {
                // The thread's messages are deleted one by one before the thread row; nothing
                // happens when no thread has that row id.
                Thread thread = DaoCore.fetchEntityWithID(Thread.class, threadId);
                if (thread != null) {
                    for (Message message : thread.getMessages()) {
                        DaoCore.deleteEntity(message);
                    }
                    DaoCore.deleteEntity(thread);
                }
            });
        }

        public Completable deleteMessage(Thread thread, Message message) {
            return Completable.fromAction(() -> DaoCore.deleteEntity(message));
        }

        /**
         * Up to count messages of the thread older than fromMessage (all latest ones if null),
         * newest first.
         */
        public Single<List<Message>> loadMoreMessagesForThread(Message fromMessage, int count, Thread thread) {
            return Single.fromCallable(() -> {
                org.greenrobot.greendao.query.QueryBuilder<Message> qb = DaoCore.daoSession.getMessageDao().queryBuilder()
                        .where(MessageDao.Properties.ThreadId.eq(thread.getId()));
                if (fromMessage != null && fromMessage.getDate() != null) {
                    // The cutoff is strictly older than fromMessage's date, so to page back you
                    // pass the oldest message of the previous page; messages that share exactly
                    // that date are not returned.
                    qb.where(MessageDao.Properties.Date.lt(fromMessage.getDate().toDate()));
                }
                // Newest first, at most count rows; fromCallable runs the query on the subscribing
                // thread.
                return qb.orderDesc(MessageDao.Properties.Date).limit(count).list();
            });
        }

        public Observable<MessageSendProgress> createMessageWithText(String text, boolean send, Thread thread) {
            // With send false the message is stored and announced on the bus, but no stanza goes
            // out.
            return send(thread, 0, text, null, send);
        }

        public Observable<MessageSendProgress> sendMessageWithText(boolean translating, boolean translated, String text, Thread thread, String resendEntityID) {
            return send(thread, 0, text, resendEntityID, true);
        }

        public Observable<MessageSendProgress> sendMessageWithImage(String thumbnail, String path, Thread thread, String sid, boolean needPay, long price, String resendEntityID) {
            // upload keeps the order of its arguments, so urls.get(0) is the file's URL and
            // urls.get(1) the thumbnail's.
            return upload(path, thumbnail).flatMap(urls -> send(thread, 2, null, resendEntityID, true, "image-url", urls.get(0), "thumbnail-url", urls.get(1), "pay-price", price));
        }

        public Observable<MessageSendProgress> sendMessageWithVideo(String thumbnail, String path, Thread thread, String sid, boolean needPay, long price, String resendEntityID) {
            return upload(path, thumbnail).flatMap(urls -> send(thread, 16, null, resendEntityID, true, "video-url", urls.get(0), "thumbnail-url", urls.get(1), "pay-price", price));
        }

        public Observable<MessageSendProgress> sendMessageWithRecord(String path, long length, Thread thread, String sid, String resendEntityID) {
            // The recording's length travels as a string in the meta.
            return upload(path).flatMap(urls -> send(thread, 3, null, resendEntityID, true, "audio-url", urls.get(0), "audio-length", String.valueOf(length)));
        }

        /**
         * Uploads the local files through the file service (HTTP upload on the chat server) and
         * gives their URLs in the same order, so that the other side can fetch them.
         */
        private Observable<List<String>> upload(String... paths) {
            // concatMap uploads one file at a time in order, and toList waits for all of them. If
            // any upload fails, the whole send errors before a message is stored.
            return Observable.fromArray(paths).concatMap(path -> getFileService().uploadFile(new File(path), null).map(result -> result.url))
                    .toList().toObservable().subscribeOn(Schedulers.io());
        }

        public Observable<MessageSendProgress> sendMessageWithSticker(String stickerUrl, String resId, String text, Thread thread, String resendEntityID) {
            return send(thread, 6, text, resendEntityID, true, "sticker-url", stickerUrl, "res-id", resId);
        }

        public Observable<MessageSendProgress> sendMessageWithDemandGift(String giftId, String price, int isAskFor, Thread thread, String resendEntityID) {
            return send(thread, 19, null, resendEntityID, true, "gift-id", giftId, "gift-price", price, "message-gift-isaskfor", isAskFor);
        }

        public Observable<MessageSendProgress> sendMessageWithGift(boolean vipGift, boolean askFor, String giftId, int price, Thread thread, String resendEntityID, String title, String pop) {
            return send(thread, 13, null, resendEntityID, true, "gift-id", giftId, "gift-price", price,
                    "gift-vip", vipGift, "message-gift-isaskfor", askFor, "message-title", title, "message-pop", pop);
        }

        public Observable<MessageSendProgress> sendInviteVideoMessage(Thread thread, String resendEntityID) {
            return send(thread, 17, null, resendEntityID, true);
        }

        /**
         * meta is a flat list of key/value pairs: even positions hold String keys and odd
         * positions hold values of any type. For example ("gift-id", "g1", "gift-price", 5) sets
         * two keys, and an unpaired last element is skipped by the i + 1 < length bound.
         */
        private Observable<MessageSendProgress> send(Thread thread, int type, String text, String resendEntityID, boolean send, Object... meta) {
            return Observable.create((ObservableOnSubscribe<MessageSendProgress>) e -> {
                // On a resend, the stored message is reused with its stored meta. The stanza still
                // takes its type and body from this call's arguments.
                Message message = resendEntityID == null ? null : DaoCore.fetchEntityWithEntityID(Message.class, resendEntityID);
                if (message == null) {
                    message = new Message();
                    // A random UUID becomes both the row's entityID and, further down, the stanza
                    // id, so the sent stanza and the stored message share one id.
                    message.setEntityID(UUID.randomUUID().toString());
                    message.setType(type);
                    message.setTextString(text);
                    if (text != null) {
                        message.setValueForKey(text, "text");
                    }
                    for (int i = 0; i + 1 < meta.length; i += 2) {
                        message.setValueForKey(meta[i + 1], (String) meta[i]);
                    }
                    message.setSender(currentUser());
                    message.setIsRead(true);
                    // The insert happens before the date and status are set just below, so those
                    // later setters reach the database only through the updateEntity after a
                    // successful send.
                    DaoCore.createEntity(message);
                }
                // Every send, resends included, stamps the current time on the message.
                message.setDate(new DateTime());
                message.setStatus(1);
                thread.addMessage(message);
                // This first progress carries the message so callers can show it before any
                // network work.
                MessageSendProgress progress = new MessageSendProgress("", "sending");
                progress.message = message;
                e.onNext(progress);
                if (send) {
                    org.jivesoftware.smack.packet.Message xmppMessage = new org.jivesoftware.smack.packet.Message(
                            JidCreate.from(thread.getEntityID()), org.jivesoftware.smack.packet.Message.Type.chat);
                    xmppMessage.setStanzaId(message.getEntityID());
                    // Media messages send an empty body; their URLs travel only in the meta
                    // extension.
                    xmppMessage.setBody(text != null ? text : "");
                    xmppMessage.addExtension(StandardExtensionElement.builder(META_ELEMENT, META_NAMESPACE)
                            .addAttribute("type", String.valueOf(type))
                            .setText(message.getMeta() == null ? "{}" : message.getMeta()).build());
                    // If sendStanza throws, Observable.create routes the error to the subscriber:
                    // the status stays 1 and no messageAdded event is posted.
                    XMPPManager.shared().getConnection().sendStanza(xmppMessage);
                    message.setStatus(2);
                    DaoCore.updateEntity(message);
                }
                // Posted whether or not a stanza was sent, so a stored-only message shows up for
                // listeners too.
                eventBus.source().onNext(Event.messageAdded(thread, message));
                e.onComplete();
            }).subscribeOn(Schedulers.single());
        }
    }

    /**
     * The anchor, follow, match and report requests of XMPPIQManager as observables.
     */
    public static class AnchorService {

        /**
         * Takes the shared XMPPIQManager once, when the service is constructed.
         */
        private final XMPPIQManager iq = XMPPIQManager.share();

        public Observable<List<RechargeInfo>> getPaidUsers(String lang) {
            // Each method builds a cold source: the request is made again on every subscription,
            // and the emitter handed to XMPPIQManager is the only way a result or error reaches
            // the subscriber.
            return Observable.create(e -> iq.getPaidUsers(lang, e));
        }

        public Observable<FollowResponse> getFollowingList(int index, int count) {
            return Observable.create(e -> iq.getFollowingList(index, count, e));
        }

        public Observable<FollowResponse> getFollowerList(int index, int count) {
            return Observable.create(e -> iq.getFollowerList(index, count, e));
        }

        public Completable followSomeone(String jid) {
            // Any String items from the follow request are dropped; callers see only completion or
            // error.
            return Observable.<String>create(e -> iq.follow(jid, e)).ignoreElements();
        }

        public Completable unFollowSomeone(String jid) {
            return Observable.<String>create(e -> iq.unFollow(jid, e)).ignoreElements();
        }

        public Observable<FollowCount> getFollowCount() {
            // The method reference passes the emitter straight to XMPPIQManager as its only
            // argument.
            return Observable.create(iq::getFollowCount);
        }

        public Observable<List<WorkReport>> getWorkReport(String info, String reason) {
            return Observable.create(e -> iq.getWorkReport(info, reason, e));
        }

        public Observable<List<AnchorHideType>> getAnchorHideType(String ip) {
            return Observable.create(e -> iq.getAnchorHideType(ip, e));
        }

        public Completable setAnchorHideType(String ip, List<AnchorHideType> hideTypes) {
            return Completable.create(e -> iq.setAnchorHideType(ip, hideTypes, e));
        }

        public Completable updateAnchorVideo(List<AnchorVideoInfo> infos) {
            return Completable.create(e -> iq.updateAnchorVideo(infos, e));
        }

        public Observable<List<AnchorVideoInfo>> getAnchorVideo(String jid) {
            return Observable.create(e -> iq.getAnchorVideo(jid, e));
        }

        public Observable<String> purchaseVideo(String jid, String checkSum) {
            return Observable.create(e -> iq.purchaseVideo(jid, checkSum, e));
        }

        public Observable<List<AnchorEntry>> getAnchorList(AnchorType type, String ip, String networkType) {
            return Observable.create(e -> iq.getAnchorList(type, ip, networkType, e));
        }

        public Observable<List<AnchorEntry>> getAnchorStatus(List<String> jids) {
            return Observable.create(e -> iq.getAnchorStatus(jids, e));
        }

        public Observable<List<AnchorEntry>> getExtraAnchors(String ip) {
            return Observable.create(e -> iq.getExtraAnchors(ip, e));
        }

        public Completable setAnchorStatus(AnchorStatus status, String ip, String startSync) {
            return Completable.create(e -> iq.setAnchorStatus(status, ip, startSync, e));
        }

        public Observable<AnchorStatusResult> setAnchorStatusWithSync(AnchorStatus status, String ip, String startSync) {
            return Observable.create(e -> iq.setAnchorStatusWithSync(status, ip, startSync, e));
        }

        public Completable enablePush(String token, String lang, String pkg, int version) {
            return Completable.create(e -> iq.enablePush(token, lang, pkg, version, e));
        }

        public Completable getQueryReportMonitorIQ() {
            // The monitor query is exposed only as completion or error.
            return Completable.create(iq::queryReportMonitor);
        }

        public Observable<Boolean> isFollowing(String jid) {
            return Observable.create(e -> iq.getFollowStatus(jid, e));
        }

        public Completable disEnablePush() {
            return Completable.create(iq::disEnablePush);
        }

        public Completable reportYou(String jid, int reportType, String text) {
            return Completable.create(e -> iq.reportYou(jid, reportType, text, e));
        }

        public Observable<Integer> getOnlineNum() {
            return Observable.create(iq::getOnlineNum);
        }

        public Completable matchCancel() {
            return Completable.create(iq::matchCancel);
        }

        public Observable<WebIQResult> matchUsers(String gender, String lang, List<String> exceptJids, int sex, int age,
                                                  int locationRange, int onlineStatus, boolean sign, int offset,
                                                  int limit, String channelId) {
            // The boolean sign is passed on as the string "true" or "false".
            return Observable.create(e -> iq.matchUsers(gender, lang, exceptJids, sex, age, locationRange, onlineStatus,
                    String.valueOf(sign), offset, limit, channelId, e));
        }
    }

    /**
     * Blocking of users through the server's block list, by their addresses on the server (a jid
     * without a domain is a user of the server's own).
     */
    public static class BlockService {

        /**
         * Local copy of blocked bare jids. Only blockUser, unblockUser and getBlockList change it,
         * so isBlocked is false for everyone until one of them has run in this process.
         */
        private final List<String> blocked = Collections.synchronizedList(new ArrayList<>());

        private BlockingCommandManager manager() {
            return BlockingCommandManager.getInstanceFor(XMPPManager.shared().getConnection());
        }

        public Completable blockUser(String jid) {
            return Completable.fromAction(() -> {
                // The jid is reduced by bareJid so that blockUser, unblockUser and isBlocked all
                // use the same form as the list key.
                String address = XMPPManager.shared().bareJid(jid);
                // kept for the block list: the server answers no requests for a blocked user's card
                userService.loadUserFromJid(address);
                manager().blockContacts(Collections.<Jid>singletonList(JidCreate.from(address)));
                // Added only after the server has accepted the block; if blockContacts throws, the
                // list stays as it was.
                blocked.add(address);
            });
        }

        public Completable unblockUser(String jid) {
            return Completable.fromAction(() -> {
                String address = XMPPManager.shared().bareJid(jid);
                manager().unblockContacts(Collections.<Jid>singletonList(JidCreate.from(address)));
                blocked.remove(address);
            });
        }

        public boolean isBlocked(String jid) {
            // Reads only the local copy and never asks the server.
            return blocked.contains(XMPPManager.shared().bareJid(jid));
        }

        public Observable<List<String>> getBlockList() {
            return Observable.fromCallable(() -> {
                List<String> jids = new ArrayList<>();
                // The server's list replaces the local copy, with each jid stored in its toString
                // form.
                for (Jid jid : manager().getBlockList()) {
                    jids.add(jid.toString());
                }
                // A synchronizedList locks on itself, so holding that same lock makes clear and
                // addAll one step that isBlocked and the other methods cannot interleave with.
                synchronized (blocked) {
                    blocked.clear();
                    blocked.addAll(jids);
                }
                return jids;
            });
        }
    }
}
