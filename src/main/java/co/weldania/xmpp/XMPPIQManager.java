/*
 * Sends the app's custom XMPP IQ requests through one process-wide singleton: call signalling,
 * push registration, gifts, follows, anchor listings and status, reports, user queries and
 * matching. Most request methods check that the shared connection is connected and authenticated,
 * then stamp the IQ with the cached sender JID built by initFullJId and address it to a service
 * name taken from XMPPManager. They send it with Smack's asynchronous response callback, and
 * replies become values on an RxJava emitter the caller passes in. Failures go through onError,
 * which forwards the error and forces a reconnect. Call-signalling sends report to XMPPCallManager
 * instead, ending the call on error replies or send failures unless shouldCallEnd exempts the
 * action.
 */
package co.weldania.xmpp;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import co.weldania.core.ApiServices;
import co.weldania.core.DataHelper;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;
import co.weldania.core.events.ThreadEvent;
import co.weldania.core.preferences.AppPreferences;
import co.weldania.core.types.AnchorHideType;
import co.weldania.core.types.AnchorEntry;
import co.weldania.core.types.AnchorStatusResult;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.AnchorType;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.ExtraUser;
import co.weldania.core.types.FollowCount;
import co.weldania.core.types.FollowResponse;
import co.weldania.core.types.RobotUser;
import co.weldania.core.types.RechargeInfo;
import co.weldania.core.types.WebIQResult;
import co.weldania.core.types.WorkReport;
import co.weldania.xmpp.iq.AnchorIQ;
import co.weldania.xmpp.iq.AnchorVideoIQ;
import co.weldania.xmpp.iq.EnablePushIQ;
import co.weldania.xmpp.iq.FollowCountIQ;
import co.weldania.xmpp.iq.FollowIQ;
import co.weldania.xmpp.iq.FollowQueryIQ;
import co.weldania.xmpp.iq.FollowStatusIQ;
import co.weldania.xmpp.iq.GiftIQ;
import co.weldania.xmpp.iq.MatchExIQ;
import co.weldania.xmpp.iq.MatchIQ;
import co.weldania.xmpp.iq.OnlineNumIQ;
import co.weldania.xmpp.iq.QueryReportMonitorIQ;
import co.weldania.xmpp.iq.ReportIQ;
import co.weldania.xmpp.iq.ReportMonitorIQ;
import co.weldania.xmpp.iq.UnFollowIQ;
import co.weldania.xmpp.iq.UserIQ;
import co.weldania.xmpp.iq.WorkReportIQ;
import co.weldania.xmpp.webrtc.iq.BaseRtcInfo;
import co.weldania.xmpp.webrtc.iq.MatchBaseRtcInfo;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import io.reactivex.CompletableEmitter;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ExceptionCallback;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.EmptyResultIQ;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.push_notifications.element.DisablePushNotificationsIQ;
import org.jivesoftware.smackx.push_notifications.element.EnablePushNotificationsIQ;
import org.jivesoftware.smackx.rsm.packet.RSMSet;
import org.joda.time.DateTime;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Carries no per-request state. The only mutable field is fullFromJid, so every request sent from
 * any thread shares the same sender address.
 */
public class XMPPIQManager {

    /**
     * Created eagerly when the class loads, so share() normally returns this object. The null
     * check in share() only matters if some code sets this public field to null.
     */
    public static XMPPIQManager instance  = new XMPPIQManager();

    /**
     * Rebuilds the singleton on demand when instance has been cleared. Otherwise it returns the
     * object created at class load.
     */
    public static XMPPIQManager share() {
        if (instance == null) {
            instance = new XMPPIQManager();
        }
        return instance;
    }

    /**
     * Full JID used as the from address of the requests that call initFullJId, in the form
     * entityID/resource. For example, entity ID u42 with resource phone gives u42/phone. It stays
     * null until initFullJId first runs, and this class never recomputes it afterwards.
     */
    public String fullFromJid;

    /**
     * Private so that instances come only from the static field or share().
     */
    private XMPPIQManager() {
    }

    /**
     * Builds fullFromJid only on the first call, from the current user's entity ID and the
     * resource held by XMPPManager. Later calls keep that first value even if the user or the
     * resource has changed since then.
     */
    public void initFullJId() {
        if (fullFromJid == null) {
            fullFromJid = ApiServices.getAuthentication().getCurrentUserEntityID() + "/" + XMPPManager.shared().resource;
        }
    }

    /**
     * Shared failure path for Observable-based requests. The error reaches the emitter only while
     * a subscriber is still attached, because calling onError on a disposed emitter would hand it
     * to RxJava's global error handler instead. A forced reconnect follows in every case,
     * including the "connection is null" path and server rejections routed here.
     */
    public void onError(Throwable throwable, ObservableEmitter e) {
        new StringBuilder(" error:").append(throwable);
        throwable.printStackTrace();
        if (!e.isDisposed()) {
            e.onError(throwable);
        }

        XMPPReconnectionManager.share().forceDoReconnect();

    }

    /**
     * Completable counterpart of the Observable overload, with the same order of steps. The stack
     * trace is printed, the error is forwarded only if the emitter is not disposed, and a
     * reconnect is forced after every failure.
     */
    public void onError(Throwable throwable, CompletableEmitter e) {
        new StringBuilder(" error:").append(throwable);
        throwable.printStackTrace();
        if (!e.isDisposed()) {
            e.onError(throwable);
        }
        XMPPReconnectionManager.share().forceDoReconnect();
    }

    /**
     * A connection counts as usable only when it exists, is connected and is authenticated. An
     * open socket before login therefore makes requests fail at once with "connection is null"
     * instead of sending a stanza the server would not accept.
     */
    private boolean isConnected() {
        AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
        if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
            return true;
        }
        return false;
    }

    /**
     * Builds a new outgoing message from the current user, stamped with the current time and a
     * random UUID entity ID. The object goes to DaoCore.createEntity before its fields are set.
     * Status 2 and delivered 0 are fixed for each message made here, and type selects the message
     * kind.
     */
    private Message newFriendsMessage(User user, int type) {
        Message message = new Message();
        DaoCore.createEntity(message);
        message.setSender(ApiServices.getCurrentUser());
        message.setStatus(2);
        message.setDelivered(0);
        message.setDate(new DateTime(System.currentTimeMillis()));
        message.setEntityID(UUID.randomUUID().toString());
        message.setType(type);
        return message;
    }

    /**
     * Adds a message of the given type to the thread with friendUserId and announces it on the app
     * event bus. If no such thread exists yet, the thread is created first.
     */
    private void requestFriends(String friendUserId, int type) {
        DataHelper.prepare();
        // The thread is looked up by the friend's entity ID, the same ID passed to createThread
        // below when the thread is missing.
        co.weldania.core.dao.Thread thread = DataHelper.findThreadByEntityID(friendUserId);
        DataHelper.prepare();
        final User user = DataHelper.findUserByEntityID(friendUserId);
        // Without a locally known user there is nothing to build a thread or a message for, so the
        // request is dropped without any event.
        if (user == null) {
            return;
        }
        List<User> users = new ArrayList<>();
        users.add(user);
        if (thread == null) {

            // Thread creation is asynchronous, so the message is added only once the new thread
            // arrives, and listeners get threadAdded rather than threadUpdated. The error consumer
            // is empty, so if creation fails the message is never added and no event is posted.
            ApiServices.getThreads().createThread(user.getEntityID(), users).subscribe(new Consumer<co.weldania.core.dao.Thread>() {
                @Override
                public void accept(co.weldania.core.dao.Thread thread) throws Exception {
                    if (thread != null) {
                        Message message = newFriendsMessage(user,type);
                        thread.addMessage(message);
                        // The event is built after addMessage, so message.getThread() is read only
                        // once the message has been added to the thread.
                        ThreadEvent messageAdded = ThreadEvent.messageAdded(message.getThread(), message);
                        ApiServices.getEventBus().source().onNext(messageAdded);
                        ApiServices.getEventBus().source().onNext(ThreadEvent.threadAdded(thread));

                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        } else {
            // Existing-thread path: the message is added synchronously, and listeners receive
            // messageAdded followed by threadUpdated for this thread.
            Message message = newFriendsMessage(user,type);
            thread.addMessage(message);
            ThreadEvent messageAdded = ThreadEvent.messageAdded(message.getThread(), message);
            ApiServices.getEventBus().source().onNext(messageAdded);
            ApiServices.getEventBus().source().onNext(ThreadEvent.threadUpdated(thread));
        }

    }

    /**
     * Sends an RTC signalling IQ for a match call. The reply carries no data used here; only an
     * error-type reply or a send failure matters, and either can end the call identified by the
     * IQ's sid. Unlike sendCallIqEx, success replies trigger nothing, and endings use the
     * rtc_type_err and rtc_exception reasons.
     */
    public void sendRtcIq(final MatchBaseRtcInfo aInfo) {
        try {
            new StringBuilder("send rtc msg no is ").append(aInfo.getmRtcMsgNo()).append(" sid is ").append(aInfo.getSid()).append("IQ id is ").append(aInfo.getStanzaId()).append(" msg is ").append(aInfo.getmRtcMsg());
            // If getConnection() returns null, the resulting NullPointerException is caught by the
            // final catch block. A missing connection then ends the call exactly like any other
            // send failure, subject to shouldCallEnd.
            XMPPManager.shared().getConnection().sendIqWithResponseCallback(aInfo, new StanzaListener() {
                @Override
                public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                    if (packet != null) {
                        IQ iq = (IQ) packet;
                        //error,断开通话
                        if (iq != null && iq.getType() == IQ.Type.error) {
                            // The call is looked up again when the reply arrives because it may
                            // already be over. handleCallEnd runs only for a call that still
                            // exists and has not ended, so a late error reply does not end the
                            // same call twice.
                            Call call = XMPPCallManager.shared().getCallById(aInfo.getSid());
                            if (call != null && !call.isCallEnded()) {
                                XMPPCallManager.shared().handleCallEnd(call.getSid(), "rtc_type_err", null);
                            }
                        }
                    }
                }
            }, new ExceptionCallback() {
                @Override
                public void processException(Exception e) {
                    new StringBuilder("sendRtcIq:processException:").append(aInfo.getAction()).append("\t").append(Log.getStackTraceString(e));
                    // Asynchronous failures, such as Smack giving up waiting for a reply, arrive
                    // here. Unlike the error-reply path, the call state is not checked first; only
                    // the action decides. Heartbeat, blur and recognition messages can therefore
                    // fail without dropping the call.
                    if (shouldCallEnd(aInfo.getAction())) {
                        XMPPCallManager.shared().handleCallEnd(aInfo.getSid(), "rtc_exception", e.toString());
                    }
                }
            });
        } catch (SmackException.NotConnectedException e) {
            new StringBuilder("sendRtcIq:NotConnectedException:").append(aInfo.getAction()).append("\t").append(Log.getStackTraceString(e));
            // Each of the four catch branches below takes the same path. The call ends with reason
            // rtc_exception and the exception text as detail, unless shouldCallEnd exempts the
            // action.
            if (shouldCallEnd(aInfo.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aInfo.getSid(), "rtc_exception", e.toString());
            }
        } catch (InterruptedException e) {
            new StringBuilder("sendRtcIq:InterruptedException:").append(aInfo.getAction()).append("\t").append(Log.getStackTraceString(e));
            if (shouldCallEnd(aInfo.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aInfo.getSid(), "rtc_exception", e.toString());
            }
        } catch (IllegalArgumentException e) {
            new StringBuilder("sendRtcIq:IllegalArgumentException:").append(aInfo.getAction()).append("\t").append(Log.getStackTraceString(e));
            if (shouldCallEnd(aInfo.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aInfo.getSid(), "rtc_exception", e.toString());
            }
        } catch (Exception e) {
            new StringBuilder("sendRtcIq:IllegalArgumentException:").append(aInfo.getAction()).append("\t").append(Log.getStackTraceString(e));
            if (shouldCallEnd(aInfo.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aInfo.getSid(), "rtc_exception", e.toString());
            }
        }

    }

    /**
     * Same flow as the MatchBaseRtcInfo overload, for the plain RTC info type. Java picks the
     * overload from the argument's declared type, so a reference declared as MatchBaseRtcInfo goes
     * to the other method.
     */
    public void sendRtcIq(final BaseRtcInfo aInfo) {
        try {
            new StringBuilder("send rtc msg no is ").append(aInfo.getmRtcMsgNo()).append(" sid is ").append(aInfo.getSid()).append("IQ id is ").append(aInfo.getStanzaId()).append(" msg is ").append(aInfo.getmRtcMsg());
            XMPPManager.shared().getConnection().sendIqWithResponseCallback(aInfo, new StanzaListener() {
                @Override
                public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                    if (packet != null) {
                        IQ iq = (IQ) packet;
                        //error,断开通话
                        if (iq != null && iq.getType() == IQ.Type.error) {
                            // An error reply ends the call with reason rtc_type_err and no detail
                            // text, but only while the call is still registered and live.
                            Call call = XMPPCallManager.shared().getCallById(aInfo.getSid());
                            if (call != null && !call.isCallEnded()) {
                                XMPPCallManager.shared().handleCallEnd(call.getSid(), "rtc_type_err", null);
                            }
                        }
                    }
                }
            }, new ExceptionCallback() {
                @Override
                public void processException(Exception e) {
                    new StringBuilder("sendRtcIq:processException:").append(aInfo.getAction()).append("\t").append(Log.getStackTraceString(e));
                    if (shouldCallEnd(aInfo.getAction())) {
                        // Timeouts and other asynchronous failures end the call with the exception
                        // text whenever the action is not one of the exempt kinds.
                        XMPPCallManager.shared().handleCallEnd(aInfo.getSid(), "rtc_exception", e.toString());
                    }
                }
            });
        } catch (SmackException.NotConnectedException e) {
            new StringBuilder("sendRtcIq:NotConnectedException:").append(aInfo.getAction()).append("\t").append(Log.getStackTraceString(e));
            // Synchronous send failures, including the NullPointerException from a missing
            // connection caught by the last branch, all end the call with reason rtc_exception.
            if (shouldCallEnd(aInfo.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aInfo.getSid(), "rtc_exception", e.toString());
            }
        } catch (InterruptedException e) {
            new StringBuilder("sendRtcIq:InterruptedException:").append(aInfo.getAction()).append("\t").append(Log.getStackTraceString(e));
            if (shouldCallEnd(aInfo.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aInfo.getSid(), "rtc_exception", e.toString());
            }
        } catch (IllegalArgumentException e) {
            new StringBuilder("sendRtcIq:IllegalArgumentException:").append(aInfo.getAction()).append("\t").append(Log.getStackTraceString(e));
            if (shouldCallEnd(aInfo.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aInfo.getSid(), "rtc_exception", e.toString());
            }
        } catch (Exception e) {
            new StringBuilder("sendRtcIq:IllegalArgumentException:").append(aInfo.getAction()).append("\t").append(Log.getStackTraceString(e));
            if (shouldCallEnd(aInfo.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aInfo.getSid(), "rtc_exception", e.toString());
            }
        }

    }


    /**
     * Sends a call-control IQ and moves the call forward in XMPPCallManager according to the
     * reply: errors end the call, and success replies advance it based on the action echoed back.
     * The lookup key changes over a call's life. A new SessionRequest is tracked by its stanza ID
     * until the reply supplies the sid, and Chat calls are found by mid.
     */
    public void sendCallIqEx(final MatchBaseRtcInfo aIq) {
        new StringBuilder("sendCallIqEx:").append(aIq == null ? "aIq is null" : aIq.toXML(null).toString()).append("\tisConnected:").append(isConnected());
        try {
            XMPPManager.shared().getConnection().sendIqWithResponseCallback(aIq, new StanzaListener() {
                @Override
                public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                    if (packet != null) {
                        new StringBuilder("sendCallIqEx response:").append(packet.toXML(null));
                        // Only replies parsed as the RTC IQ type carry the action, sid and mid
                        // used below. Any other reply class falls to the else branch, which can
                        // only detect an error.
                        if (packet instanceof MatchBaseRtcInfo) {
                            MatchBaseRtcInfo info = (MatchBaseRtcInfo) packet;
                            if (info.getType() == IQ.Type.error) {//call end
                                // A SessionRequest has no server sid yet, so the call is ended by
                                // the stanza ID. That is the same key under which the success
                                // branch below finds the pending call.
                                if (info.getAction().equals("SessionRequest")) {
                                    XMPPCallManager.shared().handleCallEnd(info.getStanzaId(), "call_type_err", null);
                                } else if (info.getAction().equals("Chat")) {
                                    Call call = XMPPCallManager.shared().getChatCallByMid(info.getMid());
                                    if (call != null) {
                                        // A failed Chat has no sid to end by, so a temporary one
                                        // is built from the mid before ending. For example, mid 42
                                        // gives tmp-sid-42, and handleCallEnd receives that same
                                        // key.
                                        call.setSid("tmp-sid-" + call.getMid());
                                        XMPPCallManager.shared().handleCallEnd(call.getSid(), "call_type_err", null);
                                    }
                                } else {
                                    XMPPCallManager.shared().handleCallEnd(info.getSid(), "call_type_err", null);
                                }
                                // Returning here keeps an error reply from also running the
                                // success branches below.
                                return;
                            }

                            if (info.getAction().equals("SessionRequest")) {
                                // An XMPP reply repeats the request's stanza ID, which is how the
                                // pending call is found. Its sid is switched to the server's value
                                // before handleCallResponse, so the sid passed there already
                                // belongs to this call.
                                Call call = XMPPCallManager.shared().getCallById(info.getStanzaId());
                                call.setSid(info.getSid());
                                XMPPCallManager.shared().handleCallResponse(info.getSid());
                            } else if (info.getAction().equals("CallAccept")) {
                                // CallAccept replies hand the sid to ICE server handling directly,
                                // without checking whether the call is still live.
                                XMPPCallManager.shared().handleIceServer(info.getSid());
                            } else if (info.getAction().equals("Chat")) {
                                // Chat replies start ICE server handling only for a call found by
                                // mid that has not ended, so a reply arriving after hang-up is
                                // ignored.
                                Call call = XMPPCallManager.shared().getChatCallByMid(info.getMid());
                               if (call != null && !call.isCallEnded()) {
                                   XMPPCallManager.shared().handleIceServer(info.getSid());
                               }
                            } else if (info.getAction().equals("CallCheck")) {
                                // Error replies have already returned above, so this check only
                                // filters out get or set replies; handleCallIn runs solely for a
                                // result.
                                if (info.getType() == IQ.Type.result) {
                                    XMPPCallManager.shared().handleCallIn(info.getSid());
                                }
                            }
                        } else {
                            // A reply of another class carries no sid of its own, so an error ends
                            // the call using the sid of the request that was sent.
                            IQ iq = (IQ) packet;
                            if (iq != null && iq.getType() == IQ.Type.error) {
                                XMPPCallManager.shared().handleCallEnd(aIq.getSid(), "call_type_err", null);
                            }
                        }
                    }
                }
            }, new ExceptionCallback() {
                @Override
                public void processException(Exception e) {
                    // Asynchronous failures end the call with reason call_exception, subject to
                    // the same exemptions as the RTC sends.
                    if (shouldCallEnd(aIq.getAction())) {
                        XMPPCallManager.shared().handleCallEnd(aIq.getSid(), "call_exception", e.toString());
                    }
                }
            });
        } catch (SmackException.NotConnectedException e) {
            // Every synchronous failure type, including a null connection caught by the final
            // branch, ends the call with reason call_exception and the exception text.
            if (shouldCallEnd(aIq.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aIq.getSid(), "call_exception", e.toString());
            }
        } catch (InterruptedException e) {
            if (shouldCallEnd(aIq.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aIq.getSid(), "call_exception", e.toString());
            }
        } catch (IllegalArgumentException e) {
            if (shouldCallEnd(aIq.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aIq.getSid(), "call_exception", e.toString());
            }
        } catch (Exception e) {
            if (shouldCallEnd(aIq.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aIq.getSid(), "call_exception", e.toString());
            }
        }
    }

    /**
     * Mirrors the MatchBaseRtcInfo overload branch for branch, for the plain RTC info type. A
     * change to one state transition needs to be made in both methods to keep the two call kinds
     * in step.
     */
    public void sendCallIqEx(final BaseRtcInfo aIq) {
        new StringBuilder("sendCallIqEx:").append(aIq == null ? "aIq is null" : aIq.toXML(null).toString()).append("\tisConnected:").append(isConnected());
        try {
            XMPPManager.shared().getConnection().sendIqWithResponseCallback(aIq, new StanzaListener() {
                @Override
                public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                    new StringBuilder("processStanza01:").append(packet == null ? "null" : packet.toXML(null) + "\t" + (packet instanceof BaseRtcInfo));
                    if (packet != null) {
                        // Replies of the RTC info class carry the echoed action, sid and mid.
                        // Anything else reaches the else branch, which only looks at the IQ type.
                        if (packet instanceof BaseRtcInfo) {
                            BaseRtcInfo info = (BaseRtcInfo) packet;
                            new StringBuilder("processStanza:").append(info.toXML(null));
                            if (info.getType() == IQ.Type.error) {//call end
                                if (info.getAction().equals("SessionRequest")) {
                                    // An error reply to a SessionRequest is ended under the stanza
                                    // ID, because the server never assigned a sid for it.
                                    XMPPCallManager.shared().handleCallEnd(info.getStanzaId(), "call_type_err", null);
                                } else if (info.getAction().equals("Chat")) {
                                    Call call = XMPPCallManager.shared().getChatCallByMid(info.getMid());
                                    if (call != null) {
                                        // An error reply to a Chat gets a temporary sid of tmp-sid
                                        // plus the mid. For example, mid 7 gives tmp-sid-7, and
                                        // the call is ended under that key.
                                        call.setSid("tmp-sid-" + call.getMid());
                                        XMPPCallManager.shared().handleCallEnd(call.getSid(), "call_type_err", null);
                                    }
                                } else {
                                    XMPPCallManager.shared().handleCallEnd(info.getSid(), "call_type_err", null);
                                }
                                // Stops here so that an error reply cannot also advance the call
                                // through the success branches.
                                return;
                            }

                            if (info.getAction().equals("SessionRequest")) {
                                // The pending call is located by the stanza ID it was sent with,
                                // then given the server's sid before the response is handled under
                                // that sid.
                                Call call = XMPPCallManager.shared().getCallById(info.getStanzaId());
                                call.setSid(info.getSid());
                                XMPPCallManager.shared().handleCallResponse(info.getSid());
                            } else if (info.getAction().equals("CallAccept")) {
                                XMPPCallManager.shared().handleIceServer(info.getSid());
                            } else if (info.getAction().equals("Chat")) {
                                Call call = XMPPCallManager.shared().getChatCallByMid(info.getMid());
                               if (call != null && !call.isCallEnded()) {
                                   XMPPCallManager.shared().handleIceServer(info.getSid());
                               }
                            } else if (info.getAction().equals("CallCheck")) {
                                // Reaching this point means the reply was not an error. Only a
                                // result type counts as an incoming call confirmation for
                                // CallCheck.
                                if (info.getType() == IQ.Type.result) {
                                    XMPPCallManager.shared().handleCallIn(info.getSid());
                                }
                            }
                        } else {
                            // For reply classes other than the RTC info type, only an error
                            // matters, and it ends the call under the outgoing request's sid.
                            IQ iq = (IQ) packet;
                            if (iq != null && iq.getType() == IQ.Type.error) {
                                XMPPCallManager.shared().handleCallEnd(aIq.getSid(), "call_type_err", null);
                            }
                        }
                    }
                }
            }, new ExceptionCallback() {
                @Override
                public void processException(Exception e) {
                    new StringBuilder("processException:").append(aIq.getAction()).append("\t").append(Log.getStackTraceString(e)).append("\t").append(aIq.getSid());
                    // Async failures end the call with reason call_exception whenever
                    // shouldCallEnd allows it for the request's action.
                    if (shouldCallEnd(aIq.getAction())) {
                        XMPPCallManager.shared().handleCallEnd(aIq.getSid(), "call_exception", e.toString());
                    }
                }
            });
        } catch (SmackException.NotConnectedException e) {
            new StringBuilder("NotConnectedException:").append(Log.getStackTraceString(e)).append("\t").append(aIq == null ? "null" : aIq.getSid() + "\t" + aIq.getAction());
            // Synchronous failures follow the same ending rule. The last catch branch also
            // receives the NullPointerException raised when no connection exists.
            if (shouldCallEnd(aIq.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aIq.getSid(), "call_exception", e.toString());
            }
        } catch (InterruptedException e) {
            new StringBuilder("InterruptedException:").append(Log.getStackTraceString(e)).append("\t").append(aIq == null ? "null" : aIq.getSid() + "\t" + aIq.getAction());
            if (shouldCallEnd(aIq.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aIq.getSid(), "call_exception", e.toString());
            }
        } catch (IllegalArgumentException e) {
            new StringBuilder("IllegalArgumentException:").append(Log.getStackTraceString(e)).append("\t").append(aIq == null ? "null" : aIq.getSid() + "\t" + aIq.getAction());
            if (shouldCallEnd(aIq.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aIq.getSid(), "call_exception", e.toString());
            }
        } catch (Exception e) {
            new StringBuilder("IllegalArgumentException:").append(Log.getStackTraceString(e)).append("\t").append(aIq == null ? "null" : aIq.getSid() + "\t" + aIq.getAction());
            if (shouldCallEnd(aIq.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aIq.getSid(), "call_exception", e.toString());
            }
        }
    }

    /**
     * Decides whether a failed send should end its call. An empty or null action returns true. The
     * emptiness check must come first, because a switch on a null String throws
     * NullPointerException. For example, a failed SessionHeartbeat keeps the call running, while a
     * failed CallAccept ends it.
     */
    private boolean shouldCallEnd(String rtcAction) {
        if (TextUtils.isEmpty(rtcAction)) {
            return true;
        }
        switch (rtcAction) {
            case "SessionHeartbeat":
            case "BlurCancel":
            case "Blur":
            case "Recognition":
                return false;
            default:
                break;
        }
        return true;
    }


    /**
     * Sends a report about reportJId, with a numeric type and free text, to the report service.
     * The Completable finishes on any reply, whatever its IQ type. A missing connection, a send
     * failure or a timeout all go through onError, which also forces a reconnect.
     */
    public void reportYou(String reportJId, int reportType, String text, CompletableEmitter e) {
        if (isConnected()) {
            ReportIQ iq = new ReportIQ("report", "vshow:report");
            // initFullJId must run before setFrom, since fullFromJid stays null until it is first
            // built.
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getReportServiceName());
            iq.setType(IQ.Type.set);
            iq.setJid(reportJId);
            iq.setId(reportType);
            iq.setText(text);
            new StringBuilder(" reportYou:").append(iq.toXML(null));
            try {
                // The send is asynchronous. This method returns at once, and the emitter is
                // completed or failed later from the response callback.
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" reportYou:").append(packet.toXML(null));
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                // Synchronous send failures are reported like asynchronous ones. Runtime
                // exceptions other than these two types are not caught and reach the caller.
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }


    /**
     * Registers a push token with the push service using a push-notifications IQ, described by
     * key-value pairs for OS, push provider, language, token, package and app version.
     * JidCreate.from throws XmppStringprepException for an invalid push service name before
     * anything is sent. That exception goes to the caller rather than the emitter, and no
     * reconnect is forced.
     */
    public void enablePush(final String pushToken, String lang, String pkg, int version, CompletableEmitter e) throws XmppStringprepException {
        if (isConnected()) {
            HashMap<String, String> info = new HashMap<>();
            info.put("os-type", "Android");
            info.put("push-service", "FCM");
            info.put("lang", lang);
            info.put("token", pushToken);
            info.put("os", "android");
            info.put("pkgName", pkg);
            // The numeric app version is sent as decimal text, so version 153 becomes the string
            // 153.
            info.put("version", String.valueOf(version));
            initFullJId();
            EnablePushNotificationsIQ iq = new EnablePushIQ(JidCreate.from(XMPPManager.shared().getPushServiceName()), "PushNotifications", info);
            iq.setFrom(fullFromJid);
            new StringBuilder(" enablePush:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" enablePush:").append(packet.toXML(null));
                        // Any reply completes registration; the reply's IQ type is not inspected.
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }



    /**
     * Unregisters push notifications for the PushNotifications node at the push service. Unlike
     * enablePush, no from address is set, and the same XmppStringprepException rule applies to an
     * invalid push service name.
     */
    public void disEnablePush(CompletableEmitter e) throws XmppStringprepException {
        if (isConnected()) {
            DisablePushNotificationsIQ iq = new DisablePushNotificationsIQ(JidCreate.from(XMPPManager.shared().getPushServiceName()), "PushNotifications");
            iq.setTo(XMPPManager.shared().getPushServiceName());
            new StringBuilder(" disEnablePush:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" disEnablePush:").append(packet.toXML(null));
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        // An asynchronous failure still completes, so disabling push counts as
                        // done even when the server never confirms it, and no reconnect is forced
                        // in that case.
                        e.onComplete();
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                // A synchronous send failure or a missing connection, by contrast, errors the
                // Completable and forces a reconnect.
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }



    /**
     * Sends an empty result IQ with the given stanza ID to the given address. This is the XMPP
     * form of acknowledging a get or set request, and the result must repeat the request's ID.
     * When disconnected, nothing is sent and nothing is reported, and send errors are only
     * printed.
     */
    public void sendToServiceEmptyResult(String to, String iqId) {
        if (isConnected()) {
            XMPPConnection connection = XMPPManager.shared().getConnection();
            IQ iq = new EmptyResultIQ();
            iq.setStanzaId(iqId);
            iq.setTo(to);
            try {
                connection.sendStanza(iq);
            } catch (SmackException.NotConnectedException e1) {
                e1.printStackTrace();
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
        }
    }


    /**
     * Buys a gift for an anchor through the gift service. count goes into the price field, uuid
     * into the gift source and fullJid into sid. Unlike most requests here, the reply is checked:
     * only a GiftIQ that is not an error completes. Any other outcome fails through onError, so a
     * rejected purchase also forces a reconnect.
     */
    public void sendAnchorGift(String anchorId, String giftId, String count, String uuid, String fullJid, CompletableEmitter e) {
        if (isConnected()) {
            GiftIQ iq = new GiftIQ(GiftIQ.ActionType.GiftBuy);
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getGiftServiceName());
            iq.setGiftTo(anchorId);
            iq.setGiftId(giftId);
            iq.setGiftPrice(count);
            iq.setType(IQ.Type.set);
            iq.setGiftSource(uuid);
            iq.setSid(fullJid);
            new StringBuilder(" sendAnchorGift:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" sendAnchorGift:").append(packet.toXML(null));
                        // A reply of another class, for example a generic error IQ, is treated as
                        // a failed purchase just like an error GiftIQ.
                        if (packet instanceof GiftIQ) {
                            GiftIQ iq = (GiftIQ) packet;
                            if (iq.getType() == IQ.Type.error) {
                                onError(new Throwable("Can not send gift"), e);

                            } else {
                                e.onComplete();
                            }
                        } else {
                            onError(new Throwable("Can not send gift"), e);
                        }
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }


    /**
     * Follows userId through the follow service. If the reply is a FollowIQ with a node value,
     * that value is emitted as the only item. Otherwise the Observable completes without items, so
     * subscribers must not require a value.
     */
    public void follow(String userId, ObservableEmitter<String> e) {
        if (isConnected()) {
            FollowIQ iq = new FollowIQ(null, userId);
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getFollowServiceName());
            iq.setType(IQ.Type.set);
            new StringBuilder(" follow:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" followAnchor:").append(packet.toXML(null));
                        if (packet instanceof FollowIQ) {
                            FollowIQ iq = (FollowIQ) packet;
                            String id = iq.getNode();
                            if (id != null) {
                                e.onNext(id);
                            }
                        }
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }

    /**
     * Unfollows userId in the same way. A node from an UnFollowIQ reply becomes the single item,
     * and any other reply simply completes with zero items.
     */
    public void unFollow(final String userId, ObservableEmitter<String> e) {
        if (isConnected()) {
            UnFollowIQ iq = new UnFollowIQ(null, userId);
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getFollowServiceName());
            iq.setType(IQ.Type.set);
            new StringBuilder(" unfollow:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" UnfollowAnchor:").append(packet.toXML(null));
                        if (packet instanceof UnFollowIQ) {
                            UnFollowIQ iq = (UnFollowIQ) packet;
                            String id = iq.getNode();
                            if (id != null) {
                                e.onNext(id);
                            }
                        }
                        e.onComplete();

                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }


    /**
     * Fetches one page of the accounts the current user follows, paged with Result Set Management
     * (RSM). index and count go into the RSM set, with the remaining positions filled with null,
     * -1 and 0.
     */
    public void getFollowingList(int index, int count, ObservableEmitter<FollowResponse> e) {
        if (isConnected()) {
            FollowQueryIQ iq = new FollowQueryIQ("following");
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getFollowServiceName());
            iq.setType(IQ.Type.get);
            iq.setRsmSet(new RSMSet(null, null, count, index, null, -1, null, 0));
            new StringBuilder(" getFollowingList:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" getfollowingList:").append(packet.toXML(null));
                        if (packet instanceof FollowQueryIQ) {
                            // A FollowResponse is emitted only when the reply is a FollowQueryIQ,
                            // giving exactly one item for that reply class and none otherwise.
                            // Completion follows in both cases.
                            FollowResponse result = new FollowResponse();
                            FollowQueryIQ iq = (FollowQueryIQ) packet;
                            // Without an RSM set in the reply, an empty FollowResponse is
                            // emitted with its fields left at their defaults.
                            if (iq.getRsmSet() != null) {
                                result.entries = iq.getEntries();
                                // When present, the RSM "last" marker must be a decimal number. A non-numeric
                                // value throws NumberFormatException inside the listener, and the
                                // emitter is then neither given a value nor completed.
                                if (!TextUtils.isEmpty(iq.getRsmSet().getLast())) {
                                    result.last = Integer.valueOf(iq.getRsmSet().getLast());
                                }
                                // The total count comes from the RSM set, while hasMore comes from
                                // the IQ's own flag rather than from RSM.
                                result.count = iq.getRsmSet().getCount();
                                result.hasMore = iq.isHasMore();
                            }
                            e.onNext(result);
                        }
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }


    /**
     * Same paging request as getFollowingList, but with the follower query, so the page lists
     * accounts that follow the current user.
     */
    public void getFollowerList(int index, int count, ObservableEmitter<FollowResponse> e) {
        if (isConnected()) {
            FollowQueryIQ iq = new FollowQueryIQ("follower");
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getFollowServiceName());
            iq.setType(IQ.Type.get);
            iq.setRsmSet(new RSMSet(null, null, count, index, null, -1, null, 0));
            new StringBuilder(" getFollowerList:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" getfollowerList:").append(packet.toXML(null));
                        if (packet instanceof FollowQueryIQ) {
                            FollowResponse result = new FollowResponse();
                            FollowQueryIQ iq = (FollowQueryIQ) packet;
                            // Entries, the last marker, count and the more-results flag are read
                            // only when the reply carries an RSM set. For example, last "40",
                            // count 120 and more results pending give last 40, count 120 and
                            // hasMore true.
                            if (iq.getRsmSet() != null) {
                                result.entries = iq.getEntries();
                                if (!TextUtils.isEmpty(iq.getRsmSet().getLast())) {
                                    result.last = Integer.valueOf(iq.getRsmSet().getLast());
                                }
                                result.count = iq.getRsmSet().getCount();
                                result.hasMore = iq.isHasMore();
                            }
                            e.onNext(result);
                        }
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }


    /**
     * Uploads the anchor's video list to the anchor video service with the VideoUrlUpload action.
     * The Completable finishes on any reply.
     */
    public void updateAnchorVideo(List<AnchorVideoInfo> infoList, CompletableEmitter e) {
        if (isConnected()) {
            AnchorVideoIQ iq = new AnchorVideoIQ("VideoUrlUpload");
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getAnchorVideoServiceName());
            iq.setType(IQ.Type.set);
            iq.setVideoInfos(infoList);
            new StringBuilder(" updateAnchorVideo:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" uploadAnchorVideo:").append(packet.toXML(null));
                        e.onComplete();

                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }


    /**
     * Downloads the video list of the anchor given by jid with the VideoUrlDownload action. The
     * list is emitted as one item only when the reply is an AnchorVideoIQ.
     */
    public void getAnchorVideo(String jid, ObservableEmitter<List<AnchorVideoInfo>> e) {
        if (isConnected()) {
            AnchorVideoIQ iq = new AnchorVideoIQ("VideoUrlDownload");
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getAnchorVideoServiceName());
            iq.setType(IQ.Type.get);
            iq.setAnchor(jid);
            new StringBuilder(" getAnchorVideo:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" getAnchorVideo:").append(packet.toXML(null));
                        if (packet instanceof AnchorVideoIQ) {
                            AnchorVideoIQ iq = (AnchorVideoIQ) packet;
                            e.onNext(iq.getVideoInfos());
                        }
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }

    // VideoOrder
    public void purchaseVideo(String jid, String checkSum, ObservableEmitter<String> e) {
        // Orders a video identified by jid and checkSum with the VideoOrder action. The reply's
        // video string is the single emitted item, and nothing is emitted for a reply of another
        // class.
        if (isConnected()) {
            AnchorVideoIQ iq = new AnchorVideoIQ("VideoOrder");
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getAnchorVideoServiceName());
            iq.setType(IQ.Type.set);
            iq.setJid(jid);
            iq.setCheckSum(checkSum);
            new StringBuilder(" purchaseVideo:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" purchaseVideo:").append(packet.toXML(null));
                        if (packet instanceof AnchorVideoIQ) {
                            AnchorVideoIQ iq = (AnchorVideoIQ) packet;
                            e.onNext(iq.getVideo());
                        }
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }


    /**
     * Convenience overload that sends an empty networkType.
     */
    public void setAnchorStatus(final AnchorStatus status, String ip, String startSync, CompletableEmitter e) {
        setAnchorStatus(status, ip, startSync, "", e);
    }

    /**
     * Reports the anchor's status, client IP and sync value to the anchor list service.
     * networkType travels in the IQ's anchor-language field.
     */
    public void setAnchorStatus(final AnchorStatus status, String ip, String startSync, String networkType, CompletableEmitter e) {
        if (isConnected()) {
            AnchorIQ iq = new AnchorIQ(AnchorIQ.ActionType.StatusChange, status, null);
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getAnchorListServiceName());
            iq.setType(IQ.Type.set);
            iq.setSync(startSync);
            iq.setIp(ip);
            iq.setAnchorLanguage(networkType);
            new StringBuilder(" setAnchorStatus:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" setAnchorStatus:").append(packet.toXML(null));
                        // The heartbeat is switched only after the server answers, for any reply
                        // type: idle and busy start it, offline stops it, and other statuses leave
                        // it unchanged. If the send fails, the heartbeat keeps its previous state.
                        switch (status) {
                            case idle:
                            case busy:
                                AnchorOnlineHeartBeat.share().enableBeat(true);
                                break;
                            case offline:
                                AnchorOnlineHeartBeat.share().enableBeat(false);
                                break;
                        }
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }


    /**
     * Convenience overload that sends an empty networkType.
     */
    public void setAnchorStatusWithSync(final AnchorStatus status, String ip, String startSync, ObservableEmitter<AnchorStatusResult> e) {
        setAnchorStatusWithSync(status, ip, startSync, "", e);
    }

    /**
     * Same status change as setAnchorStatus, but the reply's featured and newest anchor lists are
     * also returned as one AnchorStatusResult.
     */
    public void setAnchorStatusWithSync(final AnchorStatus status, String ip, String startSync, String networkType, ObservableEmitter<AnchorStatusResult> e) {
        if (isConnected()) {
            AnchorIQ iq = new AnchorIQ(AnchorIQ.ActionType.StatusChange, status, null);
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getAnchorListServiceName());
            iq.setType(IQ.Type.set);
            iq.setSync(startSync);
            iq.setIp(ip);
            iq.setAnchorLanguage(networkType);
            new StringBuilder(" setAnchorStatusWithSync:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" setAnchorStatusWithSync:").append(packet.toXML(null));
                        // Heartbeat switching matches setAnchorStatus and happens before any item
                        // is emitted, so subscribers see the heartbeat already updated.
                        switch (status) {
                            case idle:
                            case busy:
                                AnchorOnlineHeartBeat.share().enableBeat(true);
                                break;
                            case offline:
                                AnchorOnlineHeartBeat.share().enableBeat(false);
                                break;
                        }
                        // The result is emitted only for an AnchorIQ reply. Other replies complete
                        // without an item, although the heartbeat has still been switched.
                        if (packet instanceof AnchorIQ) {
                            AnchorStatusResult listResult = new AnchorStatusResult();
                            AnchorIQ iq = (AnchorIQ) packet;
                            listResult.featuredAnchors = iq.getFeaturedAnchorList();
                            listResult.newestAnchors = iq.getNewestAnchorList();
                            e.onNext(listResult);
                        }
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }

    /**
     * Convenience overload that sends an empty networkType.
     */
    public void getAnchorList(final AnchorType type, String ip, ObservableEmitter<List<AnchorEntry>> e) {
        getAnchorList(type, ip, "", e);
    }

    /**
     * Fetches the anchor list of the given type with the ListFetch action. No status is sent, the
     * client IP is included, and networkType goes in the anchor-language field.
     */
    public void getAnchorList(final AnchorType type, String ip, String networkType, ObservableEmitter<List<AnchorEntry>> e) {
        if (isConnected()) {
            AnchorIQ iq = new AnchorIQ(AnchorIQ.ActionType.ListFetch, null, type);
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getAnchorListServiceName());
            iq.setType(IQ.Type.get);
            iq.setIp(ip);
            iq.setAnchorLanguage(networkType);
            new StringBuilder(" getAnchorList:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" getAnchorList:").append(packet.toXML(null));
                        // The list is emitted as a single item for an AnchorIQ reply. A reply of
                        // another class completes the Observable with no items.
                        if (packet instanceof AnchorIQ) {
                            AnchorIQ iq = (AnchorIQ) packet;
                            e.onNext(iq.getAnchorResultInfoList());
                        }
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }


    /**
     * Fetches the current status of the anchors in jids with the StatusFetch action. The answer is
     * one list of AnchorEntry values for an AnchorIQ reply.
     */
    public void getAnchorStatus(List<String> jids, ObservableEmitter<List<AnchorEntry>> e) {
        if (isConnected()) {
            AnchorIQ iq = new AnchorIQ(AnchorIQ.ActionType.StatusFetch, null, null);
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getAnchorListServiceName());
            iq.setType(IQ.Type.get);
            iq.setJids(jids);
            new StringBuilder(" getAnchorStatus:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" getAnchorStatus:").append(packet.toXML(null));
                        if (packet instanceof AnchorIQ) {
                            AnchorIQ iq = (AnchorIQ) packet;
                            e.onNext(iq.getAnchorResultInfoList());
                        }
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }


    /**
     * Sends the chosen hide types, with the client IP, using the HideSet action. Any reply
     * completes.
     */
    public void setAnchorHideType(String ip, List<AnchorHideType> hideTypes, CompletableEmitter e) {
        if (isConnected()) {
            AnchorIQ iq = new AnchorIQ(AnchorIQ.ActionType.HideSet, null, null);
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getAnchorListServiceName());
            iq.setType(IQ.Type.set);
            iq.setHideTypes(hideTypes);
            iq.setIp(ip);
            new StringBuilder(" setAnchorHideType:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" setAnchorHideType:").append(packet.toXML(null));
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }


    /**
     * Reads the hide types back with the HideGet action, emitting them as one list when the reply
     * is an AnchorIQ.
     */
    public void getAnchorHideType(String ip, ObservableEmitter<List<AnchorHideType>> e) {
        if (isConnected()) {
            AnchorIQ iq = new AnchorIQ(AnchorIQ.ActionType.HideGet, null, null);
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getAnchorListServiceName());
            iq.setType(IQ.Type.get);
            iq.setIp(ip);
            new StringBuilder(" getAnchorHideType:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" getAnchorHideType:").append(packet.toXML(null));
                        if (packet instanceof AnchorIQ) {
                            AnchorIQ iq = (AnchorIQ) packet;
                            e.onNext(iq.getHideTypes());
                        }
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }


    /**
     * Fetches report-monitor settings and stores their status, interval, quality and first-frame
     * values as strings under the report_monitor_ keys in app preferences. apply() writes
     * asynchronously. A failure while storing is printed and the Completable still completes, as
     * it also does for a reply of another class, which leaves the stored values as they were.
     */
    public void queryReportMonitor(CompletableEmitter e) {
        if (isConnected()) {
            QueryReportMonitorIQ iq = new QueryReportMonitorIQ("query", "vshow:report:monitor");
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getReportServiceName());
            iq.setType(IQ.Type.get);
            new StringBuilder(" queryReport:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder("response queryReport:").append(packet.toXML(null));
                        if (packet instanceof QueryReportMonitorIQ) {
                            QueryReportMonitorIQ iq = (QueryReportMonitorIQ) packet;
                            try {
                                SharedPreferences.Editor preferencesEditor = AppPreferences.share().getPreferences().edit();
                                preferencesEditor.putString("report_monitor_status", iq.getStatus());
                                preferencesEditor.putString("report_monitor_interval", iq.getInterval());
                                preferencesEditor.putString("report_monitor_quality", iq.getQuality());
                                preferencesEditor.putString("report_monitor_firstframe", iq.getFirstFrame());
                                preferencesEditor.apply();
                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }

                        }
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }


    /**
     * Fetches extra anchors for the client IP with the ExtraAnchorFetch action. The reply's anchor
     * list is the single item when it is an AnchorIQ.
     */
    public void getExtraAnchors(String ip, ObservableEmitter<List<AnchorEntry>> e) {
        if (isConnected()) {
            AnchorIQ iq = new AnchorIQ(AnchorIQ.ActionType.ExtraAnchorFetch, null, null);
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getAnchorListServiceName());
            iq.setType(IQ.Type.get);
            iq.setIp(ip);
            new StringBuilder(" getExtraAnchors:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" getAnchorList:").append(packet.toXML(null));
                        if (packet instanceof AnchorIQ) {
                            AnchorIQ iq = (AnchorIQ) packet;
                            e.onNext(iq.getAnchorResultInfoList());
                        }
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }


    /**
     * Sends a monitor report about peerId, with the client IP and free text, to the report
     * service. The Completable finishes on any reply.
     */
    public void reportMonitor(String peerId, String ip, String text, CompletableEmitter e) {
        if (isConnected()) {
            ReportMonitorIQ iq = new ReportMonitorIQ("report", "vshow:report:monitor");
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getReportServiceName());
            iq.setType(IQ.Type.set);
            iq.setPeer(peerId);
            iq.setIp(ip);
            iq.setText(text);
            new StringBuilder(" reportMonitor:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" reportMonitor:").append(packet.toXML(null));
                        e.onComplete();

                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }


    /**
     * Fetches the numbers of accounts followed and followers.
     */
    public void getFollowCount(ObservableEmitter<FollowCount> e) {
        if (isConnected()) {
            FollowCountIQ iq = new FollowCountIQ();
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getFollowServiceName());
            iq.setType(IQ.Type.get);
            new StringBuilder(" getFollowCount:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" getFollowCount:").append(packet.toXML(null));
                        if (packet instanceof FollowCountIQ) {
                            FollowCountIQ followCountIQ = (FollowCountIQ) packet;
                            // The constructor receives followings first and followers second, so
                            // 12 followed and 340 followers give FollowCount(12, 340).
                            e.onNext(new FollowCount(followCountIQ.getFollowings(), followCountIQ.getFollowers()));
                        }
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }


        } else {
            onError(new Throwable("connection is null"), e);
        }
    }

    /**
     * Asks whether the current user follows jid. Any reply yields exactly one boolean: the reply's
     * flag for a FollowStatusIQ, and false for any other reply class.
     */
    public void getFollowStatus(String jid, ObservableEmitter<Boolean> e) {
        if (isConnected()) {
            FollowStatusIQ iq = new FollowStatusIQ(jid);
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getFollowServiceName());
            iq.setType(IQ.Type.get);
            new StringBuilder(" getFollowStatus:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" getFollowCount:").append(packet.toXML(null));
                        if (packet instanceof FollowStatusIQ) {
                            FollowStatusIQ followStatusIQ = (FollowStatusIQ) packet;
                            e.onNext(followStatusIQ.isFollowing());
                        } else {
                            e.onNext(false);
                        }
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }


        } else {
            onError(new Throwable("connection is null"), e);
        }
    }

    /**
     * Requests work reports from the help service using info and reason. The list is emitted once
     * when the reply is a WorkReportIQ.
     */
    public void getWorkReport(String info, String reason, ObservableEmitter<List<WorkReport>> e) {
        if (isConnected()) {
            WorkReportIQ iq = new WorkReportIQ(info, reason);
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getHelpServiceName());
            iq.setType(IQ.Type.get);
            new StringBuilder(" getWorkReport:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" getWorkReport:").append(packet.toXML(null));
                        if (packet instanceof WorkReportIQ) {
                            WorkReportIQ workReportIQ = (WorkReportIQ) packet;
                            e.onNext(workReportIQ.getWorkReportList());
                        }
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }


        } else {
            onError(new Throwable("connection is null"), e);
        }


    }


    /**
     * Queries the user list service for the status of the given JIDs in language lang. The reply's
     * entries are emitted as one list of RechargeInfo.
     */
    public void getUserStatus(List<String> jid, String lang, ObservableEmitter<List<RechargeInfo>> e) {
        if (isConnected()) {
            UserIQ iq = new UserIQ(UserIQ.UserActionType.UserStatus, jid, lang);
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getUserListServiceName());
            iq.setType(IQ.Type.get);
            new StringBuilder(" getUserStatus:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" getUserStatus:").append(packet.toXML(null));
                        if (packet instanceof UserIQ) {
                            UserIQ iq = (UserIQ) packet;
                            e.onNext(iq.getUserResultInfos());
                        }
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }


    /**
     * Fetches the paid users list from the user list service in language lang, emitted as one list
     * when the reply is a UserIQ.
     */
    public void getPaidUsers(String lang, ObservableEmitter<List<RechargeInfo>> e) {
        if (isConnected()) {
            UserIQ iq = new UserIQ(UserIQ.UserActionType.PaidUsersFetch, lang);
            initFullJId();
            iq.setFrom(fullFromJid);
            iq.setTo(XMPPManager.shared().getUserListServiceName());
            iq.setType(IQ.Type.get);
            new StringBuilder(" getPaidUsers:").append(iq.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(iq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" getPaidUsers:").append(packet.toXML(null));
                        if (packet instanceof UserIQ) {
                            UserIQ iq = (UserIQ) packet;
                            e.onNext(iq.getUserResultInfos());
                        }
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }


    /**
     * Asks the match service for candidate users. The current user's gender, country code, tags,
     * like count and added count are combined with the filter arguments and paging (offset and
     * limit) into one MatchExIQ.
     */
    public void matchUsers(String rtcServerId, String lang, List<String> exceptJidList, int sex, int age, int locationRange, int onlineStatus, String sign, int offset, int limit, String channelId, ObservableEmitter<WebIQResult> e) {
        if (isConnected()) {
            User user = ApiServices.getCurrentUser();
            // Gender starts as male and changes only for code 2. Code 1 gives male, and any other
            // code, for example 0, also stays male.
            String gender = "male";
            switch (user.getGender()) {
                case 1:
                    gender = "male";
                    break;
                case 2:
                    gender = "female";
                    break;
            }
            String location = user.getCountryCode();
            List<String> tags = user.getTags();
            // The like count is sent as ranking and the added count as followers.
            int ranking = user.getLikeCount();
            int followers = user.getAddedCount();
            MatchExIQ matchIQ = new MatchExIQ(gender, location, tags, rtcServerId, lang, exceptJidList, sex, age, locationRange, ranking, followers, onlineStatus, sign, offset, limit, channelId);
            initFullJId();
            matchIQ.setFrom(fullFromJid);
            // No IQ type is set here, so the type comes from MatchExIQ itself.
            matchIQ.setTo(XMPPManager.shared().getMatchServiceName());

            new StringBuilder(" matchUsers matchIQ:").append(matchIQ.toXML(null));
            new StringBuilder("match iq id is ").append(matchIQ.getStanzaId());
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(matchIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {

                        new StringBuilder(" matchUsers packet:").append(packet.toXML(null));


                        // A fresh result is emitted for every reply. If neither branch below
                        // matches, its fields keep the defaults of WebIQResult.
                        WebIQResult result = new WebIQResult();

                        if (packet instanceof MatchIQ) {
                            MatchIQ iq = (MatchIQ) packet;
                            String errorName = iq.getErrorType();
                            // A null error type means the reply did not report an error, so this
                            // block leaves the result alone.
                            if (errorName != null) {
                                if (TextUtils.equals(errorName, "paymentRequired")) {
                                    result.resultType = WebIQResult.ResultType.paymentRequired;
                                    if (iq.getAction() != null) {
                                        try {
                                            // The action text must match a WebIQResult.Action
                                            // constant name exactly. An unknown name makes valueOf
                                            // throw IllegalArgumentException, and the action is
                                            // then left null instead of failing the whole reply.
                                            result.action = WebIQResult.Action.valueOf(iq.getAction());
                                        } catch (Exception ex) {
                                            result.action = null;
                                        }
                                    }
                                    result.productId = iq.getProductId();

                                } else if (TextUtils.equals(errorName, "subscriptionExpired")) {
                                    result.resultType = WebIQResult.ResultType.subscriptionExpired;
                                    if (iq.getAction() != null) {
                                        try {
                                            result.action = WebIQResult.Action.valueOf(iq.getAction());
                                        } catch (Exception ex) {
                                            result.action = null;
                                        }
                                    }
                                    result.productId = iq.getProductId();
                                } else {
                                    // Any other error name is mapped to unknownType without an
                                    // action or product ID.
                                    result.resultType = WebIQResult.ResultType.unknownType;
                                }
                            }
                        }

                        // This check is separate from the one above, so a reply matching both
                        // classes ends as success, because this branch runs last.
                        if (packet instanceof MatchExIQ) {
                            MatchExIQ iq = (MatchExIQ) packet;
                            result.resultType = WebIQResult.ResultType.success;
                            List<ExtraUser> extraUsers = iq.getExtraUsers();
                            // The lists are cleared before copying, so the result holds exactly
                            // the reply's extra users and robot users.
                            if (result.extraUsers == null) {
                                result.extraUsers = new ArrayList<>();
                            }
                            result.extraUsers.clear();
                            result.extraUsers.addAll(extraUsers);
                            List<RobotUser> robotUsers = iq.getRobotUsers();
                            if (result.robotUsers == null) {
                                result.robotUsers = new ArrayList<>();
                            }
                            result.robotUsers.clear();
                            result.robotUsers.addAll(robotUsers);
                        }
                        // Exactly one WebIQResult is emitted per reply, followed by completion.
                        e.onNext(result);
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }


    /**
     * Cancels a pending match at the match service with the cancel form of MatchIQ. Any reply
     * completes.
     */
    public void matchCancel(CompletableEmitter e) {
        if (isConnected()) {
            MatchIQ matchIQ = new MatchIQ(true);
            initFullJId();
            matchIQ.setFrom(fullFromJid);
            matchIQ.setTo(XMPPManager.shared().getMatchServiceName());
            new StringBuilder(" matchCancel matchIQ:").append(matchIQ.toXML(null));
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(matchIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" matchCancel packet:").append(packet.toXML(null));
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }


    /**
     * Queries the match service for the current online count. The emitter is raw, and the item is
     * an Integer.
     */
    public void getOnlineNum(ObservableEmitter e) {
        if (isConnected()) {
            MatchIQ matchIQ = new MatchIQ("");
            initFullJId();
            matchIQ.setFrom(fullFromJid);
            matchIQ.setTo(XMPPManager.shared().getMatchServiceName());

            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(matchIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        new StringBuilder(" getOnlineNum packet:").append(packet.toXML(null));
                        if (packet instanceof OnlineNumIQ) {
                            OnlineNumIQ onlineNumIQ = (OnlineNumIQ) packet;
                            String num = onlineNumIQ.getNum();
                            // The count is parsed as decimal text, so "1234" gives 1234.
                            // Non-numeric text throws NumberFormatException inside the listener,
                            // and the emitter then neither emits nor completes.
                            e.onNext(Integer.valueOf(num));
                        }
                        e.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, e);
                    }
                });
            } catch (SmackException.NotConnectedException e1) {
                onError(e1, e);
            } catch (InterruptedException e1) {
                onError(e1, e);
            }
        } else {
            onError(new Throwable("connection is null"), e);
        }
    }

}
