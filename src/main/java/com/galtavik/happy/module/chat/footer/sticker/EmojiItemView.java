/*
 * Shows one group of chat stickers as a four-column grid inside a RecyclerView, which is added as
 * this frame's only child. The owner passes a tap listener when constructing the view and supplies
 * the items through bindData. StickerAdapter sizes each cell from the list's current height and
 * loads the cell's thumbnail. StickerViewHolder reports each tap back through the listener with
 * the ChatItem that was tapped.
 */
package com.galtavik.happy.module.chat.footer.sticker;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.adapter.BaseListAdapter;
import com.galtavik.happy.base.adapter.SingleViewHolder;
import com.galtavik.happy.databinding.ImageItemBinding2;
import com.galtavik.happy.databinding.RecyclerBaseBinding;
import com.galtavik.happy.module.chat.model.ChatItem;
import com.galtavik.happy.ui.widgets.GridSpacingDecoration;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.List;

public class EmojiItemView extends FrameLayout {

    private LayoutInflater mLayoutInflate;

    /**
     * May be null, in which case taps on stickers do nothing.
     */
    private ItemClickListener<ChatItem> onStickerClickListener;

    private StickerAdapter mItemAdapter;

    private RecyclerBaseBinding binding;

    public EmojiItemView(Context context, ItemClickListener<ChatItem> onStickerClickListener) {
        super(context);
        init(onStickerClickListener);
    }

    private void init(ItemClickListener<ChatItem> onStickerClickListener) {
        this.onStickerClickListener = onStickerClickListener;
        mLayoutInflate = LayoutInflater.from(getContext());
        // The layout is inflated without a parent and only its list view is used, attached
        // directly to this frame with match-parent size.
        binding = DataBindingUtil.inflate(mLayoutInflate, R.layout.gi, null, false);
        addView(binding.list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Four columns, the same span count given to the spacing decoration below, so the two must
        // change together.
        binding.list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.list.addItemDecoration(new GridSpacingDecoration(4/*span-count*/,
                AppUtils.dpToPx(MiApp.getInstance(), 10),
                AppUtils.dpToPx(MiApp.getInstance(), 8), true));
        mItemAdapter = new StickerAdapter();
        binding.list.setAdapter(mItemAdapter);
    }

    /**
     * Replaces the adapter's items. EmojiPageView calls this when the pager instantiates the page
     * for this group.
     */
    public void bindData(List<ChatItem> data) {
        mItemAdapter.updateItems(data);
    }

    /**
     * Binds ChatItems to image cells, reading them from the items list it inherits.
     */
    final class StickerAdapter extends BaseListAdapter<ChatItem, RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StickerViewHolder(DataBindingUtil.<ImageItemBinding2>inflate(mLayoutInflate, R.layout.h1, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            StickerViewHolder vh = (StickerViewHolder) holder;
            ChatItem item = items.get(position);
            View itemView = vh.binding.getRoot();
            // Before the list is laid out its height is 0, so cells keep the height from their own
            // layout. Once the height is known, each cell is sized so that two rows fill the list.
            int height = binding.list.getHeight();
            if (height > 0) {
                // Subtracts three 8dp gaps and halves the rest. For example, a 400px list where
                // 8dp is 16px gives (400 - 3 * 16) / 2 = 176px per cell.
                height = (height - AppUtils.dpToPx(MiApp.getInstance(), 8) * 3) / 2;
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                params.height = height;
                itemView.setLayoutParams(params);
            }
            // The item's title is passed along with its thumbnail URL or path.
            UIHelper.loadUrlOrPathImage(vh.binding.image, item.material.thumbUrl, item.title);
        }
    }

    final class StickerViewHolder extends SingleViewHolder {

        private ImageItemBinding2 binding;

        public StickerViewHolder(ImageItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onStickerClickListener != null) {
                        // The item is looked up by its layout position at tap time, so it matches
                        // what the grid currently shows.
                        onStickerClickListener.onItemClick(mItemAdapter.getItem(getLayoutPosition()));
                    }
                }
            });
        }
    }
}
