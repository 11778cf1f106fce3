/*
 * Lays out a titled grid of square item views in a FlexboxLayout, driven by subclass-supplied
 * layouts, strings and limits. The constructor inflates the frame, then adds the add button with
 * the largest order, so it sorts after every item. addBitmap inflates and places an item; tapping
 * it opens a ListDialog whose options view it, delete it or make it the cover, after which order
 * values are rewritten and the listener receives a fresh data list. resetCount keeps the "(n/max)"
 * text and the add button's visibility in step with the item count.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.FlexTextBinding;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Flex grid of item bindings whose child 0 is always the add button. mSubBindings holds only the
 * items, in display order, and each item's data is kept as the tag of its root view.
 */
public abstract class AlbumViewBase<T extends ViewDataBinding, S> extends FrameLayout {
    
    private static final int MARGIN = 8;
    private static final int COLUMNS = 3;
    
    private OnAddItemListener<S> mOnAddItemListener;
    private FlexTextBinding mBinding;
    private List<T> mSubBindings;
    
    private int mSize;
    private int mMargin;
    
    public interface OnAddItemListener<S> {
        void onAddClick();
        
        void onItemDeleted(List<S> dataList);
        
        void onCoverChanged(List<S> dataList);
    }
    
    public AlbumViewBase(Context context) {
        this(context, null);
    }
    
    public AlbumViewBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    /**
     * Calls the abstract resource getters and setAddButtonResource during construction, so
     * subclass overrides must not depend on subclass fields, which are still unset then.
     */
    public AlbumViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int screenWidth = UIHelper.getScreenWidth(context);
        
        mMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(MARGIN);
        // Three columns with eight margins subtracted: a 1080 px screen with an 8 dp margin of 24
        // px gives (1080 - 192) / 3 = 296 px per square.
        mSize = (screenWidth - mMargin * 4 * 2) / COLUMNS;
        mSubBindings = new ArrayList<>();
        
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.l0, this, true);
        mBinding.detailView.setText(getTitleRes());
        mBinding.subtitleView.setText(getHintTextRes());
        
        // Inflated against flexLayout without attaching, so addToBox can add it with its own
        // layout params.
        T addButtonBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getItemViewRes(), mBinding.flexLayout, false);
        setAddButtonResource(addButtonBinding);
        addButtonBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddItemListener != null) {
                    mOnAddItemListener.onAddClick();
                }
            }
        });
        // Added before any item, so it stays child 0 for resetCount; false keeps its lock image
        // hidden.
        addToBox(addButtonBinding, Integer.MAX_VALUE, false);
    }
    
    protected void hideCountText() {
        mBinding.titleView.setVisibility(GONE);
    }
    
    public void setOnAddItemListener(OnAddItemListener<S> onAddItemListener) {
        mOnAddItemListener = onAddItemListener;
    }
    
    public void addBitmap(String bitmapPath, S data) {
        T personalPictureItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getItemViewRes(), null, false);
        setItemBitmap(personalPictureItemBinding, bitmapPath);
        personalPictureItemBinding.getRoot().setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // Positions 0, 1 and 2 of the string array map to view, delete and cover
                        // below; any further option does nothing.
                        final List<String> list = Arrays.asList(getResources().getStringArray(getItemArrayRes()));
                        final ListDialog dialog = new ListDialog(getContext(), list, new ListDialog.OptionSelectionListener() {
                            @Override
                            public void onOptionSelected(int by) {
                                new StringBuilder("onPhoto selected: ").append(list.get(by));
                                switch (by) {
                                    case 0:
                                        viewItem(view, (S) view.getTag());
                                        break;
                                    case 1:
                                        // Removes the view and binding and renumbers, so
                                        // resetCount can show the add button again once below the
                                        // maximum.
                                        resetDelete(view, personalPictureItemBinding);
                                        resetCount();
                                        if (mOnAddItemListener != null) {
                                            mOnAddItemListener.onItemDeleted(getDataList());
                                        }
                                        break;
                                    case 2:
                                        resetCover(personalPictureItemBinding);
                                        if (mOnAddItemListener != null) {
                                            mOnAddItemListener.onCoverChanged(getDataList());
                                        }
                                        break;
                                }
                            }
                        });
                        // When the last item must not be removed, hides the second and third rows;
                        // the child-count check avoids indexing rows that are absent.
                        if (!isEnableDeleteAll() && mSubBindings.size() == 1 && dialog.binding.actionContainer.getChildCount() >= 3) {
                            dialog.binding.actionContainer.getChildAt(1).setVisibility(GONE);
                            dialog.binding.actionContainer.getChildAt(2).setVisibility(GONE);
                        }
                        dialog.show();
                    }
                });
        // Data travels as the root's tag: viewItem reads it from the clicked view and getDataList
        // reads it from each binding.
        personalPictureItemBinding.getRoot().setTag(data);
        mSubBindings.add(personalPictureItemBinding);
        // Order size - 1 puts the new item after existing ones and before the add button; the
        // cover shows only if it is the first item.
        addToBox(personalPictureItemBinding, mSubBindings.size() - 1, true);
    }
    
    private void resetDelete(View view, T binding) {
        mBinding.flexLayout.removeView(view);
        mSubBindings.remove(binding);
        resetOrder();
    }
    
    private void resetOrder() {
        for (int k = 0; k < mSubBindings.size(); k++) {
            T binding = mSubBindings.get(k);
            // Order and cover follow list position, so after any reorder the flex layout and the
            // cover marker match mSubBindings.
            setCoverVisible(binding, k == 0);
            ((FlexboxLayout.LayoutParams) binding.getRoot().getLayoutParams()).setOrder(k);
        }
    }
    
    private void resetCover(T binding) {
        int index = mSubBindings.indexOf(binding);
        // An index of -1 (not found) or 0 (already cover) leaves everything as it is.
        if (index <= 0) {
            return;
        }
        
        // Swaps the old cover with the chosen item: for [A, B, C, D], choosing C gives [B, A, C,
        // D] after the insert, then [C, B, A, D].
        T removed = mSubBindings.remove(0);
        mSubBindings.add(index - 1, removed);
        
        mSubBindings.remove(binding);
        mSubBindings.add(0, binding);
        
        resetOrder();
    }
    
    private void addToBox(T binding, int index, boolean isEarlyVisible) {
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(mSize, mSize);
        params.setOrder(index);
        
        params.setMargins(mMargin, mMargin, mMargin, mMargin);
        
        mBinding.flexLayout.addView(binding.getRoot(), params);
        
        // True only for an item added as the sole entry; the add button sees a size of 0 here and
        // gets false.
        setCoverVisible(binding, mSubBindings.size() == 1);
        setLockVisible(binding, isEarlyVisible);
        
        resetCount();
    }
    
    private void resetCount() {
        mBinding.titleView.setText("(" + mSubBindings.size() + "/" + getMaxCount() + ")");
        // Child 0 is the add button, since removeView only takes items; for example 5/5 in a
        // five-item grid hides it.
        mBinding.flexLayout.getChildAt(0).setVisibility(mSubBindings.size() >= getMaxCount() ? GONE : VISIBLE);
    }
    
    // api
    
    protected abstract void setAddButtonResource(T binding);
    
    protected abstract void setCoverVisible(T binding, boolean isVisible);
    
    protected abstract void setLockVisible(T binding, boolean isVisible);
    
    protected abstract void setItemBitmap(T binding, String localPath);
    
    protected abstract void viewItem(View view, S data);
    
    // model
    protected abstract boolean isEnableDeleteAll();
    
    protected abstract int getItemViewRes();
    
    protected abstract int getItemArrayRes();
    
    protected abstract int getHintTextRes();
    
    protected abstract int getMaxCount();
    
    protected int getTitleRes() {
        return R.string.b5;
    }
    
    public boolean isEmpty() {
        return mSubBindings.size() == 0;
    }
    
    /**
     * Builds a new list on each call, in current display order, casting each tag back to S.
     */
    public List<S> getDataList() {
        List<S> list = new ArrayList<>();
        for (T b : mSubBindings) {
            list.add((S) b.getRoot().getTag());
        }
        return list;
    }
    
    public void setTitleColor(int colorId) {
        int color = getContext().getResources().getColor(colorId);
        mBinding.detailView.setTextColor(color);
        mBinding.titleView.setTextColor(color);
    }
}
