/*
 * Handles incoming-call broadcasts for its MiWebRtcFragment: a call that XMPPCallManager marks for
 * rejection is logged and rejected, and any other is handed to the fragment.
 */
package com.galtavik.happy.module.live.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import analytics.Analytics;
import account.AccountManager;
import helper.BillingUtils;

import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

class MiWebRtcFragment$4 extends BroadcastReceiver {
    public final MiWebRtcFragment fragment;

    public MiWebRtcFragment$4(MiWebRtcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (TextUtils.equals("com.galtavik.rtc_action_callin", intent.getAction())) {
            String sid = intent.getStringExtra("call_sid");
            // The rejection is logged with the call's ref before the reject is sent.
            if (XMPPCallManager.shared().isNeedReject(sid)) {
                Analytics.logCallEvent(sid, "web_rtc_fragment", BillingUtils.getCallRef(sid), "anchor_connecting_with_other");
                XMPPCallManager.shared().sendCallReject(sid);
            } else {
                fragment.handleCallIn(sid);
            }
            // Unless the account state is 101, the broadcast is aborted so lower-priority
            // receivers of the ordered broadcast never see this call.
            if (AccountManager.getInstance().getState() != 101) {
                abortBroadcast();
            }
        }
    }
}
