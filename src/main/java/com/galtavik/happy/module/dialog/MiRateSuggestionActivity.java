/*
 * Follow-up after a negative rating answer. "Later" just closes, while the other choice opens a
 * chat with the current chat-SDK user under the root "rating"; both choices log and close without
 * a transition.
 */
package com.galtavik.happy.module.dialog;

import android.content.Intent;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.ValuePairBinding;
import com.galtavik.happy.module.chat.MiMessageChatActivity;
import com.galtavik.happy.module.track.AnalyticsEvents;

// 弹出 >> 建议不错，要告诉我们么？
public class MiRateSuggestionActivity extends MiVideoChatActivity<ValuePairBinding> {

    public static void start(MiVideoChatActivity activity) {
        Intent intent = new Intent(activity, MiRateSuggestionActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ee;
    }

    @Override
    public final void initViews() {
        binding.primaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logEvent("event_rating_dialog_click_later");
                finish();
                overridePendingTransition(0, 0);
            }
        });
        binding.secondaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat is started before the click is logged and the dialog finishes, so it is
                // launched from a still-live activity.
                MiMessageChatActivity.startWithRoot(MiRateSuggestionActivity.this,
                        co.weldania.core.ChatSdkManager.shared().currentUserEntityID(),"rating", null);

                AnalyticsEvents.logEvent("event_rating_dialog_click_ok");
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Empty so back cannot dismiss the dialog; a choice must be made.
     */
    @Override
    public void onBackPressed() {

    }
}
