/*
 * Builds the live-room dialogs: a full-screen billing promotion, a confirm dialog, a count dialog
 * and a list of subscription items. It also provides reusable click listeners that close a dialog
 * and may run follow-up work. Each builder inflates a data-binding layout, creates an AlertDialog
 * around its root view, and wires the buttons so the dialog is dismissed before any passed-in
 * callback runs. showConfirmDialog and showCountDialog show their dialogs themselves, while
 * showLiveBillingDialog returns its dialog for the caller to show. SkuAdapter renders each SkuItem
 * row of the subscription list and reports taps back to the list's listener.
 */
package com.galtavik.happy.module.live;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.ConfirmDialogBinding;
import com.galtavik.happy.databinding.ImageButtonBinding;
import com.galtavik.happy.databinding.ImageTextButtonBinding;
import com.galtavik.happy.databinding.SaveMoneyBinding;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.billing.DismissManager;
import com.galtavik.happy.module.billing.VipSuccessAnimator;
import com.galtavik.happy.module.billing.vip.MiBillingActivity;
import com.galtavik.happy.module.dialog.FirstRushDialog;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;

public final class LiveDialogs {
    /**
     * Builds the full-screen billing promotion as non-cancelable, so the back key does not close
     * it and only the action button does.
     */
    public static AlertDialog showLiveBillingDialog(final Activity activity) {
        ImageTextButtonBinding imageTextButtonBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.ew, null, false);
        // The animator is loaded into the icon view here and stopped only from the action button
        // click, so the two steps stay paired with the dialog's lifetime.
        final VipSuccessAnimator vipSuccessAnimator = new VipSuccessAnimator(null, null);
        vipSuccessAnimator.loadInto(imageTextButtonBinding.icon);
        final AlertDialog dialog = new AlertDialog.Builder(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen).setView(imageTextButtonBinding.getRoot()).setCancelable(false).create();
        // getWindow can return null, so the background colour is applied only when a window
        // exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(MiApp.getInstance().getResources().getColor(R.color.ah)));
        }
        // Closes the dialog, stops the icon animation, and then passes the activity to
        // FirstRushDialog.checkAndShow, in that order.
        imageTextButtonBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                vipSuccessAnimator.stopAnimation();
                FirstRushDialog.checkAndShow(activity);
            }
        });
        return dialog;
    }

    /**
     * Shows a non-cancelable confirm dialog; onConfirm runs on confirm and onCancel on cancel, and
     * either may be null.
     */
    public static AlertDialog showConfirmDialog(Context context, final Runnable onConfirm, final Runnable onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.em);
        ConfirmDialogBinding confirmDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ei, null, false);
        final AlertDialog dialog = builder.setView(confirmDialogBinding.getRoot()).create();
        confirmDialogBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Dismisses first, so the callback runs with this dialog already closed; the
                // cancel button follows the same order.
                dialog.dismiss();
                LiveHelper.runIfNotNull(onConfirm);
            }
        });
        confirmDialogBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dialog.dismiss();
                LiveHelper.runIfNotNull(onCancel);
            }
        });
        // Because the dialog is non-cancelable, back presses and outside taps do nothing, and one
        // of the two buttons must be used.
        dialog.setCancelable(false);
        // show throws BadTokenException when the context's window token is no longer valid, for
        // example after the activity has finished. The exception is swallowed and the dialog is
        // still returned, unshown.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException unused) {
        }
        return dialog;
    }

    /**
     * Shows a dialog whose title is the plural string chosen by count i, with i also formatted
     * into it; for i = 1 an English resource picks its singular form. The action button dismisses
     * and then runs the optional runnable, while the icon only dismisses.
     */
    public static AlertDialog showCountDialog(Context context, int i, final Runnable runnable) {
        ImageButtonBinding imageButtonBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.eg, null, false);
        imageButtonBinding.subtitleText.setText(R.string.pc);
        imageButtonBinding.titleText.setText(context.getResources().getQuantityString(R.plurals.g, i, new Object[]{Integer.valueOf(i)}));
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.em).setView(imageButtonBinding.getRoot()).create();
        imageButtonBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dialog.dismiss();
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
        imageButtonBinding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Outside taps are ignored, but the dialog stays cancelable, so the back key still closes
        // it without running the runnable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Builds, without showing, the list of subscription items offered when a gift needs a
     * subscription. Picking an item closes the list and goes to the listener; "Learn more" opens
     * the billing screen.
     */
    public static AlertDialog createGiftListDialog(Activity activity, List<SkuItem> items, final ItemClickListener<SkuItem> listener) {
        // A RecyclerView created in code is the dialog's whole content view.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The items are copied into a new list of Object for the adapter.
        MultiTypeAdapter adapter = new MultiTypeAdapter(new ArrayList<Object>(items));
        // A one-element array lets the item listener, which is created before the dialog exists,
        // reach the dialog. dialog[0] is set below, before the dialog can be shown and tapped.
        final AlertDialog[] dialog = new AlertDialog[1];
        adapter.register(SkuItem.class, new SkuAdapter(new ItemClickListener<SkuItem>() {
            @Override
            public void onItemClick(SkuItem item) {
                dialog[0].dismiss();
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        }));
        list.setAdapter(adapter);
        // Both buttons get null listeners here. The negative button then simply dismisses the
        // dialog, and the positive one is rewired once the dialog is shown.
        dialog[0] = new AlertDialog.Builder(activity, R.style.em).setView(list)
                .setPositiveButton(R.string.gift_list_learn_more, null)
                .setNegativeButton(android.R.string.cancel, null).create();
        // getButton only returns the button once the dialog is shown, hence the show listener.
        // Setting the button view's own click listener replaces AlertDialog's handler, so tapping
        // Learn more opens billing without dismissing the list.
        dialog[0].setOnShowListener(d -> dialog[0].getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new LearnMoreClickListener(activity)));
        return dialog[0];
    }

    /**
     * Renders one SkuItem row of the gift list from the kw layout and passes taps to
     * clickListener, which may be null.
     */
    public static final class SkuAdapter extends BaseBindingItem {
        ItemClickListener<SkuItem> clickListener;

        /**
         * Both bind entry points cast their arguments and route to bindSkuItem, so either adapter
         * path renders the row the same way.
         */
        @Override
        public final void bind(BindingViewHolder bindingViewHolder, Object obj) {
            bindSkuItem(bindingViewHolder, (SkuItem) obj);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj) {
            bindSkuItem((BindingViewHolder) viewHolder, (SkuItem) obj);
        }

        public SkuAdapter(ItemClickListener<SkuItem> itemClickListener) {
            this.clickListener = itemClickListener;
        }

        @Override
        public final int getLayoutId() {
            return R.layout.kw;
        }

        @Override
        public final int getVariableId() {
            return 0;
        }

        /**
         * Lets the base class bind the item first, then sets the discount badge, title, price and
         * click handlers on the row binding.
         */
        private void bindSkuItem(BindingViewHolder<SaveMoneyBinding> bindingViewHolder, final SkuItem skuItem) {
            super.bind(bindingViewHolder, skuItem);
            SaveMoneyBinding saveMoneyBinding = bindingViewHolder.binding;
            // A discount of zero or less hides the badge. Otherwise, the percent shown is the
            // integer part of the discount times 100, modulo 100: 0.5 gives 50, and 1.25 gives 125
            // mod 100, which is 25.
            if (skuItem.getDiscount() <= 0.0f) {
                saveMoneyBinding.saveMoneyView.setVisibility(View.GONE);
            } else {
                saveMoneyBinding.saveMoneyView.setVisibility(View.VISIBLE);
                saveMoneyBinding.saveMoneyView.setText(MiApp.getInstance().getResources().getString(R.string.hs, new Object[]{Integer.valueOf((int) ((skuItem.getDiscount() * 100.0f) % 100.0f))}));
            }
            CharSequence title;
            // Without months, the title is just the item count; with months, it becomes the plural
            // month text with a styled tail.
            if (skuItem.getMonths() <= 0) {
                title = String.valueOf(skuItem.getCounts());
            } else {
                // For 12 months, the span start is 2 digits plus 1, index 3, so styling begins
                // after the number and the single character after it and runs to the end.
                SpannableString spannable = new SpannableString(MiApp.getInstance().getResources().getQuantityString(R.plurals.a, skuItem.getMonths(), new Object[]{Integer.valueOf(skuItem.getMonths())}));
                // Recolour and shrink the text after the month count
                spannable.setSpan(new ForegroundColorSpan(MiApp.getInstance().getResources().getColor(R.color.a8)), String.valueOf(skuItem.getMonths()).length() + 1, spannable.length(), 0);
                spannable.setSpan(new RelativeSizeSpan(0.46f), String.valueOf(skuItem.getMonths()).length() + 1, spannable.length(), 0);
                title = spannable;
            }
            saveMoneyBinding.titleView.setText(title);
            saveMoneyBinding.priceView.setText(skuItem.getPrice());
            // The price view and the whole row both report the same item, so a tap on either
            // selects it.
            saveMoneyBinding.priceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (SkuAdapter.this.clickListener != null) {
                        SkuAdapter.this.clickListener.onItemClick(skuItem);
                    }
                }
            });
            saveMoneyBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (SkuAdapter.this.clickListener != null) {
                        SkuAdapter.this.clickListener.onItemClick(skuItem);
                    }
                }
            });
        }
    }

    /**
     * Tells DismissManager that the dialog tagged LiveBillingDialog is closing, then dismisses it.
     */
    public static final class BillingDismissClickListener implements View.OnClickListener {
        final AlertDialog dialog;

        public BillingDismissClickListener(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            DismissManager.getInstance().notifyDismiss("LiveBillingDialog");
            this.dialog.dismiss();
        }
    }

    /**
     * Dismisses the dialog, then runs the callback if one was given.
     */
    public static final class DismissAndRunClickListener implements View.OnClickListener {
        final Runnable callback;
        final AlertDialog dialog;

        public DismissAndRunClickListener(AlertDialog dialog, Runnable runnable) {
            this.dialog = dialog;
            this.callback = runnable;
        }

        @Override
        public final void onClick(View view) {
            this.dialog.dismiss();
            if (this.callback != null) {
                this.callback.run();
            }
        }
    }

    /**
     * Only dismisses the dialog it was built with, so that dialog must not be null.
     */
    public static final class DismissClickListener implements View.OnClickListener {
        final AlertDialog dialog;

        public DismissClickListener(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            this.dialog.dismiss();
        }
    }

    /**
     * Holds the activity so that a click can start the billing screen with the source tag
     * Learn_more.
     */
    public static final class LearnMoreClickListener implements View.OnClickListener {
        final Activity activity;

        public LearnMoreClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            MiBillingActivity.start(this.activity, "Learn_more");
        }
    }
}
