/*
 * Shows the visible phone-binding screen. initViews reads source, moves the header and card below
 * the status bar and shows the reward group only when main info carries phoneBindedReward. It then
 * shows either the bound number or the bind prompt. onUserInfoChanged redraws the same state, so a
 * successful bind that stores new user info updates the screen. Both bind entry points log a click
 * and then start Account Kit through the base flow.
 */
package com.galtavik.happy.module.login.accountkit;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;

import com.facebook.accountkit.AccountKit;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.MessageChatLayoutBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.UIHelper;

public class BindPhoneActivity extends AbstractBindPhoneActivity<MessageChatLayoutBinding> {


    /**
     * The source extra is read back in initViews and forwarded to every result dialog.
     */
    public static void start(Activity activity, String source) {
        final Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ab;
    }

    @Override
    public final void initViews() {
        if (getIntent() != null) {
            source = getIntent().getStringExtra("source");
        }
        UIHelper.fixStatusBar(binding.header);
        binding.header.setTargetName(getResources().getString(R.string.o3));

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.cardView.getLayoutParams();
        // The card's top margin grows by the status bar height so it stays below the bar that
        // fixStatusBar makes room for.
        params.topMargin += UIHelper.getStatusBarHeight(this);
        binding.cardView.setLayoutParams(params);

        binding.titleText.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // The reward texts need the whole chain to be non-null; otherwise the group is hidden.
        if (AppInfoManager.getInstance() != null
                && AppInfoManager.getInstance().getMainInfo() != null &&
                AppInfoManager.getInstance().getMainInfo().phoneBindedReward != null) {
            binding.group.setVisibility(View.VISIBLE);
            binding.msgRewardText.setText(getString(R.string.ct,
                    String.valueOf(AppInfoManager.getInstance().getMainInfo().phoneBindedReward.msgNum)));
            binding.subtitleText.setText(getString(R.string.cs,
                    String.valueOf(AppInfoManager.getInstance().getMainInfo().phoneBindedReward.coinCoupon)));
        } else {
            binding.group.setVisibility(View.GONE);
        }

        String phone = null;
        final VCProto.AccountInfo accountInfo = AppInfoManager.getInstance() != null ?
                AppInfoManager.getInstance().getAccountInfo() : null;
        if (accountInfo != null) {
            phone = accountInfo.phone;
        }
        // Logs whether a phone number was already bound when the screen opened.
        AnalyticsEvents.logMePhoneBindShow(!TextUtils.isEmpty(phone));
        showPhoneNumber(phone);
    }
    private void showPhoneNumber(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            binding.titleText.setVisibility(View.VISIBLE);
            try {
                // With a null default region, parsing needs a leading '+'; a number without it
                // throws, and the stored text is shown unchanged.
                Phonenumber.PhoneNumber phoneNumber = PhoneNumberUtil.getInstance().parse(phone, null);
                phone = PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            } catch (NumberParseException ignored) {
            }

            binding.bindTitleText.setText(getString(R.string.hb));
            binding.titleText.setText(phone);
            // Once a number is bound, the bind prompt layout is hidden and only the number shows.
            binding.rootLayout.setVisibility(View.GONE);
        } else {
            binding.bindTitleText.setText(getString(R.string.pb));
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.titleText.setText(null);
            binding.titleText.setVisibility(View.GONE);
        }
    }
    /**
     * Only ends the Account Kit session; the displayed number is not changed.
     */
    public void onLogOut(View view) {
        AccountKit.logOut();
    }

    @Override
    protected final void launchAccountKit() {
        // This override logs the click and then runs the base launch.
        AnalyticsEvents.logMePhoneBindClick();
        super.launchAccountKit();
    }
    @Override
    public final void onUserInfoChanged(VCProto.UserInfo userInfo) {
        // A null user info shows the unbound prompt.
        showPhoneNumber(userInfo != null ? userInfo.phone : null);
    }//事件监听回调
    /**
     * Calls super.launchAccountKit directly, so the click is logged once here and not a second
     * time by the override above.
     */
    public void onLoginPhone(View view) {
        AnalyticsEvents.logMePhoneBindClick();
        super.launchAccountKit();
    }//事件监听回调
}
