package com.galtavik.happy.ui.widgets.adapter.multitype;

/**
 * Picks, for an item whose class has several binders, the class of the binder that shows it.
 */
public interface ClassSelector {

    /**
     * Must return the exact runtime class of one binder passed to to(...); anything else makes
     * getItemViewType throw.
     */
    Class select(Object item);
}
