/*
 * Dialog fragment shown when a profile review fails. It shows the title and body from its
 * arguments and logs a show event. A button closes the dialog, opens MiUserEditActivity and logs a
 * click, and an icon only closes it. newInstance puts the three strings into the arguments, and
 * onStart sets the width from the screen size.
 */
package com.galtavik.happy.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.CardBinding;
import com.galtavik.happy.module.live.fragment.VideoChatDialogFragment;
import com.galtavik.happy.module.mine.edit.MiUserEditActivity;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.UIHelper;

public final class ReviewFailedDialog extends VideoChatDialogFragment {
    /**
     * Held only in this field, not in the arguments, so it is null after recreation. It is not
     * read in this class.
     */
    public Context context;

    public static ReviewFailedDialog newInstance(Context context, String title, String body, String action) {
        ReviewFailedDialog reviewFailedDialog = new ReviewFailedDialog();
        reviewFailedDialog.context = context;
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("body", body);
        bundle.putString("action", action);
        reviewFailedDialog.setArguments(bundle);
        return reviewFailedDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        applyDialogWindow();
        String title = null;
        String body = null;
        String action = null;
        if (getArguments() != null) {
            title = getArguments().getString("title");
            body = getArguments().getString("body");
            action = getArguments().getString("action");
        }
        // An empty title or body calls dismiss, but the view below is still built and returned.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(body)) {
            dismiss();
        }
        CardBinding cardBinding = (CardBinding) DataBindingUtil.inflate(layoutInflater, R.layout.e3, null, false);
        // The title goes into the view bound as ageView and the body into nameView.
        cardBinding.ageView.setText(title);
        cardBinding.nameView.setText(body);
        cardBinding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismiss();
            }
        });
        AnalyticsEvents.logEvent("event_review_dialog_failed_show");
        cardBinding.cityView.setVisibility(View.VISIBLE);
        cardBinding.cityView.setText(R.string.mq);
        final String actionText = action;
        cardBinding.cityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismiss();
                // Disabling the tapped view right away stops a second tap from opening the edit
                // screen twice.
                view.setClickable(false);
                new StringBuilder("framgetmDialog ").append(actionText);
                MiUserEditActivity.start(getActivity());
                AnalyticsEvents.logEvent("event_review_dialog_failed_edit_click");
            }
        });
        return cardBinding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Width is the screen minus 30 dp on each side and height wraps the content.
            // Cancelable settings are left as they are.
            dialog.getWindow().setLayout(UIHelper.getScreenWidth(MiApp.getInstance()) - (2 * DensityUtil.dp2px(30.0f)), -2);
        }
    }
}
