/*
 * Hosts a web page where the payer enters their details before a payment. initViews needs
 * "payload" and "sku" intent extras. It builds the view model from the intent, wires two JS bridge
 * objects and a GameClient into the WebView, and loads the page once a payment token arrives. Back
 * navigation walks web history first, then asks for confirmation when the page config is mandatory
 * and nothing is filled. finish packs reason, user_info and a boolean "result" into the result
 * intent, choosing the code from cancellation, the mandatory flag and the filled state.
 */
package com.galtavik.happy.module.billing.ui.userinfo;

import com.galtavik.happy.databinding.UserInfoWebviewLayoutBinding;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.dialog.DialogManager;
import com.galtavik.happy.module.game.Detachable;
import com.galtavik.happy.module.game.GameClient;
import com.galtavik.happy.module.game.GameError;
import com.galtavik.happy.module.game.GameWebHelper;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.UIHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import jsbridge.JsCallback;
import jsbridge.JsInteractive;
import payerinfo.ExitConfirmDialog;
import payerinfo.FillUserInfoViewModel;
import payerinfo.UserInfoInteractive;
import payerinfo.UserInfoView;

public class FillUserInfoActivity extends MiVideoChatActivity<UserInfoWebviewLayoutBinding> implements UserInfoView, JsCallback, GameClient.Listener, DialogManager.Listener {
    /**
     * Has the same value as RESULT_CANCELED, so callers tell these cases apart by the "result"
     * extra.
     */
    public static final int NO_RESULT = 0;
    /**
     * Insertion-ordered bridge objects keyed by the names handed to setupWebView; the same values
     * are detached in onDestroy.
     */
    public final LinkedHashMap<String, Detachable> jsInterfaces = new LinkedHashMap<>();
    public FillUserInfoViewModel viewModel;
    public GameClient gameInteractive;
    public ExitConfirmDialog exitDialog;
    /**
     * Set only when the exit dialog is confirmed; it makes finish report RESULT_CANCELED.
     */
    public boolean resultCancelled = false;

    public FillUserInfoActivity() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.user_info_webview_layout;
    }

    @Override
    public final void initViews() {
        // Without both extras the activity closes before any view setup.
        if (getIntent() == null || !getIntent().hasExtra("payload") || !getIntent().hasExtra("sku")) {
            finish();
            return;
        }

        if (getIntent() == null) {
            finish();
        } else {
            viewModel = ViewModelProviders.of(this).get(FillUserInfoViewModel.class);
            viewModel.initFromIntent(getIntent());
        }
        // Paired with unregister in onDestroy.
        DialogManager.getInstance().register(this);
        binding.toolbar.tvTitle.setText(R.string.payer_information);
        binding.toolbar.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        binding.toolbar.tvTitle.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        binding.toolbar.ivBack.setImageResource(R.drawable.ic_payment_back);
        binding.toolbar.ivBack.setImageTintList(null);
        // In right-to-left layouts the back arrow is turned 180 degrees so it points the right
        // way.
        binding.toolbar.ivBack.setRotation(UIHelper.isRTL(this) ? 180f : 0f);
        binding.toolbar.rightButton.setVisibility(View.INVISIBLE);
        binding.toolbar.ivBack.setOnClickListener(v -> onBackPressed());

        UIHelper.fixStatusBar(binding.statusBarView);
        // The loading view stays visible until onGameLoaded or onGameError hides it.
        binding.loadingView.getRoot().setVisibility(View.VISIBLE);
        UserInfoInteractive userInfoInteractive = new UserInfoInteractive(this);
        JsInteractive jsInteractive = new JsInteractive(this);
        jsInterfaces.put("userInfoInteractive", userInfoInteractive);
        jsInterfaces.put("jsInteractive", jsInteractive);
        gameInteractive = new GameClient(this);
        GameWebHelper.setupWebView(binding.webView, jsInterfaces, null, gameInteractive);
        // Every new token value reloads the page with a URL built from that token.
        viewModel.paymentToken.observe(this, token -> binding.webView.loadUrl(viewModel.pageUrl(token)));

        // The requested token arrives through the paymentToken observer registered just above,
        // tied to this activity's lifecycle.
        viewModel.requestPaymentToken(bindToLifecycle());
    }

    public final void showExitDialog() {
        // Any earlier dialog is dismissed first so only one stays open; failures from dismissing
        // are ignored.
        try {
            if (exitDialog != null) {
                exitDialog.dismiss();
            }
        } catch (Exception ignore) {
        }
        exitDialog = new ExitConfirmDialog(this, () -> {
            resultCancelled = true;
            finish();
        });
        exitDialog.show();
        Bundle bundle = viewModel.bundle;
        AnalyticsEvents.logSdkResult("event_payment_user_info_exit_dialog_show", "show", null, bundle);
    }

    @Override
    public final void onBackPressed() {

        // With no binding there is no WebView to consult, so default back handling applies.
        if (binding == null) {
            super.onBackPressed();
            return;
        }
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            // A null page config counts as optional, so back just leaves.
            boolean isMandatory = viewModel.pageConfig != null && viewModel.pageConfig.isMandatory;
            if (isMandatory && !viewModel.filled) {
                showExitDialog();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DialogManager.getInstance().unregister(this);
        if (gameInteractive != null) {
            // Cleared so GameClient callbacks arriving after destruction no longer reach this
            // activity.
            gameInteractive.listener = null;
        }
        if (binding == null) {
            return;
        }
        WebView mWebView = binding.webView;
        // The WebView and every bridge object are handed over for detaching from the parent.
        UIHelper.fixWebViewLeak(mWebView, (ViewGroup) mWebView.getParent(), jsInterfaces.values()
                .toArray(new Detachable[0]));
    }

    @Override
    @Deprecated
    public final void onEvent(String type, Map<String, String> map) {
    }

    @Override
    public final String getPaymentToken() {
        // This is the token's current value and is null until the token request has produced one.
        return viewModel.paymentToken.getValue();
    }

    @Override
    public final void onGameLoaded(String url) {
        hideLoading(url);
    }

    @Override
    public final void onGameError(GameError error) {
        hideLoading(null);
    }

    @Override
    public final void onUserInfoFilled(Bundle userInfo) {
        // Posted to the UI thread so the view model is updated on the main thread whatever thread
        // the bridge calls from.
        runOnUiThread(() -> viewModel.setFilled(userInfo));
    }

    @Override
    public final void onUserInfoRefused(String emptyField) {
        // The name of the empty field is not used; a fixed payer-information toast is shown.
        runOnUiThread(() -> Toast.makeText(this, R.string.payer_information, Toast.LENGTH_SHORT).show());
    }

    @Override
    public final void onClose() {
        finish();
    }

    @Override
    public final void showLoading(String message) {
        if (binding != null) {
            binding.loadingView.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideLoading(String message) {
        if (binding != null) {
            binding.loadingView.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBack() {
        // Applies the same mandatory rule as onBackPressed but skips web history and finishes
        // instead of using default back handling.
        boolean isMandatory = viewModel.pageConfig != null && viewModel.pageConfig.isMandatory;
        if (isMandatory && !viewModel.filled) {
            showExitDialog();
        } else {
            finish();
        }
    }

    @Override
    public final void finish() {
        // Worked cases: confirmed exit gives result false and RESULT_CANCELED. Mandatory and
        // unfilled gives false with NO_RESULT, mandatory and filled gives true with RESULT_OK, and
        // optional gives true with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("reason", viewModel.reason);
        intent.putExtra("user_info", viewModel.userInfo);
        if (resultCancelled) {
            intent.putExtra("result", false);
            setResult(RESULT_CANCELED, intent);
        } else {
            boolean isMandatory = viewModel.pageConfig != null && viewModel.pageConfig.isMandatory;
            if (isMandatory) {
                intent.putExtra("result", viewModel.filled);
                setResult(viewModel.filled ? RESULT_OK : NO_RESULT, intent);
            } else {
                intent.putExtra("result", true);
                setResult(RESULT_OK, intent);
            }
        }
        super.finish();
    }

}
