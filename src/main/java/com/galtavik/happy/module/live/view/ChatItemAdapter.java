/*
 * Binds a TranslateMessage into layout R.layout.ks through the base binding item, which sets it on
 * data-binding variable id 39.
 */
package com.galtavik.happy.module.live.view;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.ItemBindingBase;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;

public class ChatItemAdapter extends BaseBindingItem<TranslateMessage, ItemBindingBase> {
    @Override
    public int getLayoutId() {
        return R.layout.ks;
    }

    @Override
    public int getVariableId() {
        return 39;
    }
}
