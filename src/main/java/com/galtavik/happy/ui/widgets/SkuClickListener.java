package com.galtavik.happy.ui.widgets;

/**
 * Told which item of a product list was tapped.
 */
public interface SkuClickListener<T> {
    /**
     * Receives the tapped item itself, not its position in the list.
     */
    void onItemClick(T item);
}
