/*
 * Shows a paid-unlock prompt for a chat message, priced from the UnlockMessageModel passed in its
 * arguments. Tapping the frame sends the unlock request at once when the gem balance covers the
 * price. Otherwise it opens a recharge dialog, and a successful result from that dialog triggers
 * the same request. requestUnlock disables the frame during the call, deducts the price locally on
 * success and reports the outcome to an optional UnlockListener. Dismissing the dialog disposes
 * any pending request.
 */
package com.galtavik.happy.module.chat.content.chatroom;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.FrameOverlayBinding;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.BillingCallback;
import com.galtavik.happy.module.billing.coin.RechargeDialogFragment;
import com.galtavik.happy.module.chat.model.UnlockMessageModel;
import com.galtavik.happy.module.live.fragment.VideoChatDialogFragment;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.UIHelper;

/**
 * Create this through newInstance, which stores the model and root under the keys that
 * onCreateView reads back.
 */
public final class UnlockMessageDialog extends VideoChatDialogFragment {
    private FrameOverlayBinding binding;
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Optional callback set by the owner; both outcome calls are skipped while it is null.
     */
    UnlockListener listener;
    UnlockMessageModel messageModel;
    /**
     * Source tag handed to RechargeDialogFragment when the balance is too low; it is the empty
     * string when the arguments carry no root.
     */
    String root;

    public interface UnlockListener {
        void onUnlockFailed();

        void onUnlockSuccess();
    }

    /**
     * Arguments are used instead of constructor fields so the model and root survive fragment
     * re-creation; the model must be Parcelable to fit in the Bundle.
     */
    public static UnlockMessageDialog newInstance(UnlockMessageModel model, String root) {
        UnlockMessageDialog fragment = new UnlockMessageDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("unlock_message_model", model);
        bundle.putString("root", root);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fr, container, false);
        this.root = getArguments().getString("root", "");
        this.binding.image.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                UnlockMessageDialog.this.dismiss();
            }
        });
        // Created anew with each view so that onDismiss always has a container to dispose;
        // requestUnlock adds every request to it.
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        if (getArguments() != null) {
            this.messageModel = (UnlockMessageModel) getArguments().getParcelable("unlock_message_model");
            // Without a model the view is still returned, but it has no frame click handler, its
            // labels stay as inflated and no window styling is applied.
            if (this.messageModel != null) {
                AnalyticsEvents.logUnlockMessageShow(this.messageModel);
                // A type of "private_img" selects string x1 and any other type selects x2; both,
                // and the label below, format the same integer price, so a price of 20 puts 20
                // into each text.
                this.binding.subLabel.setText(TextUtils.equals(this.messageModel.type, "private_img") ? getString(R.string.x1, Integer.valueOf(this.messageModel.price)) : getString(R.string.x2, Integer.valueOf(this.messageModel.price)));
                this.binding.label.setText(getString(R.string.x0, Integer.valueOf(this.messageModel.price)));
                this.binding.frame.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View v) {
                        // Unlock right away when the balance covers the price, otherwise offer a recharge first
                        if (AccountManager.getInstance().hasGemsAtLeast(UnlockMessageDialog.this.messageModel.price)) {
                            UnlockMessageDialog.this.requestUnlock();
                            return;
                        }
                        RechargeDialogFragment rechargeDialog = RechargeDialogFragment.newInstance("unlock_message", UnlockMessageDialog.this.root);
                        // Only a positive recharge result retries the unlock, and it does so
                        // without checking the balance again; onComplete does nothing.
                        rechargeDialog.billingSession = new BillingCallback() {
                            public final void onComplete() {
                            }

                            public final void onResult(boolean isResultOk) {
                                if (isResultOk) {
                                    UnlockMessageDialog.this.requestUnlock();
                                }
                            }
                        };
                        rechargeDialog.show(UnlockMessageDialog.this.getFragmentManager(), "tag_purchase_private_video");
                    }
                });
                applyDialogWindow();
            }
        }
        return this.binding.getRoot();
    }

    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The width is the screen width less 40 dp on each side, and -2 is WRAP_CONTENT for
            // the height; a 1080 px screen at density 3 gives 1080 - 2 * 120 = 840 px.
            dialog.getWindow().setLayout(UIHelper.getScreenWidth(MiApp.getInstance()) - (com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(40.0f) * 2), -2);
        }
    }

    /**
     * Runs from the direct tap path and from the recharge callback; the loading indicator stays up
     * until one of the two callbacks hides it.
     */
    final void requestUnlock() {
        showLoading();
        // Disabled so further taps cannot start a second request while this one is pending; only
        // onFail re-enables it, because success dismisses the dialog.
        this.binding.frame.setEnabled(false);
        this.disposables.add(ApiProvider.requestUnlockMessage(this.messageModel, new ApiCallback() {
            public final void onSuccess(Object obj) {
                VCProto.UnlockPrivateResponse unlockPrivateResponse = (VCProto.UnlockPrivateResponse) obj;
                AnalyticsEvents.logUnlockMessageResult(UnlockMessageDialog.this.messageModel, true, null);
                UnlockMessageDialog.this.hideLoading();
                UnlockMessageDialog.this.dismiss();
                new StringBuilder("requestUnlockMessage success: ").append(unlockPrivateResponse);
                // The local balance drops by the price only after the server confirms, which keeps
                // hasGemsAtLeast accurate for the next unlock attempt.
                AccountManager.getInstance().consumeGems((long) UnlockMessageDialog.this.messageModel.price);
                if (UnlockMessageDialog.this.listener != null) {
                    UnlockMessageDialog.this.listener.onUnlockSuccess();
                }
            }

            public final void onFail(String msg) {
                AnalyticsEvents.logUnlockMessageResult(UnlockMessageDialog.this.messageModel, false, msg);
                UnlockMessageDialog.this.hideLoading();
                UnlockMessageDialog.this.binding.frame.setEnabled(true);
                if (UnlockMessageDialog.this.listener != null) {
                    UnlockMessageDialog.this.listener.onUnlockFailed();
                }
            }
        }));
    }

    /**
     * Disposing here drops the request subscription added in requestUnlock; an RxJava
     * CompositeDisposable also disposes anything added to it after this point.
     */
    public final void onDismiss(DialogInterface dialog) {
        this.disposables.dispose();
        super.onDismiss(dialog);
    }
}
