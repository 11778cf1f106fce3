/*
 * Hides the guide overlay on any tap; refreshUi attaches it to the overlay itself, so a single tap
 * dismisses the guide.
 */
package com.galtavik.happy.module.mine;

import android.view.View;

final class GuideDismissListener implements View.OnClickListener {
    final AnchorDetailFragment fragment;

    GuideDismissListener(AnchorDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.binding.hollowLayout.setVisibility(View.GONE);
    }
}
