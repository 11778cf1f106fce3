/*
 * Binds VCProto.VPBProp items into cells of layout R.layout.kl, laid out as two rows that split
 * the RecyclerView's height. Both onBindViewHolder and bind route into bindItem. createViewHolder
 * records the parent so bindItem can size each cell from it. bindItem sets the current-prop and
 * obtain-method badges, the gem price, the selected and loading state, the icon and a click
 * handler. It then reports the prop's animateUrl and adapter position to the bind listener, if one
 * is set.
 */
package com.galtavik.happy.module.live.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.ProgressStateBinding;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.download.DownloadManager;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.ViewBindListener;
import com.galtavik.happy.utility.gift.GiftManager;

public final class PropAdapter extends BaseBindingItem<VCProto.VPBProp, ProgressStateBinding> {

    /**
     * Package-private and checked for null at click time, so it may be left null or replaced after
     * construction.
     */
    ItemClickListener<VCProto.VPBProp> itemClickListener;
    private ViewBindListener bindChangeListener;
    /**
     * Stays null until the first view holder is created; until then, or while the parent has no
     * height yet, bindItem leaves cell heights unchanged.
     */
    private ViewGroup parentView;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, VCProto.VPBProp item) {
        // The cast assumes the holder came from this item's createViewHolder, which produces
        // BindingViewHolder instances.
        bindItem((BindingViewHolder<ProgressStateBinding>) holder, item);
    }

    @Override
    public final void bind(BindingViewHolder<ProgressStateBinding> holder, VCProto.VPBProp item) {
        bindItem(holder, item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    public PropAdapter(ItemClickListener<VCProto.VPBProp> itemClickListener, ViewBindListener bindChangeListener) {
        this.itemClickListener = itemClickListener;
        this.bindChangeListener = bindChangeListener;
    }

    @Override
    public final BindingViewHolder<ProgressStateBinding> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        parentView = parent;
        return super.createViewHolder(inflater, parent);
    }

    private void bindItem(BindingViewHolder<ProgressStateBinding> holder, final VCProto.VPBProp prop) {
        super.bind(holder, prop);

        View itemView = holder.itemView;

        // two rows of items share the parent's height
        if (parentView != null && parentView.getHeight() > 0) {
            // Subtracts 1dp for the gap between rows, then halves with integer division; with a
            // 401 px parent and 1dp = 3 px, each cell gets (401 - 3) / 2 = 199 px.
            int itemHeight = (parentView.getHeight() - AppUtils.dpToPx(parentView.getContext(), 1)) / 2;
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Layout params are only reassigned when the height differs, so rebinding an already
            // sized cell does not request a new layout.
            if (layoutParams.height != itemHeight) {
                layoutParams.height = itemHeight;
                itemView.setLayoutParams(layoutParams);
            }
        }

        ProgressStateBinding binding = holder.binding;
        // The current prop shows firstImage and always hides thirdImage; any other prop shows
        // thirdImage only when its obtainMethod passes LiveHelper.isValueOne.
        if (LiveHelper.isCurrentProp(prop)) {
            binding.firstImage.setVisibility(View.VISIBLE);
            binding.thirdImage.setVisibility(View.GONE);
        } else {
            binding.firstImage.setVisibility(View.GONE);
            binding.thirdImage.setVisibility(LiveHelper.isValueOne(prop.obtainMethod) ?
                    View.VISIBLE : View.GONE);
        }

        binding.label.setText(String.valueOf(prop.gemsPrice));

        // Gift props are forced to unselected with loading set to true; other props take both
        // flags from the download state of their animateUrl.
        if (GiftManager.isGiftProp(prop)) {
            binding.setSelected(false);
            binding.setLoading(true);
        } else {
            binding.setSelected(DownloadManager.getInstance().isDownloadable(prop.animateUrl));
            binding.setLoading(UIHelper.hasDownloaded(prop.animateUrl));

        }

        Glide.with(binding.getRoot()).load(GiftManager.getIconPath(prop)).into(binding.secondImage);

        // A new listener is set on each bind and captures this prop, so a recycled view reports
        // the item it currently shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(prop);
                }
            }
        });

        if (bindChangeListener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter has
            // pending changes, and that value is passed on as is.
            bindChangeListener.onBindViewChangeListener(prop.animateUrl, holder.getAdapterPosition());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.kl;
    }

    @Override
    public int getVariableId() {
        return 0;
    }
}
