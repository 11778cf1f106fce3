package co.weldania.xmpp.webrtc.xmpp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import co.weldania.xmpp.XMPPIQManager;
import co.weldania.xmpp.webrtc.iq.BaseRtcInfo;
import co.weldania.xmpp.webrtc.iq.MatchBaseRtcInfo;

import com.galtavik.rtc.WebRtcService;

import java.util.ArrayList;

import org.jivesoftware.smack.packet.IQ;
import org.json.JSONObject;

public class XMPPCallManager implements IHandleInterface, ISendInterface {
    /**
     * Message codes switched on by mHandler: MSG_TRAN_CALL_IQ and MSG_TRAN_RTC_IQ carry an IQ in
     * obj, MSG_CALL_ERROR carries sid, reason and detail in a Bundle, MSG_TRAN_RTC carries a sid
     * and MSG_NEW_TRAN_RTC carries an RtcTrsMsg.
     */
    public static final int MSG_CALL_ERROR = 0;
    public static final int MSG_TRAN_RTC = 1;
    public static final int MSG_TRAN_CALL_IQ = 7;
    public static final int MSG_TRAN_RTC_IQ = 8;
    public static final int MSG_NEW_TRAN_RTC = 9;

    /**
     * Sent by handleCallIn as an ordered broadcast with the id under EXTRA_CALL_SID;
     * ACTION_NEXT_MATCH is sent by handleCallCancel without extras.
     */
    public static final String ACTION_CALL_IN = "com.galtavik.rtc_action_callin";
    public static final String EXTRA_CALL_SID = "call_sid";
    public static final String ACTION_NEXT_MATCH = "com.galtavik.rtc_next_match";

    /**
     * When isMatchCall is true, P2P calls that are neither CALLING nor ended time out after
     * matchCallTimeOut milliseconds (40000, so 40 s) instead of 60 s.
     */
    public boolean isMatchCall = false;
    public int matchCallTimeOut = 40 * 1000;

    private ICallManagerListener mCallManagerListener;

    public enum CallStatus {
        CONNECT,
        CANCEL,
        MISSED
    }

    /**
     * Used only for wait and notify: the heartbeat thread waits on it while mCallList is empty,
     * and addToCallList wakes it.
     */
    private Object mCallListLock = new Object();
    private Thread mHeartThread;

    /**
     * Set true by sendCallAccept and sendP2pCall and false by sendChat; because it is one flag for
     * the whole manager, the last of these calls decides the IQ class used by sendSimpleCallIq,
     * sendChatCancel and sendRtcMsgWithNo for every call.
     */
    private boolean isP2PCall = false;

    //本机ip地址
    private String mClientIP;

    public void setClientIP(String ip) {
        mClientIP = ip;
    }

    /**
     * Returns "" for both null and an empty address, so callers never get null.
     */
    public String getClientIP() {
        if (TextUtils.isEmpty(mClientIP)) {
            return "";
        } else {
            return mClientIP;
        }
    }

    public void setCallManagerListener(ICallManagerListener l) {
        mCallManagerListener = l;
    }

    /**
     * Only the first call that is not ended decides: the result is false if its sid equals the
     * given one and true otherwise. Example: list [ended A, live B] gives true for sid C and false
     * for sid B. An empty list, a list of only ended calls, or an exception during the scan gives
     * false.
     */
    public synchronized boolean isNeedReject(String sid) {
        try {
            for (int i = 0; mCallList != null && i < mCallList.size(); i++) {
                if (mCallList.get(i).isCallEnded()) {
                    continue;
                } else {
                    if (mCallList.get(i).getSid().equals(sid)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Delivers queued incoming messages in sequence order, using mReceNo as the next expected
     * number. Example: mReceNo 3 and queue [5, 3, 4] deliver 3, then 4, then 5, leaving mReceNo at
     * 6; a queue of only [5] delivers nothing and waits for 3. Delivered messages stay in the
     * queue but are not matched again, because mReceNo has moved past their numbers.
     */
    private synchronized void findMsg(Call call) {
        new StringBuilder().append("current no is ").append(call.mReceNo).append(" sid is ").append(call.getSid());
        try {
            for (int i = 0; i < call.mReceMsgQueue.size() && !call.isCallEnded(); i++) {
                RtcTrsMsg m = call.mReceMsgQueue.get(i);
                if (m != null) {
                    // Each match is copied before it is passed to the call's XMPP channel.
                    if (m != null && m.getmMsgNo() == call.mReceNo) {
                        call.mReceNo++;
                        RtcTrsMsg msg = new RtcTrsMsg(m);
                        call.getXmppChannel().onMsgReceive(msg.getPeerid(), msg.getMessage(), msg.getmMsgNo(), msg.getSid());
                        // The loop's i++ turns -1 into 0, so the scan restarts from the head; the
                        // next number may sit earlier in the queue than the one just delivered.
                        i = -1;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily creates the single instance under the class lock; the first call also starts the
     * handler thread and the heartbeat thread.
     */
    public static XMPPCallManager shared() {
        if (null == _instance) {
            synchronized (XMPPCallManager.class) {
                if (null == _instance) {
                    _instance = new XMPPCallManager();
                }
            }
        }

        return _instance;
    }

    /**
     * Adds under the manager lock, the same lock getCallById takes, then wakes the heartbeat
     * thread if it is waiting on an empty list. No duplicate sid check is made here; handleRtcIq
     * checks with getCallById before it adds.
     */
    public synchronized void addToCallList(Call call) {
        mCallList.add(call);

        synchronized (mCallListLock) {
            mCallListLock.notifyAll();
        }
    }


    private static XMPPCallManager _instance;

    /**
     * In sendRtcMsgWithNo, true keeps a number the message already has and posts with
     * MSG_TRAN_RTC_IQ; false always assigns a new number and posts through sendCallIq.
     */
    boolean isErrCheckEnable = true;


    private Context mContext;

    /**
     * handleCallIn and handleCallCancel call methods on this Context, so init must run before they
     * do.
     */
    public void init(Context context) {
        mContext = context;
    }

    /**
     * The handler thread is started first, so mHandler exists before the heartbeat loop can end a
     * call through handleCallEnd, which posts to it.
     */
    private XMPPCallManager() {
        initHandlerThread();

        mHeartThread = new Thread() {
            public void run() {
                // Each pass over a non-empty list is followed by a 5 s sleep; an empty list blocks
                // on mCallListLock until addToCallList notifies it.
                while (true) {
                    if (mCallList.size() > 0) {
                        for (int i = 0; i < mCallList.size(); i++) {
                            // Connected calls get a SessionHeartbeat on every pass, which is about
                            // every 5 seconds.
                            if (mCallList.get(i).getCallState() == Call.CallState.CALLING) {
                                sendHeartBeat(mCallList.get(i).getSid());
                            } else if (mCallList.get(i).isCallEnded()) {
                                // An ended call is removed and destroyed once mCheckCount is above
                                // zero; otherwise the count is raised, so a call whose count is
                                // still 0 survives one more pass before removal.
                                if (mCallList.get(i).mCheckCount > 0) {
                                    Call ended;
                                    synchronized (XMPPCallManager.this) {
                                        // Removal takes the manager lock so that it cannot
                                        // interleave with getCallById or addToCallList, while
                                        // destroy runs outside that lock.
                                        ended = mCallList.remove(i);
                                    }
                                    ended.destroy();
                                    // Stepping back keeps the index on the element that shifted
                                    // into the removed slot.
                                    i--;
                                } else {
                                    mCallList.get(i).mCheckCount++;
                                }
                            } else {
                                //通话持续
                                Call call = mCallList.get(i);

                                // Calls still waiting to connect: P2P roles get 60 s, or
                                // matchCallTimeOut while isMatchCall is set, and all other roles
                                // get 40 s.
                                long timeout = 1000 * 60;
                                if (call.getCallRole() == Call.CallRole.P2P_CALLEE || call.getCallRole() == Call.CallRole.P2P_CALLER) {
                                    timeout = 1000 * 60;

                                    if (isMatchCall) {
                                        timeout = matchCallTimeOut;
                                    }
                                } else {
                                    timeout = 40 * 1000;
                                }

                                // Measured from the call's start time. Example: a P2P_CALLER
                                // started 61 s ago with isMatchCall false is ended with reason
                                // local_timeout; with isMatchCall true it is ended after 40 s.
                                if (System.currentTimeMillis() - call.getCallStartTime() > timeout && !call.isCallEnded()) {
                                    handleCallEnd(call.getSid(), "local_timeout", null);
                                }
                            }
                        }

                        try {
                            sleep(1000 * 5);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        synchronized (mCallListLock) {
                            try {
                                mCallListLock.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }
        };
        mHeartThread.start();
    }

    private Object mEndLock = new Object();

    public ArrayList<Call> mCallList = new ArrayList<Call>();

    private HandlerThread mHandlerThread;
    private Handler mHandler;

    /**
     * All IQ sends, error handling and reordering of incoming messages run one at a time on this
     * single looper, so messages posted in order are handled in that order.
     */
    private void initHandlerThread() {
        mHandlerThread = new HandlerThread("msg_receiver");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper()) {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Both IQ classes are accepted; an obj of any other type is dropped without
                    // being sent.
                    case MSG_TRAN_RTC_IQ: {
                        if (msg.obj instanceof BaseRtcInfo) {
                            BaseRtcInfo iq = (BaseRtcInfo) msg.obj;
                            XMPPIQManager.share().sendRtcIq(iq);
                        } else if (msg.obj instanceof MatchBaseRtcInfo) {
                            MatchBaseRtcInfo matchiq = (MatchBaseRtcInfo) msg.obj;
                            XMPPIQManager.share().sendRtcIq(matchiq);
                        }
                    }
                    break;
                    case MSG_TRAN_CALL_IQ: {
                        if (msg.obj instanceof BaseRtcInfo) {
                            BaseRtcInfo iq = (BaseRtcInfo) msg.obj;
                            XMPPIQManager.share().sendCallIqEx(iq);
                        } else if (msg.obj instanceof MatchBaseRtcInfo) {
                            MatchBaseRtcInfo matchiq = (MatchBaseRtcInfo) msg.obj;
                            XMPPIQManager.share().sendCallIqEx(matchiq);
                        }
                    }
                    break;
                    // Runs after handleCallEndEx has marked the call CANCEL. The status starts as
                    // MISSED and becomes CANCEL only for a P2P_CALLER whose reason is self_cancel.
                    case MSG_CALL_ERROR: {
                        Bundle b = msg.getData();
                        String sid = b.getString("sid");
                        String reason = b.getString("reason");
                        String detail = b.getString("detail");
                        Call call = getCallById(sid);
                        if (call != null) {
                            CallStatus status = CallStatus.MISSED;
                            if (call.getCallRole() == Call.CallRole.P2P_CALLER && TextUtils.equals(reason, "self_cancel")) {
                                status = CallStatus.CANCEL;
                            }

                            if (mCallManagerListener != null) {
                                // Only P2P calls reach the listener: an old state of IDLE reports
                                // the status with a call time of 0, an old state of CALLING
                                // reports CONNECT with the call time, and any other old state
                                // reports nothing. Example: a caller cancelling before the answer
                                // gives onCallEnded(CANCEL, caller, callee, 0).
                                if (call.getCallRole() == Call.CallRole.P2P_CALLER || call.getCallRole() == Call.CallRole.P2P_CALLEE) {
                                    if (call.getOldState() == Call.CallState.IDLE) {
                                        mCallManagerListener.onCallEnded(status, call.getCaller(), call.getCallee(), 0);
                                    } else if (call.getOldState() == Call.CallState.CALLING) {
                                        mCallManagerListener.onCallEnded(CallStatus.CONNECT, call.getCaller(), call.getCallee(), call.getCallTime());
                                    }
                                }
                            }

                            // A call that was CALLING gets onCallTerminate; any other call gets
                            // onCallError, and an exception thrown there is caught so that the
                            // failure signalling below still runs.
                            if (call.getOldState() == Call.CallState.CALLING) {
                                call.onCallTerminate(reason, detail);
                            } else {
                                try {
                                    call.onCallError(reason, detail);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // For the failure reasons, the peer is told: a temporary "tmp-sid-"
                            // sid set by sendChat is cancelled by mid with ChatCancel, and any
                            // other sid gets SessionFail.
                            if (isSessionFailed(reason)) {
                                if (sid.startsWith("tmp-sid-")) {
                                    XMPPCallManager.this.sendChatCancel(call.getMid());
                                } else {
                                    XMPPCallManager.this.sendRtcFail(sid);
                                }
                            }
                        }
                    }
                    break;
                    // Replays whatever queued messages are now in sequence for this sid.
                    case MSG_TRAN_RTC: {
                        String sid = (String) msg.obj;
                        Call call = getCallById(sid);
                        if (call != null) {
                            findMsg(call);
                        }
                    }
                    break;
                    // The queue is appended only on this thread; handleRtcMsgWithNo posts this
                    // message before its MSG_TRAN_RTC, so the message is queued before the replay
                    // scan that follows it.
                    case MSG_NEW_TRAN_RTC: {
                        RtcTrsMsg m = (RtcTrsMsg) msg.obj;
                        Call call = getCallById(m.getSid());
                        if (call != null) {
                            try {
                                call.mReceMsgQueue.add(m);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                }
            }
        };
    }

    /**
     * True only for the six listed reasons. None of the reasons this class passes itself
     * (self_reject, self_cancel, peer_cancel, local_timeout and the others) is among them, so only
     * reasons from other callers of handleCallEnd trigger the peer notification.
     */
    private boolean isSessionFailed(String reason) {
        if (reason.equals("publish_fail") ||
                reason.equals("rtc_type_err") ||
                reason.equals("rtc_exception") ||
                reason.equals("call_exception") ||
                reason.equals("call_type_err") || (reason.equals("call_over"))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Ordered broadcast that reaches only receivers holding the app's own CALL_BROADCAST
     * permission, built as package name plus ".permission.CALL_BROADCAST".
     */
    @Override
    public void handleCallIn(String callerId) {
        Intent i = new Intent(ACTION_CALL_IN);
        i.putExtra(EXTRA_CALL_SID, callerId);
        mContext.sendOrderedBroadcast(i, mContext.getPackageName() + ".permission.CALL_BROADCAST");
    }

    @Override
    public void handleCallCancel() {
        Intent i = new Intent(ACTION_NEXT_MATCH);
        mContext.sendBroadcast(i);
    }

    /**
     * Holding mEndLock keeps this check-and-update from interleaving with the check-and-cancel in
     * handleCallEndEx. Reached from an incoming CallAccept, and only a live call gets onUpdateIce.
     */
    @Override
    public void handleIceServer(String sid) {
        synchronized (mEndLock) {
            Call call = getCallById(sid);
            if (call != null && !call.isCallEnded()) {
                call.onUpdateIce();
                new StringBuilder().append("handle ice sid is ").append(sid).append(" mid is ").append(call.getMid());
            } else {
                if (call != null) {
                    new StringBuilder().append("handle ice call is over sid is ").append(sid).append(" mid is ").append(call.getMid());
                }
            }
        }
    }

    /**
     * IQ types for heartbeats, recognition and VIP features return at once and never end a call.
     * Otherwise, under mEndLock, a live call is set to CANCEL with the reason, a null detail
     * becomes "", and MSG_CALL_ERROR is posted so the rest of the teardown runs on the handler
     * thread; an unknown or ended call is ignored.
     */
    public void handleCallEndEx(String sid, String reason, String detail, String type) {
        if (type != null && (type.equals("SessionHeartbeat") || type.equals("Recognition") ||
                type.equals("VipChat") || type.equals("VipCallCharging"))) {
            return;
        }
        synchronized (mEndLock) {
            Call call = getCallById(sid);
            if (call != null && !call.isCallEnded()) {
                if (detail == null) {
                    detail = "";
                }
                new StringBuilder().append("call error reason is ").append(reason).append(" sid is ").append(sid).append(" detail is ").append(detail);
                call.setCallState(Call.CallState.CANCEL, reason);

                Message msg = new Message();
                msg.what = MSG_CALL_ERROR;
                Bundle b = new Bundle();
                b.putString("sid", sid);
                b.putString("reason", reason);
                b.putString("detail", detail);
                msg.setData(b);
                mHandler.sendMessage(msg);
            }
        }
    }

    @Override
    public void handleCallEnd(String sid, String reason, String detail) {
        handleCallEndEx(sid, reason, detail, null);
    }

    /**
     * Ignored for unknown or ended calls. A message whose peer id is "CalleeSync" is not queued;
     * any other message, including one with a null peer id, is posted for queueing.
     */
    public void handleRtcMsgWithNo(RtcTrsMsg msg) {
        Call call = getCallById(msg.getSid());
        if (call != null && !call.isCallEnded()) {
            boolean isRemoteSdp = (msg.getPeerid() == null || !msg.getPeerid().equals("CalleeSync")) ? true : false;
            if (isRemoteSdp) {
                try {
                    JSONObject postMessage = new JSONObject(msg.getMessage());
                    String type = postMessage.getString("type");
                    if (type.equals("stream-type")) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mHandler.obtainMessage(MSG_NEW_TRAN_RTC, msg).sendToTarget();
            }
            // While the call's RTC state is IDLE, messages only accumulate in the queue; in this
            // class the replay is triggered only by a later message arriving once the state has
            // left IDLE.
            if (call.getRtcState() == WebRtcService.RtcState.IDLE) {
            } else {
                // A pending replay is dropped before a new one is posted, so a burst of arrivals
                // leads to one scan; because findMsg scans the whole queue, this loses no
                // messages.
                mHandler.removeMessages(MSG_TRAN_RTC);
                Message m = new Message();
                m.what = MSG_TRAN_RTC;
                m.obj = msg.getSid();
                mHandler.sendMessage(m);
            }
        }
    }

    /**
     * Returns null for an empty mid or when no chat-role call carries it; otherwise it returns the
     * first match, scanning under the manager lock.
     */
    public synchronized Call getChatCallByMid(String mid) {
        if (!TextUtils.isEmpty(mid)) {
            for (int i = 0; mCallList != null && i < mCallList.size(); i++) {
                try {
                    if (mCallList.get(i).getCallRole() == Call.CallRole.CHAT_CALLER || mCallList.get(i).getCallRole() == Call.CallRole.CHAT_CALLEE) {
                        // Only CHAT_CALLER/CHAT_CALLEE calls carry a mid to match on.
                        // IndexOutOfBounds is reported as not found.
                        if (!TextUtils.isEmpty(mid) && mCallList.get(i).getMid().equals(mid)) {
                            return mCallList.get(i);
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    return null;
                }
            }
        }
        return null;
    }


    /**
     * A live call answers the peer's response with CallReady.
     */
    @Override
    public void handleCallResponse(String sid) {
        Call call = getCallById(sid);
        if (call != null && !call.isCallEnded()) {
            sendCallReady(sid);
        }
    }

    /**
     * Same as sendCallIq except that the handler runs the send after delayms milliseconds.
     */
    private void sendCallIqDelayed(BaseRtcInfo iq, long delayms) {
        Message m = new Message();
        m.what = MSG_TRAN_CALL_IQ;
        m.obj = iq;
        if (mHandler != null) {
            mHandler.sendMessageDelayed(m, delayms);
        }
    }

    /**
     * Does not send on the calling thread: the IQ is queued and sent later on the handler thread,
     * in posting order. Nothing is posted if mHandler is null.
     */
    private void sendCallIq(BaseRtcInfo iq) {
        Message m = new Message();
        m.what = MSG_TRAN_CALL_IQ;
        m.obj = iq;
        if (mHandler != null) {
            mHandler.sendMessage(m);
        }
    }

    private void sendCallIq(MatchBaseRtcInfo iq) {
        Message m = new Message();
        m.what = MSG_TRAN_CALL_IQ;
        m.obj = iq;
        if (mHandler != null) {
            mHandler.sendMessage(m);
        }
    }

    /**
     * A get-type IQ carrying the OS name, the app's version code (0 when the package is not found)
     * and the package name; handleRtcIq sends it for each new incoming SessionRequest.
     */
    @Override
    public void sendCallCheck(String sid) {

        Call call = getCallById(sid);
        if (call != null) {//检测 版本号与包名
            BaseRtcInfo iq = new BaseRtcInfo(call, "CallCheck");
            iq.setType(IQ.Type.get);
            iq.setOsType("android");
            iq.setVersionCode("" + getVersionCode(mContext));
            iq.setPkgName(getPackageName(mContext));
            sendCallIq(iq);
        }

    }

    /**
     * Switches the whole manager to BaseRtcInfo messages before accepting.
     */
    @Override
    public void sendCallAccept(String sid) {
        isP2PCall = true;
        Call call = getCallById(sid);
        if (call != null) {
            BaseRtcInfo iq = new BaseRtcInfo(call, "CallAccept");
            iq.setType(IQ.Type.set);
            sendCallIq(iq);
        }
    }

    /**
     * The peer receives this through handleVipCall, which passes the isSupport flag to
     * onVipCallInfo.
     */
    public void sendVipChatExchangeInfo(String sid, boolean isSupport) {
        Call call = getCallById(sid);
        if (call != null && !call.isCallEnded()) {
            BaseRtcInfo iq = new BaseRtcInfo(call, "VipChat");
            iq.setNodeAction("exchangeInfo");
            iq.setType(IQ.Type.set);
            iq.setIsSupport(isSupport);
            new StringBuilder().append("sendVipChatExchangeInfo ").append(iq.toXML(null));
            sendCallIq(iq);
        }
    }

    //请求vip聊天
    public void requestVipChat(String sid) {
        // The peer maps the "request" node action to VipCallStatus.REQUEST in handleVipCall.
        Call call = getCallById(sid);
        if (call != null && !call.isCallEnded()) {
            BaseRtcInfo iq = new BaseRtcInfo(call, "VipChat");
            iq.setNodeAction("request");
            iq.setType(IQ.Type.set);
            new StringBuilder().append("requestVipChat ").append(iq.toXML(null));
            sendCallIq(iq);
        }
    }

    //对方请求vip聊天事件的响应(accept or reject)
    public void responseVipChat(String sid, boolean accept) {
        // Sends "accept" or "reject" as the node result; the receiving side turns it into ACCEPT
        // or REJECT through isVipCallAccept.
        Call call = getCallById(sid);
        if (call != null && !call.isCallEnded()) {
            BaseRtcInfo iq = new BaseRtcInfo(call, "VipChat");
            iq.setNodeAction("response");
            iq.setType(IQ.Type.set);
            iq.setNodeResult(accept ? "accept" : "reject");
            new StringBuilder().append("responseVipChat ").append(iq.toXML(null));
            sendCallIq(iq);
        }
    }

    /**
     * Sent for live calls only; incoming IQs of this type are ignored by handleCallEndEx.
     */
    public void startVipCallCharge(String sid) {
        Call call = getCallById(sid);
        if (null != call && !call.isCallEnded()) {
            BaseRtcInfo iq = new BaseRtcInfo(call, "VipCallCharging");
            new StringBuilder().append("startVipCallCharge ").append(iq.toXML(null));
            sendCallIq(iq);
        }
    }

    @Override
    public void sendCallReject(String sid) {
        Call call = getCallById(sid);
        if (call != null) {
            BaseRtcInfo iq = new BaseRtcInfo(call, "CallReject");
            iq.setType(IQ.Type.set);
            sendCallIq(iq);
            handleCallEnd(sid, "self_reject", null);
        }
    }

    @Override
    public void handleFaceRecognition(String sid, boolean faceHas) {
        Call call = getCallById(sid);
        if (call != null && !call.isCallEnded()) {
            call.onFaceRecognition(faceHas);
        }
    }

    @Override
    public void handleCallBlur(String sid, boolean blur) {
        Call call = getCallById(sid);
        if (call != null && !call.isCallEnded()) {
            call.onCallBlur(blur);
        }
    }

    //处理VIP聊天
    public void handleVipCall(BaseRtcInfo iq) {
        Call call = getCallById(iq.getSid());
        if (call != null && !call.isCallEnded()) {
            if ("exchangeInfo".equals(iq.getNodeAction())) {
                call.onVipCallInfo(iq.isSupport());
            } else if ("request".equals(iq.getNodeAction())) {
                call.onVipCall(Call.VipCallStatus.REQUEST);
            } else if ("response".equals(iq.getNodeAction())) {
                call.onVipCall(iq.isVipCallAccept() ? Call.VipCallStatus.ACCEPT : Call.VipCallStatus.REJECT);
            }
        }
    }

    @Override
    public void handleRtcFailed(String sid) {
        Call call = getCallById(sid);
        if (call != null && !call.isCallEnded()) {
            handleCallEnd(sid, "rtc_failed", null);
        }
    }

    @Override
    public void handleRtcTerminate(String sid) {
        Call call = getCallById(sid);
        if (call != null && !call.isCallEnded()) {
            handleCallEnd(sid, "by_terminate", null);
        }
    }

    @Override
    public void sendCallCancel(String sid) {
        getCallById(sid);
        sendSimpleCallIq(sid, "CallCancel");
        handleCallEnd(sid, "self_cancel", null);
    }

    @Override
    public void sendFaceRecognition(String sid, boolean faceHas) {
        Call call = getCallById(sid);
        if (call != null && !call.isCallEnded()) {
            BaseRtcInfo iq = new BaseRtcInfo(call, "Recognition");

            iq.setFaceHas(faceHas);
            iq.setType(IQ.Type.set);
            sendCallIq(iq);
        }
    }

    @Override
    public void sendBlur(String sid, boolean blur) {
        Call call = getCallById(sid);
        if (call != null && !call.isCallEnded()) {
            BaseRtcInfo iq = new BaseRtcInfo(call, blur ? "Blur" : "BlurCancel");
            iq.setType(IQ.Type.set);
            sendCallIq(iq);
        }
    }

    @Override
    public void sendMatchChatCancel(Call call, String target) {
        if (call != null) {
            BaseRtcInfo iq = new BaseRtcInfo(call, "Transmit");
            iq.setType(IQ.Type.set);
            iq.setTransmitAction("chatCancel");
            iq.setTarget(target);
            new StringBuilder().append("sendMatchChatCancel:").append(iq.toXML(null));
            sendCallIq(iq);
        }
    }

    @Override
    public void sendRtcTerminate(String sid) {
        Call call = getCallById(sid);
        if (call != null && !call.isCallEnded()) {
            handleCallEnd(sid, "send_terminate", null);
            if (sid.startsWith("tmp-sid-")) {
                sendChatCancel(call.getMid());
            } else {
                sendSimpleCallIq(sid, "SessionTerminate");
            }
        }
    }

    /**
     * Finds the chat call by mid and ends it locally with self_cancel_chat.
     */
    public void cancelChat(String mid) {
        Call call = getChatCallByMid(mid);
        if (call != null && !call.isCallEnded()) {
            handleCallEnd(call.getSid(), "self_cancel_chat", "cancel a match call");
        }
    }

    @Override
    public void sendChatCancel(String mid) {
        Call call = getChatCallByMid(mid);
        if (call != null) {
            if (isP2PCall) {
                BaseRtcInfo iq = new BaseRtcInfo(call, "ChatCancel");
                iq.setMid(mid);
                iq.setType(IQ.Type.set);
                sendCallIq(iq);
            } else {
                MatchBaseRtcInfo iq = new MatchBaseRtcInfo(call, "ChatCancel");
                iq.setMid(mid);
                iq.setType(IQ.Type.set);
                sendCallIq(iq);
            }
        }
    }

    @Override
    public void sendChat(String mid, Call call) {
        isP2PCall = false;
        call.setMid(mid);
        call.setSid("tmp-sid-" + mid);
        MatchBaseRtcInfo iq = new MatchBaseRtcInfo(call, "Chat");
        iq.setMid(mid);
        iq.setType(IQ.Type.set);
        sendCallIq(iq);
    }

    /**
     * Called by the heartbeat thread for each CALLING call.
     */
    public void sendHeartBeat(String sid) {
        sendSimpleCallIq(sid, "SessionHeartbeat");
    }

    @Override
    public void sendRtcFail(String sid) {
        sendSimpleCallIq(sid, "SessionFail");
    }

    /**
     * Does nothing when the sid matches no call; otherwise it sends a set-type IQ of the class
     * chosen by isP2PCall.
     */
    private void sendSimpleCallIq(String sid, String cmd) {
        Call call = getCallById(sid);
        if (call != null) {
            if (isP2PCall) {
                BaseRtcInfo iq = new BaseRtcInfo(call, cmd);
                iq.setType(IQ.Type.set);
                sendCallIq(iq);
            } else {
                MatchBaseRtcInfo iq = new MatchBaseRtcInfo(call, cmd);
                iq.setType(IQ.Type.set);
                sendCallIq(iq);
            }
        }
    }

    @Override
    public void sendRtcConnect(String sid) {
        Call call = getCallById(sid);
        if (call != null) {
            sendSimpleCallIq(sid, "SessionSuccess");
        }
    }

    @Override
    public void sendCallReady(String sid) {
        sendSimpleCallIq(sid, "CallReady");
    }

    @Override
    public void sendP2pCall(Call call) {
        sendP2pCall(call, -1, -1, -1);
    }

    @Override
    public void sendP2pCall(Call call, int userGrade, int anchorGrade, int superstar) {
        isP2PCall = true;
        BaseRtcInfo iq = new BaseRtcInfo(call, "SessionRequest");
        iq.setType(IQ.Type.set);
        iq.setOsType("android");
        iq.setVersionCode("" + getVersionCode(mContext));
        iq.setPkgName(getPackageName(mContext));
        new StringBuilder().append("send p2p call iq id is ").append(iq.getStanzaId());
        call.setSid(iq.getStanzaId());
        iq.setSid(iq.getStanzaId());
        iq.setUserGrade(userGrade);
        iq.setAnchorGrade(anchorGrade);
        iq.setSuperstar(superstar);
        XMPPCallManager.shared().addToCallList(call);
        sendCallIq(iq);
    }

    /**
     * 获取包名.
     *
     * @return PackageName
     */
    public String getPackageName(Context context) {
        if (context == null) {
            return "";
        }
        return context.getPackageName();
    }

    /**
     * 获取版本号.
     *
     * @return VersionCode
     */
    public int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Synchronized on the manager, the same lock under which the list is changed;
     * any exception during the scan, for example a null sid, gives null.
     */
    public synchronized Call getCallById(String sid) {
        if (!TextUtils.isEmpty(sid)) {
            for (int i = 0; mCallList != null && i < mCallList.size(); i++) {
                try {
                    if (mCallList.get(i).getSid().equals(sid)) {
                        return mCallList.get(i);
                    }
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Builds a WebRTCContent IQ without a sequence number, or returns null when the sid matches no
     * call.
     */
    private BaseRtcInfo buildRtcMsg(RtcTrsMsg m) {
        Call call = getCallById(m.getSid());
        BaseRtcInfo iq = null;
        if (call != null) {
            iq = new BaseRtcInfo(call, "WebRTCContent");
            iq.setmRtcJid(m.getPeerid());
            iq.setmRtcMsg(m.getMessage());
            iq.setType(IQ.Type.set);
        }
        return iq;
    }


    /**
     * Numbers outgoing WebRTC content per call by pre-incrementing mSendNo. With isErrCheckEnable,
     * only a message numbered -1 gets a new number (mSendNo 4 becomes 5 and the message gets 5); a
     * message that already has a number keeps it and leaves mSendNo unchanged. The receiving side
     * orders messages by this number in findMsg. Unknown or ended calls send nothing.
     */
    public void sendRtcMsgWithNo(RtcTrsMsg m) {
        Call call = getCallById(m.getSid());
        if (call != null && !call.isCallEnded()) {
            if (isErrCheckEnable) {
                if (m.getmMsgNo() == -1) {
                    call.mSendNo++;
                    m.setmMsgNo(call.mSendNo);
                }

                try {
                    JSONObject postMessage = new JSONObject(m.getMessage());
                    String type = postMessage.getString("type");
                    if (type.equals("stream-type")) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This path posts MSG_TRAN_RTC_IQ, which sends through sendRtcIq; the other path
                // goes through sendCallIq and sendCallIqEx.
                Message msg = new Message();
                msg.what = MSG_TRAN_RTC_IQ;
                if (isP2PCall) {
                    BaseRtcInfo iq = new BaseRtcInfo(call, "WebRTCContent");
                    iq.setmRtcJid(m.getPeerid());
                    iq.setmRtcMsg(m.getMessage());
                    iq.setmRtcMsgNo(m.getmMsgNo());
                    iq.setType(IQ.Type.set);
                    msg.obj = iq;
                } else {
                    MatchBaseRtcInfo iq = new MatchBaseRtcInfo(call, "WebRTCContent");
                    iq.setmRtcJid(m.getPeerid());
                    iq.setmRtcMsg(m.getMessage());
                    iq.setmRtcMsgNo(m.getmMsgNo());
                    iq.setType(IQ.Type.set);
                    msg.obj = iq;
                }
                if (mHandler != null) {
                    mHandler.sendMessage(msg);
                }
            } else {
                // Without the check, every message is renumbered, including one that already had a
                // number.
                call.mSendNo++;
                m.setmMsgNo(call.mSendNo);
                if (isP2PCall) {
                    BaseRtcInfo iq = new BaseRtcInfo(call, "WebRTCContent");
                    iq.setmRtcJid(m.getPeerid());
                    iq.setmRtcMsg(m.getMessage());
                    iq.setmRtcMsgNo(m.getmMsgNo());
                    iq.setType(IQ.Type.set);
                    sendCallIq(iq);
                } else {
                    MatchBaseRtcInfo iq = new MatchBaseRtcInfo(call, "WebRTCContent");
                    iq.setmRtcJid(m.getPeerid());
                    iq.setmRtcMsg(m.getMessage());
                    iq.setmRtcMsgNo(m.getmMsgNo());
                    iq.setType(IQ.Type.set);
                    sendCallIq(iq);
                }
            }
        }
    }



    /**
     * Signalling sent to this user: a call offer registers a ringing call and checks it, the
     * other actions go to the matching handle step of their call.
     */
    public void handleRtcIq(BaseRtcInfo iq) {
        String sid = iq.getSid();
        String action = iq.getAction();
        // An IQ without an action or a sid is dropped.
        if (action == null || sid == null) {
            return;
        }
        switch (action) {
            case "SessionRequest": {
                // A repeated SessionRequest for a sid already listed is ignored; a new one becomes
                // a P2P video call with this side as callee, registered before the CallCheck reply
                // is posted.
                if (getCallById(sid) == null) {
                    Call call = new Call(iq.getCaller(), iq.getCallee(), Call.CallType.P2P, Call.CallStreams.VIDEO, "xmpp");
                    call.setCallRole(Call.CallRole.P2P_CALLEE);
                    call.setSid(sid);
                    addToCallList(call);
                    sendCallCheck(sid);
                }
            }
            break;
            case "CallAccept":
                handleIceServer(sid);
                break;
            case "CallReject":
                handleCallEnd(sid, "peer_reject", null);
                break;
            case "CallCancel":
            // Both cancel actions end the call with reason peer_cancel.
            case "ChatCancel":
                handleCallEnd(sid, "peer_cancel", null);
                break;
            case "SessionTerminate":
                handleRtcTerminate(sid);
                break;
            case "SessionFail":
                handleRtcFailed(sid);
                break;
            case "WebRTCContent":
                // Rebuilt as an RtcTrsMsg so that incoming content goes through the
                // sequence-ordered queue.
                handleRtcMsgWithNo(new RtcTrsMsg(sid, iq.getmRtcJid(), iq.getmRtcMsg(), iq.getmRtcMsgNo()));
                break;
            case "Recognition":
                handleFaceRecognition(sid, iq.isFaceHas());
                break;
            case "Blur":
            case "BlurCancel":
                handleCallBlur(sid, "Blur".equals(action));
                break;
            case "VipChat":
                handleVipCall(iq);
                break;
            // Unlisted actions are ignored.
            default:
                break;
        }
    }
}
