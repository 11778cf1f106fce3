/*
 * Collects feedback about a chat target in a full-screen dialog. It builds one single-choice tag
 * view per complaint tag from the cached main info, keeps the text box and submit button disabled
 * until a tag is picked, and sends the picked tag id and trimmed description through the complaint
 * API. selectedTag holds the current choice and drives setControlsEnabled. Either API outcome
 * dismisses the dialog, reports true or false to the optional resultListener and logs the result,
 * while close, back and submit each log a close event with their own type.
 */
package com.galtavik.happy.module.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.EditFlexBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.fragment.VideoChatDialogFragment;
import com.galtavik.happy.module.track.AnalyticsEvents;

public final class FeedbackDialog extends VideoChatDialogFragment {
    private EditFlexBinding binding;
    /**
     * Empty until onCreateView reads target_jid; with no arguments it stays empty and is what
     * onDestroy passes to its close event.
     */
    private String targetJid = "";
    /**
     * 当前选中的标签（单选）
     */
    private TextView selectedTag;
    /**
     * Set at the start of a submit so onDestroy skips the review-close event, whatever the
     * request's outcome.
     */
    private boolean submitted = false;

    public static FeedbackDialog newInstance(Bundle args) {
        FeedbackDialog dialog = new FeedbackDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticsEvents.logEvent("event_message_feedback_show");
        applyDialogWindow();

        binding = DataBindingUtil.inflate(inflater, R.layout.dq, null, false);
        final Bundle arguments = getArguments();
        // Without arguments the bare view is returned: no click listeners, tags, length limit or
        // back-key hook are set up.
        if (arguments == null) return binding.getRoot();
        targetJid = arguments.getString("target_jid");

        binding.iconView.setOnClickListener(this::onCloseClick);

        // 从 MainInfo 中获取 messageTags 并动态渲染
        VCProto.MainInfoResponse mainInfo = AppInfoManager.getInstance().getMainInfo();
        // Each level is checked for null; with no tags nothing can be selected, so the text box
        // and submit button stay disabled.
        if (mainInfo != null && mainInfo.complainInfo != null
                && mainInfo.complainInfo.messageTags != null
                && mainInfo.complainInfo.messageTags.length > 0) {
            VCProto.ComplainTag[] tags = mainInfo.complainInfo.messageTags;
            // Clears any selection and old tag views so a recreated view starts with a fresh set.
            selectedTag = null;
            binding.tagContainer.removeAllViews();
            for (VCProto.ComplainTag tag : tags) {
                // Inflated against the container for its layout params but not attached, then
                // added explicitly below.
                TextView tv = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.i0, binding.tagContainer, false);
                tv.setText(tag.tag);
                // The view tag carries the tag id, which onSubmitClick reads back and sends only
                // when it is a String.
                tv.setTag(tag.id);
                tv.setOnClickListener(v -> onTagClick((TextView) v));
                binding.tagContainer.addView(tv);
            }
        }
        // Controls start disabled and are enabled by onTagClick once a tag is chosen.
        setControlsEnabled(false);

        binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                // Fills the counter string with the current length, e.g. 15 after typing fifteen
                // characters.
                binding.counterView.setText(String.format(getString(R.string.tx), length));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.actionView.setOnClickListener(this::onSubmitClick);

        // getDialog can be null here; onBackKey only logs and returns false, so back still closes
        // the dialog.
        if (getDialog() != null) getDialog().setOnKeyListener(FeedbackDialog::onBackKey);
        return binding.getRoot();
    }

    private void onCloseClick(View v) {
        AnalyticsEvents.logEventWithParams(
                "event_message_feedback_close",
                new String[][]{{"type", "close"}}
        );
        dismissAllowingStateLoss();
    }

    private void onSubmitClick(View v) {
        submitted = true;
        // Disabling the controls blocks a second submit while the request is in flight.
        setControlsEnabled(false);
        showLoading();

        // 获取选中标签的文本和 id
        String labelText = selectedTag.getText().toString().trim();
        String tagId = selectedTag.getTag() instanceof String ? (String) selectedTag.getTag() : "";
        String description = binding.editText.getText().toString().trim();

        // 调用 API 提交反馈
        ApiProvider.requestComplain(targetJid, 4, tagId, description, "", 0, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                AnalyticsEvents.logEventWithParams(
                        "event_message_feedback_close",
                        new String[][]{{"type", "submit"}}
                );
                hideLoading();
                // API 调用成功
                dismissAllowingStateLoss();
                // resultListener is cleared in onDestroy and may never have been set, hence the
                // check.
                if (resultListener != null) resultListener.onResult(true);
                String state = true ? "success" : "failed";
                AnalyticsEvents.logEventWithParams(
                        "event_message_feedback_submit_result",
                        new String[][]{
                                {"label_id", tagId},
                                {"label", labelText},
                                {"description", description},
                                {"result", state}
                        }
                );
            }

            @Override
            public void onFail(String reason) {
                AnalyticsEvents.logEventWithParams(
                        "event_message_feedback_close",
                        new String[][]{{"type", "submit"}}
                );
                hideLoading();
                // API 调用失败
                dismissAllowingStateLoss();
                if (resultListener != null) resultListener.onResult(false);
                Toast.makeText(MiApp.getInstance(), R.string.vv, Toast.LENGTH_LONG).show();
                String state = false ? "success" : "failed";
                AnalyticsEvents.logEventWithParams(
                        "event_message_feedback_submit_result",
                        new String[][]{
                                {"label_id", tagId},
                                {"label", labelText},
                                {"description", description},
                                {"result", state}
                        }
                );
            }
        });
    }

    /**
     * Logs only on ACTION_UP, so one back press gives one event rather than one for down and one
     * for up.
     */
    private static boolean onBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            AnalyticsEvents.logEventWithParams(
                    "event_message_feedback_close",
                    new String[][]{{"type", "back"}}
            );
        }
        // Returning false leaves the key to the dialog's default handling.
        return false;
    }

    private void setControlsEnabled(boolean enabled) {
        binding.editText.setEnabled(enabled);
        binding.actionView.setEnabled(enabled);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroy() {
        // Logs the review-close event only when the user left without submitting.
        if (!submitted) AnalyticsEvents.logVideoReviewClose(targetJid);
        // Drops the caller's listener so API callbacks arriving later cannot reach it.
        this.resultListener = null;
        super.onDestroy();
    }

    public interface ResultListener {
        void onResult(boolean success);
    }

    /**
     * Set by the caller after creation; stays null if nobody listens.
     */
    public ResultListener resultListener;

    /**
     * Single-choice toggle: with none selected, clicking A selects it and enables the controls;
     * clicking A again deselects it and disables them; with A selected, clicking B moves the
     * selection and the controls stay enabled.
     */
    private void onTagClick(TextView tv) {
        if (selectedTag != null) {
            // 已有选中标签
            selectedTag.setSelected(false);  // 先取消之前的状态
            if (selectedTag == tv) {
                // 点击的是已选中的标签，取消选择
                selectedTag = null;
                setControlsEnabled(false);
            } else {
                // 选择新标签
                selectedTag = tv;
                selectedTag.setSelected(true);
            }
        } else {
            // 当前无选中，直接选择
            selectedTag = tv;
            selectedTag.setSelected(true);
            setControlsEnabled(true);
        }

    }
}
