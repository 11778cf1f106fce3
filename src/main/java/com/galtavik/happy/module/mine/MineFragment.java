/*
 * Binds itself as the click presenter, binds the current user profile into the layout, and follows
 * profile changes through AppInfoManager until its view is destroyed. Each click opens another
 * screen. The shared open helper passes the user's own jid as the "jid" extra, while the other
 * entries use the target screen's own start method.
 */
package com.galtavik.happy.module.mine;

import android.content.Intent;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.databinding.MineFragmentBinding;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.account.UserProfileListener;
import com.galtavik.happy.module.mine.edit.MiUserEditActivity;
import com.galtavik.happy.module.mine.listener.ProfileClickListener;
import com.galtavik.happy.module.mine.prime.PrimeActivity;
import com.galtavik.happy.module.setting.MiSettingActivity;

/**
 * The "mine" page of home: the user's own profile and the entries to the user's lists and
 * settings.
 */
public class MineFragment extends BaseFragment<MineFragmentBinding> implements ProfileClickListener, UserProfileListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fk;
    }

    @Override
    protected void initViews() {
        binding.setPresenter(this);
        binding.setUserProfile(AppInfoManager.getInstance().userProfile);
        // Paired with the removal in onDestroyView, so the manager keeps no listener for a
        // destroyed view.
        AppInfoManager.getInstance().addUserProfileListener(this);
    }

    @Override
    public void onUserProfileChanged(UserProfile profile) {
        // A change can arrive when there is no binding; the null check skips the update then.
        if (binding != null) {
            binding.setUserProfile(profile);
        }
    }

    @Override
    public void onDestroyView() {
        AppInfoManager.getInstance().removeUserProfileListener(this);
        super.onDestroyView();
    }

    /**
     * Starts the given activity from the host activity with the current user's jid as the "jid"
     * extra.
     */
    private void open(Class<?> activity) {
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtra("jid", AppInfoManager.getUserJid());
        startActivity(intent);
    }

    @Override
    public void onAvatarClick(View view) {
        MiUserDetailActivity.startWithJid(getActivity(), AppInfoManager.getUserJid(), "mine", getRootName());
    }

    @Override
    public void onNameClick(View view) {
        MiUserEditActivity.start(getActivity());
    }

    @Override
    public void onCoinsClick(View view) {
        open(MiIncomeActivity.class);
    }

    @Override
    public void onVipClick(View view) {
        PrimeActivity.start(getActivity(), "me", getRootName());
    }

    @Override
    public void onLevelClick(View view) {
        open(MiChatTimeActivity.class);
    }

    @Override
    public void onPhotoClick(View view) {
        // The photo opens the same detail screen as the avatar.
        onAvatarClick(view);
    }

    @Override
    public void onAlbumClick(View view) {
        open(MiWorkReportActivity.class);
    }

    @Override
    public void onGiftsClick(View view) {
        open(MiTopFansActivity.class);
    }

    @Override
    public void onFriendsClick(View view) {
        MiFollowingActivity.start(getActivity(), null);
    }

    @Override
    public void onFansClick(View view) {
        MiFollowerActivity.start(getActivity(), null);
    }

    @Override
    public void onSettingsClick(View view) {
        MiSettingActivity.start(getActivity());
    }

    @Override
    public void onLogoutClick(View view) {
        // Logout has no screen of its own here; like onSettingsClick, it opens the settings
        // screen.
        MiSettingActivity.start(getActivity());
    }
}
