package com.galtavik.happy.module.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtavik.happy.base.BaseFragment;
import com.hoogo.hoogo.R;

/**
 * The users' game tab of the home pager (written from HomeViewPager, its only caller): a page with the
 * web view layout, whose game center is loaded by MiGameActivity.
 */
public class GameFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.m1;
    }

    @Override
    protected void initViews() {
    }
}
