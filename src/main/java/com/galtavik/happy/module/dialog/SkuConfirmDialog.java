/*
 * Shows a non-cancelable confirmation for a SKU. Its button starts PaymentHelper's coin payment
 * with the given fragment manager, SKU and source labels, then closes the dialog.
 */
package com.galtavik.happy.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.LearnMoreContainerBinding;
import com.galtavik.happy.module.bi.PaymentHelper;
import com.galtavik.happy.module.bi.SkuItem;

public final class SkuConfirmDialog {
    public static void show(Context context, final android.support.v4.app.FragmentManager host, final SkuItem skuItem, final String source, final String sourceDetail) {
        LearnMoreContainerBinding learnMoreContainerBinding = (LearnMoreContainerBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dz, null, false);
        final Dialog dialog = new AlertDialog.Builder(context).setView(learnMoreContainerBinding.getRoot()).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();
        learnMoreContainerBinding.learnMoreInclude.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The dialog closes as soon as payWithCoin returns, whatever the payment result.
                PaymentHelper.getInstance().payWithCoin(host, skuItem, source, sourceDetail);
                dialog.dismiss();
            }
        });
    }
}
