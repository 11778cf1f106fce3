/*
 * Shows the user's work reports as a strip of selectable cards above a pager of report pages and
 * keeps both on the same report. initViews requests the reports, and when the adapters do not
 * exist yet it builds the gallery layout, the single-selection card adapter and the pager adapter,
 * each starting on the final report. When they already exist, a reply only replaces their data.
 * Changing the page selects and scrolls to the matching card, and tapping a card moves the pager.
 * An empty or failed reply shows the empty view.
 */
package com.galtavik.happy.module.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import co.weldania.core.types.WorkReport;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.BaseWorkReportBinding;
import com.galtavik.happy.databinding.EmptyPagerBaseBinding;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.support.mvvm.utility.TextHelper;
import com.galtavik.happy.ui.widgets.PagerLayoutManager;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import com.galtavik.happy.ui.widgets.adapter.binding.SimpleBindingItem;
import com.galtavik.happy.ui.widgets.adapter.selection.SelectionAdapter;
import com.galtavik.happy.ui.widgets.adapter.selection.Selectable;
import com.galtavik.happy.utility.UIHelper;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MiWorkReportActivity extends MiVideoChatActivity<EmptyPagerBaseBinding> {

    private String jid;
    GalleryLayoutManager galleryManager;
    SelectionAdapter workReportAdapter;
    ReportPagerAdapter pagerAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.bc;
    }

    @Override
    public final void initViews() {

        AnalyticsEvents.logEvent("event_me_income_show");

        binding.emptyView.setEmptyText(getString(R.string.yp));
        binding.emptyView.hideRetry();
        jid = getIntent().getStringExtra("jid");

        // Loading is dismissed in both the success and the failure callback.
        super.showLoading(true);
        ApiHelper.requestWorkReport(bindUntilEvent(ActivityEvent.DESTROY),
                trackCallback(new ApiCallback<List<WorkReport>>() {
            @Override
            public void onSuccess(List<WorkReport> workReports) {
                dismissLoading();

                // An empty reply leaves both adapters untouched, so any reports already in them
                // stay.
                if (workReports.isEmpty()) {
                    binding.emptyView.showEmptyData();
                    return;
                }

                List<Object> reports = new ArrayList<>();
                reports.addAll(workReports);
                // Index of the final report. With five reports it is 4, and the card strip, the
                // selection and the pager all start there.
                final int last = reports.size() - 1;
                if (binding.recyclerView.getAdapter() == null) {

                    // Replaces smooth scrolling so that programmatic scrolls of the strip use a
                    // pager-style scroller.
                    galleryManager = new GalleryLayoutManager(0) {
                        @Override
                        public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                            PagerLayoutManager.PagerSmoothScroller scroller = new PagerLayoutManager.PagerSmoothScroller(recyclerView.getContext()) {
                                @Override
                                public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                    // Tripling the time per pixel makes these scrolls three times
                                    // slower, so a distance the base scroller covers in 100 ms
                                    // takes 300 ms.
                                    return super.calculateSpeedPerPixel(displayMetrics) * 3;
                                }
                            };
                            scroller.setTargetPosition(position);
                            startSmoothScroll(scroller);
                        }
                    };
                    // Attach the gallery manager to the list, starting at the latest report.
                    galleryManager.attach(binding.recyclerView, last);
                    galleryManager.setItemTransformer(new GalleryLayoutManager.ItemTransformer() {
                        @Override
                        public final void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
                            item.setPivotX(item.getWidth() / 2.0F);
                            item.setPivotY(item.getHeight() / 2.0F);

                            // Cards shrink with their distance from the centre: a fraction of 0
                            // keeps full size, and a fraction of 1 or -1 gives 1 - 0.24 = 0.76.
                            float scale = 1 - Math.abs(fraction) * 0.24f;
                            item.setScaleX(scale);
                            item.setScaleY(scale);
                        }
                    });

                    // Uses single selection mode, and the final report is selected to match the
                    // pager's starting page.
                    workReportAdapter = new SelectionAdapter(reports, 1, Selectable.Mode.Single) {};
                    workReportAdapter.register(WorkReport.class, new WorkReportAdapter());
                    workReportAdapter.select(last, true);
                    binding.recyclerView.setAdapter(workReportAdapter);
                } else {
                    workReportAdapter.updateItems(reports);
                }

                if (binding.pager.getAdapter() == null) {
                    pagerAdapter = new ReportPagerAdapter(getSupportFragmentManager(), reports);
                    UIHelper.setViewPagerScrollSmooth(binding.pager, 448);
                    binding.pager.setAdapter(pagerAdapter);
                    binding.pager.setCurrentItem(last);
                    binding.pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public final void onPageSelected(int position) {
                            // notifyDataSetChanged rebinds the cards so that bindReport reads each
                            // card's selected flag again.
                            workReportAdapter.select(position, true);
                            workReportAdapter.notifyDataSetChanged();
                            binding.recyclerView.smoothScrollToPosition(position);
                        }
                    });
                } else {
                    // The pager adapter holds its own copy of the list, so a refresh clears and
                    // refills that copy before notifying.
                    pagerAdapter.reports.clear();
                    pagerAdapter.reports.addAll(reports);
                    pagerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String errMsg) {
                dismissLoading();
                binding.emptyView.showEmptyData();
            }
        }));
    }

    final class WorkReportAdapter extends SimpleBindingItem {

        private WorkReportAdapter() {}

        /**
         * Both binding entry points go through bindReport, so the selected flag and the click
         * handler are set whichever one the adapter calls.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
            bindReport((BindingViewHolder) holder, (WorkReport) item);
        }

        @Override
        public final void bind(BindingViewHolder holder, Object item) {
            bindReport(holder, (WorkReport) item);
        }

        private void bindReport(BindingViewHolder<BaseWorkReportBinding> holder, WorkReport report) {

            // The position is taken at bind time and used both for the selected flag and as the
            // tap target.
            final int position = holder.getAdapterPosition();
            boolean selected = workReportAdapter.selection.isSelected(position);
            holder.binding.setSelected(selected);
            super.bind(holder, report);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the page changes, onPageSelected updates the selection and scrolls. The
                    // direct scroll here still moves the strip when the tapped card is already the
                    // current page.
                    binding.pager.setCurrentItem(position, true);
                    binding.recyclerView.smoothScrollToPosition(position);
                }
            });
        }

        @Override
        public final int getLayoutId() {
            return R.layout.m2;
        }
    }

    final class ReportPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * This copy is indexed by getItem and getPageTitle, so page positions match the card list
         * built from the same reply.
         */
        List<Object> reports = new ArrayList<>();

        public ReportPagerAdapter(FragmentManager fm, List<Object> reports) {
            super(fm);
            this.reports.addAll(reports);
        }

        @Override
        public final Fragment getItem(int position) {
            // Each call builds a new fragment for the report at that position.
            return WorkReportFragment.newInstance((WorkReport) reports.get(position));
        }

        @Override
        public final int getCount() {
            return reports.size();
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
        @Override
        public final CharSequence getPageTitle(int position) {
            return TextHelper.formatWorkReportTitleTime((WorkReport) reports.get(position));
        }
    }
}
