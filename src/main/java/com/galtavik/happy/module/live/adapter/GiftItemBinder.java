/*
 * Binds a gift message to a chat item layout, setting the message itself, a fixed name string and
 * the icon of the prop named by the message's url field.
 */
package com.galtavik.happy.module.live.adapter;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.ChatItemBinding2;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import com.galtavik.happy.utility.ImageLoader;
import com.galtavik.happy.utility.gift.GiftManager;

class GiftItemBinder extends BaseBindingItem<TranslatableMessage, ChatItemBinding2> {

  public GiftItemBinder() {}

  @Override public int getVariableId() {
    return 0;
  }

  @Override public int getLayoutId() {
    return R.layout.kn;
  }

  /**
   * LiveMessageAdapter sends every TranslatableMessage whose type is not SentGift here. The icon
   * path is found by prop id taken from item.url, the same way as in EffectItemBinder.
   */
  @Override public void bind(BindingViewHolder<ChatItemBinding2> holder, TranslatableMessage item) {
    super.bind(holder, item);
    ChatItemBinding2 binding = holder.binding;
    binding.setItem(item);
    binding.setName(MiApp.getInstance().getResources().getString(R.string.xh));
    String icon = GiftManager.getIconPath(LiveHelper.findPropById(item.url));
    ImageLoader.loadImageIfNotEmpty(binding.statusIcon, icon);
  }
}
