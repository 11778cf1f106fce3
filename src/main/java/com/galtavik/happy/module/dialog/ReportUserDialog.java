/*
 * Lets the user report another user with one of four reasons and an optional description, or
 * report and block them together. The four radio buttons act as one group through selectReason and
 * getSelectedReason, with the first reason preselected. Requests are Rx subscriptions gathered in
 * disposables, which onDismiss disposes to cancel what is still pending, and the reporting and
 * blocking flags keep the two buttons from starting overlapping requests. Results are shown as
 * toasts and logged with reason text, description and target.
 */
package com.galtavik.happy.module.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import co.weldania.core.ApiServices;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.DialogReportBinding;
import com.galtavik.happy.module.live.fragment.VideoChatDialogFragment;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.utility.UIHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class ReportUserDialog extends VideoChatDialogFragment {
    String targetJid;
    String source;
    /**
     * Holds the reason texts in button order, so the index from getSelectedReason picks the text
     * that is logged.
     */
    String[] reasonTexts;
    DialogReportBinding binding;
    /**
     * Created on each onCreateView and disposed in onDismiss.
     */
    private CompositeDisposable disposables;
    private RadioButton[] reasonButtons;
    private LinearLayout[] reasonRows;
    /**
     * True while a report from the report button is pending; the block button checks it to avoid
     * overlap.
     */
    boolean reporting;
    /**
     * True while a block request is pending; the report button does nothing while it is set.
     */
    boolean blocking;

    public static ReportUserDialog newInstance(String targetJid, String source) {
        ReportUserDialog reportUserDialog = new ReportUserDialog();
        Bundle bundle = new Bundle();
        bundle.putString("target_jid", targetJid);
        bundle.putString("source", source);
        reportUserDialog.setArguments(bundle);
        return reportUserDialog;
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        applyDialogWindow();
        // Order must match the four buttons and rows built below.
        reasonTexts = new String[]{getString(R.string.sb), getString(R.string.v9), getString(R.string.kt), getString(R.string.x4)};
        // Without arguments targetJid and source stay null and the show event is not logged.
        if (getArguments() != null) {
            targetJid = getArguments().getString("target_jid");
            source = getArguments().getString("source");
            AnalyticsEvents.logReportDialogShow(source);
        }
        disposables = new CompositeDisposable();
        binding = DataBindingUtil.inflate(inflater, R.layout.ej, container, false);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        binding.reportButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // A report click does nothing while a block is pending.
                if (blocking) {
                    return;
                }
                reporting = true;
                // The button stays disabled until the request finishes.
                binding.reportButton.setEnabled(false);
                // Sends the selected reason index and the trimmed description for the target.
                Disposable disposable = RxHelper.subscribe(ApiServices.getAnchorService().reportYou(targetJid, getSelectedReason(), binding.descriptionEdit.getText().toString().trim()), new Action() {
                    public final void run() throws Exception {
                        // The flag is checked so a result is handled only while this report is
                        // still marked pending.
                        if (reporting) {
                            reporting = false;
                            binding.reportButton.setEnabled(true);
                            UIHelper.showToast(MiApp.getInstance().getResources().getString(R.string.u2));
                            AnalyticsEvents.logReportDialogResult(reasonTexts[getSelectedReason()], binding.descriptionEdit.getText().toString().trim(), true, targetJid, source);
                            // The dialog closes after both success and failure, following a toast
                            // and the logged result.
                            dismissAllowingStateLoss();
                        }
                    }
                }, new Consumer() {
                    public final void accept(Object obj) throws Exception {
                        if (reporting) {
                            reporting = false;
                            binding.reportButton.setEnabled(true);
                            UIHelper.showToast(MiApp.getInstance().getResources().getString(R.string.tu));
                            AnalyticsEvents.logReportDialogResult(reasonTexts[getSelectedReason()], binding.descriptionEdit.getText().toString().trim(), false, targetJid, source);
                            dismissAllowingStateLoss();
                        }
                    }
                });
                // Added to the composite so onDismiss cancels it if the dialog closes first.
                disposables.add(disposable);
            }
        });
        binding.blockButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // A block click does nothing while a report is pending.
                if (reporting) {
                    return;
                }
                blocking = true;
                binding.blockButton.setEnabled(false);
                // Blocking first files the same report as the report button, then starts the block
                // request; both run at once.
                Disposable disposable = RxHelper.subscribe(ApiServices.getAnchorService().reportYou(targetJid, getSelectedReason(), binding.descriptionEdit.getText().toString().trim()), new Action() {
                    public final void run() throws Exception {
                        if (reporting) {
                            reporting = false;
                            binding.reportButton.setEnabled(true);
                            UIHelper.showToast(MiApp.getInstance().getResources().getString(R.string.u2));
                            AnalyticsEvents.logReportDialogResult(reasonTexts[getSelectedReason()], binding.descriptionEdit.getText().toString().trim(), true, targetJid, source);
                            dismissAllowingStateLoss();
                        }
                    }
                }, new Consumer() {
                    public final void accept(Object obj) throws Exception {
                        if (reporting) {
                            reporting = false;
                            binding.reportButton.setEnabled(true);
                            UIHelper.showToast(MiApp.getInstance().getResources().getString(R.string.tu));
                            AnalyticsEvents.logReportDialogResult(reasonTexts[getSelectedReason()], binding.descriptionEdit.getText().toString().trim(), false, targetJid, source);
                            dismissAllowingStateLoss();
                        }
                    }
                });
                disposables.add(disposable);
                // The block request decides the outcome shown to the user.
                disposable = RxHelper.subscribe(ApiServices.getBlockService().blockUser(targetJid), new Action() {
                    public final void run() throws Exception {
                        blocking = false;
                        UIHelper.showToast(MiApp.getInstance().getResources().getString(R.string.ts));
                        AnalyticsEvents.logReportAndBlockResult(reasonTexts[getSelectedReason()], binding.descriptionEdit.getText().toString().trim(), true, targetJid, source);
                        // Sends a local broadcast with the refresh-discovery action so receivers
                        // of it can refresh after the block.
                        LocalBroadcastManager.getInstance(ReportUserDialog.this.getActivity()).sendBroadcast(new Intent("com.hoogo.hoogo.ACTION_REFRESH_DISCOVERY"));
                        binding.blockButton.setEnabled(true);
                        dismissAllowingStateLoss();
                    }
                }, new Consumer() {
                    public final void accept(Object obj) throws Exception {
                        // On failure the dialog stays open and the button is re-enabled so the
                        // user can try again.
                        blocking = false;
                        UIHelper.showToast(MiApp.getInstance().getResources().getString(R.string.tr));
                        AnalyticsEvents.logReportAndBlockResult(reasonTexts[getSelectedReason()], binding.descriptionEdit.getText().toString().trim(), false, targetJid, source);
                        binding.blockButton.setEnabled(true);
                    }
                });
                disposables.add(disposable);
            }
        });
        // Parallel arrays: row i selects button i.
        reasonButtons = new RadioButton[]{binding.firstReasonButton, binding.secondReasonButton, binding.thirdReasonButton, binding.fourthReasonButton};
        reasonRows = new LinearLayout[]{binding.firstReasonRow, binding.secondReasonRow, binding.thirdReasonRow, binding.fourthReasonRow};
        int i = 0;
        while (i < reasonRows.length) {
            // A final copy of the index for the anonymous listener to capture.
            final int reason = i;
            reasonRows[i].setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    selectReason(reason);
                }
            });
            i++;
        }
        // Preselecting the first reason means a reason is checked from the start.
        selectReason(0);
        // Caps the description at 200 characters; the counter below shows the current length.
        binding.descriptionEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        binding.descriptionEdit.addTextChangedListener(new TextWatcher() {
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.countText.setText(String.format(getString(R.string.tx), new Object[]{Integer.valueOf(s.length())}));
            }

            public final void afterTextChanged(Editable s) {
            }
        });
        // Back presses and outside touches do not close the dialog.
        setCancelable(false);
        return binding.getRoot();
    }

    /**
     * Unchecks all buttons and then checks one, making them single-choice; an out-of-range index
     * such as 4 or -1 changes nothing.
     */
    public final void selectReason(int reason) {
        if (reason >= 0) {
            if (reason < reasonButtons.length) {
                int length = reasonButtons.length;
                int i = 0;
                while (i < length) {
                    reasonButtons[i].setChecked(false);
                    i++;
                }
                reasonButtons[reason].setChecked(true);
            }
        }
    }

    /**
     * Returns the first checked index, or -1 when none is checked.
     */
    public final int getSelectedReason() {
        for (int i = 0; i < reasonButtons.length; i++) {
            if (reasonButtons[i].isChecked()) {
                return i;
            }
        }
        return -1;
    }

    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                // Screen width less a 30dp margin per side; -2 is WRAP_CONTENT for the height.
                int width = UIHelper.getScreenWidth(MiApp.getInstance()) - (com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30.0f) * 2);
                dialog.getWindow().setLayout(width, -2);
            }
        }
    }

    public final void onDismiss(DialogInterface dialog) {
        // Disposing first cancels pending requests so their callbacks do not run against the
        // closing dialog.
        disposables.dispose();
        super.onDismiss(dialog);
    }

    public final void onDestroy() {
        super.onDestroy();
        UIHelper.fixInputMethodManagerLeak(getActivity());
    }
}
