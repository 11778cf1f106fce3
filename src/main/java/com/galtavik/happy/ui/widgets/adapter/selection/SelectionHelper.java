/*
 * Records selected positions as a list of Integer and tells the adapter which rows to redraw after
 * each change. Each call to select also reports to the optional callback, even if the position was
 * already in that state. In Single mode, selecting first clears and redraws every other selected
 * row. Selection is kept by position only, so inserting or removing items does not move it.
 */
package com.galtavik.happy.ui.widgets.adapter.selection;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps which positions of an adapter are selected. In Single mode selecting a position clears
 * the others.
 */
public class SelectionHelper {

    public interface Callback {
        default void onSelectionChanged(int position, boolean selected) {
        }
    }

    private final Selectable.Mode mode;
    private final RecyclerView.Adapter adapter;
    private final Callback callback;
    private final List<Integer> selected = new ArrayList<>();

    public SelectionHelper(Selectable.Mode mode, RecyclerView.Adapter adapter, Callback callback) {
        this.mode = mode;
        this.adapter = adapter;
        this.callback = callback;
    }

    public void select(int position, boolean select) {
        if (select) {
            if (mode == Selectable.Mode.Single) {
                // A copy of the old selection is taken before clearing it, so those rows can still
                // be redrawn afterwards.
                List<Integer> previous = new ArrayList<>(selected);
                selected.clear();
                if (adapter != null) {
                    for (Integer old : previous) {
                        // The Integer unboxes here, so values are compared. The new position is
                        // skipped because it is redrawn once below.
                        if (old != position) {
                            adapter.notifyItemChanged(old);
                        }
                    }
                }
            }
            // Prevents duplicates, so selecting a position twice in Multiple mode stores it once.
            if (!selected.contains(position)) {
                selected.add(position);
            }
        } else {
            // Integer.valueOf makes this remove by value. remove(int) would remove by index
            // instead.
            selected.remove(Integer.valueOf(position));
        }
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
        if (callback != null) {
            callback.onSelectionChanged(position, select);
        }
    }

    public boolean isSelected(int position) {
        return selected.contains(position);
    }

    /**
     * Tells neither the adapter nor the callback, so the caller must refresh any rows that are
     * visible.
     */
    public void clear() {
        selected.clear();
    }
}
