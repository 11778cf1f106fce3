/*
 * Shows one user's profile page. newInstance packs the jid, the source and an optional parcelable
 * profile; loadUser reads them when the views are set up. The profile comes either from those
 * arguments or from a user request, and once it is set, refreshUi draws the toolbar button,
 * avatar, follow bar and country. An account-service request runs alongside; its callback chain
 * fills in the ID, gifts, VIP badge and then the age. The helper listeners and callbacks in this
 * package read this fragment's fields and call its methods. Every request is bound to DESTROY, and
 * returning with RESULT_OK forces a reload.
 */
package com.galtavik.happy.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import co.weldania.core.dao.User;

import com.bumptech.glide.Glide;
import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.databinding.ProfileDetailBinding;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.display.MiDisplayPictureActivity;
import com.galtavik.happy.module.live.AnchorMatchManager;
import com.galtavik.happy.module.mine.edit.RegionCodes;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.AvatarTarget;
import com.galtavik.happy.utility.UIHelper;

/**
 * 用户资料界面
 */
public class UserDetailFragment extends BaseFragment<ProfileDetailBinding> {
    /**
     * This is null until loadUser reads it from the arguments. The helper callbacks slice it to
     * get the displayed ID.
     */
    protected String jid;
    protected String source;
    /**
     * This is null until it is taken from the arguments or fetched. refreshUi, loadAvatar and the
     * age callback all dereference it, so they must run only after it is set.
     */
    protected UserProfile profile;

    /**
     * Passing a null profile makes loadUser fetch the user by jid instead.
     */
    public static UserDetailFragment newInstance(String jid, UserProfile profile, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("jid", jid);
        bundle.putString("source", source);
        bundle.putParcelable("user", profile);
        UserDetailFragment fragment = new UserDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        binding.viewSeparator.setAlpha(0f);
        binding.scrollView.setOnScrollChangedListener(new ScrollListener(this));

        ViewGroup.LayoutParams lp = binding.frameLayoutTop.getLayoutParams();
        // Making the header's height equal to the screen width keeps the avatar area square.
        lp.height = UIHelper.getScreenWidth(getContext());
        binding.frameLayoutTop.setLayoutParams(lp);

        binding.detailGiftsView.setTitleRes(R.string.v3);

        loadUser(false);
    }

    private void loadUser(boolean force) {
        Bundle args = getArguments();
        // Without arguments, jid stays null and nothing is loaded or requested.
        if (args == null) return;
        source = args.getString("source");
        jid = args.getString("jid");
        if (TextUtils.isEmpty(jid)) {
            return;
        }
        // A forced reload does not log another page-show event, so each open is counted once.
        if (!force) {
            AnalyticsEvents.logDetailsPageShow(source);
        }

        profile = args.getParcelable("user");
        // A forced reload ignores the profile in the arguments and fetches a fresh one. The
        // loading indicator is dismissed on both success and failure.
        if (profile == null || force) {
            showLoading();
            ApiHelper.requestUser(bindUntilEvent(FragmentEvent.DESTROY), jid,
                    trackCallback(new ApiCallback() {
                        @Override
                        public void onSuccess(Object jsonObject) {
                            User user = (User) jsonObject;
                            dismissLoading();

                            profile = UserProfile.convert(user);
                            binding.setProfile(profile);
                            refreshUi();
                        }

                        @Override
                        public void onFail(String error) {
                            dismissLoading();
                        }
                    }));
        } else {
            binding.setProfile(profile);
            refreshUi();
        }
        // The account request runs in both branches, so ID, gifts and badge load even while the
        // profile is still being fetched.
        RequestParams params = RequestParams.create()
                .put("targetJid", new String[]{jid})
                .put("action", AppConstants.levelTwo);
        ApiProvider.requestAccountService(bindUntilEvent(FragmentEvent.DESTROY), params,
                trackCallback(new AccountServiceCallback(this)));
    }

    /**
     * The VIP flag and the badge are set only when the reply carries a user account. The badge
     * text is the tycoon value, e.g. 120 shows "120".
     */
    protected void showAccountInfo(VCProto.AccountInfo accInfo) {
        if (accInfo.userAccount != null) {
            binding.detailToolbar.setVip(accInfo.userAccount.isVip);
            setBadge(String.valueOf(accInfo.userAccount.tycoonValue),
                    R.drawable.bk, R.drawable.y1);
        }
    }

    /**
     * This returns null when the reply has no user account, and that null is passed straight to
     * the gifts view.
     */
    protected Object[] getGifts(VCProto.AccountInfo accInfo) {
        if (accInfo.userAccount != null) {
            return accInfo.userAccount.sentGifts;
        } else {
            return null;
        }
    }

    protected void refreshUi() {
        // Matched users who are not the viewer get no confirm icon and no listener. The viewer's
        // own profile and unmatched users get an icon and MoreClickListener.
        if(isMatchedUser() && !isSelf()){
            binding.detailToolbar.setConfirmResource(0);
            binding.detailToolbar.setOnConfirmClickListener(null);
        } else {
            binding.detailToolbar.setConfirmResource(isSelf() ? R.drawable.wf : R.drawable.xe);
            binding.detailToolbar.setOnConfirmClickListener(new MoreClickListener(this));
        }

        loadAvatar();

        // The follow bar and the isFollowing query are set up only for users on the other side.
        if (!isMatchedUser()) {
            binding.chatBarView.init(jid, "details", new FollowLikeListener(this), getChildFragmentManager());
            RxHelper.subscribe(co.weldania.core.ApiServices.getAnchorService().isFollowing(jid), bindUntilEvent(FragmentEvent.DESTROY),
                    new FollowViewConsumer(this));
        }

        // An empty profile country falls back to AppUtils' country code before it is turned into a
        // country name.
        String countryCode = profile.getCountryCode();
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = AppUtils.getCountryCode();
        }
        String location = RegionCodes.getCountryName(countryCode);
        binding.textViewLocation.setText(location);
    }

    protected final void toggleFollow() {
        // The follow control stays disabled until setFollowResult reports success or failure. The
        // request sends the chat bar's current follow state.
        binding.chatBarView.setFollowEnabled(false);
        ApiHelper.requestFollow(binding.chatBarView.getFollow(), bindUntilEvent(FragmentEvent.DESTROY), jid,
                trackCallback(new ApiCallback() {
                    @Override
                    public void onSuccess(Object jsonObject) {
                        binding.chatBarView.setFollowResult(true);
                    }

                    @Override
                    public void onFail(String error) {
                        binding.chatBarView.setFollowResult(false);
                    }
                }));
    }

    protected final void setBadge(String text, int bgRes, int drawableRes) {
        binding.textViewEducation.setText(text);
        binding.textViewEducation.setBackgroundResource(bgRes);
        Drawable drawable = getResources().getDrawable(drawableRes);
        // setCompoundDrawables draws with the drawable's own bounds, so the icon is sized to 10 dp
        // square first.
        int size = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10.0F);
        drawable.setBounds(0, 0, size, size);
        binding.textViewEducation.setCompoundDrawables(drawable, null, null, null);
    }

    protected void loadAvatar() {
        // The banner is always hidden. An empty avatar URL leaves the header with no image load
        // and no click handler.
        binding.bannerLayout.setVisibility(View.GONE);
        final String avatarUrl = profile.getAvatarUrl();
        if (!TextUtils.isEmpty(avatarUrl)) {
            View avatarView = binding.frameLayoutTop;
            if (avatarView != null && !TextUtils.isEmpty(avatarUrl)) {
                Glide.with(avatarView.getContext()).load(avatarUrl)
                        .into(new AvatarTarget(avatarView));
            }
            binding.frameLayoutTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MiDisplayPictureActivity.start(getActivity(), binding.frameLayoutTop,
                            "message_picture", avatarUrl);
                }
            });
        }
    }

    /**
     * This returns false when there is no current user record, so such a viewer is treated as
     * looking at someone else.
     */
    protected final boolean isSelf() {
        VCProto.UserInfo userInfo = AppInfoManager.getInstance().getUserInfo();
        if (userInfo == null) return false;
        return TextUtils.equals(jid, userInfo.jid);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fs;
    }

    // the page this profile was opened from, passed on to the screens it opens
    final String getPageSource() {
        return source;
    }

    // true when the current user and the viewed user are on the same side (both anchors or both not)
    boolean isMatchedUser() {
        return AppInfoManager.isAnchor() == AppInfoManager.isAnchorJid(jid);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK triggers a reload, and the reload refetches the profile and account data
        // without logging analytics.
        if (resultCode == Activity.RESULT_OK) {
            loadUser(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.countDownView.removeRegister();
        }
        // Unregisters the child fragment manager from AnchorMatchManager when the fragment is
        // destroyed.
        AnchorMatchManager.getInstance().removeFragmentManager(getChildFragmentManager());
    }

}
