/*
 * Shows the signed-in user's income totals. It logs a page-show event and then requests account
 * details for the user's own jid with action levelThree while a loading indicator is shown. On
 * success it writes daily, weekly, monthly and total incomes as plain numbers into four text
 * views. The indicator is dismissed whether the request succeeds or fails.
 */
package com.galtavik.happy.module.mine;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.ToolbarDetailBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.track.AnalyticsEvents;

public class MiIncomeActivity extends MiVideoChatActivity<ToolbarDetailBinding> {

    @Override
    public final int getLayoutId() {
        return R.layout.ao;
    }

    @Override
    public final void initViews() {
        // The event is logged on every setup, even when no user info is cached and no request
        // follows.
        AnalyticsEvents.logEvent("event_me_income_show");
        VCProto.UserInfo userInfo = AppInfoManager.getInstance().getUserInfo();
        // Without cached user info, no request is sent and the texts keep their layout defaults.
        if (userInfo != null) {
            super.showLoading(true);
            RequestParams params = RequestParams.create()
                    .put("targetJid", new String[]{userInfo.jid})
                    .put("action", AppConstants.levelThree);
            // bindUntilEvent(DESTROY) ends the request's subscription when the activity is
            // destroyed, so the callbacks do not write to a destroyed binding.
            ApiProvider.requestAccountService(bindUntilEvent(ActivityEvent.DESTROY),
                    params, trackCallback(new ApiCallback<VCProto.AccountServiceResponse>() {
                        @Override
                        public void onSuccess(VCProto.AccountServiceResponse data) {
                            dismissLoading();
                            // Only the first details entry is used; when it is null, the texts
                            // stay as they were.
                            final VCProto.AccountDetails accountDetails = LiveHelper.firstAccountDetails(data);
                            if (accountDetails != null) {
                                // Values are written unformatted, so 1250 shows as "1250".
                                // titleText gets daily, rightText weekly, subtitleText monthly and
                                // leftText total.
                                binding.titleText.setText(String.valueOf(accountDetails.dailyIncomes));
                                binding.rightText.setText(String.valueOf(accountDetails.weeklyIncomes));
                                binding.subtitleText.setText(String.valueOf(accountDetails.monthlyIncomes));
                                binding.leftText.setText(String.valueOf(accountDetails.totalIncomes));
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            dismissLoading();
                        }
                    }));
        }
    }
}
