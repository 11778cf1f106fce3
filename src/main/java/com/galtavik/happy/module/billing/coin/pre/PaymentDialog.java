/*
 * Bottom-sheet picker that lists a PaymentFlow's channels for one SKU and starts payment with the
 * chosen one. showDialog hands the flow and SKU in as plain fields. onActivityCreated pushes the
 * SKU and fragment manager back into the flow, builds its channels if needed and shows them. Rows
 * and flow.channels share indexes, so the selected row index picks the channel to pay with. A
 * recharge broadcast closes the sheet, and closing without a completed payment calls
 * flow.onPaymentCanceled.
 */
package com.galtavik.happy.module.billing.coin.pre;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.PaymentDialogBinding;
import com.galtavik.happy.module.bi.PaymentHelper;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.billing.coin.pre.methods.GoogleMethod;
import com.galtavik.happy.module.dialog.SkuConfirmDialog;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;

public final class PaymentDialog extends BottomSheetDialogFragment implements View.OnClickListener {

  /**
   * flow and sku are not put in the arguments, so a fragment the system recreates has them null
   * and dismisses itself in onCreateView and onActivityCreated.
   */
  public static void showDialog(FragmentManager fm, SkuItem sku, String source, PaymentFlow flow) {
    if (fm == null) {
      return;
    }
    PaymentDialog dialog = new PaymentDialog();
    Bundle args = new Bundle();
    args.putString("source", source);
    dialog.setArguments(args);
    dialog.flow = flow;
    dialog.sku = sku;
    dialog.show(fm, "tag_pre_payment_dialog");
  }

  /**
   * super.show throws IllegalStateException once the host state is saved; the fallback then adds
   * the fragment with commitAllowingStateLoss, unless it is already added.
   */
  @Override
  public final void show(FragmentManager fm, String tag) {
    try {
      super.show(fm, tag);
    } catch (IllegalStateException e) {
      if (!isAdded()) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
      }
    }
  }

  private MultiTypeAdapter adapter;
  /**
   * Set when the purchase succeeded or was handed off; onDismiss skips the cancel fallback when it
   * is true.
   */
  private boolean paymentDone;
  /**
   * Indexes both adapter.items and flow.channels; it starts at 0, matching the first row that
   * buildChannels marks as selected.
   */
  private int selectedIndex;
  private PaymentDialogBinding binding;
  private PaymentFlow flow;
  /**
   * True while a channel shows its loading view; selection changes are ignored meanwhile.
   */
  private boolean loading;
  private String source;
  private boolean reported;
  private SkuItem sku;

  /**
   * Closes the sheet on any recharge result broadcast and marks a successful one as paid, so the
   * dismissal is not treated as a cancel.
   */
  private BroadcastReceiver resultReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (getActivity() == null || getActivity().isFinishing()) {
        return;
      }
      dismissAllowingStateLoss();
      if (PaymentHelper.getInstance().isRechargeSuccess(intent)) {
        paymentDone = true;
      }
    }
  };

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.jb, container, false);
    if (flow == null || sku == null) {
      dismissAllowingStateLoss();
    } else {
      adapter = new MultiTypeAdapter();
      // The SkuItem.isVipForever flag makes the binder hide the bonus badges.
      adapter.register(PaymentItem.class, new PaymentItemBinder(selectListener, SkuItem.isVipForever(sku)));
      binding.btnPay.setOnClickListener(this);
      binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
      binding.recyclerView.setAdapter(adapter);
      // Any exception here is swallowed, and the views keep their default text.
      try {
        binding.tvPrice.setText(sku.getPrice());
        if (SkuItem.isVipForever(sku)) {
          binding.tvCoins.setVisibility(View.GONE);
        }
      } catch (Exception ignored) {
      }
    }
    return binding.getRoot();
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (flow == null || sku == null) {
      dismissAllowingStateLoss();
      return;
    }
    source = getArguments().getString("source");
    flow.sku = sku;
    flow.fragmentManager = getFragmentManager();
    // Channels are built only if the flow has none yet, for example when prepareChannels did not
    // run first.
    if (flow.items.isEmpty()) {
      flow.buildChannels();
    }
    adapter.setItems(flow.items);
    // The summary starts from the first row, which is the preselected one.
    if (!adapter.items.isEmpty()) {
      PaymentItem item = (PaymentItem) adapter.items.get(0);
      updateSummary(item);
    }
    // Paired with the unregister call in onDismiss.
    PaymentHelper.getInstance().registerRechargeReceiver(resultReceiver);
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Logs the page-show event only once per dialog instance, even across several resumes.
    if (!reported) {
      reported = true;
      AnalyticsEvents.logSourceEvent("event_main_payment_page_show", source);
    }
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    PaymentHelper.getInstance().unregisterRechargeReceiver(resultReceiver);
    // Closing without a finished payment falls back to flow.onPaymentCanceled, which calls
    // PaymentHelper.payWithCoin. The flow reference is then dropped.
    if (flow != null && !paymentDone) {
      flow.onPaymentCanceled();
    }
    flow = null;
  }

  private ItemClickListener<Integer> selectListener = pos -> onItemSelected(pos);

  private void onItemSelected(Integer pos) {
    // pos is negative when the tapped row had no adapter position, such as -1 from
    // getAdapterPosition during a layout change.
    if (loading || pos < 0) {
      return;
    }
    selectedIndex = pos;
    // clear the previous selection
    for (int i = 0; i < adapter.items.size(); i++) {
      ((PaymentItem) adapter.items.get(i)).selected = false;
    }
    PaymentItem item = (PaymentItem) adapter.items.get(selectedIndex);
    item.selected = true;
    // A full refresh, so every row redraws its checkbox.
    adapter.notifyDataSetChanged();
    // update info
    updateSummary(item);
  }

  /**
   * With a bonus, it shows the count with a colored bonus suffix and the bonus layout: 100 coins
   * and a bonus of 20 give "100 +20". Otherwise it shows count plus bonus as one number, which is
   * just the count when the bonus is 0.
   */
  private void updateSummary(PaymentItem item) {
    if (item.bonus > 0) {
      String head = String.valueOf(sku.getCounts());
      String bonus = String.valueOf(" +" + item.bonus);
      setPriceText(head, bonus);
      binding.bonusLayout.setVisibility(View.VISIBLE);
    } else {
      binding.tvCoins.setText(String.valueOf(sku.getCounts() + item.bonus));
      binding.bonusLayout.setVisibility(View.GONE);
    }
  }

  private void setPriceText(final String head, final String bonus) {
    // For "100 +20", head has length 3, so the span covers indices 3 to 7, which is " +20".
    SpannableString spanString = new SpannableString(head + bonus);
    int color = getContext().getResources().getColor(R.color.cs);
    ForegroundColorSpan span = new ForegroundColorSpan(color);
    // color only the bonus part
    spanString.setSpan(span, head.length(), spanString.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    binding.tvCoins.setText(spanString);
  }

  @Override
  public final void onClick(View v) {
    // Only a click on view ny starts a payment; other ids do nothing.
    if (v.getId() == R.id.ny) {
      PaymentDialogCallback callback = new PaymentDialogCallback() {
        @Override
        public void showLoading() {
          loading = true;
          binding.loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void hideLoading() {
          loading = false;
          binding.loadingView.setVisibility(View.GONE);
        }
      };
      boolean dismiss = false;
      // selectedIndex is a valid channel index because buildChannels adds each channel together
      // with its row.
      PaymentChannel ch = flow.channels.get(selectedIndex);
      // The flow's orderId is passed to the channel as its source.
      ch.setSource(flow.orderId);
      ch.setExtra(flow.extra);
      AnalyticsEvents.logMainPaymentClick(flow.orderId, flow.sku.getProductId(), ch.getChannelType());
      // A GoogleMethod channel is handed off instead of started here, through flow.launcher when
      // set and otherwise through SkuConfirmDialog. The sheet then closes with paymentDone set, so
      // no cancel fallback runs.
      if (ch instanceof GoogleMethod) {
        if (flow.launcher != null) {
          // flow.context must be an Activity here, or the cast throws.
          flow.launcher.launchPurchase((Activity) flow.context, flow.sku, null);
        } else {
          SkuConfirmDialog.show(flow.context, flow.fragmentManager, flow.sku, flow.orderId, flow.extra);
        }
        dismiss = true;
      } else {
        // Other channels run their own flow and drive the loading view through the callback; the
        // sheet stays open.
        ch.startPayment(flow.sku, callback);
      }
      if (dismiss) {
        paymentDone = true;
        dismissAllowingStateLoss();
      }
    }
  }
}
