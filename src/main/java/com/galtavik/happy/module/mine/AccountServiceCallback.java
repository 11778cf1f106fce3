/*
 * Fills the profile page from the account-service reply. If the reply holds at least one account
 * entry, the first entry supplies the ID label, the sent gifts, the VIP flag and the badge.
 * Otherwise, and on failure, the ID is cut out of the fragment's jid. A successful reply, whatever
 * it holds, then starts the main-info request whose callback fills in the age. That request is
 * bound to the fragment's DESTROY event.
 */
package com.galtavik.happy.module.mine;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

final class AccountServiceCallback implements ApiCallback {
    final UserDetailFragment fragment;

    AccountServiceCallback(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object object) {
        VCProto.AccountServiceResponse response = (VCProto.AccountServiceResponse) object;
        if (response.accountInfo != null && response.accountInfo.length > 0) {
            VCProto.AccountInfo accInfo = response.accountInfo[0];
            if (accInfo != null) {
                fragment.binding.textViewJob.setText(fragment.getString(R.string.xe, accInfo.id));
                fragment.binding.detailGiftsView.setGifts(fragment.getGifts(accInfo));
                fragment.showAccountInfo(accInfo);
            }
        } else {
            // The ID is the text between the first "_" and the first "@", so "abc_12345@host"
            // gives start 4, end 9 and "12345". With no "_", start is 0 and the ID runs from the
            // beginning. With no "@", end is -1 and the label is left unchanged.
            int start = fragment.jid.indexOf("_") + 1;
            int end = fragment.jid.indexOf("@");
            if (start >= 0 && end > start) {
                String id = fragment.jid.substring(start, end);
                fragment.binding.textViewJob.setText(fragment.getString(R.string.xe, id));
            }
        }

        // This runs only on success, so the age is never filled in when the account request fails.
        // Passing this callback lets MainInfoCallback reach the fragment.
        ApiProvider.requestMainInfo(fragment.bindUntilEvent(FragmentEvent.DESTROY),
                fragment.trackCallback(new MainInfoCallback(this)));
    }

    @Override
    public final void onFail(String error) {
        // This uses the same jid slicing as the empty-reply branch, e.g. "abc_12345@host" gives
        // "12345".
        int start = fragment.jid.indexOf("_") + 1;
        int end = fragment.jid.indexOf("@");
        if (start >= 0 && end > start) {
            String id = fragment.jid.substring(start, end);
            fragment.binding.textViewJob.setText(fragment.getString(R.string.xe, id));
        }
    }
}
