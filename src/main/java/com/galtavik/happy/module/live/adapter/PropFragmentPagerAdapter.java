/*
 * Shows one LivePropPagerFragment per prop category, titled with the category name. The public
 * fields are set by the caller. The list gives the pages and their order, the listener is handed
 * to every fragment, and showAll is baked into each fragment when it is created.
 */
package com.galtavik.happy.module.live.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.model.PropPage;
import com.galtavik.happy.module.live.fragment.LivePropPagerFragment;
import com.galtavik.happy.ui.widgets.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public final class PropFragmentPagerAdapter extends FragmentStatePagerAdapter {

  /**
   * Gives the page count and the order of the pages; getItem and getPageTitle index into it
   * directly.
   */
  public List<PropPage> categories = new ArrayList<>();
  public ItemClickListener<VCProto.VPBProp> listener;
  /**
   * Read only when a fragment is created, so changing it does not affect fragments that already
   * exist.
   */
  public boolean showAll = false;

  public PropFragmentPagerAdapter(android.support.v4.app.FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  @Override
  public Fragment getItem(int position) {
    // Stays null for a position outside categories, and that null is what gets returned.
    LivePropPagerFragment propPagerFragment = null;
    if (position >= 0 && position < categories.size()) {
      propPagerFragment = LivePropPagerFragment.newInstance(
          new ArrayList<>(categories.get(position).propGroups), showAll);
    }
    if (propPagerFragment != null) {
      // The listener is set directly on the fragment rather than passed as an argument;
      // instantiateItem re-applies it to a fragment recreated by the system.
      propPagerFragment.listener = listener;
    }
    return propPagerFragment;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Super returns either a fragment it already holds, such as one restored from saved state, or
    // a new one from getItem.
    Object item = super.instantiateItem(container, position);
    if (item instanceof LivePropPagerFragment) {
      ((LivePropPagerFragment) item).listener = listener;
    }
    return item;
  }

  @Override
  public int getCount() {
    return categories.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // An out-of-range position or a null category gives an empty title.
    String title = "";
    if (position >= 0 && position < categories.size()) {
      final PropPage category = categories.get(position);
      if (category != null) {
        title = category.category.categoryName;
      }
    }
    return title;
  }
}
