/*
 * Stores the work-info response on the fragment and enables the user item only when that info is
 * non-null. A null result leaves the item disabled, so WorkInfoClickListener never opens the
 * dialog on missing data.
 */
package com.galtavik.happy.module.mine;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

final class WorkInfoResponseCallback implements Consumer<VCProto.CheckWorkInfoResponse> {
    final AnchorDetailFragment fragment;

    WorkInfoResponseCallback(AnchorDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(VCProto.CheckWorkInfoResponse response) throws Exception {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("requestWorkInfo onSuccess");
        stringBuilder.append(response);
        fragment.workInfo = response.workInfo;
        if (fragment.workInfo != null) {
            fragment.binding.userItemView.setEnabled(true);
        }

    }
}
