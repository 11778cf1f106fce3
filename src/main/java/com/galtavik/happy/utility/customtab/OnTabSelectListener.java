package com.galtavik.happy.utility.customtab;

/**
 * Another name of TabSelectListener.
 */
public interface OnTabSelectListener extends TabSelectListener {
}
