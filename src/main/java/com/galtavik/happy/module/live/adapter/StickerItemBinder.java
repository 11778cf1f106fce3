/*
 * Binds a share message by loading the image at its subtitle into the image view of its layout.
 */
package com.galtavik.happy.module.live.adapter;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.AvatarBindingBase2;
import com.galtavik.happy.module.chat.content.adapter.model.item.ShareMessage;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import com.galtavik.happy.utility.ImageLoader;

class StickerItemBinder extends BaseBindingItem<ShareMessage, AvatarBindingBase2> {

  @Override public int getVariableId() {
    return 0;
  }

  @Override public int getLayoutId() {
    return R.layout.kq;
  }

  /**
   * LiveMessageAdapter routes here only ShareMessages whose type is SentSticker.
   */
  @Override public void bind(BindingViewHolder<AvatarBindingBase2> holder, ShareMessage item) {
    super.bind(holder, item);
    ImageLoader.loadImageIfNotEmpty(holder.binding.image, item.subtitle);
  }
}
