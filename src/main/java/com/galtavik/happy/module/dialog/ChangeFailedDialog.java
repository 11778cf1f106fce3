/*
 * Dialog fragment shown after a profile change fails. Its requestCode argument, 2 to 5, picks
 * which analytics event is logged when it appears and on each of its two buttons. newInstance
 * stores the code in the arguments so it survives recreation, and onCreateView reads it back and
 * logs the show event. The first text logs, dismisses and finishes the host activity, while the
 * second logs and only dismisses. onStart locks the dialog against back presses and outside taps
 * and sizes it to the screen width minus 30 dp on each side.
 */
package com.galtavik.happy.module.dialog;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.TextPairBinding3;
import com.galtavik.happy.module.live.fragment.VideoChatDialogFragment;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.UIHelper;

public final class ChangeFailedDialog extends VideoChatDialogFragment {
    /**
     * Set from the arguments in onCreateView. The click listeners read this field at the moment of
     * the click.
     */
    private int requestCode;

    public static ChangeFailedDialog newInstance(int requestCode) {
        ChangeFailedDialog changeFailedDialog = new ChangeFailedDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", requestCode);
        changeFailedDialog.setArguments(bundle);
        return changeFailedDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Without arguments, requestCode keeps its default of 0. A missing key also gives 0.
        if (getArguments() != null) {
            this.requestCode = getArguments().getInt("requestCode", 0);
        }
        String eventName;
        // A code outside 2 to 5 logs nothing, but the dialog is still built and shown.
        switch (this.requestCode) {
            case 2:
                eventName = "event_rechange_name_failed_show";
                break;
            case 3:
                eventName = "event_rechange_aboutme_failed_show";
                break;
            case 4:
                eventName = "event_rechange_greetings_failed_show";
                break;
            case 5:
                eventName = "event_rechange_talent_failed_show";
                break;
            default:
                eventName = null;
                break;
        }
        if (eventName != null) {
            AnalyticsEvents.logEvent(eventName);
        }
        TextPairBinding3 textPairBinding3 = (TextPairBinding3) DataBindingUtil.inflate(layoutInflater, R.layout.fa, viewGroup, false);
        // Cancel path: after dismissing, it finishes the host activity if the fragment is still
        // attached, so the user leaves that screen.
        textPairBinding3.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String eventName = null;
                switch (requestCode) {
                    case 2:
                        eventName = "event_rechange_name_failed_cancel_click";
                        break;
                    case 3:
                        eventName = "event_rechange_aboutme_failed_cancel_click";
                        break;
                    case 4:
                        eventName = "event_rechange_greetings_failed_cancel_click";
                        break;
                    case 5:
                        eventName = "event_rechange_talent_failed_cancel_click";
                        break;
                }
                if (eventName != null) {
                    AnalyticsEvents.logEvent(eventName);
                }
                dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // Re-edit path: it only dismisses, so the activity stays open for another edit.
        textPairBinding3.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String eventName = null;
                switch (requestCode) {
                    case 2:
                        eventName = "event_rechange_name_failed_re-edit_click";
                        break;
                    case 3:
                        eventName = "event_rechange_aboutme_failed_re-edit_click";
                        break;
                    case 4:
                        eventName = "event_rechange_greetings_failed_re-edit_click";
                        break;
                    case 5:
                        eventName = "event_rechange_talent_failed_re-edit_click";
                        break;
                }
                if (eventName != null) {
                    AnalyticsEvents.logEvent(eventName);
                }
                dismiss();
            }
        });
        applyDialogWindow();
        return textPairBinding3.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Since back and outside taps are disabled, the two texts are the only way to close
            // the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Example: a 1080 px screen at density 3 has 30 dp = 90 px, so the width is 1080 - 180
            // = 900. A height of -2 is WRAP_CONTENT.
            dialog.getWindow().setLayout(UIHelper.getScreenWidth(MiApp.getInstance()) - (2 * DensityUtil.dp2px(30.0f)), -2);
        }
    }
}
