/*
 * Keeps the page indicator in step with the endless pager by reducing each selected position
 * modulo the real page count, so with 3 pages position 7 marks dot 1.
 */
package com.galtavik.happy.module.billing.vip;

import android.support.v4.view.ViewPager;

final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final VipDialogFragment fragment;

    PageChangeListener(VipDialogFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onPageSelected(int position) {
        fragment.binding.indicator.setCurrentPosition(position % fragment.pagerAdapter.getItemCount());
    }
}
