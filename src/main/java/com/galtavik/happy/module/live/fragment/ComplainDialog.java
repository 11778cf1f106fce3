/*
 * Post-call rating and complaint screen: it reads the peer's avatar, name, call duration, call sid
 * and target jid from the "extra" bundle, then picks short-call feedback (type 3, calls under 30
 * s) or long-call rating (good 1, bad 2), with tag lists from the cached main info. Choosing a tag
 * is what enables the text field and submit button; submitting sends the tag id, trimmed text,
 * call sid and duration. On success the short-call mode shows a toast and finishes, while the
 * long-call mode animates the reward label upward first. trackEvent routes close and submit
 * logging by the same mode.
 */
package com.galtavik.happy.module.live.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.LiveComplainBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.ImageLoader;
import com.galtavik.happy.utility.ResponseCallback;

/**
 * 直播/聊天 举报
 */
public class ComplainDialog extends MiVideoChatActivity<LiveComplainBinding> {
    /**
     * Tag view currently chosen, or null; its view tag holds the tag id string that is sent on
     * submit.
     */
    private TextView selectedTagView;
    /**
     * 3 for short-call feedback, 1 for good, 2 for bad; stays 0 in long-call mode until a rating
     * button is tapped.
     */
    private int complainType;
    private String targetJid = "";
    /**
     * Kept so toggleTagPanel can rebuild the tag list whenever the rating flips between good and
     * bad.
     */
    private VCProto.ComplainTag[] longTimeGoodTags;
    private VCProto.ComplainTag[] longTimeBadTags;

    /**
     * Starts from the application context rather than an activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is added; initViews reads the bundle back under the same "extra" key.
     */
    public static void start(Bundle bundle) {
        Intent intent = new Intent(MiApp.getInstance(), ComplainDialog.class);
        intent.putExtra("extra", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MiApp.getInstance().startActivity(intent);
    }

    /**
     * The reward text colour follows the enabled state, and only while the reward label is
     * visible.
     */
    private void setSubmitEnabled(boolean enabled) {
        binding.editContent.setEnabled(enabled);
        binding.btnSubmit.setEnabled(enabled);
        if (binding.tvReward.getVisibility() == View.VISIBLE)
            binding.tvReward.setTextColor(getResources().getColor(binding.btnSubmit.isEnabled() ? R.color.hj : R.color.f_));
    }

    /**
     * Rebuilding the tags drops any previous selection. When selectFirst is true, only the first tag is
     * preselected, and selectFirst is cleared after that first one.
     */
    private void showTags(VCProto.ComplainTag[] tags, boolean selectFirst) {
        // The selection is dropped before the old views are removed so it never points at a
        // detached view.
        selectedTagView = null;
        binding.tagContainer.removeAllViews();
        for (VCProto.ComplainTag tag : tags) {
            TextView button = (TextView) LayoutInflater.from(this).inflate(R.layout.i0, binding.tagContainer, false);
            button.setTag(tag.id);
            button.setText(tag.tag);
            button.setOnClickListener((View view) -> onTagClicked(button, view));
            binding.tagContainer.addView(button);
            if (selectFirst) {
                selectTag(button);
                selectFirst = false;
            }
        }
    }

    private void onTagClicked(TextView rootView, View tagRootView) {
        selectTag(rootView);
    }

    /**
     * Toggle rules: picking with nothing selected selects and enables submit; tapping the selected
     * tag deselects and disables submit; tapping a different tag moves the selection while submit
     * stays enabled.
     */
    private void selectTag(TextView view) {
        if (selectedTagView == null) {
            selectedTagView = view;
            selectedTagView.setSelected(true);
            setSubmitEnabled(true);
        } else {
            selectedTagView.setSelected(false);
            if (selectedTagView == view) {
                selectedTagView = null;
                setSubmitEnabled(false);
            } else {
                selectedTagView = view;
                selectedTagView.setSelected(true);
            }
        }
    }

    /**
     * Callers set complainType before calling. Any toggle clears the tag selection and disables
     * submit; tapping the already-selected rating collapses the tags and extra panel, otherwise
     * this rating is selected, the other one deselected, and the matching tags shown.
     */
    private void toggleTagPanel(View viewCurrent, View viewNext) {
        selectedTagView = null;
        setSubmitEnabled(false);

        if (viewCurrent.isSelected()) {
            viewCurrent.setSelected(false);
            binding.tagContainer.setVisibility(View.GONE);
            binding.extraPanel.setVisibility(View.GONE);
        } else {
            viewNext.setSelected(false);
            viewCurrent.setSelected(true);
            binding.tagContainer.setVisibility(View.VISIBLE);
            // The extra panel is only shown for a bad rating.
            binding.extraPanel.setVisibility(complainType == 2 ? View.VISIBLE : View.GONE);
            showTags(complainType == 1 ? longTimeGoodTags : longTimeBadTags, false);
        }
    }

    @Override
    public final void initViews() {
        // Submit stays disabled until selectTag picks a tag.
        setSubmitEnabled(false);

        Bundle bundle = getIntent().getBundleExtra("extra");
        if (bundle == null) {
            return;
        }

        ImageLoader.loadImageIfNotEmpty(binding.ivAvatar, bundle.getString("url"));
        binding.tvName.setText(bundle.getString("name"));

        long duration = bundle.getLong("duration");
        // Duration is in milliseconds and becomes HH:MM:SS: 3,725,000 ms is 3725 s, giving hour 1,
        // min 2, sec 5, shown as "01:02:05". Hours are not wrapped, so 100 hours or more print
        // three digits.
        long sec = (duration / 1000) % 60;
        long min = (duration / 1000 / 60) % 60;
        long hour = (duration / 1000 / 60 / 60);
        binding.tvDuration.setText((hour < 10 ? "0" + hour : String.valueOf(hour)) + ":" +
                (min < 10 ? "0" + min : String.valueOf(min)) + ":" +
                (sec < 10 ? "0" + sec : String.valueOf(sec))
        );

        final String callSid = bundle.getString("call_sid");
        targetJid = bundle.getString("target_jid");
        binding.btnClose.setOnClickListener((View view) -> onCloseClick(binding.btnClose));
        VCProto.MainInfoResponse mainInfoResponse = AppInfoManager.getInstance().getMainInfo();
        // The rating UI, the text watcher and the submit listener are only set up when main info
        // with complainInfo is cached; otherwise only the close button is wired.
        if (mainInfoResponse != null && mainInfoResponse.complainInfo != null) {
            if (duration < 30000) {
                complainType = 3;
                VCProto.ComplainTag[] shortTimeTags = mainInfoResponse.complainInfo.shortTimeTags;
                if (shortTimeTags != null && shortTimeTags.length > 0) {
                    // No tag is preselected, so the user must pick one before submitting.
                    showTags(shortTimeTags, false);
                }
                binding.shortTimeTitle.setVisibility(View.VISIBLE);
                binding.shortTimeLayout.setVisibility(View.VISIBLE);
            } else {
                longTimeGoodTags = mainInfoResponse.complainInfo.longTimeGoodTags;
                longTimeBadTags = mainInfoResponse.complainInfo.longTimeBadTags;
                int longTimeReward = mainInfoResponse.complainInfo.longTimeReward;
                if (longTimeReward > 0) {
                    binding.tvReward.setVisibility(View.VISIBLE);
                    binding.tvReward.setText(getString(R.string.k0, String.valueOf(longTimeReward)));
                    binding.tvRewardFly.setText(getString(R.string.k0, String.valueOf(longTimeReward)));
                }
                binding.longTimeTitle.setVisibility(View.VISIBLE);
                binding.rateLayout.setVisibility(View.VISIBLE);
                // Good and bad are only wired when both tag lists are non-empty; otherwise tapping
                // them does nothing.
                if (longTimeGoodTags != null && longTimeGoodTags.length > 0 &&
                        longTimeBadTags != null && longTimeBadTags.length > 0) {
                    binding.btnGood.setOnClickListener((View view) -> onGoodClick(binding.btnGood));
                    binding.btnBad.setOnClickListener((View view) -> onBadClick(binding.btnBad));
                }
            }
            // Input is capped at 200 characters, and the counter shows the current length through
            // the R.string.tx format on every change.
            binding.editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
            binding.editContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.tvCount.setText(String.format(getString(R.string.tx), s.length()));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // The call sid and duration from the bundle are captured here for the request.
            binding.btnSubmit.setOnClickListener((View view) -> submitComplain(callSid, duration, binding.btnSubmit));

            AnalyticsEvents.logEvent(complainType == 3 ? "event_feedback_show" : "event_satisfied_show");
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dp;
    }

    private void onCloseClick(View view) {
        trackEvent("close");
        finish();
    }

    private void onGoodClick(View view) {
        complainType = 1;
        toggleTagPanel(view, binding.btnBad);
    }

    private void onBadClick(View view) {
        complainType = 2;
        toggleTagPanel(view, binding.btnGood);
    }

    private void submitComplain(final String callSid, final long duration, View view) {
        setSubmitEnabled(false);
        super.showLoading(false);
        // Submit is only enabled by selecting a tag, so selectedTagView is set here; the
        // millisecond duration is sent as an int.
        ApiProvider.requestComplain(targetJid, complainType, (String) selectedTagView.getTag(),
                binding.editContent.getText().toString().trim(), callSid, (int) duration, new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        String label = selectedTagView.getText().toString();
                        String tagId = (String) selectedTagView.getTag();
                        if (complainType == 3) {
                            AnalyticsEvents.logFeedbackSubmitResult(tagId, label, true);
                        } else {
                            AnalyticsEvents.logSatisfiedSubmitResult(complainType == 1, tagId, label, binding.editContent.getText().toString().trim(), true);
                        }
                        dismissLoading();
                        if (complainType == 3) {
                            Toast.makeText(MiApp.getInstance(), R.string.m2, Toast.LENGTH_LONG).show();
                            trackEvent("submit");
                            finish();
                        } else {
                            // For long-call ratings, account info is reloaded with no callback
                            // before the reward animation runs.
                            AppInfoManager.getInstance().loadAccountInfo((ResponseCallback) null);
                            binding.tvRewardFly.setVisibility(View.VISIBLE);
                            // The start y is the screen height minus 30dp rounded to pixels; the
                            // label moves to half the screen height over 2000 ms, decelerating.
                            final float originY = AppUtils.getScreenHeight() - (int) (30 * MiApp.getInstance().getResources().getDisplayMetrics().density + 0.5f);
                            ValueAnimator animator = ValueAnimator.ofFloat(originY, AppUtils.getScreenHeight() / 2);
                            animator.setInterpolator(new DecelerateInterpolator(3));
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float val = (float) animation.getAnimatedValue();
                                    binding.tvRewardFly.setY(val);
                                    // Scale grows with the distance travelled: with a 2000 px
                                    // screen at density 3, originY is 1910 and the end value is
                                    // 1000, so progress is 910 / 1910 ≈ 0.476 and the scale ends
                                    // near 4.81.
                                    float progress = (originY - val) / originY;
                                    float scale = 1 + 8 * progress;
                                    binding.tvRewardFly.setScaleX(scale);
                                    binding.tvRewardFly.setScaleY(scale);
                                }
                            });
                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    trackEvent("submit");
                                    finish();
                                    Toast.makeText(MiApp.getInstance(), R.string.m2, Toast.LENGTH_LONG).show();
                                }
                            });
                            animator.setDuration(2000);
                            animator.start();
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        String label = selectedTagView.getText().toString();
                        String tagId = (String) selectedTagView.getTag();
                        if (complainType == 3) {
                            AnalyticsEvents.logFeedbackSubmitResult(tagId, label, false);
                        } else {
                            AnalyticsEvents.logSatisfiedSubmitResult(complainType == 1, tagId, label, binding.editContent.getText().toString().trim(), false);
                        }
                        dismissLoading();
                        setSubmitEnabled(true);
                        Toast.makeText(MiApp.getInstance(), R.string.vv, Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The back press is logged before the default handling closes the screen.
        trackEvent("back");
        super.onBackPressed();
    }

    /**
     * Short-call mode logs feedback close events; every other value, including 0 before a rating
     * is chosen, logs satisfaction close events.
     */
    private void trackEvent(String button) {
        if (complainType == 3) {
            AnalyticsEvents.logFeedbackClose(button);
        } else {
            AnalyticsEvents.logSatisfiedClose(button);
        }
    }
}
