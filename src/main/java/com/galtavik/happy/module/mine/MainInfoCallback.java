/*
 * Shows the viewed user's age once the main-info request succeeds. The age is computed from the
 * response's server time and the profile's birthday, not from the local clock, and goes into the
 * gender text view. A computed age of 0 hides that view instead of showing "0". A failure leaves
 * the view as it was.
 */
package com.galtavik.happy.module.mine;

import android.view.View;
import android.widget.TextView;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.TimeUtils;

final class MainInfoCallback implements ApiCallback {
    final AccountServiceCallback callback;

    MainInfoCallback(AccountServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object object) {
        VCProto.MainInfoResponse response = (VCProto.MainInfoResponse) object;
        UserDetailFragment fragment = callback.fragment;
        // The fragment's profile must already be set here, because its birthday is read directly.
        int age = TimeUtils.getAge(response.serverTime, fragment.profile.getBirthday());
        TextView tv = fragment.binding.textViewGender;
        if (age == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(String.valueOf(age));
        }
    }

    @Override
    public final void onFail(String errorMessage) {
    }
}
