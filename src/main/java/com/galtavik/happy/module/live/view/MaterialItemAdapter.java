/*
 * Binds one VCProto.Material into a list cell. The root background shows whether the material's
 * resolved sticker path is the selected sticker. The binding's selected and checked flags come
 * from the download manager and the local download state, and the icon is either a fixed drawable
 * or the thumbnail loaded by Glide. Clicks go to the item listener, and each bind reports the
 * material's download URL and adapter position to the change listener.
 */
package com.galtavik.happy.module.live.view;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.MaterialBindingBase;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.download.DownloadManager;
import com.galtavik.happy.module.live.StickerUtils;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.ViewBindListener;

public final class MaterialItemAdapter extends BaseBindingItem<VCProto.Material, MaterialBindingBase> {
    ItemClickListener<VCProto.Material> listener;
    private ViewBindListener changeListener;

    public MaterialItemAdapter(ItemClickListener<VCProto.Material> listener,
                               ViewBindListener changeListener) {
        this.listener = listener;
        this.changeListener = changeListener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ku;
    }

    @Override
    public final int getVariableId() {
        return 69;
    }

    @Override
    public final void bind(final BindingViewHolder<MaterialBindingBase> holder, final VCProto.Material material) {
        super.bind(holder, material);

        final MaterialBindingBase binding = holder.binding;

        // The sticker path is derived from downloadUrl before the check, so the highlight depends
        // only on the URL.
        if (StickerUtils.isSelectedSticker(StickerUtils.resolveStickerPath(material.downloadUrl))) {
            binding.getRoot().setBackground(MiApp.getInstance().getResources().getDrawable(R.drawable.ic));
        } else {
            binding.getRoot().setBackground(MiApp.getInstance().getResources().getDrawable(R.drawable.ly));
        }

        binding.setSelected(DownloadManager.getInstance().isDownloadable(material.downloadUrl));
        // A material whose downloadUrl equals this literal counts as checked even if it was never
        // downloaded, and the branch below gives it a built-in drawable instead of a thumbnail.
        binding.setChecked(UIHelper.hasDownloaded(material.downloadUrl) || TextUtils.equals(material.downloadUrl, "2131231773"));
        if (TextUtils.equals(material.downloadUrl, "2131231773")) {
            binding.icon.setImageResource(R.drawable.th);
        } else {
            // Clearing the image first stops a recycled cell from showing the previous item's icon
            // while Glide loads the new thumbnail.
            binding.icon.setImageResource(0);
            Glide.with(binding.getRoot()).load(material.thumbUrl).into(binding.icon);
        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (listener != null)
                    listener.onItemClick(material);
                // Flushes pending binding changes at once, so the cell reflects the click without
                // waiting for the next frame.
                binding.executePendingBindings();
            }
        });

        // This runs on every bind, so the listener hears about a material again each time its cell
        // is recycled back into view.
        if (changeListener != null) {
            changeListener.onBindViewChangeListener(material.downloadUrl, holder.getAdapterPosition());
        }
    }
}
