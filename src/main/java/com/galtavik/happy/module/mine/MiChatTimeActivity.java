/*
 * Shows the signed-in user's chat-time totals. On view setup it makes the four right-hand values
 * bold and shows a loading indicator. It then requests account details for the user's own jid with
 * action levelThree and writes daily, weekly, monthly and total times, formatted as minutes or
 * hours, into four rows. The loading indicator is dismissed on both success and failure.
 */
package com.galtavik.happy.module.mine;

import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.BaseSettingsBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.utility.TimeUtils;

public class MiChatTimeActivity extends MiVideoChatActivity<BaseSettingsBinding> {

    @Override
    public final int getLayoutId() {
        return R.layout.ae;
    }

    @Override
    public final void initViews() {
        makeBold(binding.firstItemView.getRightTextView());
        makeBold(binding.fourthItemView.getRightTextView());
        makeBold(binding.secondItemView.getRightTextView());
        makeBold(binding.thirdItemView.getRightTextView());
        // Without cached user info, no request is sent and the rows keep their layout defaults.
        VCProto.UserInfo userInfo = AppInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            super.showLoading(true);
            RequestParams params = RequestParams.create()
                    .put("targetJid", new String[]{userInfo.jid})
                    .put("action", AppConstants.levelThree);
            // bindUntilEvent(DESTROY) ends the request's subscription when the activity is
            // destroyed, so the callbacks do not touch a destroyed binding.
            ApiProvider.requestAccountService(bindUntilEvent(ActivityEvent.DESTROY),
                    params, trackCallback(new ApiCallback<VCProto.AccountServiceResponse>() {
                        @Override
                        public void onSuccess(VCProto.AccountServiceResponse data) {
                            dismissLoading();
                            // Only the first details entry is used; when it is null, the rows stay
                            // as they were.
                            final VCProto.AccountDetails accountDetails = LiveHelper.firstAccountDetails(data);
                            if (accountDetails != null) {
                                // The row names do not follow period order: first is daily, fourth
                                // is weekly, second is monthly and third is total.
                                binding.firstItemView.setRightText(TimeUtils.formatMinutesOrHours(accountDetails.dailyTimes));
                                binding.fourthItemView.setRightText(TimeUtils.formatMinutesOrHours(accountDetails.weeklyTimes));
                                binding.secondItemView.setRightText(TimeUtils.formatMinutesOrHours(accountDetails.monthlyTimes));
                                binding.thirdItemView.setRightText(TimeUtils.formatMinutesOrHours(accountDetails.totalTimes));
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            dismissLoading();
                        }
                    }));
        }
    }

    /**
     * Fake bold thickens the strokes through the paint instead of switching to a bold typeface.
     */
    private static void makeBold(TextView t) {
        t.getPaint().setFakeBoldText(true);
    }
}
