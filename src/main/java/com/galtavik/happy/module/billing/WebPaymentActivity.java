/*
 * Opens a payment web page in a PaymentWebFragment and turns each way it can end into an activity
 * result. start packs the caller's bundle under "extra_bundle", onCreate takes the URL from it,
 * and every exit goes through finishWithResult, which hands that same bundle back under
 * "extra_data". Callbacks from the page first check LiveHelper.isActivityAlive and then act on the
 * UI thread; a paid or unpaid report also goes out as a recharge broadcast.
 */
package com.galtavik.happy.module.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.bi.PaymentHelper;
import com.galtavik.happy.module.live.LiveHelper;

import java.util.Locale;

/**
 * Hosts a PaymentWebFragment for one payment URL and reports the outcome to the caller through
 * setResult codes: 2 for a missing URL or the toolbar back button, 4 for a confirmed cancel, 0
 * from finishWithCancel. The page's result is also sent as the recharge result broadcast.
 */
public class WebPaymentActivity extends AppCompatActivity implements BillingStateListener {

    public static final int DEFAULT_CODE = 0;

    /**
     * The caller's bundle, handed back untouched on every exit; it stays null when the intent has
     * no "extra_bundle", and the result intent then carries no "extra_data".
     */
    public Bundle extraBundle;
    public String url;

    public AlertDialog cancelDialog;

    /**
     * A context that is not an Activity (an application or service context) can only start an
     * activity in a new task, hence FLAG_ACTIVITY_NEW_TASK for that case.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WebPaymentActivity.class);
        intent.putExtra("extra_bundle", bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getWindow() != null) {
            // Clearing FLAG_SECURE lets this window appear in screenshots and on non-secure
            // displays.
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        Intent intent = getIntent();
        if (intent != null) {
            extraBundle = intent.getBundleExtra("extra_bundle");
            // url stays null unless the bundle has "EXTRA_URL", so a missing bundle, a missing key
            // and an empty string all end in the check below.
            if (extraBundle != null && extraBundle.containsKey("EXTRA_URL")) {
                url = extraBundle.getString("EXTRA_URL");
            }
        }
        if (TextUtils.isEmpty(url)) {
            finishWithResult(2, extraBundle);
            // Returning here skips setContentView and the fragment transaction, so nothing is
            // shown before the activity finishes.
            return;
        }
        setContentView(R.layout.web_payment_layout);
        ((TextView) findViewById(R.id.title)).setText("Payments");
        // Unlike the system back key, the toolbar back button finishes at once with no
        // confirmation.
        findViewById(R.id.back).setOnClickListener(v -> finishWithResult(2, extraBundle));

        Bundle arguments = new Bundle();
        arguments.putString("EXTRA_URL", url);
        arguments.putBoolean("EXTRA_SHOW_PROGRESS", false);
        arguments.putByteArray("extra_data", null);
        Fragment fragment = new PaymentWebFragment();
        fragment.setArguments(arguments);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace rather than add, so after a recreation the restored fragment in the container is
        // swapped for a new one instead of two being stacked; the tag comes out as
        // "fragment_tag_WebPaymentActivity".
        fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment,
                String.format(Locale.US, "fragment_tag_%s", "WebPaymentActivity")).commit();
    }

    @Override
    public final void onBackPressed() {
        // The system back key never finishes directly; the user must confirm in the dialog.
        showCancelDialog();
    }

    /**
     * Each call builds a new dialog and overwrites cancelDialog, so the "No" handler dismisses
     * whichever dialog was stored last.
     */
    public final synchronized void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(WebPaymentActivity.this, android.R.style.Theme_Material_Dialog_Alert);
        builder.setTitle("Cancel Transaction");
        builder.setMessage("Are you sure you want to cancel transaction");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // The click can arrive after the activity has started finishing, so the result is
                // set only while it is still alive.
                if (LiveHelper.isActivityAlive(WebPaymentActivity.this)) {
                    finishWithResult(4, extraBundle);
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                cancelDialog.dismiss();
            }
        });
        cancelDialog = builder.create();
        // Touches outside do not close the dialog, but the back key still can, since it is left
        // cancelable.
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.show();
    }

    /**
     * The result intent is never null; the bundle is wrapped under "extra_data", which
     * WebViewChannelActivity reads in onActivityResult.
     */
    public final void finishWithResult(int resultCode, @Nullable Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtra("extra_data", bundle);
        }
        setResult(resultCode, intent);
        finish();
    }

    /** The page closed itself without a result. */
    @Override
    public final void onRetry() {
        if (!LiveHelper.isActivityAlive(this)) {
            return;
        }
        // The page calls in from the JavaScript thread, so the handling is posted to the UI thread.
        runOnUiThread(() -> finishWithResult(0, extraBundle));
    }

    /** The page reports whether the payment went through; it is broadcast as the recharge result. */
    @Override
    public final void onStateChanged(boolean paid) {
        if (!LiveHelper.isActivityAlive(this)) {
            return;
        }
        runOnUiThread(() -> {
            // The copy keeps "extra_result" out of extraBundle, which is returned to the caller
            // unchanged; paid true broadcasts "success" and finishes with RESULT_OK (-1), false
            // broadcasts "failed" and finishes with 0.
            Bundle result = extraBundle == null ? new Bundle() : new Bundle(extraBundle);
            result.putString("extra_result", paid ? "success" : "failed");
            PaymentHelper.sendRechargeResult(result);
            finishWithResult(paid ? RESULT_OK : 0, extraBundle);
        });
    }

}
