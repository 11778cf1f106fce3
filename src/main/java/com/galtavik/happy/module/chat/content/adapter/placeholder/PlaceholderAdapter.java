/*
 * Declares a row that binds a TextMessage into the gm layout through the binding base class,
 * supplying only that layout id and the variable id 65.
 */
package com.galtavik.happy.module.chat.content.adapter.placeholder;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.AbstractChatItemBinding;
import com.galtavik.happy.module.chat.content.adapter.model.item.TextMessage;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;

public final class PlaceholderAdapter extends BaseBindingItem<TextMessage, AbstractChatItemBinding> {
    @Override
    public final int getVariableId() {
        return 65;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.gm;
    }

}
