/*
 * Coin store screen. start passes a source and a root string as extras. initViews reads root, sets
 * up the header and a one-column list, and creates a BillingManager with this activity as its
 * listener, tagged "buy_coins" and root, then starts it. Loaded coin SKUs go into CoinListAdapter
 * behind a blank first item. Each item row is built with this activity, whose onSubscribe forwards
 * a chosen SkuItem to the manager's onSkuClicked, and onDestroy releases the manager.
 */
package com.galtavik.happy.module.billing.coin;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.base.adapter.BaseListAdapter;
import com.galtavik.happy.base.adapter.SingleViewHolder;
import com.galtavik.happy.databinding.ChatHeaderBinding5;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.BillingManager;
import com.galtavik.happy.module.bi.PurchaseListener;
import com.galtavik.happy.module.bi.PurchaseVerifier;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.bi.SkuPlacement;
import com.galtavik.happy.module.bi.iab.model.BillingResult;
import com.galtavik.happy.module.bi.iab.model.SkuType;
import com.galtavik.happy.module.billing.LuckDrawManager;
import com.galtavik.happy.module.billing.coin.item.CoinNumberView;
import com.galtavik.happy.module.billing.coin.item.NewBuyCoinsView;
import com.galtavik.happy.module.billing.vip.item.SubscribeListener;
import com.galtavik.happy.module.dialog.FirstRushDialog;
import com.galtavik.happy.module.dialog.SkuConfirmDialog;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.UIHelper;

import java.util.List;
import java.util.Map;

public class MiBuyCoinActivity extends MiVideoChatActivity<ChatHeaderBinding5> implements PurchaseListener, SubscribeListener {

  /**
   * Extra key for the entry source, read only for the page-show analytics event.
   */
  private static String sourceExtra = "source";
  private BillingManager skuManager;
  private String rootName2;
  private CoinListAdapter coinAdapter;

  public static void start(Context context, String source, String root) {
    Intent intent = new Intent(context, MiBuyCoinActivity.class);
    intent.putExtra(sourceExtra, source);
    intent.putExtra("root", root);
    context.startActivity(intent);
  }

  @Override public void onStateChanged(boolean hasPaid) {

  }

  @Override public final int getLayoutId() {
    return R.layout.ad;
  }

  @Override public void initViews() {

    rootName2 = getIntent().getStringExtra("root");
    UIHelper.fixStatusBar(binding.header);
    coinAdapter = new CoinListAdapter();
    GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
    layoutManager.setSpanSizeLookup(new SingleSpanLookup());
    binding.header.setTargetName(getResources().getString(R.string.d4));
    binding.header.setBackImage(R.drawable.rv);
    binding.header.setTitleColor(getResources().getColor(R.color.h9));
    binding.messages.setAdapter(coinAdapter);
    binding.messages.setLayoutManager(layoutManager);
    binding.header.setBackground(getResources().getDrawable(R.drawable.g_));
    skuManager = new BillingManager(this, this);
    skuManager.source = "buy_coins";
    skuManager.setRoot(rootName2);
    skuManager.fragmentManager = getSupportFragmentManager();
    skuManager.start();

    AnalyticsEvents.logBillingPageShow(getIntent().getStringExtra(sourceExtra));
    // Observed with this activity as lifecycle owner, so updates stop after destroy; null values
    // are ignored, 0 or less hides the title, and e.g. 15 shows R.string.u7 formatted with "15%".
    LuckDrawManager.getInstance().gainCount.observe(MiBuyCoinActivity.this, new Observer<Integer>() {
      @Override public void onChanged(@android.support.annotation.Nullable Integer integer) {
        if (null != integer) {
          if (integer.intValue() <= 0){
            binding.title.setVisibility(View.GONE);
          } else {
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setText(getResources().getString(R.string.u7,integer+"%"));
          }


        }
      }
    });
  }

  @Override public void onSkuListLoaded(Map<Integer, List<SkuItem>> data) {
    // Only the COINS_STORE placement is used; other placements in the map are ignored, and a
    // missing list leaves the adapter as it was.
    List<SkuItem> skuList = data.get(SkuPlacement.COINS_STORE.value);
    if (skuList != null) {
      // Inserts a blank SkuItem at index 0 of the manager's own list to fill the header slot, so 5
      // SKUs become 6 items with SKUs at positions 1 to 5. Position 0 is drawn by CoinNumberView,
      // which is bound with null, so this item is never read.
      skuList.add(0, new SkuItem());
      coinAdapter.updateItems(skuList);
    }
  }

  @Override
  public void onPurchaseVerified(VCProto.IABVerifyResponse response, boolean success, SkuType skuType,
      com.android.billingclient.api.Purchase purchase) {
    // Refreshes the list only for a valid verification of an INAPP purchase with a purchase
    // present. A failure there also runs FirstRushDialog.checkAndShow and toasts R.string.sg,
    // while any other failure toasts R.string.sf.
    if (PurchaseVerifier.isValidResponse(response) && skuType == SkuType.INAPP && purchase != null) {
      coinAdapter.notifyDataSetChanged();
      if (!success) {
        FirstRushDialog.checkAndShow(this);
        UIHelper.showToast(getString(R.string.sg));
      }
    } else {
      if (!success) {
        UIHelper.showToast(getString(R.string.sf));
      }
    }
  }

  @Override public void onSkuItemLoaded(SkuItem skuItem) {
    // Opens the confirm dialog with the same "buy_coins" source and root given to the manager.
    SkuConfirmDialog.show(this, getSupportFragmentManager(), skuItem, "buy_coins", rootName2);
  }

  @Override public void onRestoreResult(BillingResult result) {

  }

  @Override public void onPurchasesRestored(BillingResult<Map<String, com.android.billingclient.api.Purchase>> result) {

  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (skuManager != null) {
      skuManager.release();
    }
    binding.countDown.removeRegister();
    AnalyticsEvents.logEvent("event_billing_page_close");
  }

  @Override public void onSubscribe(SkuItem item) {
    if (skuManager != null) {
      // Forwards an item chosen in a row to the manager; ignored if the manager was never created.
      skuManager.onSkuClicked(this, item);
    }
  }

  final class SingleSpanLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * Both branches give span 1, which in the one-column grid is the full width, so every row,
     * header included, spans the list.
     */
    @Override public int getSpanSize(int position) {
      if (position == 0) {
        return 1;
      }
      return 1;
    }
  }

  final class CoinListAdapter extends BaseListAdapter {
    private final int viewTypeHeader = 0, viewTypeItem = 1;

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      SingleViewHolder singleHolder = (SingleViewHolder) holder;
      // Dispatches on the view's class, not the view type; item rows read the SkuItem at this
      // position, while the header ignores items and binds null.
      if (singleHolder.itemView instanceof NewBuyCoinsView) {
        SkuItem skuItem = (SkuItem) items.get(position);
        NewBuyCoinsView coinsView = (NewBuyCoinsView) singleHolder.view;
        coinsView.bindDataByPosition(skuItem, position);
      } else if (singleHolder.itemView instanceof CoinNumberView) {
        CoinNumberView coinNumberView = (CoinNumberView) singleHolder.view;
        coinNumberView.bindData(null);
      }
    }

    @Override public int getItemCount() {
      return items.size();
    }

    /**
     * The header type gets a CoinNumberView; any other type gets a NewBuyCoinsView wired to this
     * activity.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == viewTypeHeader) {
        return new SingleViewHolder(new CoinNumberView(parent.getContext()));
      }

      return new SingleViewHolder(new NewBuyCoinsView(parent.getContext(), MiBuyCoinActivity.this));
    }

    @Override public int getItemViewType(int position) {
      if (position == 0) {
        return viewTypeHeader;
      }
      return viewTypeItem;
    }
  }
}
