/*
 * Binds one PaymentItem row: the checkbox from selected, the bonus badge, the icon, the title and
 * the bonus text. A click reports the row's adapter position to the listener.
 */
package com.galtavik.happy.module.billing.coin.pre;

import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.PaymentItemBinding;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public final class PaymentItemBinder extends BaseBindingItem<PaymentItem, PaymentItemBinding> {

  private boolean vip;
  ItemClickListener<Integer> itemListener;

  public PaymentItemBinder(ItemClickListener<Integer> listener, boolean vip) {
    super();
    this.vip = vip;
    this.itemListener = listener;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.jc;
  }

  @Override
  public final int getVariableId() {
    return 0;
  }

  @Override
  protected void bind(final BindingViewHolder<PaymentItemBinding> holder, PaymentItem item) {
    super.bind(holder, item);
    PaymentItemBinding binding = holder.binding;
    if (item.selected) {
      binding.cbSelected.setChecked(true);
    } else {
      binding.cbSelected.setChecked(false);
    }
    // A row flagged skipAnimation only gets its checkbox updated, and the flag is cleared so the
    // next bind draws the row fully.
    if (item.skipAnimation) {
      item.skipAnimation = false;
      return;
    }
    // The badge shows only for a positive bonus when the vip flag is off.
    if (item.bonus > 0 && !vip) {
      binding.bonusBadge.setVisibility(View.VISIBLE);
      binding.tvBonus.setVisibility(View.VISIBLE);
      binding.bonusBackground.setVisibility(View.VISIBLE);
    } else {
      binding.bonusBadge.setVisibility(View.GONE);
      binding.tvBonus.setVisibility(View.GONE);
      binding.bonusBackground.setVisibility(View.GONE);
    }
    binding.ivIcon.setImageResource(item.iconRes);
    binding.tvName.setText(item.title);
    binding.tvBonus.setText(String.valueOf("+" + item.bonus));
    binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The position is read at click time, so it follows later moves; it can be -1, which
        // PaymentDialog ignores.
        itemListener.onItemClick(holder.getAdapterPosition());
      }
    });
  }
}
