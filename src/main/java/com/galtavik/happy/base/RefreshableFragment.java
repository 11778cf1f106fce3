/*
 * Joins BaseFragment's binding and loading support with Refreshable, leaving refresh() to concrete
 * subclasses.
 */
package com.galtavik.happy.base;

import android.databinding.ViewDataBinding;

public abstract class RefreshableFragment<T extends ViewDataBinding> extends BaseFragment<T> implements Refreshable {
}
