/*
 * Supplies the VIP banner pages: three fixed icon and text entries repeated endlessly. getCount
 * reports Integer.MAX_VALUE, and instantiateItem maps each virtual position onto a real entry by
 * modulo, while getItemCount gives the real count used for the indicator. Each page is inflated on
 * demand and removed again in destroyItem.
 */
package com.galtavik.happy.module.billing.vip;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.UserBadgeBaseBinding;
import com.galtavik.happy.module.billing.vip.item.IntTriple;

import java.util.ArrayList;
import java.util.List;

public final class VipPagerAdapter extends PagerAdapter {

    private Context context;

    private List<IntTriple> items = new ArrayList<>();

    public VipPagerAdapter(Context context) {
        this.context = context;
        items.addAll(createItems());
        notifyDataSetChanged();
    }

    /**
     * List order fixes the real page indices 0 to 2 that the dialog's getInitialPage selects.
     */
    private List<IntTriple> createItems() {
        List<IntTriple> triples = new ArrayList<>();
        triples.add(new IntTriple(R.drawable.yn, R.string.wx, R.string.y8));
        triples.add(new IntTriple(R.drawable.yo, R.string.s2, R.string.s3));
        triples.add(new IntTriple(R.drawable.yp, R.string.jk, R.string.jl));
        return triples;
    }

    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Folds the virtual position onto a real entry; position 5 with 3 entries gives index 2.
        int realPosition = position % getItemCount();

        UserBadgeBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lz, null, false);
        IntTriple triple = items.get(realPosition);
        binding.icon.setImageResource(triple.firstValue);
        // The second value goes to the subtitle and the third to the title.
        binding.subtitleText.setText(triple.secondValue);
        binding.titleText.setText(triple.thirdValue);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the root view itself, so the key and the view are the same
        // object.
        return view == object;
    }
}
