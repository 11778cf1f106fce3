/*
 * Shows a non-cancelable gift dialog on a transparent background. It has a close image and a
 * button that opens the billing screen with source "vip_gift" and then dismisses.
 */
package com.galtavik.happy.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.FourViewBinding;
import com.galtavik.happy.module.billing.vip.MiBillingActivity;

public final class VipGiftDialog {
    public static void show(Context context) {
        FourViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ey, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(binding.getRoot());
        final Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside taps do not close it, so the two listeners below are the only
        // way out. They are attached before show().
        dialog.setCancelable(false);

        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //前往充值
                MiBillingActivity.start(context, "vip_gift");
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
