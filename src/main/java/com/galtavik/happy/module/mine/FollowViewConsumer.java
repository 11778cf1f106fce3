/*
 * Takes the follow status emitted by the anchor service's isFollowing query and shows it in the
 * chat bar's follow view.
 */
package com.galtavik.happy.module.mine;

import io.reactivex.functions.Consumer;

final class FollowViewConsumer implements Consumer<Boolean> {
    final UserDetailFragment fragment;

    FollowViewConsumer(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Boolean follow) throws Exception {
        fragment.binding.chatBarView.setFollowView(follow);
    }
}
