/*
 * Shows an info dialog whose text is a resource string filled with the reward income values
 * AppInfoManager returns for 1 through 4. The show event is logged with the source argument, the
 * close button dismisses it, and onStart sizes the window to the screen width less a 30dp margin
 * per side with wrap-content height.
 */
package com.galtavik.happy.module.dialog;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.DialogRankInfoBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.live.fragment.VideoChatDialogFragment;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.UIHelper;

public final class RankInfoDialog extends VideoChatDialogFragment {
    public static RankInfoDialog newInstance(String source) {
        RankInfoDialog rankInfoDialog = new RankInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        rankInfoDialog.setArguments(bundle);
        return rankInfoDialog;
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        applyDialogWindow();
        // Without arguments the show event is skipped but the dialog still renders.
        if (getArguments() != null) {
            AnalyticsEvents.logRewardSmsRulesShow(getArguments().getString("source"));
        }
        // Inflated with no parent, so the root's layout params are not taken from a container.
        DialogRankInfoBinding dialogRankInfoBinding = (DialogRankInfoBinding) DataBindingUtil.inflate(inflater, R.layout.el, null, false);
        TextView textView = dialogRankInfoBinding.contentText;
        // Values fill the placeholders in order 1, 2, 3, 4, each turned into a string first.
        String string = getString(R.string.uh, new Object[]{String.valueOf(AppInfoManager.getRewardIncome(1)), String.valueOf(AppInfoManager.getRewardIncome(2)), String.valueOf(AppInfoManager.getRewardIncome(3)), String.valueOf(AppInfoManager.getRewardIncome(4))});
        textView.setText(string);
        dialogRankInfoBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                dismiss();
            }
        });
        return dialogRankInfoBinding.getRoot();
    }

    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                int width = UIHelper.getScreenWidth(MiApp.getInstance()) - (com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30.0f) * 2);
                // -2 is WRAP_CONTENT, so the height follows the content.
                dialog.getWindow().setLayout(width, -2);
            }
        }
    }
}
