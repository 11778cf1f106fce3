/*
 * Restyles the profile toolbar and bottom bar as the page scrolls. The vertical offset becomes an
 * alpha value that sets the separator's opacity. That value also chooses between two sets of
 * colours and icons, with the switch at 0.7.
 */
package com.galtavik.happy.module.mine;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.ObservableScrollView;

final class ScrollListener implements ObservableScrollView.OnScrollChangedListener {
    final UserDetailFragment fragment;

    ScrollListener(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        float alpha = 0;
        if (y > 0) {
            // Alpha grows linearly, reaching 1 at 800 px, e.g. y = 400 gives 0.5. The dark style
            // starts once y passes 560, since 560 / 800 = 0.7. Zero or negative y keeps alpha at
            // 0.
            alpha = y / 800f;
        }

        fragment.binding.frameLayoutBottom.setBackgroundResource(alpha > 0.7 ? R.color.b7 : R.color.gr);
        fragment.binding.viewSeparator.setAlpha(alpha);
        if (alpha > 0.7) {
            fragment.binding.detailToolbar.setTbTitleColor(fragment.getResources().getColor(R.color.e3));
            fragment.binding.detailToolbar.setBackResource(R.drawable.a3k);
            // The confirm icon is swapped only where refreshUi shows one, which is any profile
            // except a matched user who isn't the viewer. This keeps scrolling from bringing back
            // an icon that has no click listener.
            if (!fragment.isMatchedUser() || fragment.isSelf()) {
                fragment.binding.detailToolbar.setConfirmResource(fragment.isSelf() ? R.drawable.r4 : R.drawable.xf);
            }
        } else {
            fragment.binding.detailToolbar.setTbTitleColor(fragment.getResources().getColor(R.color.h9));
            fragment.binding.detailToolbar.setBackResource(R.drawable.pm);
            if (!fragment.isMatchedUser() || fragment.isSelf()) {
                fragment.binding.detailToolbar.setConfirmResource(fragment.isSelf() ? R.drawable.wf : R.drawable.xe);
            }
        }
    }
}
