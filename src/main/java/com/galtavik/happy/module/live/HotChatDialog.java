/*
 * Builds the full-screen confirmation dialog for VIP chat invitations and requests, styling its
 * text with spans. createDialog picks strings and analytics event names by dialog type and
 * inflates the bound layout. It wires both buttons to log an event tagged with source and root,
 * report true or false to the callback, then dismiss. The dialog is returned unshown, so the
 * caller must show it.
 */
package com.galtavik.happy.module.live;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.DialogContentBinding;
import com.galtavik.happy.module.account.UnitPriceCache;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.ResponseCallback;

/**
 * 提示聊天的dialog
 */

public final class HotChatDialog {

    /**
     * SEND and RECEIVE types use different button labels and event names, and USER and ANCHOR
     * types use different message and title strings. REJECTED has no case in createDialog, which
     * returns null for it.
     */
    public enum HotChatDialogType {
        ANCHOR_SEND,
        ANCHOR_RECEIVE,
        USER_SEND,
        USER_RECEIVE,
        REJECTED
    }


    /**
     * Returns null for a null context, for an Activity that is no longer alive, or for any type
     * without a case below. The listener may be null; it receives true from the primary button and
     * false from the secondary one.
     */
    public static AlertDialog createDialog(Context context, HotChatDialogType type, String root, String jid, String source, ResponseCallback<Boolean> listener) {
        if (null == context) {
            return null;
        }

        if (context instanceof Activity) {
            if (!LiveHelper.isActivityAlive((Activity) context)) {
                return null;
            }
        }

        DialogContentBinding hotChatDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.e_, null, false);

        final SpannableStringBuilder tipText = getStyledString(R.string.y5);
        // The VIP chat price for this jid is formatted into coinAmount. That text is inserted into
        // the message, and highlightMention then searches for it to place its spans.
        int vipChatCoin = UnitPriceCache.getInstance().getUnitPrice(jid).vipChatPrice;
        String coinAmount = context.getString(R.string.xw, vipChatCoin);
        String negativeBt;
        String positiveBt;
        CharSequence messageText;
        String titleText;
        String negativeBtTracks;
        String positiveBtTracks;

        switch (type) {
            case USER_SEND:
                negativeBt = context.getString(R.string.lo);
                positiveBt = context.getString(R.string.d7);
                messageText = highlightMention(context, context.getString(R.string.wm, coinAmount), coinAmount);
                titleText = context.getString(R.string.wo);
                negativeBtTracks = "event_vip_chat_invite_dialog_click_cancel";
                positiveBtTracks = "event_vip_chat_invite_dialog_click_ok";
                break;

            case ANCHOR_SEND:
                negativeBt = context.getString(R.string.lo);
                positiveBt = context.getString(R.string.d7);
                messageText = highlightMention(context, context.getString(R.string.wj, coinAmount), coinAmount);
                titleText = context.getString(R.string.wl);
                negativeBtTracks = "event_vip_chat_invite_dialog_click_cancel";
                positiveBtTracks = "event_vip_chat_invite_dialog_click_ok";
                break;

            case USER_RECEIVE:
                negativeBt = context.getString(R.string.aw);
                positiveBt = context.getString(R.string.ti);
                messageText = highlightMention(context, context.getString(R.string.wm, coinAmount), coinAmount);
                titleText = context.getString(R.string.wn);
                negativeBtTracks = "event_vip_chat_ask_dialog_click_reject";
                positiveBtTracks = "event_vip_chat_ask_dialog_click_accept";
                break;

            case ANCHOR_RECEIVE:
                negativeBt = context.getString(R.string.aw);
                positiveBt = context.getString(R.string.ti);
                messageText = highlightMention(context, context.getString(R.string.wj, coinAmount), coinAmount);
                titleText = context.getString(R.string.wk);
                negativeBtTracks = "event_vip_chat_ask_dialog_click_reject";
                positiveBtTracks = "event_vip_chat_ask_dialog_click_accept";
                break;

            default:
                return null;
        }

        // Not cancelable, so back presses and outside taps do not close it. Only the two buttons
        // dismiss it, and each notifies the listener first.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.em)
                .setView(hotChatDialogBinding.getRoot())
                .setCancelable(false)
                .create();

        makeFullScreen(dialog);

        hotChatDialogBinding.setActionText(tipText);
        hotChatDialogBinding.setMessageText(messageText);
        hotChatDialogBinding.setTitleText(titleText);
        // The primary button carries the positive label and the secondary button the negative one,
        // matching the true and false callbacks below.
        hotChatDialogBinding.buttonLayout.setTitle(positiveBt);
        hotChatDialogBinding.buttonLayout.setSubtitle(negativeBt);

        // Copied into final locals so the anonymous listeners can capture them.
        final String finalPositiveBtTracks = positiveBtTracks;
        hotChatDialogBinding.buttonLayout.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.logTargetSourceEvent(finalPositiveBtTracks,
                        source, root);
                if (null != listener) {
                    listener.onResponse(true);
                }
                dialog.dismiss();
            }
        });

        final String finalNegativeBtTracks = negativeBtTracks;
        hotChatDialogBinding.buttonLayout.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.logTargetSourceEvent(finalNegativeBtTracks, source, root);
                if (null != listener) {
                    listener.onResponse(false);
                }
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Loads a string through the application context and colours the text between its first and
     * last double quotes.
     */
    public static SpannableStringBuilder getStyledString(int resId) {
        String tipText = MiApp.getInstance().getString(resId);
        return highlightQuoted(tipText);
    }

    /**
     * Colours the characters strictly between the first and last double quote and leaves the
     * quotes themselves plain. Example: for Tap "OK" now, openQuote is 4 and closeQuote is 7, so
     * the span covers indices 5 to 7, the word OK. Text without a quote is returned unstyled.
     */
    private static SpannableStringBuilder highlightQuoted(String originalString) {
        int closeQuote = originalString.lastIndexOf("\"");
        int openQuote = originalString.indexOf("\"");

        if (closeQuote >= 0 && openQuote >= 0) {
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(originalString);
            ForegroundColorSpan highlightSpan = new ForegroundColorSpan(Color.parseColor("#FFF54A6F"));
            spanBuilder.setSpan(highlightSpan, ++openQuote, closeQuote, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spanBuilder;
        } else {
            return new SpannableStringBuilder(originalString);
        }
    }

    /**
     * Styles the run from the first @ to the end of the coin amount: the amount is coloured, the
     * whole run is bold, and the @ is drawn as an icon. Example: in ab@ 20 cd with amount 20,
     * firstIndex is 2, secondIndex 4 and end 6, giving colour on 4–6, bold on 2–6 and the icon on
     * 2–3. Text without an @ is returned plain.
     */
    private static CharSequence highlightMention(final Context context, String originalString, String jewelAmount) {
        int firstIndex = originalString.indexOf("@");

        if (firstIndex >= 0) {
            int secondIndex = originalString.indexOf(String.valueOf(jewelAmount));
            int end = secondIndex + String.valueOf(jewelAmount).length();
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(originalString);

            ForegroundColorSpan highlightSpan = new ForegroundColorSpan(Color.parseColor("#FFF54A6F"));
            spanBuilder.setSpan(highlightSpan, secondIndex, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spanBuilder.setSpan(styleSpan, firstIndex, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            ImageSpan imageSpan = new ImageSpan(context, R.drawable.vj, ImageSpan.ALIGN_BOTTOM);
            spanBuilder.setSpan(imageSpan, firstIndex, firstIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            return spanBuilder;
        } else {
            return new SpannableString(originalString);
        }
    }


    /**
     * Stretches the dialog window to fill the screen. It copies the current attributes, sets width
     * and height to MATCH_PARENT and clears the decor view's padding. It also swaps the background
     * for an empty ColorDrawable so no default dialog frame or inset shows.
     */
    public static void makeFullScreen(AlertDialog dialog) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    }

}
