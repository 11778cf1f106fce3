/*
 * Shows a non-cancelable prompt when coins run out and logs a show event. The button logs a click,
 * opens MiBuyCoinActivity with "coins_insufficient" as both source values and closes the prompt;
 * the image only closes it.
 */
package com.galtavik.happy.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.ButtonImageTextBinding;
import com.galtavik.happy.module.billing.coin.MiBuyCoinActivity;
import com.galtavik.happy.module.track.AnalyticsEvents;

public final class InsufficientCoinsDialog {
    public static void show(Context context) {
        ButtonImageTextBinding buttonImageTextBinding = (ButtonImageTextBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dh, null, false);
        // Each call builds and shows a new dialog, so repeated calls stack copies.
        Dialog dialog = new AlertDialog.Builder(context).setView(buttonImageTextBinding.getRoot()).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        buttonImageTextBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dialog.dismiss();
            }
        });
        buttonImageTextBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AnalyticsEvents.logEvent("event_chatroom_coins_insufficient_click_paid");
                MiBuyCoinActivity.start(context, "coins_insufficient", "coins_insufficient");
                dialog.dismiss();
            }
        });
        dialog.show();
        // The show event is logged after show() returns.
        AnalyticsEvents.logEvent("event_chatroom_coins_insufficient");
    }
}
