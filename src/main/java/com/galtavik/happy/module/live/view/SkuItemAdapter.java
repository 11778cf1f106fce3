/*
 * Binds one SkuItem into a card cell of a SelectableVipAdapter. The icon follows the item's
 * priority, and the count text colors any reward part. The footer shows a discount percentage or a
 * badge, the header background follows the adapter's selection, and an extra line shows any VIP
 * reward period. The card and its action button both report clicks to the same listener. The
 * parent captured in createViewHolder is used at bind time to size each card to half the parent's
 * height, less spacing.
 */
package com.galtavik.happy.module.live.view;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.StateButtonPanelBinding;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.mine.vip.SelectableVipAdapter;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import com.galtavik.happy.utility.AppUtils;

public final class SkuItemAdapter extends BaseBindingItem<SkuItem, StateButtonPanelBinding> {

    ItemClickListener<SkuItem> listener;

    public SkuItemAdapter(ItemClickListener<SkuItem> listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ia;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    /**
     * Holds the last parent passed to createViewHolder; bind reads it, so no height is fixed until
     * a holder has been created.
     */
    ViewGroup parentView;

    @Override
    public final BindingViewHolder<StateButtonPanelBinding> createViewHolder(final LayoutInflater inflater, final ViewGroup parent) {
        parentView = parent;
        return super.createViewHolder(inflater, parent);
    }

    @Override
    public final void bind(final BindingViewHolder<StateButtonPanelBinding> holder, final SkuItem item) {
        super.bind(holder, item);
        // Requires the owning adapter to be a SelectableVipAdapter; any other adapter type makes
        // this cast throw ClassCastException.
        final boolean isSelected = ((SelectableVipAdapter) getAdapter()).selection.isSelected(holder.getAdapterPosition());

        final StateButtonPanelBinding binding = holder.binding;

        ImageView iconView = binding.iconView;

        int resId;
        // Priority is shifted to zero-based: priority 1 picks the first drawable, 4 the fourth,
        // and any other value, such as 0 or 5, falls to the default.
        switch (item.getPriority() - 1) {
            case 0:
                resId = R.drawable.s_;
                break;
            case 1:
                resId = R.drawable.sa;
                break;
            case 2:
                resId = R.drawable.sb;
                break;
            case 3:
                resId = R.drawable.sc;
                break;
            default:
                resId = R.drawable.sd;
                break;
        }
        iconView.setImageResource(resId);

        TextView rightText = binding.rightText;
        if (item.getRewardCounts() <= 0) {
            rightText.setText(String.valueOf(item.getCounts()));
        } else {
            String countsText = MiApp.getInstance()
                    .getString(R.string.dt,
                            String.valueOf(item.getCounts()),
                            String.valueOf(item.getRewardCounts()));
            final SpannableString spanStr = new SpannableString(countsText);
            // The color starts one character past the base count, so with counts 100 and reward 20
            // it covers everything after the first four characters. This relies on the format
            // string beginning with the count and one separator.
            spanStr.setSpan(
                    new ForegroundColorSpan(MiApp.getInstance().getResources().getColor(R.color.b5)),
                    String.valueOf(item.getCounts()).length() + 1,
                    spanStr.length(),
                    0);
            rightText.setText(spanStr);
        }

        binding.actionButton.setText(item.getPrice());

        // Discount is a fraction: 0.25 shows as 25%, and the cast truncates, so 0.199 shows as
        // 19%. Exactly -1 shows the title badge instead; zero and other negatives hide the footer.
        if (item.getDiscount() > 0) {
            binding.footerLayout.setBackgroundResource(R.drawable.rc);
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.leftText.setVisibility(View.VISIBLE);

            final int percent = (int) (item.getDiscount() * 100);
            binding.subtitleText.setText(percent + "%");
        } else if (item.getDiscount() == -1) {
            binding.footerLayout.setBackgroundResource(R.drawable.ra);
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setVisibility(View.GONE);
            binding.leftText.setVisibility(View.GONE);
        } else {
            binding.footerLayout.setVisibility(View.GONE);
        }

        // Selection is read from the adapter at bind time, so a changed selection only shows after
        // the item is rebound.
        if (isSelected) {
            binding.headerLayout.setBackgroundResource(R.drawable.cx);
        } else {
            binding.headerLayout.setBackgroundResource(R.drawable.d0);
        }

        if (item.getRewardVipMonths() > 0 || item.getRewardVipDays() > 0) {
            binding.extraText.setVisibility(View.VISIBLE);
            // Months from 1 to 1199 show the month count, and 1200 or more use a fixed text with
            // no number. Otherwise months are not positive, so days must be, and the days text is
            // used.
            if (item.getRewardVipMonths() > 0 && item.getRewardVipMonths() < 1200) {
                binding.extraText.setText(MiApp.getInstance().getString(R.string.jm, item.getRewardVipMonths()));
            } else if (item.getRewardVipMonths() >= 1200) {
                binding.extraText.setText(MiApp.getInstance()
                        .getString(R.string.jj));
            } else {
                binding.extraText.setText(MiApp.getInstance().getString(R.string.jh, item.getRewardVipDays()));
            }
        } else {
            binding.extraText.setVisibility(View.GONE);
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (listener != null)
                    listener.onItemClick(item);
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (listener != null)
                    listener.onItemClick(item);
            }
        });

        View v = holder.itemView;

        // 固定卡片高度
        if (parentView != null && parentView.getHeight() > 0) {
            // A parent that has not been laid out yet (height 0) leaves the card's layout height
            // unchanged.
            int height = parentView.getHeight();
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            // Two cards share the parent's height with three 8dp gaps: for a 1000px parent where
            // 8dp is 24px, (1000 - 72) / 2 = 464px.
            lp.height = (height - AppUtils.dpToPx(8) * 3) / 2;
            v.setLayoutParams(lp);
            new StringBuilder("fixItemHeight:").append(lp.height);
        }
    }
}
