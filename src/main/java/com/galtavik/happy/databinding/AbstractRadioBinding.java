/*
 * Base binding for a radio button with a label, giving callers direct access to both views through
 * final fields.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

public abstract class AbstractRadioBinding extends ViewDataBinding {

	public final RadioButton radioButton;

	public final TextView label;

	/**
	 * Arguments arrive in radio-then-label order, the reverse of RadioRowBinding's array slots.
	 */
	protected AbstractRadioBinding(android.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount,
	                               RadioButton radioButton, TextView label) {
		super(bindingComponent, root_view, localFieldCount);
		this.radioButton = radioButton;
		this.label = label;
	}
}
