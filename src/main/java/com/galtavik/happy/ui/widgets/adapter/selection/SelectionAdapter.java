package com.galtavik.happy.ui.widgets.adapter.selection;

import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;

import java.util.List;

/**
 * Multi-type adapter that keeps a selection of its rows.
 */
public abstract class SelectionAdapter extends MultiTypeAdapter implements Selectable {
    /**
     * Public so callers can query rows directly. Its callback does nothing, and this adapter is
     * passed in so that selection changes redraw the affected rows.
     */
    public SelectionHelper selection;

    public SelectionAdapter(List<?> items, int initialCapacity, Mode mode) {
        super(items, initialCapacity);
        // The empty anonymous Callback takes every default method, so selection changes notify
        // nobody but the adapter.
        selection = new SelectionHelper(mode, this, new SelectionHelper.Callback() {});
    }

    public void select(int position, boolean select) {
        selection.select(position, select);
    }

    /** Shows the new items; the selection stays by position. */
    public void updateItems(List<?> items) {
        setItems(items);
        notifyDataSetChanged();
    }
}
