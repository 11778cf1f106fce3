package com.galtavik.happy.module.billing.ui.webview;

import databinding.WebPaymentBinding;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.k_2;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.utility.UIHelper;

import clicks.BackClickListener;

import java.util.Locale;

import webpay.PaymentResultListener;
import webpay.WebPaymentFragment;
import helper.BillingUtils;

/**
 * Hosts a WebPaymentFragment for one payment URL and reports the outcome to the caller through
 * setResult codes: 2 for a missing URL or the toolbar back button, 4 for a confirmed cancel, 0
 * from finishWithCancel.
 */
public class WebPaymentActivity extends AppCompatActivity implements PaymentResultListener {

    public static final int DEFAULT_CODE = 0;

    public WebPaymentBinding binding;
    public Bundle extraBundle;
    public String url;

    public AlertDialog cancelDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is cleared so the payment page can be captured in screenshots and shown in
        // the recents preview; getWindow can be null before attachment.
        if (this.getWindow() != null) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        Intent intent = getIntent();
        if (intent != null) {
            extraBundle = intent.getBundleExtra("extra_bundle");
            if (extraBundle != null && extraBundle.containsKey("EXTRA_URL")) {
                url = extraBundle.getString("EXTRA_URL");
            }
        }
        // Without a URL there is nothing to load, so the activity finishes with code 2 before
        // inflating any layout; binding stays null on this path.
        if (TextUtils.isEmpty(url)) {
            finishWithResult(2, extraBundle);
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.web_payment_layout);
        UIHelper.fixStatusBar(binding.toolbar.d);
        binding.toolbar.title.setText("Payments");
        binding.toolbar.action.setVisibility(View.INVISIBLE);
        // The toolbar back arrow finishes with code 2 directly, unlike the system back press,
        // which asks for confirmation first.
        binding.toolbar.back.setOnClickListener(new BackClickListener(this, 2));

        Bundle arguments = new Bundle();
        arguments.putString("EXTRA_URL", url);
        arguments.putBoolean("EXTRA_SHOW_PROGRESS", false);
        // No extra data is passed to the fragment; the key is set with a null value.
        arguments.putByteArray("extra_data", null);
        Fragment fragment = new WebPaymentFragment();
        fragment.setArguments(arguments);
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.a_2 fragmentTransaction = android.support.v4.media.a_2.b(fragmentManager, fragmentManager);
        // The tag is always "fragment_tag_WebPaymentActivity"; Locale.US keeps the formatting
        // independent of the device locale.
        fragmentTransaction.e(R.id.fragment_container, fragment, String.format(Locale.US, "fragment_tag_%s", "WebPaymentActivity"), 1);
        fragmentTransaction.i();
    }

    @Override
    public final void onBackPressed() {
        showCancelDialog();
    }

    /**
     * Each call builds a new dialog and overwrites cancelDialog, so "No" dismisses only the most
     * recently shown dialog.
     */
    public final synchronized void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(WebPaymentActivity.this, android.R.style.Theme_Material_Dialog_Alert);
        builder.setTitle("Cancel Transaction");
        builder.setMessage("Are you sure you want to cancel transaction");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // The confirm click can arrive after the activity is finishing, so the result is
                // set only while it is still alive.
                if (BillingUtils.isActivityAlive(WebPaymentActivity.this)) {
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
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.show();
    }

    /**
     * The caller's original extra bundle is returned under "extra_data" so it can match the result
     * to its request; with a null bundle the intent carries no extras.
     */
    public final void finishWithResult(int resultCode, @Nullable Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtra("extra_data", bundle);
        }
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public final void finishWithCancel() {
        // The listener callbacks can arrive after the activity is gone; they are ignored then.
        if (!UIHelper.isValidActivity(this)) {
            return;
        }
        finishWithResult(0, extraBundle);
    }

    @Override
    public final void onPaymentError() {
        if (!UIHelper.isValidActivity(this)) {
            return;
        }
        // The error may be reported off the main thread, so the handling is posted to the UI
        // thread.
        runOnUiThread(new k_2(this, 5));
    }

}
