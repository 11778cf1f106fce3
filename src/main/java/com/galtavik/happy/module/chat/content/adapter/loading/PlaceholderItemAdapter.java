/*
 * Declares a loading-placeholder list item with no data of its own, backed by a progress-indicator
 * binding, supplying only its layout resource and binding variable id.
 */
package com.galtavik.happy.module.chat.content.adapter.loading;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.AbstractProgressBinding;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;

public final class PlaceholderItemAdapter extends BaseBindingItem<Object, AbstractProgressBinding> {

    @Override
    public final int getLayoutId() {
        return R.layout.gn;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }
}
