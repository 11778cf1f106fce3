/*
 * Turns a list of prop categories into tabs, one GiftPageFragment per category, titled with the
 * category name. Inside each page, props are sorted by ascending priority and split into grids of
 * eight. MessageGiftsView sets the public listener and isVideo fields and replaces categories
 * before calling notifyDataSetChanged. The listener is applied both at creation and in
 * instantiateItem.
 */
package com.galtavik.happy.module.chat.footer.gift.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.send.media.util.ListChunker;
import com.galtavik.happy.ui.widgets.ItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class GiftPagerAdapter extends FragmentPagerAdapter {

  public ItemClickListener<VCProto.VPBProp> listener;

  public boolean isVideo = false;

  private Context context;

  /**
   * Mutated directly by MessageGiftsView.reload. getCount and getPageTitle read it live, so any
   * change needs notifyDataSetChanged.
   */
  public List<VCProto.PropCategory> categories = new ArrayList<>();

  public GiftPagerAdapter(Context context, FragmentManager fm) {
    super(fm);
    this.context = context;
  }

  @Override
  public Fragment getItem(int position) {
    GiftPageFragment fragment = null;
    // A position outside the list yields null and no fragment is returned.
    if (position >= 0 && position < categories.size()) {
      VCProto.PropCategory category = categories.get(position);
      ArrayList<VCProto.VPBProp> props = new ArrayList<>();
      if (category != null) {
        // A null category gives an empty page rather than an error.
        props.addAll(Arrays.asList(category.vpbProps));
      }
      // Ascending priority: props with priorities 3, 1 and 2 are shown in the order 1, 2, 3.
      Collections.sort(props, new ItemPriorityComparator());
      // pages of eight gifts each
      ArrayList<List<VCProto.VPBProp>> data = ListChunker.chunk(props, 8);
      fragment = GiftPageFragment.newInstance(data, isVideo);
    }
    if (fragment != null) {
      // The listener is set on the instance rather than in arguments; instantiateItem re-applies
      // it to a fragment recreated by the system.
      fragment.listener = listener;
    }
    return fragment;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Object item = super.instantiateItem(container, position);
    if (item instanceof GiftPageFragment) {
      ((GiftPageFragment) item).listener = listener;
    }
    return item;
  }

  @Override
  public int getCount() {
    return categories.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    if (position >= 0 && position < categories.size()) {
      VCProto.PropCategory category = categories.get(position);
      if (category != null) {
        return category.categoryName;
      }
    }
    // An out-of-range position or a null category gets an empty tab title.
    return "";
  }

  final class ItemPriorityComparator implements Comparator {
    private ItemPriorityComparator() {
    }

    @Override
    public int compare(Object lhs, Object rhs) {
      VCProto.VPBProp prop1 = (VCProto.VPBProp) lhs;
      VCProto.VPBProp prop2 = (VCProto.VPBProp) rhs;
      // A negative result puts lhs first, so lower priority values come earlier.
      return prop1.priority - prop2.priority;
    }
  }

}
