/*
 * Binds a gift message to a text layout, showing a fixed string resource and the icon of the prop
 * whose id the message carries in its url field.
 */
package com.galtavik.happy.module.live.adapter;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.TextBindingBase;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import com.galtavik.happy.utility.ImageLoader;
import com.galtavik.happy.utility.gift.GiftManager;

class EffectItemBinder extends BaseBindingItem<TranslatableMessage, TextBindingBase> {

  @Override public int getVariableId() {
    return 0;
  }

  @Override public int getLayoutId() {
    return R.layout.kr;
  }

  /**
   * item.url is used as a prop id: LiveHelper.findPropById looks it up, GiftManager turns it into
   * an icon path, and the path goes to loadImageIfNotEmpty.
   */
  @Override public void bind(BindingViewHolder<TextBindingBase> holder, TranslatableMessage item) {
    super.bind(holder, item);
    TextBindingBase binding = holder.binding;
    binding.setText(MiApp.getInstance().getResources().getString(R.string.xi));
    String icon = GiftManager.getIconPath(LiveHelper.findPropById(item.url));
    ImageLoader.loadImageIfNotEmpty(binding.icon, icon);
  }
}
