/*
 * Pairs one SKU with a selection flag; the no-argument constructor leaves sku null and selected
 * true.
 */
package com.galtavik.happy.module.billing.vip;

import com.galtavik.happy.module.bi.SkuItem;

public final class VipSelection {
    public boolean selected = true;
    public SkuItem sku;

    public VipSelection() {
    }

    public VipSelection(SkuItem sku, boolean selected) {
        this.sku = sku;
        this.selected = selected;
    }
}
