/*
 * Lists the dialog's SKU items and sends each SkuItem to one of two binders: in-app SKUs under
 * 1200 months go to CoinVipAdapter, everything else to SkuAdapter. The dialog writes
 * purchasedMonth, and SkuAdapter reaches it through monthProvider, which returns the field's
 * current value on each call.
 */
package com.galtavik.happy.module.billing.vip;

import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.bi.iab.model.SkuType;
import com.galtavik.happy.module.billing.coin.CoinVipAdapter;
import com.galtavik.happy.module.billing.vip.item.SkuAdapter;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.adapter.multitype.ClassSelector;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;

import java.util.ArrayList;

public final class VipSkuAdapter extends MultiTypeAdapter {
    /**
     * -1 means no purchased subscription, matching what onSkuListLoaded writes when none is found.
     */
    int purchasedMonth = -1;

    //接口回调
    public interface PurchasedMonthProvider {
        int getPurchasedMonth();
    }

    private PurchasedMonthProvider monthProvider = () -> VipSkuAdapter.this.purchasedMonth;
    private ItemClickListener itemClickListener;

    public VipSkuAdapter(ItemClickListener itemClickListener) {
        super(new ArrayList<>());
        this.itemClickListener = itemClickListener;
        register(SkuItem.class)
                .to(
                        new SkuAdapter(this.itemClickListener, monthProvider),
                        new CoinVipAdapter(this.itemClickListener))
                .withClassSelector(new ClassSelector() {
                    @Override
                    public Class select(Object item) {
                        SkuItem skuItem = (SkuItem) item;
                        // An INAPP SKU of 0 months goes to CoinVipAdapter; an INAPP SKU of 1200
                        // months, or any SUBS SKU, goes to SkuAdapter.
                        if (skuItem.getType() == SkuType.INAPP && skuItem.getMonths() < 1_200) {
                            return CoinVipAdapter.class;
                        }
                        return SkuAdapter.class;
                    }
                });
    }
}
