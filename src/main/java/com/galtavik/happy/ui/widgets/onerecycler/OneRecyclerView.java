package com.galtavik.happy.ui.widgets.onerecycler;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list with pull to refresh, loading of the next page at its end and a text when it is empty.
 * Its rows are made by the OneRecyclerAdapters given to init, the first that matches an item.
 * Given a refresh listener, it loads the first page by itself once shown.
 */
public class OneRecyclerView extends FrameLayout {
    private final LinearLayout column;
    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final OneLoadingLayout loadingLayout;
    private final TextView emptyText;
    private final DataAdapter adapter = new DataAdapter();
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private OneLoadingLayout.OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean loadingMore;
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public OneRecyclerView(Context context) {
        this(context, null);
    }

    public OneRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        refreshLayout = new SwipeRefreshLayout(context);
        // Pull to refresh stays off until init is given a refresh listener.
        refreshLayout.setEnabled(false);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // the empty text lies in the list's own area, below any header
        FrameLayout listArea = new FrameLayout(context);
        listArea.addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The list area takes all height left over by headers and the loading row; a weight of 1
        // with height 0 does this.
        column.addView(listArea, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        loadingLayout = new OneLoadingLayout(context);
        // The loading row sits below the list area, not inside the scrolling rows.
        column.addView(loadingLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyText = new TextView(context);
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setVisibility(GONE);
        listArea.addView(emptyText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Fires only on a downward scroll that reaches the end. A list too short to scroll
                // never asks for more this way.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public void init(OneRecyclerAdapter... adapters) {
        init(null, null, adapters);
    }

    public void init(SwipeRefreshLayout.OnRefreshListener refresh, OneRecyclerAdapter... adapters) {
        init(refresh, null, adapters);
    }

    public void init(SwipeRefreshLayout.OnRefreshListener refresh, OneLoadingLayout.OnLoadMoreListener loadMore,
                     OneRecyclerAdapter... adapters) {
        this.refreshListener = refresh;
        this.loadMoreListener = loadMore;
        // A view type is an index into types, so the adapters' order is part of the contract. The
        // first match wins, and one that matches everything belongs last.
        adapter.types.clear();
        adapter.types.addAll(Arrays.asList(adapters));
        refreshLayout.setEnabled(refresh != null);
        refreshLayout.setOnRefreshListener(refresh);
        if (refresh != null) {
            // The first page loads once the view is on screen, after the caller's setup.
            post(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            });
        }
    }

    /** Shows the view above the list, below any header added before. */
    public void addHeader(View header) {
        // Inserting at the list area's index puts each new header just above the list, after the
        // headers added before it.
        column.addView(header, column.indexOfChild((View) refreshLayout.getParent()),
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public DataAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Replaces the rows; null clears them. The rows have come, so the refresh spinner and the loading row stop. */
    public void setData(List data) {
        // The list is copied, so later changes to the caller's list are not seen until setData or
        // addData is called again.
        adapter.items = data == null ? new ArrayList() : new ArrayList(data);
        adapter.notifyDataSetChanged();
        stopRefreshing();
        stopLoadingMore();
        updateEmpty();
    }

    public void setData(List data, boolean loadMoreEnabled) {
        setData(data);
        setLoadMoreEnabled(loadMoreEnabled);
    }

    /** Appends a page of rows; null adds none. The page has come, so the loading row stops. */
    public void addData(List data) {
        // The loading row stops even for an empty or null page, so the caller can always answer
        // onLoadMore with addData.
        stopLoadingMore();
        if (data != null && !data.isEmpty()) {
            // For 20 rows plus a page of 10, rows 20 to 29 are inserted.
            int start = adapter.items.size();
            adapter.items.addAll(data);
            adapter.notifyItemRangeInserted(start, data.size());
        }
        updateEmpty();
    }

    public void notifyPosition(int position) {
        adapter.notifyItemChanged(position);
    }

    /** Shows the refresh spinner and asks for the first page again. */
    public void onRefresh() {
        // Without a listener, the spinner is not shown, and the call does nothing.
        if (refreshListener != null) {
            refreshLayout.setRefreshing(true);
            refreshListener.onRefresh();
        }
    }

    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    public void stopLoadingMore() {
        loadingMore = false;
        loadingLayout.setVisibility(GONE);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    private void loadMore() {
        // loadingMore blocks repeated requests while a page is on its way. An empty list asks for
        // no more; its first page comes from refresh.
        if (loadMoreEnabled && !loadingMore && loadMoreListener != null && adapter.getItemCount() > 0) {
            loadingMore = true;
            loadingLayout.setVisibility(VISIBLE);
            loadMoreListener.onLoadMore();
        }
    }

    public void setSpanCount(int spanCount) {
        // Each call makes a new grid manager and gives it any lookup set earlier.
        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        if (spanSizeLookup != null) {
            manager.setSpanSizeLookup(spanSizeLookup);
        }
        recyclerView.setLayoutManager(manager);
    }

    public void setCustomSpanSizeLookup(GridLayoutManager.SpanSizeLookup lookup) {
        // The lookup is kept for later setSpanCount calls and applied now if the list is already a
        // grid.
        spanSizeLookup = lookup;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(lookup);
        }
    }

    public void setEmptyText(int resId) {
        emptyText.setText(resId);
    }

    /** The image above the empty text; 0 shows none. */
    public void setEmptyImage(int resId) {
        emptyText.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    private void updateEmpty() {
        // Shown only when there are no rows and an empty text has been set.
        emptyText.setVisibility(adapter.items.isEmpty() && emptyText.getText().length() > 0 ? VISIBLE : GONE);
    }

    /** Rows of the list; the view type of a row is the index of the row type that matches it. */
    public static final class DataAdapter extends RecyclerView.Adapter<OneRecyclerViewHolder> {
        /**
         * getData hands out this live list; changes to it show only after a notify call.
         */
        public List items = new ArrayList();
        final List<OneRecyclerAdapter> types = new ArrayList<>();

        public List getData() {
            return items;
        }

        @Override
        public int getItemViewType(int position) {
            for (int i = 0; i < types.size(); i++) {
                if (types.get(i).matches(position, items.get(position))) {
                    return i;
                }
            }
            // Every item must match some row type, or laying out the list throws.
            throw new IllegalStateException("No row type for position " + position);
        }

        @Override
        public OneRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return types.get(viewType).createViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(OneRecyclerViewHolder holder, int position) {
            holder.bind(position, items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
