/*
 * Binds a share message by loading the image at its subtitle into the badge view of a
 * rounded-avatar layout.
 */
package com.galtavik.happy.module.live.adapter;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.RoundedAvatarBinding;
import com.galtavik.happy.module.chat.content.adapter.model.item.ShareMessage;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import com.galtavik.happy.utility.ImageLoader;

class ImageItemBinder extends BaseBindingItem<ShareMessage, RoundedAvatarBinding> {

  @Override public int getVariableId() {
    return 0;
  }

  @Override public int getLayoutId() {
    return R.layout.km;
  }

  /**
   * LiveMessageAdapter routes here each ShareMessage whose type is not SentSticker.
   */
  @Override
  public void bind(BindingViewHolder<RoundedAvatarBinding> holder, ShareMessage item) {
    super.bind(holder, item);
    ImageLoader.loadImageIfNotEmpty(holder.binding.badge, item.subtitle);
  }
}
