/*
 * Opens the login screen when the visitor dialog's confirm button is pressed. It reaches the
 * activity through the fragment held by the MoreClickListener that created it, and passes
 * "details" as the source tag.
 */
package com.galtavik.happy.module.mine;

import android.view.View;

import com.galtavik.happy.module.login.MiLoginActivity;

final class LoginClickListener implements View.OnClickListener {
    final MoreClickListener moreListener;

    LoginClickListener(MoreClickListener moreListener) {
        this.moreListener = moreListener;
    }

    @Override
    public final void onClick(View view) {
        MiLoginActivity.startFromVisitor(moreListener.fragment.getActivity(), true, "details");
    }
}
