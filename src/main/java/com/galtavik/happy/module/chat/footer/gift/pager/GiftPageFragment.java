/*
 * Shows one gift category as an inner pager of grid pages with a page indicator. Each grid page is
 * one list from the "extra_data" argument. Taps are forwarded to the listener field, which the
 * owning GiftPagerAdapter sets.
 */
package com.galtavik.happy.module.chat.footer.gift.pager;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.PagerBindingBase;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.adapter.PropPagerAdapter;
import com.galtavik.happy.ui.widgets.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public final class GiftPageFragment extends Fragment {

  ItemClickListener<VCProto.VPBProp> listener;

  private PagerBindingBase binding;

  private PropPagerAdapter adapter;

  /**
   * The page groups and the flag go into arguments, so a fragment recreated by the system rebuilds
   * the same pages. The flag comes from GiftPagerAdapter.isVideo and is passed on to
   * PropPagerAdapter.
   */
  public static GiftPageFragment newInstance(ArrayList<List<VCProto.VPBProp>> data, boolean source) {
    GiftPageFragment f = new GiftPageFragment();
    Bundle args = new Bundle();
    args.putSerializable("extra_data", data);
    args.putBoolean("source", source);
    f.setArguments(args);
    return f;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil
        .inflate(getLayoutInflater(),R.layout.f9, null, false);
    Bundle arguments = getArguments();
    // Missing arguments or a missing source key default the flag to false.
    // The listener is read at tap time: a fragment recreated by the system gets it from
    // GiftPagerAdapter.instantiateItem, after its view may have been created.
    adapter = new PropPagerAdapter(getActivity(), item -> {
      if (listener != null) {
        listener.onItemClick(item);
      }
    },
        arguments != null && arguments.containsKey("source") ? arguments.getBoolean("source", false) : false);
    // Each inner list becomes one grid page of PropPagerAdapter.
    adapter.setGroups((List) getArguments().getSerializable("extra_data"));
    binding.viewPager.setAdapter(adapter);
    binding.indicator.setViewPager(binding.viewPager);
    // The pager starts on the first grid page. The indicator is then notified so that its dots
    // match the number of groups just set.
    binding.viewPager.setCurrentItem(0);
    binding.indicator.getDataSetObserver().onChanged();
    return binding.getRoot();
  }

}
