/*
 * Base binding that exposes one ContentLoadingProgressBar so callers can show or hide loading
 * progress directly.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;

public abstract class AbstractProgressBinding extends ViewDataBinding {

	public final ContentLoadingProgressBar progressBar;

	/**
	 * The bar comes from the subclass's mapped view array and stays fixed.
	 */
	protected AbstractProgressBinding(android.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount,
	                                  ContentLoadingProgressBar progressBar) {
		super(bindingComponent, root_view, localFieldCount);
		this.progressBar = progressBar;
	}
}
