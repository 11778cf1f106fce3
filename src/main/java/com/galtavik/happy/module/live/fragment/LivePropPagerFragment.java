/*
 * Shows groups of props as pages of a ViewPager with a circle indicator. newInstance stores the
 * groups and a type flag in the arguments; onCreateView reads them back, builds a PropPagerAdapter
 * with that flag and gives the pager a fixed height before binding the indicator. A tap on a prop
 * reaches whatever ItemClickListener is in the public listener field, or goes nowhere if that
 * field is null.
 */
package com.galtavik.happy.module.live.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.CircleIndicatorBinding;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.adapter.PropPagerAdapter;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.utility.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class LivePropPagerFragment extends Fragment {
    private CircleIndicatorBinding binding;

    private PropPagerAdapter adapter;

    public ItemClickListener<VCProto.VPBProp> listener;

    public static LivePropPagerFragment newInstance(ArrayList<List<VCProto.VPBProp>> data, boolean isNormalType) {

        Bundle args = new Bundle();
        // The outer list is an ArrayList so it can be stored as Serializable; onCreateView casts
        // it back to a list of prop lists.
        args.putSerializable("extra_data", data);
        args.putBoolean("source", isNormalType);

        LivePropPagerFragment fragment = new LivePropPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.kx, null, false);

        boolean isNormalType = false;
        Bundle arguments = getArguments();
        // A missing key leaves the flag false, the same as passing false.
        if (arguments != null && arguments.containsKey("source")) {
            isNormalType = arguments.getBoolean("source", false);
        }
        // The listener is read at tap time, so one set after the view is created (on a fragment
        // recreated by the system) still reaches this adapter.
        adapter = new PropPagerAdapter(getActivity(), item -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        }, isNormalType);
        // getArguments() is dereferenced here without a check, so the fragment must be created
        // through newInstance for this entry to exist.
        adapter.setGroups((List<List<VCProto.VPBProp>>) getArguments().getSerializable("extra_data"));

        // The pager height is fixed from AppUtils.dpToPx on 212 rather than following its content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(MiApp.getInstance(), 212));
        binding.viewPager.setLayoutParams(params);

        binding.viewPager.setAdapter(adapter);
        binding.indicator.setViewPager(binding.viewPager);

        binding.viewPager.setCurrentItem(0);
        // Tells the indicator that the page count may have changed, so it redraws its dots for the
        // groups just set.
        binding.indicator.getDataSetObserver().onChanged();

        return binding.getRoot();
    }
}
