/*
 * Shows a horizontal list of sticker materials with a beauty-level selector, and refreshes single
 * rows as sticker downloads progress. reload creates the MultiTypeAdapter on its first call,
 * registers the download listener and replaces the items. MaterialItemAdapter reports each bound
 * URL and its position back through onBindViewChangeListener into urlPositions. Download callbacks
 * post the URL to a main-looper Handler, and handleMessage refreshes the matching row, showing a
 * toast on failure. uiHandler is created in initView, so that must run before any download
 * callback arrives. destroy clears the map and unregisters from DownloadManager.
 */
package com.galtavik.happy.module.live.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.BeautyFragmentBinding;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.download.DownloadListener2;
import com.galtavik.happy.module.download.DownloadManager;
import com.galtavik.happy.module.download.DownloadTask;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.ui.widgets.BeautyView;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.ViewBindListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StickerView extends AbsWidgetView<VCProto.Material, BeautyFragmentBinding>
        implements Handler.Callback, View.OnClickListener, BeautyView.BeautyChangeListener, ViewBindListener {

    /**
     * Bound to the main looper so download callbacks, whatever thread they arrive on, refresh rows
     * on the UI thread.
     */
    private Handler uiHandler;
    /**
     * Maps each sticker URL to the adapter position at which it was last bound; a later bind of
     * the same URL overwrites the earlier position.
     */
    private Map<String, Integer> urlPositions = new HashMap<>();
    private MultiTypeAdapter adapter;
    private BeautyView.BeautyChangeListener graduatedChangedListener;

    @Override
    protected int getLayoutId() {
        return R.layout.kv;
    }

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rootView.setOnClickListener(this);
        binding.beautyView.setGraduatedChangedListener(this);
        // Restores the persisted beauty level so the selector opens on the last chosen index.
        int selectedBeautyIndex = ConfigPreferences.getInstance().getIntDefault("selected_beauty_index");
        binding.beautyView.setSelectedGraduatedIndex(selectedBeautyIndex);

        uiHandler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the root view closes the panel.
            case R.id.a5n:
                hideView();
                break;
        }
    }

    @Override
    public void graduatedIndexChanged(int index) {
        // Forwards beauty-level changes only when an outside listener has been set; otherwise they
        // are dropped.
        if (graduatedChangedListener != null) {
            graduatedChangedListener.graduatedIndexChanged(index);
        }
    }

    @Override
    public void onBindViewChangeListener(String url, int position) {
        urlPositions.put(url, position);
    }

    public void reload(List<VCProto.Material> stickers) {
        // Setup runs only while adapter is null, so later calls just swap the items and never add
        // a second decoration or download listener.
        if (adapter == null) {
            DownloadManager.getInstance().addListener(downloadListenerAdapter);

            adapter = new MultiTypeAdapter();
            adapter.register(VCProto.Material.class, new MaterialItemAdapter(defaultClickListener, this));
            binding.recyclerView.addItemDecoration(new SpacingDecoration(AppUtils.dpToPx(MiApp.getInstance(), 10), AppUtils.dpToPx(MiApp.getInstance(), 16)));
            binding.recyclerView.setAdapter(adapter);
        }
        // Copies the list so later changes to the caller's list do not reach the adapter; a null
        // list throws NullPointerException here.
        adapter.setItems(new ArrayList<>(stickers));
    }

    /**
     * Gives every item the same offsets on both sides, so neighbours end up twice the horizontal
     * spacing apart: with 10dp, adjacent stickers are 20dp apart, plus 16dp above and below each.
     */
    final class SpacingDecoration extends RecyclerView.ItemDecoration {
        int horizontalSpacing;
        int verticalSpacing;

        public SpacingDecoration(int horizontalSpacing, int verticalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                         RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing;
            outRect.top = verticalSpacing;
            outRect.bottom = verticalSpacing;
        }
    }

    /**
     * Only reachable through the adapter built in reload, so adapter is non-null here; it notifies
     * the external listener and then redraws every row, not just the clicked one.
     */
    private ItemClickListener<VCProto.Material> defaultClickListener = new ItemClickListener<VCProto.Material>() {
        @Override
        public final void onItemClick(VCProto.Material material) {
            if (clickListener != null) {
                clickListener.onItemClick(material);
            }
            adapter.notifyDataSetChanged();
        }
    };


    public void setGraduatedChangedListener(BeautyView.BeautyChangeListener graduatedChangedListener) {
        this.graduatedChangedListener = graduatedChangedListener;
    }

    // 1049: progress, 1050: completed, 1051: failed
    @Override
    public boolean handleMessage(Message msg) {
        // Returns true for the three download codes and false for any other message, which leaves
        // it unhandled by this callback.
        switch (msg.what) {
            case 1049:
            case 1050:
                notifyItemChanged(msg);
                return true;
            case 1051:
                notifyItemChanged(msg);
                LBEToast.makeText(MiApp.getInstance(), R.string.hw, 0).show();
                return true;
        }
        return false;
    }

    private DownloadListener2 downloadListenerAdapter = new DownloadListener2() {
        @Override
        public final void progress(DownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            // Only URLs bound in this list are forwarded; downloads for other views are ignored,
            // while the super call still runs for every task.
            if (urlPositions.containsKey(task.getUrl())) {
                // The URL travels as msg.obj and is looked up again in notifyItemChanged on the
                // main thread.
                uiHandler.sendMessage(uiHandler.obtainMessage(1049, task.getUrl()));
            }
        }

        @Override
        public final void completed(DownloadTask task) {
            super.completed(task);
            if (urlPositions.containsKey(task.getUrl())) {
                uiHandler.sendMessage(uiHandler.obtainMessage(1050, task.getUrl()));
            }
        }

        @Override
        public final void error(DownloadTask task, Throwable e) {
            super.error(task, e);
            if (urlPositions.containsKey(task.getUrl())) {
                uiHandler.sendMessage(uiHandler.obtainMessage(1051, task.getUrl()));
            }
        }
    };

    /**
     * Unregistering stops new callbacks, and clearing the map makes any message still queued find
     * no position and do nothing.
     */
    public void destroy() {
        urlPositions.clear();
        DownloadManager.getInstance().removeListener(downloadListenerAdapter);
    }

    private void notifyItemChanged(Message msg) {
        // The URL may be missing from the map if destroy cleared it while a message was queued,
        // in which case get returns null and nothing is refreshed. The range check guards against
        // positions that are out of date after the items were replaced.
        Integer adapterPosition = urlPositions.get(msg.obj);
        if (adapterPosition != null && adapter != null && adapterPosition >= 0 && adapterPosition < adapter.getItemCount()) {
            adapter.notifyItemChanged(adapterPosition);
        }
    }
}
