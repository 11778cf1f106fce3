/*
 * Handles the paid-user list response for the fragment. A non-empty list hides the empty view,
 * replaces the fragment's source list and shows its first page. An empty or null list reports code
 * 1, and a failure reports code 2.
 */
package com.galtavik.happy.module.recentpay;

import android.view.View;

import co.weldania.core.types.RechargeInfo;

import com.galtavik.happy.module.api.ApiCallback;

import java.util.List;

final class RecentPayUserRequestCallback implements ApiCallback<List<RechargeInfo>> {
    final RecentPayUserFragment fragment;

    RecentPayUserRequestCallback(RecentPayUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<RechargeInfo> users) {
        if (users != null && !users.isEmpty()) {
            fragment.binding.emptyView.setVisibility(View.GONE);
            // Resetting offset first makes loadNextPage replace the rows with entries 0 to 19
            // instead of appending.
            fragment.offset = 0;
            fragment.users = users;
            fragment.loadNextPage();
        } else {
            fragment.showLoadResult(1);
        }
    }

    @Override
    public void onFail(String msg) {
        fragment.showLoadResult(2);
    }
}
