/*
 * Shows the account id and password from AppInfoManager's main-info response in a dialog and
 * copies either one to the clipboard when its view is tapped. onCreateView fills two text views
 * and attaches the copy listeners only when both the response and its accountInfo exist, and
 * onClick reads the accountInfo field saved in that step. onStart sizes the dialog window to the
 * screen width less a side margin.
 */
package com.galtavik.happy.module.mine;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.AbstractStatusBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.fragment.VideoChatDialogFragment;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.TextUtils2;
import com.galtavik.happy.utility.UIHelper;

public final class AccountInfoDialog extends VideoChatDialogFragment implements View.OnClickListener {

    private VCProto.AccountInfo accountInfo;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindow();

        AbstractStatusBinding bd = DataBindingUtil.inflate(inflater, R.layout.de, null, false);

        VCProto.MainInfoResponse response = AppInfoManager.getInstance().getMainInfo();
        if (response != null) {
            accountInfo = response.accountInfo;
            // The copy listeners are set only inside this check, so onClick never runs for them
            // with a null accountInfo.
            if (accountInfo != null) {
                bd.titleText.setText(getString(R.string.xj) + ": " + accountInfo.id);
                bd.timeText.setText(getString(R.string.xg) + ": " + accountInfo.passwd);
                bd.nameText.setOnClickListener(this);
                bd.statusText.setOnClickListener(this);
            }
        }

        // The close icon is wired outside the check, so the dialog can be dismissed even when no
        // account info was found.
        bd.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return bd.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The width is the screen width minus 30dp on each side; for example, a 1080 px
                // screen at density 3 gives 1080 - 90 * 2 = 900 px, and the height follows the
                // content.
                int width = UIHelper.getScreenWidth(MiApp.getInstance()) - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30f) * 2;
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // Chooses the value by the clicked view's id and logs an ID or Password event before
        // copying; any other id does nothing.
        if (v.getId() == R.id.a6a) {
            AnalyticsEvents.logAccountCopyClick("ID");
            TextUtils2.copyToClipboard(v.getContext(), "id", accountInfo.id);
        } else if (v.getId() == R.id.a6b) {
            AnalyticsEvents.logAccountCopyClick("Password");
            TextUtils2.copyToClipboard(v.getContext(), "pw", accountInfo.passwd);
        }
    }
}
