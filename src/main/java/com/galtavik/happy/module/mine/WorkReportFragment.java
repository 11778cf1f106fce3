/*
 * Renders a WorkReport from the arguments as rows added to rootLayout. An item becomes an empty
 * spacer when both label and value are empty, a row with a leading image when the label starts
 * with "http", or a text row otherwise. Each row's top margin depends on its kind and on the view
 * added just before it.
 */
package com.galtavik.happy.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.weldania.core.types.WorkReport;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.databinding.ItemRowBaseBinding;
import com.galtavik.happy.databinding.LinearBindingBase;
import com.galtavik.happy.utility.ImageLoader;

public final class WorkReportFragment extends BaseFragment<LinearBindingBase> {
    private LinearLayout.LayoutParams imageParams;
    private LinearLayout.LayoutParams itemParams;
    private LinearLayout.LayoutParams defaultParams;
    private LinearLayout.LayoutParams dividerParams;
    private LinearLayout.LayoutParams gapParams;

    public static WorkReportFragment newInstance(WorkReport workReport) {
        Bundle args = new Bundle();
        args.putParcelable("workReport", workReport);
        WorkReportFragment fragment = new WorkReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.f7;
    }

    @Override
    public final void initViews() {
        // Missing arguments, a missing report or null items leave the layout as inflated.
        if (getArguments() == null) {
            return;
        }
        WorkReport workReport = getArguments().getParcelable("workReport");
        if (workReport == null || workReport.items == null) {
            return;
        }
        // Each LayoutParams object is built once per initViews and shared by every view of that
        // kind.
        imageParams = new LinearLayout.LayoutParams(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(24.0F),
                com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(24.0F));
        itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        defaultParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dividerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gapParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(12.0F);
        int dividerMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30.0F);
        int gapMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(6.0F);
        defaultParams.topMargin = margin;
        dividerParams.topMargin = dividerMargin;
        gapParams.topMargin = gapMargin;
        // Clearing first keeps a repeated initViews from duplicating rows.
        binding.rootLayout.removeAllViews();
        for (WorkReport.reportItem reportItem : workReport.items) {
            // An item with neither label nor value becomes a bare View with a 30dp top margin.
            if (TextUtils.isEmpty(reportItem.label) && TextUtils.isEmpty(reportItem.value)) {
                View divider = new View(getActivity());
                binding.rootLayout.addView(divider, dividerParams);
                continue;
            }
            ItemRowBaseBinding rowBinding = DataBindingUtil
                    .inflate(getLayoutInflater(), R.layout.gf, null, false);
            LinearLayout.LayoutParams params = defaultParams;
            if (!TextUtils.isEmpty(reportItem.label)) {
                // The prefix check is case-sensitive and also matches "https". The 24dp image goes
                // before the row's existing children, and the row gets a 6dp top margin instead of
                // 12dp.
                if (reportItem.label.startsWith("http")) {
                    LinearLayout root = rowBinding.root;
                    String url = reportItem.label;
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setLayoutParams(imageParams);
                    ImageLoader.loadImageIfNotEmpty(imageView, url);
                    root.addView(imageView, 0);
                    params = gapParams;
                } else {
                    rowBinding.label.setText(reportItem.label);
                }
            }
            if (!TextUtils.isEmpty(reportItem.value)) {
                rowBinding.value.setText(reportItem.value);
            }
            // Row roots are LinearLayouts and spacers are plain Views, so the first row and any
            // row after a spacer get no top margin. For example, [text, empty, image] gives 0, a
            // 30dp spacer, then 0.
            int len = binding.rootLayout.getChildCount();
            if (len == 0) {
                params = itemParams;
            } else if (!(binding.rootLayout.getChildAt(len - 1) instanceof LinearLayout)) {
                params = itemParams;
            }
            binding.rootLayout.addView(rowBinding.getRoot(), params);
        }
    }
}
