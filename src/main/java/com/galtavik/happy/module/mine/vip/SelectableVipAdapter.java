/*
 * An abstract MultiTypeAdapter that is also Selectable and builds a SelectionHelper with the given
 * mode, itself as target and an empty callback, exposed through the public selection field.
 */
package com.galtavik.happy.module.mine.vip;

import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;
import com.galtavik.happy.ui.widgets.adapter.selection.Selectable;
import com.galtavik.happy.ui.widgets.adapter.selection.SelectionHelper;

import java.util.List;

public abstract class SelectableVipAdapter extends MultiTypeAdapter implements Selectable {

    public SelectionHelper selection;

    public SelectableVipAdapter(List<?> list, int holderResId, Mode mode) {
        super((List) list, holderResId);

        selection = new SelectionHelper(mode, this, new SelectionHelper.Callback() {});
    }
}
