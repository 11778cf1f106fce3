/*
 * Shows paged content where each page is a four-column grid list holding one group of items, and
 * subclasses supply the grid adapter for a page and may replace the spacing decoration. setGroups
 * copies the new groups and notifies the pager, and because getItemPosition always answers
 * POSITION_NONE, every page is rebuilt after each change. The page root view built in
 * instantiateItem is also the page key, matched by identity in isViewFromObject and removed again
 * in destroyItem.
 */
package com.galtavik.happy.module.live.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.AbstractListBinding;
import com.galtavik.happy.ui.widgets.GridSpacingDecoration;
import com.galtavik.happy.utility.AppUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGridPagerAdapter<D> extends PagerAdapter {
  /**
   * One inner list per page, so getCount is the size of this outer list.
   */
  List<List<D>> groups = new ArrayList<>();
  protected Context context;

  public BaseGridPagerAdapter(Context context) {
    this.context = context;
  }

  /**
   * A null argument is ignored and the current pages stay; an empty list removes all pages. Only
   * the outer list is copied, so the inner lists are still shared with the caller.
   */
  public final void setGroups(List<List<D>> groups) {
    if (groups != null) {
      this.groups.clear();
      this.groups.addAll(groups);
      notifyDataSetChanged();
    }
  }

  @Override public final int getCount() {
    return groups.size();
  }

  @Override public final Object instantiateItem(ViewGroup container, int position) {
    // Inflated with no parent and without attaching, so the root is added to the container by hand
    // below.
    AbstractListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lk, null, false);
    binding.list.setLayoutManager(new GridLayoutManager(context, 4));
    binding.list.addItemDecoration(createItemDecoration());
    binding.list.setAdapter(createAdapter(groups.get(position)));
    container.addView(binding.getRoot());
    return binding.getRoot();
  }

  @Override public final void destroyItem(ViewGroup container, int position, Object object) {
    if (object instanceof View) {
      container.removeView((View) object);
    }
  }

  /**
   * POSITION_NONE makes the pager destroy and re-create every page on notifyDataSetChanged, so new
   * groups show even when the page count is unchanged.
   */
  @Override public final int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  @Override public final boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  public RecyclerView.ItemDecoration createItemDecoration() {
    // Four columns, to match the span of the grid layout manager above.
    return new GridSpacingDecoration(4, AppUtils.dpToPx(MiApp.getInstance(), 0), AppUtils.dpToPx(MiApp.getInstance(), 20), true);
  }

  /**
   * Called once each time a page is instantiated, with that page's list of items.
   */
  public abstract RecyclerView.Adapter createAdapter(List<D> groups);
}
