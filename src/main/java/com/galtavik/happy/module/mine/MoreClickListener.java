/*
 * Handles the profile toolbar's confirm button, which does different things for the viewer's own
 * profile and for someone else's. On their own profile, a missing user record or a visitor role
 * opens a visitor dialog that leads to login; any other role opens the profile editor. On another
 * user's profile, the blocked-user check runs first and can stop the click. Otherwise the report
 * dialog opens for that jid with "details" as its source.
 */
package com.galtavik.happy.module.mine;

import android.view.View;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.dialog.BlockedAnchorFilter;
import com.galtavik.happy.module.dialog.ReportUserDialog;
import com.galtavik.happy.module.mine.edit.MiUserEditActivity;
import com.galtavik.happy.ui.widgets.VisitorCloseClickListener;
import com.galtavik.happy.ui.widgets.VisitorConfirmClickListener;
import com.galtavik.happy.ui.widgets.VisitorDialog;

final class MoreClickListener implements View.OnClickListener {
    final UserDetailFragment fragment;

    MoreClickListener(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.isSelf()) {
            VCProto.UserInfo userInfo = AppInfoManager.getInstance().getUserInfo();
            // visitors (role 3) have to log in before editing their profile
            if (userInfo == null || userInfo.role == 3) {
                VisitorDialog dialog = new VisitorDialog(fragment.getActivity());
                LoginClickListener loginListener = new LoginClickListener(this);
                // The confirm button gets a listener built from the dialog and the login listener,
                // so pressing it can reach MiLoginActivity through LoginClickListener.
                dialog.binding.confirmButton.setOnClickListener(new VisitorConfirmClickListener(dialog, loginListener));
                dialog.binding.closeButton.setOnClickListener(new VisitorCloseClickListener(dialog));
                dialog.show();
                return;
            }
            MiUserEditActivity.start(fragment.getActivity());
        } else {
            // A true result from the blocked check ends the click, so no report dialog opens on
            // top of it.
            if (BlockedAnchorFilter.showIfBlocked(fragment.jid)) {
                return;
            }
            ReportUserDialog.newInstance(fragment.jid, "details").show(fragment.getFragmentManager(), "ReportFragment");
        }
    }
}
