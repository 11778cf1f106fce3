/*
 * Writes the online count into the anchor list's title through format string my. The count falls
 * back to 0 when the result is null or not SUCCESS, so loading and error both show 0.
 */
package com.galtavik.happy.module.match;

import android.arch.lifecycle.Observer;

import com.hoogo.hoogo.R;
import com.galtavik.happy.support.resource.Resource;

final class OnlineCountObserver implements Observer<Resource<Integer>> {
    final AnchorListFragment fragment;

    OnlineCountObserver(AnchorListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Resource<Integer> result) {
        int count = 0;
        if (result != null && result.status == Resource.Status.SUCCESS) {
            count = result.data;
        }
        fragment.binding.setTitle(fragment.getResources().getString(R.string.my, count));

    }
}
