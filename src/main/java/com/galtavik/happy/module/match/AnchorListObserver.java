/*
 * Applies repository results to AnchorListFragment. On SUCCESS it builds the adapter once,
 * registering both binders, or swaps in the new items, and shows the empty view if there is
 * nothing to show. On ERROR it shows the load-fail view. Whatever the status, including null, it
 * then ends any running pull-to-refresh.
 */
package com.galtavik.happy.module.match;

import android.arch.lifecycle.Observer;
import android.view.View;

import com.galtavik.happy.support.resource.Resource;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;

import java.util.List;

final class AnchorListObserver implements Observer<Resource<List<AnchorMatchItem>>> {
    final AnchorListFragment fragment;

    AnchorListObserver(AnchorListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Resource<List<AnchorMatchItem>> result) {
        if (result != null && result.status == Resource.Status.SUCCESS) {
            fragment.binding.setLoading(true);
            List<AnchorMatchItem> newItems = result.data;
            // The first success creates and attaches the adapter; later successes reuse it through
            // setItems instead of building a new one.
            if (fragment.adapter == null) {
                fragment.adapter = new MultiTypeAdapter(newItems);
                fragment.adapter.register(String.class, fragment.new StringItemBinder());
                fragment.adapter.register(AnchorMatchItem.class, fragment.new AnchorItemBinder());
                fragment.binding.listView.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.setItems(newItems);
            }
            // Null data and an empty list are both treated as empty.
            if (result.data == null || result.data.size() <= 0) {
                fragment.binding.emptyView.showEmptyData();
            } else {
                fragment.binding.emptyView.setVisibility(View.GONE);
            }
        } else if (result != null && result.status == Resource.Status.ERROR) {
            fragment.binding.emptyView.showLoadFail();
        }

        // This runs for every status, so the refresh header stops even when the result is null or
        // neither SUCCESS nor ERROR.
        if (fragment.binding.refreshLayout.isRefreshing()) {
            fragment.binding.refreshLayout.finishRefresh();
        }
    }
}
