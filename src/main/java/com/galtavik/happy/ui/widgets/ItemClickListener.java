/*
 * Callback that receives the item of type D whose view was clicked.
 */
package com.galtavik.happy.ui.widgets;

public interface ItemClickListener<D> {

    void onItemClick(D item);
}
