/*
 * Callbacks for the taps on a profile screen, one method per tappable element, each receiving the
 * View that was tapped.
 */
package com.galtavik.happy.module.mine.listener;

import android.view.View;

public interface ProfileClickListener {

    void onAvatarClick(View view);

    void onNameClick(View view);

    void onCoinsClick(View view);

    void onVipClick(View view);

    void onLevelClick(View view);

    void onPhotoClick(View view);

    void onAlbumClick(View view);

    void onGiftsClick(View view);

    void onFriendsClick(View view);

    void onFansClick(View view);

    void onSettingsClick(View view);

    void onLogoutClick(View view);
}
