/*
 * Maps a channel name string to a PaymentChannel implementation. The four GPAY names build a
 * GPayMethod with the matching list from PaymentChannelManager's response and the short name that
 * channelNames also holds. GOOGLE, PAYTM and CODA build their own method types, and any other name
 * yields null. Every case except GOOGLE reads the shared manager's response at call time, so the
 * response must be loaded before createChannel is called.
 */
package com.galtavik.happy.module.billing.coin.item;

import android.content.Context;

import com.galtavik.happy.module.billing.coin.pre.PaymentChannel;
import com.galtavik.happy.module.billing.coin.pre.PaymentChannelManager;
import com.galtavik.happy.module.billing.coin.pre.methods.CodaPayMethod;
import com.galtavik.happy.module.billing.coin.pre.methods.GPayMethod;
import com.galtavik.happy.module.billing.coin.pre.methods.GoogleMethod;
import com.galtavik.happy.module.billing.coin.pre.methods.PayTmMethod;

import java.util.HashMap;

/**
 * Channel Factory
 */

public final class PaymentChannelFactory {

    /**
     * The keys are the GPAY names that createChannel accepts, and the values are the short names
     * it passes to GPayMethod.
     */
    public static HashMap<String, String> channelNames = new HashMap<>(4);
    static {
        channelNames.put("GPAY_HAVALE", "havale");
        channelNames.put("GPAY_GPAY", "gpay");
        channelNames.put("GPAY_KREDIKARTI", "krediKarti");
        channelNames.put("GPAY_EPIN", "mobilOdeme");
    }

    public static PaymentChannel createChannel(Context context, String name) {
        // A null name throws NullPointerException here, because a switch on a String dereferences
        // it.
        switch (name) {
            case "GPAY_HAVALE":
                return new GPayMethod(context,
                        PaymentChannelManager.getInstance().response.gpayHavales, "havale");
            case "GPAY_KREDIKARTI":
                return new GPayMethod(context,
                        PaymentChannelManager.getInstance().response.gpayKredis, "krediKarti");
            case "GPAY_EPIN":
                return new GPayMethod(context,
                        PaymentChannelManager.getInstance().response.gpayMobilOdemes, "mobilOdeme");
            case "GPAY_GPAY":
                return new GPayMethod(context,
                        PaymentChannelManager.getInstance().response.gpayInfos, "gpay");
            case "GOOGLE":
                return new GoogleMethod();
            case "PAYTM":
                return new PayTmMethod(context,
                        PaymentChannelManager.getInstance().response.paytmPayInfo);
            case "CODA":
                return new CodaPayMethod(PaymentChannelManager.getInstance().response.codaPayInfos, context);
            default:
        }
        // Reached only for unmatched names, so callers must handle a null result.
        return null;
    }
}
