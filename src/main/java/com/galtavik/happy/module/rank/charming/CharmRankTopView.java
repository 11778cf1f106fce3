/*
 * Shows one ranked anchor as a header row. The constructor inflates a data-bound layout into this
 * FrameLayout, and bindData later pushes an AnchorRankItem into that binding. The rank type given
 * at construction decides which charm total bindData writes into the title. The arrow appears only
 * when AccountManager.isPositiveValue accepts the item's superstar value. init must run before
 * bindData, because bindData uses the binding that init creates.
 */
package com.galtavik.happy.module.rank.charming;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavik.happy.databinding.RankListBinding;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.rank.AnchorRankItem;
import com.galtavik.happy.module.rank.listener.RankItemClickListener;

public class CharmRankTopView extends FrameLayout implements View.OnClickListener {
    /**
     * Fixed at construction: 2 selects daily charms and 3 weekly charms in bindData, and any other
     * value leaves the title as the binding set it.
     */
    private int mRankType;
    private Context mContext;
    private RankListBinding mBinding;
    private AnchorRankItem mAnchorModel;

    private RankItemClickListener mOnItemClickListener;

    public CharmRankTopView(Context context, int rankType) {
        super(context);
        mContext = context;
        mRankType = rankType;
        init();
    }

    public void init() {
        setLayoutParams(new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passing true attaches the inflated layout to this view, so it becomes this FrameLayout's
        // child and the binding is ready for bindData.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.g9, this, true);
    }

    public void registerClickListener(RankItemClickListener listener) {
        setOnClickListener(this);
        mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings("all")
    public void bindData(AnchorRankItem item) {
        mBinding.setRankItem(item);
        mAnchorModel = item;
        mBinding.arrow.setVisibility(AccountManager.isPositiveValue(item.card.superstar) ? View.VISIBLE : View.GONE);
        switch (mRankType) {
            case 2:
                mBinding.title.setText(String.valueOf(item.card.dailyCharms));
                break;
            case 3:
                mBinding.title.setText(String.valueOf(item.card.weeklyCharms));
                break;
        }
    }
}
