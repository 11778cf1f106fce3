/*
 * Wraps a data-bound TabLayout and restyles tabs that carry a custom view. Callers get the
 * TabLayout, create tabs, and give them a custom view with setTabCustomView. From then on, the
 * selection listener registered in init switches the custom TextView between two text appearances.
 * On every select and unselect it also copies the tab's own text into the custom TextView.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.BaseTabLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class RankTypeView extends FrameLayout {
    private BaseTabLayoutBinding mBinding;

    /**
     * Receives tabs passed to addTab. Each constructor creates this list before calling init.
     */
    private List<TabLayout.Tab> mTabs;

    public RankTypeView(Context context) {
        super(context);
        mTabs = new ArrayList<>();
        init();
    }

    public RankTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabs = new ArrayList<>();
        init();
    }

    public RankTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTabs = new ArrayList<>();
        init();
    }

    private void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.ht, this, true);
        setTabChangedListener();

    }

    public TabLayout getTabLayout() {
        return mBinding.tabLayout;
    }

    /**
     * Inflates the custom tab layout into the tab and writes the title into its TextView.
     */
    public void setTabCustomView(TabLayout.Tab tab, String title) {
        tab.setCustomView(R.layout.gt);
        TextView tv = tab.getCustomView().findViewById(R.id.a49);
        tv.setText(title);
    }

    public void addTab(TabLayout.Tab tab) {
        mTabs.add(tab);
    }

    /**
     * Only sets the selected state of the custom TextView and does not select the tab in the
     * TabLayout. The tab must already have a custom view, or getCustomView returns null.
     */
    public void selectTab(TabLayout.Tab tab) {
        TextView textView = tab.getCustomView().findViewById(R.id.a49);
        textView.setSelected(true);
    }

    private void setTabChangedListener() {
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are left as the TabLayout draws them.
                if (tab.getCustomView() != null) {
                    TextView tv = tab.getCustomView().findViewById(R.id.a49);
                    tv.setTextAppearance(getContext(), R.style.h6);
                    // Replaces the title written by setTabCustomView with the tab's own text,
                    // which may be null if none was set.
                    tv.setText(tab.getText());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tv = tab.getCustomView().findViewById(R.id.a49);
                    tv.setTextAppearance(getContext(), R.style.hk);
                    tv.setText(tab.getText());
                }
            }

            // Reselecting an already selected tab changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
