/*
 * Sends both the like and the unlike event of the chat bar's like button to toggleFollow. The
 * request direction therefore comes from the chat bar's current follow state, not from which event
 * fired.
 */
package com.galtavik.happy.module.mine;

import com.galtavik.happy.ui.widgets.like.LikeButton;
import com.galtavik.happy.ui.widgets.like.LikeListener;

final class FollowLikeListener implements LikeListener {
    final UserDetailFragment fragment;

    FollowLikeListener(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLiked(LikeButton likeButton) {
        fragment.toggleFollow();
    }

    @Override
    public final void onUnliked(LikeButton likeButton) {
        fragment.toggleFollow();
    }
}
