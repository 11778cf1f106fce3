package com.galtavik.happy.ui.widgets.adapter.selection;

/**
 * An adapter whose rows can be selected, one at a time or several.
 */
public interface Selectable {

    /**
     * Single keeps at most one row selected, because SelectionHelper clears the others on each
     * select. Multiple keeps any number.
     */
    enum Mode {
        Single,
        Multiple
    }
}
